/*
 * Builds a DB2 ALTER FUNCTION statement from an old (left) and a new (right) version of a
 * user-defined function. Three properties are compared in turn: the external name, the threadsafe
 * value and the fenced value. Each one that is set on the new function and differs from the old
 * one is appended. The header is written first, so when nothing differs the result is just ALTER
 * FUNCTION and the qualified name.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwAlterFunctionTmpl
  implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterFunctionTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterFunctionTmpl result = new LuwAlterFunctionTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER FUNCTION ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "EXTERNAL NAME ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " ";

  /**
   * Expects an Object[] with the CompareItemWrapper at index 0, and both sides must be
   * DB2UserDefinedFunction.
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    CompareItemWrapper wrapper = (CompareItemWrapper)argumentArray[0];
    DB2UserDefinedFunction func = (DB2UserDefinedFunction)wrapper.getRight();
    DB2UserDefinedFunction oldfunc = (DB2UserDefinedFunction)wrapper.getLeft();
    stringBuffer.append("ALTER FUNCTION ");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(func.getSchema().getName()));
    stringBuffer.append(".");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(func.getName()));
    stringBuffer.append(" ");

    // A null new value is skipped, while a null old value counts as a difference because
    // equals(null) is false.
    if ((func.getExternalName() != null) && (!func.getExternalName().equals(oldfunc.getExternalName()))) {
      stringBuffer.append("EXTERNAL NAME ");
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(func.getExternalName()));
      stringBuffer.append(" ");
    }

    // The threadsafe value is appended as it is, so its own text forms the clause; no keyword is
    // added here.
    if ((func.getThreadsafe() != null) && (!func.getThreadsafe().equals(oldfunc.getThreadsafe()))) {
      stringBuffer.append(func.getThreadsafe());
      stringBuffer.append(" ");
    }

    // The fenced value follows the same rule: it is written only when set on the new function and
    // different from the old one.
    if ((func.getFenced() != null) && (!func.getFenced().equals(oldfunc.getFenced()))) {
      stringBuffer.append(func.getFenced());
      stringBuffer.append(" ");
    }

    return stringBuffer.toString();
  }
}
