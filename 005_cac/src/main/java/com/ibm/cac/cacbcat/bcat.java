/*
 * Builds a serialized message catalog. It reads a list file that names message source files,
 * parses each one into hex-coded message texts, and writes them all as one Hashtable to a file
 * named engcat in the working directory. The list file is args[1] + args[0], and each listed name
 * is also prefixed with args[1], so args[1] works as a path prefix and must end with its own
 * separator. The shared textString, codeNumber and inMessage carry the message being built across
 * lines, until a new header or the end of a file stores it.
 */
package com.ibm.cac.cacbcat;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.ObjectOutputStream;
import java.util.Hashtable;

public class bcat
{
  /**
   * Maps lowercase hex code strings, as made by Integer.toHexString, to message text. A code seen
   * again, in the same file or a later one, replaces the earlier text because Hashtable.put
   * overwrites.
   */
  static Hashtable outHash = null;
  public static void main(String[] args)
  {
    outHash = new Hashtable();
    FileOutputStream outFile = null;
    String textString = null;
    ObjectOutputStream outOObjs = null;
    Integer integerCode = null;
    int codeNumber =0;
    boolean inMessage = false;
    int line = 1;
    int classDefinition = 0;
    Object out = null;
    Object name = null;
    try
      {
        
        FileInputStream inFile = new FileInputStream(args[1] + args[0]);

        LineNumberReader lineReader = new LineNumberReader(new BufferedReader(new InputStreamReader(inFile)));

        outFile    = new FileOutputStream("engcat");
        outOObjs 	= new ObjectOutputStream(outFile);
        String instring = null;
        String inxstring = null;
        String inxxstring = null;
        int inPos = 0;

        while ((inxstring = lineReader.readLine()) != null)
          {
            // Blank lines and lines beginning with '*' are skipped, both here in the list file and
            // in each message file.
            if ((inxstring.length() == 0) || (inxstring.charAt(0) == '*') )
                continue;

              System.out.println("Processing ....... " + inxstring);
              FileInputStream messageFile = new FileInputStream(args[1] +  inxstring.trim());

              LineNumberReader xlineReader = new LineNumberReader(new BufferedReader(new InputStreamReader(messageFile)));

              while ( (inxxstring = xlineReader.readLine()) != null)
                {
                  if ((inxxstring.length() == 0) || (inxxstring.charAt(0) == '*') )
                        continue;
                  if (inxxstring.charAt(0) == '#')
                  {
                    // A new message header: store the previous message first
                    if (inMessage)
                    {
                      outHash.put(Integer.toHexString(codeNumber), textString);
                      System.out.println(Integer.toHexString(codeNumber));

                    }

                        int tindex = inxxstring.indexOf("0x");
                        if (tindex == -1)
                        {
                            tindex = inxxstring.indexOf("0X");
                            if (tindex == -1)
                              System.out.println("Error in line ");
                        }

                        // The code is the run of characters after 0x or 0X up to the first space
                        // or tab, read as hex: '#define MSG 0x1A2  text' gives '1A2', codeNumber
                        // 418 and key '1a2'. If no text line follows the header, the stored text
                        // is this header remainder, '1A2  text'.
                        textString = inxxstring.substring(tindex + 2, inxxstring.length());

                        int eindex = 0;
                        int xlen = textString.length();
                        while (eindex < xlen)
                        {
                            if ( (textString.charAt(eindex) == ' ') || (textString.charAt(eindex) == '\t') )
                              break;
                            eindex++;
                        }
                        String tstring = textString.substring(0, eindex);
                        inMessage = true;
                        codeNumber = Integer.parseInt(tstring,16);
                        integerCode = new Integer(codeNumber);

                  }
                  else
                  {

                    // Lines before the first '#' header of a file are ignored, because inMessage
                    // is still false then.
                    if (inMessage)
                    {
                        if (inxxstring.charAt(0) == '/')
                        {
                            // Continuation line: append the quoted text
                            int zindex = inxxstring.indexOf('"');
                            String yyyy = inxxstring.substring(zindex+1, inxxstring.length());
                            int eindex = yyyy.indexOf('"');
                            if (eindex == -1) eindex = yyyy.length();
                            textString = textString + "\n" + yyyy.substring(0, eindex);
                        }
                        else
                        {

                            int eindex = 0;
                            int xlen = inxxstring.length();
                            while (eindex < xlen)
                            {
                                if ( (inxxstring.charAt(eindex) == ' ') || (inxxstring.charAt(eindex) == '\t') )
                                break;
                                eindex++;
                            }
                            String tstring = inxxstring.substring(0, eindex);

                            // A non-continuation line must start with a decimal number ended by a
                            // space or tab. A token that is not a valid int makes this throw
                            // NumberFormatException, which ends the run with exit status 1. The
                            // parsed value is not used for the catalog.
                            Integer inti = new Integer(tstring);
                            int bindex = inti.intValue();

                            int zzindex = inxxstring.indexOf('"');
                            if (zzindex == -1) System.out.println("Error");
                            String xxsss = inxxstring.substring(zzindex+1, inxxstring.length());

                            int ezindex = xxsss.indexOf('"');

                            if (ezindex == -1)
                                ezindex = xxsss.length();
                            // This replaces textString rather than appending to it, so when a
                            // message has several such lines only the last one, plus any later '/'
                            // continuations, is kept. The text runs from the first quote to the
                            // next quote, or to the end of the line if there is no second quote.
                            textString = xxsss.substring(0, ezindex);
                        }

                    }
                   }
                }
            xlineReader.close();
            if (inMessage)
            {
              outHash.put(Integer.toHexString(codeNumber), textString);
              System.out.println(Integer.toHexString(codeNumber));
            }
            System.out.println("Done");
            // The last message of each file is stored above, because the next '#' header is never
            // seen for it, and inMessage is reset here before the next file is read.
            inMessage = false;
          }
        // The whole table is written once, after every listed file has been read. Any exception
        // before this point exits with status 1, and engcat then holds no table.
        outOObjs.writeObject(outHash);
        outOObjs.flush();
        outFile.close();
      }
    catch (IOException ex)
    {
          System.out.println("Error in IO " + ex.toString());
          System.exit(1);
    }
    catch (Exception ex)
    {
      System.out.println("Exception" + ex.toString());
      System.exit(1);
    }

  }
}
