/*
 * Checks objects of the automatic-maintenance command model for EMF validation and reports
 * problems as Diagnostic entries in a DiagnosticChain that the caller supplies. The
 * EObjectValidator base sends each value whose classifier belongs to the package from getEPackage
 * into validate(int, ...). That method switches on the classifier ID to one method per type. Most
 * types get only the standard EMF checks through validate_EveryDefaultConstraint, and many simply
 * return true. The maintenance windows information and the auto backup policy information run
 * those standard checks one by one and then one hand-written rule each, and that rule only applies
 * when the object is flagged as creating a policy. The backup rule also reads the command
 * attributes reached through the policy's container, so its result depends on how the model tree
 * is built.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.util;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoBackupPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoReorgPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.AutoRunstatsPolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.BackupMediaType;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameterTypes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ConfigureAutomaticMaintenanceParameters;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DatabaseLoggingTypeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DaysOfWeek;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.DictionaryOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MaintenanceWindowsInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ModeOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.MonthsOfYear;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.OccurrenceOptions;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.ParameterValues;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyInformation;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.PolicyType;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;

import java.util.Map;

import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.DiagnosticChain;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EObjectValidator;

/**
 * The <b>Validator</b> for the model.
 * @see com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance.LUWConfigureAutomaticMaintenanceCommandPackage
 */
public class LUWConfigureAutomaticMaintenanceCommandValidator extends EObjectValidator {
    /**
     * The singleton instance of this validator.
     */
    public static final LUWConfigureAutomaticMaintenanceCommandValidator INSTANCE = new LUWConfigureAutomaticMaintenanceCommandValidator();

    /**
     * A constant for the {@link org.eclipse.emf.common.util.Diagnostic#getSource() source} of diagnostic {@link org.eclipse.emf.common.util.Diagnostic#getCode() codes} from this package.
     * @see org.eclipse.emf.common.util.Diagnostic#getSource()
     * @see org.eclipse.emf.common.util.Diagnostic#getCode()
     */
    public static final String DIAGNOSTIC_SOURCE = "com.ibm.datatools.adm.command.models.db2.luw.admincommands.configureAutomaticMaintenance";

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants.
     */
    private static final int GENERATED_DIAGNOSTIC_CODE_COUNT = 0;

    /**
     * A constant with a fixed name that can be used as the base value for additional hand written constants in a derived class.
     */
    protected static final int DIAGNOSTIC_CODE_COUNT = GENERATED_DIAGNOSTIC_CODE_COUNT;

    /**
     * Ties this validator to the command model package. The EMF base compares the package that
     * owns a classifier with this value before it dispatches to validate(int, ...), so objects
     * from other packages never reach the switch below.
     */
    @Override
    protected EPackage getEPackage() {
    
        return LUWConfigureAutomaticMaintenanceCommandPackage.eINSTANCE;
    }

