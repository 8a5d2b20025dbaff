package com.ibm.datatools.appmgmt.common.all.util;

/**
 *  This class provides help in generating textual representations of XML.  
 *  
 *  
 */

public class XMLTagger {

   private static final int INITIAL_OUTPUTBUFFER_SIZE= 1000;
   private static final int XML_UNICODE_ENTITY_RADIX= 16; 
   private static final String CONSTANT_STRING_OPEN_ANGLE= "<";
   private static final String CONSTANT_STRING_CLOSE_ANGLE= ">";
   private static final String CONSTANT_STRING_AMPERSAND= "&";
   private static final String CONSTANT_STRING_SINGLE_QUOTE= "'";
   private static final String CONSTANT_STRING_DOUBLE_QUOTE= "\"";
   private static final String CONSTANT_STRING_SPACE= " ";
   private static final String CONSTANT_STRING_EQUAL= "=";
   private static final char CONSTANT_CHAR_OPEN_ANGLE= '<';
   private static final char CONSTANT_CHAR_CLOSE_ANGLE= '>';
   private static final char CONSTANT_CHAR_AMPERSAND= '&';
   private static final char CONSTANT_CHAR_SINGLE_QUOTE= '\'';
   private static final char CONSTANT_CHAR_DOUBLE_QUOTE= '\"';
   private static final char CONSTANT_CHAR_SEMICOLON= ';';
   private static final char CONSTANT_CHAR_BACKSLASH= '\\';
   private static final String XML_OPEN_START_ELEMENT_TAG= "<";
   private static final String XML_OPEN_END_ELEMENT_TAG= "</";
   private static final String XML_OPEN_PI_TAG= "<?";
   private static final String XML_CLOSE_TAG= ">";
   private static final String XML_CLOSE_END_ELEMENT_TAG= "/>";
   private static final String XML_CLOSE_PI_TAG= "?>";
   private static final String XML_ESCAPED_OPEN_ANGLE= "&lt;";
   private static final String XML_ESCAPED_CLOSE_ANGLE= "&gt;";
   private static final String XML_ESCAPED_AMPERSAND= "&amp;";
   private static final String XML_ESCAPED_DOUBLE_QUOTE= "&quot;";
   private static final String XML_ESCAPED_SINGLE_QUOTE= "&apos;";
   private static final String XML_ESCAPED_BACKSLASH= "&#x5C;";
   private static final String XML_CDATA_START= "<![CDATA[";
   private static final String XML_CDATA_END= "]]>";
   private static final String XML_ENTITY_REFERENCE_START= "&#x";
   
   private StringBuffer _output= null;
   private String indentString= null; //if non-null then pretty printing will be done...an indent string should be something like "    "
   private String lineEnd= null; //if non-null then pretty printing will be done...a normal lineEnd would be System.getProperty("line.separator");  
   private int indent= 0;  //pretty printing indentation
   /**
    * Tells endElement whether the element had no children, so a start/end pair stays on one line.
    */
   private boolean lastTagWasBeginElement= false; //the last tag was an begin tag
   
   public XMLTagger() {
      this(false);
   }
   public XMLTagger(boolean addWhitespaceForViewing) {
      this(addWhitespaceForViewing, INITIAL_OUTPUTBUFFER_SIZE);
   }
   public XMLTagger(boolean addWhitespaceForViewing, int initialOutputBufferSize) {
      //extra whitespace is to make it easier for human to read
      if (addWhitespaceForViewing == true) {
         indentString= "  ";
         lineEnd= System.getProperty("line.separator");
      }
      _output= new StringBuffer(initialOutputBufferSize);
   }
   /**
    * The declaration must be written before any element, which is why it comes straight after the
    * buffer is created.
    */
   public XMLTagger(boolean addWhitespaceForViewing, boolean addPIElementForUTF8) {
	   this(addWhitespaceForViewing, INITIAL_OUTPUTBUFFER_SIZE);
	      
	   if (addPIElementForUTF8) {
		   startPI("xml");
		   writeAttr("version", "1.0");
		   writeAttr("encoding","UTF-8");
		   endPI();
	   }
   }
      
