/*
 * Splits one line of a pureQuery options file into typed tokens, each recording its offset in the
 * line and the token types allowed at and after that spot. tokenize walks the line in a fixed
 * order: leading whitespace and comment, a scope ID up to an optional "=", the operator, then the
 * options. A -bindoptions name hands off to processSubOptions, which uses parseSubOptions to break
 * its quoted sub-option list apart. The helpers share inherited state: startIndex is the running
 * offset into the original line, and validTokensToAdd / validTokensForNext are replaced by each
 * step before it creates tokens, so their call order matters.
 */
package com.ibm.datatools.javatool.ui.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class OptionsFileLineTokenizer extends PureQueryFileLineTokenizer {
	private static final String WHITESPACE_PATTERN = "\\s";
	private static final String OPTIONAL_WHITESPACE_THEN_ASSIGNMENT_PATTERN = "\\s*=";
	private static final String NON_WHITESPACE_PATTERN = "\\S";
	
	public static final String COMMENT_START_VALUE = "#";
	
	public static final String BIND_OPTIONS_NAME = "-bindoptions";
	public static final String ASSIGNMENT_OP_VALUE = "=";
	public static final char SUB_OPTIONS_START_DELIMITER = '"';
	public static final char SUB_OPTIONS_END_DELIMITER = '"';
	public static final char SUB_OPTION_VALUE_START_DELIMITER = '(';
	public static final char SUB_OPTION_VALUE_END_DELIMITER = ')';
	public static final char SINGLE_QUOTE_CHAR_VALUE = '\'';
	public static final char OPTION_DELIM_CHAR_VALUE = '-';
	public static final String DEFAULT_SCOPE = "defaultOptions";
	
	public static final String XML_EXT = ".xml";
	public static final String PDQXML_EXT = ".pdqxml";
	public static final String JAVA_EXT = ".java";

	/**
	 * Option names whose following value is itself wrapped in double quotes inside the sub-options
	 * list; isValueToBeQuoted compares against these case-sensitively.
	 */
	private static final String[] optionsWithDelimitedValue = {"GENERIC"};
	
	/**
	 * Prints every token of the line given as the first argument, one block per token via
	 * PureQueryToken.toString.
	 */
	public static void main(String[] args) {
		OptionsFileLineTokenizer myTokenizer = new OptionsFileLineTokenizer(args[0]);
		PureQueryToken[] theTokens = myTokenizer.getTokens();
		for (int i = 0; i < theTokens.length; i++) {
			System.out.println("Token " + i + ":");
			System.out.println(theTokens[i].toString());
		}
	}
	
	/**
	 * Tokenizing runs only for a non-null line; a null line gets no tokenizing from this class.
	 */
	public OptionsFileLineTokenizer(String originalLine) {
		super(originalLine);
		if (originalLine != null) {
			tokenize();
		}
	}
	
	/**
	 * Builds the token list from originalLine. Example: "defaultOptions = -a b" yields scope ID
	 * "defaultOptions", whitespace " ", "=", whitespace " ", then processOptions produces option
	 * name "-a", whitespace and value "b", and finally an end-of-line token at offset 21.
	 */
	protected void tokenize() {
		int whitespaceLength;
		
		startIndex = 0;
		ArrayList<OptionsFileToken> tokenList = new ArrayList<OptionsFileToken>();
		String line = originalLine;

		// Determine and validate first token, the scope ID
		validTokensToAdd = new String[] {
				"pureQuery.optionsFile.comment", 
				"pureQuery.optionsFile.scopeId"
				};
		validTokensForNext = new String[] {
				"pureQuery.optionsFile.comment", 
				"pureQuery.optionsFile.scopeId"};
		
		// An empty line gets an empty-line token here, after which the scope-ID step below adds a
		// zero-length unknown token, so the list is never empty.
		if (line.length() > 0) {
			whitespaceLength = processAnyLeadingWhitespace(line, startIndex, tokenList, validTokensToAdd, validTokensForNext);
			line = line.substring(whitespaceLength);
			startIndex += whitespaceLength;
		} else {
			tokenList.add(new OptionsFileToken(startIndex, PureQueryToken.EMPTY_LINE, line, validTokensToAdd, null));
			startIndex += line.length();
			line = "";
		}
		
		if (line.length() > 0) {
			line = processAnyLeadingComment(line, startIndex, tokenList, validTokensToAdd);
			// A line that is only whitespace and a comment stops here, without the end-of-line
			// token added at the end.
			if (line.length() == 0) {
				tokens = (OptionsFileToken[]) tokenList.toArray(new OptionsFileToken[tokenList.size()]);
				return;
			}
		}
		
		// Determine the scope ID.
		validTokensToAdd = new String[] {		
					"pureQuery.optionsFile.scopeId"};
		validTokensForNext = new String[] {		
				"pureQuery.optionsFile.scopeId"};
		
		
		if (line.length() > 0) {
			validTokensForNext = new String[] {
					"pureQuery.optionsFile.scopeId", 
					"pureQuery.optionsFile.assignmentOperator"};
			
			// The scope ID ends where optional whitespace followed by "=" begins; in the example
			// the match starts at the space at offset 14. m.start() > 0 rejects a match at offset
			// zero, so a remainder without a later "=" becomes one scope-ID token in full,
			// including any spaces or "#" text in it.
			Pattern p = Pattern.compile(OPTIONAL_WHITESPACE_THEN_ASSIGNMENT_PATTERN);
			Matcher m = p.matcher(line);

			if (m.find() && m.start() > 0) {
				OptionsFileToken token = null;
				token = new OptionsFileToken(startIndex, "pureQuery.optionsFile.scopeId", line.substring(0, m.start()),
						validTokensToAdd, new String[] { "pureQuery.optionsFile.assignmentOperator" });
				tokenList.add(token);
				startIndex += m.start();
				line = line.substring(m.start());
			} else {
				// With no "=" the rest of the line is consumed here, so the operator and option
				// steps below see an empty line.
				tokenList.add(new OptionsFileToken(startIndex, "pureQuery.optionsFile.scopeId", line, validTokensToAdd, validTokensForNext));
				startIndex += line.length();
				line = "";
			}
		} else {
			// No scope ID was found; mark it as unknown.
			tokenList.add(new OptionsFileToken(startIndex, "pureQuery.optionsFile.subOptions.unknown", "", validTokensToAdd, null));
			startIndex += line.length();
			line = "";
		}
		
		// Determine assignment operator.
		validTokensToAdd = new String[] {"pureQuery.optionsFile.assignmentOperator"};
		validTokensForNext = validTokensToAdd;
		
		if (line.length() > 0) {
			whitespaceLength = processAnyLeadingWhitespace(line, startIndex, tokenList, validTokensToAdd, validTokensForNext);
			line = line.substring(whitespaceLength);
			startIndex += whitespaceLength;
		}
		
		if (line.length() > 0) {
			line = processAnyLeadingComment(line, startIndex, tokenList, validTokensToAdd);
		}
		
		if (line.length() > 0) {
			// The operator is consumed as one character; afterwards only option names are
			// expected, and those types also go on the whitespace that follows.
			if (line.startsWith(ASSIGNMENT_OP_VALUE)) {
				validTokensForNext = new String[] {
						"pureQuery.optionsFile.option.name"
				};
				
				// Assignment operator is next
				OptionsFileToken token = new OptionsFileToken(startIndex, "pureQuery.optionsFile.assignmentOperator", ASSIGNMENT_OP_VALUE,
						validTokensToAdd, validTokensForNext);
				tokenList.add(token);
				startIndex++;
				line = line.substring(1);

				validTokensToAdd = new String[] {
						"pureQuery.optionsFile.option.name"
				};
				
				validTokensForNext = validTokensToAdd;
			} 
		} 

		// Process written options.
		if (line.length() > 0) {
			whitespaceLength = processAnyLeadingWhitespace(line, startIndex, tokenList, validTokensToAdd, validTokensForNext);
			line = line.substring(whitespaceLength);
			startIndex += whitespaceLength;
		}
		
		// processOptions returns an empty string once it has consumed the rest, so this loop ends
		// after its first pass.
		while (line.length() > 0) {
			line = processOptions(line, tokenList);
		}
		
		// Add the end of line token.
		tokenList.add(new OptionsFileToken(originalLine.length(), PureQueryToken.END_OF_LINE, "", validTokensForNext, null));
		
		tokens = (OptionsFileToken[]) tokenList.toArray(new OptionsFileToken[tokenList.size()]);
	}
	
	/**
	 * Adds one whitespace token at startLoc covering the whitespace run at the start of line, and
	 * returns its length so the caller can cut it off and advance its offset. It returns 0 when
	 * line is empty or starts with a non-whitespace character, and it does not change startIndex
	 * itself.
	 */
	private int processAnyLeadingWhitespace(String line, int startLoc, ArrayList<OptionsFileToken> tokenList, String[] validToAdd, String[] validForNext) {
		if (line.length() == 0) 
			return 0;
		
		Pattern p = Pattern.compile(NON_WHITESPACE_PATTERN);
		Matcher m = p.matcher(line);

		if (m.find()) {
			if (m.start() > 0) {
				OptionsFileToken token = new OptionsFileToken(startLoc, "pureQuery.optionsFile.whitespace", line.substring(0, m.start()),
						validToAdd, validForNext);
				tokenList.add(token);
				return m.start();
			} else {
				return 0;
			}
		} else {
			// The whole line is whitespace; the token covers all of it.
			OptionsFileToken token = new OptionsFileToken(startLoc, "pureQuery.optionsFile.whitespace", line, validToAdd, validForNext);
			tokenList.add(token);
			return line.length();
		}
	}

	/**
	 * Consumes options from line, which must not start with whitespace, so each split yields a
	 * non-empty first word. Offsets are tracked in a local cursor and added to startIndex only at
	 * the end; a word starting with "#" ends the line as a comment. A word starting with "-" is an
	 * option name, anything else a value.
	 */
	private String processOptions(String line, ArrayList<OptionsFileToken> tokenList) {
		int whitespaceLength;
		String tokenType = null;

		int cursor = 0;
		String remainingLine = new String(line);
		
		while (remainingLine.length() > 0) {
			// Splitting at the first whitespace character with limit 2 isolates the next word;
			// e.g. "-a b" gives "-a".
			String[] wsDelimitedTokens = remainingLine.split(WHITESPACE_PATTERN, 2);
			String tokenValue = wsDelimitedTokens[0];
			
			if (tokenValue.startsWith(COMMENT_START_VALUE)) {
				return processAnyLeadingComment(line.substring(cursor), startIndex + cursor, tokenList, validTokensToAdd);
			} else {
				if (tokenValue.charAt(0) == OPTION_DELIM_CHAR_VALUE) {
					tokenType = "pureQuery.optionsFile.option.name";
				} else {
					tokenType = "pureQuery.optionsFile.option.value";
				}
				
				String optionsType =  null;
				// The -bindoptions test is a case-insensitive prefix match, so a word such as
				// -BINDOPTIONS"X" also qualifies; only its first 12 characters become the name
				// token and the rest is handed to processSubOptions.
				if (tokenValue.length() >= BIND_OPTIONS_NAME.length() && 
						tokenValue.substring(0, BIND_OPTIONS_NAME.length()).equalsIgnoreCase(BIND_OPTIONS_NAME)) {
					// Process -bindoptions
					optionsType = BIND_OPTIONS_NAME;
				} 
				
				if (optionsType != null){
					// Validate bind options 
					validTokensForNext = new String[] {
							"pureQuery.optionsFile.subOptions.startDelimiter"
					};
					tokenList.add(new OptionsFileToken(startIndex + cursor, tokenType, tokenValue.substring(0, optionsType.length()), validTokensToAdd, validTokensForNext));
					// The name token's next-allowed type, the sub-option start delimiter, becomes
					// the allowed type for what follows.
					validTokensToAdd = validTokensForNext;
					cursor += optionsType.length();
					remainingLine = remainingLine.substring(optionsType.length());

					int subOptionsLength = processSubOptions(remainingLine, cursor, tokenList, optionsType);
					
					cursor += subOptionsLength;
					
					remainingLine = remainingLine.substring(subOptionsLength);
					
					// When the sub-options used up the line, the valid types set by
					// processSubOptions are kept, so the end-of-line token reflects where the
					// sub-options stopped.
					if (remainingLine.length() > 0) {
						// The next validation should always be for an option name.
						validTokensToAdd = new String[] {
								"pureQuery.optionsFile.option.name"
								};
								
						validTokensForNext = validTokensToAdd;
					}
				} else {
					validTokensForNext = validTokensToAdd;	
					tokenList.add(new OptionsFileToken(startIndex + cursor, tokenType, tokenValue, validTokensToAdd));
					cursor += tokenValue.length();
					remainingLine = remainingLine.substring(tokenValue.length());
				} 
				
				// Whitespace after each word is cut off here so the next split starts on a
				// non-whitespace character.
				whitespaceLength = processAnyLeadingWhitespace(remainingLine, startIndex + cursor, tokenList, validTokensToAdd, validTokensForNext);
				
				cursor += whitespaceLength;
				remainingLine = remainingLine.substring(whitespaceLength);
			}
		}
		
		startIndex += cursor;
		
		return remainingLine;
	}

	/**
	 * Tokenizes the text after a -bindoptions name: optional whitespace, the opening double quote,
	 * then each piece from parseSubOptions, classified in order as comment, whitespace, "(", ")",
	 * a lone closing quote, a known bind option name, or otherwise a value. cursor is the offset
	 * of line within the text processOptions is scanning, and the returned count is how many
	 * characters of line were consumed.
	 */
	private int processSubOptions(String line, int cursor, ArrayList<OptionsFileToken> tokenList, String optionType) {
		int myCursor = 0;
		String subOptionNameType = null;
		
		subOptionNameType = "pureQuery.optionsFile.bindOptions.name";
		String[] tempTokens = null;
		
		// Save anything that was already set; restored below if the line continues past the sub-options.
		String[] saveValidToAdd = validTokensToAdd;
		String[] saveValidForNext = validTokensForNext;
		
		validTokensToAdd = new String[] {
				"pureQuery.optionsFile.subOptions.startDelimiter"
		};
		validTokensForNext = new String[] {
				subOptionNameType
		};
		// Skip over any leading whitespace, looking for the start delimiter.
		myCursor += processAnyLeadingWhitespace(line.substring(myCursor), startIndex + cursor + myCursor, tokenList, validTokensToAdd, validTokensToAdd);
		
		// Only whitespace followed the option name; returning here also skips the restore, so the
		// start delimiter stays expected at the next position.
		if (myCursor >= line.length()) {
			// Only whitespace remained; no delimiter on this line.
			return myCursor;
		} else {
			if (line.charAt(myCursor) == SUB_OPTIONS_START_DELIMITER) {
				tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor, 
						"pureQuery.optionsFile.subOptions.startDelimiter", line.substring(myCursor,myCursor+1),
						validTokensToAdd, validTokensForNext));
				myCursor++;
				validTokensToAdd = new String[] {
						subOptionNameType,
						"pureQuery.optionsFile.subOptions.value",
						"pureQuery.optionsFile.subOptions.endDelimiter"};
				validTokensForNext = validTokensToAdd;
				
				// Each piece's length advances myCursor, so token offsets rely on the pieces
				// following one another in the source without gaps.
				ArrayList<String> subOptions = parseSubOptions(line.substring(myCursor));
				Iterator<String> iter = subOptions.iterator();
				while (iter.hasNext()) {
					String subOption = iter.next();
					// Determine what sort of token to add.
					if (subOption.startsWith(COMMENT_START_VALUE)) {
						// Found comment - process it (just add the token to our list) and
						// skip over the rest of the line.
						processAnyLeadingComment(line.substring(myCursor), startIndex + cursor + myCursor, tokenList, validTokensToAdd);
						myCursor = line.length();
						break;
					} else if (Character.isWhitespace(subOption.charAt(0))) {
						// Found whitespace.
						OptionsFileToken token = new OptionsFileToken(startIndex + cursor + myCursor, 
								"pureQuery.optionsFile.whitespace", subOption, validTokensToAdd);
						tokenList.add(token);
					} else if (subOption.charAt(0) == SUB_OPTION_VALUE_START_DELIMITER) {
						// Found open paren
						tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor, 
								"pureQuery.optionsFile.subOptions.value.startDelimiter", String.valueOf(subOption),
								validTokensToAdd, 
								new String[] {"pureQuery.optionsFile.subOptions.value"}));
					} else if (subOption.charAt(0) == SUB_OPTION_VALUE_END_DELIMITER) {
						// Found close paren
						tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor,
								"pureQuery.optionsFile.subOptions.value.endDelimiter", String.valueOf(subOption),
								validTokensToAdd));
					} else if (subOption.charAt(0) == SUB_OPTIONS_END_DELIMITER &&
								subOption.length() == 1) {
						// The single double-quote char we found is our single terminator
						tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor, 
								"pureQuery.optionsFile.subOptions.endDelimiter", String.valueOf(subOption),
								validTokensToAdd,
								new String[] {"pureQuery.optionsFile.option.name"}));
					} else  if (optionType.equals(BIND_OPTIONS_NAME) &&
							OptionValidator.getInstance().isValidBindOptionName(subOption)) {
						// -bindoptions, sub-option name
						tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor, subOptionNameType, String.valueOf(subOption),
								validTokensToAdd));
					} else {
						// Found an unrecognized value. 
						tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor, 
								"pureQuery.optionsFile.subOptions.value", String.valueOf(subOption),
								validTokensToAdd));
					} 

					myCursor += subOption.length();
				}
			} else if (line.substring(myCursor).startsWith("#")) {
				// Comment was found
				processAnyLeadingComment(line.substring(myCursor), startIndex + cursor + myCursor, tokenList, validTokensToAdd);
				myCursor = line.length();
			} else {
				// Without an opening quote, only the next whitespace-delimited word is marked
				// unknown; the rest is left for processOptions.
				tempTokens = line.substring(myCursor).split("\\s", 2);
				tokenList.add(new OptionsFileToken(startIndex + cursor + myCursor,
						"pureQuery.optionsFile.subOptions.unknown", tempTokens[0], validTokensToAdd));
				myCursor += tempTokens[0].length();				
			}
		}
		
		// The saved valid types come back only when text remains after what was consumed, so the
		// caller's next tokens are validated as before.
		if (myCursor < line.length()) {
			// Restore settings
			validTokensToAdd = saveValidToAdd;
			validTokensForNext = saveValidForNext;
		}
		
		return myCursor;
	}

	/**
	 * When line starts with "#", the whole of it becomes one comment token at commentIndex,
	 * startIndex advances by its length, only another comment is allowed after it, and an empty
	 * string is returned. Otherwise line comes back unchanged.
	 */
	private String processAnyLeadingComment(String line, int commentIndex, ArrayList<OptionsFileToken> tokenList, String[] validToAdd) {
		if (line.startsWith(COMMENT_START_VALUE)) {
			validTokensForNext = new String[] {
					"pureQuery.optionsFile.comment"
			};
			OptionsFileToken token = new OptionsFileToken(commentIndex, "pureQuery.optionsFile.comment", line,
					validToAdd, validTokensForNext);
			tokenList.add(token);
			startIndex += line.length();
			line = "";
		}
		
		return line;
	}
	
	// Splits the text after the sub-options start delimiter into names, values,
	// whitespace runs, parentheses and the end delimiter.
	public ArrayList<String> parseSubOptions( String source )
	{
		// Single quotes switch off the special meaning of whitespace, parentheses and the double
		// quote, so 'a b' stays in one piece. valueDoubleQuoted marks that the word before the
		// last whitespace run was GENERIC, so its value's double quotes enclose text instead of
		// ending the list. Example: GENERIC "x y" Q S" splits into GENERIC, " ", "x y" with its
		// quotes, " ", Q, " ", S and the closing quote.
		boolean inSingleQuotes = false;
		boolean inWhitespace = false;
		boolean valueDoubleQuoted = false;
		ArrayList<String> returnList = new ArrayList<String> ();
		StringBuffer sb = new StringBuffer();
		for ( int index = 0 ; index < source.length() ; index++ )
		{
			char currentChar = source.charAt( index );
			// single-quote sets flag
			if ( currentChar == SINGLE_QUOTE_CHAR_VALUE )
			{
				inSingleQuotes = !inSingleQuotes;
			}
			if ( !inSingleQuotes && Character.isWhitespace( currentChar )) 
			{
				if ( !inWhitespace )
				{
					// found leading whitespace character, add sb, if nonzero length
					if ( sb.length() > 0 )
					{
						returnList.add(sb.toString());
						if (isValueToBeQuoted(sb.toString())) {
							valueDoubleQuoted = true;
						}
						// The whitespace character that ends a word starts the next piece, so
						// whitespace runs come out as pieces of their own.
						sb = new StringBuffer(String.valueOf(currentChar));
					}
					else
					{
						sb.append(currentChar);
					}
				}
				else
				{
					sb.append(currentChar);
				}

				inWhitespace = true;
			} 
			else if ( !inSingleQuotes && currentChar == SUB_OPTION_VALUE_START_DELIMITER ) 
			{
				// put on list by itself and reset sb
				inWhitespace = false;
				if ( sb.length() > 0 )
				{
					returnList.add( sb.toString() );
					returnList.add(String.valueOf(currentChar));
					sb = new StringBuffer();
				}
				else
				{
					returnList.add( String.valueOf( currentChar ) );
				}
			}
			else if ( !inSingleQuotes && currentChar == SUB_OPTION_VALUE_END_DELIMITER )
			{				
				inWhitespace = false;
				if ( sb.length() > 0 )
				{
					returnList.add( sb.toString() );
					returnList.add(String.valueOf(currentChar));
					sb = new StringBuffer();
				}
				else
				{
					returnList.add( String.valueOf( currentChar ) );
				}
			}
			else if ( currentChar == SUB_OPTIONS_START_DELIMITER && 
					!inSingleQuotes )
			{
				// a suboption end delimiter found
				// we add it to the list immediately
				// subsequent option's name or value is added after this
				// or, if not, we are done
				if ( sb.length() > 0 )
				{
					returnList.add( sb.toString() );
					sb = new StringBuffer();
				}
				// An unquoted double quote ends the list: it is added and the rest of source is
				// ignored.
				if (!valueDoubleQuoted) {
					returnList.add(String.valueOf(currentChar));
					return returnList;
				} else {
					// Find end double-quote, quoting the value
					index = handleDoubleQuotedValue(source, index, returnList);
					valueDoubleQuoted = false;
				}
			} 
			else if ( inWhitespace )
			{
				// Leaving a whitespace run emits the run and starts a new word with this
				// character.
				inWhitespace = false;
				returnList.add(sb.toString());
				sb = new StringBuffer(String.valueOf(currentChar));
			}
			else
			{
				sb.append( currentChar );
			} 
		}
		// If last group of characters has length, then assumed it is a subOption's
		// value.
		if ( sb.length() > 0 )
		{
			returnList.add(sb.toString());
		}
		return returnList;
	}
	
	/**
	 * Exact, case-sensitive match against optionsWithDelimitedValue.
	 */
	private boolean isValueToBeQuoted(String candidate) {
		boolean retValue = false;
		
		for (String optionName : optionsWithDelimitedValue) {
			if (optionName.equals(candidate)) {
				retValue = true;
				break;
			}
		}
		
		return retValue;
	}

	// Returns the index of the ending double-quote of a quoted value, or the
	// last index of the source if no ending double-quote is present.
	private int handleDoubleQuotedValue(String source, int index, ArrayList<String> returnList) {
		// Example: for source "x y" Z with index 0, the search starts at offset 1 and finds the
		// quote at 3 there, so endDelimIndex becomes 4 and the token is the five characters "x y"
		// with both quotes. Without a closing quote the token is everything from index on.
		String valueToken = source.substring(index);
		
		int endDelimIndex = source.substring(index + 1).indexOf(SUB_OPTIONS_END_DELIMITER);
		if (endDelimIndex >= 0) {
			// Found ending double-quote; convert its position to an index into source.
			endDelimIndex = endDelimIndex + index + 1;
			valueToken = source.substring(index, endDelimIndex + 1); // Includes both double-quotes
		} else {
			// File is missing ending double-quote, but we'll parse as much as we can.
			endDelimIndex = source.length() - 1;
		}
		returnList.add(valueToken);

		return endDelimIndex;
	}

	/**
	 * Only the first scope-ID token decides, by a case-insensitive comparison with DEFAULT_SCOPE;
	 * a line without a scope-ID token gives false.
	 */
	public boolean isDefaultScope() {
		for (PureQueryToken token : tokens) {
			if (isScopeToken(token)) {
				if (token.value.equalsIgnoreCase(DEFAULT_SCOPE)) {
					return true;
				} else {
					return false;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Both suffixes are checked separately because a name like capture.pdqxml ends in "qxml", not
	 * ".xml". Only the first scope-ID token is examined.
	 */
	public boolean isCaptureArtifactScope() {
		for (PureQueryToken token : tokens) {
			if (isScopeToken(token)) {
				// Check last char(s)
				if (token.value != null &&
						((token.value.length() >= XML_EXT.length() &&
								token.value.substring(token.value.length() - XML_EXT.length()).equalsIgnoreCase(XML_EXT)) ||
						(token.value.length() >= PDQXML_EXT.length() &&
								token.value.substring(token.value.length() - PDQXML_EXT.length()).equalsIgnoreCase(PDQXML_EXT)))) {
					return true;
				} else {
					return false;
				}
			}
		}
		
		return false;
	}

	/**
	 * Null-safe test for the scope-ID token type.
	 */
	private boolean isScopeToken(PureQueryToken token) {
		if (token != null && token.type != null && token.type.equals("pureQuery.optionsFile.scopeId")) {
			return true;
		} else {
			return false;
		}
	}
}
