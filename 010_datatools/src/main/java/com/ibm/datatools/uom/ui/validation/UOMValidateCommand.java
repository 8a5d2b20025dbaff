package com.ibm.datatools.uom.ui.validation;

import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.validation.ui.command.ValidateCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.model.EvaluationMode;
import org.eclipse.emf.validation.service.IBatchValidator;
import org.eclipse.emf.validation.service.IConstraintDescriptor;
import org.eclipse.emf.validation.service.IConstraintFilter;
import org.eclipse.emf.validation.service.ModelValidationService;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class UOMValidateCommand extends ValidateCommand {

    private static final String COM_IBM_DATATOOLS_UOM = "com.ibm.datatools.uom";
    private static final String COM_IBM_DBTOOLS_CME = "com.ibm.dbtools.cme";
    private static final String COM_IBM_DATATOOLS_VALIDATION_MODELREFERENCECHECK = "com.ibm.datatools.validation.invalidSQLModelRefChk";

    public UOMValidateCommand(String label, List<SQLObject> elements) {
        super(label, elements);
    }

    public UOMValidateCommand(String label, EObject element) {
        super(label, element);
    }

    // Use UOM's own batch validator
    protected static final IBatchValidator uomValidator;
    
    static {
        
        // Initialize UOM's validator
        uomValidator = (IBatchValidator)
            ModelValidationService.getInstance().newValidator(EvaluationMode.BATCH);
    
        // Include live constraints in the batch validation
        uomValidator.setIncludeLiveConstraints(true);
        
        // Accept only CME, UOM and model reference check constraints
        uomValidator.addConstraintFilter(new IConstraintFilter() {
            
            @Override
            public boolean accept(IConstraintDescriptor constraint, EObject target) {
                // A constraint is accepted only if its ID starts with one of the three prefixes;
                // the filter ignores the target.
                if( !(constraint.getId().startsWith(COM_IBM_DBTOOLS_CME) ||
                    constraint.getId().startsWith(COM_IBM_DATATOOLS_UOM)|| constraint.getId().startsWith(COM_IBM_DATATOOLS_VALIDATION_MODELREFERENCECHECK)))
                    return false;
                
                return true;
            } 
        });
        
        // Do not report successful results of constraint evaluation.  Do
        // not report a result for constraints that were not evaluated
        uomValidator.setReportSuccesses(false);

        // Report failure markers as validation problems
        uomValidator.putClientData("markerType",
                                   "com.ibm.datatools.validation.ui.validationProblem");
    }

    
    @Override
    protected CommandResult doExecuteWithResult(
            IProgressMonitor  progressMonitor,  IAdaptable info)
    throws ExecutionException {
        
        // Start subtask notifier
        progressMonitor.beginTask(getLabel(), IProgressMonitor.UNKNOWN);
        
        // Database and privilege objects are dropped before validation; if nothing is left the
        // result is OK without running the validator.
        List<EObject> elements = filterOutDatabase(getElements());
        
        // If there are elements after filtering out Database from the elements, validate them.
        // Otherwise, the validation status will be IStatus.OK
        IStatus validationStatus = null;
        
        if (elements.size() == 0){
            validationStatus = Status.OK_STATUS;
        } 
        else {
            // Ask UOM's validator to validate every element given.  The SubMonitor
            // notifies progressMonitor as the validator does its job.
            validationStatus = uomValidator.validate(elements, new SubProgressMonitor(progressMonitor, IProgressMonitor.UNKNOWN));
        }

        // Done notifying progress monitor
        progressMonitor.done();
        
        // If the monitor was canceled, then return a cancelled result
        return  progressMonitor.isCanceled() ?
                CommandResult.newCancelledCommandResult() :
                CommandResult.newOKCommandResult(validationStatus);
    }
    
    private List<EObject> filterOutDatabase(List<EObject> elements){
        List<EObject> afterFilter = new ArrayList<EObject>();
        
        for(EObject elem: elements){
            // filter out the Database and Privileges
            if(elem instanceof Database || (elem instanceof SQLObject && ModelUtility.isPrivilegeObject((SQLObject) elem)))
                continue;
            afterFilter.add(elem);
        }
        return afterFilter;
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp. \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
