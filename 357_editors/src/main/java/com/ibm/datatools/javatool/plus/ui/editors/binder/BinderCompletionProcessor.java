/*
 * Supplies content assist for the binder options file editor by tokenizing the current line up to
 * the cursor. With no assignment operator on the line, it offers bindable interface names from the
 * project's package management service. After an assignment, it offers bind option names or binder
 * option names, depending on which token types the last token allows next. The constructor finds
 * the project through a file editor input and stores the service that later proposal requests use.
 * Context information is not computed; the nested validator only records the offset where it was
 * installed.
 */
package com.ibm.datatools.javatool.plus.ui.editors.binder;

import com.ibm.datatools.javatool.core.annotations.PackageManagementService;
import com.ibm.datatools.javatool.plus.ui.editors.PQEditorPlugin;
import com.ibm.datatools.javatool.plus.ui.util.StringUtilities;
import com.ibm.datatools.javatool.ui.util.OptionValidator;
import com.ibm.datatools.javatool.ui.util.OptionsFileLineTokenizer;
import com.ibm.datatools.javatool.ui.util.PureQueryToken;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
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
import org.eclipse.ui.part.FileEditorInput;

public class BinderCompletionProcessor implements IContentAssistProcessor {

	
	protected static class Validator implements IContextInformationValidator,
			IContextInformationPresenter {

		protected int fInstallOffset;

		/*
		 * @see IContextInformationValidator#isContextInformationValid(int)
		 */
		public boolean isContextInformationValid(int offset) {
			// Context stays valid while the cursor is within four characters of the install offset
			// in either direction: installed at 100, offsets 96 to 104 pass and 105 fails.
			if (Math.abs(fInstallOffset - offset) < 5)
				return true;
			return false;
		}

		/*
		 * @see IContextInformationValidator#install(IContextInformation,
		 * ITextViewer, int)
		 */
		public void install(IContextInformation info, ITextViewer viewer,
				int offset) {
			fInstallOffset = offset;
		}

		/**
		 * @see org.eclipse.jface.text.contentassist.IContextInformationPresenter#updatePresentation(int,
		 *      TextPresentation)
		 */
		public boolean updatePresentation(int documentPosition,
				TextPresentation presentation) {
			return false;
		}

	}

	public BinderCompletionProcessor(IEditorPart theEditor) {	
		try {
			// The cast fails for an editor input that is not file-based; the exception is logged
			// at info level and pkgService stays null.
			FileEditorInput editorFile = (FileEditorInput) theEditor.getEditorInput();
			IProject project = editorFile.getFile().getProject();
			pkgService = PackageManagementService.getInstance(project);
		} catch (Exception e) {
            PQEditorPlugin.writeLog(IStatus.INFO, 0, e.getMessage(), e);
		}	
	}
	
	protected IContextInformationValidator fValidator = new Validator();
	protected PackageManagementService pkgService;

