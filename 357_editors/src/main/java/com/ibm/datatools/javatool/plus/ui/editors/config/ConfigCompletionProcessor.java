package com.ibm.datatools.javatool.plus.ui.editors.config;

import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.util.JccPdqPropertiesFileLineTokenizer;
import com.ibm.datatools.javatool.plus.ui.util.StringUtilities;
import com.ibm.datatools.javatool.ui.util.OptionValidator;
import com.ibm.datatools.javatool.ui.util.PureQueryToken;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.jface.text.ITypedRegion;
import org.eclipse.jface.text.TextPresentation;
import org.eclipse.jface.text.contentassist.CompletionProposal;
import org.eclipse.jface.text.contentassist.ICompletionProposal;
import org.eclipse.jface.text.contentassist.IContentAssistProcessor;
import org.eclipse.jface.text.contentassist.IContextInformation;
import org.eclipse.jface.text.contentassist.IContextInformationPresenter;
import org.eclipse.jface.text.contentassist.IContextInformationValidator;
import org.eclipse.ui.IEditorPart;

@SuppressWarnings("restriction")
public class ConfigCompletionProcessor implements IContentAssistProcessor {
	/*
	 * Simple content assist tip closer. The tip is valid in a range
	 * of 5 characters around its popup location.
	 */
	protected static class Validator implements IContextInformationValidator, IContextInformationPresenter {

		protected int fInstallOffset;

		/**
		 * The tip stays open only while the caret is within 4 characters either side of where it
		 * was installed, e.g. installed at 20 it holds for offsets 16 to 24.
		 */
		public boolean isContextInformationValid(int offset) {
			if (Math.abs(fInstallOffset - offset) < 5)
				return true;
			return false;
		}

		public void install(IContextInformation info, ITextViewer viewer, int offset) {
			fInstallOffset = offset;
		}

		
		
		/**
		 * Returning false leaves the text presentation untouched.
		 */
		public boolean updatePresentation(int documentPosition, TextPresentation presentation) {
			return false;
		}
	}

	public ConfigCompletionProcessor(IEditorPart theEditor) {
	}

