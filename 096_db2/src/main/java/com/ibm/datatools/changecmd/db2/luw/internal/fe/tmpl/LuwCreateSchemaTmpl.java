/*
 * Builds a CREATE SCHEMA statement from a schema's name and, when an owner is set, an
 * AUTHORIZATION clause. create passes a line separator to the instance's NL through the static nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LuwCreateSchemaTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * Sets the static nl so the new instance's NL initializer picks it up, then resets it;
   * synchronized keeps concurrent calls apart.
   */
  public static synchronized LuwCreateSchemaTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateSchemaTmpl result = new LuwCreateSchemaTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "CREATE SCHEMA ";

  protected final String TEXT_2 = " ";

  protected final String TEXT_3 = " AUTHORIZATION ";

  protected final String TEXT_4 = " ";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    Schema schema = (Schema)argument;

    stringBuffer.append("CREATE SCHEMA ");

    stringBuffer.append(ModelPrimitives.delimitedIdentifier(schema.getName()));

    // Combined with the leading space of " AUTHORIZATION ", this gives two blanks before the
    // keyword, as in "CREATE SCHEMA s  AUTHORIZATION o ".
    stringBuffer.append(" ");

    AuthorizationIdentifier ownerAuthID = schema.getOwner();
    if (ownerAuthID != null)
    {
      stringBuffer.append(" AUTHORIZATION ");
      // The owner's name is appended raw, while the schema name above goes through
      // delimitedIdentifier.
      stringBuffer.append(ownerAuthID.getName());
      stringBuffer.append(" ");
    }

    return stringBuffer.toString();
  }
}
