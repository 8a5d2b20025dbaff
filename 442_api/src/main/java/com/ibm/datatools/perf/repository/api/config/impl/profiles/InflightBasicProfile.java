package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.impl.RSFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IInflightBasicProfile;

import java.io.Serializable;

/**
 * Profile for the basic inflight data collection.
 * <p>
 * The profile itself does not have any configurable parameters, besides activation level.
 * 
 */
public class InflightBasicProfile extends AbstractMonitoringProfile implements IInflightBasicProfile, Serializable 
{
	/**
	 * Changing this value makes previously serialized instances of this class fail to deserialize.
	 */
	private static final long serialVersionUID = -7282824121629319441L;
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
	    	"5724-Y94\n" + //$NON-NLS-1$
	    	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
	    	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
	        "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
	        "IBM Corp."); //$NON-NLS-1$
	
	/**
	 * The default value for whether this profile is active.
	 */
	private static final boolean DEFAULT_PROFILE_ACTIVATION = true;
	/**
	 * Create the profile, which by default is active.
	 */
	public InflightBasicProfile(RSFeatureConfiguration fc)
	{
		// Activation is the only setting, so the profile starts active, while the other profiles
		// here start inactive. With no sub-profiles this sets the inherited field directly.
		super(fc);
		//The inflight profile is on, since it doesn't have any other configuration, except to turn it on/off
		setActive(DEFAULT_PROFILE_ACTIVATION);
	}	
	
}
