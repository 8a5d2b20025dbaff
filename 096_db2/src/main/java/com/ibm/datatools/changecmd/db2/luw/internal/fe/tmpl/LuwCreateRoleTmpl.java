/*
 * Returns "CREATE ROLE " followed by the delimited name of the Role passed in; create hands a line
 * separator to the instance's NL through the static nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

public class LuwCreateRoleTmpl
  implements CommandTmpl
{
  protected static String nl;

  /**
   * The static nl is set only while the constructor runs so NL can capture it, then cleared;
   * synchronized stops concurrent calls from mixing values.
   */
  public static synchronized LuwCreateRoleTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateRoleTmpl result = new LuwCreateRoleTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "CREATE ROLE ";

  public static String copyright()
  {
    return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.";
  }

  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();

    stringBuffer.append("CREATE ROLE ");

    // The argument must be a Role, or the cast throws ClassCastException.
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(((Role)argument).getName()));

    return stringBuffer.toString();
  }
}
