/*
 * Reconciles by ignoring which region changed and, on every reconcile call including the initial
 * one, refreshing the whole editor on the workbench display thread.
 */
package com.ibm.datatools.sqlxeditor.editor;

import com.ibm.datatools.sqlxeditor.SQLXEditor;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.reconciler.IReconcilingStrategyExtension;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * A text reconciler strategy that updates the editor on the UI thread.
 */
public class SQLXCompositeReconcilingStrategy implements
		IReconcilingStrategy, IReconcilingStrategyExtension {
	
	/**
	 * The editor must be an SQLXEditor, or the cast fails with ClassCastException.
	 */
	private SQLXEditor fEditor;

	public SQLXCompositeReconcilingStrategy(ITextEditor editor) {
		super();
		fEditor = (SQLXEditor)editor;
	}

	private void reconcile() {
		// syncExec blocks the calling reconciler thread until the editor update has run on the UI
		// thread.
		PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
			
			public void run() {
				fEditor.update();
			}
		});

	}

	public void reconcile(IRegion partition) {
		reconcile();
	}

	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		reconcile();
	}

	/**
	 * The document is not kept, since reconciling goes only through the editor.
	 */
	public void setDocument(IDocument document) {
	}

	public void initialReconcile() {
		reconcile();
	}

	public void setProgressMonitor(IProgressMonitor monitor) {
	}
}
