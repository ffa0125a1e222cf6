/*
 * Demonstrates an activity layout and its helpers. onCreate sets a bare View as content, binds
 * ButterKnife, then calls initData, initView and httpGetData in that order. httpGetData hands a
 * null list to doSomething, so mSampleList keeps its current contents. The two static newInstance
 * helpers store one string under "key", in a new Fragment's arguments or in an Intent that starts
 * this activity. MyHandler keeps the activity only through a weak reference and calls handleMethod
 * for MSG_AUTH_NONE messages.
 */
package code_style;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CodingRuleDemoActivity extends AppCompatActivity {

    /**
     * 代表主入口Action的静态常量
     */
    public static final String ACTION_MAIN = "android.intent.action.MAIN";
    private static final String TAG = "CodingRuleDemoActivity";
    /**
     * Created with the object, so doSomething can call clear() and addAll() without a null check.
     */
    private List<Object> mSampleList = new ArrayList<Object>();
    private Object mSampleObject;

    /**
     * Compared against Message.what; MyHandler acts only on MSG_AUTH_NONE (0).
     */
    private static final int MSG_AUTH_NONE = 0;
    private static final int MSG_AUTH_SUCCESS = 1;
    private static final int MSG_AUTH_FAILED = 2;

    /**
     * 用于返回Fragment的方便方法，避免直接new Fragment
     *
     * @param msg 需要传递的参数
     *
     * @return 初始化好的Fragment
     */
    public static Fragment newInstance(final String msg) {
        Bundle bundle = new Bundle();
        // Both helpers use the same "key" name, so a reader of either the arguments or the extras
        // must look up "key".
        bundle.putString("key", msg);
        Fragment fragment = new Fragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * 用于跳转到CodingRuleDemoActivity的方便方法
     *
     * @param context 上下文
     * @param message 需要传递的参数
     */
    public static void newInstance(final Context context, String message) {
        Intent intent = new Intent(context, CodingRuleDemoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key", message);
        intent.putExtras(bundle);

        // The context must be able to start an activity; the Intent carries no extra flags.
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = new View(CodingRuleDemoActivity.this);
        setContentView(root);
        // Bound after setContentView so the bound views are looked up in the content just set.
        ButterKnife.bind(this);

        // Data is prepared before the view, and the request runs last.
        initData();
        initView();
        httpGetData();
    }

    private void httpGetData() {
        int param1 = 1;
        int param1_1 = 0;
        float param2 = 2.0f;
        String param3 = "result";

        List<Object> sampleList = null;

        // Passes 1 + 0 = 1 and a null list, so doSomething leaves mSampleList unchanged.
        doSomething(param1 + param1_1, param2, param3, sampleList);
    }

    /**
     * 更新成员变量，仅当sampleList不为null时才执行更新操作
     *
     * @param param1     int类型参数
     * @param param2     float类型参数
     * @param param3     String类型
     * @param sampleList 数据集合
     */
    private void doSomething(int param1, float param2, String param3, List<Object> sampleList) {
        // A null list keeps the old contents; otherwise the list is replaced, and an empty list
        // empties it.
        if (sampleList != null) {
            mSampleList.clear();
            mSampleList.addAll(sampleList);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //空函数体
    }

    /**
     * 初始化数据及变量等
     */
    private void initData() {
        //空函数体
    }

    /**
     * 用于处理{@link Message}的工作，可根据实际情况添加参数
     */
    private void handleMethod() {
        //空函数体
    }

    /**
     * 防止内存溢出的Handler
     *
     * 这是一个静态类，不直接持有外部类Activity的引用，而是采用弱引用，保证Activity被销毁后不会溢出
     *
     */
    static class MyHandler extends Handler {
        private final WeakReference<CodingRuleDemoActivity> mTargetActivity;

        MyHandler(CodingRuleDemoActivity target) {
            mTargetActivity = new WeakReference<>(target);
        }

        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_AUTH_NONE) {
                // get() returns null once the activity has been collected, so the reference is
                // read once and checked before use.
                CodingRuleDemoActivity target = mTargetActivity.get();
                // Activity可能已被回收
                if (target != null) {
                    target.handleMethod();
                }
            }
        }
    }

    /**
     * 初始化视图的方法
     */
    private void setupView() {
        //空函数体
    }
}
