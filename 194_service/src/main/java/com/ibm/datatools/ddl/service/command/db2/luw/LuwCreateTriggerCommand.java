/*
 * Builds CREATE TRIGGER DDL from a change's after object. getActionText joins the action
 * statements; if that text already starts with CREATE it is written alone. Otherwise the header is
 * assembled from the action time, event, subject table, referencing names, granularity, the
 * appendSecuredOrNotSecuredClause hook and the WHEN condition, and the action text follows. The
 * hook writes nothing here and can be overridden.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.tables.ActionGranularityType;
import org.eclipse.datatools.modelbase.sql.tables.ActionTimeType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;

/**
 * CREATE TRIGGER. A trigger read from the catalog holds its whole statement as its action text,
 * which is used as it is; a trigger made in a model is written from its parts.
 */
public class LuwCreateTriggerCommand extends LUWSQLCreateCommand {
	protected final Trigger trigger;

	public LuwCreateTriggerCommand(Change triggerChange) {
		super(triggerChange);
		trigger = (Trigger) triggerChange.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		String text = getActionText();
		// The test ignores case, so text starting with "create trigger" also counts as a whole
		// statement; empty action text falls through to the assembled form.
		if (text.toUpperCase().startsWith("CREATE")) { //$NON-NLS-1$
			append(text);
			return;
		}
		appendWithSpace("CREATE TRIGGER", getQualifiedName(trigger)); //$NON-NLS-1$
		ActionTimeType time = trigger.getActionTime();
		// Any action time other than BEFORE or INSTEAD OF, including null, is written as AFTER.
		if (time == ActionTimeType.BEFORE_LITERAL) {
			appendWithSpace("NO CASCADE BEFORE"); //$NON-NLS-1$
		} else if (time == ActionTimeType.INSTEADOF_LITERAL) {
			appendWithSpace("INSTEAD OF"); //$NON-NLS-1$
		} else {
			appendWithSpace("AFTER"); //$NON-NLS-1$
		}
		// Insert is checked before delete, and a trigger that is neither is written as UPDATE, so
		// exactly one event is written.
		if (trigger.isInsertType()) {
			appendWithSpace("INSERT"); //$NON-NLS-1$
		} else if (trigger.isDeleteType()) {
			appendWithSpace("DELETE"); //$NON-NLS-1$
		} else {
			appendWithSpace("UPDATE"); //$NON-NLS-1$
			// With no trigger columns, UPDATE is written without an OF list.
			if (!trigger.getTriggerColumn().isEmpty()) {
				appendWithSpace("OF"); //$NON-NLS-1$
				boolean first = true;
				for (Object o : trigger.getTriggerColumn()) {
					if (!first) {
						append(","); //$NON-NLS-1$
					}
					first = false;
					appendWithSpace(makeDelimitedID(((Column) o).getName()));
				}
			}
		}
		appendWithSpace("ON"); //$NON-NLS-1$
		appendQualifiedName(trigger.getSubjectTable());
		appendReferencing();
		// Only STATEMENT granularity gives FOR EACH STATEMENT; any other value, including null,
		// gives FOR EACH ROW.
		appendWithSpace(trigger.getActionGranularity() == ActionGranularityType.STATEMENT_LITERAL ? "FOR EACH STATEMENT" : "FOR EACH ROW"); //$NON-NLS-1$ //$NON-NLS-2$
		appendSecuredOrNotSecuredClause();
		// A WHEN whose SQL is null or only whitespace is skipped.
		if (trigger.getWhen() != null && trigger.getWhen().getSQL() != null && trigger.getWhen().getSQL().trim().length() > 0) {
			appendWithSpace("WHEN (" + trigger.getWhen().getSQL().trim() + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		appendWithSpace(text);
	}

	private void appendReferencing() {
		StringBuilder sb = new StringBuilder();
		addReference(sb, "OLD AS", trigger.getOldRow()); //$NON-NLS-1$
		addReference(sb, "NEW AS", trigger.getNewRow()); //$NON-NLS-1$
		addReference(sb, "OLD TABLE AS", trigger.getOldTable()); //$NON-NLS-1$
		addReference(sb, "NEW TABLE AS", trigger.getNewTable()); //$NON-NLS-1$
		// REFERENCING is written only when at least one name is set; old row O and new row N give
		// REFERENCING OLD AS O NEW AS N.
		if (sb.length() > 0) {
			appendWithSpace("REFERENCING" + sb); //$NON-NLS-1$
		}
	}

	private static void addReference(StringBuilder sb, String keyword, String name) {
		// Blank names are skipped; each kept entry begins with its own space, which is why
		// appendReferencing adds its text straight after REFERENCING.
		if (name != null && name.trim().length() > 0) {
			sb.append(' ').append(keyword).append(' ').append(name.trim());
		}
	}

	/** SECURED / NOT SECURED belongs to DB2 10 and later (see the V10 command). */
	protected void appendSecuredOrNotSecuredClause() {
	}

	private String getActionText() {
		StringBuilder sb = new StringBuilder();
		for (Object o : trigger.getActionStatement()) {
			String sql = ((SQLStatement) o).getSQL();
			// Statements with null SQL are skipped; the others are trimmed and joined with
			// newlines.
			if (sql != null) {
				if (sb.length() > 0) {
					sb.append('\n');
				}
				sb.append(sql.trim());
			}
		}
		return sb.toString();
	}
}
