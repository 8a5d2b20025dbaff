package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateAliasCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropAliasCommand;
import com.ibm.db.models.db2.DB2Alias;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * The change of an alias. An alias cannot be altered: a new name or another aliased table means
 * dropping and creating it; so does a rename of the table or schema it stands for, or the drop of
 * its schema.
 */
public class LUWAliasChange extends LUWChange {
	protected final DB2Alias beforeAlias;
	protected final DB2Alias afterAlias;

	public LUWAliasChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeAlias = (DB2Alias) getBeforeObject();
		afterAlias = (DB2Alias) getAfterObject();
	}

	public LUWAliasChange(SQLObject beforeObject, SQLObject afterObject, Map<String, Object> options) {
		this(beforeObject, afterObject);
		setOptions(options);
	}

	@Override
	protected boolean mustDropCreate() {
		return isRename() || isDifferentTables();
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		return isReferencedTableOrSchemaRenamed(causeChange);
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		return causeChange instanceof LUWSchemaChange && causeChange.getState() == State.DROP
				&& beforeAlias != null && causeChange.getObject() == beforeAlias.getSchema();
	}

	/** True when the alias stands for another table than before (compared by qualified name). */
	protected boolean isDifferentTables() {
		if (beforeAlias == null || afterAlias == null) {
			return false;
		}
		return !qualifiedName(beforeAlias.getAliasedTable()).equals(qualifiedName(afterAlias.getAliasedTable()));
	}

	/** True when the cause renames the aliased table or that table's schema. */
	protected boolean isReferencedTableOrSchemaRenamed(Change causeChange) {
		if (beforeAlias == null || !causeChange.isRename()) {
			return false;
		}
		Table aliased = beforeAlias.getAliasedTable();
		if (aliased == null) {
			return false;
		}
		Object cause = causeChange.getBeforeObject();
		return cause == aliased || cause == aliased.getSchema()
				|| (cause instanceof Table && qualifiedName((Table) cause).equals(qualifiedName(aliased)));
	}

	private static String qualifiedName(Table table) {
		if (table == null) {
			return ""; //$NON-NLS-1$
		}
		return (table.getSchema() == null ? "" : table.getSchema().getName()) + "." + table.getName(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> cmds = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			cmds.add(new LuwDropAliasCommand(beforeAlias));
		}
		if (needsCreateStatement()) {
			cmds.add(new LuwCreateAliasCommand(afterAlias));
		}
		if (needsCommentStatement()) {
			cmds.add(new LuwCommentCommand(afterAlias));
		}
		return cmds;
	}
}