	/*
	 * @see IContentAssistProcessor#computeCompletionProposals(ITextViewer, int)
	 */
	public ICompletionProposal[] computeCompletionProposals(ITextViewer viewer,
			int documentOffset) {
		
	  List<ICompletionProposal> proposalList = new ArrayList<ICompletionProposal>();
		
		try {
			
			//Get the document
			IDocument doc = viewer.getDocument();		 
			
			//Get contents of the document
			String docStr = doc.get();
			String prefix = docStr;
		
			String assistString = docStr;
			if (documentOffset > 0) {
				// Tokenizing the document text on whitespace
				StringTokenizer tokenizer = new StringTokenizer(
						docStr);
				while (tokenizer.hasMoreTokens()) {
					// get the last token of the document
					prefix = tokenizer.nextToken();
				}
			}
			
			ITypedRegion partition = null;
			if (documentOffset > 0) {
				// After a ';' the partition at the cursor is used, otherwise the one holding the
				// character just before the cursor; at offset 0 there is no earlier character, so
				// the cursor's own partition is taken.
				if (doc.getChar(documentOffset - 1) == ';') {
					// If the last character is a ; then take the partition that
					// starts at this offset
					partition = viewer.getDocument().getPartition(documentOffset);
				} else {
					partition = viewer.getDocument().getPartition(
							documentOffset - 1);
				}
			} else {
				partition = viewer.getDocument().getPartition(documentOffset);
			}

			// Get the offset of the start of the current line
			int offset = getPartitionOffset(doc, partition, documentOffset, partition.getOffset());
			// Get the text of the current line up to the cursor
			assistString = doc.get(offset, documentOffset - offset);
			
			//check if the current line contains an '='
			int assignOpIndex = -1;
			OptionsFileLineTokenizer myTokenizer = new OptionsFileLineTokenizer("");
			PureQueryToken [] theTokens = myTokenizer.getTokens();
			boolean defaultScope = true;
			// The real line is tokenized inside this inner try, so a tokenizer or lookup failure
			// is logged at info level and the method returns whatever proposals were already
			// gathered.
			try {
				myTokenizer = new OptionsFileLineTokenizer(assistString);
				defaultScope = myTokenizer.isDefaultScope();
				theTokens = myTokenizer.getTokens();
				if (theTokens != null) {
					for (int i = 0; i < theTokens.length; i++) {
						// Only the start index of the last assignment operator is kept, and later
						// code tests it only against -1, so any operator on the line switches to
						// option-name assistance.
						if (theTokens[i].getType().equals("pureQuery.optionsFile.assignmentOperator")) {
							assignOpIndex = theTokens[i].getStartIndex();
						}
					}
				} else {
					assignOpIndex = -1;
				}
				
				if (assignOpIndex == -1) {
					List<String> fileNameList = pkgService.getBindableInterfaceNames();
					if (fileNameList != null && !fileNameList.isEmpty()) {
						// The prefix is the whole line up to the cursor, less leading blanks. For
						// example, the line '  com.Fo' gives prefix 'com.Fo', so a match replaces
						// the six characters before the cursor and leaves the cursor after the
						// inserted name.
						prefix = assistString;
						//remove white space in the beginning
						prefix = trimBegining(prefix);
						Iterator iter = fileNameList.iterator();
						while (iter.hasNext()){
							String item = (String) iter.next();
							if (item.toLowerCase().startsWith(prefix.toLowerCase()))
							{
								CompletionProposal proposal = new CompletionProposal(item, documentOffset 
									- (prefix.length()), prefix.length(), item.length(),null,item, null, 
									null);
								proposalList.add(proposal);	
							}
						}
					}
				} 
				// the line contains an assignment, so propose option names
				else if (assignOpIndex > -1) {
					if (theTokens == null || theTokens.length < 1) {
						//do nothing
					} 
					else 
					{
						// The token before the last one supplies the prefix being completed; right
						// after the assignment operator or a sub-option start delimiter the prefix
						// is empty, so every candidate is offered.
						prefix = theTokens[theTokens.length - 2].getValue();
	
						//remove white space in the beginning
						prefix = trimBegining(prefix);
	
						if (theTokens[theTokens.length - 2].getType().equals("pureQuery.optionsFile.assignmentOperator") ||
								theTokens[theTokens.length - 2].getType().equals("pureQuery.optionsFile.subOptions.startDelimiter")) {
							prefix = "";
						}
						
						// Offer suggestions for the token types that are valid after the last token
						String[] validTypes = theTokens[theTokens.length - 1].getValidTokenTypesToAddHere();
						
						// Each allowed type adds its own candidates; matching is a
						// case-insensitive starts-with on the prefix, and the option description
						// is wrapped for the proposal's info popup.
						for (String validType : validTypes) {
							if (validType.equals("pureQuery.optionsFile.bindOptions.name")) {
								for (int optionIndex = 0; optionIndex < OptionValidator.getInstance().getValidBindOptionNames().length; optionIndex++) {
									String bindOptName = OptionValidator.getInstance().getValidBindOptionNames()[optionIndex];
									String bindOptDesc = OptionValidator.getInstance().getBindOptionDescription(bindOptName);
									if (bindOptName.toLowerCase().startsWith(prefix.toLowerCase())) {
										CompletionProposal proposal = new CompletionProposal(bindOptName, documentOffset - (prefix.length()),
										        prefix.length(), bindOptName.length(), null, bindOptName, null, StringUtilities.wrapString(bindOptDesc));
										proposalList.add(proposal);
									}
								}
							}
							else if (validType.equals("pureQuery.optionsFile.option.name")) {
								// The option set depends on whether the tokenizer reported the
								// default scope; the inserted text gets a trailing space and the
								// cursor is placed after it.
								for (String option : OptionValidator.getInstance().getBinderOptionNames(defaultScope)) {
									if (option.toLowerCase().startsWith(prefix.toLowerCase())) {
										CompletionProposal proposal = new CompletionProposal(
											option + " ", documentOffset - (prefix.length()), prefix.length(), option.length() + 1, null,
										            option, null, StringUtilities
										                    .wrapString(OptionValidator.getInstance().getBinderOptionDescription(option)));
										proposalList.add(proposal);
									}
								}
							}
						}
					}
				}
			} catch (Exception e) {
	            PQEditorPlugin.writeLog(IStatus.INFO, 0, e.getMessage(), e);
			}
		} catch (BadLocationException e) {
            PQEditorPlugin.writeLog(IStatus.INFO, 0, e.getMessage(), e);
		}
		ICompletionProposal[] result = proposalList
			.toArray(new ICompletionProposal[0]);
		return result;
	}
	
