package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.javatool.ui.util.OptionValidator;
import com.ibm.datatools.javatool.ui.util.PureQueryFileLineTokenizer;
import com.ibm.datatools.javatool.ui.util.PureQueryToken;

import java.util.ArrayList;

/**
 * The Tokenizer for the lines in the JCC pureQuery Properties file.
 * 
 * <p>The grammar is:</p><p>
 * &lt;line&gt;:=   &lt;db2.jcc.pdqProperties Array&gt; &lt;assignment&gt; { &lt;control&gt; }&lt;p&gt;
 * &lt;control&gt;::= &lt;controlName&gt; &lt;ValueDelimStart&gt; &lt;controlValue&gt; &lt;ValueDelimEnd&gt; [&lt;ControlsDelim&gt;]
 * </p><p>
 * i.e.,
 * </p><p>
 * &lt;line&gt;		   	::= [db2.jcc.pdqProperties] &lt;assignment&gt; {&lt;control&gt;}<br>
 * &lt;db2.jcc.pdqProperties to Ws&gt; ::= [db2.jcc.pdqProperties]<br>
 * &lt;assignment&gt;			::= =<br>
 * &lt;control&gt;           ::= [&lt;controlName&gt;] &lt;ValueDelimStart&gt; [&lt;controlValue&gt;] &lt;ValueDelimEnd&gt; [&lt;ControlsDelim&gt;]<br>
 * &lt;controlName&gt;      ::= replaceParams, unCaptured, ... note leading control name will be added!<br>
 * &lt;ValueDelimStart&gt;	::= (<br>
 * &lt;controlValue&gt;     ::= yes, no, on, off, ..., and anything else (to be validated after construction of the tokens)<br>
 * &lt;ValueDelimEnd&gt;     ::= )<br>
 * &lt;ControlsDelim&gt;     ::= ,<br>
 * </p><p>
 * Tokenization stops when the tokens can no longer be validated.
 * </p>
 */

