package com.ibm.datatools.sqlxeditor.sql;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * A completion of the SQL editor: replaces the typed word with a keyword (type 1) or a database object's name
 * (types 2 to 5: schema, table, column, procedure), and leaves the caret after it.
 */
public class SQLXCompletionProposal implements ICompletionProposal {

	private final String fReplacementString;
	private final int fReplacementOffset;
	private final int fReplacementLength;
	private final Image fImage;
	private final String fDisplayString;
	private final IContextInformation fContextInformation;
	private final String fAdditionalProposalInfo;
	private int fProposalType;

	public SQLXCompletionProposal(String replacementString, int replacementOffset, int replacementLength, Image image,
			String displayString, IContextInformation contextInformation, String additionalProposalInfo) {
		fReplacementString = replacementString;
		fReplacementOffset = replacementOffset;
		fReplacementLength = replacementLength;
		fImage = image;
		fDisplayString = displayString == null ? replacementString : displayString;
		fContextInformation = contextInformation;
		fAdditionalProposalInfo = additionalProposalInfo;
	}

	public void apply(IDocument document) {
		try {
			document.replace(fReplacementOffset, fReplacementLength, fReplacementString);
		} catch (BadLocationException e) {
			// the document changed under the proposal: nothing to replace
		}
	}

	public Point getSelection(IDocument document) {
		return new Point(fReplacementOffset + fReplacementString.length(), 0);
	}

	public String getAdditionalProposalInfo() {
		return fAdditionalProposalInfo;
	}

	public String getDisplayString() {
		return fDisplayString;
	}

	public Image getImage() {
		return fImage;
	}

	public IContextInformation getContextInformation() {
		return fContextInformation;
	}

	/** The text the proposal inserts. */
	public String getReplacementString() {
		return fReplacementString;
	}

	/** The document offset the inserted text replaces from. */
	public int getReplacementOffset() {
		return fReplacementOffset;
	}

	public int getProposalType() {
		return fProposalType;
	}

	public void setProposalType(int proposalType) {
		fProposalType = proposalType;
	}
}
