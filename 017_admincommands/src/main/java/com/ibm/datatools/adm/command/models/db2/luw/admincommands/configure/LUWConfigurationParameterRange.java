/*
 * Declares the EMF model object for a parameter's allowed values: string lower and upper limits, a
 * restricted-type flag and a list of restricted values.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LUWConfigurationParameterRange extends EObject {

	boolean isRestricted_type();

	void setRestricted_type(boolean restricted_type);

	String getLower_limit();

	void setLower_limit(String lower_limit);

	String getUpper_limit();

	void setUpper_limit(String upper_limit);

	/**
	 * There is no setter, so callers change the returned list directly.
	 */
	EList<String> getRestricted_values();

}
