package com.ibm.datatools.adm.expertassistant.model.util;

/**
 * The base of a database version's command model helper factory: a new helper for each command ID
 * it knows, null for the others.
 */
public abstract class AbstractCommandModelHelperFactory implements ICommandModelHelperFactory {

	public abstract ICommandModelHelper createCommandModelHelper(String commandID);
}
