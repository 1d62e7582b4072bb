/*
 * Carries a login result: a user record from the JSON key info and a session string from
 * session_id. The session accessors replace null with an empty string, but getUser can still
 * return null.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class LoginBean extends BaseBean {

	@SerializedName("info")
	private UserBean user;
	
	@SerializedName("session_id")
	private String session;

	public String getSession() {
		return session == null ? "" : session;
	}

	public UserBean getUser() {
		return user;
	}

	public void setSession(String session) {
		this.session = session == null ? "" : session;
	}

	public void setUser(UserBean user) {
		this.user = user;
	}
}
