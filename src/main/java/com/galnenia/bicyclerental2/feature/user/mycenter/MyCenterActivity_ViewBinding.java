/*
 * Connects MyCenterActivity's fields to the views of its layout and routes their clicks to
 * onViewClicked. The constructor looks up every view under one root, casts it and stores it on the
 * activity. It also keeps its own reference to each clickable view. unbind later clears both the
 * activity's fields and those listeners. Construction must come after the layout is set, and
 * unbind may run only once.
 */
package com.galnenia.bicyclerental2.feature.user.mycenter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garterex.right_core.widget.SegmentItem;
import com.garterex.right_core.widget.TitleBar;
import com.galnenia.bicyclerental2.R;

public class MyCenterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to detect a second call.
   */
  private MyCenterActivity target;

  /**
   * Clickable views are also kept here, apart from the activity's fields, because unbind removes
   * their listeners after those fields are already null.
   */
  private View siWalletView;

  private View siBankCardView;

  private View siBusCardView;

  private View siCourseView;

  private View siProtocolView;

  private View siWeView;

  private View siSuggestionView;

  private View siSettingView;

  private View siSuggestionFeedBackView;

  private View tvCertificationView;

  private View clPersonalDataView;

  private View leftTvView;

  public MyCenterActivity_ViewBinding(MyCenterActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyCenterActivity_ViewBinding(final MyCenterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired and castView helpers throw when the id is absent or the view has another
    // type; the quoted text only feeds that error message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.si_wallet, "field 'mSiWallet' and method 'onViewClicked'");
    target.mSiWallet = Utils.castView(view, R.id.si_wallet, "field 'mSiWallet'", SegmentItem.class);
    siWalletView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is released on
    // the main thread. Because this is shared by all such listeners, a quick double tap opens only
    // one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_bankCard, "field 'mSiBankCard' and method 'onViewClicked'");
    target.mSiBankCard = Utils.castView(view, R.id.si_bankCard, "field 'mSiBankCard'", SegmentItem.class);
    siBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_busCard, "field 'mSiBusCard' and method 'onViewClicked'");
    target.mSiBusCard = Utils.castView(view, R.id.si_busCard, "field 'mSiBusCard'", SegmentItem.class);
    siBusCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_course, "field 'mSiCourse' and method 'onViewClicked'");
    target.mSiCourse = Utils.castView(view, R.id.si_course, "field 'mSiCourse'", SegmentItem.class);
    siCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_protocol, "field 'mSiProtocol' and method 'onViewClicked'");
    target.mSiProtocol = Utils.castView(view, R.id.si_protocol, "field 'mSiProtocol'", SegmentItem.class);
    siProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_we, "field 'mSiWe' and method 'onViewClicked'");
    target.mSiWe = Utils.castView(view, R.id.si_we, "field 'mSiWe'", SegmentItem.class);
    siWeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_suggestion, "field 'mSiSuggestion' and method 'onViewClicked'");
    target.mSiSuggestion = Utils.castView(view, R.id.si_suggestion, "field 'mSiSuggestion'", SegmentItem.class);
    siSuggestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_setting, "field 'mSiSetting' and method 'onViewClicked'");
    target.mSiSetting = Utils.castView(view, R.id.si_setting, "field 'mSiSetting'", SegmentItem.class);
    siSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.si_suggestion_feedback, "field 'mSiSuggestionFeedBack' and method 'onViewClicked'");
    target.mSiSuggestionFeedBack = Utils.castView(view, R.id.si_suggestion_feedback, "field 'mSiSuggestionFeedBack'", SegmentItem.class);
    siSuggestionFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views get no listener, so unbind only nulls them.
    target.mIvHeadPic = Utils.findRequiredViewAsType(source, R.id.iv_head_pic, "field 'mIvHeadPic'", ImageView.class);
    target.mTvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certification, "field 'mTvCertification' and method 'onViewClicked'");
    target.mTvCertification = Utils.castView(view, R.id.tv_certification, "field 'mTvCertification'", TextView.class);
    tvCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCertificated = Utils.findRequiredViewAsType(source, R.id.tv_certificated, "field 'mTvCertificated'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cl_personal_data, "field 'mClPersonalData' and method 'onViewClicked'");
    target.mClPersonalData = Utils.castView(view, R.id.cl_personal_data, "field 'mClPersonalData'", ConstraintLayout.class);
    clPersonalDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // left_tv has no field on the activity; it is bound only for its click, which finishes the
    // screen.
    view = Utils.findRequiredView(source, R.id.left_tv, "method 'onViewClicked'");
    leftTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mSiWallet = null;
    target.mSiBankCard = null;
    target.mSiBusCard = null;
    target.mSiCourse = null;
    target.mSiProtocol = null;
    target.mSiWe = null;
    target.mSiSuggestion = null;
    target.mSiSetting = null;
    target.mSiSuggestionFeedBack = null;
    target.mIvHeadPic = null;
    target.mTvPhoneNumber = null;
    target.mTvCertification = null;
    target.mTvCertificated = null;
    target.mClPersonalData = null;

    siWalletView.setOnClickListener(null);
    siWalletView = null;
    siBankCardView.setOnClickListener(null);
    siBankCardView = null;
    siBusCardView.setOnClickListener(null);
    siBusCardView = null;
    siCourseView.setOnClickListener(null);
    siCourseView = null;
    siProtocolView.setOnClickListener(null);
    siProtocolView = null;
    siWeView.setOnClickListener(null);
    siWeView = null;
    siSuggestionView.setOnClickListener(null);
    siSuggestionView = null;
    siSettingView.setOnClickListener(null);
    siSettingView = null;
    siSuggestionFeedBackView.setOnClickListener(null);
    siSuggestionFeedBackView = null;
    tvCertificationView.setOnClickListener(null);
    tvCertificationView = null;
    clPersonalDataView.setOnClickListener(null);
    clPersonalDataView = null;
    leftTvView.setOnClickListener(null);
    leftTvView = null;
  }
}
