/*
 * Callback interface for four lifecycle events of a MonitoredActivity: created, started, stopped
 * and destroyed.
 */
package com.example.ydsport.utils;

public interface LifeCycleListener {

    public void onActivityCreated(MonitoredActivity activity);
    public void onActivityStarted(MonitoredActivity activity);
    public void onActivityStopped(MonitoredActivity activity);
    public void onActivityDestroyed(MonitoredActivity activity);

}
