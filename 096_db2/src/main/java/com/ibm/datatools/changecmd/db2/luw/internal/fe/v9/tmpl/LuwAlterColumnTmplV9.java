/*
 * Builds an ALTER statement for one changed column from an argument array whose second element is
 * a CompareItemWrapper. The wrapper pairs the old column (left) with the new one (right). The
 * statement opens with ALTER NICKNAME or ALTER TABLE and the new column's delimited schema and
 * table name. It then appends a type-change clause or, when the rendered types match, an inline
 * length clause for XML, structured or large-object columns. A DROP IDENTITY clause can follow
 * either of those, and every clause begins with ALTER COLUMN.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.DataTypeTmpl;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwAlterColumnTmplV9 implements CommandTmpl
{


  /**
   * Synchronized because the static nl is set, read by the NL initializer during construction,
   * then cleared.
   */
  public static synchronized LuwAlterColumnTmplV9 create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwAlterColumnTmplV9 result = new LuwAlterColumnTmplV9();
    nl = null;
    return result;
  }
  
  public static String copyright() {
	return "Licensed Materials - Property of Acme Vendor 5724-X85 " //$NON-NLS-1$
			+ "\u00a9 Copyright Acme Vendor 2005, 2010. All Rights Reserved. " //$NON-NLS-1$
			+ "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Vendor."; //$NON-NLS-1$
  }
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected final String TEXT_1 = "ALTER NICKNAME "; //$NON-NLS-1$
  protected final String TEXT_2 = "ALTER TABLE "; //$NON-NLS-1$
  protected final String TEXT_3 = "."; //$NON-NLS-1$
  protected final String TEXT_4 = " "; //$NON-NLS-1$
  protected final String TEXT_5 = "ALTER COLUMN "; //$NON-NLS-1$
  protected final String TEXT_6 = " "; //$NON-NLS-1$
  protected final String TEXT_7 = "LOCAL TYPE "; //$NON-NLS-1$
  protected final String TEXT_8 = " "; //$NON-NLS-1$
  protected final String TEXT_9 = "SET DATA TYPE "; //$NON-NLS-1$
  protected final String TEXT_10 = " "; //$NON-NLS-1$
  protected final String TEXT_11 = "ALTER COLUMN "; //$NON-NLS-1$
  protected final String TEXT_12 = " "; //$NON-NLS-1$
  protected final String TEXT_13 = "SET INLINE LENGTH "; //$NON-NLS-1$
  protected final String TEXT_14 = " "; //$NON-NLS-1$
  protected final String TEXT_15 = "ALTER COLUMN "; //$NON-NLS-1$
  protected final String TEXT_16 = " DROP IDENTITY "; //$NON-NLS-1$

  protected static String nl;
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
    // Expected layout: index 0 holds a PKeyMap and index 1 a CompareItemWrapper; an array shorter
    // than two throws ArrayIndexOutOfBoundsException.
    Object[] args = (Object[])argument;
    PKeyMap map = (PKeyMap) args[0];
    CompareItemWrapper ciw = (CompareItemWrapper) args[1];        

	// The table, the names and the new type always come from the right column; the left column
	// supplies only the values compared against.
	Column column = (Column) ciw.getRight();
	Column leftCol = (Column) ciw.getLeft();
	DataType type = column.getDataType();	
	Table myTable = column.getTable();
	boolean bNickname = false;
	// Whether the owning table is a nickname decides both the statement keyword and the type
	// clause: LOCAL TYPE for nicknames, SET DATA TYPE for tables.
	if (myTable instanceof LUWNickname) {
		bNickname = true;
		stringBuffer.append(TEXT_1);
	}
	else {
		stringBuffer.append(TEXT_2);
	}
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getSchema().getName()));
	stringBuffer.append(TEXT_3);
	stringBuffer.append(ModelPrimitives.delimitedIdentifier(myTable.getName()));
    stringBuffer.append(TEXT_4);
	   
	// Types are compared by their full generated text, so a change in length or precision under the
	// same type name also produces a SET DATA TYPE clause.
	if (!new DataTypeTmpl().generate(leftCol.getDataType()).equals(new DataTypeTmpl().generate(type))) {
		stringBuffer.append(TEXT_5);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
		stringBuffer.append(TEXT_6);
		if (bNickname) {
			stringBuffer.append(TEXT_7);
			stringBuffer.append(new DataTypeTmpl().generate(type));
			stringBuffer.append(TEXT_8);
		}
		else {
			stringBuffer.append(TEXT_9);
			stringBuffer.append(new DataTypeTmpl().generate(type));
			stringBuffer.append(TEXT_10);
		}
	}
	else {
		// The inline length is considered only when the type stays the same, so a type change
		// and an inline length change never appear together.
		if (leftCol instanceof LUWColumn && column instanceof LUWColumn) {
			boolean isLOB = false;
			if (type instanceof PredefinedDataType) {
				PrimitiveType pType = ((PredefinedDataType)type).getPrimitiveType();
				// primitive type values of the large object types
				switch (pType.getValue()) {
				case 2:
				case 5:
				case 8:
					isLOB = true;
					break;
				}
			}
			LUWColumn luwLeft = (LUWColumn) leftCol;
			LUWColumn luwRight = (LUWColumn)column;
            // Only an increase is written; an equal or smaller new inline length adds nothing.
            if ( (luwRight.getDataType() instanceof XMLDataType || luwRight.getDataType() instanceof StructuredUserDefinedType || isLOB)
            		 && (luwLeft.getInlineLength() < luwRight.getInlineLength()) ) {
            	// Clamped into the range 292 to 32673: a requested 100 becomes 292, 1000 stays
            	// 1000, and 40000 becomes 32673.
            	int length = luwRight.getInlineLength();
            	if (luwRight.getInlineLength() < 292)
            		   length = 292;
            		else if (luwRight.getInlineLength() > 32673)
            		   length = 32673;
                stringBuffer.append(TEXT_11);
                stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwRight.getName()));
                stringBuffer.append(TEXT_12);
                stringBuffer.append(TEXT_13);
                stringBuffer.append(length);
                stringBuffer.append(TEXT_14);
            }
		}
	}
	
	// Only the removal of an identity is handled; adding or changing one writes nothing here. This
	// check runs regardless of the branches above, giving for example "ALTER TABLE <s>.<t> ALTER
	// COLUMN <c> SET DATA TYPE <type> ALTER COLUMN <c> DROP IDENTITY ".
	if (leftCol.getIdentitySpecifier() != null && column.getIdentitySpecifier() == null) {
		stringBuffer.append(TEXT_15);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
		stringBuffer.append(TEXT_16);
	}

    return stringBuffer.toString();
  }
}
