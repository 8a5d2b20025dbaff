package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextViewer;

/**
 * A double click in an options file selects the word under it (as BinderWordDetector reads words),
 * or, on a leading '-', the option name with its dash.
 */
public class BinderDoubleClickSelector implements ITextDoubleClickStrategy {

	private final BinderWordDetector detector = new BinderWordDetector();

	public void doubleClicked(ITextViewer viewer) {
		int offset = viewer.getSelectedRange().x;
		if (offset < 0) {
			return;
		}
		IDocument doc = viewer.getDocument();
		try {
			int start = offset;
			while (start > 0 && detector.isWordPart(doc.getChar(start - 1))) {
				start--;
			}
			if (start > 0 && doc.getChar(start - 1) == '-') {
				start--;
			}
			int end = offset;
			while (end < doc.getLength() && (detector.isWordPart(doc.getChar(end)) || (end == start && doc.getChar(end) == '-'))) {
				end++;
			}
			if (end > start) {
				viewer.setSelectedRange(start, end - start);
			}
		} catch (BadLocationException e) {
			// the click lies outside the document: nothing to select
		}
	}
}
