/*
 * Declares the contract shared by the instance and database configure commands. It holds two maps
 * from a String key to lists of LUWConfigurationParameter, one for parameters and one for registry
 * variables, plus a target partition type and a partition number.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

public interface LUWConfigureCommand extends LUWGenericCommand {

	/**
	 * Neither map has a setter, so entries are added through the returned EMap.
	 */
	EMap<String, EList<LUWConfigurationParameter>> getParameters();

	EMap<String, EList<LUWConfigurationParameter>> getRegistryVariables();

	LUWConfigureTargetPartitionType getTargetPartitionType();
	
	void setTargetPartitionType(LUWConfigureTargetPartitionType targetPartitionType);

	String getTargetParitionNumber();

	void setTargetParitionNumber(String targetParitionNumber);

}
