/*
 * Turns a referential action type from the SQL model into its DB2 keyword text. Four enum values
 * map to NO ACTION, RESTRICT, CASCADE and SET NULL. Any other value returns the error text as the
 * whole result instead of throwing, so the problem shows up inside the generated SQL. Instances
 * are built through create, which passes the line separator to the NL initializer in the static nl
 * field.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;

import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;

public class RefActionTmpl implements CommandTmpl
{
  /**
   * Synchronized because the static nl is set, read by the NL initializer during construction, and
   * then cleared for later constructions.
   */
  public static synchronized RefActionTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    RefActionTmpl result = new RefActionTmpl();
    nl = null;
    return result;
  }
  
  public static String copyright() {
	return "Licensed Materials - Property of Acme Vendor 5724-X85 " //$NON-NLS-1$
			+ "\u00a9 Copyright Acme Vendor 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
  }
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected final String TEXT_1 = "NO ACTION"; //$NON-NLS-1$
  protected final String TEXT_2 = "RESTRICT"; //$NON-NLS-1$
  protected final String TEXT_3 = "CASCADE"; //$NON-NLS-1$
  protected final String TEXT_4 = "SET NULL"; //$NON-NLS-1$
  protected final String TEXT_5 = "ERROR: No action type"; //$NON-NLS-1$

  protected static String nl;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // A non-ReferentialActionType argument throws ClassCastException, and a null argument throws
    // NullPointerException at getValue below.
    ReferentialActionType action = (ReferentialActionType) argument;
    org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType actionType = action;
      // Dispatches on the enum's integer value constants; for example, CASCADE yields exactly
      // "CASCADE", with no surrounding spaces.
      switch(actionType.getValue()) {
         case org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType.NO_ACTION:
            stringBuffer.append(TEXT_1);
            break;
         case org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType.RESTRICT:
            stringBuffer.append(TEXT_2);
            break;
         case org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType.CASCADE:
            stringBuffer.append(TEXT_3);
            break;
         case org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType.SET_NULL:
            stringBuffer.append(TEXT_4);
            break;
         // Every value outside the four cases lands here and yields the error text rather than an
         // exception.
         default:
            stringBuffer.append(TEXT_5);
            break;
      }
    return stringBuffer.toString();
  }
}
