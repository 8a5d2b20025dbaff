package com.ibm.datatools.project.internal.ui.explorer.providers.dnd;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.internal.ui.util.SchemaUtilities;
import com.ibm.datatools.core.internal.ui.util.TeamUtilities;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.datatools.project.internal.ui.explorer.providers.dnd.transfer.ITransfer;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;
import com.ibm.datatools.project.ui.node.IModelFolder;
import com.ibm.db.models.logical.Attribute;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.navigator.CommonDropAdapter;
import org.eclipse.ui.navigator.CommonDropAdapterAssistant;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.jface.util.LocalSelectionTransfer;

/**
 * 
 * Common drop handler for SQL model objects.
 * 
 *
 */
public abstract class AbstractDropSQLModelHandler extends CommonDropAdapterAssistant {
	protected abstract boolean isFileExtensionSupported(String fileExtension);
    protected abstract boolean validateConsistency(Object element, Object target, boolean isCut);
	protected abstract String getPrefixGroupID();
	protected abstract boolean shouldEnableCopyOnRoot();
	protected abstract ITransfer getTransfer(SQLObject[] theSelection, Object theTarget) throws Exception;
    
	private static final boolean COPY_EXTERNAL_REFERENCES = true;
	private static final boolean DO_NOT_COPY_EXTERNAL_REFERENCES = false;

    private static final String JOB_TITLE_DEFAULT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DND;
    private static final String JOB_NAME_DEFAULT = ResourceLoader.DATATOOLS_PROJECT_UI_EXPLORER_DRAG_AND_DROP_ACTION;

	protected static final ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
	/**
	 * Scheduling rule that conflicts only with itself. Jobs that hold it run one after another,
	 * and it never blocks jobs that use other rules.
	 */
	private static final ISchedulingRule MUTEX = new ISchedulingRule(){

		public boolean isConflicting(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}

		public boolean contains(ISchedulingRule rule) {
			if (rule == this)
				return true;
			return false;
		}};
	
	/**
	 * Set by the transfer job and read by the done listener in run(). Since MUTEX lets only one
	 * job run at once, a second drop does not overwrite these fields while a job is still using
	 * them.
	 */
	private ITransfer transfer;
	private EObject[] newSources;
	
    /**
     * Determines the validity of the target
     * 
     * @param theTarget
     *            the target of the drop operation
     * @return a boolean indicating the validity of the target
     */
	private boolean validateTarget(Object theTarget) {
		// An EObject target must have a group ID starting with "core.", must belong to a resource,
		// and that resource's file extension must be one the subclass supports. Projects and model
		// folders are accepted without these checks.
		return (theTarget instanceof EObject && containmentService.getGroupId((EObject)theTarget).startsWith("core.") &&
				((EObject)theTarget).eResource() != null &&
				isFileExtensionSupported(EMFUtilities.getIFile(((EObject)theTarget).eResource()).getFileExtension())) 
				|| theTarget instanceof IDatabaseDesignProject 
				|| theTarget instanceof IModelFolder;
	}
	
	private boolean isRoot(Object theSource){
		if(theSource instanceof EObject && containmentService.getContainer((EObject)theSource) == null)
			return true;
		return false;
	}
	
	/**
	 * Any operation other than COPY or LINK counts as a cut. For example, DROP_MOVE, and also
	 * DROP_DEFAULT, are treated as cuts.
	 */
	private boolean isCut(int theOperation){
		return theOperation!=DND.DROP_COPY &&
				theOperation!=DND.DROP_LINK;

	}
	
