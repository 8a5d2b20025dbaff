/*
 * Builds an ALTER TABLE or ALTER NICKNAME statement that drops one constraint. The constraint is
 * given directly or taken from a change's before object, and its kind chooses the DROP form.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWNickname;
import org.eclipse.datatools.modelbase.sql.constraints.CheckConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;

/**
 * ALTER TABLE ... DROP PRIMARY KEY / DROP UNIQUE / DROP FOREIGN KEY / DROP CHECK name.
 */
public class LuwDropConstraintCommand extends LUWSQLDropCommand {
	private final TableConstraint constraint;

	public LuwDropConstraintCommand(TableConstraint constraint) {
		super(constraint);
		this.constraint = constraint;
	}

	public LuwDropConstraintCommand(Change change) {
		super(change);
		constraint = (TableConstraint) change.getBeforeObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		// The statement alters a nickname when the constraint's base table is a nickname, and a
		// table otherwise.
		boolean nickname = constraint.getBaseTable() instanceof LUWNickname;
		appendWithSpace(nickname ? "ALTER NICKNAME" : "ALTER TABLE", getQualifiedName(constraint.getBaseTable())); //$NON-NLS-1$ //$NON-NLS-2$
		String name = makeDelimitedID(constraint.getName());
		// A primary key is dropped without naming it; unique, foreign key and check constraints
		// use the delimited name, and any other kind falls back to DROP CONSTRAINT name.
		if (constraint instanceof PrimaryKey) {
			appendWithSpace("DROP PRIMARY KEY"); //$NON-NLS-1$
		} else if (constraint instanceof UniqueConstraint) {
			appendWithSpace("DROP UNIQUE", name); //$NON-NLS-1$
		} else if (constraint instanceof ForeignKey) {
			appendWithSpace("DROP FOREIGN KEY", name); //$NON-NLS-1$
		} else if (constraint instanceof CheckConstraint) {
			appendWithSpace("DROP CHECK", name); //$NON-NLS-1$
		} else {
			appendWithSpace("DROP CONSTRAINT", name); //$NON-NLS-1$
		}
	}
}
