package com.ibm.datatools.modeler.modelanalysis.findreplace;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.gmf.runtime.common.ui.action.AbstractActionHandler;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;

/**
 * The AbstractActionHandler is an abstract implementation of the IActionHandler that takes care of bookkeeping
 * information about the enablement of the action when the relevant changes occurs.
 */
public abstract class AbstractModelActionHandler extends AbstractActionHandler {
	
	/**
	 * Constructor.
	 * 
	 * @param part
	 *             the workbench part.
	 */
    protected AbstractModelActionHandler(IWorkbenchPart part) {
        super(part);
    }

    /**
     * Constructor.
     * 
     * @param page the workbench page.
     */
    protected AbstractModelActionHandler(IWorkbenchPage page) {
        super(page);
    }

    /**
     * Indicates whether this handler is also a SelectionChangedListener.
     * 
     * @return true if it is a SelectionListener, false otherwise.
     */
    protected boolean isSelectionListener() {
        // Returning true keeps the inherited enablement refresh running on every selection change;
        // subclasses return false to opt out.
        return true;
    }

    /**
     * Runs doRun as a read operation. Subclasses override doRun to provide their behaviour.
     * 
     * @param monitor is the progress monitor.
     */
	public final void run(final IProgressMonitor monitor) {
		// The anonymous Runnable captures the final monitor so doRun receives the same progress
		// monitor the caller passed in.
		runAsRead(new Runnable() {
			public void run() {
				doRun(monitor);
			}
		});
    }
	
	/**
	 * Runs the given runnable directly on the calling thread.
	 * @param runnable the runnable to execute
	 */
	private void runAsRead(Runnable runnable) {
		// Executes synchronously on the calling thread with no lock or transaction around it, so
		// doRun sees whatever state exists at call time.
		runnable.run();
	}
}
