/*
 * Builds a DROP VIEW statement naming the view as schema.name. Both parts go through
 * ModelPrimitives.delimitedIdentifier.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWView;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropViewTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Routes lineSeparator into the NL field initializer through the static nl, then resets nl to
   * null. The lock keeps concurrent callers from sharing the value.
   */
  public static synchronized LuwDropViewTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropViewTmpl result = new LuwDropViewTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP VIEW ";
  protected final String TEXT_2 = ".";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // Takes the view as it existed before the change; a non-LUWView argument fails the cast.
    LUWView oldview = (LUWView)argument;

    stringBuffer.append(TEXT_1);
    // The view must belong to a schema, since its name is read here.
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldview.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldview.getName()));

    return stringBuffer.toString();
  }
}
