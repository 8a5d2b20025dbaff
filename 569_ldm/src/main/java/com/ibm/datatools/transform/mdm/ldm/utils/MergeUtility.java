package com.ibm.datatools.transform.mdm.ldm.utils;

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
 * Utility used to merge to ldm models.
 * 
 * 
 */
public class MergeUtility {

	private MergeUtility() {
		
	}
	
	/**
	 * Method which brings up a compare-merge editor for two models.
	 * 
	 * @param inMemory the generated model
	 * @param target the target model
	 */
	public static void mergeModels(ITransformContext context, com.ibm.db.models.logical.Package inMemory, com.ibm.db.models.logical.Package target) {
		// Final copies let the anonymous Runnable below capture the models.
		final com.ibm.db.models.logical.Package inMemoryModel = inMemory;
		final com.ibm.db.models.logical.Package targetModel = target;
		
		// Create compare configuration
		final CompareConfiguration cc = new CompareConfiguration();
		// Save confirmation is turned off and the left pane is made read-only.
		cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false)); //$NON-NLS-1$
		cc.setLeftEditable(false);
		
		final ModelCompareEditorInput input= new ModelCompareEditorInput(cc);
		Display display = PlatformUI.getWorkbench().getDisplay();
		
		// syncExec runs on the UI thread, which SWT requires, and blocks the caller until the
		// editor is opened.
		display.syncExec(new Runnable() 
		{
			public void run() 
			{
				// Exceptions reach the caller, so a merge that cannot open fails the transform.
				try
				{
					// Create the compare Editor Input
					IWorkbench wb = PlatformUI.getWorkbench();
					// Without a workbench nothing is opened and mergeModels returns normally.
					if (wb == null) {
						return;
					}
					IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
					IWorkbenchPage page = win.getActivePage();

					// Initialize it
					if(input.initializeCompareConfiguration(inMemoryModel, targetModel))
					{
						// Open the Compare Editor
						CompareUI.openCompareEditorOnPage(input, page);
					}
				}
				catch(Exception e)
				{
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		});
		
	}

}
