package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgIndexCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgTableCommandAttributes;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg.LUWReorgCommandPackage
 * @generated
 */
public class LUWReorgCommandSwitch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static LUWReorgCommandPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public LUWReorgCommandSwitch() {
        if (modelPackage == null) {
            modelPackage = LUWReorgCommandPackage.eINSTANCE;
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    public T doSwitch(EObject theEObject) {
        return doSwitch(theEObject.eClass(), theEObject);
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(EClass theEClass, EObject theEObject) {
        if (theEClass.eContainer() == modelPackage) {
            return doSwitch(theEClass.getClassifierID(), theEObject);
        }
        else {
            List<EClass> eSuperTypes = theEClass.getESuperTypes();
            return eSuperTypes.isEmpty() ?
                    defaultCase(theEObject) :
                    doSwitch(eSuperTypes.get(0), theEObject);
        }
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                LUWReorgTableCommand luwReorgTableCommand = (LUWReorgTableCommand)theEObject;
                T result = caseLUWReorgTableCommand(luwReorgTableCommand);
                if (result == null) result = caseLUWGenericCommand(luwReorgTableCommand);
                if (result == null) result = caseAdminCommand(luwReorgTableCommand);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 1: {
                LUWReorgCommandAttributes luwReorgCommandAttributes = (LUWReorgCommandAttributes)theEObject;
                T result = caseLUWReorgCommandAttributes(luwReorgCommandAttributes);
                if (result == null) result = caseAdminCommandAttributes(luwReorgCommandAttributes);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 2: {
                LUWReorgTableCommandAttributes luwReorgTableCommandAttributes = (LUWReorgTableCommandAttributes)theEObject;
                T result = caseLUWReorgTableCommandAttributes(luwReorgTableCommandAttributes);
                if (result == null) result = caseLUWReorgCommandAttributes(luwReorgTableCommandAttributes);
                if (result == null) result = caseAdminCommandAttributes(luwReorgTableCommandAttributes);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 3: {
                LUWReorgIndexCommand luwReorgIndexCommand = (LUWReorgIndexCommand)theEObject;
                T result = caseLUWReorgIndexCommand(luwReorgIndexCommand);
                if (result == null) result = caseLUWGenericCommand(luwReorgIndexCommand);
                if (result == null) result = caseAdminCommand(luwReorgIndexCommand);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case 4: {
                LUWReorgIndexCommandAttributes luwReorgIndexCommandAttributes = (LUWReorgIndexCommandAttributes)theEObject;
                T result = caseLUWReorgIndexCommandAttributes(luwReorgIndexCommandAttributes);
                if (result == null) result = caseLUWReorgCommandAttributes(luwReorgIndexCommandAttributes);
                if (result == null) result = caseAdminCommandAttributes(luwReorgIndexCommandAttributes);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Table Command</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWReorgTableCommand(LUWReorgTableCommand object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Command Attributes</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Command Attributes</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWReorgCommandAttributes(LUWReorgCommandAttributes object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Table Command Attributes</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Table Command Attributes</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWReorgTableCommandAttributes(LUWReorgTableCommandAttributes object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Index Command</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Index Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWReorgIndexCommand(LUWReorgIndexCommand object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Index Command Attributes</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Index Command Attributes</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWReorgIndexCommandAttributes(LUWReorgIndexCommandAttributes object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Command</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdminCommand(AdminCommand object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Generic Command</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Generic Command</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseLUWGenericCommand(LUWGenericCommand object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Command Attributes</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Command Attributes</em>'.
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
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }

} //LUWReorgCommandSwitch
