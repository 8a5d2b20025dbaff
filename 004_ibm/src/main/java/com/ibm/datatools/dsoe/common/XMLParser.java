package com.ibm.datatools.dsoe.common;

import java.io.IOException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/** Reads an XML file (the tool's DDL and input descriptions) into a DOM document. */
public class XMLParser
{
   private final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

   /** @param uri the file's path or URI */
   public Document parse(String uri) throws SAXException, IOException, ParserConfigurationException
   {
      java.io.File f = new java.io.File(uri);
      if (f.exists())
         return factory.newDocumentBuilder().parse(f);
      return factory.newDocumentBuilder().parse(uri);
   }

   /**
    * The URI with the characters a URI may not hold (blanks, non-ASCII and the like) written as
    * percent-escaped UTF-8 bytes, so that a file path with such characters can be parsed.
    */
   public static String convertToValidUTFString(String uri)
   {
      if (uri == null)
         return null;
      StringBuilder sb = new StringBuilder();
      for (byte b : uri.getBytes(java.nio.charset.StandardCharsets.UTF_8))
      {
         int c = b & 0xff;
         if (c > 0x20 && c < 0x7f && "<>\"{}|\\^`".indexOf(c) < 0)
            sb.append((char) c);
         else
            sb.append('%').append(Character.toUpperCase(Character.forDigit(c >> 4, 16)))
                  .append(Character.toUpperCase(Character.forDigit(c & 0xf, 16)));
      }
      return sb.toString();
   }
}
