package com.ibm.datatools.common.ui.controls;

import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * A button in a composite of its own, so that it can be placed in a table cell like the other
 * smart controls.
 */
public class SmartButton extends Composite {

	private final Button button;

	public SmartButton(Composite parent, int style) {
		super(parent, org.eclipse.swt.SWT.NONE);
		setLayout(new FillLayout());
		button = new Button(this, style);
	}

	public Button getChild() {
		return button;
	}

	public void setText(String s) {
		button.setText(s);
	}

	/** Shows the button with an ellipsis ("...") or, when not, with the word for browsing. */
	public void useEllipsisImage(boolean on) {
		button.setText(on ? "..." : "Browse..."); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
