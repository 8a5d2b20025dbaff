/*
 * Produces a DB2 DROP DATABASE PARTITION GROUP statement for the given partition group, using its
 * unqualified name followed by a space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropPartitionGroupTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Sets static nl for the NL field initializer of the new instance and clears it; the method is
   * synchronized so concurrent calls keep separate separators.
   */
  public static synchronized LuwDropPartitionGroupTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropPartitionGroupTmpl result = new LuwDropPartitionGroupTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP DATABASE PARTITION GROUP ";
  protected final String TEXT_2 = " ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    LUWPartitionGroup partGroup = (LUWPartitionGroup)argument;

    stringBuffer.append(TEXT_1);
    // Partition groups are named without a schema, so a group G gives DROP DATABASE PARTITION
    // GROUP G and a space, with G passed through delimitedIdentifier.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(partGroup.getName()));
    stringBuffer.append(TEXT_2);

    return stringBuffer.toString();
  }
}
