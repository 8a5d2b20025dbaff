package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.util.TransactionUtil;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.statushandlers.StatusManager;

/**
 * Class which executes the validation.
 */
public class ValidationJob extends Job implements Runnable
{

    /**
     * Delay in milliseconds before a scheduled validation starts; repeated requests within it
     * replace the pending job.
     */
    private static final int VALIDATION_JOB_DELAY = 200;

	private IDiagramWorkbenchPart part;
	private TreeViewer treeViewerValidationMessages;
	private ValidateAction va;
	private boolean showMessageBox;
	private boolean silent;
	/**
	 * Static so it guards job merging for every part, not one instance.
	 */
	private static ReentrantLock validationLock = new ReentrantLock();
	
	public TreeViewer getTreeViewerValidationMessages()
	{
		return treeViewerValidationMessages;
	}

	public void setTreeViewerValidationMessages(TreeViewer treeViewerValidationMessages)
	{
		this.treeViewerValidationMessages = treeViewerValidationMessages;
	}

	public boolean isShowMessageBox()
	{
		return showMessageBox;
	}

	public void setShowMessageBox(boolean showMessageBox)
	{
		this.showMessageBox = showMessageBox;
	}

	public ValidateAction getVa()
	{
		return va;
	}

	/**
	 * Creates a new instance.
	 * 
	 * If the the tree viewer validation messages is not null the job displays the validation messages in this viewer.
	 * When the showMessage box flag is set the job will display a message box with validation messages.
	 * @param name 
	 * @param part part
	 * @param va Validation Action
	 * @param showMessageBox flag for displaying message box
	 * @param silent mode for job execution, if silent and job fails no error dialog will be shown 
	 */
	public ValidationJob(String name, IDiagramWorkbenchPart part, ValidateAction va, boolean showMessageBox, boolean silent)
	{
		super(name);
		this.part = part;
		this.va = va;
		this.showMessageBox = showMessageBox;
		this.silent = silent;
		treeViewerValidationMessages = null;
	}

	
	/**
	 * Creates a new instance.
	 * 
	 * If the the tree viewer validation messages is not null the job displays the validation messages in this viewer.
	 * When the showMessage box flag is set the job will display a message box with validation messages.
	 * @param part part
	 * @param va Validation Action
	 * @param showMessageBox  flag for displaying message box
	 * @param silent mode for job execution, if silent and job fails no error dialog will be shown 
	 */
	public ValidationJob(IDiagramWorkbenchPart part, ValidateAction va, boolean showMessageBox, boolean silent)
	{
		this(NLS.bind(CustomMessages.ValidationJob_0, part.getTitle()), part, va, showMessageBox, silent);
	}

	/**
	 * Creates a new instance.
	 * 
	 * If the the tree viewer validation messages is not null the job displays the validation messages in this viewer.
	 * When the showMessage box flag is set the job will display a message box with validation messages.
	 * @param name 
	 * @param part part
	 * @param va Validation Action
	 * @param showMessageBox  flag for displaying message box
	 */
	public ValidationJob(String name, IDiagramWorkbenchPart part, ValidateAction va, boolean showMessageBox)
	{
		this(name,part,va,showMessageBox,false);
	}


	
	/**
	 * Creates a new instance.
	 * 
	 * If the treeViewerValidationMessages is not null the job displays the validation messages in this viewer.
	 * When the showMessage box flag is set the job will display a message box with validation messages.
	 * @param part part
	 * @param va Validation Action
	 * @param showMessageBox  flag for displaying message box
	 */
	public ValidationJob(IDiagramWorkbenchPart part, ValidateAction va, boolean showMessageBox)
	{
		this(part,va,showMessageBox,false);
	}
	
