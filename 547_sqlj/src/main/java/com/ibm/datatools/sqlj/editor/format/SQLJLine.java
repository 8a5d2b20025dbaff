package com.ibm.datatools.sqlj.editor.format;

import java.util.LinkedList;

import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Region;

/**
 * A single SQLJ code line consisting of more than one SQLJ range
 * 
 */
public class SQLJLine implements ISQLJAttributes {
	/** SQLJ statement starting prefix */
	public static final String SQLJ_START_PREFIX ="#sql";
	/** SQLJ statement ending prefix */
	public static final String SQLJ_END_PREFIX =" ;";
	/** SQLJ content prefix */
	public static final String SQLJ_CONTENT_PREFIX ="    ";
		
	
	/** The line attributes */
	private int fAttributes= 0;

	/** The parent region */
	private final SQLJRegion fParent;

	/** The contained ranges */
	private final LinkedList fRanges= new LinkedList();

	/** The indentation reference string */
	private String fReferenceIndentation= ""; //$NON-NLS-1$

	/**
	 * Prepares a new line.
	 * @param parent the parent region
	 */
	protected SQLJLine(SQLJRegion parent) {
		fParent= parent;
	}
	
	/**
	 * @return String the SQLJ content prefix for the line
	 */
	protected String getContentPrefix(){
		return SQLJ_CONTENT_PREFIX;
	}

	/**
	 * Format a complete line
	 * @param prev previous line
	 * @param last first range of the following line
	 * @param indentation indentation reference
	 * @param index line index
	 * @return the last scanned range
	 */
	protected SQLJRange formatLine(SQLJLine prev, SQLJRange last, String indentation, int index) {
		int offset= 0;
		int length= 0;
		SQLJRange current= last;
		SQLJRange previous= null;
		// Offsets and lengths here are relative to the parent region; logEdit adds the region
		// offset.
		final int startIndex= fRanges.size() - 1;
		final int endIndex= fParent.getSize() - 1;
		// Reverse order: last to first
		for (int rangeIndex= startIndex; rangeIndex >= 0; rangeIndex--) {
			// Walking backwards, previous is the range to the right of current. On the first pass
			// it is the first range of the following line, or null on the last line, so no edit is
			// logged there.
			previous= current;
			current= (SQLJRange) fRanges.get(rangeIndex);
			// Determine if ranges can be formatted
			if (fParent.canFormat(previous, current)) {
				// The gap is the text between the end of current and the start of previous. A gap
				// after the line's last range becomes a line break with indentation and content
				// prefix; gaps inside the line become one space. Example: ranges 2..5 and 8..11
				// give offset 5, length 3.
				offset= current.getOffset() + current.getLength();
				length= previous.getOffset() - offset;
				// At the end other than last line
				if (rangeIndex == startIndex && index != endIndex)
					fParent.logEdit(fParent.getDelimiter(prev, this, previous, current, indentation), offset, length);
				else {
					fParent.logEdit(fParent.getDelimiter(previous, current), offset, length);
				}
			}
		}
		// This line's first range, handed to the line above as its last argument.
		return current;
	}

	/**
	 * Returns the first range in the line.
	 * @return first range
	 */
	protected final SQLJRange getFirst() {
		return ((SQLJRange) fRanges.getFirst());
	}

	/**
	 * Returns the last range in this line.
	 * @return last range
	 */
	protected final SQLJRange getLast() {
		return ((SQLJRange) fRanges.getLast());
	}

	/**
	 * Returns the parent region.
	 * @return parent region
	 */
	protected final SQLJRegion getParent() {
		return fParent;
	}

	/**
	 * Returns the number of ranges in the line.
	 * @return number of ranges in the line.
	 */
	protected final int getSize() {
		return fRanges.size();
	}

	/**
	 * Returns a boolean indicating if a certain attribute is set.
	 */
	protected final boolean hasAttribute(int attr) {
		{
			// True only when every bit of attr is set; an attr of 0 is always true.
			return (fAttributes & attr) == attr;
		}
	}