    /**
     * Dispatches to the validation method for the classifier with the given ID in the model package.
     */
    @Override
    protected boolean validate(int classifierID,
        Object value,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        
        // The case numbers are the classifier IDs assigned in the package. Each case casts the
        // value to the matching type, so an ID paired with a value of another type throws
        // ClassCastException. If classifiers in the package are reordered or inserted, their IDs
        // shift and these cases must shift with them.
        switch (classifierID) {
            case 0:
                // The command root has no hand-written rule, so only the default constraints run
                // for it.
                return validateLUWConfigureAutomaticMaintenanceCommand(
                    (LUWConfigureAutomaticMaintenanceCommand) value,
                    diagnostics,
                    context);
            case 1:
                // The entry is declared as Map.Entry, but the called method casts it to EObject,
                // so entries of this classifier must also be EObject instances.
                return validatePartitionParametersMapEntry((Map.Entry<?, ?>) value,
                    diagnostics,
                    context);
            case 2:
                return validatePolicyInformation((PolicyInformation) value,
                    diagnostics,
                    context);
            case 3:
                // Goes to the spelled-out chain that ends with the weekAndMonthDaysAreSelected
                // rule.
                return validateMaintenanceWindowsInformation(
                    (MaintenanceWindowsInformation) value,
                    diagnostics,
                    context);
            case 4:
                return validateAutoRunstatsPolicyInformation(
                    (AutoRunstatsPolicyInformation) value,
                    diagnostics,
                    context);
            case 5:
                return validateAutoReorgPolicyInformation(
                    (AutoReorgPolicyInformation) value,
                    diagnostics,
                    context);
            case 6:
                // Goes to the spelled-out chain that ends with the hasValidMediaDetails rule,
                // which reads this object's container.
                return validateAutoBackupPolicyInformation(
                    (AutoBackupPolicyInformation) value,
                    diagnostics,
                    context);
            case 7:
                return validateLUWConfigureAutomaticMaintenanceCommandAttributes(
                    (LUWConfigureAutomaticMaintenanceCommandAttributes) value,
                    diagnostics,
                    context);
            case 8:
                return validateConfigureAutomaticMaintenanceParameters(
                    (ConfigureAutomaticMaintenanceParameters) value,
                    diagnostics,
                    context);
            case 9:
                // Cases 9 through 22 all reach methods below that return true and never add to the
                // chain.
                return validatePolicyType((PolicyType) value,
                    diagnostics,
                    context);
            case 10:
                return validateOccurrenceOptions((OccurrenceOptions) value,
                    diagnostics,
                    context);
            case 11:
                return validateDaysOfWeek((DaysOfWeek) value,
                    diagnostics,
                    context);
            case 12:
                return validateMonthsOfYear((MonthsOfYear) value,
                    diagnostics,
                    context);
            case 13:
                return validateModeOptions((ModeOptions) value,
                    diagnostics,
                    context);
            case 14:
                return validateDictionaryOptions((DictionaryOptions) value,
                    diagnostics,
                    context);
            case 15:
                return validateBackupMediaType((BackupMediaType) value,
                    diagnostics,
                    context);
            case 16:
                return validateMaintenanceWindowAttributes(
                    (MaintenanceWindowAttributes) value,
                    diagnostics,
                    context);
            case 17:
                return validateAutoBackupAttributes((AutoBackupAttributes) value,
                    diagnostics,
                    context);
            case 18:
                return validateAutoReorgAttributes((AutoReorgAttributes) value,
                    diagnostics,
                    context);
            case 19:
                return validateAutoRunstatsAttributes(
                    (AutoRunstatsAttributes) value,
                    diagnostics,
                    context);
            case 20:
                return validateDatabaseLoggingTypeOptions(
                    (DatabaseLoggingTypeOptions) value,
                    diagnostics,
                    context);
            case 21:
                return validateParameterValues((ParameterValues) value,
                    diagnostics,
                    context);
            case 22:
                return validateConfigureAutomaticMaintenanceParameterTypes(
                    (ConfigureAutomaticMaintenanceParameterTypes) value,
                    diagnostics,
                    context);
            // An ID outside 0 to 22 counts as valid and is not reported, so a classifier added to
            // the package without a case here passes silently.
            default:
                return true;
        }
    }

    /**
     * Validates the default constraints of '<em>LUW Configure Automatic Maintenance Command</em>'.
     */
    public boolean validateLUWConfigureAutomaticMaintenanceCommand(LUWConfigureAutomaticMaintenanceCommand luwConfigureAutomaticMaintenanceCommand,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // validate_EveryDefaultConstraint is the inherited set of standard checks, run in this
        // order: containment cycles, multiplicities, data values, contained references, paired
        // bidirectional references, proxy resolution, unique IDs, unique keys and unique map
        // entries.
        return validate_EveryDefaultConstraint(
            luwConfigureAutomaticMaintenanceCommand,
            diagnostics,
            context);
    }

    /**
     * Validates the default constraints of '<em>Partition Parameters Map Entry</em>'.
     */
    public boolean validatePartitionParametersMapEntry(Map.Entry<?, ?> partitionParametersMapEntry,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Only the default constraints apply here. The cast to EObject needs the entry object to
        // be a model object as well as a Map.Entry.
        return validate_EveryDefaultConstraint(
            (EObject) partitionParametersMapEntry,
            diagnostics,
            context);
    }

