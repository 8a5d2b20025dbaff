/*
 * Builds a DB2 ALTER NICKNAME statement that brings a nickname's options from their old (left)
 * state to their new (right) state. A first pass over the old options writes SET for an option
 * whose value changed and DROP for one that is gone. A second pass over the new options writes ADD
 * for names that did not exist before. All clauses share one OPTIONS ( ... ) list, which the first
 * clause written opens; clauses are separated by commas, and the list is closed at the end only if
 * something was written.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;
import java.util.List;

public class LuwAlterNicknameTmpl
  implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterNicknameTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterNicknameTmpl result = new LuwAlterNicknameTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER NICKNAME ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " OPTIONS ( ";
  protected final String TEXT_5 = ",";
  protected final String TEXT_6 = " SET  ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " SET  ";
  protected final String TEXT_10 = " '";
  protected final String TEXT_11 = "' ";
  protected final String TEXT_12 = " DROP  ";
  protected final String TEXT_13 = " ";
  protected final String TEXT_14 = " OPTIONS ( ";
  protected final String TEXT_15 = ",";
  protected final String TEXT_16 = " ADD  ";
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = " ";
  protected final String TEXT_19 = " ADD  ";
  protected final String TEXT_20 = " '";
  protected final String TEXT_21 = "' ";
  protected final String TEXT_22 = " )";

  /**
   * Expects an Object[] with the CompareItemWrapper at index 1, both sides being LUWNickname.
   * Example: old options A='1', B='2' and new options A='3', C='4' give, spacing aside, OPTIONS (
   * SET A '3', DROP B, ADD C '4' ).
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    PKeyMap anItems = (PKeyMap)argumentArray[0];
    CompareItemWrapper tmp = (CompareItemWrapper)argumentArray[1];

    LUWNickname beforeaf = (LUWNickname)tmp.getLeft();
    LUWNickname afteraf = (LUWNickname)tmp.getRight();

    stringBuffer.append("ALTER NICKNAME ");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(afteraf.getSchema().getName()));
    stringBuffer.append(".");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(afteraf.getName()));
    stringBuffer.append(" ");

    // If either option list is null, no OPTIONS clause is written and only the header is returned.
    if (((beforeaf.getOptions() != null) && (afteraf.getOptions() != null)))
    {
      // skipComma stays true until the first clause is written and is shared by both passes, so
      // the first clause of either pass gets no leading comma.
      boolean skipComma = true;
      List beforeoptions = beforeaf.getOptions();
      List afteroptions = afteraf.getOptions();
      // Shared by both passes so that OPTIONS ( is opened once, by whichever clause comes first.
      boolean bOptionWritten = false;
      // options that were changed (SET) or removed (DROP)
      Iterator bfIter = beforeoptions.iterator();
      while (bfIter.hasNext()) {
        boolean bFound = false;
        LUWOption bfOption = (LUWOption)bfIter.next();
        String bfValue = bfOption.getValue();
        String bfName = bfOption.getName();
        LUWOption saveAfOption = null;
        // The inner search stops at the first new option with the same name, so when names repeat
        // only the first one is compared.
        Iterator aftIter = afteroptions.iterator();
        while (aftIter.hasNext()){
          LUWOption afOption = (LUWOption)aftIter.next();
          String afValue = afOption.getValue();
          // A before option counts as unchanged when the after option of the same name has an
          // equal value; a null before value throws here.
          if (bfName.equals(afOption.getName()) && bfValue.equals(afValue)) {
            bFound = true;
            break;
          }

          // A name match with a different value is written as SET.
          if (bfName.equals(afOption.getName())){
            saveAfOption = afOption;
            break;
          }
        }

        // Reached both for a changed value (saveAfOption set) and for a name missing from the new
        // options (saveAfOption null).
        if (!bFound) {
          if (!bOptionWritten) {
            stringBuffer.append(" OPTIONS ( ");
            bOptionWritten = true;
          }
          if (!skipComma) {
            stringBuffer.append(",");
          }

          if (saveAfOption != null) {
            // A value that already contains a single quote is written as is; any other value is
            // wrapped in single quotes. A null value goes to the quoted branch, and StringBuffer
            // writes it as the text null.
            if ((saveAfOption.getValue() != null) && 
              (saveAfOption.getValue().indexOf("'") >= 0)) {
              stringBuffer.append(" SET  ");
              stringBuffer.append(saveAfOption.getName());
              stringBuffer.append(" ");
              stringBuffer.append(saveAfOption.getValue());
              stringBuffer.append(" ");
            }

            else
            {
              stringBuffer.append(" SET  ");
              stringBuffer.append(saveAfOption.getName());
              stringBuffer.append(" '");
              stringBuffer.append(saveAfOption.getValue());
              stringBuffer.append("' ");
            }

          }
          else {
            // No after option with the same name was found, so the option is dropped.
            stringBuffer.append(" DROP  ");
            stringBuffer.append(bfOption.getName());
            stringBuffer.append(" ");
          }

          skipComma = false;
        }
      }
      // options that are new (ADD); same-name ones with a changed value were already SET above
      Iterator aftIter = afteroptions.iterator();
      while (aftIter.hasNext()) {
        boolean bFound = false;
        boolean bSet = false;
        LUWOption afOption = (LUWOption)aftIter.next();
        String afValue = afOption.getValue();
        String afName = afOption.getName();
        // Looks up the new option's name among the old options. bSet marks a same-name option
        // whose value changed, which the first pass has already written as SET.
        Iterator bfIter1 = beforeoptions.iterator();
        while (bfIter1.hasNext()){
          LUWOption bfOption1 = (LUWOption)bfIter1.next();
          String bfValue = bfOption1.getValue();

          // The same name-and-value rule applies, and a null before value throws.
          if (afName.equals(bfOption1.getName()) && bfValue.equals(afValue)) {
            bFound = true;
            break;
          }

          if (afName.equals(bfOption1.getName())){
            bSet = true;
            break;
          }
        }

        if (!bFound) {
          if (!bOptionWritten) {
            stringBuffer.append(" OPTIONS ( ");
            bOptionWritten = true;
          }
          // A bSet option writes nothing in this pass, so it must not add a comma either.
          if ((!skipComma) && (!bSet)) {
            stringBuffer.append(",");
          }

          if (!bSet) {
            // Same quoting rule as for SET: a value containing a single quote is written unquoted,
            // and any other value is wrapped in single quotes.
            if ((afValue != null) && 
              (afValue.indexOf("'") >= 0)) {
              stringBuffer.append(" ADD  ");
              stringBuffer.append(afOption.getName());
              stringBuffer.append(" ");
              stringBuffer.append(afValue);
              stringBuffer.append(" ");
            }

            else
            {
              stringBuffer.append(" ADD  ");
              stringBuffer.append(afOption.getName());
              stringBuffer.append(" '");
              stringBuffer.append(afValue);
              stringBuffer.append("' ");
            }
          }

          skipComma = false;
        }
      }

      // Closes the list only when at least one SET, DROP or ADD opened it; otherwise the result is
      // the bare header.
      if (bOptionWritten) {
        stringBuffer.append(" )");
      }
    }

    return stringBuffer.toString();
  }
}
