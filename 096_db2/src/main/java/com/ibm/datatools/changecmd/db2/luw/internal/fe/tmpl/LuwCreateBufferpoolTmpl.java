/*
 * Builds the text of a CREATE BUFFERPOOL statement from an LUWBufferPool passed as the argument.
 * The statement is the delimited pool name and create type, then a SIZE clause, then
 * NUMBLOCKPAGES, BLOCKSIZE, PAGESIZE and EXTENDED STORAGE clauses that appear only when their
 * model values call for them. The static nl hand-off in create works as in the alias template.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.util.CMEModelPrimitives;
import com.ibm.db.models.db2.luw.LUWBufferPool;

public class LuwCreateBufferpoolTmpl implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwCreateBufferpoolTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateBufferpoolTmpl result = new LuwCreateBufferpoolTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE BUFFERPOOL ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = " SIZE ";
  protected final String TEXT_4 = "1000";
  protected final String TEXT_5 = " NUMBLOCKPAGES ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "BLOCKSIZE ";
  protected final String TEXT_8 = " PAGESIZE ";
  protected final String TEXT_9 = " ";
  protected final String TEXT_10 = " K ";
  protected final String TEXT_11 = " EXTENDED STORAGE ";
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
    LUWBufferPool bp = (LUWBufferPool)argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(CMEModelPrimitives.delimitedIdentifier(bp.getName()));
    stringBuffer.append(TEXT_2);
    // getCreateType() must return non-null here, or the call throws; its name follows the pool
    // name.
    stringBuffer.append(bp.getCreateType().getName());
    stringBuffer.append(TEXT_3);
    // A size of zero or below falls back to the fixed TEXT_4, so size 0 yields " SIZE 1000".
    if ( bp.getSize() > 0 )
    {
      stringBuffer.append(bp.getSize());
    }
    else
    {
      stringBuffer.append(TEXT_4);
    }
    // BLOCKSIZE is nested, so it is written only alongside NUMBLOCKPAGES; 32 block pages with
    // block size 0 gives " NUMBLOCKPAGES 32 " and no BLOCKSIZE.
    if ( bp.getNumBlockPages() > 0 )
    {
      stringBuffer.append(TEXT_5);
      stringBuffer.append(bp.getNumBlockPages());
      stringBuffer.append(TEXT_6);
      if ( bp.getBlockSize() > 0 )
      {
      stringBuffer.append(TEXT_7);
      stringBuffer.append(bp.getBlockSize());
      }
    }
    if( bp.getPageSize() != null )
    {
      stringBuffer.append(TEXT_8);
      stringBuffer.append(bp.getPageSize().getValue());
      stringBuffer.append(TEXT_9);
      // Values below 1024 get the " K " suffix: 4 gives " PAGESIZE 4  K ", while 4096 gives "
      // PAGESIZE 4096 " with no suffix.
      if( bp.getPageSize().getValue() < 1024 )
      {
        stringBuffer.append(TEXT_10);
      }
    }
    // The extended storage clause, when set, is always the last text appended.
    if( bp.isExtendedStorage() )
    {
      stringBuffer.append(TEXT_11);
    }
    return stringBuffer.toString();
  }
}
