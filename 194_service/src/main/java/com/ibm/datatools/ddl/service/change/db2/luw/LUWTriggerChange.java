/*
 * Compares two versions of a trigger and produces its DDL in the order drop, create, the step from
 * addAlterCommands, comment. Re-creation follows a rename or any difference in action statements,
 * timing, insert/delete/update events, granularity, WHEN condition or update column names. Changes
 * of the subject table or schema cascade: a drop of either drops the trigger, and a re-creation or
 * rename of either re-creates it. The hooks getCreateCommand and addAlterCommands let a subclass
 * supply its own create command and alter step.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTriggerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTriggerCommand;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * The change of a trigger. A trigger cannot be altered (but for SECURED from DB2 10): any change
 * of its definition, or the drop and re-creation of its table, means dropping and creating it;
 * the drop of its table drops it.
 */
public class LUWTriggerChange extends LUWChange {
	protected final Trigger beforeTrigger;
	protected final Trigger afterTrigger;

	public LUWTriggerChange(SQLObject before, SQLObject after) {
		super(before, after);
		beforeTrigger = (Trigger) getBeforeObject();
		afterTrigger = (Trigger) getAfterObject();
	}

	protected LuwCreateTriggerCommand getCreateCommand() {
		return new LuwCreateTriggerCommand(this);
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		// A dropped table and a dropped schema both cascade into a drop of the trigger.
		return (causeChange instanceof LUWTableChange || causeChange instanceof LUWSchemaChange)
				&& causeChange.getState() == State.DROP;
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// A rename of the table or schema also re-creates the trigger, whereas only a real drop
		// leads to mustDrop.
		return (causeChange instanceof LUWTableChange || causeChange instanceof LUWSchemaChange)
				&& (causeChange.getState() == State.DROPCREATE || causeChange.isRename());
	}

	@Override
	protected boolean mustDropCreate() {
		// With only one side present this is a plain create or drop, not a re-creation.
		if (beforeTrigger == null || afterTrigger == null) {
			return false;
		}
		// Any one mismatch is enough; the text parts are compared with null equal to empty.
		return isRename() || !areStringsEqual_nullEqualsEmpty(actionText(beforeTrigger), actionText(afterTrigger))
				|| beforeTrigger.getActionTime() != afterTrigger.getActionTime()
				|| beforeTrigger.isInsertType() != afterTrigger.isInsertType()
				|| beforeTrigger.isDeleteType() != afterTrigger.isDeleteType()
				|| beforeTrigger.isUpdateType() != afterTrigger.isUpdateType()
				|| beforeTrigger.getActionGranularity() != afterTrigger.getActionGranularity()
				|| !areStringsEqual_nullEqualsEmpty(whenText(beforeTrigger), whenText(afterTrigger))
				|| !updateColumnNames(beforeTrigger).equals(updateColumnNames(afterTrigger));
	}

	private static String whenText(Trigger trigger) {
		SearchCondition when = trigger.getWhen();
		String sql = when == null ? null : when.getSQL();
		// Trimmed so that whitespace around the WHEN condition does not count as a change.
		return sql == null ? null : sql.trim();
	}

	private static Set<String> updateColumnNames(Trigger trigger) {
		// A set ignores order: UPDATE OF A, B and UPDATE OF B, A compare equal.
		Set<String> names = new HashSet<String>();
		for (Object o : trigger.getTriggerColumn()) {
			names.add(((Column) o).getName());
		}
		return names;
	}

	private static String actionText(Trigger trigger) {
		StringBuilder sb = new StringBuilder();
		// Each statement is trimmed and all are joined without a separator, and statements without
		// SQL are skipped; for example, "SET X = 1 " and " SET Y = 2" give "SET X = 1SET Y = 2".
		for (Object o : trigger.getActionStatement()) {
			String sql = ((SQLStatement) o).getSQL();
			if (sql != null) {
				sb.append(sql.trim());
			}
		}
		return sb.toString();
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropTriggerCommand(this));
		}
		if (needsCreateStatement()) {
			commands.add(getCreateCommand());
		}
		// The alter step sits between create and comment; the base version adds nothing.
		addAlterCommands(commands);
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterTrigger));
		}
		return commands;
	}

	/** Triggers before DB2 10 have nothing to alter. */
	protected void addAlterCommands(List<ChangeCommand> commands) {
	}
}
