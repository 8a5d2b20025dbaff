/*
 * Validates objects of the generic LUW admin command model through the EMF validation framework.
 * The inherited framework calls validate with a classifier ID from LUWGenericCommandPackage. That
 * method casts the value and forwards it to one handler per classifier. Most class handlers run
 * EMF's full default constraint set. Every enum and constant handler accepts its value
 * unconditionally. LUWLoadCopyOptions runs the built-in checks one at a time and then a custom
 * rule that ties its media type to a copy location or vendor library. When a DiagnosticChain is
 * supplied, failures are appended to it. When the chain is null, only the boolean result matters.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWBackupRestoreCommandConstants;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWCreateDatabaseOnPathEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseLoggingType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedContainerTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWDatabaseManagedTablespaceContainer;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRDatabaseRole;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRStandbyIsolationLevelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWHADRSynchronizationMode;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadCommonFeatures;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadDelMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadIxfMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLParseEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationXDSDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWLoadCopyOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWNativeEncryptOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWQuiescedInstanceAccessType;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The package constants and the dispatch below bind this validator to LUWGenericCommandPackage.
 * Apart from the copy options rule, it adds no checks beyond those inherited from
 * EObjectValidator.
 */
public class LUWGenericCommandValidator extends EObjectValidator {
	/**
	 * Shared instance for callers. The class declares no mutable fields, so one object can serve
	 * repeated validations.
	 */
	public static final LUWGenericCommandValidator INSTANCE = new LUWGenericCommandValidator();

	/**
	 * Source identifier placed on each diagnostic this class creates, such as the
	 * mediaTypeHasRequiredValues error built below.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic";

	/**
	 * No generated diagnostic codes exist, so the only diagnostic created here uses code 0.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * Also zero, and visible to subclasses as the base value from which they can number any codes
	 * they add.
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * EObjectValidator checks an object's package against this value before calling validate(int,
	 * ...). Objects from other packages never reach the switch below.
	 */
	protected EPackage getEPackage() {
		return LUWGenericCommandPackage.eINSTANCE;
	}

