package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * The sash form of a flat page split into a list and a scrolled details pane
 * (RHSFixedLHSScrolledComposite): its background colour is also given to its sashes and to the panes
 * added before it was set, so the split page shows one background. Written from its callers in this
 * package; it was in no part.
 */
public class BackgroundColorSashForm extends SashForm {

	public BackgroundColorSashForm(Composite parent, int style) {
		super(parent, style);
	}

	public void setBackground(Color color) {
		super.setBackground(color);
		for (Control child : getChildren()) {
			child.setBackground(color);
		}
	}
}
