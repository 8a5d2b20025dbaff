/*
 * Builds a DROP WRAPPER statement from the wrapper's unqualified name, passed through
 * ModelPrimitives.delimitedIdentifier.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropWrapperTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Temporarily sets the static nl so the new instance's NL takes that separator. The field is
   * cleared after construction and guarded by the class lock.
   */
  public static synchronized LuwDropWrapperTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropWrapperTmpl result = new LuwDropWrapperTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP WRAPPER ";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    LUWWrapper wrapper = (LUWWrapper)argument;

    stringBuffer.append(TEXT_1);
    // No schema is prefixed; the wrapper is named by itself alone.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(wrapper.getName()));

    return stringBuffer.toString();
  }
}
