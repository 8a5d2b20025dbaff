/*
 * Builds a DB2 CREATE PROCEDURE statement for a federated procedure that maps to a procedure on a
 * remote server. generate takes the procedure from the right side of a CompareItemWrapper, writes
 * its local schema-qualified name, then the SOURCE remote schema and procedure name and the FOR
 * SERVER clause, and adds SPECIFIC and DETERMINISTIC only when they apply. Every identifier goes
 * through ModelPrimitives.delimitedIdentifier. create sets the static nl only while constructing
 * one instance.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.FederatedProcedure;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;

public class LuwCreateFederatedProcedureTmpl implements CommandTmpl
{

  protected static String nl;
  public static synchronized LuwCreateFederatedProcedureTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateFederatedProcedureTmpl result = new LuwCreateFederatedProcedureTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "CREATE PROCEDURE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "SOURCE ";
  protected final String TEXT_5 = ".";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "FOR SERVER ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = "SPECIFIC ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = "DETERMINISTIC ";

  public static String copyright() {
   return "Licensed Materials - Property of Example Vendor 5724-X85 \u00a9 Copyright Example Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
  }

  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    // Only the right side of the wrapper is read, and it must be a FederatedProcedure or the cast
    // throws.
    CompareItemWrapper wrapper = (CompareItemWrapper) argument;
    FederatedProcedure fedProc = (FederatedProcedure) wrapper.getRight();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getName()));
    stringBuffer.append(TEXT_3);
    // Each clause carries its own trailing space, so the text so far reads like S.P SOURCE RS.RP
    // FOR SERVER SRV followed by a space, with identifiers delimited.
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getRemoteSchema()));
    stringBuffer.append(TEXT_5);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getRemoteProcedureName()));
    stringBuffer.append(TEXT_6);
    stringBuffer.append(TEXT_7);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getRemoteServer()));
    stringBuffer.append(TEXT_8);
    // special handling for Specific Name if it is specified
    if ( fedProc.getSpecificName() != null
    		&& !fedProc.getSpecificName().trim().equals("")) //$NON-NLS-1$
    {
        // A name that is blank after trimming counts as absent, so "  " yields no SPECIFIC clause;
        // the untrimmed name is what gets delimited.
        stringBuffer.append(TEXT_9);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(fedProc.getSpecificName()));
        stringBuffer.append(TEXT_10);
    }     
    // Append DETERMINISTIC when the procedure is marked deterministic.
    if (fedProc.isDeterministic())
    {
        stringBuffer.append(TEXT_11);
    }
    // The result always ends with a trailing space, and nothing is written for a non-deterministic
    // procedure.
    return stringBuffer.toString();
  }
}
