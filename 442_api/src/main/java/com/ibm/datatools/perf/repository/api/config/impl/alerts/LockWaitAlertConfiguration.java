/*
 * Alert configuration for lock waits: a wait-time threshold with a lower bound, plus the inherited
 * active flag. equals compares the flag and the wait time. hashCode uses only the wait time, so
 * objects equal under equals always hash alike.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.ILockWaitAlertConfiguration;

import java.io.Serializable;

public class LockWaitAlertConfiguration extends AlertConfiguration implements ILockWaitAlertConfiguration,
        Serializable
{
	private static final long serialVersionUID = -6113491358284302431L;
	private static final String COPYRIGHT = new String("Licensed Materials - Property of Example Corp.\n" +
    "5724-Y94\n" +
    " Copyright Example Corp. 2011 All Rights Reserved.\n" +
    "US Government Users Restricted Rights - Use, duplication or\n" +
    "disclosure restricted by GSA ADP Schedule Contract with\n" +
    "Example Corp.");
    
    /**
     * The default is 5*1000*1000 = 5,000,000, far above the minimum of 1000 that the setter
     * enforces.
     */
    private int lockWaitTime = 5*1000*1000;
    
    public int getLockWaitTime()
    {
        return lockWaitTime;
    }
    
    public void setLockWaitTime(int lockWaitTime)
    {
        // Values below 1000 are rejected. For example, 999 throws IllegalArgumentException and
        // leaves the old value in place, while 1000 itself is accepted.
        if (lockWaitTime < 1000) {
            throw new IllegalArgumentException("lockWaitTime cannot be lower than 1000" +
            		" while requested value is="+lockWaitTime);
        }
        this.lockWaitTime = lockWaitTime;
    }
    
    @Override
    public boolean equals(Object obj)
    {
        if (! (obj instanceof LockWaitAlertConfiguration))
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
                LockWaitAlertConfiguration other = (LockWaitAlertConfiguration) obj;
                if (    this.isActive == other.isActive 
                    && this.lockWaitTime == other.lockWaitTime)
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
        // An Integer's hash code is its int value, so a wait time of 5000 hashes to 5000.
        return ((Integer) lockWaitTime).hashCode();
    }

}
