package com.ibm.datatools.core.dependency;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * The dependencies that the data model records: an SQL object's dependencies name the objects it
 * depends on, a foreign key depends on the table it references; the objects impacted by an object
 * are those that depend on it, in the same model.
 */
public class ModelDependencyProvider implements DependencyProvider, ImpactProvider {

	private static final String FOREIGN_KEY = "Foreign key"; //$NON-NLS-1$

	static DependencyImpactDescription description(final EObject target, final EObject source, final String type) {
		return new DependencyImpactDescription() {
			public EObject getTarget() {
				return target;
			}

			public EObject[] getSource() {
				return new EObject[] { source };
			}

			public String getType() {
				return type;
			}
		};
	}

	public DependencyImpactDescription[] getDependencies(EObject object) {
		List<DependencyImpactDescription> result = new ArrayList<DependencyImpactDescription>();
		if (object instanceof SQLObject) {
			for (Iterator it = ((SQLObject) object).getDependencies().iterator(); it.hasNext();) {
				Dependency d = (Dependency) it.next();
				if (d.getTargetEnd() != null) {
					result.add(description(d.getTargetEnd(), object, d.getDependencyType()));
				}
			}
		}
		// a foreign key depends on the table it references
		if (object instanceof ForeignKey && referencedTable((ForeignKey) object) != null) {
			result.add(description(referencedTable((ForeignKey) object), object, FOREIGN_KEY));
		}
		return result.toArray(new DependencyImpactDescription[result.size()]);
	}

	public DependencyImpactDescription[] getImpacted(EObject object) {
		List<DependencyImpactDescription> result = new ArrayList<DependencyImpactDescription>();
		for (EObject candidate : elements(top(object))) {
			scan(candidate, object, result);
		}
		return result.toArray(new DependencyImpactDescription[result.size()]);
	}

	/** The single-valued reference of an element whose opposite lists many: its owner (a table's schema). */
	private static EObject owner(EObject e) {
		if (e.eContainer() != null) {
			return e.eContainer();
		}
		for (Iterator it = e.eClass().getEAllReferences().iterator(); it.hasNext();) {
			EReference ref = (EReference) it.next();
			if (!ref.isMany() && ref.getEOpposite() != null && ref.getEOpposite().isMany() && e.eGet(ref) instanceof EObject) {
				return (EObject) e.eGet(ref);
			}
		}
		return null;
	}

	private static EObject top(EObject e) {
		Set<EObject> seen = new HashSet<EObject>();
		EObject o = e;
		while (seen.add(o)) {
			EObject up = owner(o);
			if (up == null) {
				break;
			}
			o = up;
		}
		return o;
	}

	/** All the elements the top one owns, through containment or through lists whose opposite names the owner. */
	static Set<EObject> elements(EObject top) {
		Set<EObject> all = new LinkedHashSet<EObject>();
		List<EObject> todo = new ArrayList<EObject>();
		todo.add(top);
		if (top.eResource() != null) {
			todo.addAll(top.eResource().getContents());
		}
		while (!todo.isEmpty()) {
			EObject o = todo.remove(todo.size() - 1);
			if (!all.add(o)) {
				continue;
			}
			for (Iterator it = o.eClass().getEAllReferences().iterator(); it.hasNext();) {
				EReference ref = (EReference) it.next();
				boolean owned = ref.isContainment() || (ref.getEOpposite() != null && !ref.getEOpposite().isMany());
				if (ref.isMany() && owned) {
					for (Object child : (List) o.eGet(ref)) {
						todo.add((EObject) child);
					}
				}
			}
		}
		return all;
	}

	private static void scan(EObject candidate, EObject object, List<DependencyImpactDescription> result) {
		if (candidate == object || !(candidate instanceof SQLObject)) {
			return;
		}
		for (Iterator it = ((SQLObject) candidate).getDependencies().iterator(); it.hasNext();) {
			Dependency d = (Dependency) it.next();
			if (d.getTargetEnd() == object) {
				result.add(description(candidate, object, d.getDependencyType()));
			}
		}
		if (candidate instanceof ForeignKey && referencedTable((ForeignKey) candidate) == object) {
			result.add(description(candidate, object, FOREIGN_KEY));
		}
	}

	/** The table a foreign key references: where it names none (as reverse engineering leaves it), its unique constraint's. */
	private static EObject referencedTable(ForeignKey fk) {
		if (fk.getReferencedTable() == null && fk.getUniqueConstraint() != null) {
			return fk.getUniqueConstraint().getBaseTable();
		}
		return fk.getReferencedTable();
	}
}
