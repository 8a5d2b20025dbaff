package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <p>
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model, starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * </p>
 *
 * @generated
 */
public class LUWManageMultipleHADRCommandSwitch<T> {

	/**
	 * <p>
	 * The cached model package
	 * </p>
	 *
	 * @generated
	 */
	protected static LUWManageMultipleHADRCommandPackage modelPackage;

	/**
	 * <p>
	 * Creates an instance of the switch.
	 * </p>
	 *
	 * @generated
	 */
	public LUWManageMultipleHADRCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWManageMultipleHADRCommandPackage.eINSTANCE;
		}//if() {
	}//public LUWManageMultipleHADRCommandSwitch() {

	/**
	 * <p>
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * </p>
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}//public T doSwitch(EObject theEObject) {

	/**
	 * <p>
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * </p>
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		}//if(theEClass.eContainer() == modelPackage) {
		else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return
				eSuperTypes.isEmpty() ?
					defaultCase(theEObject) :
					doSwitch(eSuperTypes.get(0), theEObject);
		}//else
	}//protected T doSwitch(EClass theEClass, EObject theEObject) {

	/**
	 * <p>
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * </p>
	 *
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case 0: {
				LUWManageMultipleHADRCommand luwManageMultipleHADRCommand = (LUWManageMultipleHADRCommand)theEObject;
				T result = caseLUWManageMultipleHADRCommand(luwManageMultipleHADRCommand);
				if (result == null) {
					result = caseLUWGenericCommand(luwManageMultipleHADRCommand);
				}//if (result == null) {
				if (result == null) {
					result = caseAdminCommand(luwManageMultipleHADRCommand);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 0: {
			case 1: {
				LUWManageMultipleHADRPrimaryDatabase luwManageMultipleHADRPrimaryDatabase = (LUWManageMultipleHADRPrimaryDatabase)theEObject;
				T result = caseLUWManageMultipleHADRPrimaryDatabase(luwManageMultipleHADRPrimaryDatabase);
				if (result == null) {
					result = caseLUWManageHADRPrimaryDatabase(luwManageMultipleHADRPrimaryDatabase);
				}//if (result == null) {
				if (result == null) {
					result = caseLUWManageHADRDatabase(luwManageMultipleHADRPrimaryDatabase);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 1: {
			case 2: {
				LUWManageMultipleHADRStandbyDatabase luwManageMultipleHADRStandbyDatabase = (LUWManageMultipleHADRStandbyDatabase)theEObject;
				T result = caseLUWManageMultipleHADRStandbyDatabase(luwManageMultipleHADRStandbyDatabase);
				if (result == null) {
					result = caseLUWManageHADRStandbyDatabase(luwManageMultipleHADRStandbyDatabase);
				}//if (result == null) {
				if (result == null) {
					result = caseLUWManageHADRDatabase(luwManageMultipleHADRStandbyDatabase);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 2: {
			case 3: {
				LUWManageMultipleHADRCommandDatabaseAttributes luwManageMultipleHADRCommandDatabaseAttributes = (LUWManageMultipleHADRCommandDatabaseAttributes)theEObject;
				T result = caseLUWManageMultipleHADRCommandDatabaseAttributes(luwManageMultipleHADRCommandDatabaseAttributes);
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 3: {
			case 4: {
				LUWManageMultipleHADRCommandAttributes luwManageMultipleHADRCommandAttributes = (LUWManageMultipleHADRCommandAttributes)theEObject;
				T result = caseLUWManageMultipleHADRCommandAttributes(luwManageMultipleHADRCommandAttributes);
				if (result == null) {
					result = caseAdminCommandAttributes(luwManageMultipleHADRCommandAttributes);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 4: {
			case 5: {
				LUWManageMultipleHADRCommandPrimaryDatabaseAttributes luwManageMultipleHADRCommandPrimaryDatabaseAttributes = (LUWManageMultipleHADRCommandPrimaryDatabaseAttributes)theEObject;
				T result = caseLUWManageMultipleHADRCommandPrimaryDatabaseAttributes(luwManageMultipleHADRCommandPrimaryDatabaseAttributes);
				if (result == null) {
					result = caseLUWManageMultipleHADRCommandDatabaseAttributes(luwManageMultipleHADRCommandPrimaryDatabaseAttributes);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 5: {
			case 6: {
				LUWManageMultipleHADRCommandStandbyDatabaseAttributes luwManageMultipleHADRCommandStandbyDatabaseAttributes = (LUWManageMultipleHADRCommandStandbyDatabaseAttributes)theEObject;
				T result = caseLUWManageMultipleHADRCommandStandbyDatabaseAttributes(luwManageMultipleHADRCommandStandbyDatabaseAttributes);
				if (result == null) {
					result = caseLUWManageMultipleHADRCommandDatabaseAttributes(luwManageMultipleHADRCommandStandbyDatabaseAttributes);
				}//if (result == null) {
				if (result == null) {
					result = defaultCase(theEObject);
				}//if (result == null) {
				return result;
			}//case 6: {
			default:
				return defaultCase(theEObject);
		}//switch (classifierID) {
	}//protected T doSwitch(int classifierID, EObject theEObject) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand <em>Command</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand
	 * @generated
	 */
	public T caseLUWManageMultipleHADRCommand(LUWManageMultipleHADRCommand object) {
		return null;
	}//public T caseLUWManageMultipleHADRCommand(LUWManageMultipleHADRCommand object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase <em>Primary Database</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Primary Database</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase
	 * @generated
	 */
	public T caseLUWManageMultipleHADRPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase object) {
		return null;
	}//public T caseLUWManageMultipleHADRPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase <em>Standby Database</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Standby Database</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase
	 * @generated
	 */
	public T caseLUWManageMultipleHADRStandbyDatabase(LUWManageMultipleHADRStandbyDatabase object) {
		return null;
	}//public T caseLUWManageMultipleHADRStandbyDatabase(LUWManageMultipleHADRStandbyDatabase object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes <em>Command Database Attributes</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command Database Attributes</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes
	 * @generated
	 */
	public T caseLUWManageMultipleHADRCommandDatabaseAttributes(LUWManageMultipleHADRCommandDatabaseAttributes object) {
		return null;
	}//public T caseLUWManageMultipleHADRCommandDatabaseAttributes(LUWManageMultipleHADRCommandDatabaseAttributes object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes <em>Command Attributes</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command Attributes</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes
	 * @generated
	 */
	public T caseLUWManageMultipleHADRCommandAttributes(LUWManageMultipleHADRCommandAttributes object) {
		return null;
	}//public T caseLUWManageMultipleHADRCommandAttributes(LUWManageMultipleHADRCommandAttributes object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes <em>Command Primary Database Attributes</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command Primary Database Attributes</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPrimaryDatabaseAttributes
	 * @generated
	 */
	public T caseLUWManageMultipleHADRCommandPrimaryDatabaseAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes object) {
		return null;
	}//public T caseLUWManageMultipleHADRCommandPrimaryDatabaseAttributes(LUWManageMultipleHADRCommandPrimaryDatabaseAttributes object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes <em>Command Standby Database Attributes</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command Standby Database Attributes</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes
	 * @generated
	 */
	public T caseLUWManageMultipleHADRCommandStandbyDatabaseAttributes(LUWManageMultipleHADRCommandStandbyDatabaseAttributes object) {
		return null;
	}//public T caseLUWManageMultipleHADRCommandStandbyDatabaseAttributes(LUWManageMultipleHADRCommandStandbyDatabaseAttributes object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand <em>Command</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command</em>'
	 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommand
	 * @generated
	 */
	public T caseAdminCommand(AdminCommand object) {
		return null;
	}//public T caseAdminCommand(AdminCommand object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand <em>Command</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand
	 * @generated
	 */
	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}//public T caseLUWGenericCommand(LUWGenericCommand object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase <em>Database</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Database</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRDatabase
	 * @generated
	 */
	public T caseLUWManageHADRDatabase(LUWManageHADRDatabase object) {
		return null;
	}//public T caseLUWManageHADRDatabase(LUWManageHADRDatabase object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase <em>Primary Database</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Primary Database</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRPrimaryDatabase
	 * @generated
	 */
	public T caseLUWManageHADRPrimaryDatabase(LUWManageHADRPrimaryDatabase object) {
		return null;
	}//public T caseLUWManageHADRPrimaryDatabase(LUWManageHADRPrimaryDatabase object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase <em>Standby Database</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Standby Database</em>'
	 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.managehadr.LUWManageHADRStandbyDatabase
	 * @generated
	 */
	public T caseLUWManageHADRStandbyDatabase(LUWManageHADRStandbyDatabase object) {
		return null;
	}//public T caseLUWManageHADRStandbyDatabase(LUWManageHADRStandbyDatabase object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes <em>Command Attributes</em>}'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>Command Attributes</em>'
	 * @see com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes
	 * @generated
	 */
	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}//public T caseAdminCommandAttributes(AdminCommandAttributes object) {

	/**
	 * <p>
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * </p>
	 *
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}//public T defaultCase(EObject object) {

}
