package com.ibm.datatools.dsoe.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.util.XMLChar;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class XMLUtil {
   public static final String NULL_IN_XML = "NULL_IN_XML";
   private static String STRING_SEPARATOR = ",";
   public static final String TAG_PARAMETERS = "Parameters";
   public static final char invalidXMLCharSign = 0x0;

   
   /**
    * translate the '\0' to ' ' (blank)
    * 
    * @param str
    * @return
    */
   public static String translateBlank(String str) {
      if (str == null)
         return null;
      // Every '\0' is replaced one-for-one by a blank, so the length never changes.
      String newstr = new String();
      char[] chs = str.toCharArray();
      for (int i = 0; i < chs.length; i++) {
         Character ch = new Character(chs[i]);
         String s = ch.toString();

         if (ch.charValue() == invalidXMLCharSign)
            s = " ";

         newstr += s;
      }

      return newstr;
   }

   /**
    * To replace the illegal characters of a string.
    * Entity references already present in the string are kept as they are.
    * To escape every character for XML, use replaceStringToXMLString.
    * 
    * @param str
    * @return
    */
   public static String replaceIllegalChar(String str) {
      // A null input returns the NULL_IN_XML marker rather than null.
      if (str == null)
         return NULL_IN_XML;
      String newstr = new String();

      char[] chs = str.toCharArray();
      for (int i = 0; i < chs.length; i++) {
         Character ch = new Character(chs[i]);
         String s = ch.toString();
         if (s.equals(">")) {
            s = "&gt;";
         } else if (s.equals("<")) {
            s = "&lt;";
         } else if (s.equals("'")) {
            s = "&apos;";
         } else if (s.equals("\"")) {
            s = "&quot;";
         } else if (s.equals("&")) {
            // Only these six entity forms are kept. Any other '&' is escaped, e.g. "a & b &lt;"
            // becomes "a &amp; b &lt;".
            if (!str.substring(i).startsWith("&gt;") && !str.substring(i).startsWith("&lt;")
                  && !str.substring(i).startsWith("&apos;") && !str.substring(i).startsWith("&quot;")
                  && !str.substring(i).startsWith("&amp;") && !str.substring(i).startsWith("&nbsp;"))
               s = "&amp;";

         }

         // This check runs after the escaping above, so a '\0' always ends up as a blank.
         if (ch.charValue() == invalidXMLCharSign)
            s = " ";

         newstr += s;
      }

      return newstr;
   }

   /**
    * To replace the illegal characters of a string which are used by XML tags
    * @param str
    * @return
    */

   public static String replaceStringToXMLString(String str) {
      if (str == null)
         return null;
      String newstr = new String();
      char[] chs = str.toCharArray();
      for (int i = 0; i < chs.length; i++) {
         Character ch = new Character(chs[i]);
         String s = ch.toString();
         if (s.equals(">")) {
            s = "&gt;";
         } else if (s.equals("<")) {
            s = "&lt;";
         } else if (s.equals("'")) {
            s = "&apos;";
         } else if (s.equals("\"")) {
            s = "&quot;";
         } else if (s.equals("&")) {
            // Every '&' is escaped, so an existing "&lt;" turns into "&amp;lt;".
            s = "&amp;";
         }
         if (ch.charValue() == invalidXMLCharSign)
            s = " ";
         newstr += s;
      }
      return newstr;
   }

   /**
    * 
    * replace the XML's &apos; to '; 
    * 
    * @param str
    * @return
    */
   public static String replaceXMLStringAposToString(String str) {
      if (str == null)
         return null;
      String result = str;

      // The pattern contains no regex metacharacters, so replaceAll acts as a literal replace
      // here.
      result = result.replaceAll("&apos;", "'");
      return result;
   }

   /**
    * To replace the quotes, ampersands and backslashes of an HTML string
    * so that it can be put into a JSON string.
    * Entity references already present in the string are kept as they are.
    * 
    * @param str
    * @return translated String
    */
   public static String replaceQuotesInHTMLString4JSON(String str) {
      if (str == null)
         return NULL_IN_XML;
      String newstr = new String();

      char[] chs = str.toCharArray();
      for (int i = 0; i < chs.length; i++) {
         Character ch = new Character(chs[i]);
         String s = ch.toString();
         // '<' and '>' are left as they are, because the result stays HTML inside a JSON string.
         if (s.equals("'")) {
            s = "&apos;";
         } else if (s.equals("\"")) {
            s = "&quot;";
         } else if (s.equals("&")) {
            if (!str.substring(i).startsWith("&gt;") && !str.substring(i).startsWith("&lt;")
                  && !str.substring(i).startsWith("&apos;") && !str.substring(i).startsWith("&quot;")
                  && !str.substring(i).startsWith("&amp;") && !str.substring(i).startsWith("&nbsp;"))
               s = "&amp;";
         }
         else if (s.equals("\\")) {
            // The backslash is doubled so the JSON parser reads it back as one backslash.
            s= "\\\\"; //escape in json String
         }

         if (ch.charValue() == invalidXMLCharSign)
            s = " ";

         newstr += s;
      }

      return newstr;
   }

   /**
    * 
    * check the following character in the textIn:
    *   Valid: 0x9 | 0xA | 0xD | [0x20-0xD7FF] | [0xE000-0xFFFD] | [0x10000-0x10FFFF]
    
    * @param textIn
    * @return true if the textIn is a valid ones
    */
   public static boolean isValidXMLText(String textIn) {
      if (textIn == null || textIn.length() < 1) {
         return false;
      }

      char[] chars = textIn.toCharArray();

      // A valid surrogate pair is combined and checked as one code point, as in
      // replaceInvalidXMLCharacters.
      for (int i = 0; i < chars.length; i++) {
         char current = chars[i];
         if (!XMLChar.isValid(current)) {
            if (i + 1 < chars.length && surrogates(current, chars[i + 1])) {
               i++;
               continue;
            }
            return false;
         }
      }
      return true;
   }

   /**
    * 
    * @param separator: if not provided, will use the default STRING_SEPARATOR
    * @param str
    * @return
    */
   public static String string2Assic(String str, String separator) {
      if (str == null)
         return str;

      separator = (separator == null) ? STRING_SEPARATOR : separator;
      String result = "";
      char[] chars = str.toCharArray();
      if (chars == null || chars.length < 1) {
         return result;
      }

      for (int i = 0; i < chars.length; i++) {
         // Each char is written as its UTF-16 code unit in decimal. For example, "AB" with ","
         // first builds ",65,66", and the leading separator is then cut to give "65,66".
         result += separator + (int) chars[i];
      }

      /*remove the leading separator*/

      return result.substring(separator.length(), result.length());
   }

   /**
    * 
    * @param separator
    * @param assicStr
    * @return
    */
   public static String assic2String(String assicStr, String separator) {
      if (assicStr == null)
         return assicStr;

      separator = (separator == null) ? STRING_SEPARATOR : separator;
      // String.split takes a regular expression, so a separator with regex metacharacters does not
      // split literally.
      String[] chars = assicStr.split(separator);
      String result = "";
      for (int i = 0; i < chars.length; i++) {
         if (chars[i].trim().equals("")) {
            continue;
         }
         // A token that is not a plain decimal number throws NumberFormatException. The cast keeps
         // only the low 16 bits.
         result += (char) Integer.parseInt(chars[i]);
      }
      return result;
   }

   /**
    * Replace invalid characters with newVaule
    * This method get the string, check the invalid character and replace it with @param newVaule
    * If newVaule is '\0', and if there are invalid characters, checking the invalid characters
    * is to replace it with '\0' at first, then try to remove all '\0' in the end.
    * The method can handle the surrogate as well.
    * E.g Input String: "a\0\7b\8c\4d\5e" -->Output String "abcde"
    * E.g Input String: "a\0\7b\8c\4d\5e" -->Output String "a?b?c?d?e"
    * 
    * @param  xml 
    * @param  newVaule 
    * @param  trim
    * @return the string has valid characters 
    */
   private static String replaceInvalidXMLCharacters(String xml, char newVaule, boolean trim) {

      // A null or all-whitespace input is rejected even when trim is false.
      if (xml == null || xml.trim().length() == 0)
         throw new IllegalArgumentException();

      char[] charArray = null;
      if (trim)
         charArray = xml.trim().toCharArray();
      else
         charArray = xml.toCharArray();
      int length = charArray.length;
      ArrayList<Integer> invalidPosList = new ArrayList<Integer>();

      for (int i = 0; i < length; i++) {
         boolean[] isValid = isValidXMLCharacter(i, charArray);
         if (!isValid[0]) {
            charArray[i] = newVaule;
            invalidPosList.add(i);
         } else if (!isValid[1])
            i = i + 1;
         /*skip the loop of the next low surrogate*/
      }

      // Removal goes by the recorded positions, not by the char value, so only the replaced chars
      // are dropped. For example, 9 chars with 4 invalid ones give a 5-char result.
      if (newVaule == '\0' && invalidPosList.size() > 0) {
         char[] validCharArray = new char[length - invalidPosList.size()];
         int pos = 0;
         for (int i = 0; i < length; i++) {
            if (!invalidPosList.contains(i)) {
               validCharArray[pos] = charArray[i];
               pos++;
            }
         }
         return new String(validCharArray);
      }

      return new String(charArray);
   }

   /**
    * Trim invalid characters to '?'
    * This method get the string, check the invalid character and trim it with '?' 
    * 
    * E.g Input String: "a\5b\8c\4d\5e"
    * Output String: a?b?c?d?e
    * 
    * @param xml 
    * @param trim
    * @return the string has trimmed invalid characters 
    */
   public static String trimInvalidXMLCharacters(String xml, boolean trim) {
      return replaceInvalidXMLCharacters(xml, '?', trim);
   }

   /**
    * Trim invalid characters to '?', the string trimmed of its leading and trailing blanks first.
    *
    * @param xml
    * @return the string has trimmed invalid characters
    */
   public static String trimInvalidXMLCharacters(String xml) {
      return trimInvalidXMLCharacters(xml, true);
   }

   /**
    * Remove invalid characters to '\0'
    * This method get the string, check the invalid character and remove it with '\0' then try to remove all '\0' 
    * E.g Input String: "a\0\7b\8c\4d\5e"
    * Output String: "abcde"
    * 
    * @param xml 
    * @return the string has removed invalid characters 
    */
   public static String removeInvalidXMLCharacters(String xml) {
      return replaceInvalidXMLCharacters(xml, (char) invalidXMLCharSign, true);
   }

   /**
    * Helper method: to check whether it is a valid xml character. For surrogates, it returns
    * two boolean values initaily to indicate whether the char container this low surrogate is
    * valid, and then to indicate whether a high surrogate is followed by a valid low surrogate.
    *
    *
    * @param i The position of the charArray
    * @param charArray 
    * @return two boolean values to indicate the check results.
    */
   private static boolean[] isValidXMLCharacter(int i, char[] charArray) {
      /*Boolean position 0: valid or invalid
       * Boolean position 1: skip or unskip the next low surrogate*/
      boolean[] ret = new boolean[2];
      ret[0] = true;
      ret[1] = true;
      if (charArray == null)
         throw new IllegalArgumentException();
      int length = charArray.length;

      /*illegal array, probably won't come to here*/
      if (i < 0 || i >= length)
         throw new IllegalArgumentException();

      char c = charArray[i];
      //XMLChar.isValid() only returns true for basic plane Unicode
      //TODO: need to make sure the low surrogate has its high surrogate before it.
      if (!XMLChar.isValid(c)) {//could be surrogates

         if (i + 1 < length) {
            // A low surrogate in first position, or a high one followed by a non-low char, also
            // fails here, so unpaired surrogates are reported invalid.
            boolean isValid = surrogates(c, charArray[i + 1]);

            if (!isValid) {

               ret[0] = false;
            } else {

               //skip the loop of the next low surrogate
               ret[0] = true;
               // ret[1] false tells the caller that i and i+1 form one valid pair and the next
               // index must not be checked on its own.
               ret[1] = false;
            }
         } else
            //invalid last character, no low surrogate can follow
            ret[0] = false;
      }
      return ret;
   }

   /**
    * @param high high surrogate
    * @param low low surrogate
    * @return true if a valid value for a surrogate pair
    */
   private static boolean surrogates(int high, int low) {

      if (XMLChar.isHighSurrogate(high) && XMLChar.isLowSurrogate(low)) {
         // The pair is combined into one code point before validation, because each half on its
         // own never passes XMLChar.isValid.
         int supplemental = XMLChar.supplemental((char) high, (char) (low));
         if (!XMLChar.isValid(supplemental)) {
            return false;
         }
      } else {
         return false;
      }
      return true;
   }

   /**
    * Transform the hex string to a byte array
    * 2 hex characters make 1 byte, e.g.
    * 07 = 2 Chars = 1 byte; 
    * FFF7 = 4 chars = 2 bytes;
    * D5F3F7 = 6 Chars = 3 bytes;
    * Expect: the length of hexStr is even
    * 
    * @param hexString
    * @return the byte array transformed from hex string
    */
   public static byte[] hexStringToBytes(String hexString) {
      // An odd-length or null input returns null instead of throwing.
      if (hexString == null || hexString.length() % 2 != 0)
         return null;

      char[] chars = hexString.toCharArray();
      byte[] bs = new byte[hexString.length() / 2];
      char[] oneByte = new char[2];
      for (int i = 0, j = 0; i < chars.length; i += 2, j++) {
         System.arraycopy(chars, i, oneByte, 0, 2);
         // Each pair of hex digits forms one byte. For example, "F7" is 247, which becomes (byte)
         // -9, and "D5F3F7" gives 3 bytes. Non-hex digits throw NumberFormatException.
         bs[j] = (byte) (0xff & Integer.valueOf(new String(oneByte), 16));
      }
      return bs;

   }

   /**
    * Transform the byte array to a hex string
    * 
    * @param b
    * @return the hex string transformed from the byte array
    */
   public static String bytesToHexString(byte[] b) {
      if (b == null) {
         // A null array gives an empty string, not null.
         return "";
      }
      StringBuffer strB = new StringBuffer();
      for (int i = 0; i < b.length; i++) {
         // Masking with 0xFF stops sign extension, so (byte) -9 gives "f7" and not "fffffff7". The
         // output uses lowercase hex digits.
         String hex = Integer.toHexString(b[i] & 0xFF);
         // Single-digit values are padded, e.g. 7 becomes "07", so every byte takes exactly two
         // chars.
         if (hex.length() == 1) {
            strB.append('0').append(hex);
         } else {
            strB.append(hex);
         }
      }
      return strB.toString();
   }

   /**
    * Save properties and parameters to a valid Parameters section of XML format
    * 
    * @param param
    * @param xml
    * @param com
    * @throws IOException
    */
   public static void saveParametersToXML(Properties param, StringBuffer xml, String com) throws IOException {

      xml.append("<" + TAG_PARAMETERS + ">");
      // The storeToXML output is wrapped in CDATA so its markup stays text inside the enclosing
      // document. Null or empty properties leave the CDATA section empty.
      xml.append("<![CDATA[");
      if (param != null && param.size() > 0) {
         ByteArrayOutputStream os = new ByteArrayOutputStream();
         param.storeToXML(os, com);
         xml.append(os.toString("UTF-8"));
      }
      xml.append("]]>");
      xml.append("</" + TAG_PARAMETERS + ">");
   }

   /**
    * Load parameters from a Parameters section of XML format
    * 
    * @param parametersNode
    * @return the loaded properties
    * @throws InvalidPropertiesFormatException
    * @throws IOException
    */
   public static Properties loadParametersFromXML(Node parametersNode) throws InvalidPropertiesFormatException,
         IOException {

      Properties props = new Properties();
      // The text is taken from the first child, which matches the CDATA section written by
      // saveParametersToXML; an empty section leaves no child.
      Node CDATASection = parametersNode.getFirstChild();
      String parametersSection = CDATASection == null ? null : CDATASection.getNodeValue();
      if (parametersSection != null && parametersSection.length() > 0) {
         InputStream in = new ByteArrayInputStream(parametersSection.getBytes("UTF-8"));
         props.loadFromXML(in);
      }
      return props;
   }

   /**
    * Save the document to the file system with the input file path
    *  
    * @param doc the xml document
    * @param filePath the file path
    */
   public static void saveXML(Document doc, String filePath) {
      File file = new File(filePath);
      FileOutputStream Output = null;
      try {
         Output = new FileOutputStream(file);
         TransformerFactory tFactory = TransformerFactory.newInstance();
         Transformer transformer = tFactory.newTransformer();
         // Errors below are only printed, never thrown, so the caller cannot tell whether the file
         // was written.
         transformer.setOutputProperty("indent", "yes");
         DOMSource source = new DOMSource(doc);
         StreamResult result = new StreamResult(Output);
         transformer.transform(source, result);
         Output.flush();
         Output.close();
      } catch (FileNotFoundException e) {
         e.printStackTrace();
      } catch (TransformerConfigurationException e) {
         e.printStackTrace();
      } catch (TransformerFactoryConfigurationError e) {
         e.printStackTrace();
      } catch (TransformerException e) {
         e.printStackTrace();
      } catch (IOException e) {
         e.printStackTrace();
      } finally {
         if (Output != null)
            try {
               Output.close();
            } catch (IOException e) {
               e.printStackTrace();
            }
      }
   }

   /**
    * Remove the double-quotes of each COLUMN/TAB-REF element under the root
    * Recursively check the subnodes
    * @param root
    */
   public static void removeDoubleQuote(Element root) {
      if (root == null)
         return;
      NodeList children = root.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
         Node node = children.item(i);
         if (node instanceof Element) {
            Element element = (Element) node;
            // Whole PREDICATE subtrees are skipped. Only text that is a direct child of COLUMN or
            // TAB-REF is changed.
            if (!element.getNodeName().equals("PREDICATE"))// PREDICATE elements are skipped
               removeDoubleQuote(element);
         } else if (node instanceof Text) {
            Node parent = node.getParentNode();
            if (parent.getNodeName().equals("COLUMN") || parent.getNodeName().equals("TAB-REF")) {
               String value = ((Text) node).getData();
               value = removeDelimeter(value);
               ((Text) node).setData(value);
            }
         }
      }
   }

   /**
    * 
    * @param input 
    * @return the string without delimeter
    */
   public static String removeDelimeter(String input) {
      //FIXME workaround: remove the extra quotes manually
      String value = input;
      if (value == null)
         return value;
      // For example, "\"T\".\"C\"" first becomes "\"T.C\"" and then "T.C".
      value = value.replace("\".\"", ".");
      if (value.startsWith("\"") && value.endsWith("\""))
         value = value.substring(1, value.length() - 1);
      else if (value.startsWith("\"") && value.endsWith("\"("))//quoted function name followed by '('
         value = value.substring(1, value.length() - 2) + value.substring(value.length() - 1, value.length());

      return value;
   }
}
