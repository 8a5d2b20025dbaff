/*
 * Builds a DROP TYPE statement for a user-defined type, qualified as schema.name. Distinct types
 * get an extra DISTINCT keyword.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwDropTypeTmpl
implements CommandTmpl
{
  protected static String nl;
  /**
   * Passes lineSeparator to the NL initializer through the static nl and resets it afterwards.
   * Because of this, an instance made with plain new falls back to the line.separator system
   * property.
   */
  public static synchronized LuwDropTypeTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwDropTypeTmpl result = new LuwDropTypeTmpl();
    nl = null;
    return result;
  }

  /**
   * Evaluated once per instance during construction, so the value of nl at that moment decides the
   * separator.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "DROP";
  protected final String TEXT_2 = " DISTINCT ";
  protected final String TEXT_3 = " TYPE ";
  protected final String TEXT_4 = ".";
  
  public static String copyright() {
    return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software.";
  }

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    UserDefinedType type = (UserDefinedType)argument;
    boolean isDistinct = false;
    // Any subtype of DistinctUserDefinedType takes the DISTINCT path. Every other UserDefinedType
    // is emitted as a plain type.
    if(type instanceof DistinctUserDefinedType)
    {
    	isDistinct = true;
    }

    stringBuffer.append(TEXT_1);
    // For a distinct type the parts run "DROP", " DISTINCT ", " TYPE ", then the name. For other
    // types they run "DROP", " TYPE ", then the name.
    if(isDistinct)
    {
    	stringBuffer.append(TEXT_2);
    }
    stringBuffer.append(TEXT_3);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(type.getSchema().getName()));
    stringBuffer.append(TEXT_4);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(type.getName()));

    return stringBuffer.toString();
  }
}