	/**
	 * Determines if the following is true: 
	 * 1. Every element of the selection is
	 *    a supported object. 
	 * 2  The copy operation is allowed on the root or that disable on
	 *    root is enabled and source is outside of the Project Explorer
	 * 3. Verify that none of the object are History Tables
	 * 
	 * @param theSelection
	 *            a structured selection containing the objects to be moved
	 * 
	 * @return a boolean indicating the validity of the selection
	 */
	protected boolean validateSelection(IStructuredSelection theSelection, int theOperation) {
		for(Iterator iter = theSelection.iterator(); iter.hasNext();){
			Object obj = iter.next();
			// Rejects any element that is not an EObject whose group ID starts with the subclass
			// prefix. It also rejects a root object (one with no container) when copy on root is
			// disabled, or when the operation is a move of a root that is already inside the
			// Project Explorer.
			if (!(obj instanceof EObject && containmentService.getGroupId((EObject)obj).startsWith(getPrefixGroupID()))
					||
					(isRoot(obj) && (!shouldEnableCopyOnRoot() || ( isCut(theOperation) && isSourceWithinProjectExplorer(obj)))))
				return false;

			// Tables with the temporalTable feature set are never accepted.
			if (obj instanceof Table){
				Table t = (Table)obj;
				EStructuralFeature sf = t.eClass().getEStructuralFeature("temporalTable");
				if (sf!=null && t.eIsSet(sf))
					return false;
			}

			EStructuralFeature beginPeriodSF = null, endPeriodSF = null, transIdSF = null;
			if (obj instanceof Attribute){
				Attribute attr = (Attribute)obj;
				beginPeriodSF = attr.eClass().getEStructuralFeature("beginPeriod");
				endPeriodSF = attr.eClass().getEStructuralFeature("endPeriod");
				transIdSF = attr.eClass().getEStructuralFeature("transStartID");

				if (beginPeriodSF!=null && attr.eIsSet(beginPeriodSF))
					return false;
				if (endPeriodSF!=null && attr.eIsSet(endPeriodSF))
					return false;
				if (transIdSF!=null && attr.eIsSet(transIdSF))
					return false;

			}
			// A column is rejected when its table is temporal or when any of the beginPeriod,
			// endPeriod or transStartID features is set. The features are looked up by name, so
			// models without them pass.
			if (obj instanceof Column){
				Column col = (Column)obj;
				beginPeriodSF = col.eClass().getEStructuralFeature("beginPeriod");
				endPeriodSF = col.eClass().getEStructuralFeature("endPeriod");
				transIdSF = col.eClass().getEStructuralFeature("transStartID");

				if (col.getTable() instanceof Table){
					Table t = (Table)col.getTable();
					EStructuralFeature sf = t.eClass().getEStructuralFeature("temporalTable");
					if (sf!=null && t.eIsSet(sf))
						return false;
				}
				
				if (beginPeriodSF!=null && col.eIsSet(beginPeriodSF))
					return false;
				if (endPeriodSF!=null && col.eIsSet(endPeriodSF))
					return false;
				if (transIdSF!=null && col.eIsSet(transIdSF))
					return false;
					
			}
			
		}
		return true;
	}
	
	/**
	 * Validates the source of the drop operation
	 * 
	 * @param theOperation
	 *            the drop operation constant for this drop
	 * @return a boolean indicating the validity of the source
	 */
	private boolean validateSource(int theOperation) {	
		ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();		
		return (selection != null && !selection.isEmpty() && selection instanceof IStructuredSelection &&
				validateSelection((IStructuredSelection) selection, theOperation));
	}		

	/**
	 * Validates whether this drop is permitted
	 * 
	 * @param theTarget
	 *            the target of the drop operation
	 * @param theOperation
	 *            the drop operation constant for this drop
	 * @param theTransferType
	 *            the TransferData being transfered 
	 * @return the resulting status of the operation
	 */
	public IStatus validateDrop(Object theTarget, int theOperation, TransferData theTransferType) {
		boolean iscut = isCut(theOperation);
		boolean  result = validateTarget(theTarget) && validateSource(theOperation) 
				 				&& isValidConsistency((IStructuredSelection)LocalSelectionTransfer.getTransfer().getSelection(), theTarget, iscut);
		return result ? Status.OK_STATUS : Status.CANCEL_STATUS;
	}

	private boolean isValidConsistency(IStructuredSelection theSelection, Object theTarget, boolean iscut) {
		boolean isValid = true;
		for ( Object obj : theSelection.toList()) {
			if (!validateConsistency(obj, theTarget,iscut)) {
				isValid = false;
				break;
			}
		}
		return isValid;
	}

	public TransferData findSupportedTransferData(TransferData[] theAvailableTransferData) {
		// Always picks the first offered transfer type. An empty array raises
		// ArrayIndexOutOfBoundsException.
		return theAvailableTransferData[0];
	}

	public void init(CommonViewer aViewer) {
	}
	
	private boolean isTargetOKToEdit(Object target) {
		if ( target instanceof EObject )
			return (!(target instanceof EObject) || TeamUtilities.okToEdit((EObject)target));
		return true;
	}

