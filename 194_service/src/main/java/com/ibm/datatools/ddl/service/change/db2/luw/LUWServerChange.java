/*
 * Decides how a federated server definition changes and emits drop, create, alter and comment
 * commands. A different name, server type or wrapper forces drop-and-create. Option differences,
 * judged by the inherited haveOptionsChanged, or a version difference, marked with the
 * VERSION_CHANGED flag, lead to an ALTER SERVER. That command receives both servers, the flags and
 * optionFlagMap.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterServerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateServerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropServerCommand;
import com.ibm.db.models.db2.luw.LUWServer;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a federated server. Its version and options are altered in place; another name,
 * type or wrapper means dropping and creating it (its user mappings and nicknames follow, see
 * their changes).
 */
public class LUWServerChange extends LUWFederatedObjectChange {
	/** Flag of a changed server version (read by the ALTER SERVER command). */
	public static final int VERSION_CHANGED = Integer.MIN_VALUE;

	private final LUWServer beforeServer;
	private final LUWServer afterServer;

	public LUWServerChange(SQLObject before, SQLObject after) {
		super(before, after);
		beforeServer = (LUWServer) getBeforeObject();
		afterServer = (LUWServer) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// With only one side present this is a plain create or drop, not a re-creation.
		if (beforeServer == null || afterServer == null) {
			return false;
		}
		// The wrapper is compared by name, so moving the server to a different wrapper object with
		// the same name counts as unchanged.
		return isRename() || !areStringsEqual_nullEqualsEmpty(beforeServer.getServerType(), afterServer.getServerType())
				|| !areStringsEqual_nullEqualsEmpty(wrapperName(beforeServer), wrapperName(afterServer));
	}

	@Override
	protected boolean mustAlter() {
		// Both servers are dereferenced here, so this requires both sides to exist. Options are
		// checked first, and the version check can only turn the result to true.
		boolean alter = haveOptionsChanged(beforeServer.getOptions(), afterServer.getOptions());
		if (!areStringsEqual_nullEqualsEmpty(beforeServer.getServerVersion(), afterServer.getServerVersion())) {
			// The version bit is stored with setFlags and reaches LuwAlterServerCommand through
			// getFlags().
			setFlags(VERSION_CHANGED);
			alter = true;
		}
		return alter;
	}

	private static String wrapperName(LUWServer server) {
		// A server without a wrapper yields null, which compares equal to an empty name.
		return server.getWrapper() == null ? null : server.getWrapper().getName();
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropServerCommand(beforeServer));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateServerCommand(afterServer));
		}
		if (needsAlterStatement()) {
			// The alter command gets both servers, so it can work out what differs between them.
			commands.add(new LuwAlterServerCommand(beforeServer, afterServer, getFlags(), optionFlagMap));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterServer));
		}
		return commands;
	}
}