   /**
    * Clears the text only; indent and lastTagWasBeginElement keep their values.
    */
   public void reset() {
      _output.setLength(0);
   }
   
   public String getXML() {
      return _output.toString();
   }
   
   public void startPI(String name) {
      _output.append(XML_OPEN_PI_TAG);
      _output.append(name);
   }
   
   public void endPI() {
      _output.append(XML_CLOSE_PI_TAG);
   }
   
   /**
    * The tag is left open so attributes can be added; finish it with closeTag or
    * closeEndElementTag.
    */
   public void openStartElement(String name) {
      indent++;
      // indent is raised before formatting, and addFormatting writes indent-1 copies, so a
      // top-level element gets no indent.
      addFormatting();
      lastTagWasBeginElement= true;
      _output.append(XML_OPEN_START_ELEMENT_TAG);
      _output.append(name);
   }

   public void startElement(String name) {
      this.openStartElement(name);
      this.closeTag();
   }
   
   public void closeTag() {
      _output.append(XML_CLOSE_TAG);
   }
   
   /**
    * Ends an empty element opened by openStartElement, e.g. <a x="1"/>, undoing its indent.
    */
   public void closeEndElementTag() {
      indent--;
      lastTagWasBeginElement= false;
      _output.append(XML_CLOSE_END_ELEMENT_TAG);
   }
   
   /**
    * When no child was written, the end tag follows straight on with no line break or indent.
    */
   public void endElement(String name) {
      if (lastTagWasBeginElement == false) {
         this.addFormatting();
      }
      indent--;
      lastTagWasBeginElement= false;
      _output.append(XML_OPEN_END_ELEMENT_TAG);
      _output.append(name);
      this.closeTag();
   }
   
   //long
   public void writeAttr(String name, long value) {
      writeAttr(name, Long.toString(value));
   }
   //double
   public void writeAttr(String name, double value) {
      writeAttr(name, Double.toString(value));
   }

   //String
   public void writeAttr(String name, String value) {
      _output.append(CONSTANT_STRING_SPACE);
      _output.append(name);
      _output.append(CONSTANT_STRING_EQUAL);
      _output.append(CONSTANT_STRING_DOUBLE_QUOTE);
      // A null value is written as an empty attribute, name="".
      if (value == null) value= "";
      _output.append(escapeXMLValue(value));
      _output.append(CONSTANT_STRING_DOUBLE_QUOTE);
   }
   
   //write text...escape any chars that require it
   public void writeText(String text) {
      writeText(text, true);
   }
   
   /**
    * With escape false the text goes in as it is, so it must already be well-formed markup.
    */
   public void writeText(String text, boolean escape) {
      //in case text is null...we will output nothing
      if (text == null) return;
      
      String textToWrite= text;
      if (escape) {
         textToWrite= escapeXMLValue(text);
      }
      _output.append(textToWrite);
   }
   
   /**
    * Without pretty printing lineEnd is null, and nothing is written.
    */
   public void writeEndline() {
      if (lineEnd != null) {
         _output.append(lineEnd);
      }
   }

   public void writeXMLFragment(String fragment) {
      _output.append(fragment);
   }
   
   public void startCDATA() {
      _output.append(XML_CDATA_START);
   }
   
   public void endCDATA() {
      _output.append(XML_CDATA_END);
   }
   

