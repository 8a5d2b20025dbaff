package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;

/**
 * An object the changed model has and the original lacks.
 */
public class DiffCreate extends Diff {

	public DiffCreate(PKey pkey) {
		super(pkey);
	}

	public void accept(DiffVisitor visitor) {
		visitor.visitCreate(this);
	}

	/** Copies the object (with what it contains) to its owner in the target model. */
	protected void apply(Database from, Database to, ModelMerger merger) {
		EObject object = getPkey().find(from);
		if (object != null && getPkey().find(to) == null) {
			merger.copy(object);
		}
	}
}
