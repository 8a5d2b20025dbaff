package com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup.util.LUWBackupCommandValidator;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3.LUW97FP3BackupCommandPackage;

import java.util.Map;

import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!--
 * end-user-doc -->
 * 
 * 
 */
public class LUW97FP3BackupCommandValidator extends EObjectValidator {

	/**
	 * The cached singleton instance of this validator.
	 */
	public static final LUW97FP3BackupCommandValidator INSTANCE = new LUW97FP3BackupCommandValidator();

	/**
	 * Diagnostic source for this validator. <!-- begin-user-doc --> The unique
	 * identifier for plug-in. <!-- end-user-doc -->
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.backup97fp3"; //$NON-NLS-1$

	/**
	 * A constant for the difference between the basic and generated diagnostic
	 * code ranges. <!-- begin-user-doc --> The start of the generated
	 * diagnostic code range from the start of the basic diagnostic code range.
	 * <!-- end-user-doc -->
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * The maximum code for diagnostics.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * The cached validator of the base backup command model.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	protected LUWBackupCommandValidator luwBackupCommandValidator = LUWBackupCommandValidator.INSTANCE;

	/**
	 * Returns the package of this validator switch. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	@Override
	protected EPackage getEPackage() {
		// Classifier IDs passed to validate(int, ...) are those of this package, so case 0 below
		// refers to its first classifier.
		return LUW97FP3BackupCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the
	 * model. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Classifier 0 must stay the LUW97 FP3 backup command, since the value is cast to that
		// type; any other classifier passes unchecked.
		switch (classifierID) {
		case 0:
			return validateLUW97FP3BackupCommand((LUW97FP3BackupCommand) value, diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Validates all constraints of '<em>LUW97 FP3 Backup Command</em>'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUW97FP3BackupCommand(LUW97FP3BackupCommand luw97FP3BackupCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// After a check fails, later checks run only when a diagnostic chain is there to collect
		// their messages; with null diagnostics the first failure ends validation. The &= keeps a
		// failed result false.
		boolean result = validate_EveryMultiplicityConforms(luw97FP3BackupCommand, diagnostics, context);
		if (result || diagnostics != null) {
			result &= validate_EveryDataValueConforms(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryReferenceIsContained(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryProxyResolves(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_UniqueID(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryKeyUnique(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			result &= validate_EveryMapEntryUnique(luw97FP3BackupCommand, diagnostics, context);
		}
		if (result || diagnostics != null) {
			// The two model constraints run after the structural checks, so with null diagnostics
			// they are skipped for an object already found invalid.
			result &= validateLUW97FP3BackupCommand_ifArchiveAtLeastOneTablespace(luw97FP3BackupCommand, diagnostics,
					context);
		}
		if (result || diagnostics != null) {
			result &= validateLUW97FP3BackupCommand_hasAtLeastOnePartition(luw97FP3BackupCommand, diagnostics, context);
		}
		return result;
	}

	/**
	 * Validates the ifArchiveAtLeastOneTablespace constraint of '<em>LUW97 FP3
	 * Backup Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUW97FP3BackupCommand_ifArchiveAtLeastOneTablespace(
			LUW97FP3BackupCommand luw97FP3BackupCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Reuses the base backup command rule as is, so a change there also changes how this
		// command validates.
		return luwBackupCommandValidator.validateLUWBackupCommand_ifArchiveAtLeastOneTablespace(
				luw97FP3BackupCommand, diagnostics, context);
	}

	/**
	 * Validates the hasAtLeastOnePartition constraint of '<em>LUW97 FP3 Backup
	 * Command</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	public boolean validateLUW97FP3BackupCommand_hasAtLeastOnePartition(
			LUW97FP3BackupCommand luw97FP3BackupCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Delegates to the base backup validator in the same way as the archive rule above.
		return luwBackupCommandValidator.validateLUWBackupCommand_hasAtLeastOnePartition(luw97FP3BackupCommand,
				diagnostics, context);
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this
	 * validator's diagnostics. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// This validator defines no codes of its own, so messages come from the inherited locator.
		return super.getResourceLocator();
	}

} // LUW97FP3BackupCommandValidator