   /**
    * Returns true if the provided character falls in the valid range defined at
    * http://www.w3.org/TR/REC-xml#charsets
    * 
    * Valid characters are:
    *  #x9 | #xA | #xD | [#x20-#xFFFD] | [#x10000-#x10FFFF]
    *  
    *  Surrogate characters are accepted as part of the [#x20-#xFFFD] range.
    * 
    * @param c character to check for 'XML validity'.  See http://www.w3.org/TR/REC-xml#charsets for more information.
    * @return boolean - true if 'c' is a valid XML character.
    * @see http://www.w3.org/TR/REC-xml#charsets
    */      
   public static boolean isValidXMLChar(char c) {
	   //    #x9 | #xA | #xD | [#x20-#xFFFD]
	   boolean r= false;
	   // A surrogate half passes as part of 0x20 to 0xFFFD, but 0xFFFE and 0xFFFF fail and get
	   // escaped.
	   if (c == 0x9 || c == 0xA || c == 0xD ||
		   c >= 0x20 && c <= 0xFFFD) {
		   r= true;
	   }
	   return r;
   }
   
   public static boolean isValidXMLString(String stringToCheck) {
	   boolean r= true;
	   for (int i= 0; i < stringToCheck.length(); i++) {
		   if (isValidXMLChar(stringToCheck.charAt(i)) == false) {
			   r= false;
			   break;
		   }
	   }
	   return r;
   }
   
   public static boolean isEscapeInvalidChar(String escapedString) {
	   // The pattern matches the &#x<hex>; form made by escapeInvalidChar.
	   return escapedString.matches("^&#x[0-9a-fA-F]+;$");
   }
   
   /**
    * 
    * Will return a escaped version of the provided character.  The string will be of the form &#x<codepointInHex>;
    * 
    * @param c - character to escape
    * @return String
    */
   public static String escapeInvalidChar(char c) {
	   //e.g.&#x.....; - hex as it's consistent with the 'format of codepoints
	   StringBuffer as= new StringBuffer();
	   as.append(XML_ENTITY_REFERENCE_START);
	   // Lower-case hex with no padding, e.g. char 0x1 becomes "&#x1;" and 0xFFFF becomes
	   // "&#xffff;".
	   as.append(Integer.toString(c, XML_UNICODE_ENTITY_RADIX));
	   as.append(CONSTANT_CHAR_SEMICOLON);
	   
	   return as.toString();
   }
   
   /**
    * 
    * Will return the unescaped character for the provided string.  The string is expected to be of the form &#x<codepointInHex>;
    * 
    * @param escapedString - character (string) to unescape
    * @return char
    */
   public static char unescapeInvalidChar(String escapedString) {
	   //e.g.&#x.....; - hex as it's consistent with the 'format of code points
	   
	   //extract the value between the 'prefix' and the 'suffix' and convert to a char
	   String numeric= escapedString.substring(3, escapedString.length() - 1);
	   // Throws NumberFormatException when the text between prefix and ';' is not hex.
	   int characterValue= Integer.parseInt(numeric, XML_UNICODE_ENTITY_RADIX);

	   return (char) characterValue;
   }
   
      
   private void addFormatting() {
      if (lineEnd != null) {
         _output.append(lineEnd);
      }
      if (indentString != null) {
         // Starts at 1, so depth n gets n-1 indents.
         for (int i= 1; i < indent; i++) {
            _output.append(indentString);
         }
      }
   }
   
   /**
    * Null and empty input come back unchanged.
    */
   public static String escapeXMLValue(String sourceValue) {
      String escape = sourceValue;
      if (sourceValue != null && sourceValue.length() > 0) {
         StringBuffer buffer= new StringBuffer(sourceValue.length());
         for (int i= 0; i < sourceValue.length(); i++) {
            char curChar= sourceValue.charAt(i);
            
            //backslash is a special case: it is always written as the character reference &#x5C;
            //instead of a literal backslash (\).
            if (curChar == CONSTANT_CHAR_BACKSLASH) {
               buffer.append(XML_ESCAPED_BACKSLASH);
            }
            else if (isValidXMLChar(curChar) == false) { //the character is inherently invalid.  we need to replace it with a character reference
               buffer.append(escapeInvalidChar(curChar));
            }
            else if (curChar == CONSTANT_CHAR_OPEN_ANGLE) {
               buffer.append(XML_ESCAPED_OPEN_ANGLE);
            }
            else if (curChar == CONSTANT_CHAR_CLOSE_ANGLE) {
               buffer.append(XML_ESCAPED_CLOSE_ANGLE);
            }
            else if (curChar == CONSTANT_CHAR_AMPERSAND) {
               buffer.append(XML_ESCAPED_AMPERSAND);            	   
            }
            else if (curChar == CONSTANT_CHAR_SINGLE_QUOTE) {
               buffer.append(XML_ESCAPED_SINGLE_QUOTE);            	   
            }
            else if (curChar == CONSTANT_CHAR_DOUBLE_QUOTE) {
               buffer.append(XML_ESCAPED_DOUBLE_QUOTE);            	   
            }
            else {
               buffer.append(curChar);
            }
         }
         escape= buffer.toString();
      }
      
      return escape;
   }
   
