/*
 * Builds an ALTER BUFFERPOOL statement from a comparison pair. It names the right-hand buffer pool
 * and adds one clause for each of create type, size, number of block pages and block size whose
 * property does not match between the two sides. When every property matches, the output is the
 * keyword, the delimited name and a space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterBufferpoolTmpl implements CommandTmpl
{
  protected static String nl;

  /**
   * The same create pattern as the other templates: the separator reaches the NL initializer
   * through the static nl, which is then cleared.
   */
  public static synchronized LuwAlterBufferpoolTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterBufferpoolTmpl result = new LuwAlterBufferpoolTmpl();
    nl = null;
    return result;
  }

  
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;
  protected final String TEXT_1 = "ALTER BUFFERPOOL "; //$NON-NLS-1$
  protected final String TEXT_2 = " "; //$NON-NLS-1$
  protected final String TEXT_3 = " "; //$NON-NLS-1$
  protected final String TEXT_4 = " "; //$NON-NLS-1$
  protected final String TEXT_5 = "SIZE "; //$NON-NLS-1$
  protected final String TEXT_6 = " "; //$NON-NLS-1$
  protected final String TEXT_7 = " "; //$NON-NLS-1$
  protected final String TEXT_8 = "1000"; //$NON-NLS-1$
  protected final String TEXT_9 = "NUMBLOCKPAGES "; //$NON-NLS-1$
  protected final String TEXT_10 = " "; //$NON-NLS-1$
  protected final String TEXT_11 = "BLOCKSIZE "; //$NON-NLS-1$
  protected final String TEXT_12 = " "; //$NON-NLS-1$

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    CompareItemWrapper match = (CompareItemWrapper) argument;
    // The right side is the target state, so its values are written. The argument must be a
    // CompareItemWrapper whose right side is an LUWBufferPool.
    LUWBufferPool bufferpool = (LUWBufferPool) match.getRight();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(bufferpool.getName()));
    stringBuffer.append(TEXT_2);
    if (!match
        .isPropertyMatched(LUWPackage.eINSTANCE.getLUWBufferPool_CreateType()))
    {
      stringBuffer.append(TEXT_3);
      stringBuffer.append(bufferpool.getCreateType().getName());
      stringBuffer.append(TEXT_4);
    }
    if (!match.isPropertyMatched(LUWPackage.eINSTANCE.getLUWBufferPool_Size()))
    {
      stringBuffer.append(TEXT_5);
      // A positive size is written between spaces: 250 gives "SIZE  250 ". A size of 0 or below is
      // replaced by the literal 1000, giving "SIZE 1000 ".
      if (bufferpool.getSize()>0){
        stringBuffer.append(TEXT_6);
        stringBuffer.append(bufferpool.getSize());
        stringBuffer.append(TEXT_7);
      }else{
        stringBuffer.append(TEXT_8);
        stringBuffer.append(TEXT_7);
      }
    }
    // Number of block pages and block size are written as stored, with no range check, so a 0 is
    // emitted as-is.
    if (!match.isPropertyMatched(LUWPackage.eINSTANCE
        .getLUWBufferPool_NumBlockPages()))
    {
      stringBuffer.append(TEXT_9);
      stringBuffer.append(bufferpool.getNumBlockPages());
      stringBuffer.append(TEXT_10);
    }
    if (!match.isPropertyMatched(LUWPackage.eINSTANCE
        .getLUWBufferPool_BlockSize()))
    {
      stringBuffer.append(TEXT_11);
      stringBuffer.append(bufferpool.getBlockSize());
      stringBuffer.append(TEXT_12);
    }
    return stringBuffer.toString();
  }
}
