/*
 * Saves the editor and then blocks the calling thread until the save calls done() on this progress
 * monitor, checking every 10 ms.
 */
package com.ibm.datatools.db2.routines.deploy.ui.actions;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.IEditorPart;

public class BlockingEditorSave extends NullProgressMonitor {
	private IEditorPart myEditor;
	private boolean     completed;
	
	public BlockingEditorSave(IEditorPart editor) {
		myEditor = editor;
	}

	public void doSave() {
		if (myEditor == null) {
			return;
		}
		
		completed = false;
		myEditor.doSave(this);
		
		try {
			// Polls until done() sets the flag; an interrupt ends the wait early.
			while (!completed) {
				Thread.sleep(10);
			}
		} catch (InterruptedException e) {
			// Ignore
		}
	}
	
	public void done() {
		completed = true;		
	}	
}
