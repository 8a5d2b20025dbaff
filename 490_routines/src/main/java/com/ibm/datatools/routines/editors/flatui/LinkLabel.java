package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A text link of the flat pages. The focusable controls of ShowFocusScrolledComposite name its type (a
 * link that takes the focus is scrolled into view); no page makes one, so it has only a canvas's members.
 * Written from that caller; it was in no part.
 */
public class LinkLabel extends Canvas {

	public LinkLabel(Composite parent, int style) {
		super(parent, style);
	}
}
