/*
 * Holds a user's nickname, head icon, age, sex and description as public mutable fields, alongside
 * one string constant named after each field.
 */
package com.velnozo.schedule.business.user.obj;

public class UserInfo {
    public final static String AGE = "age";
    public final static String DESC = "desc";
    public final static String HEAD_ICON = "head_icon";
    public final static String NICKNAME = "nickname";
    public final static String SEX = "sex";

    public String nickname;
    public String headIcon;
    public int age;
    public int sex;
    public String desc;
}
