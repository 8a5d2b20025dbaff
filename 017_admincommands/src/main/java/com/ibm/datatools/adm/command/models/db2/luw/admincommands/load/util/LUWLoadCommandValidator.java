package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadASCModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIndexingModeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadIsolatePartitionErrorsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadNoEntryOnExceptionTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionModeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadPartitionOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadRecoveryTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadSetIntegrityPendingCascadeTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadStatisticsCollectionTypeEnum;

import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * @generated
 */
public class LUWLoadCommandValidator extends EObjectValidator {
	/**
	 * @generated
	 */
	public static final LUWLoadCommandValidator INSTANCE = new LUWLoadCommandValidator();

	/**
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.load";

	/**
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
		return LUWLoadCommandPackage.eINSTANCE;
	}

	/**
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
		case 0:
			return validateLUWLoadCommand((LUWLoadCommand) value, diagnostics,
					context);
		case 1:
			return validateLUWLoadRecoveryDetails(
					(LUWLoadRecoveryDetails) value, diagnostics, context);
		case 2:
			return validateLUWLoadCommandAttributes(
					(LUWLoadCommandAttributes) value, diagnostics, context);
		case 3:
			return validateLUWLoadMethodDetails((LUWLoadMethodDetails) value,
					diagnostics, context);
		case 4:
			return validateLUWLoadCursorMethodColumnDetails(
					(LUWLoadCursorMethodColumnDetails) value, diagnostics,
					context);
		case 5:
			return validateLUWLoadPartitionOptions(
					(LUWLoadPartitionOptions) value, diagnostics, context);
		case 6:
			return validateLUWLoadFileFormatEnum((LUWLoadFileFormatEnum) value,
					diagnostics, context);
		case 7:
			return validateLUWLoadGenericModifierConstant(
					(LUWLoadGenericModifierConstant) value, diagnostics,
					context);
		case 8:
			return validateLUWLoadASCDELModifierConstant(
					(LUWLoadASCDELModifierConstant) value, diagnostics,
					context);
		case 9:
			return validateLUWLoadASCModifierConstant(
					(LUWLoadASCModifierConstant) value, diagnostics, context);
		case 10:
			return validateLUWLoadModeEnum((LUWLoadModeEnum) value,
					diagnostics, context);
		case 11:
			return validateLUWLoadNoEntryOnExceptionTypeEnum(
					(LUWLoadNoEntryOnExceptionTypeEnum) value, diagnostics,
					context);
		case 12:
			return validateLUWLoadRecoveryTypeEnum(
					(LUWLoadRecoveryTypeEnum) value, diagnostics, context);
		case 13:
			return validateLUWLoadIndexingModeTypeEnum(
					(LUWLoadIndexingModeTypeEnum) value, diagnostics, context);
		case 14:
			return validateLUWLoadAccessTypeEnum((LUWLoadAccessTypeEnum) value,
					diagnostics, context);
		case 15:
			return validateLUWLoadSetIntegrityPendingCascadeTypeEnum(
					(LUWLoadSetIntegrityPendingCascadeTypeEnum) value,
					diagnostics, context);
		case 16:
			return validateLUWLoadStatisticsCollectionTypeEnum(
					(LUWLoadStatisticsCollectionTypeEnum) value, diagnostics,
					context);
		case 17:
			return validateLUWLoadPartitionModeEnum(
					(LUWLoadPartitionModeEnum) value, diagnostics, context);
		case 18:
			return validateLUWLoadIsolatePartitionErrorsEnum(
					(LUWLoadIsolatePartitionErrorsEnum) value, diagnostics,
					context);
		default:
			return true;
		}
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadCommand(LUWLoadCommand luwLoadCommand,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwLoadCommand, diagnostics,
				context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwLoadCommand,
				diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwLoadCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwLoadCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(
					luwLoadCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwLoadCommand, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwLoadCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwLoadCommand, diagnostics,
					context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwLoadCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWLoadCommand_validFileName(luwLoadCommand,
					diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWLoadCommand_validRecoveryInformation(
					luwLoadCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWLoadCommand_validColumnInformation(
					luwLoadCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWLoadCommand_validPartitionFileInformation(
					luwLoadCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validFileName constraint of '<em>Load Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWLoadCommand_validFileName(
			LUWLoadCommand luwLoadCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = false;
		LUWLoadFileFormatEnum fileFormat = luwLoadCommand.getFileFormat();
		if (!fileFormat.equals(LUWLoadFileFormatEnum.CURSOR)) {
			List<String> fileNames = luwLoadCommand.getFileNames();
			if (fileNames != null && fileNames.size() != 0) {
				isValid = true;
			}
		}
		else {
			String queryStatement = luwLoadCommand.getQueryStatement();
			if (queryStatement!= null && !queryStatement.trim().isEmpty()) {
				isValid = true;
			}
		}
		if (!isValid) {

			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic",
								new Object[] {
										"validFileName",
										getObjectLabel(luwLoadCommand,
												context) }, new Object[] { luwLoadCommand },
								context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the validRecoveryInformation constraint of '<em>Load Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWLoadCommand_validRecoveryInformation(
			LUWLoadCommand luwLoadCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = false;
		LUWLoadRecoveryDetails recoveryDetails = luwLoadCommand
				.getRecoveryDetails();
		if (recoveryDetails.getRecoveryType().equals(
				LUWLoadRecoveryTypeEnum.COPY_USE_LIBRARY)) {
			String libraryName = recoveryDetails.getLibraryName();
			if (libraryName != null&& !libraryName.trim().isEmpty()) {
				isValid = true;
			}
		}
		else if (recoveryDetails.getRecoveryType().equals(
				LUWLoadRecoveryTypeEnum.COPY_TO_DIRECTORY)) {
			EList<String> recoveryDataDirectories = recoveryDetails
					.getDirectories();
			if (recoveryDataDirectories != null&& recoveryDataDirectories.size()!=0) {
				isValid = true;
			}
		}
		else	{
			isValid = true;
		}
		if (!isValid) {

			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic",
								new Object[] {
										"validRecoveryInformation",
										getObjectLabel(luwLoadCommand,
												context) }, new Object[] { luwLoadCommand },
								context));
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the validColumnInformation constraint of '<em>Load Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWLoadCommand_validColumnInformation(
			LUWLoadCommand luwLoadCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = false;
		LUWLoadFileFormatEnum fileFormat = luwLoadCommand.getFileFormat();
		LUWImportLoadMethodDetails method = luwLoadCommand.getImportLoadCommanFeatures().getMethod();
		// -1 means no explicit column mapping applies
		int insertColumnsSize = -1;
		int inputColumnSize = -1;
		if(fileFormat.equals(LUWLoadFileFormatEnum.ASC)){
			inputColumnSize = method.getAscColumnDetails().getColumnNumbers().size();
			insertColumnsSize = method.getAscColumnDetails().getMappedInsertColumns().size();

		}
		else if (fileFormat.equals(LUWLoadFileFormatEnum.DEL)){
			if(method.getDelColumnDetails().getDelType().equals(LUWImportLoadMethodTypeEnum.P)){
				inputColumnSize = method.getDelColumnDetails().getMethodPColumnPositions().size();
				insertColumnsSize = method.getDelColumnDetails().getMappedInsertColumns().size();
			}
		}
		else if (fileFormat.equals(LUWLoadFileFormatEnum.IXF)) {
			if(method.getIxfColumnDetails().getIxfType().equals(LUWImportLoadMethodTypeEnum.N)){
				inputColumnSize = method.getIxfColumnDetails().getMethodNColumnNames().size();
				insertColumnsSize = method.getIxfColumnDetails().getMappedInsertColumns().size();
			}
			else if(method.getIxfColumnDetails().getIxfType().equals(LUWImportLoadMethodTypeEnum.P)){
				inputColumnSize = method.getIxfColumnDetails().getMethodPColumnPositions().size();
				insertColumnsSize = method.getIxfColumnDetails().getMappedInsertColumns().size();
			}
		}
		else if (fileFormat.equals(LUWLoadFileFormatEnum.CURSOR)){
			if(((LUWLoadMethodDetails)method).getCursorColumnDetails().getCursorType().equals(LUWImportLoadMethodTypeEnum.N)){
				inputColumnSize = ((LUWLoadMethodDetails)method).getCursorColumnDetails().getMethodNColumnNames().size();
				insertColumnsSize = ((LUWLoadMethodDetails)method).getCursorColumnDetails().getMappedInsertColumns().size();
			}
			else if(((LUWLoadMethodDetails)method).getCursorColumnDetails().getCursorType().equals(LUWImportLoadMethodTypeEnum.P)){
				inputColumnSize = ((LUWLoadMethodDetails)method).getCursorColumnDetails().getMethodPColumnPositions().size();
				insertColumnsSize = ((LUWLoadMethodDetails)method).getCursorColumnDetails().getMappedInsertColumns().size();
			}
		}
		if (inputColumnSize != -1){
			if (insertColumnsSize > 0 && inputColumnSize == insertColumnsSize){
				isValid = true;
			}
		}
		else {
			isValid = true;
		}
		if (!isValid) {

			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic",
								new Object[] {
										"validColumnInformation",
										getObjectLabel(luwLoadCommand,
												context) }, new Object[] { luwLoadCommand },
								context));
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Validates the validPartitionFileInformation constraint of '<em>Load Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWLoadCommand_validPartitionFileInformation(
			LUWLoadCommand luwLoadCommand, DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		boolean isValid = true;
		LUWLoadPartitionOptions partitionOptions  = luwLoadCommand.getPartitionOptions();
		LUWLoadPartitionModeEnum partitionMode = partitionOptions.getPartitionMode();
		
		if(partitionMode.equals(LUWLoadPartitionModeEnum.ANALYZE)){
			if (partitionOptions.getMapFileOutput()==null || partitionOptions.getMapFileOutput().isEmpty()){
				isValid = false;
			}
		}		
		
		if(partitionMode.equals(LUWLoadPartitionModeEnum.PARTITION_ONLY) || partitionMode.equals(LUWLoadPartitionModeEnum.LOAD_ONLY) || partitionMode.equals(LUWLoadPartitionModeEnum.LOAD_ONLY_VERIFY_PART)){
			if (luwLoadCommand.getFileFormat().equals(LUWLoadFileFormatEnum.CURSOR)){
				if(partitionOptions.getPartFileLocation()==null || partitionOptions.getPartFileLocation().isEmpty()){
					isValid = false;
				}
			}
		}

		if (!isValid) {

			if (diagnostics != null) {
				diagnostics
						.add(createDiagnostic(
								Diagnostic.ERROR,
								DIAGNOSTIC_SOURCE,
								0,
								"_UI_GenericConstraint_diagnostic",
								new Object[] {
										"validPartitionFileInformation",
										getObjectLabel(luwLoadCommand,
												context) }, new Object[] { luwLoadCommand },
								context));
			}
			return false;
		}
		return true;
	}
	
	/**
	 * @generated
	 */
	public boolean validateLUWLoadRecoveryDetails(
			LUWLoadRecoveryDetails luwLoadRecoveryDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwLoadRecoveryDetails,
				diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadCommandAttributes(
			LUWLoadCommandAttributes luwLoadCommandAttributes,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwLoadCommandAttributes,
				diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadMethodDetails(
			LUWLoadMethodDetails luwLoadMethodDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwLoadMethodDetails,
				diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadCursorMethodColumnDetails(
			LUWLoadCursorMethodColumnDetails luwLoadCursorMethodColumnDetails,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(
				luwLoadCursorMethodColumnDetails, diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadPartitionOptions(
			LUWLoadPartitionOptions luwLoadPartitionOptions,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwLoadPartitionOptions,
				diagnostics, context);
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadFileFormatEnum(
			LUWLoadFileFormatEnum luwLoadFileFormatEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadGenericModifierConstant(
			LUWLoadGenericModifierConstant luwLoadGenericModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadASCDELModifierConstant(
			LUWLoadASCDELModifierConstant luwLoadASCDELModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadASCModifierConstant(
			LUWLoadASCModifierConstant luwLoadASCModifierConstant,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadModeEnum(LUWLoadModeEnum luwLoadModeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadNoEntryOnExceptionTypeEnum(
			LUWLoadNoEntryOnExceptionTypeEnum luwLoadNoEntryOnExceptionTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadRecoveryTypeEnum(
			LUWLoadRecoveryTypeEnum luwLoadRecoveryTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadIndexingModeTypeEnum(
			LUWLoadIndexingModeTypeEnum luwLoadIndexingModeTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadAccessTypeEnum(
			LUWLoadAccessTypeEnum luwLoadAccessTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadSetIntegrityPendingCascadeTypeEnum(
			LUWLoadSetIntegrityPendingCascadeTypeEnum luwLoadSetIntegrityPendingCascadeTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadStatisticsCollectionTypeEnum(
			LUWLoadStatisticsCollectionTypeEnum luwLoadStatisticsCollectionTypeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadPartitionModeEnum(
			LUWLoadPartitionModeEnum luwLoadPartitionModeEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * @generated
	 */
	public boolean validateLUWLoadIsolatePartitionErrorsEnum(
			LUWLoadIsolatePartitionErrorsEnum luwLoadIsolatePartitionErrorsEnum,
			DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

} //LUWLoadCommandValidator
