package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.model.NavigationModel;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The workflow editor's body: the palette (the folder of the navigation model's tabs) on the left
 * and, beside it behind a sash, the graphical control that shows the selected menu item's view.
 */
public class WorkflowPaletteComposite extends SashForm {

	private static final int[] WEIGHTS = { 25, 75 };

	private final PaletteViewerProvider provider;

	private Control graphicalControl;

	public WorkflowPaletteComposite(Composite parent, PaletteViewerProvider provider, int style,
			NavigationModel model) {
		super(parent, style | SWT.HORIZONTAL);
		this.provider = provider;
		provider.createPaletteViewer(this, model);
	}

	/**
	 * Shows the given control, a child of this composite, beside the palette.
	 */
	public void setGraphicalControl(Control control) {
		this.graphicalControl = control;
		if (getChildren().length == WEIGHTS.length)
			setWeights(WEIGHTS);
		layout(true);
	}

	public Control getGraphicalControl() {
		return graphicalControl;
	}

	/**
	 * Gives the focus to the palette.
	 */
	public void toFocus() {
		if (provider.getViewer() != null && provider.getViewer().getControl() != null
				&& !provider.getViewer().getControl().isDisposed())
			provider.getViewer().getControl().setFocus();
	}
}