	/**
	 * Lets Job.getJobManager().find(part) return the jobs for one editor part; startValidationJob
	 * depends on this to merge requests.
	 */
	public boolean belongsTo(Object obj)
	{		
		if(obj == part)
			return true;
		else
			return false;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor)
	{
	    try {
	        // The editor may have closed, or its files may have been deleted, between scheduling
	        // and running; validating then would act on a disposed diagram, so the job ends as
	        // cancelled.
	        if (!part.getDiagramEditPart().isActive() || !allResourcesExist() || TransactionUtil.getEditingDomain(part.getDiagram()) == null) {
	            return Status.CANCEL_STATUS; //Do nothing if editor closed or no Transaction Domain
	        }
	        monitor.beginTask(getName(), IProgressMonitor.UNKNOWN);
	        
	        va.runValidation(part.getDiagramEditPart(), part.getDiagram());
	        // No need to increment monitor.

	        monitor.done();

	        // A null or cancelled diagnostic means no result to show, so neither the viewer nor
	        // the message box is touched.
	        if ((va.getLastDiagnostic() == null) || (va.getLastDiagnostic() == Diagnostic.CANCEL_INSTANCE)) {
	            return Status.CANCEL_STATUS;
	        }
	        if (treeViewerValidationMessages != null) {
	            // syncExec runs this job's run() on the UI thread and waits, so the viewer is
	            // filled before the message box step is queued.
	            PlatformUI.getWorkbench().getDisplay().syncExec(this);
	        }

	        if (showMessageBox) {
	            // asyncExec so the background job does not block on a modal dialog; the block
	            // reads va's last diagnostic later, when it runs on the UI thread.
	            Display.getDefault().asyncExec(new Runnable() {
	                @Override
	                public void run() {
	                    Shell shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	                    // Children are the individual findings; with none, a plain information box
	                    // is shown instead of a status dialog.
	                    if (va.getLastDiagnostic().getChildren().size() != 0) {
	                        int numErrors = 0, numWarnings = 0; 
	                        for (Diagnostic d : va.getLastDiagnostic().getChildren()) {
	                            if (d.getSeverity() == Diagnostic.ERROR)
	                                numErrors++;
	                            // Children with any other severity are counted in neither total
	                            // but still appear in the status list below.
	                            if (d.getSeverity() == Diagnostic.WARNING)
	                                numWarnings++;
	                        }
	                        MultiStatus diaStatus = new MultiStatus("com.ibm.datatools.aqt", org.eclipse.core.runtime.Status.OK, 
	                                NLS.bind(CustomMessages.ValidationJob_4, numErrors, numWarnings), null);
	                        for (Diagnostic d : va.getLastDiagnostic().getChildren()) {
	                            diaStatus.add(new Status(d.getSeverity(), "com.ibm.datatools.aqt", org.eclipse.core.runtime.Status.OK, d.getMessage(), null));
	                        }
	                        // BLOCK makes the status dialog modal.
	                        StatusManager.getManager().handle(diaStatus, StatusManager.SHOW|StatusManager.BLOCK);
	                    } else {
	                        MessageBox box = new MessageBox(shell, SWT.ICON_INFORMATION);
	                        box.setText(CustomMessages.ValidationJob_1);
	                        box.setMessage(CustomMessages.ValidationJob_2);
	                        box.open();
	                    }
	                }
	            });
	        }
	    } catch (Exception e) {
	        // In silent mode any failure is reported as a cancel, so no error dialog appears.
	        if (silent) {
	            return Status.CANCEL_STATUS;
	        }
	        return ErrorHandler.createStatus(CustomMessages.ValidationJob_5);
	    }
	    return Status.OK_STATUS;
	}

	/**
	 * @return true if every resource of the editing domain still exists in the workspace
	 */
	private boolean allResourcesExist() {
		// Each resource URI becomes a workspace-relative path; one missing file is enough to skip
		// validation.
		for(Resource resource: this.part.getDiagramEditPart().getEditingDomain().getResourceSet().getResources())
	    {
	        IResource testResource = ResourcesPlugin.getWorkspace().getRoot().getFile(new Path(resource.getURI().toPlatformString(true)));
	        if(!testResource.exists())
	        {
	            return false;
	        }
	    }
		
		return true;
	}
	
