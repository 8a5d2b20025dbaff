/*
 * Dispatches an EObject to a type-specific case method, trying the most specific type first and
 * then its supertypes. doSwitch climbs from a foreign class through first supertypes until it
 * reaches a class of this package, then switches on that class's classifier ID. Every case method
 * returns null, so a subclass overrides only the ones it needs. A null result passes control to
 * the next more general case, ending at defaultCase.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUW105ManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managedb2pureclusterconfiguration.LUWManageDB2PureClusterConfigurationCommandPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class LUWManageDB2PureClusterConfigurationCommandSwitch<T> {
	/**
	 * Shared by all instances and set lazily from the package singleton on first construction.
	 */
	protected static LUWManageDB2PureClusterConfigurationCommandPackage modelPackage;
	public LUWManageDB2PureClusterConfigurationCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWManageDB2PureClusterConfigurationCommandPackage.eINSTANCE;
		}
	}
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}
	/**
	 * A class from this package dispatches on its classifier ID. A class from elsewhere is retried
	 * with its first supertype, climbing until a class of this package is reached or a class with
	 * no supertypes leads to defaultCase. For example, a foreign class whose first supertype is
	 * LUW105ManageDB2PureClusterConfigurationCommand reaches ID 3 after one step.
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			// Supertypes after the first are never visited. A foreign class that lists one of this
			// package's types second therefore gets defaultCase unless its first chain also leads
			// here.
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			// Each of IDs 0 to 3 tries the exact type first, then its supertypes from most to
			// least specific. The first non-null result wins, and defaultCase runs only when all
			// of them give null.
			case 0: {
				LUWManageDB2PureClusterConfigurationCommand luwManageDB2PureClusterConfigurationCommand = (LUWManageDB2PureClusterConfigurationCommand)theEObject;
				T result = caseLUWManageDB2PureClusterConfigurationCommand(luwManageDB2PureClusterConfigurationCommand);
				if (result == null) result = caseLUWGenericCommand(luwManageDB2PureClusterConfigurationCommand);
				if (result == null) result = caseAdminCommand(luwManageDB2PureClusterConfigurationCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				LUWManageDB2PureClusterConfigurationCommandAttributes luwManageDB2PureClusterConfigurationCommandAttributes = (LUWManageDB2PureClusterConfigurationCommandAttributes)theEObject;
				T result = caseLUWManageDB2PureClusterConfigurationCommandAttributes(luwManageDB2PureClusterConfigurationCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwManageDB2PureClusterConfigurationCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				LUW105ManageDB2PureClusterConfigurationCommandAttributes luw105ManageDB2PureClusterConfigurationCommandAttributes = (LUW105ManageDB2PureClusterConfigurationCommandAttributes)theEObject;
				T result = caseLUW105ManageDB2PureClusterConfigurationCommandAttributes(luw105ManageDB2PureClusterConfigurationCommandAttributes);
				if (result == null) result = caseLUWManageDB2PureClusterConfigurationCommandAttributes(luw105ManageDB2PureClusterConfigurationCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luw105ManageDB2PureClusterConfigurationCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Suppose a subclass overrides only caseLUWGenericCommand to return X. For an LUW105
			// command, the LUW105 case and the base command case give null, and X is returned
			// without calling caseAdminCommand.
			case 3: {
				LUW105ManageDB2PureClusterConfigurationCommand luw105ManageDB2PureClusterConfigurationCommand = (LUW105ManageDB2PureClusterConfigurationCommand)theEObject;
				T result = caseLUW105ManageDB2PureClusterConfigurationCommand(luw105ManageDB2PureClusterConfigurationCommand);
				if (result == null) result = caseLUWManageDB2PureClusterConfigurationCommand(luw105ManageDB2PureClusterConfigurationCommand);
				if (result == null) result = caseLUWGenericCommand(luw105ManageDB2PureClusterConfigurationCommand);
				if (result == null) result = caseAdminCommand(luw105ManageDB2PureClusterConfigurationCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			// Any other ID goes straight to defaultCase.
			default: return defaultCase(theEObject);
		}
	}
	/**
	 * Each case method returns null so that dispatch continues to the next case.
	 */
	public T caseLUWManageDB2PureClusterConfigurationCommand(LUWManageDB2PureClusterConfigurationCommand object) {
		return null;
	}
	public T caseLUWManageDB2PureClusterConfigurationCommandAttributes(LUWManageDB2PureClusterConfigurationCommandAttributes object) {
		return null;
	}
	public T caseLUW105ManageDB2PureClusterConfigurationCommandAttributes(LUW105ManageDB2PureClusterConfigurationCommandAttributes object) {
		return null;
	}
	public T caseLUW105ManageDB2PureClusterConfigurationCommand(LUW105ManageDB2PureClusterConfigurationCommand object) {
		return null;
	}
	public T caseAdminCommand(AdminCommand object) {
		return null;
	}
	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}
	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}
	/**
	 * Reached when no case answers. Its null result becomes the result of doSwitch.
	 */
	public T defaultCase(EObject object) {
		return null;
	}
}
