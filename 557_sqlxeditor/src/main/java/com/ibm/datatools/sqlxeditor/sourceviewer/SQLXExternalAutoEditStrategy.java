package com.ibm.datatools.sqlxeditor.sourceviewer;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultIndentLineAutoEditStrategy;
import org.eclipse.jface.text.DocumentCommand;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextUtilities;

/**
 * Indents a new line of SQL like the line before it, except after a line that ends a statement (with ";"): the
 * next statement starts at the beginning of the line.
 */
public class SQLXExternalAutoEditStrategy extends DefaultIndentLineAutoEditStrategy {

	@Override
	public void customizeDocumentCommand(IDocument d, DocumentCommand c) {
		if (c.length == 0 && c.text != null && TextUtilities.endsWith(d.getLegalLineDelimiters(), c.text) != -1) {
			try {
				IRegion line = d.getLineInformationOfOffset(c.offset);
				String before = d.get(line.getOffset(), c.offset - line.getOffset()).trim();
				if (before.endsWith(";")) { //$NON-NLS-1$
					return;
				}
			} catch (BadLocationException e) {
				// the offset is outside the document: indent as usual
			}
		}
		super.customizeDocumentCommand(d, c);
	}
}
