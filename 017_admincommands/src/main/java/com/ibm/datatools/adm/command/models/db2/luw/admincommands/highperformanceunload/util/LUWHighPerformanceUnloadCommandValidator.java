/*
 * Checks high performance unload command models during EMF validation. EObjectValidator routes
 * each object by classifier ID to one of the typed methods here. The command gets the standard
 * structural checks and then three constraints on its paths, its target table information and its
 * column selection. Attributes and column selections get only the standard checks, and the two
 * enums get none. All three constraints report the same way: an error with code 0 under
 * DIAGNOSTIC_SOURCE, using the generic constraint message filled with the constraint name and the
 * object's label.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadColumnSelection;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload.LUWHighPerformanceUnloadVersionEnum;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * Holds no fields of its own; every check reads the command through its getters and reports only
 * through the chain it is given.
 */
public class LUWHighPerformanceUnloadCommandValidator extends EObjectValidator {

	/**
	 * The cached validator instance.
	 * 
	 */
	public static final LUWHighPerformanceUnloadCommandValidator INSTANCE = new LUWHighPerformanceUnloadCommandValidator();

	/**
	 * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of
	 * diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
	 * 
	 * 
	 */
	public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.highperformanceunload"; //$NON-NLS-1$

	/**
	 * The number of diagnostic codes defined by this validator itself.
	 * 
	 */
	private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

	/**
	 * The number of diagnostic codes used by this validator.
	 * 
	 */
	protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

	/**
	 * Returns the package <em>LUWHighPerformanceUnloadCommandPackage</em> here.
	 * 
	 */
	@Override
	protected EPackage getEPackage()
	{
		// EObjectValidator compares an object's package with this one before using the classifier
		// switch, so only classes of this package reach validate(int, ...).
		return LUWHighPerformanceUnloadCommandPackage.eINSTANCE;
	}

	/**
	 * Classifier IDs map as follows: 0 is the command, 1 the attributes, 2 the column selection,
	 * and 3 and 4 the two enums.
	 */
	@Override
	protected boolean validate(int classifierID, Object value, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		switch (classifierID) {
			case 0:
				return validateLUWHighPerformanceUnloadCommand((LUWHighPerformanceUnloadCommand)value, diagnostics, context);
			case 1:
				return validateLUWHighPerformanceUnloadCommandAttributes((LUWHighPerformanceUnloadCommandAttributes)value, diagnostics, context);
			case 2:
				return validateLUWHighPerformanceUnloadColumnSelection((LUWHighPerformanceUnloadColumnSelection)value, diagnostics, context);
			case 3:
				return validateLUWHighPerformanceUnloadFileFormatEnum((LUWHighPerformanceUnloadFileFormatEnum)value, diagnostics, context);
			case 4:
				return validateLUWHighPerformanceUnloadVersionEnum((LUWHighPerformanceUnloadVersionEnum)value, diagnostics, context);
			// An ID outside 0 to 4 passes with no check at all.
			default:
				return true;
		}
	}

