/*
 * Produces a DB2 DROP SEQUENCE statement naming the sequence qualified by its schema, without a
 * trailing space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwDropSeqeunceTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Sets static nl only while the constructor's NL initializer runs, then clears it; the method is
   * synchronized so concurrent calls keep separate separators.
   */
  public static synchronized LuwDropSeqeunceTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropSeqeunceTmpl result = new LuwDropSeqeunceTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP SEQUENCE ";
  protected final String TEXT_2 = ".";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Sequence seq = (Sequence)argument;

    stringBuffer.append(TEXT_1);
    // The sequence must have a schema, or getName is called on null and throws
    // NullPointerException; schema S and sequence Q give DROP SEQUENCE S.Q.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(seq.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(seq.getName()));

    return stringBuffer.toString();
  }
}
