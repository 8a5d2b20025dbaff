/*
 * Builds a DROP USER MAPPING statement from an LUWUserMapping. The mapping is identified by its
 * local authorization id and its server's name, each passed through
 * ModelPrimitives.delimitedIdentifier.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropUserMappingTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Sets the static nl only for the duration of the constructor call, so the NL initializer picks
   * it up. It is synchronized because nl is shared by all callers.
   */
  public static synchronized LuwDropUserMappingTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropUserMappingTmpl result = new LuwDropUserMappingTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP USER MAPPING FOR ";
  protected final String TEXT_2 = " ";
  protected final String TEXT_3 = " SERVER ";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    LUWUserMapping usermap = (LUWUserMapping)argument;

    stringBuffer.append(TEXT_1);
    // The local auth id is used as stored, with no case change, unlike the grantee names in the
    // GRANT templates.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(usermap.getLocalAuthId()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    // Requires the mapping to have a server; the server's name follows the SERVER keyword.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(usermap.getServer().getName()));

    return stringBuffer.toString();
  }
}