	/**
	 * Runs the operation
	 * 
	 * @param theSelection
	 *            the structured selection from the Project Explorer
	 * @param theTarget
	 *            the new location for this selection
	 * @param theOperation
	 *            the drop operation
	 * 
	 * @param jobTitle
	 *            	title of the progress jobs
	 * @param jobName
	 *            	name of the progress job
	 * @return the result of this operation
	 */
	public IStatus run(Object theSelection, Object theTarget, int theOperation, IJobChangeListener jobListener, boolean checkForExternalReferences, String jobTitle, String jobName){
		// The job is scheduled and OK is returned right away. The real outcome reaches callers
		// only through jobListener.
		if (theSelection instanceof IStructuredSelection){
			Job job = new TransferJob((IStructuredSelection)theSelection, theTarget, theOperation, checkForExternalReferences, jobTitle, jobName);		
			if ( jobListener != null )
				job.addJobChangeListener(jobListener);
			job.setUser(true);
			job.addJobChangeListener(new IJobChangeListener(){
				public void aboutToRun(IJobChangeEvent event) {
				}
				public void awake(IJobChangeEvent event) {
				}
				public void done(IJobChangeEvent event) {
					// Runs after the job finishes, whether it succeeded, failed or was cancelled.
					// On cancellation newSources is null, so postExecute is skipped.
					if ( newSources != null && newSources.length != 0 && transfer != null )
						transfer.postExecute(newSources);
				}
				public void running(IJobChangeEvent event) {
				}
				public void scheduled(IJobChangeEvent event) {
				}
				public void sleeping(IJobChangeEvent event) {
				}});
				job.schedule();
			return Status.OK_STATUS;			
		}
		else 
			return Status.CANCEL_STATUS;
	}

	/**
	 * Runs the operation
	 * 
	 * @param theSelection
	 *            the structured selection from the Project Explorer
	 * @param theTarget
	 *            the new location for this selection
	 * @param theOperation
	 *            the drop operation
	 * 
	 * @return the result of this operation
	 */
	public IStatus run(Object theSelection, Object theTarget, int theOperation, IJobChangeListener jobListener, boolean checkForExternalReferences)
	{
		return run(theSelection, theTarget, theOperation, jobListener, checkForExternalReferences, JOB_TITLE_DEFAULT, JOB_NAME_DEFAULT);

	}   

	/**
	 * Determine if the source is
	 * within ProjectExplorer
	 * @param source
	 * @return true or false
	 */
	private boolean isSourceWithinProjectExplorer(Object source){
		if ( source instanceof EObject )
			return EMFUtilities.hasResourceInResourceSet((EObject)source);		  
		return false;
	}
	
	/**
	 * Determine if external references should be
	 * copied
	 * @param theSelection
	 * @return true or false
	 */	
	public boolean copyExternalReferences(IStructuredSelection theSelection){
		for(Iterator iter = theSelection.iterator(); iter.hasNext();){
			Object source = iter.next();
			if (!isSourceWithinProjectExplorer(source)) 
				return true;
		}
		return false;
	}
	
    @Override
    public IStatus handleDrop(CommonDropAdapter aDropAdapter,
            DropTargetEvent aDropTargetEvent, Object aTarget) {
		Object selection = aDropTargetEvent.data;
		int operation;
		
		IStructuredSelection strucSelection;
		if (selection instanceof IStructuredSelection ) {
			strucSelection = (IStructuredSelection)selection;
		}
		else {
			return Status.CANCEL_STATUS;
		}
		
		Object source = strucSelection.getFirstElement();

		// Only the first element decides whether the drag is external. An external drag is always
		// a copy that also copies external references.
		if (!isSourceWithinProjectExplorer(source)) {
			// we have an external drag, this drag is a copy
			return run(selection, aTarget, DND.DROP_COPY, null, COPY_EXTERNAL_REFERENCES );
		} else {
			operation = aDropAdapter.getCurrentOperation();
			return run(selection, aTarget, operation, null, DO_NOT_COPY_EXTERNAL_REFERENCES );
			
		}		    
    }	
	/**
	 *	TransferJob performs the transfer of the selection to the target.
	 * 
	 *
	 */
    
    private class TransferJob extends Job {
        private IStructuredSelection selection;
        private Object target;
        private int operation;
        private boolean copyReferences;
        private String jobName = null;
        private String jobTitle = null;
        
        public TransferJob(IStructuredSelection theSelection, Object theTarget, int theOperation, boolean checkForExternalReferences, String jobTitle, String jobName){
            super(jobTitle);
            this.jobName = jobName;
            this.jobTitle = jobTitle;
            // Every transfer job shares one rule, so two drops can never run at the same time; the
            // next one waits until the running one has finished.
            setRule(MUTEX);
            selection = theSelection;
            target = theTarget;
            operation = theOperation;
            copyReferences = checkForExternalReferences;
                  
        }
        
