package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;
import java.util.List;

public class LuwAlterUserMappingTmpl implements CommandTmpl
{

  protected static String nl;
  /**
   * Sets the static nl only during construction for the NL initializer; synchronized stops
   * concurrent creates from mixing separators.
   */
  public static synchronized LuwAlterUserMappingTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterUserMappingTmpl result = new LuwAlterUserMappingTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER USER MAPPING FOR ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = "SERVER ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = " OPTIONS ( ";
  protected final String TEXT_6 = ",";
  protected final String TEXT_7 = " SET  ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = " SET  ";
  protected final String TEXT_11 = " '";
  protected final String TEXT_12 = "' ";
  protected final String TEXT_13 = " DROP  ";
  protected final String TEXT_14 = " ";
  protected final String TEXT_15 = " OPTIONS ( ";
  protected final String TEXT_16 = ",";
  protected final String TEXT_17 = " ADD  ";
  protected final String TEXT_18 = " ";
  protected final String TEXT_19 = " ";
  protected final String TEXT_20 = " ADD  ";
  protected final String TEXT_21 = " '";
  protected final String TEXT_22 = "' ";
  protected final String TEXT_23 = " )";

  /**
   * Returns the copyright string for this code.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 " + "\u00A9" //$NON-NLS-1$
      + " Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  /**
   * Generate produces the output.
   * 
   * @param argument an Object[] holding the PKeyMap and the CompareItemWrapper for the user mapping
   */
  @Override
  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    Object[] aryArgs = (Object[])argument;
    PKeyMap cmeModelToPKeys = (PKeyMap)aryArgs[0];    
    CompareItemWrapper ciw = (CompareItemWrapper)aryArgs[1];
    // The left side is used as the target and the right side as the current state; the auth id and
    // server come from the right side.
    LUWUserMapping compareUM = (LUWUserMapping)ciw.getLeft();
    LUWUserMapping localUM = (LUWUserMapping)ciw.getRight();
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(localUM.getLocalAuthId()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(localUM.getServer().getName()));
    stringBuffer.append(TEXT_4);
    //Options change
    if ((compareUM.getOptions() != null) && (localUM.getOptions() != null))
    {  // if we have options, we might need to add/drop/set options
      // optsToken is true until the first option entry is written and decides whether a comma
      // separator is needed. bOptionWritten decides whether "OPTIONS (" is opened and later
      // closed.
      boolean optsToken = true;
      List compareOptionList = compareUM.getOptions();
      List localOptionList = localUM.getOptions();
      boolean bOptionWritten = false;

     // loop through old user mapping OPTIONS looking for one whose name and value are not
     // found together in the new user mapping object (set or drop case).
     for (Iterator iter = compareOptionList.iterator(); iter.hasNext();)
     {
       LUWOption compareOption = (LUWOption)iter.next();
       String compareOptionValue = compareOption.getValue();
       String compareOptionName = compareOption.getName();
       boolean bFound = false;
       LUWOption savelocalOption = null;

       // An option whose same-named option on the other side has the same value counts as
       // unchanged. A name match with a different value records a SET. getValue() on the left
       // side must not be null, or equals throws.
       for (Iterator iter2 = localOptionList.iterator(); iter2.hasNext();)
       {
         LUWOption localOption = (LUWOption)iter2.next();
         String localOptionValue = localOption.getValue();
         if (compareOptionName.equals(localOption.getName()) && compareOptionValue.equals(localOptionValue))
         {
           bFound = true;
           break;
         }
         else if (compareOptionName.equals(localOption.getName()))
         {
           bFound = false;
           savelocalOption = localOption;
           break;
         }
       } // false if a property value is matched in the old model.

       if (bFound == false)
       { // modification occurred, add the OPTION token
         if (bOptionWritten == false)
         {
           stringBuffer.append(TEXT_5);
           bOptionWritten = true;
         }
   
         // construct the string for whatever option needs to be set or dropped
         if (optsToken == false)
         {
           stringBuffer.append(TEXT_6);
         }
   
         // A saved option with the same name means SET with the current-side value. Otherwise the
         // option is missing on that side and is written as DROP.
         if (savelocalOption != null)
         {
           if (savelocalOption != null)
           {
             // A value that already holds a quote is written as is; any other value is wrapped in
             // single quotes.
             if ((savelocalOption.getValue() != null) && (savelocalOption.getValue().indexOf("'") >= 0)) //$NON-NLS-1$	
             {
               stringBuffer.append(TEXT_7);
               stringBuffer.append(savelocalOption.getName());
               stringBuffer.append(TEXT_8);
               stringBuffer.append(savelocalOption.getValue());
               stringBuffer.append(TEXT_9);
  
             }
             else
             {
               stringBuffer.append(TEXT_10);
               stringBuffer.append(savelocalOption.getName());
               stringBuffer.append(TEXT_11);
               stringBuffer.append(savelocalOption.getValue());
               stringBuffer.append(TEXT_12);
             }
           }

         }
         else
         {
           stringBuffer.append(TEXT_13);
           stringBuffer.append(compareOption.getName());
           stringBuffer.append(TEXT_14);
         }
         optsToken = false;
       } // property value has been modified
     }  // outer loop

     // loop through new user mappings OPTIONS looking for name and value pairs that are not
     // found in the old user mapping object (add case).
     for (Iterator iter2 = localOptionList.iterator(); iter2.hasNext();)
     {
       LUWOption localOption = (LUWOption)iter2.next();
       String localOptionValue = localOption.getValue();
       String localOptionName = localOption.getName();
       boolean bFound = false;
       boolean bSet = false;

       // This is the reverse pass: right-side options missing on the left are written as ADD. Name
       // matches set bSet, which skips them because the first pass already wrote them as SET.
       for (Iterator iter3 = compareOptionList.iterator(); iter3.hasNext();)
       {
         LUWOption compareOption = (LUWOption)iter3.next();
         String compareOptionValue = compareOption.getValue();
         if (localOptionName.equals(compareOption.getName()) && compareOptionValue.equals(localOptionValue))
         {
           bFound = true;
           break;
         }
         else if (localOptionName.equals(compareOption.getName()))
         {
           bFound = false;
           bSet = true;
           break;
         }
       } // false if a property value is matched in the old user mapping OPTIONS list.

       if (bFound == false)
       { // modification occurred, add the OPTION token
         if (bOptionWritten == false)
         {
           stringBuffer.append(TEXT_15);
           bOptionWritten = true;
         }

         // construct the string for whatever option needs to be added
         if (optsToken == false && bSet == false)
         {
           stringBuffer.append(TEXT_16);
         }
         if (bSet == false)
         {
           // The same quoting rule applies: values containing a quote are written raw, other
           // values are quoted.
           if ((localOptionValue != null) && (localOptionValue.indexOf("'") >= 0)) //$NON-NLS-1$
           {
             stringBuffer.append(TEXT_17);
             stringBuffer.append(localOption.getName());
             stringBuffer.append(TEXT_18);
             stringBuffer.append(localOptionValue);
             stringBuffer.append(TEXT_19);

           }
           else
           {
             stringBuffer.append(TEXT_20);
             stringBuffer.append(localOption.getName());
             stringBuffer.append(TEXT_21);
             stringBuffer.append(localOptionValue);
             stringBuffer.append(TEXT_22);
           }
         }
         optsToken = false;
       } // add stmt has been created
     }  // outer loop

       // The parenthesis is closed only if one was opened by either pass.
       if (bOptionWritten)
       {
         stringBuffer.append(TEXT_23);
       }
    } // if both options lists are not null
    return stringBuffer.toString();
  }
}
