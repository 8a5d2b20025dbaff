package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRClientReroute;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCopyObject;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRInstanceBitSize;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * <!-- begin-user-doc -->
 * The <b>Validator</b> for the model.
 * <!-- end-user-doc -->
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr.LUWSetupHADRCommandPackage
 * @generated
 */
public class LUWSetupHADRCommandValidator extends EObjectValidator {
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWSetupHADRCommandValidator INSTANCE = new LUWSetupHADRCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.setuphadr"; //$NON-NLS-1$

	/**
	 * The offset of the first generated diagnostic code.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * The offset of the first diagnostic code available for custom sub-classes.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public LUWSetupHADRCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage() {
	  return LUWSetupHADRCommandPackage.eINSTANCE;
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
				return validateLUWSetupHADRCommand((LUWSetupHADRCommand)value, diagnostics, context);
			case 1:
				return validateLUWSetupHADRCommandAttributes((LUWSetupHADRCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWSetupHADRClientReroute((LUWSetupHADRClientReroute)value, diagnostics, context);
			case 3:
				return validateLUWSetupHADRCopyObject((LUWSetupHADRCopyObject)value, diagnostics, context);
			case 4:
				return validateLUWSetupHADRInstanceBitSize((LUWSetupHADRInstanceBitSize)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the constraints of '<em>LUW Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWSetupHADRCommand(LUWSetupHADRCommand luwSetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupHADRCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRCommand_primaryHADRServiceNotEmpty(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRCommand_standbyHADRServiceNotEmpty(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRCommand_isTimeOutValid(luwSetupHADRCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRCommand_isStandbyValid(luwSetupHADRCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the primaryHADRServiceNotEmpty constraint of '<em>LUW Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRCommand_primaryHADRServiceNotEmpty(LUWSetupHADRCommand luwSetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String primaryHADRService = luwSetupHADRCommand.getPrimaryHADRService();
		if (primaryHADRService != null && !primaryHADRService.trim().isEmpty()) return true;
		if (diagnostics != null) {
		  diagnostics.add
            (createDiagnostic
                (Diagnostic.ERROR,
                DIAGNOSTIC_SOURCE,
                0,
                "_UI_GenericConstraint_diagnostic", 
                new Object[] { "primaryHADRServiceNotEmpty", getObjectLabel(luwSetupHADRCommand, context) }, 
                new Object[] { luwSetupHADRCommand }, 
                context));
		}
		return false;
	}

	/**
	 * Validates the standbyHADRServiceNotEmpty constraint of '<em>LUW Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRCommand_standbyHADRServiceNotEmpty(LUWSetupHADRCommand luwSetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String standbyHADRService = luwSetupHADRCommand.getStandbyHADRService();
		if (standbyHADRService != null && !standbyHADRService.trim().isEmpty()) return true;
		if (diagnostics != null) {
		  diagnostics.add
            (createDiagnostic
                (Diagnostic.ERROR,
                DIAGNOSTIC_SOURCE,
                0,
                "_UI_GenericConstraint_diagnostic", 
                new Object[] { "standbyHADRServiceNotEmpty", getObjectLabel(luwSetupHADRCommand, context) }, 
                new Object[] { luwSetupHADRCommand }, 
                context));
		}
		return false;
	}

	/**
	 * Validates the isTimeOutValid constraint of '<em>LUW Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRCommand_isTimeOutValid(LUWSetupHADRCommand luwSetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (luwSetupHADRCommand.getTimeOut() > 0) return true;
		if (diagnostics != null) {
		  diagnostics.add
            (createDiagnostic
                (Diagnostic.ERROR,
                DIAGNOSTIC_SOURCE,
                0,
                "_UI_GenericConstraint_diagnostic", 
                new Object[] { "isTimeOutValid", getObjectLabel(luwSetupHADRCommand, context) }, 
                new Object[] { luwSetupHADRCommand }, 
                context));
		}
		return false;
	}
	
	/**
	 * Validates the isStandbyValid constraint of '<em>LUW Setup HADR Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRCommand_isStandbyValid(LUWSetupHADRCommand luwSetupHADRCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		String standbyHostName = luwSetupHADRCommand.getStandbyHostName();
		if (standbyHostName != null && !standbyHostName.trim().isEmpty()) return true;
		if (diagnostics != null) {
		  diagnostics.add
            (createDiagnostic
                (Diagnostic.ERROR,
                DIAGNOSTIC_SOURCE,
                0,
                "_UI_GenericConstraint_diagnostic", 
                new Object[] { "isStandbyValid", getObjectLabel(luwSetupHADRCommand, context) }, 
                new Object[] { luwSetupHADRCommand }, 
                context));
		}
		return false;
	}

	/**
	 * Validates the constraints of '<em>LUW Setup HADR Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWSetupHADRCommandAttributes(LUWSetupHADRCommandAttributes luwSetupHADRCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwSetupHADRCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates the constraints of '<em>LUW Setup HADR Client Reroute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWSetupHADRClientReroute(LUWSetupHADRClientReroute luwSetupHADRClientReroute, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupHADRClientReroute, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwSetupHADRClientReroute, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRClientReroute_isClientRerouteValid(luwSetupHADRClientReroute, diagnostics, context);
		return result;
	}

	/**
	 * Validates the isClientRerouteValid constraint of '<em>LUW Setup HADR Client Reroute</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRClientReroute_isClientRerouteValid(LUWSetupHADRClientReroute luwSetupHADRClientReroute, DiagnosticChain diagnostics, Map<Object, Object> context) {
		boolean isValid = true; 
		if(luwSetupHADRClientReroute.isClientReroute()){			
			String alternatePrimaryHostName = luwSetupHADRClientReroute.getAlternatePrimaryHostName();
			int alternatePrimaryPortNumber = luwSetupHADRClientReroute.getAlternatePrimaryPortNumber();
			
			String alternateStandbyHostName = luwSetupHADRClientReroute.getAlternateStandbyHostName();
			int alternateStandbyPortNumber = luwSetupHADRClientReroute.getAlternateStandbyPortNumber();
			
			if (alternatePrimaryHostName == null || alternatePrimaryHostName.trim().isEmpty() ||
				alternatePrimaryPortNumber <= 0 ||
				alternateStandbyHostName == null || alternateStandbyHostName.trim().isEmpty() ||
				alternateStandbyPortNumber <= 0) {
				isValid = false; 
			} 
		} 
		if (!isValid) {
			if (diagnostics != null) {
			  diagnostics.add
	            (createDiagnostic
	                (Diagnostic.ERROR,
	                DIAGNOSTIC_SOURCE,
	                0,
	                "_UI_GenericConstraint_diagnostic", 
	                new Object[] { "isClientRerouteValid", getObjectLabel(luwSetupHADRClientReroute, context) }, 
	                new Object[] { luwSetupHADRClientReroute }, 
	                context));
			}
			return false; 
		}
		return true; 
	}

	/**
	 * Validates the constraints of '<em>LUW Setup HADR Copy Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWSetupHADRCopyObject(LUWSetupHADRCopyObject luwSetupHADRCopyObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwSetupHADRCopyObject, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwSetupHADRCopyObject, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetupHADRCopyObject_isCopyObjectValid(luwSetupHADRCopyObject, diagnostics, context);
		return result;
	}

	/**
	 * Validates the isCopyObjectValid constraint of '<em>LUW Setup HADR Copy Object</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetupHADRCopyObject_isCopyObjectValid(LUWSetupHADRCopyObject luwSetupHADRCopyObject, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (luwSetupHADRCopyObject.isValidPrimaryFile() &&
			luwSetupHADRCopyObject.isValidStandbyDirectoryLocation()) 
		 { 
		  	return true; 
		  } 
		 if (diagnostics != null) {
			  diagnostics.add
	            (createDiagnostic
	                (Diagnostic.ERROR,
	                DIAGNOSTIC_SOURCE, 
	                0,
	                "_UI_GenericConstraint_diagnostic", 
	                new Object[] { "isCopyObjectValid", getObjectLabel(luwSetupHADRCopyObject, context) }, 
	                new Object[] { luwSetupHADRCopyObject }, 
	                context));
		}
		return false; 
	}

	/**
	 * Validates '<em>LUW Setup HADR Instance Bit Size</em>'; it has no constraints.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWSetupHADRInstanceBitSize(LUWSetupHADRInstanceBitSize luwSetupHADRInstanceBitSize, DiagnosticChain diagnostics, Map<Object, Object> context) {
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

}
