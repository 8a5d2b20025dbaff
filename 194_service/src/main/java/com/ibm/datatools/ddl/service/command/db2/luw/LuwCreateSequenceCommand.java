/*
 * Writes CREATE SEQUENCE for a sequence: its qualified name and optional AS data type, then
 * clauses read from its identity specifier. Cache and order settings are added only when that
 * specifier is a DB2IdentitySpecifier.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.schema.Sequence;

/**
 * CREATE SEQUENCE with its data type and its identity options (start, increment, limits, cycle,
 * cache, order).
 */
public class LuwCreateSequenceCommand extends LUWSQLCreateCommand {
	protected final Sequence sequence;

	public LuwCreateSequenceCommand(Sequence sequence, Flags flags) {
		super(sequence, flags);
		this.sequence = sequence;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE SEQUENCE", getQualifiedName(sequence)); //$NON-NLS-1$
		if (sequence.getDataType() != null) {
			appendWithSpace("AS", ModelPrimitives.getDataTypeString(sequence.getDataType())); //$NON-NLS-1$
		}
		IdentitySpecifier id = sequence.getIdentity();
		// Without an identity specifier the statement ends after the name and data type, with no
		// limit or cycle clauses at all.
		if (id == null) {
			return;
		}
		if (id.getStartValue() != null) {
			appendWithSpace("START WITH", id.getStartValue().toString()); //$NON-NLS-1$
		}
		if (id.getIncrement() != null) {
			appendWithSpace("INCREMENT BY", id.getIncrement().toString()); //$NON-NLS-1$
		}
		// Once an identity exists, limits and cycle are always written and a null limit becomes
		// its explicit NO form, whereas a null start or increment is simply left out.
		appendWithSpace(id.getMinimum() != null ? "MINVALUE " + id.getMinimum() : "NO MINVALUE"); //$NON-NLS-1$ //$NON-NLS-2$
		appendWithSpace(id.getMaximum() != null ? "MAXVALUE " + id.getMaximum() : "NO MAXVALUE"); //$NON-NLS-1$ //$NON-NLS-2$
		appendWithSpace(id.isCycleOption() ? "CYCLE" : "NO CYCLE"); //$NON-NLS-1$ //$NON-NLS-2$
		if (id instanceof DB2IdentitySpecifier) {
			DB2IdentitySpecifier db2Id = (DB2IdentitySpecifier) id;
			// A cache of 1 or less, including 0 or a negative value, writes NO CACHE; a cache of
			// 20 writes CACHE 20.
			appendWithSpace(db2Id.getCache() > 1 ? "CACHE " + db2Id.getCache() : "NO CACHE"); //$NON-NLS-1$ //$NON-NLS-2$
			appendWithSpace(db2Id.isOrder() ? "ORDER" : "NO ORDER"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}
}
