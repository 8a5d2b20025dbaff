package com.ibm.datatools.visualexplain.oracle.impl.apg;

import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/*
**
**
** Class OracleDescXMLParser
** Description: parse xml file
**
*/


public class OracleDescXMLParser
{
  /**
   * A single parser is shared by every caller, so parses must not run concurrently; each parse
   * call replaces the document returned by the previous one.
   */
  static DOMParser parser = new DOMParser();

  static
  {
    // do not resolve external entities
    try
    {
      // A parser that rejects these features keeps its default entity handling.
      parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
      parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    }
    catch (org.xml.sax.SAXException ex)
    {
      // feature not supported by the parser; keep its defaults
    }
  }

  private static final char getValidUTFChar(char ch)
  {
  	// A char is 16 bits, so the range above 0x10000 never matches; a surrogate half outside a
  	// complete pair falls outside the other ranges and becomes a space.
  	if (ch == 0x9 || ch == 0xa || ch == 0xd || ch >= 0x20 && ch <= 0xd7ff 
  	|| ch >= 0xe000 && ch <= 0xfffd || ch >= 0x10000 && ch <= 0x10ffff)
  		return ch;
  	else 
  		return ' '; // replace invalid char with space
  }
  public static final String convertToValidUTFString(String orgStr) 
  {
  	    char[] strChar = orgStr.toCharArray();

  	    for (int i = 0; i < strChar.length; i++) 
  	    {
  		    char c = strChar[i];
  		    if (Character.isHighSurrogate(c) && i + 1 < strChar.length
  		        && Character.isLowSurrogate(strChar[i + 1]))
  		    {
  		        i++; // keep a complete surrogate pair as it is
  		        continue;
  		    }
  		    strChar[i] = getValidUTFChar(c);
  	    }

  	    return new String(strChar);
  }
  /**
  ** parse XML document in an InputStream.
  */

  public static Document parse(InputStream in) throws Exception
  {
    // Reset is needed before each parse so that state from a previous document does not leak into
    // this one.
    parser.reset(); // clear previous parsing
    parser.parse(new InputSource(in) );
    return parser.getDocument();
  }

  /**
  ** parse XML document in a URI.
  */

  public static Document parse(String uri) throws Exception
  {
    parser.reset();
    parser.parse(uri);
    return parser.getDocument();
  }

  /**
  ** parse XML document from a string.
  */

  public Document parseFromString(String xml) throws Exception
  {
    // Null is rejected up front so the caller gets a clear message instead of a failure inside the
    // parser.
    if (xml == null)
      throw new java.lang.IllegalArgumentException("The passed XML string is null.");

    parser.reset(); // clear previous parsing
    java.io.StringReader srXML = new StringReader(xml);
    org.xml.sax.InputSource isXML = new org.xml.sax.InputSource(srXML);

    parser.parse(isXML);

    return parser.getDocument();
  }
}