    /**
     * Validates the default constraints of '<em>Policy Information</em>'.
     */
    public boolean validatePolicyInformation(PolicyInformation policyInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Policy information in general has no hand-written rule, so only the default constraints
        // run for it.
        return validate_EveryDefaultConstraint(policyInformation, diagnostics, context);
    }

    /**
     * Validates the default constraints and the weekAndMonthDaysAreSelected constraint of '<em>Maintenance Windows Information</em>'.
     */
    public boolean validateMaintenanceWindowsInformation(MaintenanceWindowsInformation maintenanceWindowsInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // A containment cycle returns false at once, even when a chain is supplied, so none of the
        // later checks run on such an object.
        if (!validate_NoCircularContainment(
            maintenanceWindowsInformation,
            diagnostics,
            context)) return false;
        // These are the same checks, in the same order, as validate_EveryDefaultConstraint. They
        // are written out so the hand-written rule can be added at the end of the sequence.
        boolean result =
            validate_EveryMultiplicityConforms(
                maintenanceWindowsInformation,
                diagnostics,
                context);
        // The guard result || diagnostics != null controls how far validation goes. With a null
        // chain the method stops at the first failing check, because only the boolean can be
        // returned. With a chain every check still runs so all problems are recorded, and &= keeps
        // result false once any check has failed.
        if (result || diagnostics != null)
            result &=
                validate_EveryDataValueConforms(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryReferenceIsContained(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryBidirectionalReferenceIsPaired(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryProxyResolves(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &= validate_UniqueID(maintenanceWindowsInformation, diagnostics, context);
        if (result || diagnostics != null)
            result &=
                validate_EveryKeyUnique(maintenanceWindowsInformation, diagnostics, context);
        if (result || diagnostics != null)
            result &=
                validate_EveryMapEntryUnique(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        // The hand-written rule runs last. With a null chain it is skipped whenever any standard
        // check has already failed.
        if (result || diagnostics != null)
            result &=
                validateMaintenanceWindowsInformation_weekAndMonthDaysAreSelected(
                    maintenanceWindowsInformation,
                    diagnostics,
                    context);
        // True only when every check that ran passed. With a chain supplied, a false result comes
        // with one or more diagnostics describing each failure.
        return result;
    }

    /**
     * Validates the weekAndMonthDaysAreSelected constraint of '<em>Maintenance Windows Information</em>'.
     */
    public boolean validateMaintenanceWindowsInformation_weekAndMonthDaysAreSelected(MaintenanceWindowsInformation maintenanceWindowsInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
    	// A policy being created needs at least one day of the week and either some or all days of the month
    	boolean isValid = false;
    	// An object not flagged as creating a policy skips the day rules and lands in the else
    	// branch.
    	if(maintenanceWindowsInformation.isCreatePolicy()){
	    	// A null week list and an empty week list are treated the same: both leave isValid
	    	// false.
	    	if (maintenanceWindowsInformation.getDaysOfWeek() != null && maintenanceWindowsInformation.getDaysOfWeek().size() > 0){
	    		// The month side passes with either a non-empty explicit day list or the all-days
	    		// flag. For example, creating with daysOfWeek of size 2 and an empty daysOfMonth
	    		// fails when isAllDaysOfMonth() is false and passes when it is true. With the flag
	    		// set, daysOfMonth may even be null.
	    		if ((maintenanceWindowsInformation.getDaysOfMonth() != null && maintenanceWindowsInformation.getDaysOfMonth().size() > 0) || maintenanceWindowsInformation.isAllDaysOfMonth()){
	    			isValid = true;
	    		}
	    	}
    	}
    	else{
    		// When no policy is being created, null or empty day lists are accepted, because the
    		// day settings only matter when a policy is being made.
    		isValid = true;
    	}
    	
        // The diagnostic is recorded only when a chain is supplied, but false is returned in both
        // cases, so a caller that passes null still sees the failure.
        if (!isValid) {
            if (diagnostics != null) {
                // Severity ERROR, source DIAGNOSTIC_SOURCE and code 0. The message key is the
                // generic-constraint message, filled with the rule name and the object's label,
                // and the object itself is attached as the diagnostic's data.
                diagnostics.add
                    (createDiagnostic
                        (Diagnostic.ERROR,
                         DIAGNOSTIC_SOURCE,
                         0,
                         "_UI_GenericConstraint_diagnostic",
                         new Object[] { "weekAndMonthDaysAreSelected", getObjectLabel(maintenanceWindowsInformation, context) },
                         new Object[] { maintenanceWindowsInformation },
                         context));
            }
            return false;
        }
        // Reached only when isValid is true, so no diagnostic has been added for this rule.
        return true;
    }

    /**
     * Validates the default constraints of '<em>Auto Runstats Policy Information</em>'.
     */
    public boolean validateAutoRunstatsPolicyInformation(AutoRunstatsPolicyInformation autoRunstatsPolicyInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Runstats policy information has no hand-written rule, so only the default constraints
        // apply.
        return validate_EveryDefaultConstraint(
            autoRunstatsPolicyInformation,
            diagnostics,
            context);
    }

    /**
     * Validates the default constraints of '<em>Auto Reorg Policy Information</em>'.
     */
    public boolean validateAutoReorgPolicyInformation(AutoReorgPolicyInformation autoReorgPolicyInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reorg policy information has no hand-written rule, so only the default constraints
        // apply.
        return validate_EveryDefaultConstraint(
            autoReorgPolicyInformation,
            diagnostics,
            context);
    }

    /**
     * Validates the default constraints and the hasValidMediaDetails constraint of '<em>Auto Backup Policy Information</em>'.
     */
    public boolean validateAutoBackupPolicyInformation(AutoBackupPolicyInformation autoBackupPolicyInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // This works the same way as the maintenance windows chain: a containment cycle ends
        // validation at once, whether or not a chain was supplied.
        if (!validate_NoCircularContainment(
            autoBackupPolicyInformation,
            diagnostics,
            context)) return false;
        boolean result =
            validate_EveryMultiplicityConforms(
                autoBackupPolicyInformation,
                diagnostics,
                context);
        // The same guard as in the maintenance windows chain. A null chain stops at the first
        // failure, and a supplied chain collects every failure while result stays false.
        if (result || diagnostics != null)
            result &=
                validate_EveryDataValueConforms(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryReferenceIsContained(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryBidirectionalReferenceIsPaired(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &=
                validate_EveryProxyResolves(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        if (result || diagnostics != null)
            result &= validate_UniqueID(autoBackupPolicyInformation, diagnostics, context);
        if (result || diagnostics != null)
            result &=
                validate_EveryKeyUnique(autoBackupPolicyInformation, diagnostics, context);
        if (result || diagnostics != null)
            result &=
                validate_EveryMapEntryUnique(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        // The media rule runs last. It is skipped with a null chain once a standard check has
        // failed, so its container lookup does not happen in that case.
        if (result || diagnostics != null)
            result &=
                validateAutoBackupPolicyInformation_hasValidMediaDetails(
                    autoBackupPolicyInformation,
                    diagnostics,
                    context);
        // True only when every check that ran passed, including the media rule when it was
        // reached.
        return result;
    }

    /**
     * Validates the hasValidMediaDetails constraint of '<em>Auto Backup Policy Information</em>'.
     */
    public boolean validateAutoBackupPolicyInformation_hasValidMediaDetails(AutoBackupPolicyInformation autoBackupPolicyInformation,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
    	// The policy's container must be the command itself, because any other container type
    	// throws ClassCastException here. The attributes are fetched before the createPolicy test,
    	// so this lookup happens even for objects that the rule then accepts.
    	LUWConfigureAutomaticMaintenanceCommand command = (LUWConfigureAutomaticMaintenanceCommand)autoBackupPolicyInformation.eContainer();
		// Whatever the utility returns for the command is cast to the command attributes type, so
		// it must be an instance of that type. The object is dereferenced only in the two
		// policy-creating branches below.
		LUWConfigureAutomaticMaintenanceCommandAttributes configureAutomaticMaintenanceAttributes = 
			(LUWConfigureAutomaticMaintenanceCommandAttributes)ExpertAssistantUtilities.getAdminCommandAttributes(command);
    	
    	// A policy being created needs a valid media path; vendor libraries also need library options
    	boolean isValid = false;
    	// The media type is read up front, but equals is called on it only when isCreatePolicy()
    	// is true, because of the short-circuit &&. A non-creating policy therefore passes even
    	// with no media type set, while a creating one must have it set.
    	BackupMediaType media = autoBackupPolicyInformation.getMediaTypeValue();
    	// Tape and disk targets need only the path-validity flag from the command attributes. For
    	// example, creating to disk with isBackupMediaPathIsValid() false leaves isValid false and
    	// produces the diagnostic.
    	if(autoBackupPolicyInformation.isCreatePolicy() && (media.equals(BackupMediaType.TAPEBACKUPTARGET) || media.equals(BackupMediaType.DISKBACKUPTARGET))){
    		if(configureAutomaticMaintenanceAttributes.isBackupMediaPathIsValid()) {
    			isValid = true;
    		}
    	}
    	else if(autoBackupPolicyInformation.isCreatePolicy() && media.equals(BackupMediaType.VENDORLIBBACKUPTARGET)){
    		// A vendor library target needs the same path flag as tape and disk, plus the extra
    		// check below.
    		if(configureAutomaticMaintenanceAttributes.isBackupMediaPathIsValid()){
    			// Only whether getLibOptions is null is tested, not its content. For example, a
    			// valid path with libOptions set passes, and the same path with libOptions null
    			// fails.
    			if(autoBackupPolicyInformation.getLibOptions() != null){
    				isValid = true;
    			}
    		}
    	}
    	else{
    		// Covers every non-creating policy, plus a creating policy whose media value is none
    		// of the three targets tested above, if the type has such a value.
    		isValid = true;
    	}
    	
        // Same reporting pattern as the week-and-month rule: the diagnostic is added only with a
        // chain, and false is returned either way.
        if (!isValid) {
            if (diagnostics != null) {
                // Code 0 and the generic-constraint key again; only the rule name
                // hasValidMediaDetails and the labelled object differ from the week-and-month
                // diagnostic.
                diagnostics.add
                    (createDiagnostic
                        (Diagnostic.ERROR,
                         DIAGNOSTIC_SOURCE,
                         0,
                         "_UI_GenericConstraint_diagnostic",
                         new Object[] { "hasValidMediaDetails", getObjectLabel(autoBackupPolicyInformation, context) },
                         new Object[] { autoBackupPolicyInformation },
                         context));
            }
            // Returning false also ends the enclosing chain's last step, so the overall result for
            // the policy is false.
            return false;
        }
        // The media details are accepted for this object, and no diagnostic has been added for
        // this rule.
        return true;
    }

    /**
     * Validates the default constraints of '<em>LUW Configure Automatic Maintenance Command Attributes</em>'.
     */
    public boolean validateLUWConfigureAutomaticMaintenanceCommandAttributes(LUWConfigureAutomaticMaintenanceCommandAttributes luwConfigureAutomaticMaintenanceCommandAttributes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // The command attributes have no hand-written rule of their own. Their path flag is only
        // read by the backup media rule, not checked here.
        return validate_EveryDefaultConstraint(
            luwConfigureAutomaticMaintenanceCommandAttributes,
            diagnostics,
            context);
    }

    /**
     * Validates the default constraints of '<em>Configure Automatic Maintenance Parameters</em>'.
     */
    public boolean validateConfigureAutomaticMaintenanceParameters(ConfigureAutomaticMaintenanceParameters configureAutomaticMaintenanceParameters,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // The parameters object has no hand-written rule, so only the default constraints apply.
        return validate_EveryDefaultConstraint(
            configureAutomaticMaintenanceParameters,
            diagnostics,
            context);
    }

    /**
     * '<em>Parameter Values</em>' has no constraints; always valid.
     */
    public boolean validateParameterValues(ParameterValues parameterValues,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 21. The value is never read, so even a null value passes and no
        // diagnostic is ever added.
        return true;
    }

    /**
     * '<em>Configure Automatic Maintenance Parameter Types</em>' has no constraints; always valid.
     */
    public boolean validateConfigureAutomaticMaintenanceParameterTypes(ConfigureAutomaticMaintenanceParameterTypes configureAutomaticMaintenanceParameterTypes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 22. The value is never read, so even a null value passes.
        return true;
    }

    /**
     * '<em>Policy Type</em>' has no constraints; always valid.
     */
    public boolean validatePolicyType(PolicyType policyType,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 9. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * '<em>Occurrence Options</em>' has no constraints; always valid.
     */
    public boolean validateOccurrenceOptions(OccurrenceOptions occurrenceOptions,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 10. Returning true adds nothing to the chain.
        return true;
    }

    /**
     * '<em>Days Of Week</em>' has no constraints; always valid.
     */
    public boolean validateDaysOfWeek(DaysOfWeek daysOfWeek,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 11. The days-of-week rule for maintenance windows is enforced in the
        // maintenance windows rule, not here.
        return true;
    }

    /**
     * '<em>Months Of Year</em>' has no constraints; always valid.
     */
    public boolean validateMonthsOfYear(MonthsOfYear monthsOfYear,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 12. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * '<em>Mode Options</em>' has no constraints; always valid.
     */
    public boolean validateModeOptions(ModeOptions modeOptions,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 13. Returning true adds nothing to the chain.
        return true;
    }

    /**
     * '<em>Dictionary Options</em>' has no constraints; always valid.
     */
    public boolean validateDictionaryOptions(DictionaryOptions dictionaryOptions,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 14. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * '<em>Backup Media Type</em>' has no constraints; always valid.
     */
    public boolean validateBackupMediaType(BackupMediaType backupMediaType,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 15. The allowed combinations of media type and policy settings are
        // checked in the backup policy's media rule, not here.
        return true;
    }

    /**
     * '<em>Maintenance Window Attributes</em>' has no constraints; always valid.
     */
    public boolean validateMaintenanceWindowAttributes(MaintenanceWindowAttributes maintenanceWindowAttributes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 16. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * '<em>Auto Backup Attributes</em>' has no constraints; always valid.
     */
    public boolean validateAutoBackupAttributes(AutoBackupAttributes autoBackupAttributes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 17. Returning true adds nothing to the chain.
        return true;
    }

    /**
     * '<em>Auto Reorg Attributes</em>' has no constraints; always valid.
     */
    public boolean validateAutoReorgAttributes(AutoReorgAttributes autoReorgAttributes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 18. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * '<em>Auto Runstats Attributes</em>' has no constraints; always valid.
     */
    public boolean validateAutoRunstatsAttributes(AutoRunstatsAttributes autoRunstatsAttributes,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 19. Returning true adds nothing to the chain.
        return true;
    }

    /**
     * '<em>Database Logging Type Options</em>' has no constraints; always valid.
     */
    public boolean validateDatabaseLoggingTypeOptions(DatabaseLoggingTypeOptions databaseLoggingTypeOptions,
        DiagnosticChain diagnostics,
        Map<Object, Object> context) {
        // Reached from case 20. The value is never read, so any value, null included, passes.
        return true;
    }

    /**
     * Returns the resource locator that will be used to fetch messages for this validator's diagnostics.
     */
    @Override
    public ResourceLocator getResourceLocator() {
        // Uses the base class's resource locator, so the _UI_GenericConstraint_diagnostic key used
        // by both hand-written rules is resolved through the EMF resources, not through resources
        // of this package.
        return super.getResourceLocator();
    }

} //LUWConfigureAutomaticMaintenanceCommandValidator
