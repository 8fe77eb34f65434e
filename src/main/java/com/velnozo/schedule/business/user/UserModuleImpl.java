package com.velnozo.schedule.business.user;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.b.a.ad;
import com.b.a.aj;
import com.b.a.o;
import com.b.a.y;
import com.velnozo.schedule.business.BitmapScaler;
import com.velnozo.schedule.business.ScaleType;
import com.velnozo.schedule.business.user.obj.UserInfo;

import java.io.ByteArrayOutputStream;

import rx.c.f;
import rx.c_2;

public class UserModuleImpl extends UserModule {

    net.grandcentrix.tray.c_2 store;

    public UserModuleImpl(Context context) {
        store = new net.grandcentrix.tray.c_2(context);
    }

    @Override
    public c_2<String> uploadAvatar(final Bitmap bitmap) {
        return c_2.defer(new f<c_2<String>>() {
            @Override
            public c_2<String> call() {
                return doUploadAvatar();
            }

            private c_2<String> doUploadAvatar() {
                Bitmap scaledBitmap = BitmapScaler.scaleBitmap(bitmap, 200, 200, ScaleType.FIT);
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, byteArrayOutputStream);
                byte[] bitmapdata = byteArrayOutputStream.toByteArray();
                o file = new o();
                y<o> result = file.a(bitmapdata);
                if (result.c() == false) {
                    rx.b.f.a(new NetworkErrorException(result.a().getMessage()));
                }
                Log.d("UserModule", "UploadBitmap:" + result.d().a().toString());
                return c_2.just(result.d().b());
            }
        });
    }

    @Override
    public c_2<Boolean> updateUserInfo(final UserInfo userInfo) {
        return c_2.defer(new f<c_2<Boolean>>() {
            @Override
            public c_2<Boolean> call() {
                return doUpdateUserInfo();
            }

            private c_2<Boolean> doUpdateUserInfo() {
                com.b.a.b.c_2 data = ad.a().a(aj.PRIVATE);
                data.a("nickname", userInfo.nickname);
                data.a("age", (long)userInfo.age);
                data.a("desc", userInfo.desc);
                data.a("sex", (long)userInfo.sex);
                if (userInfo.headIcon != null && !userInfo.headIcon.isEmpty()) {
                    data.a("head_icon", userInfo.headIcon);
                }
                y<ad> result = ad.a().l();
                if (result.c() == false) {
                    rx.b.f.a(new NetworkErrorException(result.a().getMessage()));
                }
                return c_2.just(true);
            }
        });
    }

    @Override
    public c_2<Boolean> resetPassword(final String email) {
        return c_2.defer(new f<c_2<Boolean>>() {
            @Override
            public c_2<Boolean> call() {
                return doResetPassword();
            }

            private c_2<Boolean> doResetPassword() {
                y<Void> result = ad.a(email);
                if (result.c()) {
                    return c_2.just(true);
                } else {
                    rx.b.f.a(result.a());
                    return c_2.just(false);
                }
            }
        });
    }

    @Override
    public c_2<Boolean> login(final String username, final String password) {
        return c_2.defer(new f<c_2<Boolean>>() {
            @Override
            public c_2<Boolean> call() {
                return doLogin();
            }

            private c_2<Boolean> doLogin() {
                y<ad> result = ad.b(username).f(password).j();
                if (result.c() == false) {
                    rx.b.f.a(new NetworkErrorException(result.a().getMessage()));
                }
                return c_2.just(true);
            }
        });
    }

    @Override
    public String getFileUrl(String fileId) {
        String fileUrl = "http://" + com.b.a.c_2.a().a.i + ":" + com.b.a.c_2.a().a.f + "/file/" + fileId;
        String url = fileUrl + "?X-BB-SESSION=" + ad.a().i();
        Log.d("", "GetFileUrl:" + fileUrl);
        return url;
    }

    @Override
    public c_2<Boolean> register(final String username, final String password) {
        return c_2.defer(new f<c_2<Boolean>>() {
            @Override
            public c_2<Boolean> call() {
                return doRegister();
            }

            private c_2<Boolean> doRegister() {
                ad user = ad.b(username).f(password);
                com.b.a.b.c_2 data = user.a(aj.PRIVATE);
                data.a("email", username);
                y<ad> result = user.m();
                if (result.c() == false) {
                    rx.b.f.a(new NetworkErrorException(result.a().getMessage()));
                }
                return c_2.just(true);
            }
        });
    }

    @Override
    public boolean isLoggedIn() {
        return ad.a() != null;
    }

    @Override
    public c_2<UserInfo> getUserInfo() {
        return c_2.defer(new f<c_2<UserInfo>>() {
            @Override
            public c_2<UserInfo> call() {
                return doGetUserInfo();
            }

            private c_2<UserInfo> doGetUserInfo() {
                y<ad> result = ad.a().b();
                if (result.c() == false) {
                    rx.b.f.a(new NetworkErrorException(result.a().getMessage()));
                }
                return c_2.just(parseUserInfo(result.d().a(aj.PRIVATE)));
            }
        });
    }

    @Override
    public String getSessionToken() {
        return ad.a() == null ? null : ad.a().g();
    }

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
        return ad.a() == null ? null : parseUserInfo(ad.a().a(aj.PRIVATE));
    }

    @Override
    public c_2<Boolean> logout() {
        return c_2.defer(new f<c_2<Boolean>>() {
            @Override
            public c_2<Boolean> call() {
                return doLogout();
            }

            private c_2<Boolean> doLogout() {
                boolean ret = ad.a().k().c();
                if (ret) {
                    store.a();
                }
                return c_2.just(ret);
            }
        });
    }
}