	/**
	 * Joins the standard EMF checks and the three command constraints into one result, and false
	 * means at least one failed.
	 */
	public boolean validateLUWHighPerformanceUnloadCommand(LUWHighPerformanceUnloadCommand luwHighPerformanceUnloadCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// A containment cycle ends validation at once, even when a chain is collecting
		// diagnostics, so no later check runs on such a model.
		if (!validate_NoCircularContainment(luwHighPerformanceUnloadCommand, diagnostics, context)) return false;
		boolean result = validate_EveryMultiplicityConforms(luwHighPerformanceUnloadCommand, diagnostics, context);
		// With no chain, the guard stops at the first failing check. With a chain, every check
		// still runs so all problems are reported, and &= keeps result false once any check fails.
		// For example, with diagnostics null and multiplicity failing, result is false and every
		// later line is skipped.
		if (result || diagnostics != null) result &= validate_EveryDataValueConforms(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryReferenceIsContained(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryBidirectionalReferenceIsPaired(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryProxyResolves(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_UniqueID(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryKeyUnique(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validate_EveryMapEntryUnique(luwHighPerformanceUnloadCommand, diagnostics, context);
		// The command constraints run last, under the same short-circuit rule as the structural
		// checks.
		if (result || diagnostics != null) result &= validateLUWHighPerformanceUnloadCommand_pathIsValid(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWHighPerformanceUnloadCommand_targetInformationIsValid(luwHighPerformanceUnloadCommand, diagnostics, context);
		if (result || diagnostics != null) result &= validateLUWHighPerformanceUnloadCommand_columnSelectionValid(luwHighPerformanceUnloadCommand, diagnostics, context);
		return result;
	}

	/**
	 * Validates the pathIsValid constraint of '<em>LUW High Performance Unload Command</em>'. 
	 * The directory targetDirectory must be specified if the command is not an unload. 
	 * Otherwise, unloadDirectory and unloadFileName must be specified.
	 */
	public boolean validateLUWHighPerformanceUnloadCommand_pathIsValid(LUWHighPerformanceUnloadCommand luwHighPerformanceUnloadCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// The unload flag decides which path fields must be present: the unload directory and file
		// name, or the target directory.
		boolean isUnload = luwHighPerformanceUnloadCommand.isUnload();
		String unloadDirectory = luwHighPerformanceUnloadCommand.getUnloadDirectory();
		String unloadFileName = luwHighPerformanceUnloadCommand.getUnloadFileName();
		String targetDirectory = luwHighPerformanceUnloadCommand.getTargetDirectory();	
		
		// If both flags are false the constraint passes, whatever the paths hold. For example,
		// with specifyColumns false, useDefaultControlFile false, isUnload true and
		// unloadDirectory null, the result is true.
		if (luwHighPerformanceUnloadCommand.isSpecifyColumns() || luwHighPerformanceUnloadCommand.isUseDefaultControlFile()) {
			// Paths are only checked when columns are specified or the default control file is used
			if (isUnload) {
				// unloadFile and unloadDirectory must be set.				
				if ( unloadDirectory == null || unloadDirectory.isEmpty() ||
						unloadFileName == null || unloadFileName.isEmpty() ) {
						// Null and the empty string both count as missing. A string of spaces has
						// a nonzero length and passes.
						if (diagnostics != null)
				            diagnostics.add
				               (createDiagnostic
				                  (Diagnostic.ERROR,
				                   DIAGNOSTIC_SOURCE,
				                   0,			                 
				                   "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
				                   new Object[] { "pathIsValid", getObjectLabel(luwHighPerformanceUnloadCommand, context) }, //$NON-NLS-1$
				                    new Object[] { luwHighPerformanceUnloadCommand }, 
				                  context));
						// Returns false even when diagnostics is null, so a caller that only wants
						// a boolean still sees the violation.
						return false;	
				}
						
			} else {
				// targetDirectory must be set.
				if ( targetDirectory == null || targetDirectory.isEmpty() ) {
					// For a non-unload command only targetDirectory is checked; the unload
					// directory and file name are ignored.
					if (diagnostics != null)
				          	diagnostics.add
				         		(createDiagnostic
				             		(Diagnostic.ERROR,
				                 	DIAGNOSTIC_SOURCE,
				                 	0,
				                		"_UI_GenericConstraint_diagnostic",	//$NON-NLS-1$
				                	new Object[] { "pathIsValid", getObjectLabel(luwHighPerformanceUnloadCommand, context) }, //$NON-NLS-1$
				                	new Object[] { luwHighPerformanceUnloadCommand },
				                 	context));
					return false;
				}
			}
		}
		
		// Reached when the gate is off or when the path fields the unload flag requires are all
		// non-empty.
		return true;
	}

	/**
	 * Validates the targetInformationIsValid constraint of '<em>LUW High Performance Unload Command</em>'. 
	 * targetConnectionName, targetSchemaName and targetTableName must not be empty if the command is not an unload.
	 */
	public boolean validateLUWHighPerformanceUnloadCommand_targetInformationIsValid(LUWHighPerformanceUnloadCommand luwHighPerformanceUnloadCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{	
		// Uses the same gate as pathIsValid, so both constraints apply to exactly the same
		// commands.
		boolean isUnload = luwHighPerformanceUnloadCommand.isUnload();
		String targetConnection = luwHighPerformanceUnloadCommand.getTargetConnectionName();
		String targetSchema = luwHighPerformanceUnloadCommand.getTargetSchemaName();
		String targetTable = luwHighPerformanceUnloadCommand.getTargetTableName();
		
		if (luwHighPerformanceUnloadCommand.isSpecifyColumns() || luwHighPerformanceUnloadCommand.isUseDefaultControlFile()) {
			// Skipped when unloading, the target fields are not used then
			if (!isUnload) {			
				// Any one of the three names being null or empty fails the constraint. For
				// example, connection "c", schema "s" and table "" gives false.
				if ( targetConnection == null || targetConnection.isEmpty() ||
						targetSchema == null || targetSchema.isEmpty() || 
						targetTable == null || targetTable.isEmpty() ) {
						if (diagnostics != null)
				            diagnostics.add
				               (createDiagnostic
				                  (Diagnostic.ERROR,
				                   DIAGNOSTIC_SOURCE,
				                   0,			                 
				                   "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
				                   new Object[] { "targetInformationIsValid", getObjectLabel(luwHighPerformanceUnloadCommand, context) }, //$NON-NLS-1$				                   
				                    new Object[] { luwHighPerformanceUnloadCommand }, 
				                  context));
						// Fails whether or not a chain was supplied, which matches the other
						// constraints.
						return false;
				}
			}
		}
		// Unload commands and commands with neither flag set always pass this constraint.
		return true;
	}

	/**
	 * Validates the columnSelectionValid constraint of '<em>LUW High Performance Unload Command</em>'.
	 * If columns are specified, at least one must be selected.
	 */
	public boolean validateLUWHighPerformanceUnloadCommand_columnSelectionValid(LUWHighPerformanceUnloadCommand luwHighPerformanceUnloadCommand, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		// Unlike the two path constraints, useDefaultControlFile plays no part here. Only
		// specifyColumns turns the check on, and isColumnSelected must then be true.
		if ( luwHighPerformanceUnloadCommand.isSpecifyColumns() &&
				!luwHighPerformanceUnloadCommand.isColumnSelected()) {
			if (diagnostics != null)
	            	diagnostics.add
	                (createDiagnostic
	                    (Diagnostic.ERROR,
	                    DIAGNOSTIC_SOURCE,
	                    0,
	                    "_UI_GenericConstraint_diagnostic", //$NON-NLS-1$
	                    new Object[] { "columnSelectionValid", getObjectLabel(luwHighPerformanceUnloadCommand, context) }, //$NON-NLS-1$
	                    new Object[] { luwHighPerformanceUnloadCommand },
	                    context));
	        // Returns false for the violation even when no diagnostic was recorded.
	        return false;
		}
		return true;
	}

	/**
	 * Attributes have no constraints of their own, so EObjectValidator's default set is all that
	 * runs.
	 */
	public boolean validateLUWHighPerformanceUnloadCommandAttributes(LUWHighPerformanceUnloadCommandAttributes luwHighPerformanceUnloadCommandAttributes, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(luwHighPerformanceUnloadCommandAttributes, diagnostics, context);
	}

	/**
	 * Column selections are held only to the default constraints, while the rule that at least one
	 * column is selected is checked on the command.
	 */
	public boolean validateLUWHighPerformanceUnloadColumnSelection(LUWHighPerformanceUnloadColumnSelection luwHighPerformanceUnloadColumnSelection, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return validate_EveryDefaultConstraint(luwHighPerformanceUnloadColumnSelection, diagnostics, context);
	}

	/**
	 * Every literal is accepted; enum values are never rejected here.
	 */
	public boolean validateLUWHighPerformanceUnloadFileFormatEnum(LUWHighPerformanceUnloadFileFormatEnum luwHighPerformanceUnloadFileFormatEnum, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}

	public boolean validateLUWHighPerformanceUnloadVersionEnum(LUWHighPerformanceUnloadVersionEnum luwHighPerformanceUnloadVersionEnum, DiagnosticChain diagnostics, Map<Object, Object> context)
	{
		return true;
	}
		
	/**
	 * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
	 * 
	 */
	@Override
	public ResourceLocator getResourceLocator()
	{
		// Delegates to the inherited locator, which resolves message keys such as
		// "_UI_GenericConstraint_diagnostic".
		return super.getResourceLocator();
	}

} //LUWHighPerformanceUnloadCommandValidator
