/*
 * Builds a DB2 ALTER PROCEDURE statement for a federated procedure that changes parameter data
 * types, comparing the old (left) and new (right) procedure from a compare result. Parameters are
 * paired by position. A SET DATA TYPE clause is written for each pair whose data type objects
 * belong to different model classes, with the type text from DataTypeTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.FederatedParameter;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

import java.util.List;

public class LuwAlterFederatedProcedureTmpl
  implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterFederatedProcedureTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterFederatedProcedureTmpl result = new LuwAlterFederatedProcedureTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER PROCEDURE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "ALTER PARAMETER";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = " SET DATA TYPE ";

  /**
   * Expects an Object[] with the CompareItemWrapper at index 0. The header and ALTER PARAMETER are
   * written before any check, so when no parameter qualifies the result ends at ALTER PARAMETER.
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    CompareItemWrapper wrapper = (CompareItemWrapper)argumentArray[0];
    FederatedProcedure sp = (FederatedProcedure)wrapper.getRight();
    FederatedProcedure oldsp = (FederatedProcedure)wrapper.getLeft();

    stringBuffer.append("ALTER PROCEDURE ");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(sp.getSchema().getName()));
    stringBuffer.append(".");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(sp.getName()));
    stringBuffer.append(" ");
    stringBuffer.append("ALTER PARAMETER");

    List srcParms = sp.getFederatedParameter();
    List oldsrcParms = oldsp.getFederatedParameter();
    // Pairing by index needs both lists to be non-empty and of equal size. A procedure that gained
    // or lost parameters gets no per-parameter clauses.
    if ((srcParms != null) && (oldsrcParms != null) && (srcParms.size() > 0) && (oldsrcParms.size() > 0) && (srcParms.size() == oldsrcParms.size()))
    {
      int i = 0;
      while (i < srcParms.size()) {
        FederatedParameter pm = (FederatedParameter)srcParms.get(i);
        // The post-increment advances i only after the old parameter is read, so both reads use
        // the same index.
        FederatedParameter oldpm = (FederatedParameter)oldsrcParms.get(i++);
        // Only a change of the type's model class counts; a new length within the same type class
        // writes nothing. The name is taken from the old parameter and appended without
        // delimitedIdentifier. Example: with three parameters where only the second changes class,
        // one clause is written, for the second parameter's name.
        if (pm.getDataType().eClass() != oldpm.getDataType().eClass()) {
          stringBuffer.append(" ");
          stringBuffer.append(oldpm.getName());
          stringBuffer.append(" ");
          stringBuffer.append(" SET DATA TYPE ");
          stringBuffer.append(new DataTypeTmpl().generate(pm.getDataType()));
        }

      }

    }

    return stringBuffer.toString();
  }
}
