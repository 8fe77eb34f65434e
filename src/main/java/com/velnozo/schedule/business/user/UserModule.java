/*
 * Declares the account operations the app uses, most of them returning RxJava 1 Observables, and
 * keeps one process-wide instance. init must run with a Context before getInstance is called. The
 * instance it creates is always a UserModuleImpl.
 */
package com.velnozo.schedule.business.user;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.model.GlideUrl;
import com.velnozo.schedule.business.user.obj.UserInfo;

import rx.Observable;

public abstract class UserModule {

    /**
     * 登录
     */
    public abstract Observable<Boolean> login(String username, String password);

    /**
     * 登出
     */
    public abstract Observable<Boolean> logout();

    /**
     * 注册
     */
    public abstract Observable<Boolean> register(String username, String password);

    /**
     * 判断是否已登录
     */
    public abstract boolean isLoggedIn();

    /**
     * 获取当前用户信息
     */
    public abstract Observable<UserInfo> getUserInfo();

    /**
     * 同步获取用户信息
     */
    public abstract UserInfo getUserInfoSync();

    /**
     * 更新用户信息
     */
    public abstract Observable<Boolean> updateUserInfo(UserInfo userInfo);

    /**
     * 上传文件
     */
    public abstract Observable<String> uploadAvatar(Bitmap bitmap);
    /**
     * 获取文件地址
     */
    public abstract GlideUrl getFileUrl(String fileId);

    /**
     * 获取用户SessionToken
     */
    public abstract String getSessionToken();

    /**
     * 上传密码重置申请
     */
    public abstract Observable<Boolean> resetPassword(String email);

    /**
     * 修改密码
     */
    public abstract Observable<Boolean> updatePassword(String oldPassword, String newPassword);

    /**
     * Set only by init and never cleared.
     */
    private static UserModule instance;

    /**
     * Throws NullPointerException until init has run, so a caller that comes too early fails at
     * once instead of getting null.
     */
    public static UserModule getInstance(){
        if (instance == null){
            throw new NullPointerException("UserModule is not init");
        }
        return instance;
    }

    /**
     * Only the first call creates the instance. Later calls ignore their context and return the
     * existing one.
     */
    public static UserModule init(Context context){
        if (instance == null){
            instance = new UserModuleImpl(context);
        }
        return instance;
    }
}
