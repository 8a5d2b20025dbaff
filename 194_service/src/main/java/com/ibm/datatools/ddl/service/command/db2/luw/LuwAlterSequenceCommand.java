/*
 * Writes ALTER SEQUENCE for the after state of a sequence, with one clause for each option whose
 * flag bit is set in the change's flags. The start value gives RESTART WITH. Minimum, maximum,
 * cycle, cache and order each write either their value or their NO form.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * ALTER SEQUENCE of the identity options its change flagged (a new start value restarts it).
 */
public class LuwAlterSequenceCommand extends LUWSQLAlterCommand {
	private final Sequence sequence;

	public LuwAlterSequenceCommand(Sequence before, Sequence after, Flags flags) {
		super(before, after, flags);
		sequence = after;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER SEQUENCE", getQualifiedName(sequence)); //$NON-NLS-1$
		IdentitySpecifier id = sequence.getIdentity();
		// The start value and increment clauses are skipped when their value is null. The minimum
		// and maximum clauses instead write NO MINVALUE or NO MAXVALUE in that case.
		if (flags.isAnySet(Integer.MIN_VALUE) && id.getStartValue() != null) {
			appendWithSpace("RESTART WITH", id.getStartValue().toString()); //$NON-NLS-1$
		}
		if (flags.isAnySet(1073741824) && id.getIncrement() != null) {
			appendWithSpace("INCREMENT BY", id.getIncrement().toString()); //$NON-NLS-1$
		}
		if (flags.isAnySet(536870912)) {
			appendWithSpace(id.getMinimum() != null ? "MINVALUE " + id.getMinimum() : "NO MINVALUE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (flags.isAnySet(268435456)) {
			appendWithSpace(id.getMaximum() != null ? "MAXVALUE " + id.getMaximum() : "NO MAXVALUE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (flags.isAnySet(134217728)) {
			appendWithSpace(id.isCycleOption() ? "CYCLE" : "NO CYCLE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Cache and order are read only from a DB2 identity specifier. A cache of 20 writes CACHE
		// 20, while 0 or 1 writes NO CACHE.
		if (id instanceof DB2IdentitySpecifier) {
			DB2IdentitySpecifier db2Id = (DB2IdentitySpecifier) id;
			if (flags.isAnySet(67108864)) {
				appendWithSpace(db2Id.getCache() > 1 ? "CACHE " + db2Id.getCache() : "NO CACHE"); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (flags.isAnySet(33554432)) {
				appendWithSpace(db2Id.isOrder() ? "ORDER" : "NO ORDER"); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
	}
}
