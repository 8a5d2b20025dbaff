/*
 * Turns a parser error into a readable report. getFormattedSyntaxError echoes the statement that
 * holds the error and marks the error column under the trimmed error line with a caret and an
 * underscore arrow. It then appends the position and a message. buildMessageStringFromError builds
 * that message by filling the error's template with the source text the error covers, the first
 * message token, or both, depending on the error code. getSourceInErrorString cuts that source
 * text and clamps the length at the string's end. Any exception while building the report makes it
 * fall back to the error's plain message text.
 */
package com.ibm.datatools.routines.core.outline;

import com.ibm.db.parsers.util.ParseError;

import java.io.BufferedReader;
import java.io.StringReader;

import org.eclipse.osgi.util.NLS;

public class ErrorFormatter {

    public static String getFormattedSyntaxError(String sqlString, ParseError error, String termString) {
        // True at the start and after each line that ends with termString; the next line then
        // drops the lines collected so far, so only the statement containing the error is listed.
        boolean beginStatement = true;
        int line = error.getStartLineIndex();
        int col = error.getStartColumnIndex();
        // Padding strings cut to col-1 characters to place the marker under the error column; a
        // column below 1 or beyond their length makes substring throw, and the plain message is
        // returned instead.
        String strWithSpaces = "                                                                                                                                                                                                                                   ";
        String strWithUScore = "___________________________________________________________________________________________________________________________________________________________________________________________________________________________________";
        
        int currLineNumber = 1;
        BufferedReader bReader;
        try {
            bReader = new BufferedReader(new StringReader(sqlString));
            StringBuffer buff = new StringBuffer();
            String currLine = null;

            while ((currLine = bReader.readLine()) != null){
                if (beginStatement) {
                    buff = new StringBuffer();
                    buff.append("[SOURCE ] ------------------------------------------------- \n");
                    beginStatement = false;
                }
                // the error line ends the listing, marked at the error column
                if (currLineNumber++ == line) {
                    buff.append(currLine.trim() + "\n");
                    buff.append(strWithSpaces.substring(0, col-1) + "^\n" );
                    buff.append(strWithUScore.substring(0, col-1) + "|\n" );
                    buff.append("[ERROR AT] : Line " + line + ", Col " + col + "\n " +
                    		"[MESSAGE] : " + buildMessageStringFromError(sqlString, error) + "\n");
                    return buff.toString();
                } 
                buff.append(currLine + "\n");
                if (currLine.trim().endsWith(termString))
                    beginStatement = true;

            }
        } catch (Exception ex) {

        }
        // Reached when the input has fewer lines than the error line, or when building the report
        // threw.
        return error.getErrorMessageText();

    }
    
    public static String buildMessageStringFromError(String srcString, ParseError error) {
        String sourceInErr = getSourceInErrorString(srcString, error.getOffset(), error.getLength());
        String errorMsg = "";
        String token = null;
        String[] errTokens = error.getErrorMessageTokens();
        
        // With no tokens, token stays null and is bound as null by the codes that use it.
        if (errTokens.length > 0)
            token = errTokens[0];
        
        int errCode = error.getErrorCode();
        
        // Codes are grouped by the arguments their templates take: source text only, token then
        // source text, or token only; code 14 and any unlisted code give an empty message.
        switch (errCode) {
            case 0:
            case 1:
            case 4:
            case 6:
            case 8:
            case 10:
            case 11:
            case 12:
                errorMsg = NLS.bind(error.getErrorMessageText(), sourceInErr);
                break;
            case 2:
            case 3:
            case 5:
            case 7:
            	errorMsg = NLS.bind(error.getErrorMessageText(), new String[] {token, sourceInErr});
            	break;
            case 9:
                errorMsg = NLS.bind(error.getErrorMessageText(), token);
                break;
            case 14:
                errorMsg = "";
                break;
            default:
                break;
        }
        return errorMsg;
    }

    private static String getSourceInErrorString(String src, int offset, int len) {
        int sourceLen = src.length();
        // Gives how far offset plus len runs past the end; e.g. source length 10, offset 8 and len
        // 5 give overLen 3, so len becomes 2 and the result is the characters at indexes 8 and 9.
        int overLen = offset + len - sourceLen;

        if (overLen > 0) {
            len = len - overLen;
            if (len < 0)
                len = 0;
        }

        String sourceInErr = src.substring(offset, offset + len);
        return sourceInErr;
    }

}
