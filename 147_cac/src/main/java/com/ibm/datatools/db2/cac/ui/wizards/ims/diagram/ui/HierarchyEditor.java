package com.ibm.datatools.db2.cac.ui.wizards.ims.diagram.ui;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.part.EditorPart;

/**
 * The editor of the edit domain of the segment hierarchy diagram that the IMS table wizard shows
 * in its own page: the diagram is read only and never saved, so the editor has no input to save and
 * no control of its own.
 */
public class HierarchyEditor extends EditorPart {

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public void init(IEditorSite site, IEditorInput input) {
		setSite(site);
		setInput(input);
	}

	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	public void createPartControl(Composite parent) {
	}

	public void setFocus() {
	}
}