	/**
	 * Strips leading spaces, then leading tabs, one pass each: space, space, tab, 'ab' becomes
	 * 'ab', while space, tab, space, 'x' becomes space, 'x'.
	 */
	private String trimBegining(String prefix) {
		int start = 0;
		int end = prefix.length() - 1;
		while (start <= end
				&& " ".equals(prefix.substring(start, start + 1))) {
			start++;
		}
		prefix = prefix.substring(start);

		start = 0;
		end = prefix.length() - 1;
		while (start <= end
				&& "\t".equals(prefix.substring(start, start + 1))) {
			start++;
		}
		prefix = prefix.substring(start);
		return prefix;
	}
	
	/**
	 * This method retrieves the offset where the current line starts, scanning
	 * back from the document offset but not before the given offset
	 */
	public int getPartitionOffset(IDocument doc, ITypedRegion partition,
			int documentOffset, int offset) {
		boolean loop = true;
		int scanOffset = documentOffset - 1;
		try {
			// Scans backward from the character before the cursor until a line break or the lower
			// bound. For example, for text 'a', newline, 'foo' with cursor 5 and bound 0, it stops
			// at index 1 and returns 2. With no break it returns the bound itself.
			while (loop && offset <= scanOffset) {
				switch (doc.getChar(scanOffset)) {
				case '\n':
				case '\r':
					loop = false;
					break;
				default:
					scanOffset--;
				}
			}
		} catch (BadLocationException e) {
		}
		// Get the start offset of this line
		offset = scanOffset + 1;
		return offset;
	}

	/*
	 * @see IContentAssistProcessor#computeContextInformation(ITextViewer, int)
	 */
	public IContextInformation[] computeContextInformation(ITextViewer viewer,
			int documentOffset) {
		return null;
	}

	/*
	 * @see IContentAssistProcessor#getCompletionProposalAutoActivationCharacters()
	 */
	public char[] getCompletionProposalAutoActivationCharacters() {
		// Typing '-' opens proposals automatically; '#' is registered for context information, but
		// computeContextInformation returns null, so nothing is shown.
		return new char[] { '-'  };
	}

	/*
	 * @see IContentAssistProcessor#getContextInformationAutoActivationCharacters()
	 */
	public char[] getContextInformationAutoActivationCharacters() {
		return new char[] { '#' };
	}

	/*
	 * @see IContentAssistProcessor#getErrorMessage()
	 */
	public String getErrorMessage() {
		return null;
	}

	/*
	 * @see IContentAssistProcessor#getContextInformationValidator()
	 */
	public IContextInformationValidator getContextInformationValidator() {
		return fValidator;
	}
}
