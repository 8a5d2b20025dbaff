package com.ibm.datatools.javatool.plus.ui.widgets;

import org.eclipse.jface.fieldassist.IControlContentAdapter;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Control;

/**
 * The content adapter of content proposals on a StyledText (the generator options area): the text,
 * the caret and the place where a proposal is put, as JFace's TextContentAdapter gives them for a Text.
 */
public class StyledTextContentAdapter implements IControlContentAdapter {

	public String getControlContents(Control control) {
		return ((StyledText) control).getText();
	}

	public void setControlContents(Control control, String contents, int cursorPosition) {
		StyledText text = (StyledText) control;
		text.setText(contents);
		text.setSelection(cursorPosition, cursorPosition);
	}

	/** Replaces the selection (or inserts at the caret) and puts the caret cursorPosition into the insertion. */
	public void insertControlContents(Control control, String contents, int cursorPosition) {
		StyledText text = (StyledText) control;
		Point selection = text.getSelection();
		text.insert(contents);
		int caret = selection.x + Math.min(cursorPosition, contents.length());
		text.setSelection(caret, caret);
	}

	public int getCursorPosition(Control control) {
		return ((StyledText) control).getCaretOffset();
	}

	/** The caret's bounds, where the proposal popup opens. */
	public Rectangle getInsertionBounds(Control control) {
		StyledText text = (StyledText) control;
		Point caret = text.getLocationAtOffset(text.getCaretOffset());
		return new Rectangle(caret.x, caret.y, 1, text.getLineHeight());
	}

	public void setCursorPosition(Control control, int index) {
		((StyledText) control).setSelection(index, index);
	}
}
