/*
 * Works out, for one diagram view, which model objects should appear as child nodes and which
 * Reference objects should appear as links, packaged as MartNodeDescriptor and MartLinkDescriptor
 * lists. The four public dispatchers read the view's visual ID from MartVisualIDRegistry and pass
 * the view to a per-ID method, and an ID with no case yields the immutable empty list. Child
 * lookup walks a Mart's tables or a Table's columns and keeps each child whose registry-assigned
 * node ID matches what that view accepts. Links come from three strategies: contained links scan
 * the Mart's reference list, incoming links search cross references across the whole resource set,
 * and outgoing links climb from a Table to its Mart and filter by parent. All methods are static
 * and hold no state between calls.
 */
package com.ibm.datatools.aqt.martmodel.diagram.part;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.Mart;
import com.ibm.datatools.aqt.martmodel.MartPackage;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.martmodel.diagram.providers.MartElementTypes;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.View;

public class MartDiagramUpdater {

	/**
	 * Example: a view whose ID is 1001 has no case here, so a Table view reports no semantic
	 * children, while its compartments (5001, 5002) do.
	 */
	public static List getSemanticChildren(View view) {
		switch (MartVisualIDRegistry.getVisualID(view)) {
			case 79:
				return getMart_79SemanticChildren(view);
			case 5001:
				return getTableColumnItemCompartment_5001SemanticChildren(view);
			case 5002:
				return getTablePKeyItemCompartment_5002SemanticChildren(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * A compartment view carries no element of its own, so the Table is read from the enclosing
	 * view, and the cast assumes that element is a Table. Columns are returned in the table's
	 * column order, keeping only those the registry maps to 2001 or 2003 for this compartment.
	 */
	public static List getTableColumnItemCompartment_5001SemanticChildren(View view) {
		// Returning empty when there is no enclosing view or its element is unset keeps the cast
		// at the Table step from running on a missing element.
		if (!(view.eContainer() instanceof View)) {
			return Collections.EMPTY_LIST;
		}
		View containerView = (View) view.eContainer();
		if (!containerView.isSetElement()) {
			return Collections.EMPTY_LIST;
		}
		Table modelElement = (Table) containerView.getElement();
		List result = new LinkedList();
		for (Iterator it = modelElement.getColumn().iterator(); it.hasNext();) {
			Column childElement = (Column) it.next();
			// The registry decides the ID per child and per view. Example: a column it maps to
			// 2002 is skipped here and is picked up instead by the 5002 compartment method.
			int visualID = MartVisualIDRegistry.getNodeVisualID(view, childElement);
			if (visualID == 2001) {
				result.add(new MartNodeDescriptor(childElement, visualID));
				continue;
			}
			if (visualID == 2003) {
				result.add(new MartNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * Same walk as the 5001 compartment, but only columns the registry maps to 2002 for this view
	 * are kept.
	 */
	public static List getTablePKeyItemCompartment_5002SemanticChildren(View view) {
		if (!(view.eContainer() instanceof View)) {
			return Collections.EMPTY_LIST;
		}
		View containerView = (View) view.eContainer();
		if (!containerView.isSetElement()) {
			return Collections.EMPTY_LIST;
		}
		Table modelElement = (Table) containerView.getElement();
		List result = new LinkedList();
		for (Iterator it = modelElement.getColumn().iterator(); it.hasNext();) {
			Column childElement = (Column) it.next();
			int visualID = MartVisualIDRegistry.getNodeVisualID(view, childElement);
			if (visualID == 2002) {
				result.add(new MartNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * Unlike the compartments, the Mart is the view's own element, and only tables mapped to node
	 * ID 1001 become children.
	 */
	public static List getMart_79SemanticChildren(View view) {
		if (!view.isSetElement()) {
			return Collections.EMPTY_LIST;
		}
		Mart modelElement = (Mart) view.getElement();
		List result = new LinkedList();
		for (Iterator it = modelElement.getTable().iterator(); it.hasNext();) {
			Table childElement = (Table) it.next();
			int visualID = MartVisualIDRegistry.getNodeVisualID(view, childElement);
			if (visualID == 1001) {
				result.add(new MartNodeDescriptor(childElement, visualID));
				continue;
			}
		}
		return result;
	}

	/**
	 * Only the Mart view (79) yields contained links. Every other listed ID goes to a method that
	 * returns the empty list, because references are held by the Mart.
	 */
	public static List getContainedLinks(View view) {
		switch (MartVisualIDRegistry.getVisualID(view)) {
			case 79:
				return getMart_79ContainedLinks(view);
			case 1001:
				return getTable_1001ContainedLinks(view);
			case 2001:
				return getNonPKColumn_2001ContainedLinks(view);
			case 2002:
				return getPKColumn_2002ContainedLinks(view);
			case 2003:
				return getFKColumn_2003ContainedLinks(view);
			case 3001:
				return getReference_3001ContainedLinks(view);
			case 3002:
				return getReference_3002ContainedLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * There is no case for 79, so the diagram root view never reports incoming or outgoing links.
	 */
	public static List getIncomingLinks(View view) {
		switch (MartVisualIDRegistry.getVisualID(view)) {
			case 1001:
				return getTable_1001IncomingLinks(view);
			case 2001:
				return getNonPKColumn_2001IncomingLinks(view);
			case 2002:
				return getPKColumn_2002IncomingLinks(view);
			case 2003:
				return getFKColumn_2003IncomingLinks(view);
			case 3001:
				return getReference_3001IncomingLinks(view);
			case 3002:
				return getReference_3002IncomingLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	public static List getOutgoingLinks(View view) {
		switch (MartVisualIDRegistry.getVisualID(view)) {
			case 1001:
				return getTable_1001OutgoingLinks(view);
			case 2001:
				return getNonPKColumn_2001OutgoingLinks(view);
			case 2002:
				return getPKColumn_2002OutgoingLinks(view);
			case 2003:
				return getFKColumn_2003OutgoingLinks(view);
			case 3001:
				return getReference_3001OutgoingLinks(view);
			case 3002:
				return getReference_3002OutgoingLinks(view);
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * The view's element must be a Mart, since the cast has no unset-element check. All 3001 links
	 * come before all 3002 links in the result.
	 */
	public static List getMart_79ContainedLinks(View view) {
		Mart modelElement = (Mart) view.getElement();
		List result = new LinkedList();
		result.addAll(getContainedTypeModelFacetLinks_Reference_3001(modelElement));
		result.addAll(getContainedTypeModelFacetLinks_Reference_3002(modelElement));
		return result;
	}

	/**
	 * Tables, columns and references hold no links themselves, so these contained-link handlers
	 * return the empty list.
	 */
	public static List getTable_1001ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getNonPKColumn_2001ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getPKColumn_2002ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getFKColumn_2003ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3001ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3002ContainedLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * The cross-reference map is rebuilt on every call from every resource in the view's resource
	 * set, so its cost grows with all loaded content, not just this table.
	 */
	public static List getTable_1001IncomingLinks(View view) {
		Table modelElement = (Table) view.getElement();
		Map crossReferences = EcoreUtil.CrossReferencer.find(view.eResource()
				.getResourceSet().getResources());
		List result = new LinkedList();
		result.addAll(getIncomingTypeModelFacetLinks_Reference_3001(modelElement, crossReferences));
		result.addAll(getIncomingTypeModelFacetLinks_Reference_3002(modelElement, crossReferences));
		return result;
	}

	public static List getNonPKColumn_2001IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getPKColumn_2002IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getFKColumn_2003IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3001IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3002IncomingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * No cross-reference map is needed here because the owning Mart's reference list is scanned
	 * directly.
	 */
	public static List getTable_1001OutgoingLinks(View view) {
		Table modelElement = (Table) view.getElement();
		List result = new LinkedList();
		result.addAll(getOutgoingTypeModelFacetLinks_Reference_3001(modelElement));
		result.addAll(getOutgoingTypeModelFacetLinks_Reference_3002(modelElement));
		return result;
	}

	public static List getNonPKColumn_2001OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getPKColumn_2002OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getFKColumn_2003OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3001OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	public static List getReference_3002OutgoingLinks(View view) {
		return Collections.EMPTY_LIST;
	}

	/**
	 * Every entry in the Mart's reference list that is a Reference classified as 3001 becomes a
	 * descriptor running from its parent table (source) to its dependent table (destination). The
	 * Reference itself is passed as the link element so the descriptor's adapter wraps it.
	 */
	private static Collection getContainedTypeModelFacetLinks_Reference_3001(Mart container) {
		Collection result = new LinkedList();
		for (Iterator links = container.getReference().iterator(); links.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (!(linkObject instanceof Reference)) {
				continue;
			}
			Reference link = (Reference) linkObject;
			// The registry splits References into the two link kinds, so a Reference it classifies
			// as 3002 is skipped here and collected by the 3002 method.
			if (3001 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table dst = link.getDependent();
			Table src = link.getParent();
			result.add(new MartLinkDescriptor(src, dst, link,
					MartElementTypes.Reference_3001, 3001));
		}
		return result;
	}

	/**
	 * Twin of the 3001 contained-link scan, keeping only References the registry classifies as
	 * 3002.
	 */
	private static Collection getContainedTypeModelFacetLinks_Reference_3002(Mart container) {
		Collection result = new LinkedList();
		for (Iterator links = container.getReference().iterator(); links.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (!(linkObject instanceof Reference)) {
				continue;
			}
			Reference link = (Reference) linkObject;
			if (3002 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table dst = link.getDependent();
			Table src = link.getParent();
			result.add(new MartLinkDescriptor(src, dst, link,
					MartElementTypes.Reference_3002, 3002));
		}
		return result;
	}

	/**
	 * Each Setting under the target's entry pairs an object with the feature that points at the
	 * target. Only a Reference's dependent feature counts, so the target is the destination and
	 * the Reference's parent is the source. Example: for a Reference R with parent A and dependent
	 * B, target B matches through (R, dependent), while target A sees (R, parent) and skips it.
	 */
	private static Collection getIncomingTypeModelFacetLinks_Reference_3001(Table target, Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() != MartPackage.eINSTANCE.getReference_Dependent()
					|| false == setting.getEObject() instanceof Reference) {
				continue;
			}
			Reference link = (Reference) setting.getEObject();
			if (3001 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table src = link.getParent();
			result.add(new MartLinkDescriptor(src, target, link,
					MartElementTypes.Reference_3001, 3001));
		}
		return result;
	}

	/**
	 * Twin of the 3001 incoming search, keeping only References the registry classifies as 3002.
	 */
	private static Collection getIncomingTypeModelFacetLinks_Reference_3002(Table target, Map crossReferences) {
		Collection result = new LinkedList();
		for (Iterator it = ((Collection) crossReferences.get(target)).iterator(); it.hasNext();) {
			EStructuralFeature.Setting setting = (EStructuralFeature.Setting) it.next();
			if (setting.getEStructuralFeature() != MartPackage.eINSTANCE.getReference_Dependent()
					|| false == setting.getEObject() instanceof Reference) {
				continue;
			}
			Reference link = (Reference) setting.getEObject();
			if (3002 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table src = link.getParent();
			result.add(new MartLinkDescriptor(src, target, link,
					MartElementTypes.Reference_3002, 3002));
		}
		return result;
	}

	/**
	 * The loop condition stops at the first Mart found up the containment chain. A table not
	 * inside any Mart gets the empty list. Otherwise that Mart's 3001 References are kept when
	 * their parent is this exact table.
	 */
	private static Collection getOutgoingTypeModelFacetLinks_Reference_3001(Table source) {
		Mart container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of Mart.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof Mart) {
				container = (Mart) element;
			}
		}
		if (container == null) {
			return Collections.EMPTY_LIST;
		}
		Collection result = new LinkedList();
		for (Iterator links = container.getReference().iterator(); links.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (!(linkObject instanceof Reference)) {
				continue;
			}
			Reference link = (Reference) linkObject;
			if (3001 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table dst = link.getDependent();
			Table src = link.getParent();
			// This compares object identity, so only References whose parent is this very Table
			// instance count as outgoing.
			if (src != source) {
				continue;
			}
			result.add(new MartLinkDescriptor(src, dst, link,
					MartElementTypes.Reference_3001, 3001));
		}
		return result;
	}

	/**
	 * Twin of the 3001 outgoing search, climbing to the nearest Mart and keeping 3002 References
	 * whose parent is the source table.
	 */
	private static Collection getOutgoingTypeModelFacetLinks_Reference_3002(Table source) {
		Mart container = null;
		// Find container element for the link.
		// Climb up by containment hierarchy starting from the source
		// and return the first element that is instance of Mart.
		for (EObject element = source; element != null && container == null; element = element
				.eContainer()) {
			if (element instanceof Mart) {
				container = (Mart) element;
			}
		}
		if (container == null) {
			return Collections.EMPTY_LIST;
		}
		Collection result = new LinkedList();
		for (Iterator links = container.getReference().iterator(); links.hasNext();) {
			EObject linkObject = (EObject) links.next();
			if (!(linkObject instanceof Reference)) {
				continue;
			}
			Reference link = (Reference) linkObject;
			if (3002 != MartVisualIDRegistry.getLinkWithClassVisualID(link)) {
				continue;
			}
			Table dst = link.getDependent();
			Table src = link.getParent();
			if (src != source) {
				continue;
			}
			result.add(new MartLinkDescriptor(src, dst, link,
					MartElementTypes.Reference_3002, 3002));
		}
		return result;
	}

}
