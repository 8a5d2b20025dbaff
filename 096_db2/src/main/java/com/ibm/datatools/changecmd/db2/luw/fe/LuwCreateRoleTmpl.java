/*
 * Generates the CREATE ROLE statement for a role: generate casts its argument to Role and appends
 * the role's name, delimited by ModelPrimitives, after the fixed keyword text. The static create
 * method sets the shared nl field only while its constructor call runs, so that instance's NL uses
 * the given separator, while instances built with the public constructor take the system
 * line.separator.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;

public class LuwCreateRoleTmpl 
    implements
    	CommandTmpl
{
  protected static String nl;
  /**
   * Synchronized because nl is a static field read by the NL initializer during construction, so
   * concurrent calls could otherwise give an instance the other caller's separator; nl is reset to
   * null afterwards.
   */
  public static synchronized LuwCreateRoleTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateRoleTmpl result = new LuwCreateRoleTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE ROLE ";
  
  public LuwCreateRoleTmpl()
  {
  }

  public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-V14 \ufffd Copyright IBM Corp" +
        ". 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with" +
        " IBM Corp.";
  }
  
  /**
   * The argument must be a Role, or the cast throws ClassCastException.
   */
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    Role role = (Role) argument;

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(role.getName()));

    return stringBuffer.toString();
  }
}
