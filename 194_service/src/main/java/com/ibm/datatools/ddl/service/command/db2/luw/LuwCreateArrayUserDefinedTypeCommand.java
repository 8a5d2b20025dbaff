/*
 * Emits CREATE TYPE <name> AS <element type> ARRAY[<n>] for an array user-defined type. The
 * element type is written through ModelPrimitives.getDataTypeString. The OR REPLACE form is chosen
 * when the change has flag 1024 set. The brackets are left empty when no positive maximum
 * cardinality is set.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.db.models.db2.luw.LUWArrayDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwCreateArrayUserDefinedTypeCommand extends LUWSQLCreateCommand
{
	private final LUWArrayDataType udt;
	
	private static final String CREATE_TYPE = "CREATE TYPE";
    private static final String CREATE_OR_REPLACE_TYPE = "CREATE OR REPLACE TYPE";
	private static final String AS = "AS";
	private static final String ARRAY = "ARRAY";
	private static final String LEFT_BRACKET = "[";
	private static final String RIGHT_BRACKET = "]";

	public LuwCreateArrayUserDefinedTypeCommand(LUWArrayDataType arrayUDT) {
		super(arrayUDT);
		this.udt = arrayUDT;
	}
	
	public LuwCreateArrayUserDefinedTypeCommand(Change change)
	{
		super(change);
		// Reads the array type from the change's after object rather than from getChangeObject.
		this.udt = (LUWArrayDataType) change.getAfterObject();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void getDDL_internal()
	{
		// Resolved once before the branch because both statement forms end with the same element
		// type text.
		DataType baseType = udt.getElementType().getDataType();
		if (getChange().areAllFlagsSet(1024)) { 
			appendWithSpace(CREATE_OR_REPLACE_TYPE, getQualifiedName((UserDefinedType) udt),
				AS, ModelPrimitives.getDataTypeString(baseType)); 
		} 
		else {
			appendWithSpace(CREATE_TYPE, getQualifiedName((UserDefinedType) udt),
					AS, ModelPrimitives.getDataTypeString(baseType));
		}
		appendWithSpace(ARRAY);
		// The brackets and cardinality are added with append rather than appendWithSpace; a
		// cardinality of 50 supplies "50" between them.
		append(LEFT_BRACKET, getCardinality(), RIGHT_BRACKET);
	}
	
	private String getCardinality() {
		int cardinality = udt.getMaxCardinality();
		// A maximum cardinality of 0 or less yields an empty string, so nothing is placed between
		// the brackets.
		return cardinality > 0 ? Integer.toString(cardinality) : "";
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor)
	{
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
}
