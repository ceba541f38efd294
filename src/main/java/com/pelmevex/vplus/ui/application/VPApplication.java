/*
 * Sets up process-wide services when the app starts: it publishes itself through a static field,
 * turns off push and app logging, configures the image loader and starts TCAgent analytics. It
 * also keeps a stack of registered activities, newest last. It caches the ConfigModel once a fetch
 * succeeds, so later callers get it without a new request.
 */
package com.pelmevex.vplus.ui.application;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.pelmevex.vplus.model.delegate.TaskDelegate;
import com.pelmevex.vplus.model.model.BaseResult;
import com.pelmevex.vplus.model.model.ConfigModel;
import com.pelmevex.vplus.model.task.ConfigTask;
import com.pelmevex.vplus.ui.widget.VPProgress;
import com.brasanix.lowest.base.utils.MCLogUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.L;
import com.tencent.android.tpush.XGPushConfig;
import com.tendcloud.tenddata.TCAgent;

import java.util.Vector;

public class VPApplication extends Application {

    /**
     * Assigned in onCreate, so it stays null until the application object has been created.
     */
    public static VPApplication _instance;

    public String TAG = "VPApplication";

    /**
     * Registration order is stack order: the last entry is treated as the top activity.
     */
    private Vector<Activity> activitys;
    private ConfigModel      configModel;

    @Override
    public void onCreate() {

        super.onCreate();

        _instance = this;
        activitys = new Vector<Activity>();

        XGPushConfig.enableDebug(this, false);

        MCLogUtil.isLog = false;

        initImageLoader();
        initTCAgent();
    }

    private void initTCAgent() {
        TCAgent.LOG_ON = false;
        TCAgent.init(getApplicationContext());
        TCAgent.setReportUncaughtExceptions(true);

    }

    private void initImageLoader() {
        L.writeLogs(false);
        // RGB_565 uses two bytes per pixel, half the size of ARGB_8888, and IN_SAMPLE_INT
        // downsamples on decode by a whole-number factor.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Images load on five threads at priority 3 (normal 5 minus 2) in FIFO order, with a 50 MB
        // (52,428,800 byte) disk cache whose files are named by MD5, and only one size of each
        // image kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .threadPoolSize(5)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .writeDebugLogs().defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
    }

    public void registerActivity(Activity activity) {
        activitys.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activitys.remove(activity);
    }

    public Activity getTopActivity() {
        Activity activity = null;
        try {
            // On an empty stack the index is -1, so get throws, the error is logged, and null is
            // returned.
            activity = activitys.get(activitys.size() - 1);
        } catch (Exception e) {
            MCLogUtil.e(TAG, e.toString());
        }
        return activity;
    }

    public Vector<Activity> getActivityStack() {
        return activitys;
    }

    public void finishAllActivity() {
        // Each activity is asked to finish, then the stack is emptied here without waiting for
        // unregisterActivity calls.
        for (Activity activity : activitys) {
            activity.finish();
        }
        activitys.clear();
    }

    public ConfigModel getConfigModel() {
        return configModel;
    }

    public void setConfigModel(ConfigModel configModel) {
        this.configModel = configModel;
    }

    public void getConfigModel(final Activity activity, final TaskDelegate<ConfigModel> delegate) {
        // A cached model is returned at once on the calling thread, with no request and no dialog.
        if (configModel != null) {

            delegate.onPostExecute(configModel);

        } else {

            new ConfigTask(activity, new TaskDelegate<BaseResult<ConfigModel>>() {

                private VPProgress pro;

                @Override
                public void onPreExecute() {
                    // The progress dialog is shown only when an activity was passed in.
                    if (activity != null) {
                        pro = VPProgress.createDialog(activity);
                        pro.show();
                    }
                }

                @Override
                public void onPostExecute(BaseResult<ConfigModel> result) {
                    if (pro != null) {
                        pro.cancel();
                    }
                    // Only rs equal to 1 with a non-null result counts as success and gets cached;
                    // any other outcome reports null and leaves the cache empty, so the next call
                    // fetches again.
                    if (result != null && result.rs == 1 && result.result != null) {

                        VPApplication.this.setConfigModel(result.result);

                        delegate.onPostExecute(result.result);

                    } else {
                        delegate.onPostExecute(null);
                    }
                }
            }).execute();
        }
    }
}
