/*
 * Tracks a change to an array user-defined type and turns it into DDL commands. A rename, a new
 * maximum cardinality or a different element data type can only be applied by dropping and
 * re-creating the type. A schema change that is itself drop-create also forces this. Commands are
 * emitted as drop, then create, then comment.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateArrayUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.luw.LUWArrayDataType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWArrayUserDefinedTypeChange extends LUWChange {

	/**
	 * These casts run during instance initialisation, after the superclass constructor has stored
	 * the objects, and they throw ClassCastException if either object is not an LUWArrayDataType.
	 */
	protected final LUWArrayDataType beforeArrayType = (LUWArrayDataType) getBeforeObject();
	protected final LUWArrayDataType afterArrayType = (LUWArrayDataType) getAfterObject();

	public LUWArrayUserDefinedTypeChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	public LUWArrayUserDefinedTypeChange(Change parentChange, SQLObject beforeObject,
		SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);
	}
	
	@Override
	protected boolean mustDropCreate() {
		if (isRename()) return true;

		// The element types are compared through Services.areDataTypesEqual rather than by
		// reference.
		final DataType beforeElementType = 
			beforeArrayType.getElementType().getDataType();
		final DataType afterElementType = 
			afterArrayType.getElementType().getDataType();
		// For example, a maximum cardinality going from 10 to 20 returns true, even when the
		// element type is unchanged.
		if (beforeArrayType.getMaxCardinality() != afterArrayType.getMaxCardinality() ||
			!Services.areDataTypesEqual(beforeElementType, afterElementType)) 
			return true;
		return false;
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// Only a schema change that is itself drop-create forces this type to be dropped and
		// re-created, and other kinds of cause change are ignored.
		if (causeChange instanceof LUWSchemaChange
			&& causeChange.isDropCreate()) return true;
		return false;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> cmds = new ArrayList<ChangeCommand>();

		// Drop comes before create, so a re-created type replaces the old one within one command
		// list.
		if (needsDropStatement()) {
			cmds.add(new LuwDropUserDefinedTypeCommand(this));
		} 
		if (needsCreateStatement()) {
			cmds.add(new LuwCreateArrayUserDefinedTypeCommand(this));
		}
		if (needsCommentStatement()) {
			cmds.add(new LuwCommentCommand(afterArrayType));
		}
		return cmds;
	}
	
	public static String copyright() { 
		return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; 
	}
}
