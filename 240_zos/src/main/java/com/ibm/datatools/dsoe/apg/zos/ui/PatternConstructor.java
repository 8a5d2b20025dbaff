package com.ibm.datatools.dsoe.apg.zos.ui;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Static helpers that turn a search string, either a regex or an SQL LIKE style pattern, into a
 * compiled Pattern.
 */
public class PatternConstructor {
	
	private PatternConstructor(){
		
	}

	/**
	 * Compiles the given pattern into a Pattern object.
	 * @param pattern
	 * @param isCaseSensitive true for case sensitive, false for case insensitive
	 * @param isRegexSearch true for regular expression, false for SQL like expression
	 * @return the compiled Pattern object
	 * @throws PatternSyntaxException
	 */
	public static Pattern createPattern(final String pattern, boolean isCaseSensitive, boolean isRegexSearch) throws PatternSyntaxException{
		String tempPattern = pattern;
		// For example "a%b_c" becomes \Qa\E.*\Qb\E.\Qc\E.
		if (!isRegexSearch){
			tempPattern = asRegEx(tempPattern);
		}
		if (!isCaseSensitive){
			return Pattern.compile(tempPattern, Pattern.UNICODE_CASE | Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
		} else {
			return Pattern.compile(tempPattern, Pattern.MULTILINE);
		}
	}
	
	/**
	 *  Convert a search pattern into a regex pattern.
	 */
	private static String asRegEx(final String pattern){
		StringBuffer out= new StringBuffer(pattern.length());
		boolean escaped= false;
		boolean quoting= false;
		for (int i= 0; i < pattern.length(); i++){
			char ch= pattern.charAt(i);
			// Unescaped % matches any run and unescaped _ matches one character; an open \Q quote
			// must be closed first so that they stay live.
			if (ch == '%' && ! escaped){
				if (quoting){
					out.append("\\E"); //$NON-NLS-1$
					quoting= false;
				}
				out.append(".*"); //$NON-NLS-1$
				escaped= false;
				continue;
			}
			if (ch == '_' && ! escaped){
				if (quoting){
					out.append("\\E"); //$NON-NLS-1$
					quoting= false;
				}
				out.append("."); //$NON-NLS-1$
				escaped= false;
				continue;
			}
			if (ch == '\\' && ! escaped){
				escaped= true;
				continue;
			}
			// A doubled backslash becomes a literal backslash outside the quote.
			if (ch == '\\' && escaped){
				escaped= false;
				if (quoting){
					out.append("\\E"); //$NON-NLS-1$
					quoting= false;
				}
				out.append("\\\\"); //$NON-NLS-1$
				continue;
			}
			if (! quoting){
				out.append("\\Q"); //$NON-NLS-1$
				quoting= true;
			}
			// Inside \Q...\E a backslash in front of other characters is appended as written; an
			// escaped % or _ is appended without it.
			if (escaped && ch != '%' && ch != '_' && ch != '\\'){
				out.append('\\');
			}
			out.append(ch);
			escaped= ch == '\\';
		}
		// Closes any open quote so the result always compiles, even for an empty pattern.
		if (quoting){
			out.append("\\E"); //$NON-NLS-1$
		}
		return out.toString();
	}

	/**
	 * Checks the validity of a regex pattern. 
	 * @param pattern the pattern to be checked
	 * @throws PatternSyntaxException if pattern is not a valid regex pattern
	 */
	public static void validateRegex(String pattern)
	{
		try
		{
			Pattern.compile(pattern);
		}
		catch (PatternSyntaxException e)
		{
			String locMessage = e.getLocalizedMessage();
			int i = 0;
			for (i = 0; i < locMessage.length() && "\n\r".indexOf(locMessage.charAt(i)) == -1; i++);
			// Throws again with only the first line of the message as description, keeping the
			// full message as the pattern text and the original index.
			throw new PatternSyntaxException(locMessage.substring(0, i), e.getLocalizedMessage(), e.getIndex());
		}
	}	
	
}
