package com.ibm.datatools.perf.repository.api.config.profiles;

/**
 * Basic profile configuration for the Inflight Monitor feature. This is 
 * effectively a container profile for the profiles that define basic level
 * of collection for special events (deadlock, lock waits, etc).
 * 
 */
public interface IInflightBasicProfile extends IBaseMonitoringProfile {
}
