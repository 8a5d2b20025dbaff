/*
 * Builds a DB2 LUW DROP SCHEMA statement, with RESTRICT and a trailing line separator, for a given
 * schema model object.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LuwDropSchemaTmpl implements CommandTmpl
{
  protected static String nl;
  /**
   * Passes the separator through the static nl so the NL field initializer can read it during
   * construction; synchronized so concurrent calls cannot swap separators.
   */
  public static synchronized LuwDropSchemaTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropSchemaTmpl result = new LuwDropSchemaTmpl();
    nl = null;
    return result;
  }

  /**
   * A direct constructor call, or create(null), falls back to the system line.separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP SCHEMA ";
  protected final String TEXT_2 = " RESTRICT";
  protected final String TEXT_3 = NL;

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Throws ClassCastException unless the argument is a Schema.
    Schema schema = (Schema)argument;
    
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(schema.getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    
    return stringBuffer.toString();
  }
}
