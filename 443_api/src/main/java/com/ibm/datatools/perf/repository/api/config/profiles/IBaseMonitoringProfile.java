package com.ibm.datatools.perf.repository.api.config.profiles;

import java.io.Serializable;
import java.util.List;

/**
 * The base interface for monitoring profile configuration
 * 
 */
public interface IBaseMonitoringProfile extends Serializable {
	/**
	 * Returns a list of sub profiles
	 * 
	 * @return a list of sub profiles
	 */
	public List<IBaseMonitoringProfile> getSubprofiles();

	/**
	 * Sets whether or not the profile and sub-profiles are active or not
	 * 
	 * @param value true/false
	 */
	public void setActive(final boolean value);

	/**
	 * Gets whether or not the profile and sub-profiles are active or not
	 * 
	 * @return whether the profile is active or not
	 */
	public boolean isActive();
}
