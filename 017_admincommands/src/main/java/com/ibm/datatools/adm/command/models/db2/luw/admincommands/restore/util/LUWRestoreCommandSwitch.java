package com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWBackupImage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestore105FP5Command;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreTargetDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;

import java.util.Map;

import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * The <b>Switch</b> for the model's inheritance hierarchy. It supports the call
 * {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object and proceeding up the inheritance hierarchy until a non-null result is
 * returned, which is the result of the switch.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.restore.LUWRestoreCommandPackage
 */
public class LUWRestoreCommandSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     */
    protected static LUWRestoreCommandPackage modelPackage;

    /**
     * Creates an instance of the switch.
     */
    public LUWRestoreCommandSwitch() {
        // Same lazy static cache as in the adapter factory; every instance stores the same
        // eINSTANCE, so the order of construction does not change the value.
        if (modelPackage == null) {
            modelPackage = LUWRestoreCommandPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        // This is an identity test. For an object whose class comes from another package, the
        // inherited Switch logic skips the classifier IDs below, tries the class's first supertype
        // instead, and falls back to defaultCase.
        return ePackage == modelPackage;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that
     * result.
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        // The case numbers are classifier IDs of this package and must match them. An ID with no
        // case goes straight to defaultCase.
        switch (classifierID) {
        // Order runs from the concrete class to the most general one, and the first non-null
        // result stops the chain. For example, if only caseAdminCommand returns a value, a
        // LUWRestoreCommand gets it after the two more specific cases return null.
        case 0: {
            LUWRestoreCommand luwRestoreCommand =  (LUWRestoreCommand)theEObject;
            T result = caseLUWRestoreCommand(luwRestoreCommand);
            if (result == null) result = caseLUWGenericCommand(luwRestoreCommand);
            if (result == null) result = caseAdminCommand(luwRestoreCommand);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 1: {
            LUWRestoreCommandAttributes luwRestoreCommandAttributes =  (LUWRestoreCommandAttributes)theEObject;
            T result = caseLUWRestoreCommandAttributes(luwRestoreCommandAttributes);
            if (result == null) result = caseAdminCommandAttributes(luwRestoreCommandAttributes);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        // LUWBackupImage has no model supertype in this chain, so only its own case and
        // defaultCase are tried.
        case 2: {
            LUWBackupImage luwBackupImage =  (LUWBackupImage)theEObject;
            T result = caseLUWBackupImage(luwBackupImage);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        // Follows the supertypes ENamedElement then EModelElement, matching
        // LUWRestoreTargetDatabaseImpl extending ENamedElementImpl.
        case 3: {
            LUWRestoreTargetDatabase luwRestoreTargetDatabase =  (LUWRestoreTargetDatabase)theEObject;
            T result = caseLUWRestoreTargetDatabase(luwRestoreTargetDatabase);
            if (result == null) result = caseENamedElement(luwRestoreTargetDatabase);
            if (result == null) result = caseEModelElement(luwRestoreTargetDatabase);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        case 4: {
            // The object is an EObject that also implements Map.Entry. The String and
            // LUWSetTablespaceContainersCommand type arguments are not checked at run time.
            Map.Entry<String, LUWSetTablespaceContainersCommand> luwRedirectedTablespacesMapEntry =  (Map.Entry<String, LUWSetTablespaceContainersCommand>)theEObject;
            T result = caseLUWRedirectedTablespacesMapEntry(luwRedirectedTablespacesMapEntry);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        // LUWRestore105FP5Command is tried before LUWRestoreCommand, so overriding
        // caseLUWRestoreCommand alone also handles these objects unless
        // caseLUWRestore105FP5Command returns non-null.
        case 5: {
            LUWRestore105FP5Command luwRestore105FP5Command =  (LUWRestore105FP5Command)theEObject;
            T result = caseLUWRestore105FP5Command(luwRestore105FP5Command);
            if (result == null) result = caseLUWRestoreCommand(luwRestore105FP5Command);
            if (result == null) result = caseLUWGenericCommand(luwRestore105FP5Command);
            if (result == null) result = caseAdminCommand(luwRestore105FP5Command);
            if (result == null) result = defaultCase(theEObject);
            return result;
        }
        default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Restore Command</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Restore Command</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWRestoreCommand(LUWRestoreCommand object) {
        // Also called for LUWRestore105FP5Command objects when caseLUWRestore105FP5Command returns
        // null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Restore Command Attributes</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Restore Command Attributes</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWRestoreCommandAttributes(LUWRestoreCommandAttributes object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Backup Image</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Backup Image</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWBackupImage(LUWBackupImage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Restore Target Database</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Restore Target Database</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWRestoreTargetDatabase(LUWRestoreTargetDatabase object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Redirected Tablespaces Map Entry</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Redirected Tablespaces Map Entry</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWRedirectedTablespacesMapEntry(Map.Entry<String, LUWSetTablespaceContainersCommand> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Restore105 FP5 Command</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Restore105 FP5 Command</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWRestore105FP5Command(LUWRestore105FP5Command object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Admin Command</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Admin Command</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAdminCommand(AdminCommand object) {
        // Last model case before defaultCase for both restore command classes.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>LUW Generic Command</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseLUWGenericCommand(LUWGenericCommand object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Admin Command Attributes</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAdminCommandAttributes(AdminCommandAttributes object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EModel Element</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EModel Element</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseEModelElement(EModelElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ENamed Element</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseENamedElement(ENamedElement object) {
        // Called only for LUWRestoreTargetDatabase objects in this switch, and always before
        // caseEModelElement.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * This implementation returns null; returning a non-null result will terminate the switch, but this is the last case anyway.
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see
     * #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    @Override
    public T defaultCase(EObject object) {
        // Returning null here makes doSwitch return null for any object that no overridden case
        // handled.
        return null;
    }

} //LUWRestoreCommandSwitch
