/*
 * Base activity that fixes a setup order for its subclasses, tracks their background tasks so they
 * are cancelled on destroy, and reads push-click data on every resume. onCreate creates the task
 * list and then calls initSaveInstance, initDatas, initViews and initActions in turn. initDatas
 * fills the input manager, resources, shared store and handler that the later hooks and the toast
 * and keyboard helpers rely on. Each activity is registered with the application on create and
 * unregistered on destroy.
 */
package com.pelmevex.vplus.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.pelmevex.vplus.model.model.PushModel;
import com.pelmevex.vplus.model.sdb.VPShareDb;
import com.pelmevex.vplus.model.task.BaseTask;
import com.pelmevex.vplus.ui.application.VPApplication;
import com.pelmevex.vplus.ui.constant.IntentConstant;
import com.google.gson.Gson;
import com.brasanix.lowest.base.utils.MCLogUtil;
import com.brasanix.lowest.base.utils.MCResource;
import com.brasanix.lowest.base.utils.MCToastUtils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

import java.util.Vector;

public abstract class BaseFragmentActivity extends FragmentActivity implements IntentConstant{

    public String             TAG = getClass().getSimpleName();

    protected Handler         mHandler;
    protected Activity        context;

    protected InputMethodManager  imm;

    protected MCResource      resource;
    protected VPShareDb       shareDb;

    protected PushModel       pushModel;

    /**
     * Stays null until onCreate, so addTask and removeTask work only from then on. A Vector keeps
     * add and remove synchronized.
     */
    protected Vector<BaseTask<?, ?, ?>> taskList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.overridePendingTransition(MCResource.getInstance(this).getAnimId("slide_in_right"), android.R.anim.fade_out);
        context = this;
        ((VPApplication) getApplication()).registerActivity(this);
        // Created before the init hooks so that they may add tasks.
        taskList = new Vector<BaseTask<?, ?, ?>>();
        initSaveInstance(savedInstanceState);
        initDatas(savedInstanceState);
        initViews(savedInstanceState);
        initActions(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent calls see the newest one.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a clicked notification is read again even when the activity is
        // already open.
        parsePushModel();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the onActivityStarted call that parsePushModel makes on each resume.
        XGPushManager.onActivityStoped(this);
    }

    @Override
    protected void onDestroy() {
        // Running tasks are cancelled before the activity is unregistered and destroyed.
        destoryTask();
        ((VPApplication) getApplication()).unregisterActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void initSaveInstance(Bundle savedInstanceState) {

    }

    protected void initDatas(Bundle savedInstanceState) {
        imm=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        resource = MCResource.getInstance(this);
        shareDb = VPShareDb.getInstance(this);
        // Created on the thread running onCreate, so toastOnUi posts run on that thread.
        // Subclasses that override initDatas must call super, or mHandler stays null.
        mHandler = new Handler();
    }

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initActions(Bundle savedInstanceState);

    protected void toastOnUiByName(String resourceName) {
        toastOnUi(resource.getString(resourceName));
    }

    protected void toastOnUi(final String toast) {
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                MCToastUtils.toast(getApplicationContext(), toast);
            }
        });
    }

    protected void addTask(BaseTask<?, ?, ?> task) {
        taskList.add(task);
    }

    protected void removeTask(BaseTask<?, ?, ?> task) {
        taskList.remove(task);
    }

    protected void destoryTask() {
        // cancel(true) also interrupts a task whose background work is already running. The list
        // is emptied afterwards.
        for (BaseTask<?, ?, ?> task : taskList) {
            if (!task.isCancelled()) {
                task.cancel(true);
            }
        }
        taskList.clear();
    }

    protected void hideSoft(){
        try {
            // getCurrentFocus can return null when nothing has focus. The resulting exception is
            // caught and the keyboard is left as it is.
            imm.hideSoftInputFromWindow(
                    getCurrentFocus().getWindowToken(),
                    0);
        } catch (Exception e) {

        }
    }

    protected void hideSoft(View view){
        try {
            imm.hideSoftInputFromWindow(
                    view.getWindowToken(),
                    0);
        } catch (Exception e) {

        }
    }

    protected void showSoft(View view){
        try {
            view.requestFocus();
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, for example with
            // hideSoft.
            imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {

        }
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish so that this closing animation replaces the default exit.
        overridePendingTransition(0, android.R.anim.slide_out_right);
    }

    protected PushModel parsePushModel() {
        // Returns null when no notification was clicked or when parsing fails. The pushModel field
        // keeps the last successful parse.
        PushModel tempPushModel = null;
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String customContent = click.getCustomContent();
            MCLogUtil.e(TAG, customContent);
            try {
                Gson gson = new Gson();
                pushModel = gson.fromJson(customContent, PushModel.class);
                tempPushModel = pushModel;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tempPushModel;
    }

}