	// Dispatches on the classifier ID of the model package.
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// Each case number must match the classifier ordering in LUWGenericCommandPackage, because
		// the cast in each case trusts that number. For example, ID 15 casts to LUWLoadCopyOptions
		// and so reaches the custom media-type rule. If the ordering shifts, a value would be cast
		// to the wrong type and throw ClassCastException.
		switch (classifierID) {
		case 0:
			return validateLUWGenericCommand((LUWGenericCommand) value,
					diagnostics, context);
		case 1:
			return validateLUWImportLoadCommandAttributes(
					(LUWImportLoadCommandAttributes) value, diagnostics,
					context);
		case 2:
			return validateLUWImportLoadXMLSchemaInformation(
					(LUWImportLoadXMLSchemaInformation) value, diagnostics,
					context);
		case 3:
			return validateLUWImportLoadCommonFeatures(
					(LUWImportLoadCommonFeatures) value, diagnostics, context);
		case 4:
			// Map entry classifiers arrive typed as Map.Entry. Their handlers cast them back to
			// EObject before running the default constraints.
			return validateLUWImportLoadModifiersMapEntry(
					(Map.Entry<?, ?>) value, diagnostics, context);
		case 5:
			return validateLUWImportLoadMethodDetails(
					(LUWImportLoadMethodDetails) value, diagnostics, context);
		case 6:
			return validateLUWImportLoadDelMethodColumnDetails(
					(LUWImportLoadDelMethodColumnDetails) value, diagnostics,
					context);
		case 7:
			return validateLUWImportLoadAscMethodColumnDetails(
					(LUWImportLoadAscMethodColumnDetails) value, diagnostics,
					context);
		case 8:
			return validateLUWImportLoadIxfMethodColumnDetails(
					(LUWImportLoadIxfMethodColumnDetails) value, diagnostics,
					context);
		case 9:
			return validateLUWImportLoadMethodColumnDetails(
					(LUWImportLoadMethodColumnDetails) value, diagnostics,
					context);
		case 10:
			return validateLUWImportLoadMethodLColumnNumbers(
					(LUWImportLoadMethodLColumnNumbers) value, diagnostics,
					context);
		case 11:
			return validateLUWImportLoadXMLValidationDetails(
					(LUWImportLoadXMLValidationDetails) value, diagnostics,
					context);
		case 12:
			return validateLUWImportLoadXMLValidationXDSDetails(
					(LUWImportLoadXMLValidationXDSDetails) value, diagnostics,
					context);
		case 13:
			return validateLUWImportLoadXMLValidationSchemasMapEntry(
					(Map.Entry<?, ?>) value, diagnostics, context);
		case 14:
			return validateLUWDatabaseManagedTablespaceContainer(
					(LUWDatabaseManagedTablespaceContainer) value, diagnostics,
					context);
		case 15:
			return validateLUWLoadCopyOptions((LUWLoadCopyOptions) value,
					diagnostics, context);
		case 16:
			return validateLUWNativeEncryptOptions(
					(LUWNativeEncryptOptions) value, diagnostics, context);
		case 17:
			// IDs 17 through 33 are enum and constant types. Their handlers run no checks and
			// return true.
			return validateLUWImportLoadMethodTypeEnum(
					(LUWImportLoadMethodTypeEnum) value, diagnostics, context);
		case 18:
			return validateLUWImportLoadXMLParseEnum(
					(LUWImportLoadXMLParseEnum) value, diagnostics, context);
		case 19:
			return validateLUWImportLoadXMLValidateEnum(
					(LUWImportLoadXMLValidateEnum) value, diagnostics, context);
		case 20:
			return validateLUWDatabaseManagedContainerTypeEnum(
					(LUWDatabaseManagedContainerTypeEnum) value, diagnostics,
					context);
		case 21:
			return validateLUWHADRDatabaseRole((LUWHADRDatabaseRole) value,
					diagnostics, context);
		case 22:
			return validateLUWHADRSynchronizationMode(
					(LUWHADRSynchronizationMode) value, diagnostics, context);
		case 23:
			return validateLUWDatabaseLoggingType(
					(LUWDatabaseLoggingType) value, diagnostics, context);
		case 24:
			return validateLUWBackupRestoreCommandConstants(
					(LUWBackupRestoreCommandConstants) value, diagnostics,
					context);
		case 25:
			return validateLUWLoadCopyMediaType((LUWLoadCopyMediaType) value,
					diagnostics, context);
		case 26:
			return validateLUWQuiescedInstanceAccessType(
					(LUWQuiescedInstanceAccessType) value, diagnostics,
					context);
		case 27:
			return validateLUWImportLoadGenericModifierConstant(
					(LUWImportLoadGenericModifierConstant) value, diagnostics,
					context);
		case 28:
			return validateLUWImportLoadASCDELModifierConstant(
					(LUWImportLoadASCDELModifierConstant) value, diagnostics,
					context);
		case 29:
			return validateLUWImportLoadASCModifierConstant(
					(LUWImportLoadASCModifierConstant) value, diagnostics,
					context);
		case 30:
			return validateLUWImportLoadDELModifierConstant(
					(LUWImportLoadDELModifierConstant) value, diagnostics,
					context);
		case 31:
			return validateLUWImportLoadIXFModifierConstant(
					(LUWImportLoadIXFModifierConstant) value, diagnostics,
					context);
		case 32:
			return validateLUWCreateDatabaseOnPathEnum(
					(LUWCreateDatabaseOnPathEnum) value, diagnostics, context);
		case 33:
			return validateLUWHADRStandbyIsolationLevelEnum(
					(LUWHADRStandbyIsolationLevelEnum) value, diagnostics,
					context);
		default:
			// An ID outside 0 to 33 is treated as valid and adds no diagnostic.
			return true;
		}
	}

	/**
	 * Delegates to EMF's combined default checks: circular containment, multiplicity, data values,
	 * contained references, bidirectional pairing, proxy resolution, unique IDs, unique keys and
	 * unique map entries. The result is true only if all of them pass.
	 */
	public boolean validateLUWGenericCommand(LUWGenericCommand luwGenericCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwGenericCommand, diagnostics, context);
	}

	/**
	 * Import/load attributes have no model-specific constraints, so only the default set applies.
	 */
	public boolean validateLUWImportLoadCommandAttributes(
			LUWImportLoadCommandAttributes luwImportLoadCommandAttributes,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadCommandAttributes,
				diagnostics, context);
	}

	/**
	 * Same default-only validation as the other class handlers. The method details carry no custom
	 * rule.
	 */
	public boolean validateLUWImportLoadMethodDetails(
			LUWImportLoadMethodDetails luwImportLoadMethodDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadMethodDetails,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadDelMethodColumnDetails(
			LUWImportLoadDelMethodColumnDetails luwImportLoadDelMethodColumnDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadDelMethodColumnDetails,
				diagnostics, context);
	}

	/**
	 * ASC column details get the same default-only treatment as the DEL and IXF variants on either
	 * side.
	 */
	public boolean validateLUWImportLoadAscMethodColumnDetails(
			LUWImportLoadAscMethodColumnDetails luwImportLoadAscMethodColumnDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadAscMethodColumnDetails,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadIxfMethodColumnDetails(
			LUWImportLoadIxfMethodColumnDetails luwImportLoadIxfMethodColumnDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadIxfMethodColumnDetails,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadMethodColumnDetails(
			LUWImportLoadMethodColumnDetails luwImportLoadMethodColumnDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadMethodColumnDetails,
				diagnostics, context);
	}

	/**
	 * Default constraints only. Any constraints on individual column numbers would come from the
	 * model's multiplicities and data types.
	 */
	public boolean validateLUWImportLoadMethodLColumnNumbers(
			LUWImportLoadMethodLColumnNumbers luwImportLoadMethodLColumnNumbers,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadMethodLColumnNumbers,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadXMLValidationDetails(
			LUWImportLoadXMLValidationDetails luwImportLoadXMLValidationDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadXMLValidationDetails,
				diagnostics, context);
	}

	/**
	 * Default constraints only. The XDS details define no rule of their own.
	 */
	public boolean validateLUWImportLoadXMLValidationXDSDetails(
			LUWImportLoadXMLValidationXDSDetails luwImportLoadXMLValidationXDSDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(
				luwImportLoadXMLValidationXDSDetails, diagnostics, context);
	}

	public boolean validateLUWImportLoadXMLSchemaInformation(
			LUWImportLoadXMLSchemaInformation luwImportLoadXMLSchemaInformation,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(
				luwImportLoadXMLSchemaInformation, diagnostics, context);
	}

	/**
	 * Common import/load features are checked only against the inherited default constraints.
	 */
	public boolean validateLUWImportLoadCommonFeatures(
			LUWImportLoadCommonFeatures luwImportLoadCommonFeatures,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportLoadCommonFeatures,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadModifiersMapEntry(
			Map.Entry<?, ?> luwImportLoadModifiersMapEntry,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The cast assumes the entry is an EObject, as map entries of this model are. Passing a
		// plain java.util Map.Entry here would throw ClassCastException.
		return validate_EveryDefaultConstraint(
				(EObject) luwImportLoadModifiersMapEntry, diagnostics, context);
	}

	/**
	 * Tablespace container objects get default-only validation.
	 */
	public boolean validateLUWDatabaseManagedTablespaceContainer(
			LUWDatabaseManagedTablespaceContainer luwDatabaseManagedTablespaceContainer,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwDatabaseManagedTablespaceContainer,
				diagnostics, context);
	}

	public boolean validateLUWImportLoadXMLValidationSchemasMapEntry(
			Map.Entry<?, ?> luwImportLoadXMLValidationSchemasMapEntry,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// The same EObject cast as the modifiers map entry applies to each schema map entry.
		return validate_EveryDefaultConstraint(
				(EObject) luwImportLoadXMLValidationSchemasMapEntry, diagnostics,
				context);
	}

	/**
	 * Runs the same built-in checks as validate_EveryDefaultConstraint, one by one, so that the
	 * custom media-type rule can be appended as the final step.
	 */
	public boolean validateLUWLoadCopyOptions(LUWLoadCopyOptions luwLoadCopyOptions,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		// A containment cycle ends validation at once and returns false. No other check runs, even
		// when a chain is supplied.
		if (!validate_NoCircularContainment(luwLoadCopyOptions, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwLoadCopyOptions,
				diagnostics, context);
		// This guard repeats before every later check. With a chain, each check runs so that all
		// problems get reported. With a null chain, the first false skips the rest. Example: if
		// multiplicity fails and diagnostics is null, result is false, every later guard is false,
		// and the method returns false without evaluating the media-type rule.
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwLoadCopyOptions, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwLoadCopyOptions,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwLoadCopyOptions,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwLoadCopyOptions, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwLoadCopyOptions, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwLoadCopyOptions, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwLoadCopyOptions, diagnostics,
					context);
		// The custom rule runs last. With a null chain, it is reached only after every built-in
		// check has passed.
		if (result || diagnostics != null)
			result &= validateLUWLoadCopyOptions_mediaTypeHasRequiredValues(
					luwLoadCopyOptions, diagnostics, context);
		return result;
	}

	/**
	 * Rule: when the override flag is set, DIRECTORY media needs a non-blank copy location and
	 * VENDOR_DLL media needs a non-blank vendor library. Any other media type passes, and so does
	 * an object whose flag is unset.
	 */
	public boolean validateLUWLoadCopyOptions_mediaTypeHasRequiredValues(
			LUWLoadCopyOptions luwLoadCopyOptions, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = true;
		// With the flag false, isValid stays true whatever the location and library fields hold.
		if (luwLoadCopyOptions.isOverrideCopyNo()) {
			LUWLoadCopyMediaType mediaType = luwLoadCopyOptions.getMediaType();
			if (mediaType.equals(LUWLoadCopyMediaType.DIRECTORY)) {
				String copyLocation = luwLoadCopyOptions.getCopyLocation();
				// A null or whitespace-only location counts as missing. For example, "  " trims to
				// "", isEmpty is true, and isValid becomes false.
				isValid = copyLocation != null && !copyLocation.trim().isEmpty();
			} else if (mediaType.equals(LUWLoadCopyMediaType.VENDOR_DLL)) {
				String library = luwLoadCopyOptions.getVendorDLL();
				// The vendor library is judged the same way: null, empty or blank text makes the
				// options invalid.
				isValid = library != null && !library.trim().isEmpty();
			}
		}
		if (!isValid) {
			if (diagnostics != null) {
				// Reports an ERROR diagnostic with code 0 under the generic constraint message
				// key. Its substitutions are the rule name and the object's label, and the
				// offending options object is attached as data.
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "mediaTypeHasRequiredValues", getObjectLabel(luwLoadCopyOptions, context) },
						 new Object[] { luwLoadCopyOptions },
						 context));
			}
			// Returns false whether or not a chain was supplied. The diagnostic is only the
			// report; this boolean is what the caller combines.
			return false;
		}
		return true;
	}


	/**
	 * Encryption options carry no custom rule and use the default constraint set.
	 */
	public boolean validateLUWNativeEncryptOptions(
			LUWNativeEncryptOptions luwNativeEncryptOptions,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwNativeEncryptOptions, diagnostics,
				context);
	}

	/**
	 * Enum values need no checking beyond their type, so this handler and each enum handler below
	 * return true without touching the chain.
	 */
	public boolean validateLUWImportLoadMethodTypeEnum(
			LUWImportLoadMethodTypeEnum luwImportLoadMethodTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadXMLParseEnum(
			LUWImportLoadXMLParseEnum luwImportLoadXMLParseEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadXMLValidateEnum(
			LUWImportLoadXMLValidateEnum luwImportLoadXMLValidateEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWDatabaseManagedContainerTypeEnum(
			LUWDatabaseManagedContainerTypeEnum luwDatabaseManagedContainerTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWHADRDatabaseRole(
			LUWHADRDatabaseRole luwhadrDatabaseRole, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWHADRSynchronizationMode(
			LUWHADRSynchronizationMode luwhadrSynchronizationMode,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWDatabaseLoggingType(
			LUWDatabaseLoggingType luwDatabaseLoggingType,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWBackupRestoreCommandConstants(
			LUWBackupRestoreCommandConstants luwBackupRestoreCommandConstants,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * The media type value is accepted as is. Its interplay with the copy location and vendor
	 * library is checked in validateLUWLoadCopyOptions_mediaTypeHasRequiredValues.
	 */
	public boolean validateLUWLoadCopyMediaType(
			LUWLoadCopyMediaType luwLoadCopyMediaType, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWQuiescedInstanceAccessType(
			LUWQuiescedInstanceAccessType luwQuiescedInstanceAccessType,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadGenericModifierConstant(
			LUWImportLoadGenericModifierConstant luwImportLoadGenericModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadASCDELModifierConstant(
			LUWImportLoadASCDELModifierConstant luwImportLoadASCDELModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadASCModifierConstant(
			LUWImportLoadASCModifierConstant luwImportLoadASCModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadDELModifierConstant(
			LUWImportLoadDELModifierConstant luwImportLoadDELModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWImportLoadIXFModifierConstant(
			LUWImportLoadIXFModifierConstant luwImportLoadIXFModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWCreateDatabaseOnPathEnum(
			LUWCreateDatabaseOnPathEnum luwCreateDatabaseOnPathEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * The last enum handler, for the HADR standby isolation level. Like the others, it always
	 * accepts its value.
	 */
	public boolean validateLUWHADRStandbyIsolationLevelEnum(
			LUWHADRStandbyIsolationLevelEnum luwhadrStandbyIsolationLevelEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		// Uses the inherited locator, so the _UI_GenericConstraint_diagnostic text for the
		// media-type error is resolved there. Returning another locator would change where that
		// message key is looked up.
		return super.getResourceLocator();
	}

}
