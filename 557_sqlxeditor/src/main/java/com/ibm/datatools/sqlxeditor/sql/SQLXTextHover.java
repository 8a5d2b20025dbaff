/*
 * Turns the current selection into hover text when the mouse rests inside it. getHoverRegion
 * returns the selection or an empty region, and getHoverInfo answers null for an empty region.
 */
package com.ibm.datatools.sqlxeditor.sql;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextHover;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.Region;

/**
 * Shows the selected text when the mouse rests on the selection.
 */
public class SQLXTextHover implements ITextHover {

	public String getHoverInfo(ITextViewer textViewer, IRegion hoverRegion) {
		if (hoverRegion != null && hoverRegion.getLength() > 0) {
			try {
				return textViewer.getDocument().get(hoverRegion.getOffset(), hoverRegion.getLength());
			} catch (BadLocationException e) {
				return null;
			}
		}
		return null;
	}

	public IRegion getHoverRegion(ITextViewer textViewer, int offset) {
		org.eclipse.swt.graphics.Point selection = textViewer.getSelectedRange();
		// The range is half-open: a selection at x=10 with y=5 covers offsets 10 to 14, so offset
		// 15 gets an empty region and no hover.
		if (selection.x <= offset && offset < selection.x + selection.y) {
			return new Region(selection.x, selection.y);
		}
		return new Region(offset, 0);
	}
}
