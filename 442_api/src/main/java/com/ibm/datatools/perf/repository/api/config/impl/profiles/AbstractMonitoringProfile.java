/*
 * Base for monitoring profiles that keeps an activation flag, a set of sub-profiles and the
 * feature configuration given at construction. Once sub-profiles exist, activation is composite:
 * setting it pushes the value down to every sub-profile, and reading it is true only when all of
 * them report active.
 */
package com.ibm.datatools.perf.repository.api.config.impl.profiles;

import com.ibm.datatools.perf.repository.api.config.IMonitoringFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.config.profiles.IBaseMonitoringProfile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public abstract class AbstractMonitoringProfile implements IBaseMonitoringProfile
{
	
	private final static String COPYRIGHT = new String("Licensed Materials - Property of IBM\n" + //$NON-NLS-1$
        	"5724-Y94\n" + //$NON-NLS-1$
        	" Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
        	"US Government Users Restricted Rights - Use, duplication or\n" + //$NON-NLS-1$
            "disclosure restricted by GSA ADP Schedule Contract with\n" + //$NON-NLS-1$
            "IBM Corp."); //$NON-NLS-1$
	
	protected boolean isActive = false;
	protected HashSet<IBaseMonitoringProfile> subProfiles = new HashSet<IBaseMonitoringProfile>();

	protected IMonitoringFeatureConfiguration fc = null;
	
	public AbstractMonitoringProfile(IMonitoringFeatureConfiguration fc)
	{
		this.fc = fc;
	}
	
	/**
	 * Returns a copy of the sub profiles as a list.
	 */
	public List<IBaseMonitoringProfile> getSubprofiles() 
	{		
		// A fresh list is built on each call, so adding or removing entries leaves the set
		// untouched; its order follows HashSet iteration.
		ArrayList<IBaseMonitoringProfile> list = new ArrayList<IBaseMonitoringProfile>();
		for (IBaseMonitoringProfile profile : subProfiles)
			list.add(profile);				
		return list;
	}

	public void setActive(boolean isActive) 
	{
		// With sub-profiles present, this profile's own flag is not written.
		if (subProfiles.size() != 0)
		{
			for (IBaseMonitoringProfile sp : subProfiles)
				sp.setActive(isActive);
		}
		else
			this.isActive = isActive;
	}
	
	public boolean isActive() 
	{
		if (subProfiles.size() != 0)
		{
			// The own flag is overwritten with true first, so with two sub-profiles where the
			// second is inactive the call returns false yet leaves the field true.
			isActive = true;
			for (IBaseMonitoringProfile sp : subProfiles)
				if(!sp.isActive())
					return false;
			return isActive;
		}
		else
			return isActive;
	}
}
