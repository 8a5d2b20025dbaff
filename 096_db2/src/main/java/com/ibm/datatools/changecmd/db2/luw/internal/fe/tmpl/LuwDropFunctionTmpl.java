/*
 * Produces a DB2 DROP FUNCTION statement from a function model object. generate writes the
 * schema-qualified name and a space. Only for a DB2UserDefinedFunction with parameters does it add
 * a parenthesized type list, where user-defined types are written as schema.name and every other
 * type is rendered by DataTypeTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Function;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class LuwDropFunctionTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Passes lineSeparator to the NL initializer through static nl, then clears it so that instances
   * made with new use the system line.separator.
   */
  public static synchronized LuwDropFunctionTmpl create(String lineSeparator) {
    nl = lineSeparator;
    LuwDropFunctionTmpl result = new LuwDropFunctionTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP FUNCTION ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "(";
  protected final String TEXT_5 = ", ";
  protected final String TEXT_6 = ".";
  protected final String TEXT_7 = ") ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    Function  function = (Function)argument;

    DataType datatype;
    Parameter parm;
    boolean skipComma = true;

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(function.getName()));
    stringBuffer.append(TEXT_3);

    // Any other Function, or a user-defined function without parameters, yields just DROP FUNCTION
    // S.F followed by a space.
    if (function instanceof DB2UserDefinedFunction) {
      DB2UserDefinedFunction udf = (DB2UserDefinedFunction)function;

      if (!udf.getParameters().isEmpty()){
        skipComma = true;
        Iterator iter = (udf.getParameters()).iterator();

        stringBuffer.append(TEXT_4);

        while (iter.hasNext()) {
          parm = (Parameter)iter.next();
          if ( parm != null) {
            datatype = parm.getDataType();
            if ( datatype != null ) {
              // skipComma only changes when a typed parameter is written, so null parameters or
              // null data types never leave a stray comma.
              if (!skipComma)  {
                stringBuffer.append(TEXT_5);
              } else  {
                skipComma = false;
              }

              // A user-defined type is qualified by its own schema, so a parameter typed T in
              // schema U gives U.T; with two such parameters the statement reads DROP FUNCTION S.F
              // (U.T, U.T2) with a trailing space.
              if (datatype instanceof UserDefinedType) {
                stringBuffer.append(ModelPrimitives.delimitedIdentifier(((UserDefinedType)datatype).getSchema().getName()));
                stringBuffer.append(TEXT_6);
                stringBuffer.append(ModelPrimitives.delimitedIdentifier(datatype.getName()));
              } else {
                stringBuffer.append(new DataTypeTmpl().generate(datatype));
              }
            }
          }
        }
        stringBuffer.append(TEXT_7);
      } 
    }

    return stringBuffer.toString();
  }
}
