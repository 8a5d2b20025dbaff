package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;

/**
 * A text link of the flat pages: its text drawn underlined; a click tells the selection listeners. The
 * focusable controls of ShowFocusScrolledComposite name it (a link that takes the focus is scrolled into
 * view). Written from that caller; it was in no part.
 */
public class LinkLabel extends Canvas {

	private String text = ""; //$NON-NLS-1$

	public LinkLabel(Composite parent, int style) {
		super(parent, style);
		addListener(SWT.Paint, e -> {
			e.gc.drawText(text, 0, 0, true);
			Point size = e.gc.textExtent(text);
			e.gc.drawLine(0, size.y - 1, size.x, size.y - 1);
		});
		addListener(SWT.MouseUp, e -> {
			if (e.button == 1) {
				notifyListeners(SWT.Selection, null);
			}
		});
	}

	public void setText(String text) {
		this.text = text != null ? text : ""; //$NON-NLS-1$
		redraw();
	}

	public String getText() {
		return text;
	}
}
