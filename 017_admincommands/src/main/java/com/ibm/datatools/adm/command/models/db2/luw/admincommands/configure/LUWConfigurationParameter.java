/*
 * Declares the EMF model object for one configuration parameter: its name, its
 * LUWConfigurationParameterType, a current and a deferred value each paired with a flags string,
 * and dirty, valid and immediate booleans.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import org.eclipse.emf.ecore.EObject;

public interface LUWConfigurationParameter extends EObject {
	
	String getName();

	void setName(String name);

	/**
	 * The type is one of the four literals DATABASE, INSTANCE, REGISTRY or MEMBER.
	 */
	LUWConfigurationParameterType getParameterType();

	void setParameterType(LUWConfigurationParameterType parameterType);

	String getValue_2();

	void setValue(String value);

	String getValue_flags();

	void setValue_flags(String value_flags);

	String getDeferred_value();

	void setDeferred_value(String deferred_value);

	String getDeferred_value_flags();

	void setDeferred_value_flags(String deferred_value_flags);
	
	boolean isDirty();

	void setDirty(boolean dirty);

	boolean isValid();

	void setValid(boolean valid);
	
	boolean isImmediate();

	void setImmediate(boolean isImmediate);

}
