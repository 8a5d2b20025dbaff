/*
 * Holds values an HADR setup keeps beyond the command's own inputs. These are the database logging
 * type, an infinite-logging flag, the HADR database role, connection profiles for primary and
 * standby, index build and recovery flags, and the primary instance's bit size.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;

public interface LUWSetupHADRCommandAttributes extends AdminCommandAttributes {
	public abstract LUWDatabaseLoggingType getDatabaseLoggingType();

	public abstract void setDatabaseLoggingType(LUWDatabaseLoggingType newValue);

	public abstract boolean isInfiniteLogging();

	public abstract void setInfiniteLogging(boolean newValue);

	public abstract LUWHADRDatabaseRole getDatabaseRole();

	public abstract void setDatabaseRole(LUWHADRDatabaseRole newValue);

	/**
	 * Profiles are typed as Object, so callers must cast them to whatever profile class they
	 * stored.
	 */
	public abstract Object getPrimaryConnectionProfile();

	public abstract void setPrimaryConnectionProfile(Object newValue);

	public abstract Object getStandbyConnectionProfile();

	public abstract void setStandbyConnectionProfile(Object newValue);

	/**
	 * These flags are separate properties from the command's isLogIndexBuild and isIndexRec.
	 */
	public abstract boolean isCurrentLogIndexBuild();

	public abstract void setCurrentLogIndexBuild(boolean newValue);

	public abstract boolean isCurrentIndexRec();

	public abstract void setCurrentIndexRec(boolean newValue);

	public abstract LUWSetupHADRInstanceBitSize getPrimaryInstanceBitSize();

	public abstract void setPrimaryInstanceBitSize(LUWSetupHADRInstanceBitSize newValue);

}
