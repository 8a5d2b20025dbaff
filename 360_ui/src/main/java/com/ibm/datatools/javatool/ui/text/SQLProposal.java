package com.ibm.datatools.javatool.ui.text;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.generate.GenCodeData;

import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.ui.PreferenceConstants;
import org.eclipse.jdt.ui.text.java.IJavaCompletionProposal;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IInformationControlCreator;
import org.eclipse.jface.text.ITextOperationTarget;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension2;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension3;
import org.eclipse.jface.text.contentassist.ICompletionProposalExtension4;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;

/**
 * Proposal objects representing SQL completion choices.
 */
public class SQLProposal implements IJavaCompletionProposal,
        ICompletionProposalExtension, ICompletionProposalExtension2,
        ICompletionProposalExtension3, ICompletionProposalExtension4 {
	/**
	 * Stays 0 unless the viewer-based apply sets it, so the other apply overloads insert at
	 * fOffset without overwriting anything. The value is never reset, so a later apply reuses it.
	 */
	protected int replacementLength = 0;
	protected final String fPrefix;
	protected String fReplacementString;
	protected final int fOffset;
	protected boolean fToggleEating;
	protected Image fImage;
	protected String fDisplayString;
	protected int fRelevance;

	/**
	 * Constructs a new advanced completion proposal. All fields are initialized
	 * to reasonable values.
	 * 
	 * @param replacementString
	 *            the actual string to be inserted
	 * @param prefix
	 *            the prefix to be inserted
	 * @param image
	 *            the icon of the proposal
	 * @param displayString
	 *            the string to be displayed for the completion proposal
	 */
	public SQLProposal(String replacementString, String prefix, int offset,
	        Image image, String displayString, int relevance) {
		fReplacementString = replacementString;
		fPrefix = prefix;
		fOffset = offset;
		fImage = image;
		// A null display string falls back to the replacement string.
		fDisplayString = displayString != null ? displayString
		        : replacementString;
		fRelevance = relevance;
	}

	/*
	 * @see ICompletionProposal#apply(IDocument)
	 */
	public void apply(IDocument document) {
		// No trigger character. With replacementLength still 0 this is a pure insertion at
		// fOffset.
		apply(document, (char) 0, 0);
	}

	/*
	 * @see ICompletionProposal#getSelection(IDocument)
	 */
	public Point getSelection(IDocument document) {
		// The caret lands after the escaped replacement, with an empty selection.
		return new Point(fOffset + GenCodeData.escapeQuotes(fReplacementString).length(), 0);
	}

	/*
	 * @see ICompletionProposal#getAdditionalProposalInfo()
	 */
	public String getAdditionalProposalInfo() {
		return null;
	}

	/**
	 * Gets the display string.
	 * 
	 * @return the display string
	 */
	public String getDisplayString() {
		return fDisplayString;
	}

	/*
	 * @see ICompletionProposal#getImage()
	 */
	public Image getImage() {
		return fImage;
	}

	/*
	 * @see ICompletionProposal#getRelevance()
	 */
	public int getRelevance() {
		return fRelevance;
	}

	/*
	 * @see ICompletionProposal#getContextInformation()
	 */
	public IContextInformation getContextInformation() {
		return null;
	}

	/*
	 * @see ICompletionProposalExtension#apply(IDocument, char, int)
	 */
	public void apply(IDocument document, char trigger, int offset) {
		try {
			// The text goes through GenCodeData.escapeQuotes first, so what enters the document
			// can differ from fReplacementString.
			String javaString = GenCodeData.escapeQuotes(fReplacementString);
			// On a bad location the document is left unchanged and the error is only logged.
			document.replace(fOffset, replacementLength, javaString);
		} catch (BadLocationException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	/**
	 * Triggers the context information of the target text viewer.
	 * 
	 * @param viewer
	 *            the text viewer to trigger context information on
	 */
	protected void triggerContextInfo(ITextViewer viewer) {
		ITextOperationTarget operation = viewer
		        .getTextOperationTarget();
		if (operation != null && operation.canDoOperation(ISourceViewer.CONTENTASSIST_CONTEXT_INFORMATION)) {
			operation.doOperation(ISourceViewer.CONTENTASSIST_CONTEXT_INFORMATION);
		}
	}

	/*
	 * @see ICompletionProposalExtension#isValidFor(IDocument, int)
	 */
	public boolean isValidFor(IDocument document, int offset) {
		return validate(document, offset, null);
	}

	/*
	 * @see ICompletionProposalExtension#getTriggerCharacters()
	 */
	public char[] getTriggerCharacters() {
		return null;
	}

	/*
	 * @see
	 * ICompletionProposalExtension#getContextInformationPosition()
	 */
	public int getContextInformationPosition() {
		return 0;
	}

	/*
	 * @see ICompletionProposalExtension2#apply(ITextViewer, char, int, int)
	 */
	public void apply(ITextViewer viewer, char trigger, int stateMask,
	        int offset) {
		Point selection = viewer.getSelectedRange();
		// SWT.MOD1 held during selection inverts the insert/overwrite preference for this one
		// application.
		fToggleEating = (stateMask & SWT.MOD1) != 0;
		// Characters from fOffset to the end of the current selection, e.g. fOffset 10, selection
		// x 14, y 2 gives 6.
		int newLength = selection.x + selection.y - fOffset;

		// XOR: replace that range when the preference is on and the toggle is off, or the reverse.
		// A caret before fOffset gives a negative length, which is ignored.
		if ((insertCompletion() ^ fToggleEating) && newLength >= 0) {
			replacementLength = newLength;
		}

		apply(viewer.getDocument(), trigger, offset);
		// Cleared so the toggle only affects this call.
		fToggleEating = false;
		// Runs only if the viewer supports context information.
		triggerContextInfo(viewer);
	}

	/**
	 * No-op method
	 */
	public void selected(ITextViewer viewer, boolean smartToggle) {
	}

	/**
	 * No-op method
	 */
	public void unselected(ITextViewer viewer) {
	}

	/*
	 * @see ICompletionProposalExtension2#validate(IDocument, int, DocumentEvent)
	 */
	public boolean validate(IDocument document, int offset, DocumentEvent event) {
		// Editing before the proposal offset invalidates it.
		if (offset < fOffset)
			return false;

		// The text typed since fOffset must prefix the replacement, ignoring case. No typed text
		// is always valid.
		final boolean validated = isValidPrefix(getPrefix(document, offset));
		return validated;
	}

	/**
	 * Returns the text of the document between the proposal offset and the
	 * given offset, i.e. what the user has typed since the completion was
	 * invoked.
	 * 
	 * @param document
	 *            the document
	 * @param offset
	 *            the offset
	 * @return the prefix
	 */
	protected String getPrefix(IDocument document, int offset) {
		try {
			int length = offset - fOffset;
			// Zero or negative length, and a bad location, both yield "", which any non-null
			// replacement accepts.
			if (length <= 0)
				return ""; //$NON-NLS-1$
			return document.get(fOffset, length);
		} catch (BadLocationException e) {
			// should not happen
			return ""; //$NON-NLS-1$
		}
	}

	/**
	 * Is the string a valid prefix of the string to be inserted?
	 * 
	 * @param prefix
	 *            the prefix
	 * @return <code>true</code> if the string is a valid prefix
	 */
	protected boolean isValidPrefix(String prefix) {

		return isPrefix(prefix, fReplacementString);
	}

	/**
	 * Checks, ignoring case, whether the given string is a prefix of another
	 * string. A string is a prefix of itself.
	 * 
	 * @param prefix
	 *            the potential prefix
	 * @param string
	 *            the string
	 * @return <code>true</code> iff the first argument is a prefix of the second
	 */
	protected boolean isPrefix(String prefix, String string) {
		// Null on either side, or a prefix longer than the string, gives false. For example "sel"
		// against "SELECT" gives true.
		if (prefix != null && string != null
		        && prefix.length() <= string.length()) {
			String start = string.substring(0, prefix.length());
			return start.equalsIgnoreCase(prefix);
		}
		return false;
	}

	// type- safe acess to the preference attribute
	private static boolean insertCompletion() {
		// Reads the Java editor's own content assist setting, so SQL proposals follow the same
		// insert mode.
		IPreferenceStore preference = JavaPlugin.getDefault()
		        .getPreferenceStore();
		return preference
		        .getBoolean(PreferenceConstants.CODEASSIST_INSERT_COMPLETION);
	}

	/*
	 * @see ICompletionProposalExtension3#getInformationControlCreator()
	 */
	public IInformationControlCreator getInformationControlCreator() {
		return null;
	}

	/*
	 * @see ICompletionProposalExtension3#getPrefixCompletionStart(IDocument,
	 *      int)
	 */
	public int getPrefixCompletionStart(IDocument document, int completionOffset) {
		// Assumes fPrefix is non-null. For example, fOffset 20 with prefix "SQL " starts at 16.
		return fOffset - fPrefix.length();
	}

	/*
	 * @see
	 * ICompletionProposalExtension3#getPrefixCompletionText(IDocument, int)
	 */
	public CharSequence getPrefixCompletionText(IDocument document,
	        int completionOffset) {
		// Uses the unescaped replacement, unlike apply.
		return fPrefix + fReplacementString;
	}

	/*
	 * @see ICompletionProposalExtension4#isAutoInsertable()
	 */
	public boolean isAutoInsertable() {
		// May be inserted without showing the popup when it is the only choice.
		return true;
	}
}
