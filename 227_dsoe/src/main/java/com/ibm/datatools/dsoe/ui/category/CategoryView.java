package com.ibm.datatools.dsoe.ui.category;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.part.ViewPart;

/**
 * The SQL categories on their own view: the category tree and its statements (CategoryFrame) in a
 * form, as the capture view of SQL categories shows them.
 */
public class CategoryView extends ViewPart {

	private static final int TABLE_HEIGHT = 300;

	private FormToolkit toolkit;

	private Composite top;

	public void createPartControl(Composite parent) {
		toolkit = new FormToolkit(parent.getDisplay());
		top = toolkit.createComposite(parent);
		top.setLayout(new org.eclipse.swt.layout.GridLayout());
		new CategoryFrame().createViewFrame(top, toolkit, TABLE_HEIGHT);
	}

	public void setFocus() {
		if (top != null && !top.isDisposed())
			top.setFocus();
	}

	public void dispose() {
		if (toolkit != null)
			toolkit.dispose();
		super.dispose();
	}
}
