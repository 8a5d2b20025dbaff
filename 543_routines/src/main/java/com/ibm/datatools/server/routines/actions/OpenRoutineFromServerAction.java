package com.ibm.datatools.server.routines.actions;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.ui.IWorkbenchPage;

/**
 * Base class to open a routine from the server.
 * 
 */

public class OpenRoutineFromServerAction extends Actions {
	
    /** work bench Page **/
	protected IWorkbenchPage wbPage = null;
	
	/** Operation Command **/
	protected OperationCommand outItem = null;	
	
	/**
	 * @param label
	 * @param style
	 */
	public OpenRoutineFromServerAction(String label, int style) {
		// initialize() runs from this constructor, so a subclass override executes before the
		// subclass's own fields are initialized.
		super(label, style);
		initialize();
	}

	protected void initialize() {
        //  do nothing
	}
 
    public void run(){
		
	}
	
    /* Return the work bench page.
     * @return IWorkbenchPage
     */
	public IWorkbenchPage getWorkbenchPage() {
	    // Null unless a subclass assigns wbPage.
	    return wbPage;
	}


}
