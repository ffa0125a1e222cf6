/*
 * Pairs the report screen's view callbacks (success, or failure with a message) with the single
 * presenter call that sends the session id, description, bike number, location and photo file.
 */
package com.galnenia.bicyclerental2.feature.rent.reportbreakrules;

import com.garterex.right_core.mvp.BaseView;

import java.io.File;

public interface ReportBreakRulesContract {
    interface View extends BaseView {
        void showReportBreakRulesSuccess();

        void showReportBreakRulesFailure(String msg);
    }

    interface Presenter {
        void reportBreakRules(String sessionId, String content, String bikeNo, String location, File file);
    }
}
