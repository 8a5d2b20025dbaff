package com.ibm.datatools.routines.core.util;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Manage external assist code.
 * <p>
 *
 */
public class AssistManager
implements Serializable {
	
	/**
	 * Starts true and becomes false the first time a CUtil native call throws LinkageError; after
	 * that, every method uses only pure Java paths and native calls are never tried again.
	 */
	protected static boolean hasNativeSupport = true;

	/**
	 * Whether only server languages are supported on the client.
	 */
	protected static boolean supportsServerLangsOnly = true;
	
	public static void setSupportsServerLangsOnly(boolean value) {
		supportsServerLangsOnly = value;
	}
	public static boolean getSupportsServerLangsOnly() {
		return supportsServerLangsOnly;
	}
	
	//////////////////////////////////////////////////////////////
	// Language and locale
	/////////////////////////////////////////////////////////////
	
	/**
	 * Policy of how to determine the primary language of the current user.
	 * These values must either be set to DB2 or OS, or be set to a specific
	 * language in the form of: "xx_YY", for example, "en_US" or "fr_FR". 
	 */
	protected static String languagePolicy = "DB2";
	/**
	 * "DB2" and "OS" are kept as given; anything else, null included, is normalized first. Null or
	 * empty becomes "DB2" inside normalizeLanguageString, so the result is then the language that
	 * was sensed, not the word "DB2".
	 */
	public static void setLanguagePolicy(String value) {
		if (value != null && (value.equals("DB2") || value.equals("OS")))
			languagePolicy = value;
		else
			languagePolicy = normalizeLanguageString(value);
	}
    public static String getLanguagePolicy() {
    	return languagePolicy;
    }
    
	/////////////////////////////////////////////////////////////////////////////////
	/**
	 * Policy of how to determine the primary locale of the current user.
	 * These values must either be set to DB2 or OS, or be set to a specific
	 * locale in the form of: "xx_YY", for example, "en_US" or "fr_FR". 
	 */
	protected static String localePolicy = "DB2";
	public static void setLocalePolicy( String value ) {
		
		if ( value != null 
		     && ( value.equals( "DB2" ) 
		          || value.equals( "OS" ) ) ) {
			localePolicy = value;
		} else {
			localePolicy = normalizeLocaleString( value );
		}
		
	}
	
	
	/**
	 * Null or empty also resets localePolicy to "DB2" as a side effect. Only 2 or 5 character
	 * values go to the native normalizer; when native support is off, a 5 character value is fixed
	 * up in Java, for example "EN-us" becomes "en_US". All other values come back unchanged.
	 */
	public static String normalizeLocaleString( String value )
	{
		if ( value == null || value.length() == 0 ) {
			// No value string means we sense, but then we fall directly 
			// into the preferred locale name algorithm.
			localePolicy = "DB2"; 
			return getPreferredLocaleName();
		}
		else if ( hasNativeSupport && ( value.length() == 5 || value.length() == 2 ) ) {
			String retValue = null;
			try {		
				retValue = CUtil.getNormalizedLocaleFromString( value );
				// "C" stands for the default locale and is reported as en_US.
				if ( retValue != null && retValue.equals( "C" ) )
					retValue = "en_US";
			} catch ( java.lang.LinkageError ee ) {
				hasNativeSupport = false;
				// fall back to normalizing what was given to us 
				if ( value.length() == 5 ) {
				String lang  = value.substring( 0, 2 );
				// Only the separator at index 2 is dropped; everything from index 3 on is kept as
				// the country.
				String country = value.substring( 3 );
				StringBuffer lb = new StringBuffer();
				lb.append( lang.toLowerCase( Locale.ENGLISH) )
				  .append( '_' )
				  .append( country.toUpperCase( Locale.ENGLISH ) );				
				retValue = lb.toString();
				} else {
					retValue = value;
				}
			}
			return retValue;
		} else if ( !hasNativeSupport && value.length() == 5 ) {
			String lang  = value.substring( 0, 2 );
			String country = value.substring( 3 );
			StringBuffer lb = new StringBuffer();
			lb.append( lang.toLowerCase( Locale.ENGLISH) )
			  .append( '_' )
			  .append( country.toUpperCase( Locale.ENGLISH ) );				
			return lb.toString();
		} else {
			return value;
		}		
	}
    public static String getLocalePolicy() {
    	return localePolicy;
    }
	

	public static String getPreferredLanguageName()
	{
		String lang = "C";
		
		// Only the DB2 policy asks the native side. When that call fails, lang stays "C" and ends
		// up as en_US, not the JVM default.
		if ( hasNativeSupport && languagePolicy.equals( "DB2" ) ) {
			try {
				lang = CUtil.getDB2Language();	
			}
			catch ( java.lang.LinkageError ee ) { 
				hasNativeSupport = false;
			} 
		}
		else if ( languagePolicy.equals( "DB2" ) ||
				  languagePolicy.equals( "OS" ) ) { 
			lang = Locale.getDefault().toString();			
		} 
		else { 
			//  Go with the policy setting as normalized
			lang = languagePolicy;
		} 
		
		// "C" stands for the default locale and is reported as en_US.
		if ( new String("C").equals( lang ) )
			lang = "en_US";
		
		return lang;
		
	}
	
	
	public static String getPreferredLocaleName()
	{
		String lang = "C";
		
		// Same rules as getPreferredLanguageName, applied to localePolicy.
		if ( hasNativeSupport && localePolicy.equals( "DB2" ) ) {
			try {
				lang = CUtil.getDB2Locale();	
			}
			catch ( java.lang.LinkageError ee ) { 
				hasNativeSupport = false;
			} 
		}
		else if ( localePolicy.equals( "DB2" ) ||
				  localePolicy.equals( "OS" ) ) { 
			lang = Locale.getDefault().toString();	
		} 
		else { 
			//  Go with the policy setting as normalized
			lang = localePolicy;
		} 
		
        
		
		if ( new String("C").equals( lang ) )
            lang = "en_US";

		
		return lang;
		
	}

	
	/**
	 * See getPreferredLanguageName.
	 */
	public static Locale getPreferredLanguage() {
		return normalizeLanguage( getPreferredLanguageName() );
	}

	
	/**
	 * Needs at least 5 characters, in the form xx_YY. Shorter values, such as the two-letter "en",
	 * fall back to the JVM default locale. The character at index 2 is not checked, and anything
	 * after index 5 is ignored.
	 */
	public static Locale normalizeLanguage( String value ) {
		String lang = null;
		String country = null;
		if ( value == null || value.length() == 0 )
			return Locale.getDefault();
		try {
			lang = value.substring( 0, 2 );
			country = value.substring( 3, 5 );
		} catch ( IndexOutOfBoundsException iobe ) {
			return Locale.getDefault();
		}
		
		Locale language= 
			new Locale( lang.toLowerCase( Locale.ENGLISH ), 
						country.toUpperCase( Locale.ENGLISH ) );
		return language;
	}
	
	public static String normalizeLanguageString( String value )
	{
		if ( value == null || value.length() == 0 ) {
			// No value string means we sense, but then we fall directly 
			// into the preferred language name algorithm.
			languagePolicy = "DB2"; 
			return getPreferredLanguageName();
		}
		else if ( hasNativeSupport && ( value.length() == 5 || value.length() == 2 ) ) {
			String retValue = null;
			try {		
				retValue = CUtil.getNormalizedLocaleFromString( value );
				if ( retValue != null && retValue.equals( "C" ) )
					retValue = "en_US";
			} catch ( java.lang.LinkageError ee ) {
				hasNativeSupport = false;
				// fall back to normalizing what was given to us 
				if ( value.length() == 5 ) {
				String lang  = value.substring( 0, 2 );
				String country = value.substring( 3 );
				StringBuffer lb = new StringBuffer();
				lb.append( lang.toLowerCase( Locale.ENGLISH) )
				  .append( '_' )
				  .append( country.toUpperCase( Locale.ENGLISH ) );				
				retValue = lb.toString();
				} else {
					retValue = value;
				}
			}
			return retValue;
		} else if ( !hasNativeSupport && value.length() == 5 ) {
			String lang  = value.substring( 0, 2 );
			String country = value.substring( 3 );
			StringBuffer lb = new StringBuffer();
			lb.append( lang.toLowerCase( Locale.ENGLISH) )
			  .append( '_' )
			  .append( country.toUpperCase( Locale.ENGLISH ) );				
			return lb.toString();
		} else {
			return value;
		}		
	}
	
	//////////////////////////////////////////////////
	
	
	protected static Boolean serverLanguage = null;
	/**
	 * Determine if the current locale is a server language. If no DB2 is present or
	 * the current locale detection cannot be made, we default true.
	 */
	public static boolean isServerLanguage()
	{
		if ( serverLanguage == null ) {
			boolean serverLang = true;
			if ( languagePolicy.equals( "DB2" ) && hasNativeSupport) {
				try {
					serverLang = CUtil.isServerLanguage();					
				} catch ( java.lang.LinkageError ee ) { 
					hasNativeSupport = false;
					serverLang = true;
				}
			}
			serverLanguage = new Boolean( serverLang );
		}
		return serverLanguage.booleanValue();
	}	
	
	
	protected static Boolean langInstalled = null;
	/**
	 * Determine if the current locale is a installed locally. If no DB2 is present or
	 * the default language detection cannot be made, we default true.
	 */
	public static boolean isCurrentLangInstalledLocally()
	{
		if ( langInstalled == null ) {
			boolean installed = true;
			try {
				// The return value is not used; the call can still throw, and the catch absorbs
				// it.
				Locale lang = getPreferredLanguage();
				Class defaultClientInstanceClass =
				Class.forName("com.ibm.db2.common.objmodels.dbobjs.DefaultClientInstance");
				Method getDB2Path = 
				defaultClientInstanceClass.getDeclaredMethod("getDB2Path", null);
				// Reflection is used, so this code compiles and runs without the DB2 client
				// classes; a missing class shows up as an exception that the catch absorbs.
				String path = (String)getDB2Path.invoke(null, null);
				if (path == null || path.trim().length() == 0)
					throw new Exception( "Failure to find DB2 installed locally: No known client environment." ); 
				StringBuffer dirName = new StringBuffer( 256 );
				dirName.append( path )
					   .append( File.separator )
					   .append( "msg" )
					   .append( File.separator )
					   .append( CUtil.getDB2LanguageDirName() );
				String msgDirName = dirName.toString();
				File testFile = new File( msgDirName );
				installed = testFile.exists();
			}			
			catch ( Exception | LinkageError ee ) { 
				// keep the default of true
			}
			langInstalled = new Boolean( installed );
		} // end of if!=null
		return langInstalled.booleanValue();
	}	
	

	
	/**
	 * Get the numeric constant for a virtual key name.
	 */
	static public int getVirtualKeyCode( String vkeyName )
	{
		// Only the part after the last '+' is looked up, so "Ctrl+Shift+F1" resolves as "F1". A
		// null name throws NullPointerException.
		int plus = vkeyName.lastIndexOf( "+" );
		if ( plus > -1 ) {
			vkeyName = vkeyName.substring( plus+1 ).trim();
		}

		// vkeys has no initial value here; until something fills it, this throws
		// NullPointerException.
		Integer code = (Integer)vkeys.get( vkeyName );

		if ( code == null ) {
			if ( vkeyName.length() == 1 ) {
				// single character names are also looked up as VK_<name>
				StringBuffer kb = new StringBuffer();
				kb.append( "VK_" ).append( vkeyName );
				code = (Integer)vkeys.get( kb.toString() );
			}
		}

		// 0 means the key name is unknown.
		if ( code == null ) {
			return 0;
		}
		return code.intValue();
	}
	


	/**
	 * Upper-cases the given text using the preferred language, replacing any
	 * German sharp s (223) that remains after conversion with "SS".
	 * <p>
	 * The result may be longer than the input.
	 *
	 * @param texto text to convert
	 * @return the upper-cased text
	 */
	static public String toUpperCase(String texto)
	{		
		return toUpperCase(texto,getPreferredLanguage());
	}
	static public String toUpperCase(String texto,Locale lang)
	{
		// Upper-casing happens before the sharp s check, because the locale conversion may already
		// have expanded it. A null text throws NullPointerException.
		texto = texto.toUpperCase(lang);
		
		if ( texto.indexOf((char)0x00DF) > -1) { // only when a German sharp s is left
			char[] chars = texto.toCharArray();
			StringBuffer sb = new StringBuffer(chars.length + 10);
			for ( int c=0; c<chars.length; c++ ) {				
				switch(chars[c]) {
				case (char)0x00DF:
					sb.append("SS");
					break;
				default:
					sb.append(chars[c]);
					break;
				}
			}
			texto = sb.toString();
		}
		return texto;
				
		
	}

	
	/**
	 * Normalizes an SQL identifier for the internal routine parser.
	 * Lower-case ASCII letters are upper-cased unless the string starts with the
	 * escape character, embedded delimiters are doubled, and a doubled escape
	 * character is kept once.
	 * **/
	public static String undelimited(String inStr, String sqlDelimiter) {
		String sqlEscape;

		if (sqlDelimiter.equals("\""))
				sqlEscape = "\'";
		else {
			sqlEscape = "\"";
		}
		
		return undelimited(inStr, sqlDelimiter, sqlEscape);
	}
	
	/**
	 * Only the first character of the delimiter and of the escape counts. An empty input returns
	 * "". A string that starts with the escape is copied without case changes and loses both its
	 * first and its last character.
	 */
	public static String undelimited(String inStr, String sqlDelimiter, String sqlEscape) {
		boolean quoted = false;
		int inPos = 0;
		String outStr = "";
		char cDelimiter = sqlDelimiter.charAt(0);
		char cEscape = sqlEscape.charAt(0);
	
		int inLength = inStr.length();
		if (inLength > 0) {
			char[] inArray = inStr.toCharArray();
			if (inArray[0] == cEscape) {
				quoted = true;
				++inPos;
				// Shortening the length drops the closing escape character.
				--inLength;
			}
	
			while (inPos < inLength) {
				if ( (quoted) || (! (('a' <= inArray[inPos]) && (inArray[inPos] <= 'z'))) )
					outStr += new Character(inArray[inPos]).toString(); // do not alter any of delimiters or non-letter characters
				else
					outStr += new Character(Character.toUpperCase(inArray[inPos])).toString();
			
				// Example: with delimiter '"', the input ab"c becomes AB""C.
				if (inArray[inPos] == cDelimiter)
					outStr += sqlDelimiter; // embedded delimiters must be "doubled" up
		
				// A pair of escape characters comes out as one.
				if ((inArray[inPos] == cEscape) && (inPos + 1 < inArray.length) && (inArray[inPos + 1] == cEscape))
					++inPos; // skip over adjacent escape chars because they can not be a delimiter
		
				++inPos;
			} // end of while
			
		} // end of if
			return outStr;
	}
	
	///////////////////////////////////////////////////////////
	// Native Library Management
	///////////////////////////////////////////////////////////
	
	/**
	 * Registers the native library that CUtil loads.
	 */
	public static void registerLibrary( String lib )
	{
		// Null or empty is ignored, so the previous library stays registered. This has an effect
		// only before CUtil is first loaded, because its static block reads the name just once.
		if ( lib != null && lib.length() > 0 )
			cutilLibrary = lib;
	}
	protected static String cutilLibrary = "db2jcc"; 
	public static String getRegisteredLibrary()
	{
		return cutilLibrary;
	}
	
	static protected Hashtable vkeys;

	// version info of DB2
	static protected int[] db2Levels = null;

}
