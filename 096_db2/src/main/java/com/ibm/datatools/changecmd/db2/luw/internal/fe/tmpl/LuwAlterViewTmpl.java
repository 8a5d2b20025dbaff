/*
 * Builds a DB2 LUW ALTER VIEW statement that sets query optimization from the right-hand view of a
 * comparison. create fixes the line separator through the static nl field. generate takes the
 * compare item directly rather than inside an array, and always emits exactly one of ENABLE or
 * DISABLE QUERY OPTIMIZATION after the delimited schema and view name.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterViewTmpl implements CommandTmpl{
  protected static String nl;
  /**
   * Exposes nl only during construction so the NL initializer can read it. Synchronization keeps
   * separate callers apart.
   */
  public static synchronized LuwAlterViewTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterViewTmpl result = new LuwAlterViewTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER VIEW ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ENABLE QUERY OPTIMIZATION";
  protected final String TEXT_4 = " DISABLE QUERY OPTIMIZATION";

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
   * @param argument the CompareItemWrapper for the view
   */
  @Override
  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    // The argument must be the compare item itself; an Object[] here fails the cast with a
    // ClassCastException.
    CompareItemWrapper ciw = (CompareItemWrapper)argument;
    LUWView originalView = (LUWView)ciw.getLeft();
    LUWView compareView = (LUWView)ciw.getRight();

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(compareView.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(compareView.getName()));
    // Only the right view's flag is read, so a clause is written even when both sides agree.
    // Schema S, view V and a true flag give ALTER VIEW, delimited S, a dot, delimited V, then
    // ENABLE QUERY OPTIMIZATION.
    if(compareView.isOptimizeQuery()){
      stringBuffer.append(TEXT_3);
    } else {
      stringBuffer.append(TEXT_4);
    }
    return stringBuffer.toString();
  }
}
