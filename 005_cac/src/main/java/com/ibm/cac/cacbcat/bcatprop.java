/*
 * Converts one message source file into a Java properties file. The input is args[0] + args[1]
 * (trimmed), and the output is named args[2] + '_' + args[3] + '.properties'. Each line that
 * begins with a digit becomes one key=value entry. Blank lines, lines beginning with '*' or '$',
 * and all other lines are skipped.
 */
package com.ibm.cac.cacbcat;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.util.PropertyResourceBundle;

public class bcatprop
{
  static PropertyResourceBundle bundle = null;
  public static void main(String[] args)
  {
    PrintWriter outFile = null;
    Integer integerCode = null;
    int codeNumber =0;
    int line = 1;
    int classDefinition = 0;
    Object out = null;
    Object name = null;
    try
      {
        outFile = new PrintWriter(new BufferedWriter(new FileWriter(args[2]+ "_" + args[3] + ".properties")));
        String inxstring = null;
        String subout = null;
        String subname = null;

        System.out.println("Processing ....... " + args[1]);
        FileInputStream messageFile = new FileInputStream(args[0] +  args[1].trim());

        LineNumberReader xlineReader = new LineNumberReader(new BufferedReader(new InputStreamReader(messageFile)));

        while ( (inxstring = xlineReader.readLine()) != null)
        {
          if ((inxstring.length() == 0) || (inxstring.charAt(0) == '*') || (inxstring.charAt(0) == '$') )
              continue;
          if (inxstring.charAt(0) >= '0' && inxstring.charAt(0) <= '9')
          {
              int ix = inxstring.indexOf(' ');

              // The key is everything before the first space. The value is what follows the first
              // double quote, up to but not including the last character, which is taken to be the
              // closing quote: '12 "Disk full"' becomes '12=Disk full'. A digit line with no space
              // makes substring throw, and the run ends with exit status 1.
              String param1 = inxstring.substring(0, ix);
              int eq = inxstring.indexOf('"');
              String param2 = null;
              param2 = inxstring.substring(eq+1, inxstring.length() -1);
              outFile.print(param1 + "=");
              outFile.println(param2);
          }
        }

        outFile.close();
        // Exit status 0 happens only on success; on an error the message is printed, the output is
        // closed and the exit status is 1.
        System.exit(0);
    }
    catch (IOException ex)
    {
          System.out.println("Error in IO " + ex.toString());
    }
    catch (Exception ex)
    {
      System.out.println("Exception" + ex.toString());
    }
    finally
    {
      if (outFile != null)
        outFile.close();
    }
    System.exit(1);

  }
}
