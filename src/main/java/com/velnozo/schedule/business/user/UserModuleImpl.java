/*
 * Implements the account operations through calls into the com.b.a classes. Each blocking call is
 * wrapped in Observable.defer, so it runs only when subscribed and runs again on every new
 * subscription. Each deferred body checks result.c(). When that is false it throws through
 * Exceptions.propagate, which defer delivers to the subscriber's onError; on success it emits one
 * value. isLoggedIn, getSessionToken and getUserInfoSync instead read ad.a() directly and give
 * false or null when it is null.
 */
package com.velnozo.schedule.business.user;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.o;
import com.b.a.y;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.velnozo.schedule.business.BitmapScaler;
import com.velnozo.schedule.business.ScaleType;
import com.velnozo.schedule.business.user.obj.UserInfo;

import java.io.ByteArrayOutputStream;

import rx.Observable;
import rx.functions.Func0;

public class UserModuleImpl extends UserModule {

    /**
     * Created from the Context in the constructor; its a() method is called only after a logout
     * whose c() is true.
     */
    net.grandcentrix.tray.c_2 store;

    public UserModuleImpl(Context context) {
        store = new net.grandcentrix.tray.c_2(context);
    }

    @Override
    public Observable<String> uploadAvatar(final Bitmap bitmap) {
        return Observable.defer(new Func0<Observable<String>>() {
            @Override
            public Observable<String> call() {
                return doUploadAvatar();
            }

            private Observable<String> doUploadAvatar() {
                // Only the bitmap returned by scaleBitmap, given 200, 200 and ScaleType.FIT, is
                // compressed and sent.
                Bitmap scaledBitmap = BitmapScaler.scaleBitmap(bitmap, 200, 200, ScaleType.FIT);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, byteArrayOutputStream);
                byte[] bitmapdata = byteArrayOutputStream.toByteArray();
                o file = new o();
                y<o> result = file.a(bitmapdata);
                // NetworkErrorException is a checked exception, so propagate throws it wrapped in
                // a RuntimeException. The steps below are skipped, and onError receives that
                // wrapper with only the failure's message kept.
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                // Only result.d().a() is logged; subscribers receive result.d().b().
                Log.d("UserModule", "UploadBitmap:" + result.d().a().toString());
                return Observable.just(result.d().b());
            }
        });
    }

    @Override
    public Observable<Boolean> updateUserInfo(final UserInfo userInfo) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doUpdateUserInfo();
            }

            private Observable<Boolean> doUpdateUserInfo() {
                // ad.a() must be non-null here, as in every deferred body except login, register
                // and resetPassword. age and sex are widened to long, and a null or empty headIcon
                // leaves head_icon out of data.
                com.b.a.b.c_2 data = ad.a().a(aj.PRIVATE);
                data.a("nickname", userInfo.nickname);
                data.a("age", (long)userInfo.age);
                data.a("desc", userInfo.desc);
                data.a("sex", (long)userInfo.sex);
                if (userInfo.headIcon != null && !userInfo.headIcon.isEmpty()) {
                    data.a("head_icon", userInfo.headIcon);
                }
                // Nothing is checked until l() returns; its failure is reported as in the upload.
                y<ad> result = ad.a().l();
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                return Observable.just(true);
            }
        });
    }

    @Override
    public Observable<Boolean> resetPassword(final String email) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doResetPassword();
            }

            private Observable<Boolean> doResetPassword() {
                // Called statically on ad with the email, so it does not read ad.a().
                y<Void> result = ad.a(email);
                // Here result.a() itself goes to propagate, not a NetworkErrorException built from
                // its message.
                if (result.c()) {
                    return Observable.just(true);
                } else {
                    rx.exceptions.Exceptions.propagate(result.a());
                    return Observable.just(false);
                }
            }
        });
    }

    @Override
    public Observable<Boolean> updatePassword(final String oldPassword, final String newPassword) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doUpdatePassword();
            }

            private Observable<Boolean> doUpdatePassword() {
                y<Void> result = ad.a().updatePassword(oldPassword, newPassword);
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                return Observable.just(true);
            }
        });
    }

    @Override
    public Observable<Boolean> login(final String username, final String password) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doLogin();
            }

            private Observable<Boolean> doLogin() {
                // Login chains b(username), f(password) and j() on ad without reading ad.a().
                y<ad> result = ad.b(username).f(password).j();
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                return Observable.just(true);
            }
        });
    }

    @Override
    public GlideUrl getFileUrl(String fileId) {
        // The address is built from http, the host and port fields i and f of com.b.a.c_2.a().a,
        // then /file/ and fileId, which is appended without encoding.
        String fileUrl = "http://" + com.b.a.c_2.a().a.i + ":" + com.b.a.c_2.a().a.f + "/file/" + fileId;
        // The session token goes in a request header, so the address itself carries no credential.
        GlideUrl url = new GlideUrl(fileUrl, new LazyHeaders.Builder().addHeader("X-BB-SESSION", ad.a().i()).build());
        Log.d("", "GetFileUrl:" + fileUrl);
        return url;
    }

    @Override
    public Observable<Boolean> register(final String username, final String password) {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doRegister();
            }

            private Observable<Boolean> doRegister() {
                // The username is also written under the email key before m() is called.
                ad user = ad.b(username).f(password);
                com.b.a.b.c_2 data = user.a(aj.PRIVATE);
                data.a("email", username);
                y<ad> result = user.m();
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                return Observable.just(true);
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return ad.a() != null;
    }

    @Override
    public Observable<UserInfo> getUserInfo() {
        return Observable.defer(new Func0<Observable<UserInfo>>() {
            @Override
            public Observable<UserInfo> call() {
                return doGetUserInfo();
            }

            private Observable<UserInfo> doGetUserInfo() {
                // The emitted UserInfo is parsed from the PRIVATE data of result.d(), and it is
                // null if that data is null.
                y<ad> result = ad.a().b();
                if (result.c() == false) {
                    rx.exceptions.Exceptions.propagate(new NetworkErrorException(result.a().getMessage()));
                }
                return Observable.just(parseUserInfo(result.d().a(aj.PRIVATE)));
            }
        });
    }

    @Override
    public String getSessionToken() {
        // Returns null instead of throwing when ad.a() is null.
        return ad.a() == null ? null : ad.a().g();
    }

    /**
     * Returns null for null input. Otherwise each key is copied only when c(key) is true, so
     * absent keys leave that field as a new UserInfo has it. age and sex are read with f, and the
     * text fields with i.
     */
    private UserInfo parseUserInfo(com.b.a.b.c_2 jsonObject) {
        UserInfo userInfo = new UserInfo();
        if (jsonObject == null) {
            userInfo = null;
        } else {
            if (jsonObject.c("age")) {
                userInfo.age = jsonObject.f("age");
            }
            if (jsonObject.c("desc")) {
                userInfo.desc = jsonObject.i("desc");
            }
            if (jsonObject.c("head_icon")) {
                userInfo.headIcon = jsonObject.i("head_icon");
            }
            if (jsonObject.c("sex")) {
                userInfo.sex = jsonObject.f("sex");
            }
            if (jsonObject.c("nickname")) {
                userInfo.nickname = jsonObject.i("nickname");
            }
        }
        return userInfo;
    }

    @Override
    public UserInfo getUserInfoSync() {
        // Parses the PRIVATE data of ad.a() directly, with no b() call.
        return ad.a() == null ? null : parseUserInfo(ad.a().a(aj.PRIVATE));
    }

    @Override
    public Observable<Boolean> logout() {
        return Observable.defer(new Func0<Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call() {
                return doLogout();
            }

            private Observable<Boolean> doLogout() {
                // The emitted Boolean is c() of k(), so a failed logout is emitted as false, not
                // as an error, and store.a() runs only when it is true.
                boolean ret = ad.a().k().c();
                if (ret) {
                    store.a();
                }
                return Observable.just(ret);
            }
        });
    }
}
