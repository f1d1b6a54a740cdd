/*
 * Base for a foreground service that keeps one notification up to date, with work split between a
 * background HandlerThread and the main thread. Each start command shows the current notification
 * at once, then runs the subclass's onRunAsyncTask on the task thread. The subclass calls
 * finishTask when done, which rebuilds the notification on the main thread through another
 * startForeground. An hourly repeating alarm, set in onCreate and cancelled in onDestroy, restarts
 * the service so the cycle repeats.
 */
package com.live.wea.widget.channel.service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import java.util.Calendar;

public abstract class AbstractNotificationService extends Service {

    private static final int SCHEDULE_PENDING_INTENT_REQUEST_CODE = 0;
    private final int notificationId;
    private HandlerThread taskThread;
    private Handler taskHandler;
    private Handler mainHandler;
    /**
     * Kept as single instances so that onDestroy can remove exactly these callbacks from their
     * handlers.
     */
    private final Runnable updateNotificationRunnable;
    private final Runnable asyncTaskRunnable;

    public AbstractNotificationService(int notificationId) {
        this.notificationId = notificationId;
        this.updateNotificationRunnable = () -> startForeground(notificationId, onUpdateNotification());
        this.asyncTaskRunnable = this::onRunAsyncTask;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected abstract void onRunAsyncTask();

    protected abstract Notification onUpdateNotification();

    private PendingIntent getPendingIntent() {
        // Scheduling and cancelling use the same request code and intent, so stopSchedule matches
        // the alarm that startSchedule set. From Android O the alarm starts the service as a
        // foreground service, which onStartCommand meets by calling startForeground first.
        Intent intent = new Intent(getApplicationContext(), getClass());
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return PendingIntent.getService(this, SCHEDULE_PENDING_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        return PendingIntent.getForegroundService(this, SCHEDULE_PENDING_INTENT_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
    }

    private void startSchedule() {
         AlarmManager alarmManager= (AlarmManager) getSystemService(ALARM_SERVICE);
         Calendar calendar=Calendar.getInstance();
         int year=calendar.get(Calendar.YEAR);
         int month=calendar.get(Calendar.MONTH);
         int date=calendar.get(Calendar.DATE);
         int hour=calendar.get(Calendar.HOUR_OF_DAY);
         // clear() zeroes seconds and milliseconds, so the first trigger is the start of the
         // current hour: at 14:37:12 it is 14:00:00, already past, and then every hour after. RTC
         // alarms do not wake a sleeping device.
         calendar.clear();
         calendar.set(year,month,date,hour,0);
         alarmManager.setRepeating(AlarmManager.RTC,calendar.getTimeInMillis(), AlarmManager.INTERVAL_HOUR,getPendingIntent());
    }
    private void stopSchedule(){
         AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
         PendingIntent pendingIntent=getPendingIntent();
         alarmManager.cancel(pendingIntent);
    }

    protected final void finishTask() {
        //完成异步任务，请求更新界面
        mainHandler.post(updateNotificationRunnable);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        taskThread = new HandlerThread("Notification: " + this.notificationId);
        taskThread.start();
        taskHandler = new Handler(taskThread.getLooper());
        mainHandler = new Handler(Looper.getMainLooper());
        startSchedule();
    }

    @Override
    public void onDestroy() {
        stopSchedule();
        mainHandler.removeCallbacks(this.updateNotificationRunnable);
        taskHandler.removeCallbacks(this.asyncTaskRunnable);
        taskThread.quit();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The notification is shown before the task is queued, so the service is in the foreground
        // right away.
        startForeground(notificationId, onUpdateNotification());
        taskHandler.post(this.asyncTaskRunnable);
        return super.onStartCommand(intent, flags, startId);
    }
}
