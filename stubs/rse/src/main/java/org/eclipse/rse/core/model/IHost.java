// Stand-in for org.eclipse.rse.core.model.IHost of the remote system explorer (no registry serves it).
package org.eclipse.rse.core.model;

import org.eclipse.rse.core.IRSESystemType;

/** A system whose files are reached: its name, host name, kind and default user. */
public interface IHost {

	String getName();

	String getHostName();

	IRSESystemType getSystemType();

	String getDefaultUserId();

	ISystemProfile getSystemProfile();
}
