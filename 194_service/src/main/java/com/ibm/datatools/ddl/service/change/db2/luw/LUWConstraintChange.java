/*
 * Decides, for one table constraint, whether it must be dropped, created or both, and turns that
 * decision into DDL commands. The overrides answer the inherited mustDropCreate and mustDrop
 * questions, from the two model versions themselves or from a change of the owning table.
 * getChangeCommands then reads the inherited needs* answers. Each constraint is compared as a
 * string of its member column names (plus, for a foreign key, the referenced table name) and as
 * the SQL text of its check condition.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateConstraintCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateForeignKeyCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropConstraintCommand;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.ReferenceConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * The change of a table constraint (primary key, unique, check, foreign key). A constraint cannot
 * be altered: another name, other columns or another condition mean dropping and adding it; so
 * does the re-creation of its table (the drop of its table drops it).
 */
public class LUWConstraintChange extends LUWChange {
	private final TableConstraint beforeConstraint;
	private final TableConstraint afterConstraint;

	public LUWConstraintChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeConstraint = (TableConstraint) getBeforeObject();
		afterConstraint = (TableConstraint) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// With only one side present this is a plain add or drop, not a re-creation, so false is
		// returned.
		if (beforeConstraint == null || afterConstraint == null) {
			return false;
		}
		// Columns are compared by name in member order, so reordering the key columns counts as a
		// change; check conditions are compared as SQL text in which null and empty match.
		return isRename() || !columns(beforeConstraint).equals(columns(afterConstraint))
				|| !areStringsEqual_nullEqualsEmpty(condition(beforeConstraint), condition(afterConstraint));
	}

	@Override
	protected boolean mustDropCreate(Change causeChange) {
		// Re-creating the owning table (any LUWTableChange in state DROPCREATE) forces the
		// constraint to be re-created as well.
		return causeChange instanceof LUWTableChange && causeChange.getState() == State.DROPCREATE;
	}

	@Override
	protected boolean mustDrop(Change causeChange) {
		// A dropped table drops the constraint, except when the cause's object is the same object
		// as this change's own.
		return causeChange instanceof LUWTableChange && causeChange.getState() == State.DROP
				&& causeChange.getObject() != getObject();
	}

	private static String columns(TableConstraint constraint) {
		StringBuilder sb = new StringBuilder();
		// Only a ReferenceConstraint contributes column names; for any other kind this part stays
		// empty. Example: a foreign key on ID, NAME referencing DEPT gives "ID,NAME,->DEPT".
		if (constraint instanceof ReferenceConstraint) {
			for (Object o : ((ReferenceConstraint) constraint).getMembers()) {
				sb.append(((Column) o).getName()).append(',');
			}
		}
		if (constraint instanceof ForeignKey && ((ForeignKey) constraint).getReferencedTable() != null) {
			// Appending the referenced table name means pointing a foreign key at another table
			// also forces drop-and-create.
			sb.append("->").append(((ForeignKey) constraint).getReferencedTable().getName()); //$NON-NLS-1$
		}
		return sb.toString();
	}

	private static String condition(TableConstraint constraint) {
		// Constraints that are not checks, and checks without a condition, return null, which the
		// null-equals-empty comparison treats like an empty condition.
		if (constraint instanceof CheckConstraint && ((CheckConstraint) constraint).getSearchCondition() != null) {
			return ((CheckConstraint) constraint).getSearchCondition().getSQL();
		}
		return null;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		// The drop is added before the create, so a re-created constraint under the same name is
		// removed before it is added again.
		if (needsDropStatement()) {
			commands.add(new LuwDropConstraintCommand(beforeConstraint));
		}
		if (needsCreateStatement()) {
			// Foreign keys get their own create command; every other constraint kind shares the
			// generic one.
			if (afterConstraint instanceof ForeignKey) {
				commands.add(new LuwCreateForeignKeyCommand((ForeignKey) afterConstraint));
			} else {
				commands.add(new LuwCreateConstraintCommand(afterConstraint));
			}
		}
		// The comment comes last, after any create, so it refers to the constraint as it now
		// exists.
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterConstraint));
		}
		return commands;
	}
}
