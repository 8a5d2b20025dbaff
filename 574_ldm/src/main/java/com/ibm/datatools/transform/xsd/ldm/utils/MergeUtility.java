package com.ibm.datatools.transform.xsd.ldm.utils;

import com.ibm.datatools.compare.internal.ui.ModelCompareEditorInput;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.CompareUI;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Utility methods for LDm merge operations 
 *
 */
public class MergeUtility {

	private MergeUtility(){
		//Blank contructor to avoid instantiation
	}
	
	/**
	 * Checks whether merging is required for different models and invokes
	 * the merge editor.
	 * 
	 * @param transformContext			transform context
	 * @param inMemoryModel				model read and transformed in memory
	 * @param targetModel				target model existing in workspace
	 */
	
	public static void mergeModels(ITransformContext transformContext,  
			com.ibm.db.models.logical.Package inMemoryModel, com.ibm.db.models.logical.Package targetModel){
		
		final com.ibm.db.models.logical.Package inMemoryModel1=inMemoryModel;
		final com.ibm.db.models.logical.Package targetModel1=targetModel;
		
		CompareConfiguration cc = new CompareConfiguration();
		// Turns off the save confirmation for the compare editor; the left, in-memory side is
		// read-only.
		cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
		cc.setLeftEditable(false);
		final ModelCompareEditorInput input = new ModelCompareEditorInput(cc);
		Display display = PlatformUI.getWorkbench().getDisplay();
		// syncExec runs the block on the UI thread and blocks the caller until it finishes, so the
		// editor is opened before this method returns.
		display.syncExec(new Runnable() {
			public void run() {
				try {
					// Launch the merge UI
					IWorkbench workbench = PlatformUI.getWorkbench();
					if (workbench == null)
						return;
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
					// There is no null check on the active window, so a call without one throws;
					// the exception is caught below and passed on to the caller.
					IWorkbenchPage page = workbenchWindow.getActivePage();
					
					// The editor opens only when the input accepts the two models; otherwise
					// nothing is shown.
					if ( input.initializeCompareConfiguration( inMemoryModel1, targetModel1) ) {
						CompareUI.openCompareEditorOnPage( input, page );
					}
				}
				catch (Exception e) {
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		});
	}
}
