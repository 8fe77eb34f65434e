package com.velnozo.schedule.pro;

import android.app.IntentService;
import android.content.Intent;

import com.velnozo.schedule.business.syllabus.CourseModule;
import com.velnozo.schedule.business.user.UserModule;

/**
 * Handles ACTION_UPDATE by clearing all courses and then importing them again, blocking on each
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
            if (ACTION_UPDATE.equals(action)) {
               // Each step catches its own exception, so a failed clear still lets the import run.
               try {
                   rx.observables.BlockingObservable.from(CourseModule.getInstance().clearAll()).first();
               } catch (Exception e){
                   e.printStackTrace();
               }
                try {
                    rx.observables.BlockingObservable.from(CourseModule.getInstance().importCourses()).first();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The action is matched exactly. Any other action, or a null intent, is ignored.
     */
    public static final String ACTION_UPDATE = "com.velnozo.smartsyllabus.action.UPLOAD";
}
