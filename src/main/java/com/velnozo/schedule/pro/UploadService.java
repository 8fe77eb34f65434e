package com.velnozo.schedule.pro;

import android.app.IntentService;
import android.content.Intent;

import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;

/**
 * Handles ACTION_UPLOAD by uploading the courses and settings, then the notes, blocking on each
 * step in turn.
 */
public class UploadService extends IntentService {
    public UploadService() {
        super("UploadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Nothing happens when no user is logged in, whatever the action.
        if (!UserModule.getInstance().isLoggedIn())
            return;

        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_UPLOAD.equals(action)) {
               // Each step catches its own exception, so a failed course upload still lets the notes go.
               try {
                   rx.observables.BlockingObservable.from(CourseModule.getInstance().upload()).first();
               } catch (Exception e){
                   e.printStackTrace();
               }
                try {
                    rx.observables.BlockingObservable.from(CourseModule.getInstance().uploadNotes()).first();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The action is matched exactly. Any other action, or a null intent, is ignored.
     */
    public static final String ACTION_UPLOAD = "com.velnozo.smartsyllabus.action.UPLOAD";
}
