/*
 * Builds the text of a CREATE ALIAS statement from a DB2Alias given directly as the argument: the
 * delimited, schema-qualified alias name, then FOR, then the delimited, schema-qualified aliased
 * table. When either side lacks a schema, "NULL " is written in its place.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwCreateAliasTmpl implements CommandTmpl
{
  protected static String nl;
  /**
   * The static nl is set before construction so the NL field initializer reads it, then cleared so
   * later instances fall back to the system line separator; synchronized keeps concurrent calls
   * from seeing each other's value.
   */
  public static synchronized LuwCreateAliasTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateAliasTmpl result = new LuwCreateAliasTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE ALIAS ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = "NULL ";
  protected final String TEXT_4 = " FOR ";
  protected final String TEXT_5 = ".";
  protected final String TEXT_6 = "NULL ";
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
    DB2Alias alias = (DB2Alias)argument;
    stringBuffer.append(TEXT_1);
    // Without a schema the alias name itself is skipped too, giving "CREATE ALIAS NULL  FOR ...".
    if (alias.getSchema() != null)
    {
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getSchema().getName()));
      stringBuffer.append(TEXT_2);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getName()));
    }
    else
    {
      stringBuffer.append(TEXT_3);
    }
    stringBuffer.append(TEXT_4);
    // Both the aliased table and its schema must be non-null, or the target also becomes "NULL ".
    if (alias.getAliasedTable() != null && alias.getAliasedTable().getSchema() != null)
    {
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getAliasedTable().getSchema().getName()));
      stringBuffer.append(TEXT_5);
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getAliasedTable().getName()));
    }
    else
    {
      stringBuffer.append(TEXT_6);
    }
    return stringBuffer.toString();
  }
}
