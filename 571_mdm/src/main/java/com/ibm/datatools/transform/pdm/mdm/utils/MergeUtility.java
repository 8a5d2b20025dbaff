package com.ibm.datatools.transform.pdm.mdm.utils;

import com.ibm.datamodels.multidimensional.Model;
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
 * Merges the multidimensional model a transformation made into the one the user chose as its
 * target, in the model compare editor.
 */
public class MergeUtility {

	private MergeUtility() {
	}

	/**
	 * Opens the compare-merge editor on the generated model (left, read-only) and the target model.
	 *
	 * @param inMemory the generated model
	 * @param target the target model
	 */
	public static void mergeModels(ITransformContext context, Model inMemory, Model target) {
		final Model inMemoryModel = inMemory;
		final Model targetModel = target;
		final CompareConfiguration cc = new CompareConfiguration();
		cc.setProperty("org.eclipse.compare.internal.CONFIRM_SAVE_PROPERTY", Boolean.FALSE); //$NON-NLS-1$
		cc.setLeftEditable(false);
		final ModelCompareEditorInput input = new ModelCompareEditorInput(cc);
		Display display = PlatformUI.getWorkbench().getDisplay();
		display.syncExec(new Runnable() {
			public void run() {
				try {
					IWorkbench wb = PlatformUI.getWorkbench();
					if (wb == null) {
						return;
					}
					IWorkbenchWindow win = wb.getActiveWorkbenchWindow();
					IWorkbenchPage page = win.getActivePage();
					if (input.initializeCompareConfiguration(inMemoryModel, targetModel)) {
						CompareUI.openCompareEditorOnPage(input, page);
					}
				} catch (Exception e) {
					throw new RuntimeException(e.getMessage(), e);
				}
			}
		});
	}
}
