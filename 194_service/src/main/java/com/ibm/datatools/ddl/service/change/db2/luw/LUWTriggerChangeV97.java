package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTriggerCommand;
import com.ibm.db.models.db2.DB2Trigger;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a trigger from DB2 9.7, where a change of only its SECURED attribute is made by
 * ALTER TRIGGER.
 */
public class LUWTriggerChangeV97 extends LUWTriggerChange {

	public LUWTriggerChangeV97(SQLObject before, SQLObject after) {
		super(before, after);
	}

	@Override
	protected boolean mustAlter() {
		return beforeTrigger instanceof DB2Trigger && afterTrigger instanceof DB2Trigger
				&& ((DB2Trigger) beforeTrigger).isSecured() != ((DB2Trigger) afterTrigger).isSecured();
	}

	@Override
	protected void addAlterCommands(List<ChangeCommand> commands) {
		if (needsAlterStatement()) {
			commands.add(new LuwAlterTriggerCommand(this));
		}
	}
}
