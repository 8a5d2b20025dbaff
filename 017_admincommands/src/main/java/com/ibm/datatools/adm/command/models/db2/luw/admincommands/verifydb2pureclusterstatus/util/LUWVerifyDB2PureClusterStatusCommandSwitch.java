package com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUW105VerifyDB2PureClusterStatusCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance
 * hierarchy. It supports the call
 * {@link #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(object)} to invoke
 * the <code>caseXXX</code> method for each class of the model, starting with
 * the actual class of the object and proceeding up the inheritance hierarchy
 * until a non-null result is returned, which is the result of the switch. <!--
 * end-user-doc -->
 * 
 * @see
 *      com.ibm.datatools.adm.command.models.db2.luw.admincommands.verifydb2pureclusterstatus.LUWVerifyDB2PureClusterStatusCommandPackage
 * @generated
 */
public class LUWVerifyDB2PureClusterStatusCommandSwitch<T> {
	/**
	 * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected static LUWVerifyDB2PureClusterStatusCommandPackage modelPackage;

	/**
	 * Creates an instance of the switch. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public LUWVerifyDB2PureClusterStatusCommandSwitch() {
		if (modelPackage == null) {
			modelPackage = LUWVerifyDB2PureClusterStatusCommandPackage.eINSTANCE;
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	public T doSwitch(EObject theEObject) {
		return doSwitch(theEObject.eClass(), theEObject);
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(EClass theEClass, EObject theEObject) {
		if (theEClass.eContainer() == modelPackage) {
			return doSwitch(theEClass.getClassifierID(), theEObject);
		} else {
			List<EClass> eSuperTypes = theEClass.getESuperTypes();
			return eSuperTypes.isEmpty() ? defaultCase(theEObject) : doSwitch(
					eSuperTypes.get(0), theEObject);
		}
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns
	 * a non null result; it yields that result. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @return the first non-null result returned by a <code>caseXXX</code>
	 *         call.
	 * @generated
	 */
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
		case 0: {
			LUWVerifyDB2PureClusterStatusCommand luwVerifyDB2PureClusterStatusCommand = (LUWVerifyDB2PureClusterStatusCommand) theEObject;
			T result = caseLUWVerifyDB2PureClusterStatusCommand(luwVerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = caseLUWGenericCommand(luwVerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = caseAdminCommand(luwVerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 1: {
			LUW105VerifyDB2PureClusterStatusCommand luw105VerifyDB2PureClusterStatusCommand = (LUW105VerifyDB2PureClusterStatusCommand) theEObject;
			T result = caseLUW105VerifyDB2PureClusterStatusCommand(luw105VerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = caseLUWVerifyDB2PureClusterStatusCommand(luw105VerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = caseLUWGenericCommand(luw105VerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = caseAdminCommand(luw105VerifyDB2PureClusterStatusCommand);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		case 2: {
			LUW105VerifyDB2PureClusterStatusCommandAttributes luw105VerifyDB2PureClusterStatusCommandAttributes = (LUW105VerifyDB2PureClusterStatusCommandAttributes) theEObject;
			T result = caseLUW105VerifyDB2PureClusterStatusCommandAttributes(luw105VerifyDB2PureClusterStatusCommandAttributes);
			if (result == null)
				result = caseAdminCommandAttributes(luw105VerifyDB2PureClusterStatusCommandAttributes);
			if (result == null)
				result = defaultCase(theEObject);
			return result;
		}
		default:
			return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>LUW Verify DB2 Pure Cluster Status Command</em>'. <!-- begin-user-doc
	 * --> This implementation returns null; returning a non-null result will
	 * terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>LUW Verify DB2 Pure Cluster Status Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWVerifyDB2PureClusterStatusCommand(
			LUWVerifyDB2PureClusterStatusCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>LUW105 Verify DB2 Pure Cluster Status Command</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>LUW105 Verify DB2 Pure Cluster Status Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUW105VerifyDB2PureClusterStatusCommand(
			LUW105VerifyDB2PureClusterStatusCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>'. <!--
	 * begin-user-doc --> This implementation returns null; returning a
	 * non-null result will terminate the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>LUW105 Verify DB2 Pure Cluster Status Command Attributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUW105VerifyDB2PureClusterStatusCommandAttributes(
			LUW105VerifyDB2PureClusterStatusCommandAttributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Admin Command</em>'. <!-- begin-user-doc --> This implementation
	 * returns null; returning a non-null result will terminate the switch. <!--
	 * end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Admin Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAdminCommand(AdminCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>LUW Generic Command</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>LUW Generic Command</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseLUWGenericCommand(LUWGenericCommand object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '
	 * <em>Admin Command Attributes</em>'. <!-- begin-user-doc --> This
	 * implementation returns null; returning a non-null result will terminate
	 * the switch. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>Admin Command Attributes</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T caseAdminCommandAttributes(AdminCommandAttributes object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of
	 * '<em>EObject</em>'. <!-- begin-user-doc --> This implementation returns
	 * null; returning a non-null result will terminate the switch, but this is
	 * the last case anyway. <!-- end-user-doc -->
	 * 
	 * @param object
	 *            the target of the switch.
	 * @return the result of interpreting the object as an instance of '
	 *         <em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
	 * @generated
	 */
	public T defaultCase(EObject object) {
		return null;
	}

} //LUWVerifyDB2PureClusterStatusCommandSwitch
