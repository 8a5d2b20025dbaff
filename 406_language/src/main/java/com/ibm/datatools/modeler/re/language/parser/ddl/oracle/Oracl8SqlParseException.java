/*
 * Turns a generated parser's ParseException into a localized syntax-error text, built once in the
 * constructor and returned by getExceptionMessage. For exceptions that carry expected-token data,
 * it joins the images of the tokens after the last consumed one and formats them, with line,
 * column and identifying strings, through Errors.
 */
package com.ibm.datatools.modeler.re.language.parser.ddl.oracle;

import com.ibm.datatools.modeler.re.language.util.resources.ResourceLoader;

/**
 * Wraps a parse exception and builds a localized syntax error message
 * describing the offending tokens and their position.
 */
class Oracl8SqlParseException extends ParseException {   
  private String exceptionMessage;

   Oracl8SqlParseException(ParseException parseException) {
	   super("");
	   exceptionMessage = getMessage(parseException);
   }
   
   /**
    * @return String the parse exception message
    */
   String getExceptionMessage(){
	   return exceptionMessage;
   }
   
   String getMessage(ParseException parseException) {
      // Exceptions without expected-token data keep their own message.
      if (!parseException.specialConstructor) {
        return parseException.getMessage();
      }
      // The longest expected sequence sets how many following tokens are shown; sequences of
      // lengths 1 and 3 show up to three tokens.
      int maxSize = 0;
      for (int i = 0; i < parseException.expectedTokenSequences.length; i++) {
        if (maxSize < parseException.expectedTokenSequences[i].length) {
          maxSize = parseException.expectedTokenSequences[i].length;
        }
      }
      Token token = parseException.currentToken.next;
      String stringImage = "";
      
      for (int i = 0; i < maxSize; i++) {
        if (i != 0) stringImage += " ";
        // Kind 0 is end of input, so its image from tokenImage ends the text early.
        if (token.kind == 0) {
          stringImage += parseException.tokenImage[0];
          break;
        }
        stringImage += add_escapes(token.image);
        token = token.next;
      }
          String errMessage = Errors.constructMessage(ResourceLoader.LTS_PARSER_ERR_PARSER_SYNTAX_ERROR, 
          		new String[] {Errors.getIdentifyingString(),
            parseException.currentToken.next.beginLine+"", stringImage, parseException.currentToken.next.beginColumn+""});

          // The object name is appended in parentheses only when Errors reports one.
          if(Errors.getparsingObjectNameString() != null)
        	  errMessage += " ("+Errors.getparsingObjectNameString()+")";
          
          return errMessage+"."+ eol;
    }
}
