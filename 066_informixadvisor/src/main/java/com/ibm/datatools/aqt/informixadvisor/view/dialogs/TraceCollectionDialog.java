package com.ibm.datatools.aqt.informixadvisor.view.dialogs;

import com.ibm.datatools.aqt.informixadvisor.controller.AdvisorController;
import com.ibm.datatools.aqt.informixadvisor.model.exceptions.WorkflowException;
import com.ibm.datatools.aqt.informixadvisor.view.wizard.InformixAdvisorWizardQuerySelectionPage;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.swt.widgets.Display;

/**
 * 
 * A dialog window run in a progress monitor which retrieves and analyzes the
 * trace data.
 *
 */
public class TraceCollectionDialog  {
	/** The wizard page displaying trace collection */
	protected final InformixAdvisorWizardQuerySelectionPage queryPage;
	/** The wizard controller that interacts with the Advisor library. */
	protected final AdvisorController advCntrl;

	/**
	 * 
	 * A constructor which stores a reference to the wizard page and controller.
	 *
	 * @param queryPage   the wizard page displaying trace collection
	 * @param advisorController   the wizard controller to interface with the Advisor library
	 */
    public TraceCollectionDialog(InformixAdvisorWizardQuerySelectionPage queryPage, AdvisorController advisorController) {
        this.queryPage = queryPage;
        this.advCntrl = advisorController;
    }

    /**
     * 
     * Performs the actual trace collection and analyzes query.
     *
     * @return     always true; errors are logged
     */
    public boolean runInitWithDialog() {
        // Show a progress dialog for the potentially lengthy initialization.
        ProgressMonitorDialog progressDlg = new ProgressMonitorDialog(Display.getDefault().getActiveShell());
        try {
            // fork=true runs the work outside the UI thread and cancelable=false hides the cancel
            // button, so widgets must not be touched directly in here.
            progressDlg.run(true, false, new IRunnableWithProgress() {
                public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {
                    try {
                        // If gatherData throws a WorkflowException, analyzeData and the page
                        // update are skipped.
                        advCntrl.gatherData(monitor);
                        advCntrl.analyzeData(monitor);
                        // update the query page in the UI thread
                    	Display.getDefault().asyncExec(new Runnable() {
                    		@Override
                    		public void run() {
                    			queryPage.setQueryGroups(advCntrl.getModel().getAnalyzedQueries());
                    		}
                    	});
                        monitor.done();
                    } catch (WorkflowException e) {
                        // A WorkflowException is handled inside the worker, so run returns
                        // normally and the outer catch blocks never see it.
                        ErrorHandler.logWithStatusManager("Could not retrieve or analyze trace information: " + e.getMessage(), e);
                    }
                }
            });
        } catch (InvocationTargetException e) {
            // Other exceptions from the runnable arrive wrapped, so the wrapped cause is logged.
            ErrorHandler.logWithStatusManager("An error occurred while retrieving trace information.", e.getTargetException());
        } catch (Exception e) {
            ErrorHandler.logWithStatusManager("An error occurred while retrieving trace information.", e);
        }
        return true;
    }

}
