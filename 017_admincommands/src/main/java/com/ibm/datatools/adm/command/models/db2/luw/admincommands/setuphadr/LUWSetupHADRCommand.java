/*
 * Describes the inputs of an HADR setup command as an EMF model object that extends the generic
 * command. It covers primary and standby hosts, instances and HADR services, logging and index
 * options, synchronization mode, timeout and peer wait limit, how the standby is copied, and
 * optional client reroute settings. Callers read and write each value through paired getters and
 * setters.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;

import org.eclipse.emf.common.util.EList;

public interface LUWSetupHADRCommand extends LUWGenericCommand {
	public abstract String getPrimaryDatabaseName();

	public abstract void setPrimaryDatabaseName(String newValue);

	public abstract String getPrimaryHostName();

	public abstract void setPrimaryHostName(String newValue);

	public abstract String getPrimaryInstanceName();

	public abstract void setPrimaryInstanceName(String newValue);

	public abstract boolean isLogIndexBuild();

	public abstract void setLogIndexBuild(boolean newValue);

	public abstract boolean isIndexRec();

	public abstract void setIndexRec(boolean newValue);

	public abstract LUWHADRSynchronizationMode getSynchronizationMode();

	public abstract void setSynchronizationMode(LUWHADRSynchronizationMode newValue);

	public abstract long getTimeOut();

	public abstract void setTimeOut(long newValue);

	public abstract boolean isStartHADR();

	public abstract void setStartHADR(boolean newValue);

	/**
	 * The flag says whether a peer wait limit applies. The limit itself is kept apart in
	 * getPeerWaitLimitValue.
	 */
	public abstract boolean isPeerWaitLimit();

	public abstract void setPeerWaitLimit(boolean newValue);

	public abstract long getPeerWaitLimitValue();

	public abstract void setPeerWaitLimitValue(long newValue);

	public abstract LUWLoadCopyOptions getCopyOptions();

	public abstract void setCopyOptions(LUWLoadCopyOptions newValue);

	/**
	 * This list has no setter, so callers change the copy objects through the returned EList.
	 */
	public abstract EList<LUWSetupHADRCopyObject> getCopyObjects();

	public abstract boolean isOverwriteCopyObject();

	public abstract void setOverwriteCopyObject(boolean newValue);

	public abstract boolean isCreateNewStandbyDatabase();

	public abstract void setCreateNewStandbyDatabase(boolean newValue);

	public abstract String getPrimaryHADRService();

	public abstract void setPrimaryHADRService(String newValue);

	public abstract String getStandbyHostName();

	public abstract void setStandbyHostName(String newValue);

	public abstract String getStandbyInstanceName();

	public abstract void setStandbyInstanceName(String newValue);

	public abstract String getStandbyHADRService();

	public abstract void setStandbyHADRService(String newValue);

	/**
	 * Reroute settings live in a separate LUWSetupHADRClientReroute object that holds the flag and
	 * the alternate addresses.
	 */
	public abstract LUWSetupHADRClientReroute getClientRerouteOptions();

	public abstract void setClientRerouteOptions(LUWSetupHADRClientReroute newValue);

}