        /**
         * Job family is matched by identity with the title string, so callers must pass the same
         * String instance that was used as jobTitle.
         */
        public boolean         belongsTo(Object family) { 
            if (family == jobTitle) return true; 
            return false; 
        }
        
        public IStatus run(IProgressMonitor monitor){
     
        	try {

				monitor.beginTask(this.getName(), 100);
				transfer = null;
				newSources = null;
			
	            try{
	                boolean okToDrop = true;
	                Object[] objects = selection.toArray();
	                
	                ArrayList relatedOpenObjects = new ArrayList(4);
	                
					// report if the request cannot be performed because
					// some of the objects on which the request needs to be done are open in editors
					if ( !isActionOK(relatedOpenObjects) ){
						Object obj = selection.getFirstElement();
						String message = ""; //$NON-NLS-1$
						if ( obj != null && obj instanceof SQLObject ){
							String objname = ((SQLObject)obj).getName();
							message = getMessage(objname, relatedOpenObjects);
						}
						else 
							message = MessageFormat.format(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM, new Object[] {jobName});

							
						final String message_f = message;
						// The job runs off the UI thread, so the warning dialog has to be posted
						// to the display thread. asyncExec means the job does not wait for the
						// dialog to close.
						Display.getDefault().asyncExec(new Runnable() {
							public void run() {
								MessageDialog.openWarning(
										DMPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(),  
										jobTitle,
										message_f);
							}			
						});
						
						okToDrop = false;
					}
					 
					if (okToDrop) {
		                // If the selection holds anything that is not an SQLObject, toArray raises
		                // ArrayStoreException here, which the catch below handles.
		                transfer = getTransfer((SQLObject[])Arrays.asList(objects).toArray(new SQLObject[objects.length]), target);
		                // The transfer is skipped when the target is an EObject that TeamUtilities
		                // will not allow to be edited. The job still returns OK in that case.
		                if ( transfer != null  && isTargetOKToEdit(target)) {
		                    newSources = transfer.execute(operation, monitor, copyReferences);
		                }
					}
	            }catch (Throwable ex){	                
	    			monitor.done();
	    			// When the monitor is cancelled, the target is reset and CANCEL is returned.
	    			// Any other Throwable is rethrown: an Exception is printed by the outer catch
	    			// and the job reports an error, while an Error leaves the job.
	    			if (monitor.isCanceled()){
	    				newSources = null;
	    				// Clearing newSources before the job completes keeps the done listener
	    				// from calling postExecute on a partial result.
	    				if (transfer != null)
	    					transfer.resetTarget(monitor);
		                return Status.CANCEL_STATUS;
	    			}
	    			throw ex;
	            }
	            
	            monitor.done();
	            if (monitor.isCanceled()){
    				newSources = null;
	            	if (transfer != null)
	            		transfer.resetTarget(monitor);
	                return Status.CANCEL_STATUS;
	            }
        	} catch (Exception e) {
        		e.printStackTrace();
        		return new Status(IStatus.ERROR, DMPlugin.getDefault().getBundle().getSymbolicName(), e.getMessage(), e);
        	}
            return Status.OK_STATUS;

        }
        
	    
		/**
		 * Builds one tab-indented, newline-terminated line per open object, using its fully
		 * qualified name, for the warning text.
		 */
		private String getMessage(String objname, ArrayList relatedOpenObjects) {
			StringBuffer buf = new StringBuffer(40);
			for ( int index=0; index < relatedOpenObjects.size(); index++ ){
				buf.append('\t');
				buf.append(SchemaUtilities.GetFullyQualifiedName((SQLObject)relatedOpenObjects.get(index))).append('\n');
			}

			String reasons = buf.toString();
			String message = MessageFormat.format(com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader.DATATOOLS_CORE_UI_ACTION_CANNOT_PERFORM_1, new Object[] {jobName, reasons});
			return message;
		}

		@SuppressWarnings("unchecked")
		private boolean isActionOK(ArrayList relatedOpenObjects) {
			boolean ok = true;
			if ( selection != null ){
				Iterator iter = selection.iterator();
				while ( iter.hasNext() ){
				// The cast assumes every selected element is an SQLObject. validateSelection only
				// checks the EObject group ID, so other element types raise ClassCastException
				// here.
				SQLObject selectedObj = (SQLObject)iter.next();
					if ( selectedObj == null )
						ok = false;
					else {
						ArrayList related = EMFUtilities.getRelatedOpenObjects(selectedObj);
						if ( related.size() > 0 ){
							relatedOpenObjects.addAll(related);
					        ok = false;
					    }
					}									
				}
				return ok;
			}
			else
				return ok;
		}
       
    }
}
