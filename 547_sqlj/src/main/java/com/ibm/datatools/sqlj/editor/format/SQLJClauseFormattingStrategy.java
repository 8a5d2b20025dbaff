package com.ibm.datatools.sqlj.editor.format;

import com.ibm.datatools.sqlj.SQLJPlugin;

import java.util.LinkedList;
import java.util.Map;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.formatter.DefaultCodeFormatterConstants;
import org.eclipse.jdt.internal.formatter.DefaultCodeFormatterOptions;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.TypedPosition;
import org.eclipse.jface.text.formatter.ContextBasedFormattingStrategy;
import org.eclipse.jface.text.formatter.FormattingContextProperties;
import org.eclipse.jface.text.formatter.IFormattingContext;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.TextEdit;

/**
 * SQLJ Clause formatting strategy for <code>MultiPassContentFormatter</code>s
 * <p>
 * The formatting strategy formats SQLJ code to fit the configured line length
 * (comment wrapping) using a <code>SQLJRegion</code>.
 * </p>
 */
public class SQLJClauseFormattingStrategy extends ContextBasedFormattingStrategy {

	/** The documents to format. */
	private final LinkedList fDocuments = new LinkedList();
	/** The partitions to format. */
	private final LinkedList fPartitions = new LinkedList();
	/** The preferences for the formatting */
	private DefaultCodeFormatterOptions	preferences;

	/*
	 * @see org.eclipse.jface.text.formatter.ContextBasedFormattingStrategy#format()
	 */
	public void format() {
		super.format();
		// Each call takes the oldest document and partition queued by formatterStarts, so the two
		// lists must stay in step. removeFirst throws if format runs without a matching
		// formatterStarts.
		final IDocument document= (IDocument) fDocuments.removeFirst();
		final TypedPosition partition= (TypedPosition) fPartitions.removeFirst();
		// Determine indentation
		// Initialize
		if (document != null && partition != null) {
			Map options= getPreferences();
			// Hard tabs are used only when options exist and the tab character option equals
			// JavaCore.TAB. With no options, indentation falls back to spaces.
			boolean tabs = options != null && JavaCore.TAB.equals(options.get(JavaCore.FORMATTER_TAB_CHAR));
			if (options != null)
				preferences= new DefaultCodeFormatterOptions(options);
			else
				preferences= new DefaultCodeFormatterOptions(DefaultCodeFormatterConstants.getJavaConventionsSettings());
			
			// Inserted line breaks use the document's own delimiter rather than the option
			// default.
			preferences.line_separator= TextUtilities.getDefaultLineDelimiter(document);
			final int offset= partition.getOffset();
			// A partition starting at document offset 0 is left unformatted.
			if (offset != 0) {
				// Determine indentation
				// Initialize region to format
				SQLJRegion region= new SQLJRegion(document, partition, preferences);
				// Format region
				final TextEdit edit= region.format(getLineIndentation(document, region, offset, tabs));					
				// Apply changes
				try {
					if (edit != null)
						edit.apply(document);
				} catch (MalformedTreeException exception) {
					SQLJPlugin
						.getDefault()
						.writeLog(
							IStatus.ERROR,
							0,
							"###Error..com.ibm.datatools.sqlj.editor.format.SQLJClauseFormattingStrategy:format",
							exception);
				} catch (BadLocationException exception) {
					SQLJPlugin
					.getDefault()
					.writeLog(
						IStatus.ERROR,
						0,
						"###Error..com.ibm.datatools.sqlj.editor.format.SQLJClauseFormattingStrategy:format",
						exception);
				}
			}
		}
	}
	
	/*
	 * @see org.eclipse.jface.text.formatter.IFormattingStrategy#formatterStarts(org.eclipse.jface.text.formatter.IFormattingContext)
	 */
	public void formatterStarts(IFormattingContext context) {
		super.formatterStarts(context);
		// Partition and document are queued in the same order format removes them.
		fPartitions.addLast(context.getProperty(FormattingContextProperties.CONTEXT_PARTITION));
		fDocuments.addLast(context.getProperty(FormattingContextProperties.CONTEXT_MEDIUM));
	}

	/*
	 * @see org.eclipse.jface.text.formatter.IFormattingStrategy#formatterStops()
	 */
	public void formatterStops() {
		super.formatterStops();
		// Drops entries for partitions that were queued but never formatted.
		fPartitions.clear();
		fDocuments.clear();
	}

	/**
	 * Determines the indentation depending on the current partition offset
	 * @param document Document to format
	 * @param region Region to format
	 * @param offset Partition offset
	 * @param useTabs indicates whether to indent with tabs
	 * @return indentation text
	 */
	public String getLineIndentation(IDocument document, SQLJRegion region, int offset, boolean useTabs) {
		String result =""; 

		try {
			// Indentation is the text from the line start up to the partition offset, capped at
			// the line end, turned into blanks of the same width. Example at tab size 4: "\tx = "
			// is 8 wide, giving two tabs or eight spaces.
			final IRegion line = document.getLineInformationOfOffset(offset);
			final int begin = line.getOffset();
			final int end = Math.min(offset, line.getOffset() + line.getLength());
			result = region.stringToIndent(document.get(begin, end - begin), useTabs);
		} catch (BadLocationException e) {
			// should not happen
		}		
		// Indentation stays empty if the offset lies outside the document.
		return result;
	}
		
	
}
