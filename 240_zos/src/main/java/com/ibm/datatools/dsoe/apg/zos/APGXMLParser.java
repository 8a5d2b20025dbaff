package com.ibm.datatools.dsoe.apg.zos;

import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * This class provides methods to get XML document object
 */
public class APGXMLParser
{
    /**
     * A single parser is shared by every caller and every parse method, including the instance
     * method parseFromString.
     */
    static DOMParser parser = new DOMParser();

    static
    {
        // Do not resolve external entities or load external DTDs
        try
        {
            // Turning off external entities and external DTD loading keeps parsing from opening
            // files or URLs named inside the document.
            parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
        }
        catch (Exception e)
        {
            // feature not supported by this parser; keep its defaults
        }
    }

    /**
     * Characters outside the XML 1.0 allowed set are mapped to a space. UTF-16 surrogate halves
     * (0xD800 to 0xDFFF) also fall outside both ranges, so a surrogate half passed here becomes a
     * space.
     */
    private final static char getValidUTFChar(char c)
    {
        // Unicode characters shall be represented by codes using one of the following forms:
        // #x9, #xA, #xD, or #xN, where N is a hexadecimal integer in the range [0x20, 0xD7FF] or
        // [0xE000, 0xFFFD], or [0x10000, 0x10FFFF]
        if (c == 0x0009)
        {
            return c;
        }
        else if (c == 0x000A)
        {
            return c;
        }
        else if (c == 0x000D)
        {
            return c;
        }
        else if (c >= 0x0020 && c <= 0xD7FF)
        {
            return c;
        }
        else if (c >= 0xE000 && c <= 0xFFFD)
        {
            return c;
        }
        else if (c >= 0x10000 && c <= 0x10FFFF)
        {
            return c;
        }
        else
        {
            return 0x0020;
        }
    }

    public final static String convertToValidUTFString(String value)
    {
        char[] charArray = value.toCharArray();
        for (int i = 0; i < charArray.length; i++)
        {
            char c = charArray[i];
            if (Character.isHighSurrogate(c) && i + 1 < charArray.length && Character.isLowSurrogate(charArray[i + 1]))
            {
                i++;
                continue;
            }

            charArray[i] = getValidUTFChar(c);

        }
        return new String(charArray);

    }

    /**
     * Parses the InputStream containing the XML data into a XML document.
     * 
     * @param in
     *            the InputStream to be used as the source of XML data
     * @return the XML document.
     */
    public static synchronized Document parse(InputStream in) throws Exception
    {

        // reset clears state left by the previous parse on the shared parser before it is reused.
        parser.reset();
        parser.parse(new InputSource(in));
        return parser.getDocument();
    }

    /**
     * Parses the URI containing the XML data into a XML document.
     * 
     * @param uri
     *            the URI to be used as the source of XML data
     * @return the XML document.
     */
    public static synchronized Document parse(String uri) throws Exception
    {
        parser.reset();
        parser.parse(uri);
        return parser.getDocument();

    }

    /**
     * Parses a string containing the XML data into a XML document.
     * 
     * @param xml
     *            the string to be parsed
     * @return the XML document.
     * @throws Exception
     *             if the parser fails to parse the given string
     */
    public Document parseFromString(String xml) throws Exception
    {
        if (xml == null)
            throw new IllegalArgumentException("The passed XML string is null."); //$NON-NLS-1$

        synchronized (APGXMLParser.class)
        {
            parser.reset();

            StringReader reader = new StringReader(xml);
            InputSource inputSource = new InputSource(reader);
            parser.parse(inputSource);
            return parser.getDocument();
        }

    }
}
