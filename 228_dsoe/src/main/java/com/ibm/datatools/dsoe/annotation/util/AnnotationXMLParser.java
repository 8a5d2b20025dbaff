package com.ibm.datatools.dsoe.annotation.util;

import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class AnnotationXMLParser
{

  /**
   * One shared parser serves every call, so the parse methods synchronize on the class to keep
   * concurrent parses on different threads from sharing its state.
   */
  static DOMParser parser = new DOMParser();


  public static synchronized Document parse(InputStream in) throws Exception
  {
    // Reset clears what the last parse left behind, so features are applied again after it.
    parser.reset();
    // Must run after reset and before parse, so the features are in force for this document.
    disableExternalEntities();

    parser.parse(new InputSource(in));
    Document domDoc = parser.getDocument();

    return domDoc;
  }


  public static synchronized Document parseFromString(String xml) throws Exception
  {
    // Rejected here so a null never reaches the StringReader.
    if (xml == null)
      throw new IllegalArgumentException("The passed XML string is null.");

    parser.reset();
    disableExternalEntities();

    StringReader reader = new StringReader(xml);
    InputSource inputSource = new InputSource(reader);

    parser.parse(inputSource);

    Document domDoc = parser.getDocument();

    return domDoc;
  }


  // keep the parser from resolving external entities and DTDs
  private static void disableExternalEntities() throws Exception
  {
    parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
    parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
  }
}
