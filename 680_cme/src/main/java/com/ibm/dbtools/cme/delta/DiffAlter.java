/*
 * Records one attribute of a keyed object whose value differs between the original and the changed
 * model, and keeps both values for the visitor and for display. apply looks the object up by key
 * in the target model and sets the new value. If the object is missing there, nothing happens.
 */
package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A property of an object that has another value in the changed model.
 */
public class DiffAlter extends Diff {

	private final EStructuralFeature property;
	private final Object oldValue;
	private final Object newValue;

	public DiffAlter(PKey pkey, EStructuralFeature property, Object oldValue, Object newValue) {
		super(pkey);
		this.property = property;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public EStructuralFeature getProperty() {
		return property;
	}

	public Object getOldValue() {
		return oldValue;
	}

	public Object getNewValue() {
		return newValue;
	}

	public void accept(DiffVisitor visitor) {
		visitor.visitAlter(this);
	}

	protected void apply(Database from, Database to, ModelMerger merger) {
		// The lookup is in the target model, since the new value is carried by the diff and the
		// source model is not needed.
		EObject object = getPkey().find(to);
		if (object != null) {
			object.eSet(property, newValue);
		}
	}

	@Override
	public String toString() {
		// For example, "DiffAlter <key> description: null -> employees".
		return super.toString() + " " + property.getName() + ": " + oldValue + " -> " + newValue; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
