/*
 * Copies byte streams, and splits a SQL script into statements. The script is read into one string
 * and cut into tokens with a word BreakIterator. Tokens are joined into statements and emitted at
 * each terminator token, while "--" comments up to the end of the line are dropped. A header line
 * can change the terminator from ';' to another single character.
 */
package com.ibm.pdq.runtime.internal.repository.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.BreakIterator;
import java.util.List;
import java.util.Vector;

public class StreamUtils
{
    /**
     * Copies in 4 KB blocks until read returns -1 and returns the total byte count. Neither stream
     * is flushed or closed.
     */
    public static int copyStream( InputStream is, OutputStream os ) throws IOException
    {
        int nread=0;
        
        byte[] buff = new byte[1024*4];
        int n;
       
        for(n=is.read(buff); n>=0; n=is.read(buff) ) {
            os.write(buff,0,n);
            nread+=n;
        }
        return nread;
    }
    
    /**
     * Returns only text that is followed by a terminator, so trailing text with no terminator is
     * dropped. Control characters inside statements become spaces, so a statement spread over
     * several lines comes back as one line.
     */
    public static List<String> getScript (final InputStream inputStream) throws IOException {

        // No charset is given, so the platform default is used to decode the script.
        InputStreamReader reader = new InputStreamReader(inputStream);

        char[] characters = new char[1024];
        int charactersRead = 0;
        StringBuffer buffer = new StringBuffer();
        while ((charactersRead = reader.read(characters)) != -1) {
            buffer.append(characters, 0, charactersRead);
        }

        // close the reader
        reader.close();

        BreakIterator iterator = BreakIterator.getWordInstance();

        String source = buffer.toString();
        // Initially the statementTerminator is ';'
        String statementTerminator = ";";
        //Match string in the form: -- <ScriptOptions statementTerminator="@" />
        if (source.startsWith("-- <ScriptOptions statementTerminator=\"") && source.substring(40, 44).equals("\" />")) {
            //Store statement terminator
            statementTerminator=source.substring(39, 40);
        }
        iterator.setText(source);
        int start = iterator.first();
        StringBuffer sql = new StringBuffer();
        Vector<String> sqlScript = new Vector<String>();
        boolean inComment=false;
        // Loop through each token
        for (int end = iterator.next(); end != BreakIterator.DONE; start = end, end = iterator.next()) {
            String token = source.substring(start, end);
            // Is this start of a comment?
            if ("-".equals(token) && source.length() > end && '-' == source.charAt(end)) {
                inComment=true;
            } else {
                // Within a comment?
                if (inComment) {
                    // Does the comment end on this token?
                    if (token.contains("\n")) {
                        inComment=false;
                    }
                } else {
                    // The whole token must equal the terminator, so the terminator counts only
                    // when the iterator returns it as its own token.
                    if (token.equals(statementTerminator)) {
                        // add the last statement
                        sqlScript.add(sql.toString());
                        sql = new StringBuffer();
                    } else {
                        // remove control characters such as tabs, newlines and form feeds  
                        token = stripControlToken(token); 
                        // remove leading white space
                        if (sql.length()==0) {
                            // Whitespace is stripped only at the start of a statement. A newline
                            // token after a terminator becomes an empty string, and the buffer
                            // stays empty.
                            sql.append(token.replaceAll("^\\s+", ""));
                        } else {
                            sql.append(token);
                        }
                    }
                }
            }
        }
        return sqlScript;
    }
    /**
     * Replace control characters with spaces
     */
    private static String stripControlToken(String token) {
        StringBuffer buffer = new StringBuffer();
        for (char ch : token.toCharArray()) {
            // Control character?
            if (Character.isISOControl(ch)) {
               buffer.append(" ");
            } else {
               buffer.append(ch);
            }
        }
        return buffer.toString();
    }
}
