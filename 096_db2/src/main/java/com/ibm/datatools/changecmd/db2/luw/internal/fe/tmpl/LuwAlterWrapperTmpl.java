package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWOption;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;
import java.util.List;

/**
 * Generates an ALTER WRAPPER statement that turns the left wrapper's options into the right
 * wrapper's options, as SET, DROP and ADD clauses.
 */
public class LuwAlterWrapperTmpl implements CommandTmpl
{
  protected static String nl;
  /**
   * Synchronized because the separator is passed through the static nl field, which the NL field
   * initializer reads while the instance is built. nl is cleared afterwards so later plain
   * constructions fall back to the system separator.
   */
  public static synchronized LuwAlterWrapperTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterWrapperTmpl result = new LuwAlterWrapperTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER WRAPPER ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = " OPTIONS ( ";
  protected final String TEXT_4 = ",";
  protected final String TEXT_5 = " SET  ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " ";
  protected final String TEXT_8 = " SET  ";
  protected final String TEXT_9 = " '";
  protected final String TEXT_10 = "' ";
  protected final String TEXT_11 = " DROP  ";
  protected final String TEXT_12 = " ";
  protected final String TEXT_13 = " OPTIONS ( ";
  protected final String TEXT_14 = ",";
  protected final String TEXT_15 = " ADD ";
  protected final String TEXT_16 = " ";
  protected final String TEXT_17 = " ";
  protected final String TEXT_18 = " ADD ";
  protected final String TEXT_19 = " '";
  protected final String TEXT_20 = "' ";
  protected final String TEXT_21 = " )";
  public static String copyright()
  {
    return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  /**
   * Create the target text file using the given context arguments object
   */
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Expects arguments[0] to be a PKeyMap and arguments[1] a CompareItemWrapper, with the base
    // wrapper on the left and the target on the right.
    Object[] arguments = (Object[])argument;
     PKeyMap pKeyMap = (PKeyMap)arguments[0];
     CompareItemWrapper cItemWrap = (CompareItemWrapper)arguments[1];
     
     LUWWrapper baseWrapper = (LUWWrapper) cItemWrap.getLeft();
     LUWWrapper targetWrapper = (LUWWrapper) cItemWrap.getRight();
     stringBuffer.append(TEXT_1);
     stringBuffer.append(ModelPrimitives.delimitedIdentifier(targetWrapper.getName()));
     stringBuffer.append(TEXT_2);
/*
     * Rules are as follows.
     * 1) Follow order of the base option list.
     * 2) For each base option:
     *     - if a target option has the same name and value, ignore
     *     - if a target option has the same name but a different value, SET
     *     - if not in target, DROP
     * 3) For each target option not found in base, ADD.
     */
    if( baseWrapper.getOptions() != null && targetWrapper.getOptions() != null )
    {
      // bFirst controls the comma between clauses, and bOptionWritten makes sure " OPTIONS ( " is
      // opened once and closed once.
      boolean bFirst = true;
      List baseList = baseWrapper.getOptions();
      List targetList = targetWrapper.getOptions();
      boolean bOptionWritten = false;
      
      for( Iterator baseIt = baseList.iterator(); baseIt.hasNext(); )
      {
        LUWOption baseOpt = (LUWOption) baseIt.next();
        // baseName holds the option value, not its name. A target option with the same name is
        // either unchanged (same value) or SET.
        String baseName = baseOpt.getValue();
        String bsName = baseOpt.getName();
        boolean bNameFound = false;
        
        LUWOption targetOpt = null;
        
        for( Iterator targetIt = targetList.iterator(); targetIt.hasNext(); )
        {
          LUWOption wk = (LUWOption) targetIt.next();
          String name = wk.getValue();
          // A target option with the same name and an equal value counts as unchanged.
          // getValue() must be non-null here, or the call throws.
          if( bsName.equals(wk.getName()) && baseName.equals(name) )
          {
            bNameFound = true;
            break;
          }
          else if( bsName.equals(wk.getName()))
          {
            targetOpt = wk;
            break;
          }
        }
        // if no target option has the same name and value, SET or DROP it.
        if( !bNameFound )
        {
            if( !bOptionWritten )
            {
              stringBuffer.append(TEXT_3);
              bOptionWritten = true;
            }
            if( !bFirst )
            {
              stringBuffer.append(TEXT_4);
            }
            if( targetOpt != null )
            {
              // SET
              if (targetOpt.getValue() != null && (targetOpt.getValue()).indexOf("'") >= 0)
              {
                stringBuffer.append(TEXT_5);
                stringBuffer.append(targetOpt.getName());
                stringBuffer.append(TEXT_6);
                stringBuffer.append(targetOpt.getValue());
                stringBuffer.append(TEXT_7);
              }
              else
              {
                stringBuffer.append(TEXT_8);
                stringBuffer.append(targetOpt.getName());
                stringBuffer.append(TEXT_9);
                stringBuffer.append(targetOpt.getValue());
                stringBuffer.append(TEXT_10);
              }
            }
            else
            {
              // if not in target, DROP.
              stringBuffer.append(TEXT_11);
              stringBuffer.append(baseOpt.getName());
              stringBuffer.append(TEXT_12);
            }
            // Set only after a clause has been written, so the first clause gets no leading comma.
            bFirst = false;
          }
        }
       
        // ADD not found options
      for( Iterator targetIt = targetList.iterator(); targetIt.hasNext(); )
      {
        LUWOption targetOpt = (LUWOption) targetIt.next();
        String tName = targetOpt.getValue();
        String targetName = targetOpt.getName();
        boolean bNameFound = false;
        // bSET marks a target option whose name already exists in base. The first loop has written
        // that option as SET, so it gets no ADD and no comma here.
        boolean bSET = false;
        
        //
        // Search the original base list for a name match, with or without a value match.
        //
        for( Iterator baseIt = baseList.iterator(); baseIt.hasNext(); )
        {
          LUWOption wk = (LUWOption) baseIt.next();
          String baseVal = wk.getValue();
          // tName must be non-null, because equals is called on it before the later null check.
          if( targetName.equals(wk.getName()) && tName.equals(baseVal))
          {
            bNameFound = true;
            break;
          }
          if (targetName.equals(wk.getName()))
          {
        	bSET = true;
        	break;
          }
        }
        
        if( !bNameFound ) // means not found in base
          {
            if( !bOptionWritten )
            {
              stringBuffer.append(TEXT_13);
              bOptionWritten = true;
            }
            if( !bFirst && !bSET)  // bSET means options specifies the same option name, so comma is not needed.
            {
              stringBuffer.append(TEXT_14);
            }
            if(!bSET)
            {
            // ADD
            if (tName != null && ((tName).indexOf("'") >= 0))
            {
              stringBuffer.append(TEXT_15);
              stringBuffer.append(targetOpt.getName());
              stringBuffer.append(TEXT_16);
              stringBuffer.append(tName);
              stringBuffer.append(TEXT_17);
            }
            else
            {
              stringBuffer.append(TEXT_18);
              stringBuffer.append(targetOpt.getName());
              stringBuffer.append(TEXT_19);
              stringBuffer.append(tName);
              stringBuffer.append(TEXT_20);
            }
             }            
            // This also runs when bSET is true and nothing was written. That is harmless, because
            // a SET clause has already cleared bFirst in the first loop.
            bFirst = false;
          }
        }
        // The parenthesis is closed only if some clause was written, so an unchanged option set
        // produces just "ALTER WRAPPER name ".
        if( bOptionWritten )
        {
          stringBuffer.append(TEXT_21);
        }
      }

    return stringBuffer.toString();
  }
}
