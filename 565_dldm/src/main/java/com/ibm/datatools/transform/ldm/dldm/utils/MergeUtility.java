package com.ibm.datatools.transform.ldm.dldm.utils;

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
 * Transform utility to merge two models
 */
public class MergeUtility{
	
	private MergeUtility(){
		//hide the constructor
	}
	
	
	/**
	 * Merge the in memory model with the target model
	 * @param inMemory
	 * @param target
	 */
	public static void mergeModels(ITransformContext context, final com.ibm.db.models.logical.Package inMemory, final com.ibm.db.models.logical.Package target){
		
		// The final copies are captured by the Runnable below.
		final com.ibm.db.models.logical.Package inMemoryModel = inMemory;
		final com.ibm.db.models.logical.Package targetModel = target;
		
		final CompareConfiguration cc = new CompareConfiguration();
		// This property is set to false on the compare configuration, and the left side is made
		// read-only.
		cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", new Boolean(false));
		cc.setLeftEditable(false);	
		final ModelCompareEditorInput input = new ModelCompareEditorInput(cc);	
			
		Display display = PlatformUI.getWorkbench().getDisplay();
		// syncExec runs the body on the UI thread and blocks the caller until the compare editor
		// has been opened or skipped.
		display.syncExec(new Runnable() {
			public void run() {
				try {
					IWorkbench workbench = PlatformUI.getWorkbench();
					if (workbench == null)
						return;
					IWorkbenchWindow workbenchWindow = workbench.getActiveWorkbenchWindow();
				
					// If there is no active workbench window, this dereference throws and the
					// catch below passes the failure on to the caller.
					IWorkbenchPage page = workbenchWindow.getActivePage();
					// The editor is opened only when the configuration could be initialized from
					// the two packages; otherwise nothing is shown.
					if (input.initializeCompareConfiguration(inMemoryModel, targetModel))
						CompareUI.openCompareEditorOnPage(input, page);	
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		});
	}	
}
