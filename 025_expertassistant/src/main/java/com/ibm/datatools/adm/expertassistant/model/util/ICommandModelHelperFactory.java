package com.ibm.datatools.adm.expertassistant.model.util;

/**
 * Makes the command model helpers of one database vendor and version, by command ID; declared in
 * the commandModelHelperFactory extension point.
 */
public interface ICommandModelHelperFactory {

	ICommandModelHelper createCommandModelHelper(String commandID);
}
