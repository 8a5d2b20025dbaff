package com.ibm.datatools.routines.core.cg;

import java.text.StringCharacterIterator;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * String tokenizer for SQL text. Delimiter characters inside single quoted strings or
 * delimited identifiers do not end a token, so quoted parts are kept whole, including their
 * quotes.
 */
public class SQLStringTokenizer extends StringTokenizer {
	protected char myIdDelim;

	protected String myStr;

	protected String myDelimSet;

	protected boolean myRetDelimFlg;

	protected StringCharacterIterator myIter;

	protected char myStrDelim;

	/**
	 * Constructor for SQL specific string tokenizer.
	 * <PRE>
	 * @param delim SQL identifier delimiter
	 * @param aStr string to analyze
	 * @param aDelimSet delimeter characters
	 * @param aRetDelimFlg flag to determine whether to return
	 *  delims in tokens.
	 * </PRE>
	 */
	public SQLStringTokenizer(char delim, String aStr, String aDelimSet, boolean aRetDelimFlg) {
		// The superclass is given a dummy string; none of its state is used, because every public
		// method is overridden.
		super("x"); // This constructor is called to bypass constructor errors.
		myIdDelim = delim;
		// Input is trimmed, so leading and trailing blanks never form tokens; a null string throws
		// here.
		myStr = aStr.trim();
		myDelimSet = aDelimSet;
		myRetDelimFlg = aRetDelimFlg;
		myIter = new StringCharacterIterator(myStr);
		myStrDelim = '\'';
	}

	/**
	 * Default constructor for SQL specific string tokenizer.
	 * <P>
	 * The double quote is the SQL identifier delimiter.
	 * </P>
	 * <PRE>
	 * @param aStr string to analyze
	 * @param aDelimSet delimeter characters
	 * @param aRetDelimFlg flag to determine whether to return
	 *  delims in tokens.
	 * </PRE>
	 */
	public SQLStringTokenizer(String aStr, String aDelimSet, boolean aRetDelimFlg) {
		this('"', aStr, aDelimSet, aRetDelimFlg);
	}

	/**
	 * Default constructor with return delims defaulted as false.
	 * <PRE>
	 * @param aStr string to analyze
	 * @param aDelimSet delimeter characters
	 * </PRE>
	 */
	public SQLStringTokenizer(String aStr, String aDelimSet) {
		this('"', aStr, aDelimSet, false);
	}

	/**
	 * Returns number of tokens remaining.
	 */
	public int countTokens() {
		// Counting consumes tokens, so the position is saved first and restored afterwards.
		int curIndex = myIter.getIndex();
		int tokCount = 0;

		while (hasMoreTokens()) {
			nextToken();
			tokCount++;
		}

		// When counting started at the end there is nothing to restore.
		if (curIndex != myIter.getEndIndex()) {
			myIter.setIndex(curIndex);
		}
		return tokCount;
	}

	/**
	 * Returns false if no more tokens exist.
	 */
	public boolean hasMoreTokens() {
		if (myIter.current() == StringCharacterIterator.DONE) {
			return false;
		}
		return true;
	}

	/**
	 * Returns false if no more elements exist.
	 */
	public boolean hasMoreElements() {
		return hasMoreTokens();
	}

	/**
	 * Returns next token.
	 * 
	 * @return String
	 */
	public String nextToken() throws NoSuchElementException {
		String retTok = "";
		boolean tokDone = false; // Returns the token on the next iteration
		boolean inDelim = false;
		char endDelimChar = ' ';

		char c = myIter.current();
		// Initialize
		if (c == StringCharacterIterator.DONE) {
			throw new NoSuchElementException();
		}
		int tokStart = myIter.getIndex();
		int tokEnd = tokStart + 1;

		// A delimiter at the start is either returned alone, when delimiters are returned, or
		// skipped.
		if (myDelimSet.indexOf(c) != -1) { // delimiter immediately
			if (myRetDelimFlg) { // Return the delimiter
				tokDone = true;
				retTok = myStr.substring(tokStart, tokEnd);
			}
			c = myIter.next();
			tokStart++;
			tokEnd++;
		}

		while (tokDone == false) {
			if (c == StringCharacterIterator.DONE) {
				tokDone = true;
				tokEnd = myIter.getIndex();
				retTok = myStr.substring(tokStart, tokEnd);
				break;
			} else if (inDelim) { // Check for end delim
				// A doubled quote character is an escaped quote and stays inside the quoted part;
				// on a single closing quote, the iterator steps back so the next character is
				// looked at again.
				if (c == endDelimChar && myIter.next() != endDelimChar) {
					c = myIter.previous(); // Don't forget to look at
					// it again below
					inDelim = false;
				}
			} else {
				// Both single-quoted strings and delimited identifiers are kept whole, quotes
				// included.
				if (c == myStrDelim || c == myIdDelim) {
					inDelim = true;
					endDelimChar = c;
				} else if (myDelimSet.indexOf(c) != -1) { // Did we hit a delimiter?
					// Yes, our token is done
					tokDone = true;
					tokEnd = myIter.getIndex();
					retTok = myStr.substring(tokStart, tokEnd);
					// A run of delimiters is skipped so the next call starts on a token; for
					// example "a,,b" with "," gives "a" and then "b".
					if (!myRetDelimFlg) { // Get past the remaining delims
						// (but make sure we have not hit the end)
						char cNext;
						cNext = myIter.next();
						while (cNext != StringCharacterIterator.DONE
								&& myDelimSet.indexOf(cNext) != -1) {
							cNext = myIter.next();
						}
						if (cNext != StringCharacterIterator.DONE)
							myIter.previous(); // Set cursor on previous if not end
					}
				}
			}

			if (tokDone == false) {
				c = myIter.next();
			}
		}

		return retTok;
	}

	/**
	 * Returns next token using a new set of delimeters.
	 * 
	 * @param aDelimSet delimeter characters
	 * @return String
	 */
	public String nextToken(String aDelimSet) throws NoSuchElementException {
		// The new delimiter set stays in effect for every later call.
		myDelimSet = aDelimSet;
		return nextToken();
	}

	/**
	 * Obtains next element.
	 * 
	 * @return Object
	 */
	public Object nextElement() throws NoSuchElementException {
		return nextToken();
	}

	/**
	 * Removes leading and ending double quotes from a given string, if both exist.
	 * 
	 * @param aStr String
	 * @return String
	 */
	public String stripQuotes(String aStr) {
		// A one-character string made up of a single quote mark also matches, and gives "".
		if (aStr.indexOf('"') == 0 && aStr.lastIndexOf('"') == aStr.length() - 1) {
			return aStr.length() == 1 ? "" : aStr.substring(1, aStr.length() - 1);
		} else {
			return aStr;
		}
	}
}