   public static String unescapeXMLValue(String sourceValue) {
      String escapedOutput= sourceValue;
      
      // A null input throws NullPointerException here, unlike escapeXMLValue.
      if (sourceValue.length() > 0) {
         StringBuffer buffer= new StringBuffer(sourceValue.length());
         
         for (int i= 0; i < sourceValue.length(); i++) {
            char curChar= sourceValue.charAt(i);
            
            if (curChar == CONSTANT_CHAR_AMPERSAND) {
               int nextAmpersandBackslash= i;
               // Looks for the first ';' after the '&'; an unknown reference such as "& b;" keeps
               // the '&' and the rest is scanned normally.
               int nextSemiColon= sourceValue.indexOf(CONSTANT_CHAR_SEMICOLON, nextAmpersandBackslash);
               if (nextAmpersandBackslash < nextSemiColon) {
                  String escapedString= sourceValue.substring(nextAmpersandBackslash, nextSemiColon+1); //see if we can extract the escaped string
                  
                  // Checked before the fixed entities, so "&#x5C;" is decoded through the hex path
                  // and still gives a backslash.
                  if (escapedString.startsWith(XML_ENTITY_REFERENCE_START)) {
                	  buffer.append(unescapeInvalidChar(escapedString));
                  }
                  else if (escapedString.equals(XML_ESCAPED_BACKSLASH)) {
                     buffer.append(CONSTANT_CHAR_BACKSLASH);
                  }
                  else if (escapedString.equals(XML_ESCAPED_OPEN_ANGLE)) {
                     buffer.append(CONSTANT_STRING_OPEN_ANGLE);
                  }
                  else if (escapedString.equals(XML_ESCAPED_CLOSE_ANGLE)) {
                     buffer.append(CONSTANT_STRING_CLOSE_ANGLE);
                  }
                  else if (escapedString.equals(XML_ESCAPED_AMPERSAND)) {
                     buffer.append(CONSTANT_STRING_AMPERSAND);
                  }
                  else if (escapedString.equals(XML_ESCAPED_SINGLE_QUOTE)) {
                     buffer.append(CONSTANT_STRING_SINGLE_QUOTE);
                  }
                  else if (escapedString.equals(XML_ESCAPED_DOUBLE_QUOTE)) {
                     buffer.append(CONSTANT_STRING_DOUBLE_QUOTE);
                  }
                  else {
                     buffer.append(CONSTANT_CHAR_AMPERSAND);
                     nextSemiColon= i;
                  }
                  
                  // The loop's i++ then resumes just past the ';', or past the '&' if unknown.
                  i= nextSemiColon; //set the for loop pointer so that we pick up after the look ahead
               }
               else {
                  //we have an ampersand but no more semicolons in the string.
                  //just slap it on the buffer and move on - this could be due to the string we were provided
                  //not really being escaped in the first place.  We're just going to be "liberal in what we accept"
                  buffer.append(CONSTANT_CHAR_AMPERSAND);
                  // Leaves i at the '&', so the scan goes on from the next character.
                  i= nextAmpersandBackslash;
               }
            }
            else {
               buffer.append(curChar);
            }
         }
         escapedOutput= buffer.toString();
      }
      
      return escapedOutput;
   }
}
