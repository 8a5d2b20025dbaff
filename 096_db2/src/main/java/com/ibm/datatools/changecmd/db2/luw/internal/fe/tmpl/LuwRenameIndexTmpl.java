/*
 * Builds a RENAME INDEX statement from a before/after pair of DB2Index objects. The old index is
 * named as schema.name, while the new name is written unqualified. The pair arrives inside an
 * Object array together with a PKeyMap.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

public class LuwRenameIndexTmpl 
implements CommandTmpl
{
  protected static String nl;
  /**
   * Sets the static nl only around the constructor so that NL takes lineSeparator. The method is
   * synchronized because nl is shared by all callers.
   */
  public static synchronized LuwRenameIndexTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwRenameIndexTmpl result = new LuwRenameIndexTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "RENAME INDEX ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " TO ";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // arguments: [0] key map, [1] before/after index pair
    Object[] arguments = (Object[])argument;
    // The array must have at least two elements with these types, or the casts and indexing throw.
    PKeyMap pkm = (PKeyMap)arguments[0];
    CompareItemWrapper ciw = (CompareItemWrapper)arguments[1];
    // Left is the index before the change, right is the index after it. Both must be DB2Index.
    DB2Index oldind = (DB2Index)ciw.getLeft();
    DB2Index newind = (DB2Index)ciw.getRight();

    stringBuffer.append(TEXT_1);
    // For example, old index S.IX1 renamed to IX2 gives RENAME INDEX, the delimited S and IX1
    // joined by a dot, then TO and the delimited IX2.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldind.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldind.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    // Only the new name is taken from the right side; its schema is never written.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(newind.getName()));

    return stringBuffer.toString();
  }
}
