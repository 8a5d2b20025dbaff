package com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnQuiesceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce.LUWUnquiesceCommandPackage
 * @generated
 */
public class LUWUnquiesceCommandValidator extends EObjectValidator 
{
	/**
	 * The singleton instance of the validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWUnquiesceCommandValidator INSTANCE = new LUWUnquiesceCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.unquiesce";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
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
	public LUWUnquiesceCommandValidator() {
		super();
	}

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage() {
	  return LUWUnquiesceCommandPackage.eINSTANCE;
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
				return validateLUWUnQuiesceCommand((LUWUnQuiesceCommand)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the fieldsHaveRequiredValues constraint of '<em>LUW Un Quiesce Command</em>'.
	 * <!-- begin-user-doc -->
     * Either of the following must be set:
     * <ul>
     *   <li>{@link com.ibm.datatools.adm.command.models.admincommands.AdminCommand#getCommandObjects() <em>Command Objects</em>}</li>
     *   <li>the instance name</li>
     * </ul>
     * <p>
     * This method returns true only if this requirement is met.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWUnQuiesceCommand_fieldsHaveRequiredValues(LUWUnQuiesceCommand luwUnQuiesceCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
	  // True when neither command objects nor an instance name are given.
	  boolean modelIsBad = 
	    luwUnQuiesceCommand.getCommandObjects().size() == 0 && luwUnQuiesceCommand.getInstanceName().length() == 0; 
	  if (modelIsBad) {
			if (diagnostics != null) {
				diagnostics.add
					(createDiagnostic
							(Diagnostic.ERROR,
							 DIAGNOSTIC_SOURCE,
							 0,
							 "_UI_GenericConstraint_diagnostic",
							 new Object[] { "fieldsHaveRequiredValues", getObjectLabel(luwUnQuiesceCommand, context) },
							 new Object[] { luwUnQuiesceCommand },
							 context));
			}
			return false;
	  }
	  return true;
	}

	/**
	 * Validates the '<em>LUW Un Quiesce Command</em>' object.
	 * <!-- begin-user-doc -->
     * <p>
     * Runs the generic checks and then the fieldsHaveRequiredValues constraint.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWUnQuiesceCommand(LUWUnQuiesceCommand luwUnQuiesceCommand, DiagnosticChain diagnostics, Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwUnQuiesceCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwUnQuiesceCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWUnQuiesceCommand_fieldsHaveRequiredValues(luwUnQuiesceCommand, diagnostics, context);
		return result;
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

} //LUWUnquiesceCommandValidator