	/**
	 * Sets a certain attribute to this line.
	 */
	protected final void setAttribute(int attr) {
		fAttributes|= attr;
	}

	/**
	 * Adapts to the previous line.
	 * @param previous the previously formatted line
	 */
	protected void adapt(SQLJLine previous) {
		// A line following a blank line keeps its own indentation reference instead of inheriting
		// one.
		if (!previous.hasAttribute(SQLJ_BLANKLINE))
			fReferenceIndentation= previous.getIndentationReference();
	}

	/**
	 * Appends the specified range to this line.
	 * @param range SQLJ range
	 */
	protected void append(SQLJRange range) {
		// A blank-line range marks the whole line, which stops the next line from adapting to it.
		if (range.hasAttribute(SQLJ_BLANKLINE))
			setAttribute(SQLJ_BLANKLINE);
		fRanges.add(range);
	}
	


	/**
	 * @return String the SQLJ end prefix for the line
	 */
	protected String getEndingPrefix(){
		return SQLJ_END_PREFIX;
	}
	
	/**
	 * Returns the indentation reference for the next line.
	 * @return indentation reference
	 */
	protected final String getIndentationReference() {
		return fReferenceIndentation;
	}
	
	/**
	 * @return String the SQLJ starting prefix
	 */
	protected String getStartingPrefix(){
		return SQLJ_START_PREFIX;
	}

	/**
	 * Scans a line.
	 * @param line the line to scan
	 */
	protected void scanLine(int line) {
		
		final SQLJRegion parent= getParent();
		// Trimmed, so the searches look for "#sql" and ";" rather than " ;".
		final String sqljStart=getStartingPrefix().trim();
		final String sqljEnd=getEndingPrefix().trim();
		final String sqljContent=getContentPrefix();
		final int size= parent.getSize();

		SQLJRange range= getFirst();
		int position= 0;
		int endPosition=0;
	
		// Read once before any trimming, so every position below is relative to the untrimmed line
		// start.
		final String content= parent.getText(range.getOffset(), range.getLength());
		if (line == 0) {
			position= content.indexOf(sqljStart);
			// Prefix must be alone on first line
			if (position >= 0 && content.substring(0, position).trim().length() != 0) {
				// "#sql" counts only when nothing but whitespace precedes it on the first line.
				position= -1;
			}
			if (position >= 0) {
				position += sqljStart.length();
				range.trimBegin(position);

		             endPosition= content.lastIndexOf(sqljEnd);
						// Postfix must be alone
						if (endPosition >= 0	&& content.substring(endPosition + sqljEnd.length())	.trim().length() != 0) {
							// The terminator counts only when nothing but whitespace follows it.
							endPosition = -1;
						}
					if (endPosition >= position) {
						// Length runs from just after "#sql" to just before ";". Example: "#sql
						// {x} ;" gives positions 4 and 9, so length 5.
						range.setLength(endPosition - position);
					}
					else {
						// check for the content prefix
						endPosition= content.lastIndexOf(sqljContent);
						// Postfix must be alone
						if (endPosition >= 0	&& content.substring(endPosition + sqljContent.length())	.trim().length() != 0) {
							// Without a usable ";", the last four-space content prefix ends the
							// clause instead, again only if just whitespace follows.
							endPosition = -1;
						}
					if (endPosition >= position) {
						range.setLength(endPosition - position);
						// Is one more line ?
						if (endPosition > position) {
							// Initialize content
							final String newcontent= parent.getText(range.getOffset(), range.getLength());
							// Strips repeated content prefixes from both ends of what remains.
							final IRegion region= trimLine(newcontent, sqljContent);
							range.move(region.getOffset());
							range.setLength(region.getLength());
						}
				}
			}

		} 		}
		else {
			// The last line loses a leading content prefix and a trailing ";".
			if (line == size - 1) {
				position= content.indexOf(sqljContent);
				if (position >= 0 && content.substring(0, position)
					.trim().length() != 0) {
					position= -1;
				}
				endPosition= content.lastIndexOf(sqljEnd);
				// PostFix must be alone
				if (endPosition >= 0 && content.substring(endPosition + sqljEnd.length()) .trim().length() != 0) {
					endPosition = -1;
				}
				if ((position >= 0) && (position == endPosition))
					range.setLength(0);
				else {
					if (position >= 0) {
						range.trimBegin(position + sqljContent.length());
					}
					if (endPosition >= 0) {
						range.trimEnd(-sqljEnd.length());
					}
					// Initialize content again
					final String newcontent= parent.getText(range.getOffset(), range.getLength());
					final IRegion region= trimLine(newcontent, sqljContent);
					// The range is moved only when trimLine actually removed something.
					if (region.getOffset() != 0 || region.getLength() != newcontent.length()) {
						range.move(region.getOffset());
						range.setLength(region.getLength());
					}
				}
			} else {
				// Middle lines lose only a leading content prefix, and only when nothing but
				// whitespace precedes it.
				position= content.indexOf(sqljContent);
							// Prefix must be alone
				if (position >= 0 && content.substring(0, position).trim().length() != 0) {
					position= -1;
				}
				if (position >= 0) {
					position+= sqljContent.length();
					range.trimBegin(position);
				}
			}
		}
	}

