package com.ibm.datatools.sqlj.editor.format;

import com.ibm.datatools.sqlj.SQLJPlugin;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.internal.formatter.DefaultCodeFormatterOptions;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DefaultLineTracker;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ILineTracker;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.text.edits.InsertEdit;
import org.eclipse.text.edits.MalformedTreeException;
import org.eclipse.text.edits.MultiTextEdit;
import org.eclipse.text.edits.ReplaceEdit;
import org.eclipse.text.edits.TextEdit;

/**
 * A TypedPosition in the document: SQLJ region
 * 
 */
public class SQLJRegion extends Position {
	/** SQLJ delimiter */
	protected static final String SQLJ_RANGE_DELIMITER= " "; //$NON-NLS-1$
	/** Length of SQLJ prefix */
	private static final int SQLJ_PREFIX_LENGTH= 4;
	
	/** Clear blank lines */
	private final boolean fClear;
	/** Default delimiter */
	private final String fDelimiter;
	/** Reference document to format */
	private final IDocument fDocument;
	/** Contained lines */
	private final LinkedList fLines= new LinkedList();
	/** The preferences for the formatting*/
	
	protected final DefaultCodeFormatterOptions preferences;

	/** Contained ranges */
	private final LinkedList fRanges= new LinkedList();

	/** Tab size */
	private int fTabSize;
	/** Text edits resulting from formatting the region */
	protected MultiTextEdit fResult;

	/**
	 * Prepares a new SQLJ region.
	 * @param document the reference document
	 * @param region the region to be formatted
	 */
	public SQLJRegion(IDocument document, Position region, DefaultCodeFormatterOptions preferences) {
		// Offset and length come from the partition. Every line and range offset is relative to
		// this offset.
		super(region.getOffset(), region.getLength());
		this.preferences = preferences;
		fDelimiter = this.preferences.line_separator;
		fDocument= document;
		fClear = this.preferences.comment_clear_blank_lines_in_block_comment;
		fTabSize = this.preferences.tab_size;

		final ILineTracker tracker= new DefaultLineTracker();
		IRegion line= null;
		SQLJLine current= null;

		// Lines come from the region text only. Each starts as one range spanning the line without
		// its delimiter.
		tracker.set(getText(0, getLength()));
		int lines= tracker.getNumberOfLines();
		try {
			for (int index= 0; index < lines; index++) {
				line= tracker.getLineInformation(index);
				current= createLine();
				current.append(new SQLJRange(line.getOffset(), line.getLength()));
				fLines.add(current);
			}
		} catch (BadLocationException exception) {
			// Should not happen
		}
	}

	/**
	 * Appends a range to the region.
	 * @param range the range to add
	 */
	protected final void append(SQLJRange range) {
		fRanges.addLast(range);
	}

	/**
	 * Tests if a certain SQLJ range can be appended.
	 * @param line the current line
	 * @param previous previous SQLJ range
	 * @param current current SQLJ range
	 * @param count number of ranges
	 * @param margin wrapping margin
	 * @return <code>true</code> iff the range can be appended
	 */
	protected boolean canAppend(SQLJLine line, SQLJRange previous, SQLJRange current, int count, int margin) {
		// count is the column reached so far. The first range on a line is always accepted even
		// past the margin, which keeps wrapRegion from looping. Example: margin 10, count 6 and
		// length 5 give 11, so the range starts a new line.
		if (count != 0 && count + current.getLength() > margin) {
			return false;
		}
		return true;
	}

	/**
	 * Tests if two particular ranges can be formatted. The default test is
	 * only that the previous range is not null.
	 * @param previous the previous range
	 * @param current the range before previous range
	 * @return <code>true</code> iff the ranges can be validated
	 */
	protected boolean canFormat(SQLJRange previous, SQLJRange current) {
		// Only the range with nothing after it, the last of the last line, gets no edit.
		if (previous != null)
			return true;
		return false;
	}

