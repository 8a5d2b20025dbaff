package com.ibm.datatools.javatool.plus.ui.widgets;

import com.ibm.datatools.javatool.ui.util.OptionValidator;
import com.ibm.datatools.javatool.ui.util.OptionsFileLineTokenizer;
import com.ibm.datatools.javatool.ui.util.PureQueryToken;
import com.ibm.icu.util.StringTokenizer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.fieldassist.IContentProposal;
import org.eclipse.jface.fieldassist.IContentProposalProvider;
import org.eclipse.swt.custom.StyledText;

/**
 * This class provides functionality for auto completion invocations and updates for a GenPropsComposite.
 * 
 */
@SuppressWarnings("nls")
public class GenPropsProposalProvider implements IContentProposalProvider {
	protected StyledText txtGenProps;

	/**
	 * Constructs a GenPropsProposalProvider.
	 * 
	 * @param theTxtBox to the widget that is used in this class.
	 */
	public GenPropsProposalProvider(StyledText theTxtBox) {
		this.txtGenProps = theTxtBox;
	}

	/*
	 * Implementation of the content acquisiton.
	 * 
	 * @see org.eclipse.jface.fieldassist.IContentProposalProvider#getProposals(java.lang.String, int)
	 */
	@Override
	public IContentProposal[] getProposals(String theContents, int theposition) {

		// Proposals are computed from the text between the start of the caret's line and the
		// caret, not from theContents.
		ArrayList<IContentProposal> lst = new ArrayList<IContentProposal>();// Create a array list to return proposals
		// get the current line number
		int lineNumber = txtGenProps.getLineAtOffset(theposition);
		// get the first character position at current line number
		int firstCharPosAtLineNum = txtGenProps.getOffsetAtLine(lineNumber);
		// get the text from first character position to cursor position
		String lineTextToPos = txtGenProps.getTextRange(firstCharPosAtLineNum, (theposition - firstCharPosAtLineNum));
		// Get the complete text
		String prefix = txtGenProps.getText();

		// Leaves prefix as the last whitespace-separated token of the whole text; the branches
		// below overwrite it before use.
		if (theposition > 0) {
			StringTokenizer tokenizer = new StringTokenizer(prefix);
			while (tokenizer.hasMoreTokens()) {
				prefix = tokenizer.nextToken();
			}
		}

		int assignOpIndex = -1;
		OptionsFileLineTokenizer myTokenizer = new OptionsFileLineTokenizer("");// Create OptionsFileLineTokenizer to fetch
																				// tokens
		PureQueryToken[] theTokens = myTokenizer.getTokens();
		myTokenizer = new OptionsFileLineTokenizer(lineTextToPos);
		boolean defaultScope = myTokenizer.isDefaultScope();
		boolean javaScope = true;
		// Outside the default scope, option names are offered for Java scope unless the line is in
		// capture-artifact scope.
		if (!defaultScope) {
			javaScope = !myTokenizer.isCaptureArtifactScope();
		}

		theTokens = myTokenizer.getTokens();
		// Find out the assignment operator
		if (theTokens != null) {
			// Keeps the start index of the last assignment operator on the line; -1 means none was
			// found.
			for (int i = 0; i < theTokens.length; i++) {
				if (theTokens[i].getType().equals("pureQuery.optionsFile.assignmentOperator")) {
					assignOpIndex = theTokens[i].getStartIndex();
				}
			}
		} else
			assignOpIndex = -1;
		if (assignOpIndex == -1) {
			// The list starts empty, so no file name proposals are produced on this path.
			List<String> fileNameList = new ArrayList<String>();
			if (fileNameList != null && !fileNameList.isEmpty()) {
				prefix = lineTextToPos;
				prefix = trimBegining(prefix);
				Iterator<String> iter = fileNameList.iterator();
				while (iter.hasNext()) {
					String item = iter.next();
					if (item.toLowerCase().startsWith(prefix.toLowerCase())) {
						GenPropsContentProposal prop = new GenPropsContentProposal(item, null, theposition, prefix);

						lst.add(prop);
					}
				}
			}
		} else if (assignOpIndex > -1 && (theTokens != null && theTokens.length >= 2)) {

			// get current token
			prefix = theTokens[theTokens.length - 2].getValue();

			// trim the leading spaces and tab
			prefix = trimBegining(prefix);

			// When the token before the last is the operator itself, nothing has been typed yet
			// and all option names match.
			if (theTokens[theTokens.length - 2].getType().equals("pureQuery.optionsFile.assignmentOperator")) {
				prefix = "";
			}

			String[] validTypes = theTokens[theTokens.length - 1].getValidTokenTypesToAddHere(); // Retrieve valid
																									// types from token
			for (String validType : validTypes) {// iterate those valid types
				if (validType.equals("pureQuery.optionsFile.option.name")) {
					// process for Option Name
					String[] generatorOptionNames = OptionValidator.getInstance().getGeneratorOptionNames(
							defaultScope, javaScope); // Get the valid generator option names

					for (String option : generatorOptionNames) {
						// Option names and the prefix are both lower-cased before comparison.
						if (option.toLowerCase().startsWith(prefix.toLowerCase())) {// if option name starts with trimmed prefix.
							GenPropsContentProposal prop = new GenPropsContentProposal(option, OptionValidator
									.getInstance().getGeneratorOptionDescription(option), theposition, prefix);

							lst.add(prop);
						}
					}
				}
			}
		}
		IContentProposal[] result = lst.toArray(new IContentProposal[0]);// Return the proposal as an array list.
		return result;
	}