	/**
     * Starts validation for a part whereby this method ensures that validations will not pile up. 
     * <p>
     * A job is triggered after the diagram model has not been modified for the time specified in {@link #VALIDATION_JOB_DELAY}
     * <p>
     * Multiple requests for jobs of the the same part are collected. The most recent request set the the definitive target of the resulting job.
     * For the case that one of these jobs was running already and completed when the new job is triggered, the time to the next run will be 
     * significantly longer to give the user time to read the validation results of the running job.
     * @param part part to validate
     * @param showMessageBox show validation results in a message box
     * @param treeViewValidationMessage show validation results in a tree based viewer
     */
	public static void startValidationJob(MartDiagramEditor part, boolean showMessageBox, TreeViewer treeViewValidationMessage) {
		// Set when a validation job for this part is already running; the new job is then
		// scheduled with ten times the delay (2000 ms instead of 200 ms) so the running job's
		// results stay readable before they are replaced.
		boolean isRunningJob = false;
		try {
    		// The static lock serializes all callers across parts so that searching, cancelling
    		// and rescheduling jobs happen as one step; after 5 seconds without it the request is
    		// dropped through the catch below.
    		if(!validationLock.tryLock(5, TimeUnit.SECONDS))
    		{
    			throw new RuntimeException();
    		}
    		
    		Job[] jobs = Job.getJobManager().find(part);
    		for(Job job: jobs)
    		{
    			if(job instanceof ValidationJob)
    			{
    				ValidationJob vj = (ValidationJob)job;
    				// A job that has not started yet is cancelled and replaced, but its tree
    				// viewer and message box request carry over so a newer request never loses an
    				// output an earlier one asked for.
    				if(job.getState() != Job.RUNNING)
    				{	//Not scheduled yet or postponed, cancel job, use its settings
    					job.cancel();
    					if(treeViewValidationMessage == null && vj.getTreeViewerValidationMessages() != null)
    					{
    						treeViewValidationMessage = vj.getTreeViewerValidationMessages();
    					}
    					if(showMessageBox == false && vj.isShowMessageBox())
    					{
    						showMessageBox = true;
    					}
    				}
    				else
    				{	//Running
    					// A running job cannot be cancelled midway, so it only receives the newer
    					// tree viewer, which its syncExec step reads when it finishes.
    					if(treeViewValidationMessage != null)
    					{	//Propagate new tree viewer
    						vj.setTreeViewerValidationMessages(treeViewValidationMessage);
    					}
    					
    					isRunningJob = true;
    				}
    			}
    		}
    		
    		ValidateAction val = new ValidateAction();
    		val.setMartDiagramEditor(part);
    		// Always silent: a failure in a background validation returns CANCEL_STATUS instead of
    		// an error status.
    		ValidationJob job = new ValidationJob(part, val, showMessageBox,true);
    		job.setTreeViewerValidationMessages(treeViewValidationMessage);
    		job.setUser(false);
    		job.schedule(isRunningJob ? VALIDATION_JOB_DELAY*10 : VALIDATION_JOB_DELAY);
		 }catch (Exception e1) {
	    		e1.printStackTrace();
	    	} finally {
	    		// unlock throws when tryLock failed or was interrupted, because this thread then
	    		// holds no lock; that exception is swallowed here.
	    		try{    			
	    			validationLock.unlock();	    		
	    		}catch (Exception e) {}	    		
			}
			
	}

	public void run() {
		//Synchronous compose the treeViewerValidationMessages
		Diagnostic d = va.getLastDiagnostic();
		// The viewer may have been cleared or not yet set up with a content provider; setting
		// input then would fail, so the update is skipped.
		if(treeViewerValidationMessages != null && d != null && 
		        treeViewerValidationMessages.getContentProvider() != null)
		{
			treeViewerValidationMessages.setInput(d);
		}
	}	
    	
}
