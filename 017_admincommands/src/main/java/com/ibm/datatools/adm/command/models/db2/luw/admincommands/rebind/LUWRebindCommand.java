package com.ibm.datatools.adm.command.models.db2.luw.admincommands.rebind;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

/**
 * Model for LUW <b>REBIND</b> command.
 */
public interface LUWRebindCommand extends LUWGenericCommand {

	
	/**
	 * Gets resolve type.
	 * 
	 * @return resolve type
	 */
	LUWResolveType getResolveType();
	
	/**
	 * Sets resolve type.
	 * 
	 * @param resolve resolve type
	 */
	void setResolveType(LUWResolveType resolve);

	/**
	 * Gets reopt type.
	 * 
	 * @return reopt type
	 */
	LUWReoptType getReoptType();
	
	/**
	 * Sets reopt type.
	 * 
	 * @param reopt reopt type
	 */
	void setReoptType(LUWReoptType reopt);
	
}
