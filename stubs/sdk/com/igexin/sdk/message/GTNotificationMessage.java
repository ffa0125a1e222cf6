/*
 * Stand-in for the GeTui push SDK's GTNotificationMessage: a notification shown by the push SDK,
 * named by GTIntentService's notification callbacks. The stand-in shows none, so it never makes
 * one.
 */
package com.igexin.sdk.message;

public class GTNotificationMessage {
}
