/*
 * Holds the numeric error codes carried by CXException and turns a code into message text from a
 * resource bundle named cacmsg. readErrorCatalog loads that bundle once into a shared static
 * field. Both getErrorString forms then build an eight-character key from the code's absolute
 * value and look it up, and the two-argument form also fills %n$s placeholders through
 * formatMessage. If the bundle was never loaded or has no entry, callers get a fallback text that
 * contains the code.
 */
package com.ibm.cac.cacapi;

import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Class CXErr
 *
 * Error codes and message catalog lookup
 */
public class CXErr
{
	static String	NLCAT		   = "engcat";

	/**
	 * Codes above 5000 are looked up by hexadecimal key, so SEND_ERROR 1245186 becomes 130002,
	 * which is padded to 00130002.
	 */
	public static final int BASE_ERROR			= 1245184;
	public static final int OPEN_ERROR			= 1245185;
	public static final int SEND_ERROR			= 1245186;
	public static final int RECV_ERROR			= 1245187;
	public static final int CONNECT_ERROR		= 1245188;
	public static final int SESSION_REJECTED	= 1245189;
	public static final int DECODE_FAILURE		= 1245190;
	public static final int BIND_ERROR			= 1245191;
	public static final int INVALID_URL			= 1245192;
	public static final int ARGS_PREPARE_ERROR	= 1245193;
	public static final int NO_MORE_CURSORS		= 1245194;
	public static final int DISCONNECT_ERROR	= 1245195;
	public static final int CODEPAGE_LOAD_ERROR	= 1245196;
	public static final int STRING_ENCODING_ERROR = 1245197;
	public static final int STRING_DECODING_ERROR = 1245198;
	public static final int GRAPHIC_ENCODING_ERROR = 1245199;
	public static final int GRAPHIC_DECODING_ERROR = 1245200;
	public static final int BINARY_DATA_NOTSUPPORTED = 1245440;
	public static final int CANCEL_ERROR		   = 1245201;
	public static final int TIMEOUT_ERROR		   = 1245202;
	public static final int NUMBER_FORMAT_ERROR	   = 1245203;

	public static final int CXA_WARN1			= 1245216;
	public static final int CXA_WARN2			= 1245217;
	public static final int CXA_WARN3			= 1245218;
	public static final int CXA_WARN4			= 1245219;

	/**
	 * These small values fall inside ±5000, where getErrorString uses a decimal key; for example,
	 * 6 gives 00000006.
	 */
	public static final int ALLOCSTMT			= 1;
	public static final int OPENSTMT			= 2;
	public static final int EXECSTMT			= 3;
	public static final int CLOSESTMT			= 4;
	public static final int PREPARESTMT			= 5;
	public static final int FETCHSTMT			= 6;
	public static final int CONNECT				= 7;
	public static final int DISCONNECT			= 8;
	public static final int TRUNC				= 9;
	public static final int TRANSACTION			= 10;
	public static final int WARNING				= 11;
	public static final int BINARY_DATA				= 400;

	public static final int CANCEL				= 12;


	/**
	 * Shared by all callers. It stays null until readErrorCatalog succeeds, and while it is null
	 * every lookup returns the fallback text.
	 */
	public static PropertyResourceBundle bundle = null;

	/**
	 * String formatMessage(String szUnFormatedMessage, Vector vMsgToken)
	 *
	 * Replaces the %n$s placeholders in a message with the given tokens
	 *
	 * @param String    szUnFormatedMessage
	 * @param Vector    vMsgToken
	 * @return String
	 **/

	static private String formatMessage(String szUnFormatedMessage,
												Vector vMsgToken)
	{
		StringBuffer	sbFinalMsg		= null;
		StringTokenizer stTok			= null;
		String			szTmpToken		= null;
		int				iToken			= 0;
		int				iLen			= 0;
		// A null or empty token list returns the message untouched, without the added period.
		if (vMsgToken != null)
		{
			if (vMsgToken.size() > 0 )
			{
				// Splits on whitespace, so runs of spaces or tabs come back as single spaces.
				stTok =	new StringTokenizer(szUnFormatedMessage);
				sbFinalMsg =  new StringBuffer();
				while(stTok.hasMoreTokens())
				{
					// Only the next placeholder number is searched for, so placeholders are filled
					// in numeric order. A %2$s in a word that comes before any %1$s has been found
					// stays literal.
					String tmpToken = "%"+new Integer(iToken+1).toString()+"$s";
					szTmpToken = stTok.nextToken();

					// iLen is at least 1 after the first word, so a space goes before every later
					// word.
					if (iLen > 0)
						sbFinalMsg.append(" ");

					if(szTmpToken.indexOf(tmpToken) > -1)
					{
						iLen = szTmpToken.indexOf(tmpToken);
						if (iLen != 0)
							sbFinalMsg.append(szTmpToken.substring(0,iLen));

						// Tokens are trimmed before insertion, so "Open %1$s failed" with token "
						// abc " gives "Open abc failed.". With fewer tokens than placeholders, the
						// word is kept with its placeholder unreplaced.
						if (vMsgToken.size() >= iToken+1)
							sbFinalMsg.append(((String)vMsgToken.get(iToken)).trim()).append(szTmpToken.substring(iLen+tmpToken.length()));
						else
							sbFinalMsg.append(szTmpToken);

						iToken++;
					}
					else
					{
						sbFinalMsg.append(szTmpToken);
					}
					iLen++;
				}
				// A period is added when the result does not already end with one.
				if (sbFinalMsg.charAt(sbFinalMsg.length()-1) != '.')
					sbFinalMsg.append(".");

				return sbFinalMsg.toString();
			}
		}
		return szUnFormatedMessage;
	}


