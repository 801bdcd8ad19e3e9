/*
 * Holds a user's ID, nickname and initials string; SortUserComparator reads only the initials,
 * which stay null until setUserAllInitials is called.
 */
package com.adapter;

/**
 * 用户信息,sortUserList按首字母排序时使用
 */
public class UserInfo {

    private int userID;
    private String userNickname;
    /**
     * The value "#" makes SortUserComparator place this user after all others.
     */
    private String userInitials;

    public int getUserID() {
        return userID;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getUserInitials() {
        return userInitials;
    }

    /**
     * Stores the initials of every character of the nickname, read back by getUserInitials.
     */
    public void setUserAllInitials(String userInitials) {
        this.userInitials = userInitials;
    }
}
