package com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidateEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLValidationDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportASCDELModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportAccessTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommitCountTypeEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportGenericModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportIXFModifierConstant;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportModeEnum;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable.LUWImportCommandPackage
 * @generated
 */
public class LUWImportCommandValidator extends EObjectValidator {
	/**
	 * The cached validator instance
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWImportCommandValidator INSTANCE = new LUWImportCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.importtable";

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
	public LUWImportCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage() {
	  return LUWImportCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateLUWImportCommand((LUWImportCommand)value, diagnostics, context);
			case 1:
				return validateLUWImportCommandAttributes((LUWImportCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWImportModifiersMapEntry((Map.Entry<?, ?>)value, diagnostics, context);
			case 3:
				return validateLUWImportFileFormatEnum((LUWImportFileFormatEnum)value, diagnostics, context);
			case 4:
				return validateLUWImportAccessTypeEnum((LUWImportAccessTypeEnum)value, diagnostics, context);
			case 5:
				return validateLUWImportCommitCountTypeEnum((LUWImportCommitCountTypeEnum)value, diagnostics, context);
			case 6:
				return validateLUWImportModeEnum((LUWImportModeEnum)value, diagnostics, context);
			case 7:
				return validateLUWImportGenericModifierConstant((LUWImportGenericModifierConstant)value, diagnostics, context);
			case 8:
				return validateLUWImportASCDELModifierConstant((LUWImportASCDELModifierConstant)value, diagnostics, context);
			case 9:
				return validateLUWImportIXFModifierConstant((LUWImportIXFModifierConstant)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the GenericConstraint constraint of '<em>Import Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportCommand(LUWImportCommand luwImportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwImportCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWImportCommand_validFileName(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWImportCommand_validCreateTableName(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWImportCommand_validXMLValidationSchemaName(luwImportCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWImportCommand_validColumnInformation(luwImportCommand, diagnostics, context);
		return result;
	}

	public boolean validateLUWImportCommand_validFileName(LUWImportCommand luwImportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = false;
		
		// Check file name has some value
		String fileName = luwImportCommand.getFileName();
		
		if ((fileName != null) && (!fileName.trim().isEmpty()))
		{
			isValid = true;
		}
		
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validFileName", getObjectLabel(luwImportCommand, context) },
						 new Object[] { luwImportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	public boolean validateLUWImportCommand_validCreateTableName(LUWImportCommand luwImportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = false;
		
		if (luwImportCommand.getImportMode().equals(LUWImportModeEnum.CREATE))
		{
			// Check create table name has some value
			if ((luwImportCommand.getCreateTableName() != null) && (!luwImportCommand.getCreateTableName().trim().isEmpty()))
			{
				isValid = true;
			}
		} else {
			isValid = true;
		}
		
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validCreateTableName", getObjectLabel(luwImportCommand, context) },
						 new Object[] { luwImportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	public boolean validateLUWImportCommand_validXMLValidationSchemaName(LUWImportCommand luwImportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = false;
		if (luwImportCommand.getXmlValidate() != null)
		{
			LUWImportLoadXMLValidationDetails xmlValidationDetails = luwImportCommand.getXmlValidate();
			
			// If schema validation is selected then we must have a schema name
			if (xmlValidationDetails.getType() == LUWImportLoadXMLValidateEnum.SCHEMA) {
				
				// Test that the schema name has been provided
				if ((xmlValidationDetails.getSchema() != null) && (!xmlValidationDetails.getSchema().isEmpty()))
				{
					isValid = true;
				}
			} else {
				isValid = true;
			}
		} else {
			isValid = true;
		}
		
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validXMLValidationSchemaName", getObjectLabel(luwImportCommand, context) },
						 new Object[] { luwImportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	public boolean validateLUWImportCommand_validColumnInformation(LUWImportCommand luwImportCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = false;
		
		// Get the file format
		LUWImportFileFormatEnum fileFormat = luwImportCommand.getFileFormat();
		LUWImportLoadMethodDetails method = luwImportCommand.getImportLoadCommanFeatures().getMethod();
		
		int inputColumnSize = -1;
		int insertColumnsSize = -1;
		
		if (fileFormat.equals(LUWImportFileFormatEnum.ASC))
		{
			inputColumnSize = method.getAscColumnDetails().getColumnNumbers().size();
			insertColumnsSize = method.getAscColumnDetails().getMappedInsertColumns().size();
		} else if (fileFormat.equals(LUWImportFileFormatEnum.DEL))
		{
			if (method.getDelColumnDetails().getDelType().equals(LUWImportLoadMethodTypeEnum.P))
			{
				inputColumnSize = method.getDelColumnDetails().getMethodPColumnPositions().size();
				insertColumnsSize = method.getDelColumnDetails().getMappedInsertColumns().size();
			}
		} else if (fileFormat.equals(LUWImportFileFormatEnum.IXF))
		{
			if (method.getIxfColumnDetails().getIxfType().equals(LUWImportLoadMethodTypeEnum.N))
			{
				inputColumnSize = method.getIxfColumnDetails().getMethodNColumnNames().size();
				insertColumnsSize = method.getIxfColumnDetails().getMappedInsertColumns().size();
			} else if (method.getIxfColumnDetails().getIxfType().equals(LUWImportLoadMethodTypeEnum.P))
			{
				inputColumnSize = method.getIxfColumnDetails().getMethodPColumnPositions().size();
				insertColumnsSize = method.getIxfColumnDetails().getMappedInsertColumns().size();
			}
		}
		
		
		if (inputColumnSize != -1) {
			if ((insertColumnsSize > 0) && (inputColumnSize == insertColumnsSize))
			{
				isValid = true;
			}
		} else {
			// No column information strategy used so valid
			isValid = true;
		}
		
		if (!isValid) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
						(Diagnostic.ERROR,
						 DIAGNOSTIC_SOURCE,
						 0,
						 "_UI_GenericConstraint_diagnostic",
						 new Object[] { "validColumnInformation", getObjectLabel(luwImportCommand, context) },
						 new Object[] { luwImportCommand },
						 context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the GenericConstraint constraint of '<em>Import Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportCommandAttributes(LUWImportCommandAttributes luwImportCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwImportCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates the GenericConstraint constraint of '<em>Import Modifiers Map Entry</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportModifiersMapEntry(Map.Entry<?, ?> luwImportModifiersMapEntry, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint((EObject)luwImportModifiersMapEntry, diagnostics, context);
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import File Format Enum</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportFileFormatEnum(LUWImportFileFormatEnum luwImportFileFormatEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import Access Type Enum</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportAccessTypeEnum(LUWImportAccessTypeEnum luwImportAccessTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import Commit Count Type Enum</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportCommitCountTypeEnum(LUWImportCommitCountTypeEnum luwImportCommitCountTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import Mode Enum</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportModeEnum(LUWImportModeEnum luwImportModeEnum, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import Generic Modifier Constant</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportGenericModifierConstant(LUWImportGenericModifierConstant luwImportGenericModifierConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import ASC DEL Modifier Constant</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportASCDELModifierConstant(LUWImportASCDELModifierConstant luwImportASCDELModifierConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return true;
	}

	/**
	 * Returns whether the GenericConstraint constraint of '<em>Import IXF Modifier Constant</em>' is satisfied by the given value.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWImportIXFModifierConstant(LUWImportIXFModifierConstant luwImportIXFModifierConstant, DiagnosticChain diagnostics, Map<Object, Object> context) {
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

} //LUWImportCommandValidator
