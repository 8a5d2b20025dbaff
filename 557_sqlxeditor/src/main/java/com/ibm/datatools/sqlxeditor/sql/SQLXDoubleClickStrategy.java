package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.util.SQLXWordDetector;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextDoubleClickStrategy;
import org.eclipse.jface.text.ITextViewer;

/**
 * A double click selects the SQL word (identifier, keyword, host variable) under the caret.
 */
public class SQLXDoubleClickStrategy implements ITextDoubleClickStrategy {

	private final SQLXWordDetector fDetector = new SQLXWordDetector();

	public void doubleClicked(ITextViewer viewer) {
		int offset = viewer.getSelectedRange().x;
		IDocument doc = viewer.getDocument();
		try {
			int start = offset;
			while (start > 0 && fDetector.isWordPart(doc.getChar(start - 1))) {
				start--;
			}
			int end = offset;
			while (end < doc.getLength() && fDetector.isWordPart(doc.getChar(end))) {
				end++;
			}
			if (end > start) {
				viewer.setSelectedRange(start, end - start);
			}
		} catch (BadLocationException e) {
			// the caret is outside the document: nothing to select
		}
	}
}
