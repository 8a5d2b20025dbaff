/*
 * Turns the routine-change decisions of the parent class into commands for a user-defined
 * function, in the order drop, create, in-place alter, comment. The create step goes through
 * getCreateCommand(), so a subclass can substitute its own create command. The alter command
 * receives the flag bits that the inherited mustAlter() stored.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterRoutineCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateFunctionCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropFunctionCommand;
import com.ibm.db.models.db2.DB2UserDefinedFunction;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a user-defined function: dropped, created, or altered as a routine; the create
 * command is chosen by the database version (see the V10 change).
 */
public class LUWFunctionChange extends LUWRoutineChange {

	public LUWFunctionChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
	}

	/**
	 * The parent change is handed to the base class; the before and after routines are set up
	 * there in both constructors.
	 */
	public LUWFunctionChange(Change parentChange, SQLObject beforeObject, SQLObject afterObject) {
		super(parentChange, beforeObject, afterObject);
	}

	protected LuwCreateFunctionCommand getCreateCommand() {
		return new LuwCreateFunctionCommand(this);
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			// The before routine is cast to DB2UserDefinedFunction, so a drop expects the old
			// object to be of that type.
			commands.add(new LuwDropFunctionCommand((DB2UserDefinedFunction) beforeRoutine));
		}
		if (needsCreateStatement()) {
			commands.add(getCreateCommand());
		}
		if (needsAlterStatement()) {
			// getFlags() carries the EXTERNAL_NAME_CHANGED, FENCED_CHANGED and THREADSAFE_CHANGED
			// bits set when mustAlter() returned true.
			commands.add(new LuwAlterRoutineCommand(afterRoutine, getFlags()));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterRoutine));
		}
		return commands;
	}
}
