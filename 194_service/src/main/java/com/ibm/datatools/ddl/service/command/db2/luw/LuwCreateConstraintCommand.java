/*
 * Turns a table constraint into an ALTER TABLE or ALTER NICKNAME ... ADD statement, taking the
 * constraint either directly or from a change's after object. The statement's target and the
 * nickname test both come from the constraint's base table. The name clause is optional, and the
 * body depends on the constraint's type. A constraint of any other type gets only the header, the
 * optional name and, for a nickname, NOT ENFORCED.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * ALTER TABLE ... ADD CONSTRAINT of a primary key, unique or check constraint (foreign keys have
 * their own command); a nickname's constraint is NOT ENFORCED.
 */
public class LuwCreateConstraintCommand extends LUWSQLCreateCommand {
	private final TableConstraint constraint;

	public LuwCreateConstraintCommand(TableConstraint constraint) {
		super(constraint);
		this.constraint = constraint;
	}

	public LuwCreateConstraintCommand(Change change) {
		super(change);
		constraint = (TableConstraint) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		BaseTable table = constraint.getBaseTable();
		boolean nickname = table instanceof LUWNickname;
		appendWithSpace(nickname ? "ALTER NICKNAME" : "ALTER TABLE", getQualifiedName(table), "ADD"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		// A null or empty name omits the CONSTRAINT clause, leaving the database to choose a name.
		if (constraint.getName() != null && constraint.getName().length() > 0) {
			appendWithSpace("CONSTRAINT", makeDelimitedID(constraint.getName())); //$NON-NLS-1$
		}
		// A PrimaryKey is also a UniqueConstraint, as the cast shows, so it must be tested first
		// or it would come out as UNIQUE.
		if (constraint instanceof PrimaryKey) {
			appendWithSpace("PRIMARY KEY", columns((UniqueConstraint) constraint)); //$NON-NLS-1$
		} else if (constraint instanceof UniqueConstraint) {
			appendWithSpace("UNIQUE", columns((UniqueConstraint) constraint)); //$NON-NLS-1$
		} else if (constraint instanceof CheckConstraint) {
			CheckConstraint check = (CheckConstraint) constraint;
			// A missing search condition or missing SQL text gives CHECK (). Otherwise the text is
			// trimmed inside the parentheses.
			String condition = check.getSearchCondition() == null ? "" : check.getSearchCondition().getSQL(); //$NON-NLS-1$
			appendWithSpace("CHECK (" + (condition == null ? "" : condition.trim()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (nickname) {
			appendWithSpace("NOT ENFORCED"); //$NON-NLS-1$
		}
	}

	/**
	 * Returns the member columns, each passed through makeDelimitedID, joined with a comma and a
	 * space and wrapped in parentheses.
	 */
	private static String columns(UniqueConstraint constraint) {
		StringBuilder sb = new StringBuilder("("); //$NON-NLS-1$
		boolean first = true;
		for (Object o : constraint.getMembers()) {
			if (!first) {
				sb.append(", "); //$NON-NLS-1$
			}
			first = false;
			sb.append(makeDelimitedID(((Column) o).getName()));
		}
		return sb.append(')').toString();
	}
}
