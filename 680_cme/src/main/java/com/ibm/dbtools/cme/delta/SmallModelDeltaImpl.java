package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The differences between two models of a database (the original and the changed one), found
 * by matching their objects by key: objects of the changed model only (creates), of the original
 * only (drops), and the properties and references of matched objects that differ.
 */
public class SmallModelDeltaImpl {

	private final PKeyProvider provider;
	private final List<Diff> diffs = new ArrayList<Diff>();

	public SmallModelDeltaImpl(PKeyProvider provider, Database original, Database changed) {
		this.provider = provider;
		Map<PKey, EObject> before = ModelMerger.collect(provider, original);
		Map<PKey, EObject> after = ModelMerger.collect(provider, changed);
		for (Map.Entry<PKey, EObject> entry : before.entrySet()) {
			EObject other = after.get(entry.getKey());
			if (other == null) {
				diffs.add(new DiffDrop(entry.getKey()));
			} else if (other.eClass() != entry.getValue().eClass()) {
				// another kind of object under the same key (e.g. another data type): made anew
				diffs.add(new DiffDrop(entry.getKey()));
				diffs.add(new DiffCreate(entry.getKey()));
			} else {
				compare(entry.getKey(), entry.getValue(), other);
			}
		}
		for (PKey key : after.keySet()) {
			if (!before.containsKey(key)) {
				diffs.add(new DiffCreate(key));
			}
		}
	}

	/** @return the differences, in the order of the models (owners before what they own) */
	public List<Diff> getDiffs() {
		return diffs;
	}

	/**
	 * Makes the differences in a model: drops first, then creates (owners first), then the
	 * changes of properties and references.
	 * 
	 * @param from the model that has the differences (the changed model, or one like it)
	 * @param to the model to change
	 */
	public void apply(Database from, Database to) {
		ModelMerger merger = new ModelMerger(provider, to);
		for (Diff diff : diffs) {
			if (diff instanceof DiffDrop) {
				diff.apply(from, to, merger);
			}
		}
		for (Diff diff : diffs) {
			if (diff instanceof DiffCreate) {
				diff.apply(from, to, merger);
			}
		}
		merger.resolveReferences();
		for (Diff diff : diffs) {
			if (!(diff instanceof DiffDrop) && !(diff instanceof DiffCreate)) {
				diff.apply(from, to, merger);
			}
		}
	}

	private void compare(PKey key, EObject before, EObject after) {
		for (EAttribute attribute : before.eClass().getEAllAttributes()) {
			if (attribute.isDerived() || attribute.isTransient() || !attribute.isChangeable()) {
				continue;
			}
			Object oldValue = before.eGet(attribute);
			Object newValue = after.eGet(attribute);
			if (oldValue == null ? newValue == null : oldValue.equals(newValue)) {
				continue;
			}
			if (oldValue instanceof Number && newValue instanceof Number
					&& ((Number) newValue).doubleValue() > ((Number) oldValue).doubleValue()) {
				diffs.add(new DiffNumericIncrease(key, attribute, (Number) oldValue, (Number) newValue));
			} else {
				diffs.add(new DiffAlter(key, attribute, oldValue, newValue));
			}
		}
		for (EReference ref : before.eClass().getEAllReferences()) {
			// containment and owned objects are matched by key of their own; a two way list is
			// told by the objects on its other side
			if (ref.isContainment() || ref.isContainer() || ref.isDerived() || ref.isTransient() || !ref.isChangeable()
					|| ref.isMany() && ref.getEOpposite() != null) {
				continue;
			}
			if (ref.isMany()) {
				List<PKey> oldKeys = keys((Collection<?>) before.eGet(ref));
				List<PKey> newKeys = keys((Collection<?>) after.eGet(ref));
				for (PKey k : newKeys) {
					if (!oldKeys.contains(k)) {
						diffs.add(new DiffAlterAddReference(key, ref, k));
					}
				}
				for (PKey k : oldKeys) {
					if (!newKeys.contains(k)) {
						diffs.add(new DiffAlterReference(key, ref, k, null));
					}
				}
			} else {
				PKey oldTarget = identify((EObject) before.eGet(ref));
				PKey newTarget = identify((EObject) after.eGet(ref));
				if (oldTarget == null ? newTarget != null : !oldTarget.equals(newTarget)) {
					diffs.add(new DiffAlterReference(key, ref, oldTarget, newTarget));
				}
			}
		}
	}

	private PKey identify(EObject o) {
		return o != null ? provider.identify(o) : null;
	}

	private List<PKey> keys(Collection<?> objects) {
		List<PKey> keys = new ArrayList<PKey>();
		for (Object o : objects) {
			PKey k = identify((EObject) o);
			if (k != null) {
				keys.add(k);
			}
		}
		return keys;
	}
}
