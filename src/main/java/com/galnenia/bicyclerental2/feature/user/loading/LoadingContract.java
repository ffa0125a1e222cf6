/*
 * Empty MVP contract: neither presenter nor view adds methods.
 */
package com.galnenia.bicyclerental2.feature.user.loading;

import com.garterex.right_core.mvp.BaseView;

public interface LoadingContract {
    interface Presenter {

    }

    interface View extends BaseView {

    }
}
