/*
 * Emits CREATE TYPE <name> AS [<row type>] CURSOR for a cursor type, choosing CREATE OR REPLACE
 * TYPE when the change has flag 1024 set. When the cursor has a row type, its qualified name is
 * placed between AS and CURSOR. Without a row type the statement reads AS CURSOR. Both
 * constructors read the cursor back through getChangeObject after the base constructor has run.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.db.models.db2.luw.LUWRowDataType;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;

public class LuwCreateCursorTypeCommand extends LUWSQLCreateCommand
{
	private final LUWCursorDataType cursorType;

	private static final String CREATE_TYPE = "CREATE TYPE";
	private static final String CREATE_OR_REPLACE_TYPE = "CREATE OR REPLACE TYPE";
	private static final String AS = "AS";
	private static final String CURSOR = "CURSOR";

	public LuwCreateCursorTypeCommand(LUWCursorDataType udt)
	{
		super(udt);
		this.cursorType = (LUWCursorDataType) getChangeObject(); 
	}
	
	public LuwCreateCursorTypeCommand(Change change)
	{
		super(change);
		this.cursorType = (LUWCursorDataType)getChangeObject();
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void getDDL_internal()
	{
		// Both branches end with AS, so the optional row type and CURSOR that follow are shared by
		// the two statement forms.
		if (getChange().areAllFlagsSet(1024)) { 
			appendWithSpace(CREATE_OR_REPLACE_TYPE, getQualifiedName((UserDefinedType) cursorType), AS); 
		} 
		else {
			appendWithSpace(CREATE_TYPE, getQualifiedName((UserDefinedType) cursorType), AS);
		}
		
        LUWRowDataType rowtype = cursorType.getRowType();
        // With no row type, AS is followed directly by CURSOR.
        if (rowtype != null) {
            // The cast to UserDefinedType selects which getQualifiedName overload is called for
            // the row type.
            appendWithSpace(getQualifiedName((UserDefinedType) rowtype));
        }

		appendWithSpace(CURSOR);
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
