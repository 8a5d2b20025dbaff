package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWRollForwardContainerOperationsEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers.LUWSetTablespaceContainersCommandPackage
 * @generated
 */
public class LUWSetTablespaceContainersCommandValidator
	extends EObjectValidator
{
	/**
	 * The cached validator instance.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWSetTablespaceContainersCommandValidator INSTANCE = new LUWSetTablespaceContainersCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.settablespacecontainers";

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
	public LUWSetTablespaceContainersCommandValidator()
	{
		super();
	}

	/**
	 * Returns the package of this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EPackage getEPackage()
	{
	  return LUWSetTablespaceContainersCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		switch (classifierID)
		{
			case 0:
				return validateLUWSetTablespaceContainersCommand((LUWSetTablespaceContainersCommand)value, diagnostics, context);
			case 1:
				return validateLUWRollForwardContainerOperationsEnum((LUWRollForwardContainerOperationsEnum)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates the validateLUWSetTablespaceContainersCommand invariants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetTablespaceContainersCommand(LUWSetTablespaceContainersCommand luwSetTablespaceContainersCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		if (!validate_NoCircularContainment(luwSetTablespaceContainersCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwSetTablespaceContainersCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWSetTablespaceContainersCommand_areContainersValid(luwSetTablespaceContainersCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the areContainersValid constraint of '<em>Set Tablespace Containers Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWSetTablespaceContainersCommand_areContainersValid(LUWSetTablespaceContainersCommand luwSetTablespaceContainersCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		boolean isValid = true;
		
		for (LUWDatabaseContainer container : luwSetTablespaceContainersCommand.getContainers()){
			String containerPath = container.getName();
			if (containerPath == null || containerPath.trim().isEmpty()){
				isValid = false;
				break;
			}
			LUWContainerType containerType = container.getContainerType();
			if (containerType == LUWContainerType.DEVICE_LITERAL || containerType == LUWContainerType.FILE_LITERAL){
				int sizeInPages = container.getSizeInPages();
				if (sizeInPages <= 0){
					isValid = false;
					break;
				}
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
						 new Object[] { "areContainersValid", getObjectLabel(luwSetTablespaceContainersCommand, context) },
						 new Object[] { luwSetTablespaceContainersCommand },
						 context));
			}
			return false;
		}
		return true;
	}


	/**
	 * Validates the validateLUWRollForwardContainerOperationsEnum invariants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRollForwardContainerOperationsEnum(LUWRollForwardContainerOperationsEnum luwRollForwardContainerOperationsEnum, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ResourceLocator getResourceLocator()
	{
		return super.getResourceLocator();
	}

}
