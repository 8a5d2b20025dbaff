/*
 * Reconciling strategy that refreshes an external SQLX source viewer whenever the reconciler
 * reports a change. Both reconcile overloads ignore the region and call the private reconcile,
 * which runs the viewer's update on the UI thread. The document, progress monitor and initial
 * reconcile hooks do nothing.
 */
package com.ibm.datatools.sqlxeditor.sourceviewer;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.ui.PlatformUI;

public class SQLXExternalCompositeReconcilingStrategy implements
		IReconcilingStrategy, IReconcilingStrategyExtension {
	
	private SQLXExternalSourceViewer myViewer;
	
	public SQLXExternalCompositeReconcilingStrategy(SQLXExternalSourceViewer viewer) {
		myViewer= viewer;
	}

	private void reconcile() {
		// syncExec blocks the reconciler's background thread until update has run on the display
		// thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(
		        new Runnable() {
		           public void run() {
		        	   myViewer.update();
		           }
		  });  
	}

	/*
	 * @see IReconcilingStrategy#setDocument(IDocument)
	 */
	public void setDocument(IDocument document) {
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
	}

	/*
	 * @see IReconcilingStrategy#reconcile(IRegion)
	 */
	public void reconcile(IRegion partition) {
		reconcile();
	}

	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		reconcile();
	}

	public void initialReconcile() {
	}
}
