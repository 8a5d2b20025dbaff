/*
 * Reads and writes a flat property list in plist-style XML. load parses the first dict, pairs each
 * key element with the next element after it, and stores integer and string elements as Integer
 * and String values in the shared Properties map. save walks that same map and writes each entry
 * back out, picking the value tag from the Java type and escaping XML special characters.
 * getProperty and addProperty read and change the map between those calls, and main round-trips a
 * built-in sample through load and then save.
 */
package com.ibm.datatools.dsoe.apg;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class XMLPropertyListConfiguration {
 
 public static String classname;
 private static String INDENT;
 
 static {
    XMLPropertyListConfiguration.classname = "XMLPropertyListConfiguration";
    XMLPropertyListConfiguration.INDENT = " ";
 }
  
 /**
  * Filled by load and addProperty and read by save. Because Properties is a Hashtable, it rejects
  * null keys and values, and save writes entries in hash order rather than insertion order.
  */
 Properties data;
  
 public static void main(String[] args)
 {
  String query =
   "SELECT * FROM SYSIBM.SYSTABLES where name = 'PLAN_TABLE'";

  XMLPropertyListConfiguration xmlcfg =
   new XMLPropertyListConfiguration();
  try
  {
   xmlcfg.load(new StringReader(XMLPropertyListConfiguration.getXMLInput(query)));
   StringWriter output = new StringWriter();
   xmlcfg.save(output);
   System.out.println(output.getBuffer().toString());
  }

  catch (ConfigurationException e)
  {
   e.printStackTrace();
  }

 }

 public XMLPropertyListConfiguration()
 {
  data = new Properties();
 }
 
 public void load(StringReader reader) throws ConfigurationException
 {
  DOMParser parser = new DOMParser();

  try
  {
   // keep external entities and DTDs from being resolved
   parser.setFeature("http://xml.org/sax/features/external-general-entities", false);
   parser.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
   parser.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
   parser.parse(new InputSource(reader));

   Document document = parser.getDocument();
   Element e = document.getDocumentElement();
   NodeList nlist = e.getElementsByTagName("dict");
   // Only the first dict anywhere below the root is read. If there is none, dict is null, and the
   // exception that follows surfaces as ConfigurationException.
   Element dict = (Element) nlist.item(0);

   NodeList keys = dict.getElementsByTagName("key");
   for (int i = 0; i < keys.getLength(); i++)
   {

    Node node = keys.item(i);
    Node next = node.getNextSibling();
    // Skips whitespace text and comments between a key and its value. A key with no element after
    // it runs off the end of its siblings, and the load fails.
    while (next.getNodeType() != Node.ELEMENT_NODE)
     next = next.getNextSibling();//get the key value type 

    
       if (next.getNodeName().equalsIgnoreCase("key"))
       {
        // Two keys in a row mean a key without a value. This throw is caught below and re-thrown
        // with the same code after tracing.
        throw new ConfigurationException("88010101");
       }

       // For example, <integer> 1</integer> gives Integer 1 after trimming. Any other tag yields
       // null, which Properties refuses, so the load fails.
       Object propertyValue =
           generateObject(next.getNodeName(), getNodeValue(next));
       data.put(getNodeValue(node), propertyValue);

   }

  }

  catch (Exception ex)
  {
   // Every failure, including parse and number-format errors, ends as one ConfigurationException
   // code, and the detail reaches only the trace.
   if (InputConst.isTraceEnabled())
     InputConst.traceOnly(XMLPropertyListConfiguration.classname, "load", ex.toString());
   throw new ConfigurationException("88010101");
  }
 }
 
  
 public Object getProperty(Object key)
 {
  return data.get(key);
 }

 public void addProperty(Object key, Object value)
 {
  data.put(key, value);
 }

 public void save(StringWriter writer)
 {

  StringBuffer sb = new StringBuffer();

  sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
  sb.append("<plist version=\"1.0\">\n");
  sb.append(INDENT + "<dict>\n\n");
  
  for (Iterator iter = this.getKeys(); iter.hasNext();)
  {
   Object key = iter.next();
   sb.append(INDENT + INDENT + "<key>");
   // Keys are cast to String, so a non-String key added through addProperty makes save throw
   // ClassCastException.
   sb.append((String) key);
   sb.append("</key>\n");
   // Integer values are tagged integer and all others string, so a value of another type, such as
   // Long, comes back from load as a String.
   String type = objectType((Object)data.get(key));
   sb.append(INDENT + INDENT + "<" + type + ">");
   String str = generateString(this.getProperty(key));
   sb.append(XMLPropertyListConfiguration.replaceIllegalChar(str));
   sb.append("</" + type + ">\n\n");
   
  }
  sb.append(INDENT + "</dict>\n");
  sb.append("</plist>");
  writer.write(sb.toString());
 }

 public Iterator getKeys()
 {
  return data.keySet().iterator(); 
 }
 
  
 
 private Object generateObject(String type, String string)
 {
   if (type.equalsIgnoreCase("string"))
     return string;
   else if (type.equalsIgnoreCase("integer"))
     return Integer.valueOf(string.trim());
   return null;
 }

 private String objectType(Object object)
 {
  if (object instanceof Integer)
   return "integer";
  else
   return "string";
 }

 private String generateString(Object object)
 {
  return object.toString();
 }
 
 /**
  * Escapes the five XML special characters one at a time, e.g. a<b becomes a&lt;b.
  */
 private static String replaceIllegalChar(String str)
 {
  String newstr = new String();
  char[] chs = str.toCharArray(); 
  for (int i=0; i<chs.length;i++)
  {
   Character ch = new Character(chs[i]);
   String chstr =ch.toString(); 
   if (chstr.equals(">"))
    chstr = "&gt;";
   else 
   if (chstr.equals("<"))
    chstr = "&lt;";   
   else
   if (chstr.equals("'"))
    chstr = "&apos;";   
   else
   if (chstr.equals("\""))
    chstr = "&quot;";
   else
   if (chstr.equals("&"))
    chstr = "&amp;";
   newstr += chstr;
  }
  return newstr;
 }

 private String getNodeValue(Node node)
 {
  NodeList children = node.getChildNodes();
  // Returns the first text or CDATA child and "" for an empty element. For SQL_TEXT the CDATA
  // section is the first child, so the query comes back without the newline that follows it.
  for (int i2 = 0; i2 < children.getLength(); i2++)
  {
   Node child = children.item(i2);
   if (child.getNodeType() == Node.TEXT_NODE
    || child.getNodeType() == Node.CDATA_SECTION_NODE)
    return child.getNodeValue();
  }
  return "";
 }
 
 /**
  * Builds the sample used by main, with the query placed in a CDATA section so that its quotes and
  * angle brackets need no escaping.
  */
 private static String getXMLInput(String query)
 {
  StringBuffer sb = new StringBuffer();
  sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
  sb.append("<plist version=\"1.0\">\n");
    sb.append("<dict>\n");
    {
     sb.append("<key>");
     sb.append("MAJOR_VERSION");
     sb.append("</key>\n");
     sb.append("<integer>");
     sb.append(" 1");
     sb.append("</integer>\n");
     
     sb.append("<key>");
     sb.append("MINOR_VERSION");
     sb.append("</key>\n");
     sb.append("<integer>");
     sb.append("1");
     sb.append("</integer>\n");
     
     sb.append("<key>");
     sb.append("REQUESTED_LOCALE");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("UFT-8");
     sb.append("</string>\n");
     
     sb.append("<key>");
     sb.append("RETAIN");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("N");
     sb.append("</string>\n");
     
     sb.append("<key>");
     sb.append("SCHEMA");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("SYSADM");
     sb.append("</string>\n");
     
     sb.append("<key>");
     sb.append("TRACE");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("Y");
     sb.append("</string>\n");
     
     sb.append("<key>");
     sb.append("RETAIN_TRACE");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("N");
     sb.append("</string>\n");
     
     sb.append("<key>");
     sb.append("SQL_TEXT");
     sb.append("</key>\n");
     sb.append("<string>");
     sb.append("<![CDATA["+query+"]]>\n");
     sb.append("</string>\n");
    }
   sb.append("</dict>\n");   
  sb.append("</plist>\n");
        
  return sb.toString();
 }

}