	/**
	 * Formats the SQLJ region and returns a text edit which describes the
	 * result.
	 * @param delimiter the prefix <code>String</code> for each line
	 * @return text edits
	 */
	public final TextEdit format(String delimiter) {
		// A new edit is created on every call, so format can run more than once.
		fResult= new MultiTextEdit();
	
		int margin =80;
		// Determine wrapping margin
		try {
			margin= preferences.comment_line_length;
		} catch (Exception exception) {
			// Ignore and use default wrapping
		}
		// Example: line length 80, indentation "\t\t" at tab size 4 (width 8): 80 - 8 - 4 = 68.
		// The floor of 5 keeps the margin positive under deep indentation.
		margin= Math.max(5, margin - stringToLength(delimiter) - SQLJ_PREFIX_LENGTH);
	
		// Tokenize
		tokenizeRegion();
		// Wrap and format
		wrapRegion(margin);
		// Must follow wrapRegion, which rebuilds fLines from the token ranges tokenizeRegion
		// produced.
		formatRegion(delimiter, margin);
	
		return fResult;
	}

	/**
	 * Formats a given region.
	 * @param delimiter the indentation to prefix each line
	 * @param margin wrapping margin
	 */
	protected void formatRegion(String delimiter, int margin) {
		SQLJLine current= null;
		SQLJLine previous= null;
		SQLJRange range= null;
		// With no lines nothing is logged, and an empty edit is returned.
		final int last= fLines.size() - 1;
		if (last >=0){
			// Reverse order
			for (int index= last; index >= 0; index--) {
				// Lines are walked from last to first so each one receives the first range of the
				// line below. That range starts as null, leaving the region's last range
				// untouched.
				previous= current;
				current= (SQLJLine) fLines.get(index);
				range= current.formatLine(previous, range, delimiter, index);
			}
		}
	}

	/**
	 * Gets the line delimiter.
	 * @return document's delimiter
	 */
	protected final String getDelimiter() {
		return fDelimiter;
	}

	/**
	 * Returns the complete line delimiter string including the line prefix.
	 * @param first first line
	 * @param second second line
	 * @param range1 first range
	 * @param range2 second range
	 * @param delimiter line prefix
	 * @return line delimiter with prefix
	 */
	protected String getDelimiter(SQLJLine first, SQLJLine second, SQLJRange range1, SQLJRange range2, String delimiter) {
		// Example: with delimiter "\n" and indentation "\t", a break becomes "\n\t" followed by
		// four spaces.
		return new StringBuffer(String.valueOf(fDelimiter)).append(delimiter).append(second.getContentPrefix()).toString();
	}

	/**
	 * Returns the delimiter between two ranges on the same line.
	 * @return range delimiter
	 */
	protected String getDelimiter(SQLJRange previous, SQLJRange current) {
		return SQLJ_RANGE_DELIMITER;
	}

	/**
	 * Returns the document.
	 * @return document
	 */
	protected final IDocument getDocument() {
		return fDocument;
	}

	/**
	 * Returns the contained ranges.
	 */
	protected final LinkedList getRanges() {
		return fRanges;
	}
	
	/**
	 * Returns the contained number of lines.
	 * @return number of lines contained
	 */
	protected final int getSize() {
		return fLines.size();
	}
	
	/**
	 * Gets the position's text content.
	 * @param offset offset
	 * @param length length
	 * @return content of region
	 */
	protected final String getText(int offset, int length) {
		String result= ""; //$NON-NLS-1$
	
		try {
			// Offsets are region-relative; an out-of-range request yields an empty string.
			result= fDocument.get(getOffset() + offset, length);
		} catch (BadLocationException exception) {
			// Should not happen
		}
	
		return result;
	}

	/**
	 * Tests if blank lines should be cleared.
	 * @return <code>true</code> iff blank lines should be cleared.
	 */
	protected final boolean isClearLines() {
		return fClear;
	}

	/**
	 * Prepares a text edit and logs the proposed content change.
	 * @param text the proposed alternative content
	 * @param offset the location in the document
	 * @param length the length of the former content
	 * @return the change description which has been logged
	 */
	protected final TextEdit logEdit(String text, int offset, int length) {
		TextEdit result= null;

		try {
			final int start= getOffset() + offset;
			final String current= fDocument.get(start, length);

			// Unchanged text produces no edit and returns null. Zero-length gaps get an insert
			// instead of a replace.
			if (!text.equals(current)) {
				if (length > 0)
					result= new ReplaceEdit(start, length, text);
				else
					result= new InsertEdit(start, text);
				// A child overlapping an earlier one raises MalformedTreeException, which is
				// logged, and that edit is dropped.
				fResult.addChild(result);
			}
		} catch (BadLocationException exception) {
			// Should never happen
		} catch (MalformedTreeException exception) {
			SQLJPlugin
				.getDefault()
				.writeLog(
					IStatus.ERROR,
					0,
					"###Error..SQLJRegion:logedit()..Exception..",
					exception);

		}

		return result;
	}

