/*
 * Decides how a federated wrapper changes and emits drop, create and alter commands; no comment
 * command is produced for wrappers. A rename or a different library forces drop-and-create, and
 * only when both wrappers exist. Option differences, judged by the inherited haveOptionsChanged,
 * yield an ALTER WRAPPER that is given both wrappers and optionFlagMap.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterWrapperCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateWrapperCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropWrapperCommand;
import com.ibm.db.models.db2.luw.LUWWrapper;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a federated wrapper: its options are altered in place; another name or library
 * means dropping and creating it (with its servers, see their changes).
 */
public class LUWWrapperChange extends LUWFederatedObjectChange {
	private final LUWWrapper beforeWrapper;
	private final LUWWrapper afterWrapper;

	public LUWWrapperChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeWrapper = (LUWWrapper) getBeforeObject();
		afterWrapper = (LUWWrapper) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		return beforeWrapper != null && afterWrapper != null
				&& (isRename() || !areStringsEqual_nullEqualsEmpty(beforeWrapper.getLibrary(), afterWrapper.getLibrary()));
	}

	@Override
	protected boolean mustAlter() {
		// Both wrappers are dereferenced here, so this requires both sides to exist.
		return haveOptionsChanged(beforeWrapper.getOptions(), afterWrapper.getOptions());
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropWrapperCommand(beforeWrapper));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateWrapperCommand(afterWrapper));
		}
		if (needsAlterStatement()) {
			// Unlike the server change, no extra flag bits are passed, only the option map.
			commands.add(new LuwAlterWrapperCommand(beforeWrapper, afterWrapper, optionFlagMap));
		}
		return commands;
	}
}
