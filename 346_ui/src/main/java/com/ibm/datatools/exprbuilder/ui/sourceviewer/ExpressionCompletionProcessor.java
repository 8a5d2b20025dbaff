/*
 * Content-assist proposals come from four sources in turn: the field proposal provider, the
 * function tree, the configuration's special characters and its keywords. Their results are joined
 * into one array. Fields, functions and keywords are filtered against the lower-cased word before
 * the offset and replace that word when applied. Operators are offered whatever was typed and go
 * in at the offset without replacing anything. Without the setters, only operators and matching
 * keywords come back.
 */
package com.ibm.datatools.exprbuilder.ui.sourceviewer;

import com.ibm.datatools.exprbuilder.EBElementContainer;
import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.ui.ExpressionBuilderUIPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ContextInformation;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Content assist of the expression editor: the fields, functions, operators and keywords that
 * start with the word typed before the caret (case ignored), in that order. A chosen function is
 * inserted with its brackets, the caret between them.
 */
public class ExpressionCompletionProcessor implements IContentAssistProcessor {

	/**
	 * Read again on every request for special characters and keywords, so a changed configuration
	 * shows on the next assist.
	 */
	private final ExpressionSourceViewerConfiguration fConfig;
	/**
	 * Null gives no function proposals.
	 */
	private EBRoot fFunctions;
	/**
	 * Only supplies field icons; null leaves field proposals without an image.
	 */
	private ILabelProvider fFieldLabelProvider;
	/**
	 * Null gives no field proposals.
	 */
	private IFieldProposalProvider fFieldProposalProvider;

	public ExpressionCompletionProcessor(ExpressionSourceViewerConfiguration config) {
		fConfig = config;
	}

	public void setFunctions(EBRoot functions) {
		fFunctions = functions;
	}

	public void setFieldLabelProvider(ILabelProvider labelProvider) {
		fFieldLabelProvider = labelProvider;
	}

	public void setFieldProposalProvider(IFieldProposalProvider fieldProposalProvider) {
		fFieldProposalProvider = fieldProposalProvider;
	}

	/**
	 * Appended in this fixed order, so fields always come first and keywords last; the test relies
	 * on that order.
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int documentOffset) {
		List proposals = new ArrayList();
		add(proposals, getFieldProposals(viewer, documentOffset));
		add(proposals, getFunctionProposals(viewer, documentOffset));
		add(proposals, getSpecialCharacters(documentOffset));
		add(proposals, getKeywords(viewer, documentOffset));
		return (ICompletionProposal[]) proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	private static void add(List to, ICompletionProposal[] proposals) {
		for (int i = 0; i < proposals.length; i++)
			to.add(proposals[i]);
	}

	/**
	 * The word (letters, digits, '_', '.', '$') before the offset, in lower case; empty when none.
	 */
	protected String getLowerCasePrefix(ITextViewer viewer, int documentOffset) {
		IDocument document = viewer.getDocument();
		int start = documentOffset;
		try {
			// Walks back while the character before is an identifier part or a dot. For "1 + su"
			// at offset 6 it stops at 4, after the space, giving "su".
			while (start > 0) {
				char c = document.getChar(start - 1);
				if (!(Character.isJavaIdentifierPart(c) || c == '.'))
					break;
				start--;
			}
			// The English locale keeps lower-casing independent of the default locale, for example
			// the Turkish dotless i.
			return document.get(start, documentOffset - start).toLowerCase(Locale.ENGLISH);
		} catch (BadLocationException e) {
			// An offset outside the document yields an empty prefix, which every candidate starts
			// with.
			return ""; //$NON-NLS-1$
		}
	}

