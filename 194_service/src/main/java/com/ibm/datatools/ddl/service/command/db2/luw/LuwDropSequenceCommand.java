/*
 * Builds DROP SEQUENCE with the sequence's qualified name. Both constructors leave the sequence
 * field set: one from the argument, the other by casting the changeObject the superclass holds
 * after its constructor.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

import org.eclipse.datatools.modelbase.sql.schema.Sequence;

public class LuwDropSequenceCommand extends LUWSQLDropCommand {
	private final Sequence sequence;
	private static final String DROP_SEQUENCE = "DROP SEQUENCE"; //$NON-NLS-1$

	public LuwDropSequenceCommand(Sequence sequence) {
		super(sequence);
		this.sequence = sequence;
	}

	public LuwDropSequenceCommand(Change seqChange) {
		super(seqChange);
		// A Change holding something other than a Sequence fails this cast during construction, so
		// a built command always has a usable sequence.
		sequence = (Sequence) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace(DROP_SEQUENCE, getQualifiedName(sequence));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
