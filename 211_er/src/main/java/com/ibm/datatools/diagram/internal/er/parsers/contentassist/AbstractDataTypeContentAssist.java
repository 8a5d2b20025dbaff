package com.ibm.datatools.diagram.internal.er.parsers.contentassist;

import com.ibm.datatools.diagram.internal.er.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.contentassist.IContentAssistSubjectControl;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.core.runtime.Assert;

/**
 * Base class for data type completion in a subject control. Subclasses supply the candidates,
 * their order and the proposal objects. The prefix starts after an activation character ':' and
 * ends at the cursor.
 */
public abstract class AbstractDataTypeContentAssist 
		implements IContentAssistProcessor {

	protected static final String AUTO_COMPLETION_ERROR = ResourceLoader.DATATOOLS_DIAGRAM_ER_COMPLETION_ERROR;
	private static final String DELIMITER = "."; //$NON-NLS-1$
	
	/**
	 * Strings that end the token being completed. getReplacementLength stops at the first one
	 * after the prefix start, and getPrefixPosition compares single characters against them.
	 */
	protected String[] DELIMITERS;
	protected final char ACTIVATION_CHARACTERS[] =
		new char[] { ':' };

	protected static final String BLANK = ""; //$NON-NLS-1$
	
	protected List dataTypes = new LinkedList();
	
	/**
	 * Abstract Method used to provide Comparatory
	 */
	protected abstract Comparator getComparator();
	/**
	 * Abstract method used to build the completion proposals
	 * 
	 * @param input A string containing the whole fragment text
	 * @param offset Document offset of the cursor
	 * @param matchingTypes List of objects that match current prefix
	 * @param prefix Current partial string before the cursor
	 * 
	 * @return array of completion proposals
	 */
	protected abstract ICompletionProposal[] buildCompletionProposals(
			String input, int offset, List matchingTypes, String prefix);
	/**
	 * Abstract method used to build elements that match the current prefix
	 * 
	 * @param prefix Current string before the cursor
	 * @param matchingTypes Result, Set of elements, initially empty,
	 *                      filled on return with element that match the
	 *                      current prefix
	 */
	protected abstract void buildMatchingElements(
			String prefix, Set matchingTypes);
	
	protected AbstractDataTypeContentAssist(String[] delimiters) {
		DELIMITERS = delimiters;
	}

	/**
	 * Throws an assertion failure.
	 * 
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#computeCompletionProposals(org.eclipse.jface.text.ITextViewer,
	 *      int)
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
			int offset) {
		// Only the IContentAssistSubjectControl overloads work; the ITextViewer overloads fail the
		// assertion.
		Assert.isTrue(false, "ITextViewer not supported"); //$NON-NLS-1$
		return null;
	}

	/**
	 * Throws an assertion failure.
	 * 
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#computeContextInformation(org.eclipse.jface.text.ITextViewer,
	 *      int)
	 */
	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int offset) {
		Assert.isTrue(false, "ITextViewer not supported"); //$NON-NLS-1$
		return null;
	}

	/**
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
	 */
	public char[] getCompletionProposalAutoActivationCharacters() {
		return ACTIVATION_CHARACTERS;
	}

	/**
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getContextInformationAutoActivationCharacters()
	 */
	public char[] getContextInformationAutoActivationCharacters() {
		return null;
	}

	/**
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getContextInformationValidator()
	 */
	public IContextInformationValidator getContextInformationValidator() {
		return null;
	}

	/**
	 * @see org.eclipse.jface.text.contentassist.IContentAssistProcessor#getErrorMessage()
	 */
	public String getErrorMessage() {
		return AUTO_COMPLETION_ERROR;
	}

	public ICompletionProposal[] computeCompletionProposals(
			IContentAssistSubjectControl contentAssistSubject, int offset) {
		// Retrieve document contents
		String input = contentAssistSubject.getDocument().get();

		// Build activation characters list
		List activationCharacters = new ArrayList();
		for (int i = 0; i < ACTIVATION_CHARACTERS.length; i++) {
			activationCharacters.add(String.valueOf(ACTIVATION_CHARACTERS[i]));
		}
		
		// Compute the prefix to complete
		int index = getPrefixPosition(input, offset, activationCharacters);
		// With no ':' before the cursor there is nothing to complete, so null is returned.
		if (index == -1)
			return null;
		// Step past the colon, then skip spaces. For "id: VARC" with the cursor at 8, the colon is
		// at 2 and the prefix is "VARC".
		index++;
		// Skip leading whitespaces
		for (int i = index; i<offset; i++)
			if (Character.isWhitespace(input.charAt(i)))
				index++;
			else
				break;
		String prefix = input.substring(index, offset);
		
		// Build elements that match prefix
		Set matchingElements = new HashSet();
		buildMatchingElements(prefix, matchingElements);
		Object[] elements = matchingElements.toArray();
		// A HashSet drops duplicates but has no order, so the elements are sorted with the
		// subclass comparator.
		Arrays.sort(elements, getComparator());
		
		// Build Completion proposals for resulting type list
		return buildCompletionProposals(
				input, offset, Arrays.asList(elements), prefix);
	}
	
	/**
	 * Scans backward from offset-1 and returns the index of the colon that begins the prefix, or
	 * -1 if there is none.
	 */
	private int getPrefixPosition(
			String input, int offset, List activationCharacters) {
		int index = offset-1;
		while (index >= 0) {
			String ch = input.substring(index, index + 1);
			if (activationCharacters.contains(ch)) {
				if (index >= 1) {
					String twochars = input.substring(index-1, index + 1);
					if (twochars.startsWith(DELIMITER)) {
						index-=2;
						continue;
					} else {
						// A colon is passed over when an earlier colon lies after the nearest
						// preceding delimiter character. This makes the first colon of the current
						// segment win: in "a:b:c" the result is 1.
						int j = getPrefixPosition(input, index, Arrays.asList(DELIMITERS));
						int k = getPrefixPosition(input, index, activationCharacters);
						if (k > j) {
							--index; 
							continue;
						}
					}
				}
				return index;
			}
			--index;
		}
		return -1;
	}

	/**
	 * Returns the length from offset to the next delimiter, leaving out whitespace before it, or
	 * to the end of the text. For "VARC , x" from offset 0 with ",", the result is 4.
	 */
	protected int getReplacementLength(String input, int offset) {
		for (int i=offset;i<input.length();++i) {
			String remainder = input.substring(i);
			for (int j=0;j<DELIMITERS.length;++j)
				if (remainder.startsWith(DELIMITERS[j])) {
					// Exclude whitespace preceding the delimiter
					--i;
					while (i>=offset && Character.isWhitespace(input.charAt(i)))
						--i;
					return ++i-offset;
				}
		}
		return input.length()-offset;
	}

	public IContextInformation[] computeContextInformation(
			IContentAssistSubjectControl contentAssistSubject, int offset) {
		return null;
	}

}
