/*
 * Prints how three decimal formats parse strings that mix digits and letters. The formats are the
 * integer instance, the number instance and a grouping pattern. For each input it shows the parsed
 * value, where parsing stopped and the error index.
 */
package com.ibm.datatools.aqt.preferences;

import com.ibm.icu.text.DecimalFormat;
import com.ibm.icu.text.NumberFormat;

import java.text.ParsePosition;

public class Test
{
  public static void main(String[] args)
  {
    DecimalFormat[] formats = { (DecimalFormat)NumberFormat.getIntegerInstance(), (DecimalFormat)NumberFormat.getNumberInstance(), new DecimalFormat(",###.####") };
    String[] inputs = { "123", "123abc", "123abc456", "abc123", "abc123def" };
    for (DecimalFormat format : formats)
    {
      System.out.println();
      System.out.println(format.toPattern());
      System.out.println(format.toLocalizedPattern());
      for (String input : inputs)
      {
        // Each input gets a fresh position starting at 0. For example, "123abc" parses to 123 with
        // the index moved to 3, where the first letter stops parsing.
        ParsePosition pos = new ParsePosition(0);
        
        System.out.println(input);
        System.out.println("  Parse: " + format.parse(input, pos));
        System.out.println("  Index: " + pos.getIndex());
        System.out.println("  Error: " + pos.getErrorIndex());
      }
    }
  }
}
