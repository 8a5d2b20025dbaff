package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigurationParameterRange;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWConfigureInstanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWDatabaseParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configure.LUWRegistryParameter;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import java.util.Map;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy: {@link #doSwitch(EObject) doSwitch(object)} calls
 * {@link #caseXXX(Object) caseXXX} for each class of the model, from the class itself up its supertypes,
 * until one returns a non-null result.
 * @generated
 */
public class LUWConfigureCommandSwitch<T> extends Switch<T> {
	protected static LUWConfigureCommandPackage modelPackage;

	public LUWConfigureCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWConfigureCommandPackage.eINSTANCE;
		}
	}

	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		return ePackage == modelPackage;
	}

	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND: {
				LUWConfigureCommand luwConfigureCommand = (LUWConfigureCommand)theEObject;
				T result = caseLUWConfigureCommand(luwConfigureCommand);
				if (result == null) result = caseLUWGenericCommand(luwConfigureCommand);
				if (result == null) result = caseAdminCommand(luwConfigureCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURE_INSTANCE_COMMAND: {
				LUWConfigureInstanceCommand luwConfigureInstanceCommand = (LUWConfigureInstanceCommand)theEObject;
				T result = caseLUWConfigureInstanceCommand(luwConfigureInstanceCommand);
				if (result == null) result = caseLUWConfigureCommand(luwConfigureInstanceCommand);
				if (result == null) result = caseLUWGenericCommand(luwConfigureInstanceCommand);
				if (result == null) result = caseAdminCommand(luwConfigureInstanceCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURE_DATABASE_COMMAND: {
				LUWConfigureDatabaseCommand luwConfigureDatabaseCommand = (LUWConfigureDatabaseCommand)theEObject;
				T result = caseLUWConfigureDatabaseCommand(luwConfigureDatabaseCommand);
				if (result == null) result = caseLUWConfigureCommand(luwConfigureDatabaseCommand);
				if (result == null) result = caseLUWGenericCommand(luwConfigureDatabaseCommand);
				if (result == null) result = caseAdminCommand(luwConfigureDatabaseCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURE_COMMAND_ATTRIBUTES: {
				LUWConfigureCommandAttributes luwConfigureCommandAttributes = (LUWConfigureCommandAttributes)theEObject;
				T result = caseLUWConfigureCommandAttributes(luwConfigureCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwConfigureCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER: {
				LUWConfigurationParameter luwConfigurationParameter = (LUWConfigurationParameter)theEObject;
				T result = caseLUWConfigurationParameter(luwConfigurationParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_ATTRIBUTES: {
				LUWConfigurationParameterAttributes luwConfigurationParameterAttributes = (LUWConfigurationParameterAttributes)theEObject;
				T result = caseLUWConfigurationParameterAttributes(luwConfigurationParameterAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_RANGE: {
				LUWConfigurationParameterRange luwConfigurationParameterRange = (LUWConfigurationParameterRange)theEObject;
				T result = caseLUWConfigurationParameterRange(luwConfigurationParameterRange);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_DATABASE_PARAMETER: {
				LUWDatabaseParameter luwDatabaseParameter = (LUWDatabaseParameter)theEObject;
				T result = caseLUWDatabaseParameter(luwDatabaseParameter);
				if (result == null) result = caseLUWConfigurationParameter(luwDatabaseParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_LIST: {
				@SuppressWarnings("unchecked") Map.Entry<String, EList<LUWConfigurationParameter>> luwConfigureParameterList = (Map.Entry<String, EList<LUWConfigurationParameter>>)theEObject;
				T result = caseLUWConfigureParameterList(luwConfigureParameterList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURATION_PARAMETER_ATTRIBUTES_LIST: {
				@SuppressWarnings("unchecked") Map.Entry<String, LUWConfigurationParameterAttributes> luwConfigurationParameterAttributesList = (Map.Entry<String, LUWConfigurationParameterAttributes>)theEObject;
				T result = caseLUWConfigurationParameterAttributesList(luwConfigurationParameterAttributesList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_CONFIGURE_PARAMETER_CATEGORY_ATTRIBUTES_LIST: {
				@SuppressWarnings("unchecked") Map.Entry<String, EList<String>> luwConfigureParameterCategoryAttributesList = (Map.Entry<String, EList<String>>)theEObject;
				T result = caseLUWConfigureParameterCategoryAttributesList(luwConfigureParameterCategoryAttributesList);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case LUWConfigureCommandPackage.LUW_REGISTRY_PARAMETER: {
				LUWRegistryParameter luwRegistryParameter = (LUWRegistryParameter)theEObject;
				T result = caseLUWRegistryParameter(luwRegistryParameter);
				if (result == null) result = caseLUWConfigurationParameter(luwRegistryParameter);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	public T caseLUWConfigureCommand(LUWConfigureCommand object) {
		return null;
	}

	public T caseLUWConfigureInstanceCommand(LUWConfigureInstanceCommand object) {
		return null;
	}

	public T caseLUWConfigureDatabaseCommand(LUWConfigureDatabaseCommand object) {
		return null;
	}

	public T caseLUWConfigureCommandAttributes(LUWConfigureCommandAttributes object) {
		return null;
	}

	public T caseLUWConfigurationParameter(LUWConfigurationParameter object) {
		return null;
	}

	public T caseLUWConfigurationParameterAttributes(LUWConfigurationParameterAttributes object) {
		return null;
	}

	public T caseLUWConfigurationParameterRange(LUWConfigurationParameterRange object) {
		return null;
	}

	public T caseLUWDatabaseParameter(LUWDatabaseParameter object) {
		return null;
	}

	public T caseLUWConfigureParameterList(Map.Entry<String, EList<LUWConfigurationParameter>> object) {
		return null;
	}

	public T caseLUWConfigurationParameterAttributesList(Map.Entry<String, LUWConfigurationParameterAttributes> object) {
		return null;
	}

	public T caseLUWConfigureParameterCategoryAttributesList(Map.Entry<String, EList<String>> object) {
		return null;
	}

	public T caseLUWRegistryParameter(LUWRegistryParameter object) {
		return null;
	}

	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWConfigureCommandSwitch
