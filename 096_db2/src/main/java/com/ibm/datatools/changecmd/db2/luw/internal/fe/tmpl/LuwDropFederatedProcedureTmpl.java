/*
 * Produces a DB2 DROP PROCEDURE statement for a federated procedure read from the left side of a
 * compare item. generate writes the schema-qualified name and then, when the procedure has
 * parameters, a parenthesized list of their data types rendered by DataTypeTmpl. The statement
 * ends with a space.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;

public class LuwDropFederatedProcedureTmpl implements CommandTmpl {

  protected static String nl;

  /**
   * Passes lineSeparator to the NL initializer through the static nl field and then resets it; the
   * method is synchronized so concurrent calls cannot mix separators.
   */
  public static synchronized LuwDropFederatedProcedureTmpl create(
      String lineSeparator) {
    nl = lineSeparator;
    LuwDropFederatedProcedureTmpl result = new LuwDropFederatedProcedureTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? System.getProperties().getProperty(
      "line.separator") : nl;

  protected final String TEXT_1 = "DROP PROCEDURE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = "(";
  protected final String TEXT_4 = ", ";
  protected final String TEXT_5 = ")";
  protected final String TEXT_6 = " ";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

  @Override
  public String generate(final Object argument) {
    final StringBuffer stringBuffer = new StringBuffer();

    // Expects an Object array whose first element wraps the procedure as its left side.
    Object[] args = (Object[]) argument;

    CompareItemWrapper match = (CompareItemWrapper) args[0];

    FederatedProcedure routine = (FederatedProcedure) match.getLeft();

    DataType datatype;
    Parameter parm;
    boolean skipComma = true;

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(routine.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(routine.getName()));

    // The list is written only when getParameters is non-empty, while its entries come from
    // getFederatedParameter.
    if (!routine.getParameters().isEmpty()){
      skipComma = true;

      Iterator iter = routine.getFederatedParameter().iterator();

      stringBuffer.append(TEXT_3);
      while (iter.hasNext()) {
        parm = (Parameter)iter.next();
        if ( parm != null) {
          datatype = parm.getDataType();
          if ( datatype != null ) {
            // Null parameters and null data types are skipped and do not clear skipComma, so
            // commas appear only between written types: two typed parameters give (A, B), and if
            // no parameter is typed the text is ().
            if (!skipComma)  {
              stringBuffer.append(TEXT_4);
            } else  {
              skipComma = false;
            }

            stringBuffer.append(new DataTypeTmpl().generate(datatype));
          }
        }
      }
      stringBuffer.append(TEXT_5);
    }
    stringBuffer.append(TEXT_6);

    return stringBuffer.toString();
  }
}
