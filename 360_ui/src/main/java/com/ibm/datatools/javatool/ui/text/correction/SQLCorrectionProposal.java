/*
 * Adds a preview to SQLProposal: when the covering node is a string literal, its content is copied
 * into a scratch Document, the problem range is overwritten with the replacement keyword, and the
 * edited text becomes the additional proposal info.
 */
package com.ibm.datatools.javatool.ui.text.correction;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.text.SQLProposal;

import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.StringLiteral;
import org.eclipse.jdt.ui.text.java.IProblemLocation;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.Document;
import org.eclipse.swt.graphics.Image;

public class SQLCorrectionProposal extends SQLProposal {

	IProblemLocation prblmLocation;
	ASTNode node;

	public SQLCorrectionProposal(ASTNode node, IProblemLocation prblmLocation,
			String replacementString, String prefix, int offset, Image image,
			String displayString, int relevance) {
		super(replacementString, prefix, offset, image, displayString,
				relevance);
		this.node = node;
		this.prblmLocation = prblmLocation;
	}

	@Override
	public String getAdditionalProposalInfo() {
		if (node instanceof StringLiteral) {
			String escaped = ((StringLiteral) node).getEscapedValue();
			// Drops the first and last characters, the quotes, so positions count from the
			// literal's first content character.
			Document doc = new Document(escaped.substring(1, escaped.length() - 1));
			// offset inside the literal's source text; -1 skips the opening quote
			int start = fOffset - node.getStartPosition() - 1;
			// With the literal at 100 and fOffset 108, start is 7, and the problem's length of
			// characters from there is replaced.
			int length = prblmLocation.getLength();

			try {
				doc.replace(start, length, fReplacementString);
			} catch (BadLocationException e) {
				DataUIPlugin.writeLog(e);
				// A range outside the literal's content gives no preview.
				return null;
			}
			return doc.get();
		}
		return null;
	}

}
