package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;

/**
 * The editor's sash: the text above, the tab folder below. Without a connection the tabs are
 * out of the way (the text takes the whole height); once connected both are shown again.
 */
public class SQLXEditor2CustomSashForm extends SashForm {

	public SQLXEditor2CustomSashForm(Composite parent, int style) {
		super(parent, style);
	}

	/** Gives the whole height to the text pane (the first child). */
	public void hideUp() {
		if (getChildren().length > 0) {
			setMaximizedControl(getChildren()[0]);
		}
	}

	/** Shows the text and the tab folder side by side again. */
	public void downRestoreClicked() {
		setMaximizedControl(null);
	}
}
