/*
 * Both sides of the fault-report screen: the view receives fault lists and upload outcomes. The
 * presenter loads faults and sends either a normal report or an urgent one tied to a rental id.
 */
package com.galnenia.bicyclerental2.feature.rent.uploadfaults;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.rent.bean.FaultBean;

import java.io.File;
import java.util.List;

public interface UploadFaultsContract {

    interface View extends BaseView {
        void showFaults(List<FaultBean> data);

        void showFaultsFailure(String errMsg);

        void showUploadFaultsSuccess();

        void showUploadFaultsFailure(String errMsg);
    }

    interface Presenter {
        void getFaults();

        void uploadBikeFaults(List<FaultBean> faults, String description, String bicycleCode, File file);

        /**
         * bicycleRentId is the rental record's id as a string.
         */
        void  uploadUrgentlyBikeFaults(List<FaultBean> faults, String description, String bicycleCode, String bicycleRentId, File file);
    }
}
