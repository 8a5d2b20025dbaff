package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRCommandPackage
 * @generated
 */
public class LUWManageHADRCommandSwitch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected static LUWManageHADRCommandPackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public LUWManageHADRCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWManageHADRCommandPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				LUWManageHADRCommand luwManageHADRCommand = (LUWManageHADRCommand)theEObject;
				T result = caseLUWManageHADRCommand(luwManageHADRCommand);
				if (result == null) result = caseLUWGenericCommand(luwManageHADRCommand);
				if (result == null) result = caseAdminCommand(luwManageHADRCommand);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 1: {
				LUWManageHADRCommandAttributes luwManageHADRCommandAttributes = (LUWManageHADRCommandAttributes)theEObject;
				T result = caseLUWManageHADRCommandAttributes(luwManageHADRCommandAttributes);
				if (result == null) result = caseAdminCommandAttributes(luwManageHADRCommandAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 2: {
				LUWManageHADRCommandDatabaseAttributes luwManageHADRCommandDatabaseAttributes = (LUWManageHADRCommandDatabaseAttributes)theEObject;
				T result = caseLUWManageHADRCommandDatabaseAttributes(luwManageHADRCommandDatabaseAttributes);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 3: {
				LUWManageHADRDatabase luwManageHADRDatabase = (LUWManageHADRDatabase)theEObject;
				T result = caseLUWManageHADRDatabase(luwManageHADRDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 4: {
				LUWManageHADRPrimaryDatabase luwManageHADRPrimaryDatabase = (LUWManageHADRPrimaryDatabase)theEObject;
				T result = caseLUWManageHADRPrimaryDatabase(luwManageHADRPrimaryDatabase);
				if (result == null) result = caseLUWManageHADRDatabase(luwManageHADRPrimaryDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			case 5: {
				LUWManageHADRStandbyDatabase luwManageHADRStandbyDatabase = (LUWManageHADRStandbyDatabase)theEObject;
				T result = caseLUWManageHADRStandbyDatabase(luwManageHADRStandbyDatabase);
				if (result == null) result = caseLUWManageHADRDatabase(luwManageHADRStandbyDatabase);
				if (result == null) result = defaultCase(theEObject);
				return result;
			}
			default: return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRCommand(LUWManageHADRCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Command Attributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRCommandAttributes(LUWManageHADRCommandAttributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Command Database Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Command Database Attributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRCommandDatabaseAttributes(LUWManageHADRCommandDatabaseAttributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Database</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Database</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRDatabase(LUWManageHADRDatabase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Primary Database</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Primary Database</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRPrimaryDatabase(LUWManageHADRPrimaryDatabase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Manage HADR Standby Database</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Manage HADR Standby Database</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWManageHADRStandbyDatabase(LUWManageHADRStandbyDatabase object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Admin Command</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Admin Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @param object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

}
