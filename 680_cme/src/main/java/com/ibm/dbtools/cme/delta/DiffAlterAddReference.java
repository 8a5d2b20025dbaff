package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * An object that a list reference of an object holds in the changed model only.
 */
public class DiffAlterAddReference extends Diff {

	private final EReference property;
	private final PKey added;

	public DiffAlterAddReference(PKey pkey, EReference property, PKey added) {
		super(pkey);
		this.property = property;
		this.added = added;
	}

	public EReference getProperty() {
		return property;
	}

	/** @return the key of the object added to the list */
	public PKey getAdded() {
		return added;
	}

	public void accept(DiffVisitor visitor) {
		visitor.visitAlterAddReference(this);
	}

	@SuppressWarnings("unchecked")
	protected void apply(Database from, Database to, ModelMerger merger) {
		EObject object = getPkey().find(to);
		EObject target = added.find(to);
		if (object != null && target != null) {
			Collection<EObject> list = (Collection<EObject>) object.eGet(property);
			if (!list.contains(target)) {
				list.add(target);
			}
		}
	}
}
