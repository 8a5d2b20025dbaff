package com.ibm.datatools.internal.compare.util;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.internal.compare.EClassCompareItem;
import com.ibm.datatools.internal.compare.EReferenceCompareItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Helpers on compare items and on how the comparison pairs objects.
 */
public class CompareItemUtil {

	private CompareItemUtil() {
	}

	/**
	 * @return true when the item's differences have all been synchronized: a leaf whose two sides
	 *         now hold the same value (an object item: whose two objects both exist), a node whose
	 *         children are all complete
	 */
	public static boolean isComplete(CompareItem item) {
		List children = item.getChildren();
		if (!item.isLeaf() && children != null && !children.isEmpty()) {
			for (Iterator it = children.iterator(); it.hasNext();) {
				if (!isComplete((CompareItem) it.next())) {
					return false;
				}
			}
			return true;
		}
		if (item.getLeft() == null || item.getRight() == null) {
			return false;
		}
		if (item instanceof EClassCompareItem) {
			return true;
		}
		if (item instanceof EReferenceCompareItem) {
			EReference ref = ((EReferenceCompareItem) item).getEReference();
			return getReferencedPaths(item.getLeft(), ref).equals(getReferencedPaths(item.getRight(), ref));
		}
		Object l = item.getLeftValue();
		Object r = item.getRightValue();
		return l == null ? (r == null || "".equals(r)) : (l.equals(r) || ("".equals(l) && r == null)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return true when the item stands for whole objects that can be shown (rather than for a
	 *         property of its parent's objects)
	 */
	public static boolean isItemObjectDisaplayable(CompareItem item) {
		return item instanceof EClassCompareItem;
	}

	/**
	 * @return what pairs obj with its counterpart among its siblings: class and name; for a
	 *         privilege its action, grantee and object; for an index member its column
	 */
	public static String getIdentity(EObject obj) {
		if (obj instanceof Privilege) {
			Privilege p = (Privilege) obj;
			return "Privilege:" + p.getAction() + ":" + getName(p.getGrantee()) + ":" + getPath(p.getObject()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (obj instanceof IndexMember) {
			IndexMember m = (IndexMember) obj;
			return "IndexMember:" + (m.getColumn() != null ? m.getColumn().getName() //$NON-NLS-1$
					: (m.getExpression() != null ? m.getExpression().getSql() : "")); //$NON-NLS-1$
		}
		String name = getName(obj);
		return obj.eClass().getName() + (name.length() > 0 ? ":" + name : ""); //$NON-NLS-1$ //$NON-NLS-2$
	}

	private static String getName(EObject obj) {
		if (obj instanceof ENamedElement && ((ENamedElement) obj).getName() != null) {
			return ((ENamedElement) obj).getName();
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * @return the identities of obj and its containers, the model's root by its class only (an
	 *         unnamed catalog left out), so counterparts in two models have the same path
	 */
	public static String getPath(EObject obj) {
		LinkedList parts = new LinkedList();
		for (EObject o = obj; o != null; o = getContainer(o)) {
			if (!isUnnamedCatalog(o)) {
				parts.addFirst(getContainer(o) == null ? o.eClass().getName() : getIdentity(o));
			}
		}
		return parts.toString();
	}

	/** @return the object's container as the containment service sees it, else its EMF container */
	public static EObject getContainer(EObject obj) {
		EObject container = ContainmentServiceImpl.INSTANCE.getContainer(obj);
		return container != null ? container : obj.eContainer();
	}

	/**
	 * @return the feature of its container that holds obj, as the containment service sees it,
	 *         else its EMF containment feature
	 */
	public static EStructuralFeature getContainmentFeature(EObject obj) {
		EStructuralFeature feature = ContainmentServiceImpl.INSTANCE.getContainmentFeature(obj);
		return feature != null ? feature : obj.eContainingFeature();
	}

	/**
	 * @return the objects obj contains: those the containment service names and those EMF holds
	 *         in its containment features (annotations aside; an unnamed catalog by what it holds), in order
	 */
	public static List getContents(EObject obj) {
		Set contents = new LinkedHashSet();
		for (Iterator it = obj.eContents().iterator(); it.hasNext();) {
			EObject child = (EObject) it.next();
			if (!(child instanceof EAnnotation)) {
				contents.add(child);
			}
		}
		Collection contained = ContainmentServiceImpl.INSTANCE.getContainedElements(obj);
		if (contained != null) {
			contents.addAll(contained);
		}
		List list = new ArrayList();
		for (Iterator it = contents.iterator(); it.hasNext();) {
			EObject child = (EObject) it.next();
			list.addAll(isUnnamedCatalog(child) ? getContents(child) : Collections.singletonList(child));
		}
		return list;
	}

	/**
	 * @return true for a catalog without a name: a database read from a server without catalogs
	 *         (Derby) holds its schemas in one, where its model's database holds them itself; the
	 *         comparison takes what it holds as its database's
	 */
	private static boolean isUnnamedCatalog(EObject obj) {
		return obj instanceof Catalog && (((Catalog) obj).getName() == null || ((Catalog) obj).getName().length() == 0);
	}

	/**
	 * @return the value of the feature of obj, null where obj has no such feature (a database's
	 *         schemas with those of its unnamed catalog)
	 */
	public static Object getValue(EObject obj, EStructuralFeature feature) {
		Object value = obj.eClass().getEAllStructuralFeatures().contains(feature) ? obj.eGet(feature) : null;
		if (feature == SQLSchemaPackage.eINSTANCE.getDatabase_Schemas()) {
			List values = new ArrayList((List) value);
			for (Iterator it = ((Database) obj).getCatalogs().iterator(); it.hasNext();) {
				Catalog catalog = (Catalog) it.next();
				if (isUnnamedCatalog(catalog)) {
					values.addAll(catalog.getSchemas());
				}
			}
			return values;
		}
		return value;
	}

	/**
	 * @return the paths of the objects the reference of obj holds, in order (a database's schemas
	 *         with those of its unnamed catalog, which is left out)
	 */
	public static List getReferencedPaths(EObject obj, EReference ref) {
		List keys = new ArrayList();
		Object value = getValue(obj, ref);
		if (value instanceof List) {
			for (Iterator it = ((List) value).iterator(); it.hasNext();) {
				EObject referenced = (EObject) it.next();
				if (!isUnnamedCatalog(referenced)) {
					keys.add(getPath(referenced));
				}
			}
		} else if (value != null) {
			keys.add(getPath((EObject) value));
		}
		return keys;
	}
}