	/**
	 * Strips leading spaces, then leading tabs, in that order; a space after a tab is kept, so "
	 * \t x" becomes " x" after the tab step only if spaces came first.
	 */
	private String trimBegining(String prefix) {
		// trim the leading spaces
		int start = 0;
		int end = prefix.length() - 1;
		while (start <= end && " ".equals(prefix.substring(start, start + 1))) {
			++start;
		}
		prefix = prefix.substring(start);
		// trim the leading tab
		start = 0;
		end = prefix.length() - 1;
		while (start <= end && "\t".equals(prefix.substring(start, start + 1))) {
			++start;
		}
		prefix = prefix.substring(start);

		return prefix;
	}

	/**
	 * This inner class implements auto proposal functinoality.
	 * 
	 */
	class GenPropsContentProposal implements IContentProposal {

		private String label;
		private String description;
		private int cursorPosition;
		private String prefix;

		/**
		 * Constructor for this class.
		 * 
		 * @param theLabel label content
		 * @param theDescription description of the content
		 * @param theCursorPosition Cursor position of proposals
		 * @param thePrefix The prefix of the input. This pefix will be subsitiuted if user select one of the content in
		 *        pop-up windows.
		 */
		public GenPropsContentProposal(String theLabel, String theDescription, int theCursorPosition, String thePrefix) {
			this.label = theLabel;
			this.description = theDescription;
			this.cursorPosition = theCursorPosition;
			this.prefix = thePrefix;
		}

		/*
		 * Get Content
		 * 
		 * @see org.eclipse.jface.fieldassist.IContentProposal#getContent()
		 */
		@Override
		public String getContent() {
			// Removes the typed prefix from the start of the label, so selection inserts
			// only the untyped remainder; for prefix "ab" and label "abc" the content is "c".
			return label.substring(prefix.length());
		}

		/*
		 * Get Cursor position
		 * 
		 * @see org.eclipse.jface.fieldassist.IContentProposal#getCursorPosition()
		 */
		@Override
		public int getCursorPosition() {
			return cursorPosition;
		}

		/*
		 * Get description
		 * 
		 * @see org.eclipse.jface.fieldassist.IContentProposal#getDescription()
		 */
		@Override
		public String getDescription() {
			return description;
		}

		/*
		 * Get Label
		 * 
		 * @see org.eclipse.jface.fieldassist.IContentProposal#getLabel()
		 */
		@Override
		public String getLabel() {
			return label;
		}
	}
}
