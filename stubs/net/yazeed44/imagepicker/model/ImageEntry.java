// Stand-in for the unserved image-picker library (net.yazeed44.imagepicker.model.ImageEntry): one
// picked image, its file path in the public field path. Written from its callers; replaces the
// library's image entry.
package net.yazeed44.imagepicker.model;

public class ImageEntry {
    public final String path;

    public ImageEntry(String path) {
        this.path = path;
    }
}
