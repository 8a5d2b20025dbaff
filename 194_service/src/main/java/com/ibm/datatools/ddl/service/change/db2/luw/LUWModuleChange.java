/*
 * Produces the DDL for a module or PL/SQL package, choosing package or module commands by the
 * runtime type of the model object. Only a rename forces drop-and-create, and only a dropped
 * schema cascades into a drop. Nested objects are handled by changes of their own, so no alter
 * command is produced here.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateModuleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreatePLSQLPackageCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropModuleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPLSQLPackageCommand;
import com.ibm.db.models.db2.luw.PLSQLPackage;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a module or PL/SQL package: created, dropped (a new name or the drop of its
 * schema), or commented; its procedures, functions, variables, conditions and types are changes of
 * their own under it.
 */
public class LUWModuleChange extends LUWChange {

	public LUWModuleChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	@Override
	protected boolean mustDropCreate() {
		// A rename cannot be done in place; other differences inside the module are left to its
		// child changes.
		return isRename();
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		// Only a dropped schema cascades; this override considers no other kind of cause and no
		// other state.
		return causeChange instanceof LUWSchemaChange && causeChange.getState() == State.DROP;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			// The before object picks the drop command and the after object picks the create
			// command, so each side gets the command that matches its own type.
			commands.add(getBeforeObject() instanceof PLSQLPackage ? new LuwDropPLSQLPackageCommand(this) : new LuwDropModuleCommand(this));
		}
		if (needsCreateStatement()) {
			commands.add(getAfterObject() instanceof PLSQLPackage ? new LuwCreatePLSQLPackageCommand(this) : new LuwCreateModuleCommand(this));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(getAfterObject()));
		}
		return commands;
	}
}
