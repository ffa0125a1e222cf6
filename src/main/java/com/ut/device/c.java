/*
 * Two private static helpers take an app name, a token and a Context. getAid returns a value from
 * com.ta.utdid2.aid.c.a, replaced by the result of aidManager.a when a combined condition holds;
 * requestAid checks the same condition but instead builds a URL and starts a request object
 * holding an HttpPost and the callback.
 */
package com.ut.device;

import android.content.Context;
import android.util.Log;

import com.ta.utdid2.android.utils.d;
import com.ta.utdid2.android.utils.f;
import com.ta.utdid2.android.utils.i;
import com.ta.utdid2.android.utils.k;

import org.apache.http.client.methods.HttpPost;

public final class c {
    private static String getDeviceId(Context context) {
        return com.ta.utdid2.device.c.a(context);
    }

    private static String getAid(String appName, String token, Context context) {
        com.ta.utdid2.aid.a aidManager = com.ta.utdid2.aid.a.a(context);
        String utdid = com.ta.utdid2.device.c.a(context);
        // When b_3 is null or i.a is true for either argument, the inputs are logged and an empty
        // string is returned.
        if ((aidManager.b_3 == null) || (i.a(appName)) || (i.a(token))) {
            Log.e(com.ta.utdid2.aid.a.a, "mContext:" + aidManager.b_3 + "; has appName:" + (!i.a(appName)) + "; has token:" + (!i.a(token)));
            return "";
        }
        String aid = com.ta.utdid2.aid.c.a(aidManager.b_3, appName, token);
        // Replacement needs f.a(b_3) true and, in addition, either i.a true for aid or k.a false
        // for the value of com.ta.utdid2.aid.c.b.
        if (((i.a(aid)) || (!k.a(com.ta.utdid2.aid.c.b(aidManager.b_3, appName, token)))) && (f.a(aidManager.b_3))) {
            aid = aidManager.a(appName, token, utdid);
        }
        return aid;
    }

    private static void requestAid(String appName, String token, Context context, a callback) {
        com.ta.utdid2.aid.a aidManager = com.ta.utdid2.aid.a.a(context);
        String utdid = com.ta.utdid2.device.c.a(context);
        // A null callback is rejected before any other check.
        if (callback == null) {
            Log.e(com.ta.utdid2.aid.a.a, "callback is null!");
            return;
        }
        if ((aidManager.b_3 == null) || (i.a(appName)) || (i.a(token))) {
            Log.e(com.ta.utdid2.aid.a.a, "mContext:" + aidManager.b_3 + "; callback:" + callback + "; has appName:" + (!i.a(appName)) + "; has token:" + (!i.a(token)));
            return;
        }
        String aid = com.ta.utdid2.aid.c.a(aidManager.b_3, appName, token);
        // If this condition is false, nothing is started and the callback is not invoked here.
        if (((i.a(aid)) || (!k.a(com.ta.utdid2.aid.c.b(aidManager.b_3, appName, token)))) && (f.a(aidManager.b_3))) {
            com.ta.utdid2.aid.b requester = com.ta.utdid2.aid.b.a(aidManager.b_3);
            String url = com.ta.utdid2.aid.b.b(appName, token, utdid, aid);
            if (d.a) {
                Log.d(com.ta.utdid2.aid.b.a, "url:" + url + "; len:" + url.length());
            }
            HttpPost post = new HttpPost(url);
            // requester.new binds the inner class instance to requester.
            requester.new a(post, callback, aid, appName, token).start();
        }
    }
}
