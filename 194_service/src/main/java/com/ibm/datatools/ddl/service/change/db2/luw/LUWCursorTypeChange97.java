/*
 * A cursor type change whose drop-and-create decision also sets flag 1024 when the recreated type
 * keeps the same qualified name. It uses the parent's constructors, fields and command generation.
 * Its private schema and row type checks repeat the parent's, since the parent's versions are
 * private and cannot be called from here.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.SQLChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class LUWCursorTypeChange97 extends LUWCursorTypeChange 
{
	public LUWCursorTypeChange97(SQLObject beforeObject, SQLObject afterObject) 
	{
		super(beforeObject, afterObject);
	}
	
	
	public LUWCursorTypeChange97(Change parentChange, SQLObject beforeObject, SQLObject afterObject) 
	{
		super(parentChange, beforeObject, afterObject);
	}

	/**
	 * Check whether the type must be dropped and recreated or not.
	 * When the qualified name stays the same, flag 1024 is set as well.
	 * @return true, if the type must be dropped and recreated
	 */
	@Override
	protected boolean mustDropCreate() {
		if (isRename() || isSchemaChanged() || isRowTypeChanged()) {
			// This sets a flag as a side effect of deciding: a row type change on a type that
			// keeps its name and schema sets 1024, while a rename or schema move leaves it unset.
			if (SQLChangeCommand.getQualifiedName((UserDefinedType) afterType).equals(SQLChangeCommand.getQualifiedName((UserDefinedType) beforeType)))
				setFlags(1024);
			return true;
		}
		
		return false;
	}

	private boolean isSchemaChanged() {
		if (beforeType == null || afterType == null)
			return false;
		
		Schema beforeSchema = beforeType.getSchema();
		Schema afterSchema = afterType.getSchema();
		if (beforeSchema == afterSchema)
			return false;
		if (beforeSchema == null || afterSchema == null)
			return true;
		
		String beforeSchemaName = beforeSchema.getName();
		String afterSchemaName = afterSchema.getName();
		if (beforeSchemaName == afterSchemaName)
			return false;
		if (beforeSchemaName == null || afterSchemaName == null)
			return true;
		
		return !beforeSchema.getName().equals(afterSchema.getName());
	}
	
	/**
	 * The keys come from the provider of the change, so this matches the parent's check.
	 */
	private boolean isRowTypeChanged() {
		if (beforeType == null || afterType == null)
			return false;
		PKeyProvider pkp = getPKeyProvider();
		PKey beforeRTKey = pkp.identify(beforeType.getRowType());
		PKey afterRTKey = pkp.identify(afterType.getRowType());
		return beforeRTKey != null ? !beforeRTKey.equals(afterRTKey) : afterRTKey != null;
	}
}
