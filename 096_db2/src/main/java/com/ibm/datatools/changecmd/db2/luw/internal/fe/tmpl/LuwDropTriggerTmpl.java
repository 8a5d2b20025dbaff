/*
 * Builds the text of a DROP TRIGGER statement for one trigger model object. A caller gets an
 * instance from create and then calls generate with the trigger. The statement is the trigger's
 * schema name and its own name, each passed through ModelPrimitives.delimitedIdentifier and joined
 * by a dot, with no terminator.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

public class LuwDropTriggerTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Hands the separator to the NL initializer through the static nl and then clears it. It is
   * synchronized so that two concurrent calls cannot swap values.
   */
  public static synchronized LuwDropTriggerTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropTriggerTmpl result = new LuwDropTriggerTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP TRIGGER ";
  protected final String TEXT_2 = ".";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // The argument must be a DB2Trigger, or the cast throws ClassCastException.
    DB2Trigger oldTrig = (DB2Trigger)argument;

    stringBuffer.append(TEXT_1);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldTrig.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(oldTrig.getName()));

    return stringBuffer.toString();
  }
}
