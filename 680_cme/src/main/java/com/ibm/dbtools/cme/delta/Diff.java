package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;

/**
 * A difference between two models of a database: an object made, dropped or changed, known by
 * its key.
 */
public abstract class Diff {

	private final PKey pkey;

	protected Diff(PKey pkey) {
		this.pkey = pkey;
	}

	/** @return the key of the object that differs */
	public PKey getPkey() {
		return pkey;
	}

	public abstract void accept(DiffVisitor visitor);

	/**
	 * Makes the difference in the target model.
	 * 
	 * @param from the model that has it (the changed model)
	 * @param to the model to change
	 * @param merger copies objects between the two models
	 */
	protected abstract void apply(Database from, Database to, ModelMerger merger);

	@Override
	public String toString() {
		return getClass().getSimpleName() + " " + pkey; //$NON-NLS-1$
	}
}
