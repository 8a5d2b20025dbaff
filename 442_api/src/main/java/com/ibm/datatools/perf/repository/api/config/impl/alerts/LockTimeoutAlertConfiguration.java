/*
 * Alert configuration for lock timeouts whose equality depends on the inherited isActive flag
 * alone.
 */
package com.ibm.datatools.perf.repository.api.config.impl.alerts;

import com.ibm.datatools.perf.repository.api.config.alerts.ILockTimeoutAlertConfiguration;

import java.io.Serializable;

/**
 * Whether lock timeout events of the monitored database raise alerts.
 */
public class LockTimeoutAlertConfiguration extends AlertConfiguration implements ILockTimeoutAlertConfiguration,
        Serializable
{
	private static final long serialVersionUID = 1L;

    @Override
    public boolean equals(Object obj)
    {
        // instanceof accepts subclasses and rejects null; no field other than isActive is
        // compared.
        return obj instanceof LockTimeoutAlertConfiguration && ((LockTimeoutAlertConfiguration) obj).isActive == this.isActive;
    }

    @Override
    public int hashCode()
    {
        // Boolean.hashCode gives one fixed value per flag, so equal objects always hash alike.
        return Boolean.valueOf(isActive).hashCode();
    }
}
