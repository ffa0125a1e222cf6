/*
 * Stand-in for the GeTui push SDK's GTCmdMessage: the result of a push command, named by
 * GTIntentService.onReceiveCommandResult. The stand-in sends no commands, so it never makes one.
 */
package com.igexin.sdk.message;

public class GTCmdMessage {
}
