package com.ibm.datatools.javatool.ui.parser;

import com.ibm.pdq.runtime.exception.DataSQLException;
import com.ibm.pdq.runtime.exception.ExceptionFactory;
import com.ibm.pdq.runtime.internal.metadata.ParameterInfoArray;
import com.ibm.pdq.runtime.internal.metadata.SqlParameterInfo;
import com.ibm.pdq.runtime.internal.metadata.SqlParameterInfo.ParameterEntryInfoInSQL;
import com.ibm.pdq.runtime.internal.resources.Messages;
import com.ibm.pdq.runtime.statement.JavaType;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.tools.internal.generator.metadata.TypeInfo;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 ** This class parses through SQL strings for tokens and can also be given the remainder of the sql string to process. It keeps track of where
 ** it is parsing and thus can jump over content it has already moved past or parsed.
 **
 ** The lexer uses a set of delimiter characters. When parsing tokens, these delimiter characters can come before/after/between some
 ** string of characters (like the delimiter characters in a comma delimited file). Some characters also move the parser to different
 ** "modes" when found in the SQL string. For example the single quote character starts and terminates the single quoted string mode.
 ** So the lexer tracks each mode that the SQL string is in (single quoted string, double quoted string, line comment,
 ** curly nesting depth, and the block comment level (/* style comments).
 **
 ** When the lexer is first created and then re/initialized, the lexer sets the delimiters, the "modes" values, and the current
 ** and next characters found within the SQL string.
 ** When advancing, it moves to the next char and tells whether or not it was able to, and adjusts the various "mode" values
 ** mentioned earlier, so that quoted strings and comments are not parsed when they shouldn't be.
 ** nextToken() collects the chars in the SQL string that aren't delimiters until
 ** it encounters a delimiter and returns those chars as the next token.
 ** nextToken() throws an exception if it is called after the end of the string.
 ** */
public class EscapeLexer {
	private int currentPos_; // This is the position in the string this lexer is currently at.
	private int maxPos_; // This is the last position in the string being parsed
	private String lexStr_; // This is the actual string we are parsing 
	private String delimiters_;
	
	public enum sqlMode{isQuery__, isCall__, isUpdate__, isInvalidSql__};
	private boolean returnDelims_ = true;
	private boolean inSingleQuotedString_;
	private boolean inDoubleQuotedString_;
	private int blockCommentDepth_ = 0;
	private boolean inLineComment_ = false;
	private int curlyNestingDepth_ = 0;
	private char currentChar_;
	private char prevChar_;
	private char nextChar_;
	private char prevPrevChar_;
	private int blockIndicatorEndIndex_;
	private boolean foundSearchedValue_ = false;	
	
	// set from the parse methods
	private SqlStatementType statementType_ = SqlStatementType.OTHERSQL;
	protected boolean nonPositionalParameterExists_ = false;
	protected boolean positionalParameterExists_ = false;
	static final String BEAN_PROPERTY_REFERENCE = "\\?([0-9]?\\..*)";
    static final String VTI_PARAM_PATTERN_WITH_NUM = "\\?([0-9])\\.(.*)";
    static final String VTI_PARAM_PATTERN_WITHOUT_NUM = "\\?([a-zA-Z].*)";
	
	
	public SqlStatementType getSqlStatementType() {
		return statementType_;
	}
	
	public boolean foundSearchedValue()	{
		return foundSearchedValue_;
	}

	public static Pattern regExPatternBeanRef = Pattern.compile(BEAN_PROPERTY_REFERENCE);
	public static Pattern regExPatternVtiWithNum = Pattern.compile(VTI_PARAM_PATTERN_WITH_NUM);
	public static Pattern regExPatternVtiWithoutNum = Pattern.compile(VTI_PARAM_PATTERN_WITHOUT_NUM);

	public EscapeLexer(String lexString) {
		this(lexString, " \n\t\r'\"{},()\\[]:=",true);  // default to set returnDelims to true.
	}


	/**
	 * @param lexString	A string to parse
	 * @param returnDelimiters	A flag that specifies whether or not the delimiter characters are 
	 * 		to be returned as tokens. A true value returns the delimiters in the token stream.
	 */
	public EscapeLexer(String lexString, boolean returnDelimiters) {
		this(lexString, " \n\t\r'\"{},()\\[]:=",returnDelimiters);
	}

	private EscapeLexer(String lexString, String delim) {
		this(lexString, delim, true);	// delimiters are returned as separate tokens by default
	}
	/**
	 * @param lexString	A string to parse
	 * @param delim	A string containing the set of delimiter characters to separate tokens in the lexString
	 * @param returnDelimiters	a boolean value indicating whether the delimiters should be returned
	 */
	private EscapeLexer(String lexString, String delim, boolean returnDelimiters){
		returnDelims_ = returnDelimiters;
		init(lexString,delim);
	}

	public void reinit(){
		init(lexStr_,delimiters_);
	}

	private void init(String lexString,  String delim)
	{
		currentPos_ = 0;
		// maxPos_ is the last valid index, so an empty string gives -1 and every position check
		// treats the lexer as already past the end.
		maxPos_ = lexString.length()-1;
		lexStr_ = lexString;
		prevPrevChar_ = 0;
		prevChar_ = 0;
		currentChar_ = lexString.length() > 0 ? lexStr_.charAt(currentPos_) : 0;
		nextChar_ =  (currentPos_ + 1) <= maxPos_ ? lexStr_.charAt(currentPos_+1) : 0;
		delimiters_= delim; 
		inSingleQuotedString_ = false;
		inDoubleQuotedString_ = false;
		curlyNestingDepth_ = 0;
		

		// set internal values from the parsing methods
		statementType_ = SqlStatementType.OTHERSQL;
		nonPositionalParameterExists_ = false;
		positionalParameterExists_ = false;
	    blockCommentDepth_ = 0;
		inLineComment_  = false;
		blockIndicatorEndIndex_ = 0;

		// advance() only updates the mode flags for the character it steps onto, so the first
		// character has to be classified here or a statement starting with a quote, comment or
		// brace would be read in the wrong mode.
		if(maxPos_ >= 0){
			inSingleQuotedString_ = currentChar_ == '\'' ? true: false;
			inDoubleQuotedString_ = currentChar_ == '"' ? true: false;
			// If we are at the beginning of a blockComment increment depth
			if (currentChar_ == '/' && nextChar_ =='*' && !inSingleQuotedString_ && !inDoubleQuotedString_) {
				blockCommentDepth_++;
				blockIndicatorEndIndex_ = currentPos_ + 1;
			}
			// If we are at the beginning of a line comment set the flag
			if (currentChar_ == '-' && nextChar_ =='-' && !inSingleQuotedString_ && !inDoubleQuotedString_ ) {
				inLineComment_  = true;
			}
			if (currentChar_ == '{'){
				curlyNestingDepth_ = 1;
			}
			else{
				curlyNestingDepth_ = 0;
			}
		}


	}



	/** Get the Position in the SQL Text being parsed.
	 * This is the next position where data is to be retrieved 
	 * @return
	 */
	public int getCurrentPos() {
		return currentPos_;
	}

	/** Advances the current postion in the stored string by one, and updates the quote and comment flags
	 * @return  true if the advance worked,  false if the advance would walk off the end
	 *   of the stored string
	 */
	private synchronized boolean advance()
	{
		// The position is moved before the bounds check, so after a false return currentPos_ is
		// maxPos_ + 1 and the character fields still hold the last character.
		currentPos_++;

		if (currentPos_ > maxPos_)
			return false;


		prevPrevChar_ = prevChar_;
		prevChar_ = currentChar_;
		currentChar_ = nextChar_;
		nextChar_ = (currentPos_+1)<=maxPos_ ? lexStr_.charAt(currentPos_+1): 0;

		// After walking off a blockCommentEndIndicator
		// turn off the block comment
		if( currentPos_ > blockIndicatorEndIndex_ && !inDoubleQuotedString_ && !inSingleQuotedString_ && !inLineComment_
				&& prevPrevChar_ == '*' && prevChar_ == '/' && blockCommentDepth_ > 0)
			blockCommentDepth_--;

		// Quotes inside a block comment or a line comment don't start or end a quoted string.
		if(currentChar_ == '\'' && blockCommentDepth_ == 0 && !inLineComment_)
			inSingleQuotedString_ = !inSingleQuotedString_;
		// if we are in single quote, dont consider quotes.
		if(!inSingleQuotedString_ && currentChar_ == '"' && blockCommentDepth_ == 0 && !inLineComment_)
			inDoubleQuotedString_ = !inDoubleQuotedString_;

		// Determine whether we are starting, stopping or inside a block comment.		
		// We might be exiting a comment and entering one that is adjacent.
		
		// After we pass over a comment indicator
		if( currentPos_ > blockIndicatorEndIndex_ ){
			if ( !inDoubleQuotedString_ && !inSingleQuotedString_ && !inLineComment_){
				//walk on to a comment startChar,
				if(currentChar_ == '/' && nextChar_ == '*' ){
					// increment the count.
					blockCommentDepth_++;
					blockIndicatorEndIndex_ = currentPos_ + 1;
				}
				//walked on to a comment endChars but not passed over them? set EndIndex.
				else if(currentChar_ == '*' && nextChar_ == '/' ){
					if( blockCommentDepth_ > 0 )
						blockIndicatorEndIndex_ = currentPos_ + 1;
				}
			}  
		}
		
		
		// If currently walking on -- outside quotes and block comments, set the line comment flag.
		// A new line ends the line comment.
		if(currentChar_=='-' && nextChar_=='-' && !inSingleQuotedString_ && !inDoubleQuotedString_ && blockCommentDepth_ == 0   )
			inLineComment_ = true;
		else if (inLineComment_ && currentChar_ == '\n' )
			inLineComment_ = false;


		// if lexer is not inside "" or '' then handle { and } 
		if (!inSingleQuotedString_ && !inDoubleQuotedString_) {			
			if(currentChar_ == '{'
					&& prevChar_ != '\\' )
				 curlyNestingDepth_++;
			if(currentChar_ == '}'
					&& prevChar_ != '\\' && curlyNestingDepth_ > 0)
				curlyNestingDepth_--;
			
			 
		}
		

		return true;
	}



	// This method tests whether or not the current character is a whitespace character.
	// If not return false
	private boolean isWhiteSpace(char ch)
	{
		if((ch == ' ')||(ch == '\n')||(ch == '\t')||(ch=='\r'))
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	// This method tests whether or not the current character is a member of the delimiter string.
	private boolean isDelimChar(char ch)
	{
		for(int i=0;i<delimiters_.length();i++)
		{
			if(delimiters_.charAt(i) == ch)
			{
				return true;
			}
		}
		return false;
	}//end isDelimChar


	// This method tests whether or not the current character is a member of the delimiter string.
	private boolean isDelimChar(char ch, String delimiters)
	{
		for(int i=0;i<delimiters.length();i++)
		{
			if(delimiters.charAt(i) == ch)
			{
				return true;
			}
		}
		return false;
	}//end isDelimChar


	private boolean isDoubleQuote(char ch)
	{
		if('"' == ch)
			return true;
		else
			return false;
	}
//end isdoublequote

	//methods Private to the Lexer
	/**
	 * Moves the stored positionPointer to the first character found that is NOT 
	 *  1)a white space character, or 2) in a Line Comment (--), or
	 *  3) in a block comment. 
	 * @return boolean Return true if such a character is in the stored string 
	 * or false if at the end of the string with no more 
	 * non whitespace Characters.
	 */
	private synchronized boolean skipWhiteSpaces()
	{
		do
			{
				if(
						isWhiteSpace(currentChar_)
						|| inLineComment_
						|| blockCommentDepth_ > 0 )
				{
				}
				else
				{
					return true;
				}
			}
		while(advance()) ;
		// Was not able to find a non white space character
		return false;
	}

	/**
	 * Moves the stored positionPointer to the first character found in the lexString 
	 * that is NOT 
	 *  1)a white space character, or 2) in a Line Comment (--) or block comment, or
	 *  3) a delimiter character.
	 * @return boolean Return true if such a character is in the stored string 
	 * or false if at the end of the string with no more 
	 * such Characters.
	 */
	private synchronized boolean skipDelimsAndWhiteSpace()
	{
		do
			{
				if(isWhiteSpace(currentChar_)
						|| inLineComment_
						|| blockCommentDepth_ > 0 
						|| isDelimChar(currentChar_) ){
				}
				else				
				{
					return true;
				}
			}
		while(advance()) ;
		// Was not able to find a non white space character
		return false;
	}

	/**
	 * Moves the stored positionPointer to the first character found in the lexString
	 *  that is NOT one of the given delimiter characters, or that is in a double quoted string.
	 *  @param withoutTheseDelimiters a list of delimiters to skip.
	 * @return boolean Return true if such a character is in the stored string 
	 * or false if at the end of the string.
	 */
	private synchronized boolean skipDelimsRecognizeDoubleQuotedStrings(String withoutTheseDelimiters)
	{
		do
			{
				// stop if we are in a DQString or have found a char that doesn't need skipping.
				if(inDoubleQuotedString_
						||!isDelimChar(currentChar_,withoutTheseDelimiters)) 
				{
					return true;
				}
			}
		while(advance()) ;
		// Was not able to find a non delimiter character
		return false;
	}//end for skipping Delimiters Characters




	// This method advances the lexer to the first occurrence of ch1 or ch2
	/**
	 * Finds the next occurrence, starting at and including this character of either specified characters
	 * that is not in a quoted string. If advanceAfter == true, the current position will be after this char
	 * , otherwise it will leave the stored position at this char.
	 * @param ch1   a char to look for in the lexString (that is not in a quoted string)
	 * @param ch2  	a char to look for in the lexString (that is not in a quoted string)
	 * @param skipSQLComments do we skip SQL Style Comments
	 * @return 		the position of the found char, or -1 if it wasn't found before the end of the lexString
	 */
	public synchronized int findNextNotInQuotedString(char ch1, char ch2, boolean advanceAfter, boolean skipSQLComments){
		while(
				currentChar_ != ch1
				&& currentChar_ != ch2
				|| inSingleQuotedString_ || inDoubleQuotedString_
				//skipping over delim case inside comments as well as quotes
				|| ( skipSQLComments && inLineComment_)
				|| ( skipSQLComments && blockCommentDepth_ != 0))
			if( !advance())
				return -1;

		// The position is saved before the optional advance, so the caller always gets the index
		// of the found character and not the one after it.
		int saveCurrentPos_ = currentPos_;
		if (advanceAfter)
			advance ();
		return saveCurrentPos_;
	}


	/**
	 * @param ch1 look for one of these chars 
	 * @param ch2 look for one of these chars 
	 * @param advanceAfter  true if this search should advance past the found char.
	 * @param skipSQLComments do we skip SQL Style Comments
	 * @return the subString from the current position to the position of the found char. 
	 * or to the end of the sqlText if the char wasn't found. Caller must check foundSearchedValue().
	 * If returnDelims_ is false, the delimiters and double quotes are trimmed from the ends of the returned string.
	 */
	public String getUpToNextNotInQuotedStringOrRemainder(char ch1, char ch2, boolean advanceAfter, boolean skipSQLComments){
		// The two search characters are also the set that gets trimmed when delimiters are not
		// returned, together with double quotes.
		String delimiters = ch1+""+ch2;
		String returnValue = null;
		String returnValueWithDelims = null;
		int startPos = currentPos_;
		// When the character is not found, the lexer is left at the end, so only the remainder
		// branch can follow.
		int startIndex = findNextNotInQuotedString( ch1, ch2, advanceAfter,  skipSQLComments);
		if(startIndex != -1){
			foundSearchedValue_ = true;
			returnValueWithDelims = subString(startPos, startIndex);
		}
		else {
			foundSearchedValue_ = false;
			returnValueWithDelims = subString(startPos);
		}
		// With returnDelims_ false the searched characters and any double quotes are stripped from
		// both ends. For example ",\"abc\"" with ',' searched gives "abc".
		if (returnDelims_)
			returnValue = returnValueWithDelims;
		else
			returnValue = trimDelimitersFromEnds(delimiters,returnValueWithDelims);
			
		return returnValue;
	}

	/**
	 * @param ch1 look for this char
	 * @param advanceAfter  true if this search should advance past the found char.
	 * @return the subString from the current position to the position of the found char. 
	 * or to the end of the sqlText if the char wasn't found. Caller must check foundSearchedValue().
	 * If returnDelims_ is false, the delimiter and double quotes are trimmed from the ends of the returned string.
	 */
	public String getUpToNextNotInSingleQuotedStringOrRemainder(char ch1, boolean advanceAfter){
		String delimiters = ch1+"";
		String returnValue = null;
		int startPos = currentPos_;
		int startIndex = findNextNotInSingleQuotedString( ch1, advanceAfter);
		String returnValueWithDelims = null;
		// Unlike the method above, double quoted strings are not skipped here, but comments are.
		if(startIndex != -1){;
			foundSearchedValue_ = true;
			returnValueWithDelims = subString(startPos, startIndex);
		}
		else {
			foundSearchedValue_ = false;
			returnValueWithDelims = subString(startPos);
		}
		if (returnDelims_)
			returnValue = returnValueWithDelims;
		else
			returnValue = trimDelimitersFromEnds(delimiters, returnValueWithDelims);
			
		return returnValue;
	}
	
	/** This removes the delimiter Chars from the beginning and end of a string, and also removes any double quotes found in the ends of the String.
	 * @param delimiters	of chars to remove
	 * @param notTrimmedString
	 * @return
	 */
	private String trimDelimitersFromEnds(String delimiters, String notTrimmedString){
		int start = 0;
		int end = notTrimmedString.length() -1; 
		
		for (;start <= end; start++){
			char thisChar = notTrimmedString.charAt(start);
			if (isDelimChar(thisChar, delimiters) || isDoubleQuote(thisChar))
				continue;
			else
				break;
		}
		for (; start <= end; end--){
			char thisChar = notTrimmedString.charAt(end);
			if (isDelimChar(thisChar, delimiters)|| isDoubleQuote(thisChar))
				continue;
			else
				break;
		}
		String trimmedString = notTrimmedString.substring(start, end + 1);
		return trimmedString;
	}


	// This method advances the lexer to the first occurrence of ch1
	/**
	 * Finds the next occurrence, starting at and including this character, of the specified character
	 * that is not in a single quoted string or in a comment.
	 * If advanceAfter == true, the current position will be after this char
	 * , otherwise it will leave the stored position at this char.
	 * @param ch1   a char to look for in the lexString
	 * @return 		the position of the found char, or -1 if it wasn't found before the end of the lexString
	 */	
	synchronized int findNextNotInSingleQuotedString(char ch1, 	boolean advanceAfter){

		do{
			if(currentChar_ == ch1 && ! inSingleQuotedString_ && !inLineComment_ && blockCommentDepth_ == 0 ){
				int saveCurrentPos_ = currentPos_;
				if (advanceAfter)
					advance ();
				return saveCurrentPos_;
			}
		}
		while( advance() );
		// We failed to find the char
		return -1;
		
	}

	/**
	 * Collects the characters from the current cursor position up to the next delimiter character,
	 *  skipping white space and comments.
	 *  If returnDelims is set to true a delimiter found before any other character is returned as the token.
	 * @return String- containing the tokens that were right before a delimiter, or null if none was found
	 */
	public synchronized String nextToken() throws DataSQLException
	{

		// Two different error codes separate a call made past the end from a call that found only
		// whitespace or comments until the end.
		StringBuffer token = new StringBuffer(); 
		// If the request is after the end of the string Complain
		if(currentPos_ > maxPos_)
		{
			throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly(Messages.getText("ERR_NO_NEXT_STR"), null,10257);
		}//end if
		// Skip All White Space
		if (!skipWhiteSpaces())
		{
			throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly(Messages.getText("ERR_NO_NEXT_STR"), null, 10258);
		}//end if
		do
			{
			 if(inLineComment_ || blockCommentDepth_ > 0)
				 continue;
				// If the next Char is one of the delimiter chars, return the token(as the delimiter isn't added to the returned string)
				if(isDelimChar(currentChar_)	 )
				{
					// Happens when there are double delimiters or when starting a token
					if(token.length() != 0 		)
					{
						break;	// break loop and return the string.
					}
					// return the delimiter as the token
					else if (returnDelims_)
					{
						token.append(currentChar_);
						advance(); // move the current pointer to the next token
						break;	// break loop and return the string. 
					}
				}//end if
				// didn't find a delimiter match so add this currentChar to the token
				else
				{

					token.append(currentChar_);
				}
			}
		while(advance()); // will be false if we walk off the end
		
		// Null, not an empty string, is returned when the loop ran out of input or only delimiters
		// were seen while delimiters are not returned. Callers that call equals on the token need
		// a non-null result.
		if(token.length() == 0){
			return null; // don't return a 0 length string.
		}
		return token.toString();
	}

    /** subString
	 * Returns the substring of the string being parsed by this lexer.
	 * @param startPos
	 * @param endPos
	 * @return
	 * @throws StringIndexOutOfBoundsException
	 */
	synchronized String subString(int startPos, int endPos) throws StringIndexOutOfBoundsException {
		return lexStr_.substring(startPos, endPos);
	}

	/** subString
	 *  Returns the substring of the string being parsed by this Lexer, starting at startPosition and going to the end.
	 * @param startPos
	 * @return
	 * @throws StringIndexOutOfBoundsException
	 */
	synchronized String subString(int startPos)	throws StringIndexOutOfBoundsException {
		return lexStr_.substring(startPos);
	}



	/**
	 * hasMoreTokens
	 * Method returns whether Lexer has more tokens before the end of the string
	 * @return a boolean result of the evaluation
	 */
	public synchronized boolean hasMoreTokens(){
		if(currentPos_ > maxPos_)
		{
			return false;
		}
		// With delimiters returned, a delimiter counts as a token, so only whitespace and comments
		// are skipped. Otherwise delimiters are skipped too, so a following nextToken finds real
		// text.
		if(returnDelims_){
			if(!skipWhiteSpaces())
			{
				return false;
			}
		}
		// if the string is to not return the delims, skip white and delims.
		else{
			if(!skipDelimsAndWhiteSpace()){
				return false;
			}
		}
		return true;
	}



	/**
	 * hasMoreTokens
	 * Method returns whether Lexer has more tokens if they are delimited by the values in the delimiterChars String and the end of Lexer
	 * @param delimiterChars String of chars that delimit the meaningful parts of the string. 
	 * @return a boolean result of the evaluation
	 */
	public synchronized boolean hasMoreTokensRecognizeDoubleQuotedStrings(String delimiterChars)
	{
		if(currentPos_ > maxPos_)
		{
			return false;
		}
		// if the string is to return the delims, ignore dq logic. 
		if(returnDelims_){
			return true;
		}

		else{
			if(!skipDelimsRecognizeDoubleQuotedStrings(delimiterChars)){
				return false;
			}
		}
		return true;
	}



	/**
	 * This method will parse an SQL statement that may start with the escaped { ... } syntax.
	 * 1. if { .. } has leading parameters, ?[, ..]= then they are processed as parameters.
	 * E.g.
	 *    select * from table1 where column1 = ?
	 *    { ? = call storedProc(?, ?) } 
	 * 2. convert :name and ?1, ?2, etc to " ? "
	 * 3. Set the Statement Type
	 *
	 * Searches for host variables and parameter markers(':' or '?'), except in XQUERY statements.
	 * @param methodParameterArrayInfo the useful things about the all the parameters.
	 * @param numberOfParametersProvidedInMethod the number of parameters of the method
	 * @return the processed sql
	 * @throws DataSQLException
	 */
	public String parseSql(ParameterInfoArray methodParameterArrayInfo, int numberOfParametersProvidedInMethod) throws DataSQLException {


		// sb collects the rewritten SQL. cursorPosition marks the first character of lexStr_ that
		// has not yet been copied into it.
		StringBuilder sb = new StringBuilder();
		int cursorPosition=0;		// this is also copied from the currentPos_ of this lexer.
		
		int paramIntValue = 0;
		String tokenString = null;
		if(hasMoreTokens()){
			// The first token has to be read before processEscapedStoredProc, which needs it to
			// tell whether the statement starts with '{'.
			tokenString = nextToken(); // this is needed for processEscapedStoredProc

			//Handle {... syntax; process any parms.
			// When we return, the tokenString will be the keyword after the leading parms
			// e.g. select or call
			tokenString = processEscapedStoredProc(sb, tokenString, paramIntValue, methodParameterArrayInfo, numberOfParametersProvidedInMethod);
			
			
			// Skip leading parens
			while("(".equals(tokenString)){
				sb.append(tokenString);
				tokenString = nextToken();
			}
			// currentPos Will be after the keyword in the statement.	
			
			cursorPosition = currentPos_ - tokenString.length();
						
			// Set the SQLType from the first keyword of the sql Statement
			setStatementType(tokenString);
			
			
		}
		// Search for positional or non-positional parameter markers(':' or '?')
		if (statementType_ != SqlStatementType.XQUERY )
		{
			do
			{
				// The index of the next non-positional marker is the number of parameter entries
				// recorded so far, so the markers are numbered in order of appearance from 0.
				paramIntValue = methodParameterArrayInfo.getSqlParameterInfo().size();
				SqlParameterInfo parameterInfo = new SqlParameterInfo(); // "might" store a parameter entry for the sql string
				// The lexer is left on the ':' or '?', so the nextToken below returns the marker.
				// A lone ":" or "?" comes back because both are delimiters, while "?1" or
				// "?1.name" come back whole since '?' and '.' are not.
				int startIndex = findNextNotInQuotedString(  ':', '?', false, true);
				if(startIndex != -1){
					// The text between the last copied position and the marker is copied
					// unchanged. The marker itself is then replaced by the handlers.
					sb.append(subString(cursorPosition, startIndex));
					tokenString = nextToken();	
					// handle HostVariables using :name
					if( tokenString.equals(":") )
					{
						sb.append( " ? " );
						// get next token for hostvariable name;
						tokenString = nextToken();
						parameterInfo.setSqlParameterInfo(ParameterEntryInfoInSQL.isHostVariable__, 0, tokenString);						
						methodParameterArrayInfo.setHasHostVariable(true);
					}// end handle for host variables using :name
					// handle Non-Positional parms
					else if( tokenString.equals("?") ){
						handleNonPositionalParm(sb, parameterInfo, tokenString, paramIntValue);
					} // end of non-positional parms
					// handle positional parms
					else if( tokenString.startsWith("?")){
						handlePositionalParm(sb, parameterInfo, tokenString, paramIntValue, methodParameterArrayInfo);
					}// end of positional parms
					else{
						throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly(Messages.getText("ERR_LEX_TOKEN", new Object[]{tokenString}), null, 10126);
					}
					// This runs for every marker found, including host variables, with the entry
					// filled in by the branch above.
					methodParameterArrayInfo.setSqlParameterInfo(parameterInfo,lexStr_,numberOfParametersProvidedInMethod);				
					cursorPosition = currentPos_;
					// Positional forms such as ?1 and plain ? markers cannot be used in the same
					// statement. The check runs after every marker, so the first mixed one causes
					// the error.
					if(positionalParameterExists_ && nonPositionalParameterExists_)
					{
						// We have mixed parms
						throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly(Messages.getText("ERR_LEX_PARM_MIXED"), null, 10127);
					}//end if mixing positional and non-positional parameters
				}//end if this sql string has any parms.
			}
			while(hasMoreTokens()); 
		}
		// append the rest of the statement
		if(cursorPosition <= maxPos_)
		{
			String remainder = subString(cursorPosition);
			sb.append(remainder);
		}
		methodParameterArrayInfo.setProcessedSql(sb.toString());

		return methodParameterArrayInfo.getProcessedSql();
	}


	/**
	 * This reads the markers between '{' and the keyword, for example "{ ? = call p(?) }" or "{
	 * :out = call p }". The tokens are copied to sb with host variables replaced by " ? ". The
	 * token returned is the first one that is neither a marker nor "=".
	 */
	private String processEscapedStoredProc(StringBuilder sb, String tokenString, int paramIntValue, ParameterInfoArray methodParameterArrayInfo, int numberOfParametersProvidedInMethod) throws DataSQLException {
		String returnToken = tokenString;
		
		// if the statement is escaped, process the leading parms; otherwise leave alone
		if( isEscaped(returnToken) )
		{

			sb.append(returnToken);
			do 
			{
				returnToken = nextToken();
				if(returnToken.equals(":")) {
					sb.append(" ? ");
					// After the ':' this reads the host variable name and then one more token, so
					// the loop test looks at what follows the name.
					returnToken = nextToken();
					SqlParameterInfo parameterInfo = new SqlParameterInfo();
					parameterInfo.setSqlParameterInfo(ParameterEntryInfoInSQL.isHostVariable__, 0, returnToken);
					methodParameterArrayInfo.setHasHostVariable(true);
					methodParameterArrayInfo.setSqlParameterInfo(parameterInfo, lexStr_, numberOfParametersProvidedInMethod);
					returnToken = nextToken();
				}
				if(returnToken.equals("?")) {
					SqlParameterInfo parameterInfo = new SqlParameterInfo();
					handleNonPositionalParm(sb, parameterInfo, returnToken, paramIntValue);
					methodParameterArrayInfo.setSqlParameterInfo(parameterInfo, lexStr_,numberOfParametersProvidedInMethod);
				} else 	if(returnToken.startsWith("?")) {
					SqlParameterInfo parameterInfo = new SqlParameterInfo();
					handlePositionalParm(sb, parameterInfo, returnToken, paramIntValue, methodParameterArrayInfo);
					methodParameterArrayInfo.setSqlParameterInfo(parameterInfo, lexStr_,numberOfParametersProvidedInMethod);
				} else if (returnToken.equals("=")) {
					sb.append(returnToken);
				}
			}
			while (isLeadingParm(returnToken) );
			// Cover the case of a token starting with "="
			if (returnToken.startsWith("=")) {
				sb.append("=");
				returnToken = returnToken.substring(1);
			}
		}
		return returnToken;
	}

	/**
	 * Only the first keyword decides the type, and case does not matter. Anything not listed,
	 * including an empty token, becomes OTHERSQL.
	 */
	private void setStatementType(String tokenString) {
		String tokenStringLower = tokenString.toLowerCase();

		if( tokenStringLower.equals("select") || tokenStringLower.equals("with") || tokenStringLower.equals("values") )
		{
			statementType_ = SqlStatementType.QUERY;
		} 
		else
		{
			if(tokenStringLower.equals("xquery"))
				statementType_ = SqlStatementType.XQUERY;
			else if(tokenStringLower.equals("call")){
				statementType_ = SqlStatementType.CALL;
			}
			else if(tokenStringLower.equals("insert"))	{
				statementType_ = SqlStatementType.INSERT;
			}
			else if(tokenStringLower.equals("update"))
			{
				statementType_ = SqlStatementType.UPDATE;
			}else if(tokenStringLower.equals("delete"))
			{
				statementType_ = SqlStatementType.DELETE;
			}
			else if(tokenStringLower.equals("create"))
				statementType_ = SqlStatementType.CREATE;
		else if(tokenStringLower.equals("drop"))
				statementType_ = SqlStatementType.DROP;
		else if(tokenStringLower.equals("merge"))
				statementType_ = SqlStatementType.MERGE;
		else if(tokenStringLower.equals("alter"))
				statementType_ = SqlStatementType.ALTER;
		else if(tokenStringLower.equals("grant"))
				statementType_ = SqlStatementType.GRANT;
			else if(tokenStringLower.equals("revoke"))
				statementType_ = SqlStatementType.REVOKE;
			else if (tokenStringLower.equals("label"))
				statementType_ = SqlStatementType.LABEL;
			else if (tokenStringLower.equals("rename"))
				statementType_ = SqlStatementType.RENAME;
			else
				statementType_ = SqlStatementType.OTHERSQL;
		}
	}
	private  void handleNonPositionalParm(StringBuilder sb, SqlParameterInfo parameterInfo, String tokenString, int paramIntValue) {
		sb.append(tokenString);
		parameterInfo.setSqlParameterInfo(ParameterEntryInfoInSQL.isNonPositionalParameterMarker__, paramIntValue, null);
		nonPositionalParameterExists_ = true;
	}

	/**
	 * The marker is always written as " ? ". The number after '?' is 1-based and is stored
	 * 0-based, so "?2.name" gives index 1 with the property "name".
	 */
	protected  void handlePositionalParm(StringBuilder sb, SqlParameterInfo parameterInfo, String tokenString, int paramIntValue, ParameterInfoArray methodParameterArrayInfo) throws DataSQLException {
		sb.append(" ? ");
		String paramValue = null;
		String propertyNameForPositionalParameter = null;

		//get the value by stripping of "?"		
		//split number and property into separate variables
		int indexOfDot = -1;
		propertyNameForPositionalParameter = null;
		if (tokenString.contains("."))
		{
			indexOfDot = tokenString.indexOf(".");			
			// A dot right after '?' means no number was given, as in "?.name", and that is
			// rejected.
			if(indexOfDot == 1)
				throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly(Messages.getText("ERR_LEX_INV_PARM", new Object[]{tokenString}), null, 10128);
			
			paramValue = tokenString.substring(1, indexOfDot);
			propertyNameForPositionalParameter = tokenString.substring(indexOfDot+1, tokenString.length());
		} 
		else 
		{
			paramValue = tokenString.substring(1);
		}



		try {

			// Integer.valueOf also rejects an empty number, for example a lone "?" passed here,
			// and gives the ERR_LEX_QMARK error.
			paramIntValue = Integer.valueOf(paramValue);
			// We have a reference to a property (bean or map)
            if (propertyNameForPositionalParameter != null) {
                parameterInfo.setSqlParameterInfo(ParameterEntryInfoInSQL.isBean_OR_Map__, paramIntValue - 1, propertyNameForPositionalParameter);
                methodParameterArrayInfo.setHasHostVariable(true);
            } else {
                parameterInfo.setSqlParameterInfo(ParameterEntryInfoInSQL.isPositionalParameterMarker__, paramIntValue - 1, null);
            }


		} catch (NumberFormatException e) {
			throw ExceptionFactory.createDataSQLExceptionForRuntimeOnly( Messages.getText("ERR_LEX_QMARK"), e, 10129);
		}
		positionalParameterExists_ = true;
	}

	/**
	 * This method is used to determine the SQL Statement type. SELECT/UPDATE/INSERT etc
	 */
	public SqlStatementType parseSqlAndGetSqlType() throws DataSQLException {
		String tokenString = null;
		if(hasMoreTokens()) {
			tokenString = nextToken();
			if( isEscaped(tokenString) ) {
				// The same leading parameter tokens are read as in processEscapedStoredProc, but
				// no SQL is built. Only the position is moved so the keyword can be found.
				do 
				{
					tokenString = nextToken();
					if(":".equals(tokenString)) {
						tokenString = nextToken();
						tokenString = nextToken();
					}
				}
				while (isLeadingParm(tokenString) );
			}

			// skip leading parens
			while("(".equals(tokenString)) {
				tokenString = nextToken();
			}
			setStatementType(tokenString);
		}
		return statementType_;
	}

	/**
	 * This method is used to return indexes for the stored proc arguments. Parameter markers at unknown positions in the SQL statement are returned as nulls.
	 */

	public Integer[] parseSqlAndGetStoredProcParamIndexes() throws DataSQLException {
		ArrayList<Integer> paramIndexes = new ArrayList<Integer>();		
		int bracketLevel = 0;
		int spParamIndex = 1;
		while(hasMoreTokens()){
			String tokenString = nextToken();
			if(tokenString.equals("(")){
				bracketLevel++;
			} else if(tokenString.equals(")")){
				bracketLevel--;
			} else if(tokenString.equals(",")){
				if(bracketLevel == 1){
					spParamIndex++;
				}
			} else if (tokenString.equals("?")) {
				if(bracketLevel == 1){
					paramIndexes.add(spParamIndex);
				} else if(bracketLevel == 0){
					paramIndexes.add(spParamIndex++);
				} else {
					paramIndexes.add(null);
				}
			}
		}
		return paramIndexes.toArray(new Integer[paramIndexes.size()]);
	}	

	private boolean isEscaped(String tokenString) {
		// The statement counts as escaped when either this token is '{' or the whole text starts
		// with '{' after trimming. The second test also covers a token with other characters
		// joined to the brace.
		if(tokenString.equalsIgnoreCase("{") || lexStr_.trim().startsWith("{"))
			return true;
		return false;
	}

	private boolean isLeadingParm(String tokenString) {
		if(tokenString.startsWith("?") || tokenString.equalsIgnoreCase("="))
			return true;
		return false;
	}	


	/**
	 * Tells whether the java type of the parameter is an iterator, iterable, array, list or collection.
	 * @param typeInfo
	 * @return
	 */
	public boolean isVTIParam(TypeInfo typeInfo)
	{
		JavaType javaType = typeInfo.getJavaType();

		if (javaType == JavaType.ITERATOR 
				|| javaType == JavaType.ITERABLE											
				|| javaType == JavaType.ARRAY											
				|| javaType == JavaType.LIST
				|| javaType == JavaType.DERIVEDLIST
				|| javaType == JavaType.COLLECTION
				)
		{
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Searches the content of the lexStr_ this lexer was initialized with for parameter markers (?)
	 * outside quoted strings and comments and replaces them with :H:H 
	 * 
	 */
	public String parseSQLTextForStaticExecution(String staticSQL) throws DataSQLException {
		// set initial positions
		int cursorPosition=0;		// this is also copied from the currentPos_ of this lexer. 
		StringBuilder sb = new StringBuilder();
		String tokenString = null; 
		do{
			// The same character is passed twice because only one character is searched for.
			int startIndex = findNextNotInQuotedString( '?', '?', false, true);
			//if there is something to process (a token between curPos and the first found ? 
			if(startIndex != -1 ){
				sb.append(subString(cursorPosition, startIndex));
				// Get the token at the found ?, and replace it if it is a lone ?.
				tokenString = nextToken();
				if(tokenString.equals("?")){
					sb.append(":H:H");
				}// end if Question mark
				cursorPosition = currentPos_;
			}// end if
		}
		while (hasMoreTokens());	

		if(cursorPosition <= maxPos_) 
		{
			sb.append(subString(cursorPosition));
		}
		return sb.toString();
	}// end method
	

/**
 * Upper case SQL not in a quoted string or comment, and leave quoted strings and comments alone
 *
 */
	public String upperCaseSQLNotInQuotedString(String staticSQL) throws DataSQLException {
		StringBuilder sb = new StringBuilder();
		do{
			// Quoted and commented characters, including the quote and comment markers already
			// flagged, keep their case.
			if (  !inSingleQuotedString_  &&!inDoubleQuotedString_ && !inLineComment_ && blockCommentDepth_ == 0 ){
				sb.append(Character.toUpperCase(currentChar_));
			}
			else{
				sb.append(currentChar_);
			}
		}
		while (advance());	

		return sb.toString();
	}

	public String escapeUnescapedQuotes() {
		StringBuilder sb = new StringBuilder();
		int escapeCounter = 0;
		for (int i = 0; i < lexStr_.length(); i++) {
			char c = lexStr_.charAt(i);
			switch (c) {
			case '\\':
				sb.append(c);
				// The count is reset by any other character, so only the backslashes right before
				// a quote are counted.
				escapeCounter++;
				break;
			case '\"':
				if (escapeCounter%2==0) {
					sb.append("\\\"");
				} else {
					sb.append(c);
				}
				escapeCounter = 0;
				break;
			default:
				sb.append(c);
				escapeCounter = 0;
				break;
			}
		}
		return sb.toString();
	}
}
