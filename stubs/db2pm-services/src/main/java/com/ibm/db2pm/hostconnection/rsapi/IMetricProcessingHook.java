// Stand-in for com.ibm.db2pm.hostconnection.rsapi.IMetricProcessingHook of the product maker's performance monitor
// libraries: the marker of the processing a metric definition may carry (its kinds are the callers' sub-interfaces).
package com.ibm.db2pm.hostconnection.rsapi;

public interface IMetricProcessingHook {
}
