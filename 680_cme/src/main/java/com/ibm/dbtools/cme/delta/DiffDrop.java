package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * An object the original model has and the changed model lacks.
 */
public class DiffDrop extends Diff {

	public DiffDrop(PKey pkey) {
		super(pkey);
	}

	public void accept(DiffVisitor visitor) {
		visitor.visitDrop(this);
	}

	protected void apply(Database from, Database to, ModelMerger merger) {
		ModelPrimitives.delete(getPkey().find(to));
	}
}
