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
}