	protected IContextInformationValidator fValidator = new Validator();

	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer, int documentOffset) {
		List<ICompletionProposal> proposalList = new ArrayList<ICompletionProposal>();
		try {
			// Get the entire string that has been entered so far
			IDocument doc = viewer.getDocument();
			String docStr = doc.get();
			// Pick up the last token of the document, or the entire document contents if the offset is 0
			
			String prefix = docStr;
			// At offset 0 the whole document is kept as the prefix; otherwise the last
			// whitespace-separated token of the whole document is used, whatever the caret
			// position.
			if(documentOffset > 0) {
				StringTokenizer tokenizer = new StringTokenizer(docStr);
				while(tokenizer.hasMoreTokens()) {
					prefix = tokenizer.nextToken();
				}
			}
		    
			ITypedRegion partition = null;
			if (documentOffset > 0) {
				// If the previous character was a ';' that means this is the first char of a new region
				// so get that region instead of the old
				if (doc.getChar(documentOffset - 1) == ';') {
					partition = viewer.getDocument().getPartition(documentOffset);
				} else {
					partition = viewer.getDocument().getPartition(documentOffset - 1);				
				}
			}
			//if documentOffset==0 then we are at the very beginning of the document
			else {
				partition = viewer.getDocument().getPartition(documentOffset);
			}
	
			// Adjust the offset to the beginning of the line that we are in so that the parser has a valid context
			int offset = getPartitionOffset(doc, partition, documentOffset, partition.getOffset());
	
			// Get just the string that we are operating in
			String assistString = doc.get(offset, documentOffset - offset);
			// Convert the string into an array of PureQueryTokens that the
			// parser
			// understands
			try {
				JccPdqPropertiesFileLineTokenizer myTokenizer = new JccPdqPropertiesFileLineTokenizer(assistString);
				PureQueryToken[] theTokens = myTokenizer.getTokens();
	
				// At least two tokens are needed because the last one is taken as the end-of-line
				// token and the one before it as the text to complete.
				if (null != theTokens && theTokens.length >= 2) {
					// Check the second to last token of the line to see if it is valid
					// to offer suggestions (i.e. something that could be followed by text). 
					// Note: The last token in theTokens is likely an EOL char
					prefix = theTokens[theTokens.length - 2].getValue();
					prefix = trimBegining(prefix);

					// After an assignment operator or a controls delimiter nothing has been typed
					// yet, so every control name matches the empty prefix.
					if (theTokens[theTokens.length - 2].getType().equals(
							"pureQuery.jccPropFile.assignmentOperator")
							|| theTokens[theTokens.length - 2].getType().equals(
									"pureQuery.jccPropFile.controls.delimiter")) {
						prefix = "";
					}
					String[] validTypes = theTokens[theTokens.length - 1].getValidTokenTypesToAddHere();
					for (String validType : validTypes) {
	
						if (validType.equals("pureQuery.jccPropFile.control.name")) {
							String[] validProfilerControls = OptionValidator.getInstance().getValidProfilerControls();
							for (String option : validProfilerControls) {
								// Matching is case-insensitive; the proposal replaces the typed
								// prefix and puts the cursor one past the inserted name.
								if (option.toLowerCase().startsWith(prefix.toLowerCase())) {
									CompletionProposal proposal = new CompletionProposal(option,
											documentOffset - prefix.length(), prefix.length(), option.length() + 1,
											null, option, null, StringUtilities
														.wrapString(OptionValidator.getInstance()
																.getProfilerControlDescription(option)));
									proposalList.add(proposal);
								}
							}
						} 
					}
				}
			} catch (Exception e1) {
				PQEditorPlugin.writeLog(IStatus.INFO, 0, e1.getMessage(), e1);
			}

		} catch (BadLocationException e) {
			PQEditorPlugin.writeLog(IStatus.INFO, 0, e.getMessage(), e);
		}
		ICompletionProposal[] result = proposalList.toArray(new ICompletionProposal[0]);
		return result;
	}
	
	/**
	 * Strips leading spaces first and then leading tabs, so a tab before a space is removed but a
	 * space after a tab stays.
	 */
	private String trimBegining(String prefix){
		//remove any spaces at beginning of statement
		int start = 0;
		int end = prefix.length() - 1;
		while (start <= end) {
			String testString = prefix.substring(start, start + 1);
			if (" ".equals(testString)) {
				start++;
			} else {
				break;
			}
		}
		prefix = prefix.substring(start);
		start = 0;
		end = prefix.length() - 1;
		//remove any tabs at beginning of statement
		while (start <= end) {
			String testString = prefix.substring(start, start + 1);
			if ("\t".equals(testString)) {
				start++;
			} else {
				break;
			}
		}
		prefix = prefix.substring(start);
		return prefix;
	}

	/**
	 * Scans back from the character before the caret to the last line break, but not past offset,
	 * and returns the position just after it. With no break found the result is offset itself; at
	 * documentOffset 0 it is 0.
	 */
	public int getPartitionOffset(IDocument doc, ITypedRegion partition, int documentOffset, int offset) {
		boolean loop = true;
		int scanOffset = documentOffset - 1;
		try {
			while (loop && offset <= scanOffset) {
				switch (doc.getChar(scanOffset)) {
				case '\r':
				case '\n':
					loop = false;
					break;
				default:
					scanOffset--;
					break;
				}
			}

		} catch (BadLocationException e) {
			PQEditorPlugin.writeLog(IStatus.INFO, 0, e.getMessage(), e);			
		}
		offset = scanOffset + 1;
		return offset;
	}

	public IContextInformation[] computeContextInformation(ITextViewer viewer, int documentOffset) {		
		return null;
	}

	public char[] getCompletionProposalAutoActivationCharacters() {
		// Typing '-' opens the proposal list on its own.
		return new char[] { '-' };
	}

	public char[] getContextInformationAutoActivationCharacters() {
		return new char[] { '#' };
	}

	public String getErrorMessage() {
		return null;
	}

	public IContextInformationValidator getContextInformationValidator() {
		return fValidator;
	}
}