	/**
	 * Tokenizes a line.
	 * @param line the line index
	 */
	protected void tokenizeLine(int line) {
		int word= 0;
		int next= word;
		final SQLJRegion parent= getParent();
		final SQLJRange range= getFirst();
		final int offset= range.getOffset();
		final String text= parent.getText(offset, range.getLength());
		final int length= text.length();

		// Search start position
		while (word < length && Character.isWhitespace(text.charAt(word)))
			word++;

		// Remember blank lines ?
		SQLJRange current= null;

		// A whitespace-only line that is neither first nor last becomes a zero-length range
		// flagged blank and first token, unless blank lines are cleared. Blank first and last
		// lines are always dropped.
		if (word >= length && !parent.isClearLines() && line > 0 && line < parent.getSize() - 1) {
			current= new SQLJRange(offset, 0);
			current.setAttribute(SQLJ_BLANKLINE);
			current.setAttribute(SQLJ_FIRST_TOKEN);
			// Add dummy blank range
			parent.append(current);
		}

		// Remember first token only
		int attribute= SQLJ_FIRST_TOKEN;
		// Tokenize
		while (word < length) {

			// Skip whitespace
			while (word < length && Character.isWhitespace(text.charAt(word)))
				word++;

			next= word;
            if (next < length) {
                // Scan non whitespace
                while (next < length && !Character.isWhitespace(text.charAt(next)))
                    next++;
            }
			// Trailing whitespace yields no range.
			if (next - word > 0) {
				current= new SQLJRange(offset + word, next - word);
				// Only the first token of each source line carries SQLJ_FIRST_TOKEN; the attribute
				// is reset to 0 afterwards.
				current.setAttribute(attribute);
				// Tokens go into the parent's flat range list, not into this line; wrapRegion
				// regroups them later.
				parent.append(current);
				word= next;
			}

			// Reset attribute
			attribute= 0;
		}
	}
	
	/**
	 * Trims all lines in region.
	 * @param line the line to trim
	 * @param text the string that should be trimmed from the line
	 * @return the trimmed region
	 */
	protected final IRegion trimLine(String line, String text) {
		int textLength= text.length();
		int start= 0;
		int end= line.length() - textLength;

		// Removes every leading repeat of text, then every trailing repeat. If the line is shorter
		// than text, end starts negative and startsWith returns false.
		while (line.startsWith(text, start))
			start+= textLength;
		while (line.startsWith(text, end))
			end-= textLength;

		return new Region(start, Math.max(start, end + textLength) - start);
	}
}
