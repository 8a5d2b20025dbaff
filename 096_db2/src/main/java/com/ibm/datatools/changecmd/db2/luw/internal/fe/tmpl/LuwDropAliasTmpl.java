/*
 * Builds a DROP ALIAS statement that names an alias by its schema and name, each passed through
 * delimitedIdentifier and joined with a dot.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Alias;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropAliasTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwDropAliasTmpl create(String lineSeparator)
  {
    // The separator reaches the NL initializer through the static nl while the constructor runs,
    // and nl is cleared right after.
    nl = lineSeparator;
    LuwDropAliasTmpl result = new LuwDropAliasTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP ALIAS ";
  protected final String TEXT_2 = ".";

  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
		// The alias must have a schema, since getSchema().getName() is called with no null check.
		DB2Alias alias = (DB2Alias)argument;
		
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(alias.getName()));
    return stringBuffer.toString();
  }
}
