package com.ibm.datatools.javatool.plus.ui.util;

import java.util.ArrayList;

/** Class contains utility methods for String parsing and for wrapping
 *  long text into lines of limited length
 */
public class StringUtilities {
	private final static char SINGLE_QUOTE_CHAR = '\'';
	private final static char DOUBLE_QUOTE_CHAR = '"';
	private final static int CHARACTERS_PER_LINE = 60;
	private final static String LINE_SEPARATOR = System.getProperty("line.separator");
	

	/**
	 * Parses a string using a specified delimiter. Specified parameter delimiter that
	 * is enclosed by single or double quotes (e.g. "this;shouldnotparse","this") will
	 * not be applied
	 * @param delimiter single character to while parsing
	 * @param source String to parse
	 * @return   ArrayList An ArrayList containing the found tokens
	 */
	public static ArrayList<String> parseWhileRespectingQuotes(char delimiter, String source)
	{
		boolean inSingleQuotes = false;
		boolean inDoubleQuotes = false;
		ArrayList<String> returnList = new ArrayList<String>();
		StringBuffer sb = new StringBuffer();
				
		for(int index = 0; index < source.length(); index++)
		{
			char currentChar = source.charAt(index);

			// A quote character inside the other kind of quote is plain text and does not toggle
			// state.
			if( (currentChar == SINGLE_QUOTE_CHAR) && !inDoubleQuotes)
			{
				inSingleQuotes = !inSingleQuotes;
			}
			else if( (currentChar == DOUBLE_QUOTE_CHAR) && !inSingleQuotes)
			{
				inDoubleQuotes = !inDoubleQuotes;
			}
							
			// only add the token when not inside quotes
			if( (inSingleQuotes || inDoubleQuotes) || (currentChar != delimiter) )
			{
				sb.append(currentChar);
			}
			else
			{
				returnList.add(sb.toString());
				sb = new StringBuffer();
			}
		}
		
		// catch to handle that last token may not end with a non-quoted ;
		// and not be added to the list (this is a simple workaround to
		// fn to handle without possibly causing a rewrite of the logic
		// above)
		if(sb.length() > 0)
		{
			returnList.add(sb.toString());
		}
		return returnList;
	}
		
	/// methods below are for wrapping text after an amount of chars
	/**
	 * Wrap String into lines of at most CHARACTERS_PER_LINE characters
	 * @param str String to wrap
	 * @return wrapped String
	 */
	public static String wrapString(String str)
	{
		return wrap(str, LINE_SEPARATOR, CHARACTERS_PER_LINE);
	}

	/**
	 * Inserts line separators into specified text at approximate line lengths.
	 * 
	 * @param strOriginal   String text to insert line separators into and return
	 * @param lineSeparator String token to use as a line separator
	 * @param wrapLength    int number of characters to add before adding a lineSeparator
	 * @return 				String new text that contains line separators
	 */
	public static String wrap(String strOriginal, final String lineSeparator, int wrapLength) {
		
		String strToWrap = null;
		String firstLine = new String("");
		
		// Some checks to bulletproof the method
		if (strOriginal == null || strOriginal.equals("")) {
			return "";
		}
		// Only text after the first newline is wrapped; the first line is kept as-is and the rest
		// is trimmed.
		if(strOriginal.indexOf("\n")>=0){
			strToWrap = strOriginal.substring(strOriginal.indexOf("\n"), strOriginal.length()).trim();
		    firstLine = strOriginal.substring(0, strOriginal.indexOf("\n"));
		}
		else{
			strToWrap = strOriginal;
		}
		if (wrapLength < 1) {
			// For a wrap length below 1 the first line is dropped and only the remainder is
			// returned.
			return strToWrap;
		}
		int stringLength = strToWrap.length();
		StringBuffer sb = new StringBuffer(stringLength);
		// only do stuff if the strToWrap length is greater than the wrap length,
		// else no work required
		if (stringLength > wrapLength) {
			int beginIndex = 0; 
			int endIndex   = wrapLength; // endindex is next token to add
			boolean done = false;
			
			// check done var because need to include some characters even if length reached necessary for exe to continue
			while (endIndex <= stringLength) {
				// Only the if is governed by the braceless conditions; the append and index moves
				// run every pass.
				if (!done && strToWrap.charAt(endIndex - 1) != ' ') // leave the space on the same line,avoid lines that startwith a space 
					if (strToWrap.lastIndexOf(' ', endIndex) > beginIndex) // Ensure a space remains on the current line
						endIndex = strToWrap.lastIndexOf(' ', endIndex); // break the line at the last space
					sb.append(strToWrap.substring(beginIndex, endIndex).trim());
					beginIndex = endIndex;
					endIndex = beginIndex + wrapLength;  // set to wrapLength beyond beginIndex of next line
					if (!done) { // only add the lineseparator as long as the final line has not been reached
						sb.append(lineSeparator); 
						if (endIndex >= stringLength) {   // the next loop iteration would go beyond the end of the String
							endIndex = stringLength; // keeps the next substring within the bounds of the String
							// The last pass takes the tail up to the string end without a trailing
							// separator; then endIndex goes past the length and the loop stops.
							done = true;  // need to go one extra time to get the rest of the String into the Buffer
						}
					}
			
			} // end while		
		} // end if
		else {
			sb.append(strToWrap);
		}
		StringBuilder builder = new StringBuilder();
		// A line separator is placed between the first line and the wrapped text only when the
		// original text contained a newline.
		if (strOriginal.indexOf("\n") >= 0) {
			builder.append(firstLine).append(lineSeparator);
		}
		builder.append(sb.toString());
		return builder.toString();
	}
}
