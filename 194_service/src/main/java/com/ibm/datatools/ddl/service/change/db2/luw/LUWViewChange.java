/*
 * Decides how a view changes and emits drop, create, alter and comment commands in that order.
 * Re-creation follows a rename, a different trimmed query text or a different check type. It also
 * follows any drop, re-creation or rename of a table, view, MQT or alias given as the cause. A
 * dropped schema drops the view, and only the optimize-query flag of an LUWView is altered in
 * place.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterViewCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateViewCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropViewCommand;
import com.ibm.db.models.db2.luw.LUWView;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;

/**
 * The change of a view. Only its query optimization is altered in place; another name or query
 * means dropping and creating it, as does the drop, re-creation or rename of a table or view it
 * reads.
 */
public class LUWViewChange extends LUWChange {
	private final ViewTable beforeView;
	private final ViewTable afterView;

	public LUWViewChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeView = (ViewTable) getBeforeObject();
		afterView = (ViewTable) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// With only one side present this is a plain create or drop, not a re-creation.
		if (beforeView == null || afterView == null) {
			return false;
		}
		// Besides the query text, a different check type also forces re-creation.
		return isRename() || !areStringsEqual_nullEqualsEmpty(query(beforeView), query(afterView))
				|| beforeView.getCheckType() != afterView.getCheckType();
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// Unlike most changes here, a dropped dependency re-creates the view rather than dropping
		// it.
		return (causeChange instanceof LUWTableChange || causeChange instanceof LUWViewChange
				|| causeChange instanceof LUWMQTChange || causeChange instanceof LUWAliasChange)
				&& (causeChange.getState() == State.DROPCREATE || causeChange.getState() == State.DROP || causeChange.isRename());
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		// Only a dropped schema drops the view outright.
		return causeChange instanceof LUWSchemaChange && causeChange.getState() == State.DROP;
	}

	@Override
	protected boolean mustAlter() {
		// Both sides must be LUWView, so a null or plain ViewTable on either side never leads to
		// an alter.
		return beforeView instanceof LUWView && afterView instanceof LUWView
				&& ((LUWView) beforeView).isOptimizeQuery() != ((LUWView) afterView).isOptimizeQuery();
	}

	private static String query(ViewTable view) {
		// A missing query expression or SQL yields null, which equals an empty query; otherwise
		// the SQL is trimmed, so surrounding whitespace is ignored.
		return view.getQueryExpression() == null || view.getQueryExpression().getSQL() == null ? null
				: view.getQueryExpression().getSQL().trim();
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			// The drop and alter commands cast to LUWView, so they expect LUW views; the create
			// command takes any ViewTable.
			commands.add(new LuwDropViewCommand((LUWView) beforeView));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateViewCommand(afterView));
		}
		if (needsAlterStatement()) {
			// The alter command gets both views, so it can compare their optimization settings.
			commands.add(new LuwAlterViewCommand((LUWView) beforeView, (LUWView) afterView, getFlags()));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterView));
		}
		return commands;
	}
}
