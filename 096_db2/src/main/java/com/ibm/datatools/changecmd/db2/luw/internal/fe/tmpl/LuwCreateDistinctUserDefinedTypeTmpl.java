/*
 * Builds a DB2 CREATE DISTINCT TYPE statement for a distinct user-defined type. generate writes
 * the delimited schema and type name, hands the underlying predefined data type to a new
 * DataTypeTmpl for rendering, and ends with WITH COMPARISONS. create sets the static nl only while
 * constructing, so NL records the requested separator.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

public class LuwCreateDistinctUserDefinedTypeTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateDistinctUserDefinedTypeTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateDistinctUserDefinedTypeTmpl result = new LuwCreateDistinctUserDefinedTypeTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE DISTINCT TYPE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " AS ";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = " WITH COMPARISONS ";

  public static String copyright() {
   return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // The argument must be a DistinctUserDefinedType with a schema; otherwise the cast or
    // getSchema().getName() fails.
    DistinctUserDefinedType udt = (DistinctUserDefinedType)argument;
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(udt.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(udt.getName()));
    stringBuffer.append(TEXT_3);
    PredefinedDataType dt = udt.getPredefinedRepresentation();
    // TEXT_3 ends in a space and TEXT_4 adds another, so the type text follows "AS" after two
    // spaces and the statement ends with a trailing space after COMPARISONS.
    stringBuffer.append(TEXT_4);
    // A fresh DataTypeTmpl is built on each call and its text is inserted verbatim.
    stringBuffer.append((new DataTypeTmpl()).generate(dt));
    stringBuffer.append(TEXT_5);
    return stringBuffer.toString();
  }
}