public class JccPdqPropertiesFileLineTokenizer extends
		PureQueryFileLineTokenizer {

	// Note: this scans as one chunk
	private final static String PDQ_PROPERTIES_KEY = "db2.jcc.pdqProperties";  //$NON-NLS-1$

	// Some special strings
	public final static String ASSIGNMENT_OP_STRING = "=";				  //$NON-NLS-1$
	/**
	 * Quote constants are not used by tokenize; a quoted value would stay part of the token text.
	 */
	public final static String DOUBLE_QUOTE_STRING = "\"";				  //$NON-NLS-1$

	public final static char CONTROLS_DELIMITER_CHAR_VALUE = ',';
	public final static char CONTROL_VALUE_START_DELIMITER_CHAR_VALUE = '(';
	public final static char CONTROL_VALUE_END_DELIMITER_CHAR_VALUE = ')';
	public final static char DOUBLE_QUOTE_CHAR_VALUE = '\"';

	/**
	 * Constructor
	 * @param originalLine
	 */
	public JccPdqPropertiesFileLineTokenizer(String originalLine) {
		super(originalLine);
        // If this is a real line, tokenize it
		if (originalLine!= null) {
			// Break down the line into tokens
			tokenize();
		}
    }

	/**
	 * Assign the tokens, with exit on first fail. Tokenization is the separation from the
	 * input line of token values of particular types.
	 */
	protected void tokenize() {
		// startIndex is always kept equal to the offset of the remaining line within originalLine,
		// so each token records its column.
		startIndex = 0;
		ArrayList<PureQueryToken> tokenList = new ArrayList<PureQueryToken>();
		// Every branch that consumes text removes the same number of characters from line and adds
		// it to startIndex.
		String line = originalLine;	
		
		// validTokenToAdd should always be the valid token/prefix for the token we are about
		// to add.
		validTokensToAdd = new String[] {
			JccPdqPropertiesToken.SCOPE_ID
		};		
		validTokensForNext = new String[] {
			JccPdqPropertiesToken.ASSIGNMENT_OP
		};
		
		if (line.length() > 0) {		
			// The key must appear at the very start of the line; leading whitespace makes the
			// whole line an unrecognized key.
			if (line.startsWith(PDQ_PROPERTIES_KEY)) {
				// Add the scope identifier
				JccPdqPropertiesToken scopeId = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.SCOPE_ID,
						line.substring(0, PDQ_PROPERTIES_KEY.length()), validTokensToAdd, validTokensForNext);
				tokenList.add(scopeId);
				startIndex += PDQ_PROPERTIES_KEY.length();
				line = line.substring(PDQ_PROPERTIES_KEY.length());

				validTokensToAdd = new String[] {
					JccPdqPropertiesToken.ASSIGNMENT_OP
				};		
				validTokensForNext = new String[] {
					JccPdqPropertiesToken.CONTROL_NAME
				};
				
				// Add the assignment op
				if (line.length() > 0) {
					// No whitespace is allowed between the key and "="; anything else makes the
					// rest of the line one unexpected token.
					if (line.startsWith(ASSIGNMENT_OP_STRING)){
						JccPdqPropertiesToken assignToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.ASSIGNMENT_OP,
								line.substring(0,ASSIGNMENT_OP_STRING.length()), validTokensToAdd, validTokensForNext);
						tokenList.add(assignToken);
						startIndex += ASSIGNMENT_OP_STRING.length();
						line = line.substring(ASSIGNMENT_OP_STRING.length());
					}
					else {
						JccPdqPropertiesToken unexpectedToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.UNEXPECTED_TOKEN,
								line, validTokensToAdd, null);
						tokenList.add(unexpectedToken);
						startIndex += line.length();
						line = "";
					}
				}
				
				// Take what is left as controls
				while (line.length() > 0) {

					validTokensToAdd = new String[] {
						JccPdqPropertiesToken.CONTROL_NAME
					};		
					validTokensForNext = new String[] {
						JccPdqPropertiesToken.CONTROL_VALUE_START_DELIM
					};
					
					// Get the contents up to the start delimiter of the value
					if (line.length() > 0) {
						// Find the start delimiter of the value
						int startDelimIndex = line.indexOf(CONTROL_VALUE_START_DELIMITER_CHAR_VALUE);
						// Is the delimiter found in a place where it would be between the control name and the value?
						if (startDelimIndex > 0) {
							String controlName = line.substring(0, startDelimIndex);
							// Is something there and could it plausibly be a valid control name?
							if (OptionValidator.getInstance().isValidProfilerControl(controlName)) {
								JccPdqPropertiesToken controlNameToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_NAME,
										controlName, validTokensToAdd, validTokensForNext);
								tokenList.add(controlNameToken);
								// Only the name is consumed here; the "(" stays at the front of
								// line for the start delimiter step.
								startIndex += startDelimIndex;
								line = line.substring(startDelimIndex);
							} else {
								// Not a valid control name if anything, so add this as an unexpected token
								JccPdqPropertiesToken unexpectedToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.UNEXPECTED_TOKEN,
										line.substring(0, startDelimIndex), validTokensToAdd, null);
								tokenList.add(unexpectedToken);
								startIndex += startDelimIndex;
								// After an invalid name, parsing still goes on to the "(" so the
								// value can be tokenized.
								line = line.substring(startDelimIndex);
							}
						} else {
							
							// If possibly a control name with nothing after it, then add it; might be an incomplete valid token
							if (OptionValidator.getInstance().isValidProfilerControl(line)) {									
								JccPdqPropertiesToken controlNameToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_NAME,
										line, validTokensToAdd, validTokensForNext);
								tokenList.add(controlNameToken);
								startIndex += line.length();
								line = "";
								validTokensToAdd = new String[] {
									JccPdqPropertiesToken.CONTROL_VALUE
								};
								validTokensForNext = new String[] {
									JccPdqPropertiesToken.CONTROL_VALUE_END_DELIM
								};
							} else {
								// Not a valid control name if anything, so add this as an unexpected token
								JccPdqPropertiesToken unexpectedToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.UNEXPECTED_TOKEN,
										line, validTokensToAdd, null);
								tokenList.add(unexpectedToken);
								startIndex += line.length();
								line = "";
								// Whatever follows an invalid trailing text should be the same
								// kind that was expected here.
								validTokensForNext = validTokensToAdd;
							}
							// In neither case (valid name or not) can we continue, but for different reasons,
							//  either 1) got a valid name and remaining lines are not parseable or
							//  2)  got a non- valid name we cannot proceed
							//  The next steps depend on the validity of the name in finding the start delim.
							break;
						}
					}
					// Found the start delimiter
					validTokensToAdd = new String[] {
						JccPdqPropertiesToken.CONTROL_VALUE_START_DELIM
					};		
					validTokensForNext = new String[] {
						JccPdqPropertiesToken.CONTROL_VALUE
					};
					
					// Add the Start Delimiter
					JccPdqPropertiesToken startDelimToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_VALUE_START_DELIM,
							line.substring(0, 1), validTokensToAdd, validTokensForNext);
					tokenList.add(startDelimToken);
					// The "(" is one character, so the index advances by one.
					startIndex++;
					line = line.substring(1);
					
					if (line.length() > 0) {
						
						// Find the end delimiter for the value
						int endDelimIndex = line.indexOf(CONTROL_VALUE_END_DELIMITER_CHAR_VALUE);
						// A value of zero length, as in "name()", gives index 0 and is taken as an
						// empty value followed by the ")".
						if(endDelimIndex >= 0) {
							
							// Add the control value
							JccPdqPropertiesToken controlValueToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_VALUE,
									line.substring(0, endDelimIndex), validTokensToAdd, validTokensForNext);
							tokenList.add(controlValueToken);
							startIndex += endDelimIndex;
							line = line.substring(endDelimIndex);

							validTokensToAdd = new String[] {
								JccPdqPropertiesToken.CONTROL_VALUE_END_DELIM
							};		
							validTokensForNext = new String[] {
								JccPdqPropertiesToken.CONTROLS_DELIM
							};
							
							// Add the end delimiter
							JccPdqPropertiesToken endDelimToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_VALUE_END_DELIM,
									line.substring(0, 1), validTokensToAdd, validTokensForNext);						
							tokenList.add(endDelimToken);
							startIndex++;
							line = line.substring(1);
							
						}
						else {
							// The end delimiter was never reached; treat this control value as valid, but there are no more tokens,
							//  so add this as a control value as end of input
							JccPdqPropertiesToken controlValueToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROL_VALUE,
									line, validTokensToAdd, validTokensForNext);
							tokenList.add(controlValueToken);
							startIndex += line.length();
							line = "";
							// Stops the loop; the text has been used up, so the end of line token
							// follows.
							break;
						}
					}
					
					// at the control delimiter point
					validTokensToAdd = new String[] {
						JccPdqPropertiesToken.CONTROLS_DELIM
					};		
					// will be coming up to process next control or end of line

					validTokensForNext = new String[] {
						JccPdqPropertiesToken.CONTROL_NAME
					};		

					// If nothing is left, the while condition ends the loop; a trailing comma
					// leaves an empty line the same way.
					if (line.length() > 0) {
						if (line.charAt(0) == CONTROLS_DELIMITER_CHAR_VALUE) {
							// If one is found, add it and keep going
							JccPdqPropertiesToken controlDelimToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.CONTROLS_DELIM,
									line.substring(0, 1), validTokensToAdd, validTokensForNext);
							tokenList.add(controlDelimToken);
							startIndex++;
							line = line.substring(1);
						} else {
							// Otherwise, treat the remainder as an unexpected token and add it and stop using the current valid tokens
							JccPdqPropertiesToken unexpectedToken = new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.UNEXPECTED_TOKEN,
									line, validTokensToAdd, validTokensForNext);						
							tokenList.add(unexpectedToken);
							startIndex += line.length();
							line = "";
							validTokensForNext = validTokensToAdd;
							break;
						}
					}
				}
				// The end of line is reached, so take a moment to add that to any list of valid tokens
				//  for next, including this last and any previous iteration(s) interrupted
				JccPdqPropertiesToken endToken = new JccPdqPropertiesToken(originalLine.length(), "pureQuery.token.endOfLine",
						"", validTokensForNext, null);
				tokenList.add(endToken);
	
				// Transfer tokens to array
				tokens = (JccPdqPropertiesToken[])tokenList.toArray(new JccPdqPropertiesToken[tokenList.size()]);
			} else {
				// Handle line not starting with the key
				tokens = new JccPdqPropertiesToken[] {
						new JccPdqPropertiesToken(startIndex, JccPdqPropertiesToken.UNRECOGNIZED_KEY,
								line, validTokensToAdd, null)
				};
			}
		} else {
			// Empty Lines are ignored
			tokenList.add(new JccPdqPropertiesToken(startIndex, "pureQuery.token.emptyLine", line, validTokensToAdd, null));
			tokens = (JccPdqPropertiesToken[])tokenList.toArray(new JccPdqPropertiesToken[tokenList.size()]);
		}
	}
	
	/** Exercise main to test the basics of the token parsing */
	public static void main(String[] args) {
		
		// Test harness only; it needs exactly one argument holding the line text.
		JccPdqPropertiesFileLineTokenizer myTokenizer = new JccPdqPropertiesFileLineTokenizer(args[0]);
		PureQueryToken[] theTokens = myTokenizer.getTokens();
		for (int i = 0; i < theTokens.length; i++) {
			System.out.println("Token " + i + ":");
			System.out.println(theTokens[i].toString());
		}
	}
}
