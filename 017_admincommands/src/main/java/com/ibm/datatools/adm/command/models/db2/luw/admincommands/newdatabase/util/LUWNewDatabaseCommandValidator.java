package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutoResizableTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseAutomaticStorageTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCollatingSequenceEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommand105FP5;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseDMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseFileSystemCachingEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseIncreaseSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseInitialAndMaximumSizeUnitEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocale;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseLocaleNamesEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabasePageSizeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseSMSTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpace;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceDefinition;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseTableSpaceTypeEnum;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc --> The <b>Validator</b> for the model. <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase.LUWNewDatabaseCommandPackage
 * @generated
 */
public class LUWNewDatabaseCommandValidator extends EObjectValidator {

	/**
	 * @generated
	 */
	public static final LUWNewDatabaseCommandValidator INSTANCE = new LUWNewDatabaseCommandValidator();

	/**
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase"; //$NON-NLS-1$

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return LUWNewDatabaseCommandPackage.eINSTANCE;
	}

	/**
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
		case 0:
			return validateLUWNewDatabaseCommand(
					(LUWNewDatabaseCommand) value, diagnostics, context);
		case 1:
			return validateLUWNewDatabaseLocale((LUWNewDatabaseLocale) value,
					diagnostics, context);
		case 2:
			return validateLUWNewDatabaseTableSpaceDefinition(
					(LUWNewDatabaseTableSpaceDefinition) value, diagnostics,
					context);
		case 3:
			return validateLUWNewDatabaseTableSpace(
					(LUWNewDatabaseTableSpace) value, diagnostics, context);
		case 4:
			return validateLUWNewDatabaseSMSTableSpace(
					(LUWNewDatabaseSMSTableSpace) value, diagnostics, context);
		case 5:
			return validateLUWNewDatabaseAutoResizableTableSpace(
					(LUWNewDatabaseAutoResizableTableSpace) value, diagnostics,
					context);
		case 6:
			return validateLUWNewDatabaseDMSTableSpace(
					(LUWNewDatabaseDMSTableSpace) value, diagnostics, context);
		case 7:
			return validateLUWNewDatabaseAutomaticStorageTableSpace(
					(LUWNewDatabaseAutomaticStorageTableSpace) value,
					diagnostics, context);
		case 8:
			return validateLUWNewDatabaseCommandAttributes(
					(LUWNewDatabaseCommandAttributes) value, diagnostics,
					context);
		case 9:
			return validateLUWNewDatabaseCommand105FP5(
					(LUWNewDatabaseCommand105FP5) value, diagnostics, context);
		case 10:
			return validateLUWNewDatabaseCollatingSequenceEnum(
					(LUWNewDatabaseCollatingSequenceEnum) value, diagnostics,
					context);
		case 11:
			return validateLUWNewDatabaseLocaleNamesEnum(
					(LUWNewDatabaseLocaleNamesEnum) value, diagnostics, context);
		case 12:
			return validateLUWNewDatabasePageSizeEnum(
					(LUWNewDatabasePageSizeEnum) value, diagnostics, context);
		case 13:
			return validateLUWNewDatabaseTableSpaceTypeEnum(
					(LUWNewDatabaseTableSpaceTypeEnum) value, diagnostics,
					context);
		case 14:
			return validateLUWNewDatabaseFileSystemCachingEnum(
					(LUWNewDatabaseFileSystemCachingEnum) value, diagnostics,
					context);
		case 15:
			return validateLUWNewDatabaseIncreaseSizeUnitEnum(
					(LUWNewDatabaseIncreaseSizeUnitEnum) value, diagnostics,
					context);
		case 16:
			return validateLUWNewDatabaseInitialAndMaximumSizeUnitEnum(
					(LUWNewDatabaseInitialAndMaximumSizeUnitEnum) value,
					diagnostics, context);
		default:
			return true;
		}
	}

	/**
	 * Validates the constraints of '<em>Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWNewDatabaseCommand(
			LUWNewDatabaseCommand luwNewDatabaseCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwNewDatabaseCommand, diagnostics,
				context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(
				luwNewDatabaseCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwNewDatabaseCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwNewDatabaseCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(
					luwNewDatabaseCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwNewDatabaseCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwNewDatabaseCommand, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwNewDatabaseCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwNewDatabaseCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWNewDatabaseCommand_databaseNameSpecified(
					luwNewDatabaseCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWNewDatabaseCommand_storagePathSpecifiedForDatabasePath(
					luwNewDatabaseCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the databaseNameSpecified constraint of '<em>Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWNewDatabaseCommand_databaseNameSpecified(
			LUWNewDatabaseCommand luwNewDatabaseCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		String databaseName = luwNewDatabaseCommand.getName();
		boolean hasDatabaseName = databaseName != null
				&& !databaseName.trim().isEmpty();
		if (!hasDatabaseName) {
			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic", new Object[] { "databaseNamehasRequiredValue", getObjectLabel(luwNewDatabaseCommand, context) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								new Object[] { luwNewDatabaseCommand },
								context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the storagePathSpecifiedForDatabasePath constraint of '<em>Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWNewDatabaseCommand_storagePathSpecifiedForDatabasePath(
			LUWNewDatabaseCommand luwNewDatabaseCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// If no storage path and database path is specified and the useDatabasePathAsStoragePath option is false, then we are missing the storage path specification.
		boolean isStoragePathNotSpecifiedForDatabasePath = luwNewDatabaseCommand
				.getStoragePaths().isEmpty()
				&& !luwNewDatabaseCommand.getDatabasePath().isEmpty()
				&& !luwNewDatabaseCommand.isUseDatabasePathAsStoragePath();

		if (isStoragePathNotSpecifiedForDatabasePath) {
			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic", new Object[] { "storagePathSpecifiedForDatabasePath", getObjectLabel(luwNewDatabaseCommand, context) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								new Object[] { luwNewDatabaseCommand },
								context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the LUWNewDatabaseLocale constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseLocale(
			LUWNewDatabaseLocale luwNewDatabaseLocale,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(luwNewDatabaseLocale,
				diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseTableSpaceDefinition constraint of '<em>from Create New Database Command</em>'.
	 * Fails validation when NOT equal to AUTOMATIC_STORAGE and no containers are specified for a System managed or DMS table space.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseTableSpaceDefinition(
			LUWNewDatabaseTableSpaceDefinition luwNewDatabaseTableSpaceDefinition,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwNewDatabaseTableSpaceDefinition,
				diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(
				luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwNewDatabaseTableSpaceDefinition,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwNewDatabaseTableSpaceDefinition,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWNewDatabaseTableSpaceDefinition_validNumberOfContainersForNonAutomaticStorage(
					luwNewDatabaseTableSpaceDefinition, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validNumberOfContainersForNonAutomaticStorage constraint of '<em>Table Space Definition</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWNewDatabaseTableSpaceDefinition_validNumberOfContainersForNonAutomaticStorage(
			LUWNewDatabaseTableSpaceDefinition luwNewDatabaseTableSpaceDefinition,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		LUWNewDatabaseTableSpaceTypeEnum tablespaceType = luwNewDatabaseTableSpaceDefinition
				.getTableSpaceType();
		boolean validNumberOfContainers = true;

		if (tablespaceType
				.equals(LUWNewDatabaseTableSpaceTypeEnum.SYSTEM_MANAGED)) {
			validNumberOfContainers = false;
			EList<String> containers = luwNewDatabaseTableSpaceDefinition
					.getSystemManagedTableSpace().getContainers();
			if (containers.size() > 0) {
				validNumberOfContainers = true;
			} else {
				// default settings are valid for an SMS table space with no containers
				LUWNewDatabaseSMSTableSpace systemManagedTableSpace = luwNewDatabaseTableSpaceDefinition
						.getSystemManagedTableSpace();
				int defaultValue = -1;
				if (defaultValue == systemManagedTableSpace.getExtentSize()
						&& defaultValue == systemManagedTableSpace
								.getPrefetchSize()
						&& defaultValue == systemManagedTableSpace
								.getOverhead().intValue()
						&& defaultValue == systemManagedTableSpace
								.getTransferRate().intValue()
						&& systemManagedTableSpace.getFileSystemCaching() == LUWNewDatabaseFileSystemCachingEnum
								.get(0)) {
					validNumberOfContainers = true;
				}
			}
		} else if (tablespaceType
				.equals(LUWNewDatabaseTableSpaceTypeEnum.DATABASE_MANAGED)) {
			validNumberOfContainers = false;
			EList<LUWDatabaseManagedTablespaceContainer> containers = luwNewDatabaseTableSpaceDefinition
					.getDatabaseManagedTableSpace().getContainers();
			if (containers.size() > 0) {
				validNumberOfContainers = true;
			}
		}

		if (!validNumberOfContainers) {
			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic", new Object[] { "validNumberOfContainersForNonAutomaticStorage", getObjectLabel(luwNewDatabaseTableSpaceDefinition, context) }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
								new Object[] { luwNewDatabaseTableSpaceDefinition },
								context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the LUWNewDatabaseTableSpace constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseTableSpace(
			LUWNewDatabaseTableSpace luwNewDatabaseTableSpace,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(luwNewDatabaseTableSpace,
				diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseSMSTableSpace constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseSMSTableSpace(
			LUWNewDatabaseSMSTableSpace luwNewDatabaseSMSTableSpace,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(luwNewDatabaseSMSTableSpace,
				diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseAutoResizableTableSpace constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseAutoResizableTableSpace(
			LUWNewDatabaseAutoResizableTableSpace luwNewDatabaseAutoResizableTableSpace,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(
				luwNewDatabaseAutoResizableTableSpace, diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseDMSTableSpace constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseDMSTableSpace(
			LUWNewDatabaseDMSTableSpace luwNewDatabaseDMSTableSpace,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(luwNewDatabaseDMSTableSpace,
				diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseAutomaticStorageTableSpace constraint of '<em>from Create New Database Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseAutomaticStorageTableSpace(
			LUWNewDatabaseAutomaticStorageTableSpace luwNewDatabaseAutomaticStorageTableSpace,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(
				luwNewDatabaseAutomaticStorageTableSpace, diagnostics, context);
	}

	/**
	 * Validates the LUWNewDatabaseCommandAttributes constraint of '<em>Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseCommandAttributes(
			LUWNewDatabaseCommandAttributes luwNewDatabaseCommandAttributes,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return validate_EveryDefaultConstraint(luwNewDatabaseCommandAttributes,
				diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>Command105 FP5</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWNewDatabaseCommand105FP5(
			LUWNewDatabaseCommand105FP5 luwNewDatabaseCommand105FP5,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwNewDatabaseCommand105FP5,
				diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(
				luwNewDatabaseCommand105FP5, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(
					luwNewDatabaseCommand105FP5, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(
					luwNewDatabaseCommand105FP5, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(
					luwNewDatabaseCommand105FP5, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwNewDatabaseCommand105FP5,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwNewDatabaseCommand105FP5,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwNewDatabaseCommand105FP5,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwNewDatabaseCommand105FP5,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWNewDatabaseCommand_databaseNameSpecified(
					luwNewDatabaseCommand105FP5, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWNewDatabaseCommand_storagePathSpecifiedForDatabasePath(
					luwNewDatabaseCommand105FP5, diagnostics, context);
		return result;
	}

	/**
	 * Validates the LUWNewDatabaseCollatingSequenceEnum constraint of '<em>Collating Sequence Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseCollatingSequenceEnum(
			LUWNewDatabaseCollatingSequenceEnum luwNewDatabaseCollatingSequenceEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabaseLocaleNamesEnum constraint of '<em>Names Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseLocaleNamesEnum(
			LUWNewDatabaseLocaleNamesEnum luwNewDatabaseLocaleNamesEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabasePageSizeEnum constraint of '<em>Page Size Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabasePageSizeEnum(
			LUWNewDatabasePageSizeEnum luwNewDatabasePageSizeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabaseTableSpaceTypeEnum constraint of '<em>Table Space Type Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseTableSpaceTypeEnum(
			LUWNewDatabaseTableSpaceTypeEnum luwNewDatabaseTableSpaceTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabaseFileSystemCachingEnum constraint of '<em>Caching Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseFileSystemCachingEnum(
			LUWNewDatabaseFileSystemCachingEnum luwNewDatabaseFileSystemCachingEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabaseIncreaseSizeUnitEnum constraint of '<em>Increase Size Unit Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseIncreaseSizeUnitEnum(
			LUWNewDatabaseIncreaseSizeUnitEnum luwNewDatabaseIncreaseSizeUnitEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Validates the LUWNewDatabaseInitialAndMaximumSizeUnitEnum constraint of '<em>Initial And Maximum Size Unit Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWNewDatabaseInitialAndMaximumSizeUnitEnum(
			LUWNewDatabaseInitialAndMaximumSizeUnitEnum luwNewDatabaseInitialAndMaximumSizeUnitEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {

		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

} //LUWNewDatabaseCommandValidator
