package com.ibm.datatools.metadata.mapping.edit.presentation;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.mapping.presentation.viewer.MappableViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorPart;

/**
 * One pane of the mapping editor (sources, mappings or targets) holding several mappable viewers of which one
 * shows at a time; with no schema yet on its side, the pane shows a hint to add one instead.
 */
public class MultiViewer extends Viewer {

	protected final IEditorPart editor;

	/** 1 for the sources, 2 for the targets, -1 for the mappings between them. */
	protected final int position;

	protected final Composite container;

	protected final StackLayout layout = new StackLayout();

	protected final Label emptyPane;

	protected final List mappableViewers = new ArrayList();

	protected int activeIndex = -1;

	protected boolean emptyPaneVisible;

	protected Object input;

	public MultiViewer(Composite parent, IEditorPart editor, int position) {
		this.editor = editor;
		this.position = position;
		container = new Composite(parent, SWT.NONE);
		container.setLayout(layout);
		emptyPane = new Label(container, SWT.WRAP | SWT.CENTER);
		String hint = MappingUIResources.MAPPING_EDITOR_ACTIONS_ADDSCHEMA_MESSAGE;
		emptyPane.setText(hint == null ? "" : hint); //$NON-NLS-1$
		emptyPane.setBackground(container.getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
	}

	/** The composite the mappable viewers of this pane are made in. */
	public Composite getContainer() {
		return container;
	}

	public void addMappableViewer(MappableViewer viewer) {
		mappableViewers.add(viewer);
		if (activeIndex < 0) {
			setActiveMappableViewer(0);
		}
	}

	public void setActiveMappableViewer(int index) {
		if (index < 0 || index >= mappableViewers.size()) {
			return;
		}
		activeIndex = index;
		showTop();
	}

	public MappableViewer getActiveMappableViewer() {
		return activeIndex < 0 ? null : (MappableViewer) mappableViewers.get(activeIndex);
	}

	public void setEmptyPaneVisible(boolean visible) {
		emptyPaneVisible = visible;
		showTop();
	}

	private void showTop() {
		MappableViewer active = getActiveMappableViewer();
		layout.topControl = emptyPaneVisible || active == null ? emptyPane : active.getViewer().getControl();
		container.layout();
	}

	public Control getControl() {
		return container;
	}

	public Object getInput() {
		return input;
	}

	/** Gives the input (the side's schemas) to every viewer of the pane. */
	public void setInput(Object input) {
		this.input = input;
		for (Iterator i = mappableViewers.iterator(); i.hasNext();) {
			((MappableViewer) i.next()).getViewer().setInput(input);
		}
	}

	public void refresh() {
		for (Iterator i = mappableViewers.iterator(); i.hasNext();) {
			((MappableViewer) i.next()).getViewer().refresh();
		}
	}

	public ISelection getSelection() {
		MappableViewer active = getActiveMappableViewer();
		return active == null ? StructuredSelection.EMPTY : active.getViewer().getSelection();
	}

	public void setSelection(ISelection selection, boolean reveal) {
		MappableViewer active = getActiveMappableViewer();
		if (active != null) {
			active.getViewer().setSelection(selection, reveal);
		}
	}

	public void setFocus() {
		MappableViewer active = getActiveMappableViewer();
		if (active != null && !emptyPaneVisible) {
			active.getViewer().getControl().setFocus();
		} else {
			container.setFocus();
		}
	}
}
