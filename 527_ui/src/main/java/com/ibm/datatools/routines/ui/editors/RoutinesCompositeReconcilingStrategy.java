/*
 * Reconciling strategy that, whatever region the reconciler reports, refreshes the whole SQLX
 * editor and its outline page on the UI thread. The partition, dirty-region and initial reconcile
 * entry points all funnel into one private method, and the progress monitor and document handed in
 * are not kept.
 */
package com.ibm.datatools.routines.ui.editors;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditor;

public class RoutinesCompositeReconcilingStrategy implements IReconcilingStrategy, IReconcilingStrategyExtension {

	private SQLXEditor fEditor;
	private IDocument fDocument;

	
	/**
	 * The editor must be a SQLXEditor; any other ITextEditor fails here with ClassCastException.
	 */
	public RoutinesCompositeReconcilingStrategy(ITextEditor editor) {
		fEditor = (SQLXEditor) editor;
	}
	
	private void reconcile() {
    	// syncExec runs the refresh on the display thread and blocks the reconciler's background
    	// thread until update and updateOutlinePage have both finished.
    	PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
    		public void run() {
    	        fEditor.update();
    	        fEditor.updateOutlinePage();
       		}
    	});
	}
	
	/*
	 * @see IReconcilingStrategy#reconcile(IRegion)
	 */
	public void reconcile(IRegion partition) {
    	reconcile();
	}

	/*
	 * @see IReconcilingStrategy#reconcile(DirtyRegion, IRegion)
	 */
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
    	reconcile();
	}

	/*
	 * @see IReconcilingStrategyExtension#initialReconcile()
	 */
	public void initialReconcile() {
    	reconcile();
	}

	/*
	 * @see IReconcilingStrategyExtension#setProgressMonitor(IProgressMonitor)
	 */
	public void setProgressMonitor(IProgressMonitor monitor) {
	}

	/*
	 * @see IReconcilingStrategy#setDocument(IDocument)
	 */
	public void setDocument(IDocument document) {
	}
	
}
