/*
 * Serializable holder that groups one rent record's account, rent and rider beans with a success
 * flag and a sig string; every field is read and written through plain accessors with no checks.
 */
package com.galnenia.bean;

import java.io.Serializable;

public class UserRentInfo implements Serializable{
	
	private UserAccount accouns;
	private UserRentBean rent;
	private RiderBean rider;
	/**
	 * Defaults to false until setSuccess is called.
	 */
	private boolean success;
	private String sig;
	
	public RiderBean getRider() {
		return rider;
	}

	public void setRider(RiderBean rider) {
		this.rider = rider;
	}

	public UserAccount getAccouns() {
		return accouns;
	}

	public void setAccouns(UserAccount accouns) {
		this.accouns = accouns;
	}

	public UserRentBean getRent() {
		return rent;
	}

	public void setRent(UserRentBean rent) {
		this.rent = rent;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getSig() {
		return sig;
	}

	public void setSig(String sig) {
		this.sig = sig;
	}
	
}
