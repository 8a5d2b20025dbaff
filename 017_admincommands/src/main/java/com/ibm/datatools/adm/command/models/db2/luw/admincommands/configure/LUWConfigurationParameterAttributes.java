/*
 * Declares the EMF model object holding descriptive metadata for one configuration parameter:
 * category, default value and its flags, units, description, datatype and its size, read-only
 * state, automatic and immediate support, a user-set deferred value, and an
 * LUWConfigurationParameterRange for the allowed values.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import org.eclipse.emf.ecore.EObject;

public interface LUWConfigurationParameterAttributes extends EObject {

	String getName();

	void setName(String name);

	String getCategory();

	void setCategory(String category);

	String getDefaultValue();

	void setDefaultValue(String defaultValue);

	boolean isSupportsAutomatic();

	void setSupportsAutomatic(boolean supportsAutomatic);

	String getUnits();

	void setUnits(String units);

	boolean isRead_only();

	void setRead_only(boolean read_only);

	String getDescription();

	void setDescription(String description);

	/**
	 * The range object holds lower and upper limit strings, a restricted-type flag and a list of
	 * restricted values.
	 */
	LUWConfigurationParameterRange getRange();

	void setRange(LUWConfigurationParameterRange range);

	String getDatatype();

	void setDatatype(String datatype);

	boolean isSupportsImmediate();

	void setSupportsImmediate(boolean supportsImmediate);

	boolean isDefaultImmediate();

	void setDefaultImmediate(boolean defaultImmediate);
	
	String getDefaultValueFlags();
	
	void setDefaultValueFlags(String defaultValueFlags);
	
	int getDatatypeSize();
	
	void setDatatypeSize(int datatypeSize);
	
	String getUserSetDeferredValue();

	void setUserSetDeferredValue(String userSetDeferredValue);
	
}
