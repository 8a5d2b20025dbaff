package com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierCharDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierColDelEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierDecPtEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportDelModifierTimestampFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage
 * @generated
 */
public class LUWExportCommandValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWExportCommandValidator INSTANCE = new LUWExportCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWExportCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage() {
	  return LUWExportCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateLUWExportCommand((LUWExportCommand)value, diagnostics, context);
			case 1:
				return validateLUWExportModifiersMapEntry((Map.Entry<?,?>)value, diagnostics, context);
			case 2:
				return validateLUWExportMethodDetails((LUWExportMethodDetails)value, diagnostics, context);
			case 3:
				return validateLUWExportFileFormatEnum((LUWExportFileFormatEnum)value, diagnostics, context);
			case 4:
				return validateLUWExportWSFModifierEnum((LUWExportWSFModifierEnum)value, diagnostics, context);
			case 5:
				return validateLUWExportGenericModifierConstant((LUWExportGenericModifierConstant)value, diagnostics, context);
			case 6:
				return validateLUWExportDELModifierConstant((LUWExportDELModifierConstant)value, diagnostics, context);
			case 7:
				return validateLUWExportDelModifierTimestampFormatEnum((LUWExportDelModifierTimestampFormatEnum)value, diagnostics, context);
			case 8:
				return validateLUWExportDelModifierColDelEnum((LUWExportDelModifierColDelEnum)value, diagnostics, context);
			case 9:
				return validateLUWExportDelModifierCharDelEnum((LUWExportDelModifierCharDelEnum)value, diagnostics, context);
			case 10:
				return validateLUWExportDelModifierDecPtEnum((LUWExportDelModifierDecPtEnum)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportCommand(LUWExportCommand luwExportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwExportCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWExportCommand_validFileName(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWExportCommand_hasSelectStatement(luwExportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWExportCommand_validMethodDetails(luwExportCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the validFileName constraint of '<em>LUW Export Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportCommand_validFileName(LUWExportCommand luwExportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValidExportPath = false;
		
		String filePath = luwExportCommand.getFilePath();
		
		if(null != filePath && !filePath.trim().isEmpty()){
			isValidExportPath = true;
		}
		
		if (!isValidExportPath) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validFileName", getObjectLabel(luwExportCommand, context) },
						 new Object[] { luwExportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the hasQuery constraint of '<em>LUW Export Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportCommand_hasSelectStatement(LUWExportCommand luwExportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean hasSelectStatement = false;
		
		String selectStatement = luwExportCommand.getSelectStatement();
		
		if(null != selectStatement && !selectStatement.trim().isEmpty()){
			hasSelectStatement = true;
		}
		
		if (!hasSelectStatement) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "hasQuery", getObjectLabel(luwExportCommand, context) },
						 new Object[] { luwExportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the validMethodDetails constraint of '<em>LUW Export Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportCommand_validMethodDetails(LUWExportCommand luwExportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean methodDetailsAreValid = false;
		
		boolean isDEL = luwExportCommand.getFileFormat() == LUWExportFileFormatEnum.DEL;
		
		if(isDEL){
			methodDetailsAreValid = true;
		}
		else{
			LUWExportMethodDetails methodNDetails = luwExportCommand.getMethodNDetails();
			methodDetailsAreValid = methodNDetails.getMethodNColumnNames().size() > 0;
		}
		
		if (!methodDetailsAreValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validMethodDetails", getObjectLabel(luwExportCommand, context) },
						 new Object[] { luwExportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Modifiers Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportModifiersMapEntry(Map.Entry<?, ?> luwExportModifiersMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)luwExportModifiersMapEntry, diagnostics, context);
	}

	/**
	 * Validates the GenericDomain constraint of '<em>Method Details</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportMethodDetails(LUWExportMethodDetails luwExportMethodDetails, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwExportMethodDetails, diagnostics, context);
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export File Format Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportFileFormatEnum(LUWExportFileFormatEnum luwExportFileFormatEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export WSF Modifier Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportWSFModifierEnum(LUWExportWSFModifierEnum luwExportWSFModifierEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Generic Modifier Constant</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportGenericModifierConstant(LUWExportGenericModifierConstant luwExportGenericModifierConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export DEL Modifier Constant</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportDELModifierConstant(LUWExportDELModifierConstant luwExportDELModifierConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Del Modifier Timestamp Format Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportDelModifierTimestampFormatEnum(LUWExportDelModifierTimestampFormatEnum luwExportDelModifierTimestampFormatEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Del Modifier Col Del Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportDelModifierColDelEnum(LUWExportDelModifierColDelEnum luwExportDelModifierColDelEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Del Modifier Char Del Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportDelModifierCharDelEnum(LUWExportDelModifierCharDelEnum luwExportDelModifierCharDelEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Validates the GenericDomain constraint of '<em>LUW Export Del Modifier Dec Pt Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWExportDelModifierDecPtEnum(LUWExportDelModifierDecPtEnum luwExportDelModifierDecPtEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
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

} //LUWExportCommandValidator
