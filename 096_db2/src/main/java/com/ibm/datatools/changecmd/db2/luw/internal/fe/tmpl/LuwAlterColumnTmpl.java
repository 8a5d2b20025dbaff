/*
 * Builds one DB2 ALTER statement from the difference between an old (left) and a new (right)
 * version of a column. A column of a nickname is altered through ALTER NICKNAME and a LOCAL TYPE
 * clause; any other table goes through ALTER TABLE and SET DATA TYPE. Two changes are detected, a
 * new length of a character string type and the removal of an identity, and both can appear in the
 * same statement. The type text itself comes from DataTypeTmpl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnTmpl
  implements CommandTmpl
{
  protected static String nl;
  public static synchronized LuwAlterColumnTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnTmpl result = new LuwAlterColumnTmpl();
    nl = null;
    return result;
  }

  public static String copyright() {
    return "Licensed Materials - Property of Sample Vendor 5724-X85 © Copyright Sample Vendor Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor Corp.";
  }

  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl;

  protected final String TEXT_1 = "ALTER NICKNAME ";
  protected final String TEXT_2 = "ALTER TABLE ";
  protected final String TEXT_3 = ".";
  protected final String TEXT_4 = " ";
  protected final String TEXT_5 = "ALTER COLUMN ";
  protected final String TEXT_6 = " ";
  protected final String TEXT_7 = "LOCAL TYPE ";
  protected final String TEXT_8 = " ";
  protected final String TEXT_9 = "SET DATA TYPE ";
  protected final String TEXT_10 = " ";
  protected final String TEXT_11 = "ALTER COLUMN ";
  protected final String TEXT_12 = " DROP IDENTITY ";

  /**
   * Expects an Object[] with the CompareItemWrapper at index 1. When neither change applies, the
   * result is only the 'ALTER TABLE s.t ' header, and it is returned as is.
   */
  @Override
  public String generate(Object argument) {
    StringBuffer stringBuffer = new StringBuffer();
    Object[] argumentArray = (Object[])argument;
    PKeyMap anItems = (PKeyMap)argumentArray[0];
    CompareItemWrapper wrapper = (CompareItemWrapper)argumentArray[1];

    Column column = (Column)wrapper.getRight();
    Column oldc = (Column)wrapper.getLeft();

    DataType type = column.getDataType();
    Table myTable = column.getTable();
    // Remembered so the type clause further down uses LOCAL TYPE for nicknames and SET DATA TYPE
    // otherwise.
    boolean bNickname = false;
    if ((myTable instanceof LUWNickname)) {
      bNickname = true;
      stringBuffer.append("ALTER NICKNAME ");
    }
    else {
      stringBuffer.append("ALTER TABLE ");
    }
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
    stringBuffer.append(".");
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(" ");
    // Only a length change of a character type is emitted; the old type must be a
    // CharacterStringDataType as well before its length is compared.
    if (((type instanceof CharacterStringDataType)) && 
      (oldc.getDataType() instanceof CharacterStringDataType) &&
      (((CharacterStringDataType)type).getLength() != ((CharacterStringDataType)oldc.getDataType()).getLength())) {
      stringBuffer.append("ALTER COLUMN ");
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
      stringBuffer.append(" ");
      if (bNickname) {
        stringBuffer.append("LOCAL TYPE ");
        stringBuffer.append(new DataTypeTmpl().generate(type));
        stringBuffer.append(" ");
      }
      else {
        stringBuffer.append("SET DATA TYPE ");
        stringBuffer.append(new DataTypeTmpl().generate(type));
        stringBuffer.append(" ");
      }
    }

    // The identity is dropped only when the old column had an identity specifier and the new one
    // has none. Example: a character column whose length goes from 10 to 20 and which also loses
    // its identity yields the SET DATA TYPE clause followed directly by ALTER COLUMN c DROP
    // IDENTITY in one statement.
    if ((oldc.getIdentitySpecifier() != null) && 
      (column.getIdentitySpecifier() == null)) {
      stringBuffer.append("ALTER COLUMN ");
      stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
      stringBuffer.append(" DROP IDENTITY ");
    }

    return stringBuffer.toString();
  }
}
