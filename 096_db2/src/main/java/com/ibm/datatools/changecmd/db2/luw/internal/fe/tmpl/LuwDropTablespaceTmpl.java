/*
 * Builds a DB2 LUW DROP TABLESPACE statement for a tablespace model object, with the name quoted
 * as a delimited identifier and a line separator at the end. Each instance fixes that separator
 * when it is built, from create's argument or else the system line.separator property.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropTablespaceTmpl implements CommandTmpl {
  protected static String nl;
  /**
   * Sets static nl only while the constructor runs, so NL can read it. Synchronized stops
   * concurrent calls from mixing separators.
   */
  public static synchronized LuwDropTablespaceTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropTablespaceTmpl result = new LuwDropTablespaceTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator"))
      : nl;
  protected final String TEXT_1 = "DROP TABLESPACE ";
  protected final String TEXT_2 = NL;

  public static String copyright() {
    return "Licensed Materials - Property of Examplesoft Ltd. 5724-X85 \ufffd Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd.";
  }

  @Override
  public String generate(Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    // A non-LUWTableSpace argument throws ClassCastException here.
    LUWTableSpace tbs = (LUWTableSpace) argument;

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(tbs.getName()));
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
