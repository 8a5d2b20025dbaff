package com.ibm.datatools.project.internal.core;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.part.EditorPart;

/**
 * The tree of the Data Project Explorer. It remembers the editor of the model the selection is
 * in, so that the explorer saves and reports dirty through that editor, and labels its elements
 * through the DPENavigatorDecoratingLabelProvider so that tooltips come from the label providers.
 */
public class ProjectExplorerViewer extends CommonViewer {

	private final ProjectExplorer projectExplorer;
	private EditorPart editPart;

	public ProjectExplorerViewer(String viewerId, Composite parent, int style, ProjectExplorer projectExplorer) {
		super(viewerId, parent, style);
		this.projectExplorer = projectExplorer;
	}

	protected void init() {
		super.init();
		setLabelProvider(new DPENavigatorDecoratingLabelProvider(
				getNavigatorContentService().createCommonLabelProvider(), getNavigatorContentService()));
	}

	public ProjectExplorer getProjectExplorer() {
		return projectExplorer;
	}

	public EditorPart getEditPart() {
		return editPart;
	}

	public void setEditPart(EditorPart editPart) {
		this.editPart = editPart;
		projectExplorer.editorChanged();
	}
}
