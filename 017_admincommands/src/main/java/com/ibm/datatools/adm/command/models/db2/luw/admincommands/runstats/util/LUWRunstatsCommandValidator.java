/*
 * Validates objects of the runstats model package for EMF. validate dispatches each classifier ID
 * from 0 to 6 to a per-type method. A command object gets the standard structural checks of the
 * base class and then one custom rule that rejects certain combinations of profile and action
 * options. The attributes classifier gets only the default constraints, and the five enum types
 * always pass. One shared INSTANCE is meant to serve all callers.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWColumnStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWIndexStatisticsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWNewRunstatsProfileType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsActionsType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats.LUWRunstatsProfileOptionsType;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

public class LUWRunstatsCommandValidator extends EObjectValidator {

	/**
	 * Shared singleton. The class holds no per-call state, so one instance serves everyone.
	 */
	public static final LUWRunstatsCommandValidator INSTANCE = new LUWRunstatsCommandValidator();

	/**
	 * Source identifier attached to every diagnostic this validator creates.
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.runstats";

	/**
	 * No generated diagnostic codes exist; the custom rule reports its failures with code 0.
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Ties this validator to the runstats package so the base class can match classifiers to it.
	 */
	protected EPackage getEPackage() {
		return LUWRunstatsCommandPackage.eINSTANCE;
	}

	/**
	 * The case numbers must match the classifier order in the package, because each value is cast
	 * straight to the type expected for its ID. IDs outside 0 to 6 pass without any check.
	 */
	protected boolean validate(int classifierID, 
			Object value,
			DiagnosticChain diagnostics,
			Map<Object, Object> context) {
		switch (classifierID) {
			case 0:
				return validateLUWRunstatsCommand((LUWRunstatsCommand)value, diagnostics, context);
			case 1:
				return validateLUWRunstatsCommandAttributes((LUWRunstatsCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWNewRunstatsProfileType((LUWNewRunstatsProfileType)value, diagnostics, context);
			case 3:
				return validateLUWRunstatsActionsType((LUWRunstatsActionsType)value, diagnostics, context);
			case 4:
				return validateLUWRunstatsProfileOptionsType((LUWRunstatsProfileOptionsType)value, diagnostics, context);
			case 5:
				return validateLUWIndexStatisticsType((LUWIndexStatisticsType)value, diagnostics, context);
			case 6:
				return validateLUWColumnStatisticsType((LUWColumnStatisticsType)value, diagnostics, context);
			default:
				return true;
		}
	}

	/**
	 * A circular containment failure returns at once. After that, each check runs only while
	 * everything so far has passed or when a diagnostics collector is present. With a collector,
	 * all problems get reported; without one, the method stops at the first failure. The &= keeps
	 * a single failure sticky, and the options rule runs last.
	 */
	public boolean validateLUWRunstatsCommand(LUWRunstatsCommand luwRunstatsCommand, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		if (!validate_NoCircularContainment(luwRunstatsCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwRunstatsCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWRunstatsCommand_validRunstatsOptions(luwRunstatsCommand, diagnostics, context);
		return result;
	}

/**
 * Constraint on the runstats profile and action options of a ''LUW Runstats Command''.
 * The constraint fails, with an error diagnostic, for the option combinations listed below.
 * @param luwRunstatsCommand the target of constraint.
 * @param diagnostics notification of what caused failure.
 * @param context passed to method when invoking constraint expression evaluation.
 * @return whether the options are a valid combination.
 */
	public boolean validateLUWRunstatsCommand_validRunstatsOptions(LUWRunstatsCommand luwRunstatsCommand, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		// Three combinations fail: CREATE_NO with NONE for any action, and CREATE_NONE or
		// CREATE_NO with USE_PROFILE when the action is USE_AUTOMATIC_RUNSTATS_ONLY. A fresh
		// command (CREATE_NONE, NONE, USE_AUTOMATIC_RUNSTATS_ONLY) passes. Setting only the
		// profile option to USE_PROFILE makes it fail through the second branch.
		boolean validRunstatsOptions = true;
		   LUWRunstatsActionsType runstatsActionType = luwRunstatsCommand.getRunstatsActionsType();
		   LUWNewRunstatsProfileType newRunstatsProfileType = luwRunstatsCommand.getNewRunstatsProfileType();
		   LUWRunstatsProfileOptionsType runstatsProfileOptionsType = luwRunstatsCommand.getRunstatsProfileOptionsType();
		   if (newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_NO && runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.NONE ) {
			   validRunstatsOptions = false;
		   } else if (newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_NONE && runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE &&
				   runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY) {
				   validRunstatsOptions = false;
		   } else if (newRunstatsProfileType == LUWNewRunstatsProfileType.CREATE_NO && runstatsProfileOptionsType == LUWRunstatsProfileOptionsType.USE_PROFILE &&
				   runstatsActionType == LUWRunstatsActionsType.USE_AUTOMATIC_RUNSTATS_ONLY) {
				   validRunstatsOptions = false;
		   }  
		   // The method returns false whether or not a collector exists. The error diagnostic,
		   // with code 0 and the constraint name plus the object label as message arguments, is
		   // added only when diagnostics is non-null.
		   if (!validRunstatsOptions) {
			   if (diagnostics != null) {
				   diagnostics.add
					   (createDiagnostic
						   (Diagnostic.ERROR,
							DIAGNOSTIC_SOURCE,
							0,
							"_UI_GenericConstraint_diagnostic",
							new Object[] { "validRunstatsOptions", getObjectLabel(luwRunstatsCommand, context) },
							new Object[] { luwRunstatsCommand },
							context));
			   }
			   return false;
		   }
		   return true;
	}

	/**
	 * Attributes objects get only the base class's default constraint set.
	 */
	public boolean validateLUWRunstatsCommandAttributes(LUWRunstatsCommandAttributes luwRunstatsCommandAttributes, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return validate_EveryDefaultConstraint(luwRunstatsCommandAttributes, diagnostics, context);
	}

	/**
	 * Enum values need no extra checks, so this method and the four below it accept any value,
	 * including null.
	 */
	public boolean validateLUWColumnStatisticsType(LUWColumnStatisticsType luwColumnStatisticsType, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWIndexStatisticsType(LUWIndexStatisticsType luwIndexStatisticsType, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWRunstatsProfileOptionsType(LUWRunstatsProfileOptionsType luwRunstatsProfileOptionsType, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWRunstatsActionsType(LUWRunstatsActionsType luwRunstatsActionsType, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return true;
	}

	public boolean validateLUWNewRunstatsProfileType(LUWNewRunstatsProfileType luwNewRunstatsProfileType, 
			DiagnosticChain diagnostics, 
			Map<Object, Object> context) {
		return true;
	}

	/**
	 * Delegates to the base class, so message keys such as the generic constraint key are resolved
	 * through the base class's locator.
	 */
	public ResourceLocator getResourceLocator() {
		return super.getResourceLocator();
	}

}
