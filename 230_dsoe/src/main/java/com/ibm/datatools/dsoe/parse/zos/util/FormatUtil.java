package com.ibm.datatools.dsoe.parse.zos.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import org.w3c.dom.Node;

/**
 * FormatUtil offers the utility functionality for statement formatter.
 * 
 */

public class FormatUtil
{
    

    /**
     * Checks if the input node is a ROW CHANGE expression
     * @param node: Node
     * @return true or false
     */
    public static boolean isRowChangeExpr(Node node)
    {
        // Matches on the exact DOM element name. A null node throws a NullPointerException.
        if (node.getNodeName().equals("ROW-CHANGE"))
        {
             return true;
        }
        else
        {
            return false;
        }
    }
    
    /**
     * Checks if the input node is a RANK function expression
     * @param node
     * @return true or false
     */
    public static boolean isRankFunction(Node node)
    {
        // The test is on text only: the first child must be a text node containing "(", ")" and
        // "over", together with either "rank" or both "row" and "number", in any case.
        Node firstChild = node.getFirstChild();

        if (firstChild != null && firstChild.getNodeName().equals("#text") && firstChild.getNodeValue().indexOf("(")>-1 && firstChild.getNodeValue().indexOf(")")>-1 
                && firstChild.getNodeValue().toLowerCase().indexOf("over")>-1 && (firstChild.getNodeValue().toLowerCase().indexOf("rank")>-1 || (firstChild.getNodeValue().toLowerCase().indexOf("row")>-1 && firstChild.getNodeValue().toLowerCase().indexOf("number")>-1)))
        {
            return true;
        }
        else
        {
            return false;
        }
    }
    
    
    /**
     * ebc2ascii: Converts a input string in hexadecimal format in EBCDIC representation to ASCII.
     *
     * 
     * @return ASCII representation
     * 
     */
    public final static String Ebc2ascii(String n) throws IOException {
        ByteArrayOutputStream b;
        int pos, bufsize;
        String s;

        // Two hex digits make one EBCDIC byte, decoded with code page Cp500. For example, "C1C2"
        // decodes to "AB". A trailing odd digit is ignored, and a non-hex pair throws
        // NumberFormatException.
        bufsize = n.length()/2;
        StringBuffer result = new StringBuffer(bufsize);
        for (pos = 0; pos < n.length()-1;pos += 2) {
           String tmp = n.substring(pos, pos + 2);
           b = new ByteArrayOutputStream(1);
           b.write(Integer.parseInt(tmp, 16));
           try {
                s = b.toString("Cp500");
                result.append(s);
           } catch (UnsupportedEncodingException e) {
                // If the JVM does not support Cp500, each byte becomes "?".
                result.append("?");
           }
           b.close();
        }
        return result.toString();
    }
    
    /**
     * Returns n blanks. A negative n gives an empty string and a console message.
     */
    public static String getBlanks(int n)
    {
        if(n<0)
        {
                System.out.println("*****************************************************************"+"n < 0: "+n);
         }
        
        String result = "";
        while (n>0)
        {
            result = result + " ";
            n--;
        }
        return result;
    }
    
    /**
     * Remove the double quote of the input text if exists
     * @param input
     * @return the text without the enclosing double quotes
     */
    public static String removeDelimited(String input)
    {
        String ret = input;
       
        if( ret == null ){
            return ret;
        }
        
        // Only the outermost quotes are removed, so surrounding whitespace outside them is dropped
        // as well. A lone "\"" passes both tests and then makes substring throw, because its first
        // and last quote are the same character.
        if( ret.trim().startsWith("\"") && ret.trim().endsWith("\"") )
        {
            ret = ret.substring(ret.indexOf("\"")+1,ret.lastIndexOf("\""));
        }
        return ret;
    }
    
}
