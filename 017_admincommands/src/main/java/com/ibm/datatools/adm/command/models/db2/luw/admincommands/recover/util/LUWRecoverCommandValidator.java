package com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverDPFCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverTypeEnum;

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
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover.LUWRecoverCommandPackage
 * @generated
 */
@SuppressWarnings("unused")
public class LUWRecoverCommandValidator extends EObjectValidator
{
	/**
	 * The shared instance of this validator.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static final LUWRecoverCommandValidator	INSTANCE					= new LUWRecoverCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.common.util.Diagnostic#getSource()
	 * @see org.eclipse.emf.common.util.Diagnostic#getCode()
	 * @generated NOT
	 */
	public static final String						DIAGNOSTIC_SOURCE			= "com.ibm.datatools.adm.command.models.db2.luw.admincommands.recover";

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private static final int						GENERATED_DIAGNOSTIC_CODE_COUNT	= 0;

	/**
	 * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static final int						DIAGNOSTIC_CODE_COUNT		= GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Returns the package of this validator switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EPackage getEPackage()
	{
		return LUWRecoverCommandPackage.eINSTANCE;
	}

	/**
	 * Calls <code>validateXXX</code> for the corresponding classifier of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		switch (classifierID)
		{
			case 0: // LUW Recover Command
				return validateLUWRecoverCommand((LUWRecoverCommand)value, diagnostics, context);
			case 1: // LUW Recover DPF Command
				return validateLUWRecoverDPFCommand((LUWRecoverDPFCommand)value, diagnostics, context);
			case 2: // LUW Recover Command Attributes
				return validateLUWRecoverCommandAttributes((LUWRecoverCommandAttributes)value, diagnostics, context);
			case 3: // LUW Recover Type Enum
				return validateLUWRecoverTypeEnum((LUWRecoverTypeEnum)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * Validates '<em>LUW Recover Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRecoverCommand(LUWRecoverCommand luwRecoverCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		if (!validate_NoCircularContainment(luwRecoverCommand, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isPointInTimeValid(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isOverflowLogPathValid(luwRecoverCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isHistoryFilePathValid(luwRecoverCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the isPointInTimeValid constraint of '<em>LUW Recover Command</em>'.
	 * <!-- begin-user-doc -->
	 * A point-in-time recovery needs a point in time.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRecoverCommand_isPointInTimeValid(LUWRecoverCommand luwRecoverCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		LUWRecoverTypeEnum pitType = luwRecoverCommand.getRecoverType();

		if ((LUWRecoverTypeEnum.POINT_IN_TIME_LOCAL.equals(pitType) || LUWRecoverTypeEnum.POINT_IN_TIME_UTC.equals(pitType)) && luwRecoverCommand.getPointInTime() == null)
		{

			if (diagnostics != null)
			{
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[]
				{ "isPointInTimeValid", getObjectLabel(luwRecoverCommand, context) }, new Object[]
				{ luwRecoverCommand }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the isOverflowLogPathValid constraint of '<em>LUW Recover Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRecoverCommand_isOverflowLogPathValid(LUWRecoverCommand luwRecoverCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		String logPath = luwRecoverCommand.getOverflowLogPath();
		if (luwRecoverCommand.isUseOverflowLogPath() && (logPath == null || logPath.trim().isEmpty()))
		{
			if (diagnostics != null)
			{
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[]
				{ "isOverflowLogPathValid", getObjectLabel(luwRecoverCommand, context) }, new Object[]
				{ luwRecoverCommand }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates the isHistoryFilePathValid constraint of '<em>LUW Recover Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRecoverCommand_isHistoryFilePathValid(LUWRecoverCommand luwRecoverCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		String logPath = luwRecoverCommand.getHistoryFilePath();
		if (luwRecoverCommand.isUseHistoryFilePath() && (logPath == null || logPath.trim().isEmpty()))
		{
			if (diagnostics != null)
			{
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[]
				{ "isHistoryFilePathValid", getObjectLabel(luwRecoverCommand, context) }, new Object[]
				{ luwRecoverCommand }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates '<em>LUW Recover DPF Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRecoverDPFCommand(LUWRecoverDPFCommand luwRecoverDPFCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		if (!validate_NoCircularContainment(luwRecoverDPFCommand, diagnostics, context))
			return false;
		boolean result = validate_EveryMultiplicityConforms(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryDataValueConforms(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryReferenceIsContained(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryBidirectionalReferenceIsPaired(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryProxyResolves(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_UniqueID(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryKeyUnique(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validate_EveryMapEntryUnique(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isPointInTimeValid(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isOverflowLogPathValid(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverCommand_isHistoryFilePathValid(luwRecoverDPFCommand, diagnostics, context);
		if (result || diagnostics != null)
			result &= validateLUWRecoverDPFCommand_hasAtLeastOnePartition(luwRecoverDPFCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the hasAtLeastOnePartition constraint of '<em>LUW Recover DPF Command</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean validateLUWRecoverDPFCommand_hasAtLeastOnePartition(LUWRecoverDPFCommand luwRecoverDPFCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		if (LUWRecoverTypeEnum.END_OF_LOGS.equals(luwRecoverDPFCommand.getRecoverType()) && luwRecoverDPFCommand.getPartitions().size() == 0)
		{
			if (diagnostics != null)
			{
				diagnostics.add(createDiagnostic(Diagnostic.ERROR, DIAGNOSTIC_SOURCE, 0, "_UI_GenericConstraint_diagnostic", new Object[]
				{ "hasAtLeastOnePartition", getObjectLabel(luwRecoverDPFCommand, context) }, new Object[]
				{ luwRecoverDPFCommand }, context));
			}
			return false;
		}
		return true;
	}

	/**
	 * Validates '<em>LUW Recover Command Attributes</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRecoverCommandAttributes(LUWRecoverCommandAttributes luwRecoverCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(luwRecoverCommandAttributes, diagnostics, context);
	}

	/**
	 * Validates '<em>LUW Recover Type Enum</em>'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean validateLUWRecoverTypeEnum(LUWRecoverTypeEnum luwRecoverTypeEnum, DiagnosticChain diagnostics, Map<Object, Object> context)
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

} // LUWRecoverCommandValidator
