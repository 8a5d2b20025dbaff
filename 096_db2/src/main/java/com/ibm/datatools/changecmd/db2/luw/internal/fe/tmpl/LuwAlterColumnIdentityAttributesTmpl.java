package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnIdentityAttributesTmpl implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterColumnIdentityAttributesTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnIdentityAttributesTmpl result = new LuwAlterColumnIdentityAttributesTmpl();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "ALTER TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = " ALTER COLUMN ";
  protected final String TEXT_5 = " ";
  protected final String TEXT_6 = " SET INCREMENT BY ";
  protected final String TEXT_7 = " SET MINVALUE ";
  protected final String TEXT_8 = " SET MAXVALUE ";
  protected final String TEXT_9 = " SET ";
  protected final String TEXT_10 = " NO";
  protected final String TEXT_11 = " CYCLE";
  protected final String TEXT_12 = " SET ";
  protected final String TEXT_13 = " NO CACHE";
  protected final String TEXT_14 = " CACHE ";
  protected final String TEXT_15 = " SET ";
  protected final String TEXT_16 = " NO";
  protected final String TEXT_17 = " ORDER";

  public LuwAlterColumnIdentityAttributesTmpl()
  {
  }

  public static String copyright() {
    return "Licensed Materials - Property of Acme Vendor 5724-X85 © Copyright Acme Vendor 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor.";
  }

  public String generate(Object arg)
  {
    StringBuffer stringBuffer = new StringBuffer();
    IdentitySpecifier identitySpecifier = (IdentitySpecifier) arg;
    Column column = (Column) identitySpecifier.eContainer(); 
    column.getDataType();

  
    // @generated:cmd Queries on the data section that is the model.
    Table myTable = column.getTable();
  
    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_3);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
    stringBuffer.append(TEXT_5);
    stringBuffer.append(TEXT_6);
    stringBuffer.append(identitySpecifier.getIncrement());
    stringBuffer.append(TEXT_7);
    stringBuffer.append(identitySpecifier.getMinimum());
    stringBuffer.append(TEXT_8);
    stringBuffer.append(identitySpecifier.getMaximum());
    stringBuffer.append(TEXT_9);
     if (!identitySpecifier.isCycleOption()) { 
    stringBuffer.append(TEXT_10);
     } 
    stringBuffer.append(TEXT_11);
    if (identitySpecifier instanceof DB2IdentitySpecifier){
      DB2IdentitySpecifier db2IdentSpecifier = (DB2IdentitySpecifier)identitySpecifier;
    stringBuffer.append(TEXT_12);
     if (2 > db2IdentSpecifier.getCache()) {
    stringBuffer.append(TEXT_13);
     } else { 
    stringBuffer.append(TEXT_14);
    stringBuffer.append(db2IdentSpecifier.getCache());
     } 
    stringBuffer.append(TEXT_15);
     if (!db2IdentSpecifier.isOrder()) { 
    stringBuffer.append(TEXT_16);
     } 
    stringBuffer.append(TEXT_17);
    }

    return stringBuffer.toString();
  }
}
