/*
 * Base for editor tab handlers: holds the owning editor, builds the tab control, updates,
 * refreshes and optionally disposes.
 */
package com.ibm.datatools.dsoe.ui.tunesql;

import org.eclipse.swt.widgets.Control;

public abstract class TabHandler {
	public DSOEEditor editor;

	public TabHandler(DSOEEditor editor){
		this.editor = editor;
	}
	
	public abstract Control createPartControl();
	
	public abstract void update();
	
	public abstract void refresh();
	
	public void dispose() {}
}
