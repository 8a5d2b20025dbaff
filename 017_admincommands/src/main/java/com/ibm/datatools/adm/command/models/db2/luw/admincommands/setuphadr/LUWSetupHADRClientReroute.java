/*
 * Holds client reroute settings for an HADR setup as an EMF object. A flag turns reroute on, and
 * alternate host names and ports are kept for both the primary and the standby.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import org.eclipse.emf.ecore.EObject;

public interface LUWSetupHADRClientReroute extends EObject {

	public abstract boolean isClientReroute();

	public abstract void setClientReroute(boolean newValue);

	public abstract String getAlternatePrimaryHostName();

	public abstract void setAlternatePrimaryHostName(String newValue);

	/**
	 * Ports are plain ints, and this interface sets no range on them.
	 */
	public abstract int getAlternatePrimaryPortNumber();

	public abstract void setAlternatePrimaryPortNumber(int newValue);

	public abstract String getAlternateStandbyHostName();

	public abstract void setAlternateStandbyHostName(String newValue);

	public abstract int getAlternateStandbyPortNumber();

	public abstract void setAlternateStandbyPortNumber(int newValue);

}