	/**
	 * String getErrorString(int retCode)
	 *
	 * Looks up the catalog message for a return code
	 *
	 * @param int    retCode
	 * @return String
	 **/
	public static String getErrorString( int retCode )
	{
		StringBuffer	retCodeHex		= null;
		String			szHexStr		= null;
		String			key				= null;
		String			message			= null;

		retCodeHex = new StringBuffer(8);
		if (bundle == null)
			return ("Please Lookup Code :"+retCode);

		// Codes within ±5000 use the decimal digits of their absolute value and larger ones use
		// lowercase hex. Either form is left-padded with zeros to 8 characters, so -150 becomes
		// 00000150.
		if ((retCode <= 5000) && (retCode >= -5000))
		{
			if (retCode < 0)
				retCode = -retCode;

			szHexStr = (new Integer(retCode)).toString();
		}
		else
		{
			if (retCode < 0)
				retCode = -retCode;

			szHexStr = Integer.toHexString(retCode);
		}
		for (int i=(8-szHexStr.length()); i>0; i--)
			retCodeHex.append('0');
		retCodeHex.append(szHexStr);

		key = new String(retCodeHex);
		retCodeHex = null;

		try
		{
			// A missing key makes handleGetObject return null, so the fallback text is returned.
			// That text shows the code after negation, unlike the bundle-null case, which shows it
			// as passed.
			message = (String)bundle.handleGetObject(key);
		}
		catch(Exception e)
		{
			message = null;
		}
		if (message == null)
			return ("Please Lookup Code :"+retCode);

		return message;
	}


 	/**
	 * String getErrorString(int retCode, Vector vMsgToken)
	 *
	 * Looks up the catalog message for a return code and fills in its tokens
	 *
	 * @param int    retCode
	 * @param Vector message tokens
	 * @return String 
	 **/
	public static String getErrorString(int retCode, Vector vMsgToken)
	{
		StringBuffer	retCodeHex		= null;
		String			szHexStr		= null;
		String			key				= null;
		String			message			= null;

		retCodeHex = new StringBuffer(8);

		if (bundle == null)
			return ("Please Lookup Code :"+retCode);

		if ((retCode <= 5000) && (retCode >= -5000))
		{
			if (retCode < 0)
				retCode = -retCode;
			szHexStr = (new Integer(retCode)).toString();
		}
		else
		{
			if (retCode < 0)
				retCode = -retCode;
			szHexStr = Integer.toHexString(retCode);
		}
		for (int i=(8-szHexStr.length()); i>0; i--)
			retCodeHex.append('0');
		retCodeHex.append(szHexStr);

		key = new String(retCodeHex);
		retCodeHex = null;
		try
		{

			try
			{
				// new String(null) throws when the key is missing, which triggers a second lookup
				// with the key in upper case, so a catalog keyed with uppercase hex digits is also
				// matched.
				message = new String((String)bundle.handleGetObject(key));
			}
			catch(Exception e)
			{
				key = new String(key.toUpperCase());
				message = new String((String)bundle.handleGetObject(key));
			}

			message = formatMessage(message, vMsgToken);

		}
		catch(Exception e)
		{
			// keep the unformatted message, if any
		}
		if (message == null)
			return ("Please Lookup Code :"+retCode);
		return message;
	}


	/**
	 * void readErrorCatalog(String szCatalogName)
	 *
	 * Loads the message catalog if it is not loaded yet
	 *
	 * @param String		szCatalogName
	 **/

	public static void readErrorCatalog(String szCatalogName)
	{
		try
		{
			// Only the first successful load takes effect and later calls return at once;
			// szCatalogName plays no part in the lookup.
			if (bundle != null)
				return;
			// The cast fails for a class-based bundle, and that failure, like a missing bundle,
			// falls through to the en_US attempt. If that attempt also fails, the error is printed
			// and bundle stays null.
			bundle =(PropertyResourceBundle) (ResourceBundle.getBundle("cacmsg",Locale.getDefault()));
		}
		catch (Exception e)
		{
			try
			{
			    bundle =(PropertyResourceBundle) (ResourceBundle.getBundle("cacmsg",new Locale("en","US")));
			}
			catch(Exception e1)
			{
				System.out.println("ZZZZ "+e1.toString());
			}
		}
	}

}
