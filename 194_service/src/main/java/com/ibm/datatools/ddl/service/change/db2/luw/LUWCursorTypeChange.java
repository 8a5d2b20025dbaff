/*
 * Tracks the before and after versions of a cursor data type and decides whether the change must
 * be made by dropping and recreating the type: a rename, a schema change or a row type change each
 * forces that. Both constructors cast the base class's before and after objects once into final
 * fields that every check reads. getChangeCommands then turns the statement flags of the change
 * into drop, create and comment commands.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateCursorTypeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserDefinedTypeCommand;
import com.ibm.db.models.db2.luw.LUWCursorDataType;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

/**
 * The Class LUWCursorTypeChange.
 */
public class LUWCursorTypeChange extends LUWChange {
	
	/**
	 * Either field is null when that side of the change is absent, and the schema and row type
	 * checks then return false.
	 */
	protected final LUWCursorDataType beforeType;
	protected final LUWCursorDataType afterType;

	public LUWCursorTypeChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);

		beforeType = (LUWCursorDataType) getBeforeObject();
		afterType = (LUWCursorDataType) getAfterObject();
	}
	
	public LUWCursorTypeChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);

		beforeType = (LUWCursorDataType) getBeforeObject();
		afterType = (LUWCursorDataType) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// A cursor type is never altered in place here; only these three differences force a drop
		// and create, and any other difference leaves this false.
		if (isRename() || isSchemaChanged() || isRowTypeChanged()) {
			return true;
		}
		
		return false;
	}

	private boolean isSchemaChanged() {
		if (beforeType == null || afterType == null)
			return false;
		
		Schema beforeSchema = beforeType.getSchema();
		Schema afterSchema = afterType.getSchema();
		// The same reference, including both schemas null, means unchanged, while exactly one
		// missing schema counts as changed.
		if (beforeSchema == afterSchema)
			return false;
		if (beforeSchema == null || afterSchema == null)
			return true;
		
		String beforeSchemaName = beforeSchema.getName();
		String afterSchemaName = afterSchema.getName();
		// The reference test treats two null names as equal before equals is reached; for example,
		// two distinct strings "S1" and "S1" fall through to equals and give false.
		if (beforeSchemaName == afterSchemaName)
			return false;
		if (beforeSchemaName == null || afterSchemaName == null)
			return true;
		
		return !beforeSchema.getName().equals(afterSchema.getName());
	}

	private boolean isRowTypeChanged() {
		if (beforeType == null || afterType == null)
			return false;
		PKeyProvider pkp = getPKeyProvider();
		PKey beforeRTKey = pkp.identify(beforeType.getRowType());
		PKey afterRTKey = pkp.identify(afterType.getRowType());
		// Row types are compared by their identifying keys rather than by object reference, so two
		// model objects for the same row type count as unchanged, and two null keys count as
		// unchanged too.
		return beforeRTKey != null ? !beforeRTKey.equals(afterRTKey) : afterRTKey != null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.change.Change#getChangeCommands(com.ibm.datatools.ddl.service.change.ChangeMap)
	 */
	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		// The drop command is added before the create command, so a recreated type is removed
		// first; the comment command describes the after type.
		if (needsDropStatement()) {
			LuwDropUserDefinedTypeCommand command = new LuwDropUserDefinedTypeCommand(this);
			commands.add(command);
		}
		if (needsCreateStatement()) {
			LuwCreateCursorTypeCommand command = new LuwCreateCursorTypeCommand(this);
			commands.add(command);
		}
		if (needsCommentStatement()){
			LuwCommentCommand commentCommand = new LuwCommentCommand(afterType);
			commands.add(commentCommand);
		}
		return commands;
	}

    public static String copyright() {
    	return "Licensed Materials - Property of IBM " //$NON-NLS-1$
        + "5724-X85 " //$NON-NLS-1$
        + "\ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users " //$NON-NLS-1$
        + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " //$NON-NLS-1$
        + "Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
    
}
