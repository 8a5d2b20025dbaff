package com.ibm.datatools.core.internal.ui.objectexplorer;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * Which model objects can be compared with each other: two objects of the same kind, where the
 * kind is the data tools' SQL model class a vendor's class specializes (a DB2 table and an Oracle
 * table are both tables); and which objects may hold such an object (those of the kind of one of
 * its containers).
 */
public class CompareTester {

	public static final CompareTester INSTANCE = new CompareTester();

	/** Namespace of the data tools platform's SQL models, the kinds of the vendors' classes. */
	private static final String SQL_MODEL_NS = "http:///org/eclipse/datatools/modelbase/sql/"; //$NON-NLS-1$

	protected CompareTester() {
	}

	/** Whether the two (different) objects are of one kind. */
	public boolean isComparable(SQLObject a, SQLObject b) {
		if (a == null || b == null || a == b) {
			return false;
		}
		return sameKind(a.eClass(), b.eClass());
	}

	/**
	 * Whether the container is of the kind of one of the input's containers, so that it may hold
	 * comparables; an unnamed catalog (in which a Derby database read from the server holds its
	 * schemas) as its database.
	 */
	public boolean containsPotentialComparable(SQLObject container, SQLObject input) {
		if (container == null || input == null || container == input) {
			return false;
		}
		if (container instanceof Catalog && ((Catalog) container).getDatabase() != null
				&& (((Catalog) container).getName() == null || ((Catalog) container).getName().length() == 0)) {
			container = ((Catalog) container).getDatabase();
		}
		for (Iterator it = ContainmentServiceImpl.INSTANCE.getAllContainers(input).iterator(); it.hasNext();) {
			EObject c = (EObject) it.next();
			if (sameKind(container.eClass(), c.eClass())) {
				return true;
			}
		}
		return false;
	}

	private static boolean sameKind(EClass a, EClass b) {
		EClass ka = kind(a), kb = kind(b);
		return ka == kb || ka.isSuperTypeOf(kb) || kb.isSuperTypeOf(ka);
	}

	/** The class's nearest SQL model class (itself where it is one); the class itself where it has none. */
	private static EClass kind(EClass c) {
		if (isSqlModel(c)) {
			return c;
		}
		// the first supertype of the SQL models, searched level by level
		java.util.LinkedList<EClass> queue = new java.util.LinkedList<EClass>(c.getESuperTypes());
		while (!queue.isEmpty()) {
			EClass s = queue.removeFirst();
			if (isSqlModel(s)) {
				return s;
			}
			queue.addAll(s.getESuperTypes());
		}
		return c;
	}

	private static boolean isSqlModel(EClass c) {
		String ns = c.getEPackage() == null ? null : c.getEPackage().getNsURI();
		return ns != null && ns.startsWith(SQL_MODEL_NS);
	}
}
