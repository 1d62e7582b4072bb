/*
 * Holds a user's profile as read from JSON by Gson: avatar, birthday, city and province, sex, user
 * and nick names, phone, password, creation time, remaining hours, VIP type and a union id. Every
 * String getter returns an empty string for null, and every String setter stores an empty string
 * for null, so text fields never come back null. The long and int fields stay 0 when the JSON
 * omits them.
 */
package com.obrivex.yinli.bean;

import com.google.gson.annotations.SerializedName;

public class UserBean extends BaseBean {

	private String avatar;

	private String birthday;

	private String city;

	/**
	 * Gson maps create_time into this long. No unit conversion happens in this class, unlike
	 * NoticeBean.getTime, which treats its own create_time as seconds.
	 */
	@SerializedName("create_time")
	private long createTime;

	/**
	 * The id is a String here, while LineBean and NoticeBean keep their ids as int.
	 */
	private String id;

	/**
	 * Filled from the JSON key left_hour; it stays 0 when the key is missing.
	 */
	@SerializedName("left_hour")
	private int leftHour;

	@SerializedName("nick_name")
	private String nickName;

	private String password;

	private String phone;

	private String province;

	private String sex;

	private String username;

	/**
	 * Filled from vip_type; nothing in this class gives meaning to its values.
	 */
	@SerializedName("vip_type")
	private int vipType;

	@SerializedName("wx_unionid")
	private String wxUnionid;

	public String getAvatar() {
		return avatar == null ? "" : avatar;
	}

	public String getBirthday() {
		return birthday == null ? "" : birthday;
	}

	public String getCity() {
		return city == null ? "" : city;
	}

	public long getCreateTime() {
		return createTime;
	}

	public String getId() {
		return id == null ? "" : id;
	}

	public int getLeftHour() {
		return leftHour;
	}

	public String getNickName() {
		return nickName == null ? "" : nickName;
	}

	public String getPassword() {
		return password == null ? "" : password;
	}

	public String getPhone() {
		return phone == null ? "" : phone;
	}

	public String getProvince() {
		return province == null ? "" : province;
	}

	public String getSex() {
		return sex == null ? "" : sex;
	}

	public String getUsername() {
		return username == null ? "" : username;
	}

	public int getVipType() {
		return vipType;
	}

	public String getWxUnionid() {
		return wxUnionid == null ? "" : wxUnionid;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar == null ? "" : avatar;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday == null ? "" : birthday;
	}

	public void setCity(String city) {
		this.city = city == null ? "" : city;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(String id) {
		this.id = id == null ? "" : id;
	}

	public void setLeftHour(int leftHour) {
		this.leftHour = leftHour;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName == null ? "" : nickName;
	}

	public void setPassword(String password) {
		this.password = password == null ? "" : password;
	}

	public void setPhone(String phone) {
		this.phone = phone == null ? "" : phone;
	}

	public void setProvince(String province) {
		this.province = province == null ? "" : province;
	}

	public void setSex(String sex) {
		this.sex = sex == null ? "" : sex;
	}

	public void setUsername(String username) {
		this.username = username == null ? "" : username;
	}

	public void setVipType(int vipType) {
		this.vipType = vipType;
	}

	public void setWxUnionid(String wxUnionid) {
		this.wxUnionid = wxUnionid == null ? "" : wxUnionid;
	}



}
