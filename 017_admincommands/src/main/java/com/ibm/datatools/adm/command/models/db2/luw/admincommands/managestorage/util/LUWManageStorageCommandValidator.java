/*
 * Validates manage-storage model objects with EMF's standard structural checks plus one custom
 * rule for the command: it must list at least one new storage path. validate dispatches on the
 * classifier ID to the per-type methods, and unknown IDs pass. The command check runs the standard
 * checks in a fixed order and then the custom rule, while the other two types get only the default
 * constraints. INSTANCE is the shared validator.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWManageStorageCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage.LUWStoragePathDetails;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class LUWManageStorageCommandValidator extends EObjectValidator {
    public static final LUWManageStorageCommandValidator INSTANCE = new LUWManageStorageCommandValidator();

    /**
     * Source tag put on every diagnostic this class creates.
     */
    public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.managestorage";

    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    protected EPackage getEPackage() {
        return LUWManageStorageCommandPackage.eINSTANCE;
    }

    /**
     * IDs 0, 1 and 2 select the command, the storage path details and the attributes; a value with
     * any other ID is accepted with no diagnostic.
     */
    protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
        switch (classifierID) {
        case 0:
            return validateLUWManageStorageCommand((LUWManageStorageCommand) value, diagnostics, context);
        case 1:
            return validateLUWStoragePathDetails((LUWStoragePathDetails) value, diagnostics, context);
        case 2:
            return validateLUWManageStorageCommandAttributes((LUWManageStorageCommandAttributes) value, diagnostics, context);
        default:
            return true;
        }
    }

    public boolean validateLUWManageStorageCommand(LUWManageStorageCommand luwManageStorageCommand, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        // A containment cycle stops validation at once, before any other check, even when
        // diagnostics are being collected.
        if (!validate_NoCircularContainment(luwManageStorageCommand, diagnostics, context)) return false;
        boolean result = validate_EveryMultiplicityConforms(luwManageStorageCommand, diagnostics, context);
        // Each later check runs while all before it passed or when diagnostics is non-null. With a
        // chain, every failure gets reported; without one, the first failure skips the rest. For
        // example, a failed multiplicity check with null diagnostics returns false without calling
        // any further check.
        if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_UniqueID(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwManageStorageCommand, diagnostics, context);
        if (result || diagnostics != null) result &= validateLUWManageStorageCommand_validAddStoagePathInformation(luwManageStorageCommand, diagnostics, context);
        return result;
    }

    public boolean validateLUWManageStorageCommand_validAddStoagePathInformation(LUWManageStorageCommand luwManageStorageCommand, DiagnosticChain diagnostics,
            Map<Object, Object> context) {

        // A command whose new storage path list is empty fails; the current paths are not
        // consulted.
        if (luwManageStorageCommand.getNewStoragePaths().size() == 0) {
            if (diagnostics != null) {
                // Adds one ERROR with code 0, naming the constraint and the object's label, only
                // when a chain was given; the false result is returned either way.
                diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[] {
                        "validAddStoagePathInformation", getObjectLabel(luwManageStorageCommand, context) }, new Object[] { luwManageStorageCommand }, context));
            }

            return false;
        }

        return true;
    }

    /**
     * Storage path details and attributes have no custom rules, only EMF's default constraint set.
     */
    public boolean validateLUWStoragePathDetails(LUWStoragePathDetails luwStoragePathDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(luwStoragePathDetails, diagnostics, context);
    }

    public boolean validateLUWManageStorageCommandAttributes(LUWManageStorageCommandAttributes luwManageStorageCommandAttributes, DiagnosticChain diagnostics,
            Map<Object, Object> context) {
        return validate_EveryDefaultConstraint(luwManageStorageCommandAttributes, diagnostics, context);
    }

    @Override
    public ResourceLocator getResourceLocator() {
        return super.getResourceLocator();
    }
}
