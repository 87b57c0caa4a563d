package com.evtenix.consultation.bean.response;

/**
 * Tells that the login has lapsed, so the stored one is used to sign in again.
 */
public class LoginFailureEvent {
}