	/**
	 * Converts a string to an indentation string by replacing tab characters
	 * with the currently accepted tab size. The resulting string will end with
	 * space characters.
	 * @param reference the string to indent with respect to tabs
	 * @param useHardTabs indicates whether to use hard tabs or not
	 * @return indentation string, potentially consisting of tabs and spaces
	 */
	protected final String stringToIndent(String reference, boolean useHardTabs) {
		// Initialize
		final int width= stringToLength(reference);
		final StringBuffer buffer= new StringBuffer();

		// Compute tabs and spaces
		final int tabWidth= 1;
		// tabWidth of 1 makes this equal to width.
		final int widthInSpaces= width / tabWidth;
		if (useHardTabs) {
			// Hard tabs need a positive tab size. Example at tab size 4: width 10 gives two tabs
			// and two spaces.
			final int tabLength= widthInSpaces / fTabSize;
			final int spaceLength= widthInSpaces % fTabSize;
			for (int index= 0; index < tabLength; index++)
				buffer.append('\t');
			for (int index= 0; index < spaceLength; index++)
				buffer.append(' ');
		} else {
			for (int index= 0; index < widthInSpaces; index++)
				buffer.append(' ');
		}

		return buffer.toString();
	}

	/**
	 * Computes the size of a string by replacing tab characters with the tab
	 * size.
	 * @param reference the string to compute the length of
	 * @return width of the reference string
	 */
	protected final int stringToLength(String reference) {
		return expandTabs(reference).length();
	}

	/**
	 * Expands tab characters in a string using the currently valid tab width.
	 * @param string the input string
	 * @return input String with all tabs expanded
	 */
	private String expandTabs(String string) {
		// Initialize
		final StringBuffer expanded= new StringBuffer();
		final int n= string.length();

		// Browse all chars
		int chars= 0;
		for (int i= 0; i < n; i++) {
			final char ch= string.charAt(i);
			if (ch == '\t') {
				// chars is the column inside the current tab cell, so a tab pads to the next stop.
				// Example at tab size 4: "ab\t" becomes "ab" plus two spaces, and "abcd\t" is 8
				// wide. With tab size 0 a tab expands to nothing.
				while (chars < fTabSize) {
					expanded.append(' ');
					chars++;
				}
				chars= 0;
			} else {
				expanded.append(ch);
				chars++;
				if (chars >= fTabSize)
					chars= 0;
			}
		}

		return expanded.toString();
	}

	/**
	 * Tokenizes a document region.
	 */
	protected void tokenizeRegion() {
		int index= 0;
		SQLJLine line= null;
		// Tokenize all ranges
		final Iterator iterator= fLines.iterator();
		while (iterator.hasNext()) {
			line= (SQLJLine) iterator.next();
			// scanLine strips prefixes before tokenizeLine reads the line's first range. index
			// selects first, middle or last line handling.
			line.scanLine(index);
			line.tokenizeLine(index);
			index++;
		}
	}

	/**
	 * Wraps all lines in this region.
	 * @param margin the margin to wrap
	 */
	protected void wrapRegion(int margin) {
		// Lines are rebuilt from the flat token list, which this loop empties.
		fLines.clear();
		int offset= 0;
		boolean adapted= false;
		SQLJLine current= null;
		SQLJLine previous= null;
		SQLJRange start= null;
		SQLJRange range= null;
		while (!fRanges.isEmpty()) {
			offset= 0;
			adapted= false;
			previous= current;
			current= createLine();
			fLines.add(current);
			// Wrap all tokens into lines
			while (!fRanges.isEmpty()) {
				range= (SQLJRange) fRanges.getFirst();
				// start is the range placed last, passed as previous; the default test ignores it.
				if (!canAppend(current, start, range, offset, margin))
					break;
				// New line ?
				if (!adapted && previous != null) {
					current.adapt(previous);
					adapted= true;
				}
				fRanges.removeFirst();
				current.append(range);
				// The column advances by the token plus one separator space.
				offset+= range.getLength() + 1;
				start= range;
			}
		}
	}

	protected SQLJLine createLine(){
		return new SQLJLine(this);
	}
}
