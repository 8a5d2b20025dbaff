/*
 * Alert configuration for deadlocks that adds one flag choosing the legacy event monitor to the
 * inherited active flag. Two instances are equal when both flags match. hashCode depends only on
 * the class, so equal instances always share a hash code.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.IDeadlockAlertConfiguration;

import java.io.Serializable;

public class DeadlockAlertConfiguration extends AlertConfiguration implements
		IDeadlockAlertConfiguration, Serializable {
	private static final long serialVersionUID = 8932997758151706757L;
	private static final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp.\n" +
    "5724-Y94\n" +
    " Copyright Example Corp. 2011 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.");
    
	// defaults
    /** The default value for whether to use the legacy evmon. */
    public static final boolean DEFAULT_USE_LEGACY_EVMON = false;

	/**
	 * Starts from DEFAULT_USE_LEGACY_EVMON, so a new configuration uses the legacy monitor only
	 * after setUseLegacyEventMonitor(true).
	 */
	private boolean useLegacyEvmon = DEFAULT_USE_LEGACY_EVMON;
	
	public void setUseLegacyEventMonitor(boolean useLegacyEvmon) {
		this.useLegacyEvmon = useLegacyEvmon;
	}
	public boolean getUseLegacyEventMonitor() {
		return useLegacyEvmon;
	}


	@Override
	public boolean equals(Object obj)
    {
        // instanceof is false for null, so equals(null) returns false at once; subclass instances
        // pass this test too.
        if (! (obj instanceof DeadlockAlertConfiguration))
        {
            return false;
        }
        else
        {
            if (obj == this)
            {
                return true;
            }
            else
            {
            	DeadlockAlertConfiguration other = (DeadlockAlertConfiguration) obj;
            	
            	 if (    this.useLegacyEvmon == other.useLegacyEvmon 
            			 && this.isActive == other.isActive)
                 {
                     return true;
                 }
                 else
                 {
                     return false;
                 }
            }
        }
    }
    
    @Override
    public int hashCode()
    {
        // All instances return the same value whatever their flags, so hash-based collections put
        // them in one bucket and leave the decision to equals.
        return this.getClass().hashCode();
    }
}
