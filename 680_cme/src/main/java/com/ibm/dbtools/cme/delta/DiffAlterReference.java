package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * A reference of an object that points elsewhere in the changed model (for a list: an object it
 * no longer holds).
 */
public class DiffAlterReference extends Diff {

	private final EReference property;
	private final PKey oldTarget;
	private final PKey newTarget;

	public DiffAlterReference(PKey pkey, EReference property, PKey oldTarget, PKey newTarget) {
		super(pkey);
		this.property = property;
		this.oldTarget = oldTarget;
		this.newTarget = newTarget;
	}

	public EReference getProperty() {
		return property;
	}

	/** @return the key of the object referred to in the original model, null if none */
	public PKey getOldTarget() {
		return oldTarget;
	}

	/** @return the key of the object referred to in the changed model, null if none */
	public PKey getNewTarget() {
		return newTarget;
	}

	public void accept(DiffVisitor visitor) {
		visitor.visitAlterReference(this);
	}

	protected void apply(Database from, Database to, ModelMerger merger) {
		EObject object = getPkey().find(to);
		if (object == null) {
			return;
		}
		EObject target = newTarget != null ? newTarget.find(to) : null;
		if (property.isMany()) {
			EObject old = oldTarget != null ? oldTarget.find(to) : null;
			((Collection<?>) object.eGet(property)).remove(old);
		} else {
			object.eSet(property, target);
		}
	}
}
