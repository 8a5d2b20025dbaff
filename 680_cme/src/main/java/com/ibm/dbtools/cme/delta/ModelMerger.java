package com.ibm.dbtools.cme.delta;

import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Copies objects of one model of a database into another, each under the counterpart (found by
 * key) of the object that holds it, and points the copies' references at the counterparts of
 * what they refer to. References to objects the target model lacks keep pointing at the source
 * model's objects (one way references) or are left out (two way references).
 */
public class ModelMerger {

	private final PKeyProvider provider;
	private final Database to;
	private final EcoreUtil.Copier copier = new EcoreUtil.Copier();
	private final List<EObject> copied = new ArrayList<EObject>();

	public ModelMerger(PKeyProvider provider, Database to) {
		this.provider = provider;
		this.to = to;
	}

	/**
	 * The objects a model object owns: those it contains and those of its lists whose objects
	 * refer back to it alone (a database's schemas, a schema's tables ...).
	 */
	public static List<EObject> getOwned(EObject object) {
		List<EObject> owned = new ArrayList<EObject>();
		for (EReference ref : object.eClass().getEAllReferences()) {
			if (ref.isDerived() || ref.isContainer() || !ref.isContainment() && !isOwningList(ref)) {
				continue;
			}
			Object value = object.eGet(ref);
			if (value instanceof Collection) {
				for (Object o : (Collection<?>) value) {
					owned.add((EObject) o);
				}
			} else if (value instanceof EObject) {
				owned.add((EObject) value);
			}
		}
		return owned;
	}

	/** @return whether the reference is a list whose objects are owned by the holder (their single way back) */
	static boolean isOwningList(EReference ref) {
		return ref.isMany() && !ref.isContainment() && ref.isChangeable() && ref.getEOpposite() != null
				&& !ref.getEOpposite().isMany() && !ref.getEOpposite().isContainment();
	}

	/** @return whether the reference is an object's way back to the one that owns it */
	private static boolean isOwnerReference(EReference ref) {
		return !ref.isMany() && ref.getEOpposite() != null && isOwningList(ref.getEOpposite());
	}

	/**
	 * Copies the object with all it contains into the target model, under the counterparts of its
	 * owners. Its other references are set by {@link #resolveReferences()}.
	 * 
	 * @return the copy
	 */
	public EObject copy(EObject object) {
		EObject copy = copier.copy(object);
		copied.add(object);
		if (object.eContainer() != null && object.eContainmentFeature() != null) {
			EObject owner = counterpart(object.eContainer());
			if (owner != null) {
				add(owner, object.eContainmentFeature(), copy);
			}
		}
		for (EReference ref : object.eClass().getEAllReferences()) {
			if (isOwnerReference(ref) && !ref.isDerived() && ref.isChangeable()) {
				EObject owner = counterpart((EObject) object.eGet(ref));
				if (owner != null) {
					copy.eSet(ref, owner);
				}
			}
		}
		return copy;
	}

	/** Points the references of all copies at the counterparts of what the originals refer to. */
	@SuppressWarnings("unchecked")
	public void resolveReferences() {
		for (EObject original : copied) {
			Iterator<EObject> originals = EcoreUtil.getAllContents(original, true);
			List<EObject> all = new ArrayList<EObject>();
			all.add(original);
			while (originals.hasNext()) {
				all.add(originals.next());
			}
			for (EObject o : all) {
				EObject copy = copier.get(o);
				for (EReference ref : o.eClass().getEAllReferences()) {
					if (ref.isContainment() || ref.isContainer() || ref.isDerived() || !ref.isChangeable() || isOwnerReference(ref)
							|| isOwningList(ref) || ref.isTransient()) {
						continue;
					}
					if (ref.isMany()) {
						Collection<EObject> values = (Collection<EObject>) copy.eGet(ref);
						values.clear();
						for (Object target : (Collection<?>) o.eGet(ref)) {
							EObject mapped = map((EObject) target, ref);
							if (mapped != null && !values.contains(mapped)) {
								values.add(mapped);
							}
						}
					} else if (o.eIsSet(ref)) {
						copy.eSet(ref, map((EObject) o.eGet(ref), ref));
					}
				}
			}
		}
		copied.clear();
	}

	/** @return the copy or the counterpart of the target; for a one way reference the target itself when it has neither */
	private EObject map(EObject target, EReference ref) {
		if (target == null) {
			return null;
		}
		EObject mapped = counterpart(target);
		return mapped != null || ref.getEOpposite() != null ? mapped : target;
	}

	/** @return the object of the target model with the same key, null if none */
	private EObject counterpart(EObject object) {
		if (object == null) {
			return null;
		}
		if (copier.containsKey(object)) {
			return copier.get(object);
		}
		PKey key = provider.identify(object);
		return key != null ? key.find(to) : null;
	}

	@SuppressWarnings("unchecked")
	private static void add(EObject owner, EReference ref, EObject value) {
		if (ref.isMany()) {
			((Collection<EObject>) owner.eGet(ref)).add(value);
		} else {
			owner.eSet(ref, value);
		}
	}

	/** @return the objects of the model by key, in the order of a walk from the database down */
	public static Map<PKey, EObject> collect(PKeyProvider provider, Database database) {
		Map<PKey, EObject> objects = new LinkedHashMap<PKey, EObject>();
		List<EObject> todo = new ArrayList<EObject>();
		todo.add(database);
		java.util.Set<EObject> seen = new java.util.HashSet<EObject>(todo);
		for (int i = 0; i < todo.size(); i++) {
			EObject o = todo.get(i);
			PKey key = provider.identify(o);
			if (key != null && !objects.containsKey(key)) {
				objects.put(key, o);
			}
			for (EObject owned : getOwned(o)) {
				if (seen.add(owned)) {
					todo.add(owned);
				}
			}
		}
		return objects;
	}
}
