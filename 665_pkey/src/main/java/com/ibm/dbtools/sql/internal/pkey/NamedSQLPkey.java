package com.ibm.dbtools.sql.internal.pkey;

import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Key of an object named within the object of its parent key (within the database when it has
 * no parent key): a table within its schema, a column within its table ... The key's type is the
 * model class of the objects it denotes; any object of that class or of a subclass matches.
 */
public abstract class NamedSQLPkey implements PKey, Cloneable {

	private PKey parentPKey;
	private final String name;
	private final EClass eclass;

	protected NamedSQLPkey(PKey parentPKey, String name, EClass eclass) {
		this.parentPKey = parentPKey;
		this.name = name;
		this.eclass = eclass;
	}

	/** @return the short code of the kind of key, the head of its string form */
	protected String getObjectType() {
		return eclass.getName();
	}

	public PKey getParentPKey() {
		return parentPKey;
	}

	public EClass getType() {
		return eclass;
	}

	public String getName() {
		return name;
	}

	/** The string form: the parent key's, then the kind and the name, e.g. S(HR).Table(EMP). */
	public String getID() {
		String own = getObjectType() + "(" + (name == null ? "" : name) + ")"; //$NON-NLS-1$ //$NON-NLS-2$
		return parentPKey != null ? parentPKey.getID() + "." + own : own; //$NON-NLS-1$
	}

	public String getSchemaName() {
		for (PKey current = this; current != null; current = current.getParentPKey()) {
			if (current instanceof SQLSchemaPKey) {
				return current.getName();
			}
		}
		return null;
	}

	public Schema getSchema(Database database) {
		for (PKey current = this; current != null; current = current.getParentPKey()) {
			if (current instanceof SQLSchemaPKey) {
				EObject schema = current.find(database);
				return schema instanceof Schema ? (Schema) schema : null;
			}
		}
		return null;
	}

	/**
	 * Finds the object of the parent key (the database itself when there is none), then among
	 * the objects it holds the one of this key's type and name.
	 */
	public EObject find(Database database) {
		if (database == null) {
			return null;
		}
		EObject container = parentPKey != null ? parentPKey.find(database) : database;
		return container != null ? findChild(container, eclass, name) : null;
	}

	public EObject find(Collection<? extends EObject> objects) {
		for (EObject o : objects) {
			if (o instanceof SQLObject && denotesObject((SQLObject) o)) {
				return o;
			}
		}
		return null;
	}

	public boolean denotesObject(SQLObject object) {
		if (object == null || !eclass.isInstance(object) || !equalNames(name, object.getName())) {
			return false;
		}
		return parentDenotesOwner(object);
	}

	/** @return whether the parent key (if any) denotes one of the objects that hold the given one */
	protected boolean parentDenotesOwner(EObject object) {
		if (parentPKey == null) {
			return true;
		}
		for (EObject owner : getOwners(object)) {
			if (owner instanceof SQLObject && parentPKey.denotesObject((SQLObject) owner)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return the objects that hold the given one: its container and the objects whose lists
	 *         hold it (a schema's tables, a table's indexes ...), which the SQL model keeps by
	 *         reference rather than by containment
	 */
	protected static List<EObject> getOwners(EObject object) {
		List<EObject> owners = new ArrayList<EObject>();
		if (object.eContainer() != null) {
			owners.add(object.eContainer());
		}
		for (EReference ref : object.eClass().getEAllReferences()) {
			if (!ref.isMany() && !ref.isContainment() && !ref.isContainer() && !ref.isDerived() && ref.getEOpposite() != null
					&& ref.getEOpposite().isMany()) {
				Object owner = object.eGet(ref);
				if (owner instanceof EObject && !owners.contains(owner)) {
					owners.add((EObject) owner);
				}
			}
		}
		return owners;
	}

	public PKey reparent(PKey newParent) {
		try {
			NamedSQLPkey copy = (NamedSQLPkey) clone();
			copy.parentPKey = newParent;
			return copy;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return the object of the given type and name among those the container holds in its lists
	 *         (read through their getters, so that catalog models load them)
	 */
	protected static EObject findChild(EObject container, EClass type, String name) {
		for (EObject o : getChildren(container, type)) {
			if (equalNames(name, ((SQLObject) o).getName())) {
				return o;
			}
		}
		return null;
	}

	/**
	 * @return the objects of the given type in the lists of the container (a database's schemas,
	 *         a schema's tables, a table's columns ...), contained or referred to
	 */
	protected static List<EObject> getChildren(EObject container, EClass type) {
		List<EObject> children = new ArrayList<EObject>();
		for (EReference ref : container.eClass().getEAllReferences()) {
			if (!ref.isMany() || ref.isDerived() || ref.isContainer()
					|| !ref.getEReferenceType().isSuperTypeOf(type) && !type.isSuperTypeOf(ref.getEReferenceType())) {
				continue;
			}
			for (Object o : (Collection<?>) container.eGet(ref)) {
				if (type.isInstance(o) && !children.contains(o)) {
					children.add((EObject) o);
				}
			}
		}
		return children;
	}

	/** @return the object of the given name in the list, null if none */
	protected static EObject findByNameHelper(Collection<?> objects, String name) {
		if (objects != null) {
			for (Object o : objects) {
				if (o instanceof SQLObject && equalNames(name, ((SQLObject) o).getName())) {
					return (EObject) o;
				}
			}
		}
		return null;
	}

	protected static boolean equalNames(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public boolean equals(Object obj) {
		return obj != null && obj.getClass() == getClass() && getID().equals(((PKey) obj).getID());
	}

	@Override
	public int hashCode() {
		return getID().hashCode();
	}

	@Override
	public String toString() {
		return getID();
	}
}