	private ICompletionProposal[] getFieldProposals(ITextViewer viewer, int documentOffset) {
		if (fFieldProposalProvider == null)
			return new ICompletionProposal[0];
		// The provider is handed the prefix but its entries are filtered again below, so it may
		// return more than matches.
		String prefix = getLowerCasePrefix(viewer, documentOffset);
		IFieldProposalProvider.IProposalEntry[] entries = fFieldProposalProvider.getProposals(prefix);
		List proposals = new ArrayList();
		for (int i = 0; entries != null && i < entries.length; i++) {
			String insert = entries[i].getInsertText();
			// Only the insert text is matched. With "su", "CUSTOMER.NAME" is dropped and
			// "SUPPLIER" kept.
			if (!insert.toLowerCase(Locale.ENGLISH).startsWith(prefix))
				continue;
			Image icon = fFieldLabelProvider == null ? null : fFieldLabelProvider.getImage(entries[i].getProposalObject());
			String display = entries[i].getDisplayText();
			// Replaces the prefix.length() characters before the offset and puts the caret after
			// the inserted text.
			proposals.add(new CompletionProposal(insert, documentOffset - prefix.length(), prefix.length(), insert.length(), icon,
					display, new ContextInformation(icon, display, display), "")); //$NON-NLS-1$
		}
		return (ICompletionProposal[]) proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	protected ICompletionProposal[] getFunctionProposals(ITextViewer viewer, int documentOffset) {
		List proposals = new ArrayList();
		if (fFunctions != null) {
			String prefix = getLowerCasePrefix(viewer, documentOffset);
			List functions = new ArrayList();
			// Flattened anew on each call; repeats of a function label are dropped while
			// collecting.
			collectFunctions(fFunctions, functions);
			Image icon = ExpressionBuilderUIPlugin.getImage("function.gif"); //$NON-NLS-1$
			for (Iterator it = functions.iterator(); it.hasNext();) {
				EBFunction function = (EBFunction) it.next();
				String name = function.getLabel();
				// Functions without a label are skipped. Matching uses the label, while the shown
				// text uses the function label.
				if (name == null || !name.toLowerCase(Locale.ENGLISH).startsWith(prefix))
					continue;
				String display = function.getFunctionLabel();
				// Inserts the name with "()" and sets the caret to name.length() + 1, between the
				// brackets. Replacing "su" at offset 4 with "SUBSTR()" leaves the caret at 4 + 7 =
				// 11.
				proposals.add(new CompletionProposal(name + "()", documentOffset - prefix.length(), prefix.length(), name.length() + 1, //$NON-NLS-1$
						icon, display, new ContextInformation(icon, display, display), function.getHelpText()));
			}
		}
		return (ICompletionProposal[]) proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	/**
	 * The functions of the tree, each label once, in tree order.
	 */
	private static void collectFunctions(EBElementContainer container, List functions) {
		// Depth-first, so a category's functions take the category's place among its siblings.
		for (Iterator it = container.getChildList().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof EBFunction) {
				boolean known = false;
				// Linear search of those kept so far; the first function with a given function
				// label wins and later ones are ignored.
				for (Iterator f = functions.iterator(); f.hasNext() && !known;)
					known = ((EBFunction) f.next()).getFunctionLabel().equals(((EBFunction) child).getFunctionLabel());
				if (!known)
					functions.add(child);
			} else if (child instanceof EBElementContainer) {
				collectFunctions((EBElementContainer) child, functions);
			}
		}
	}

	protected ICompletionProposal[] getSpecialCharacters(int documentOffset) {
		// One proposal per configured character, with no prefix filter.
		char[] characters = fConfig.getSpecialCharacters();
		Image icon = ExpressionBuilderUIPlugin.getImage("operator.gif"); //$NON-NLS-1$
		ICompletionProposal[] result = new ICompletionProposal[characters.length];
		for (int i = 0; i < characters.length; i++) {
			String character = String.valueOf(characters[i]);
			// Replacement length 0 keeps the typed word: choosing "+" in "1 + su" at offset 6
			// gives "1 + su+".
			result[i] = new CompletionProposal(character, documentOffset, 0, 1, icon, character,
					new ContextInformation(icon, character, character), ""); //$NON-NLS-1$
		}
		return result;
	}

	protected ICompletionProposal[] getKeywords(ITextViewer viewer, int documentOffset) {
		String[] keywords = fConfig.getKeywords();
		Image icon = ExpressionBuilderUIPlugin.getImage("keyword.gif"); //$NON-NLS-1$
		String prefix = getLowerCasePrefix(viewer, documentOffset);
		List proposals = new ArrayList();
		for (int i = 0; i < keywords.length; i++) {
			if (!keywords[i].toLowerCase(Locale.ENGLISH).startsWith(prefix))
				continue;
			// Inserted as spelled in the configuration, whatever the case typed: "an" becomes
			// "AND".
			proposals.add(new CompletionProposal(keywords[i], documentOffset - prefix.length(), prefix.length(), keywords[i].length(), icon, keywords[i],
					new ContextInformation(icon, keywords[i], keywords[i]), "")); //$NON-NLS-1$
		}
		return (ICompletionProposal[]) proposals.toArray(new ICompletionProposal[proposals.size()]);
	}

	/**
	 * No context information, auto-activation characters, error message or validator, so assist
	 * opens only when asked for.
	 */
	public IContextInformation[] computeContextInformation(ITextViewer viewer, int documentOffset) {
		return null;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		return null;
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}
}
