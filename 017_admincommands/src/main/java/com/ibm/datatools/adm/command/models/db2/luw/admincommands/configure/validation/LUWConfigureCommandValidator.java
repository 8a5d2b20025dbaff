/*
 * Declares checks for a configure command whose parameter list and registry variable list are each
 * given as a map from a String key to a list of configuration parameters.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.validation;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;

/**
 * A validator interface for {@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand}.
 */
public interface LUWConfigureCommandValidator {
	boolean validate();

	boolean validateParameterListByPartitions(EMap<String, EList<LUWConfigurationParameter>> value);
	boolean validateRegistryVariablesListByPartitions(EMap<String, EList<LUWConfigurationParameter>> value);
}
