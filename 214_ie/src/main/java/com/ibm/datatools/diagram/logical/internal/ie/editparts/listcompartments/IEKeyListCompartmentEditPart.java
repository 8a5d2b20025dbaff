/*
 * Shows the attributes of an entity's primary key as a list compartment. It installs the IE
 * canonical and flow-layout policies and rebuilds its children when the entity's attributes, the
 * entity's keys or the key's attributes change. Every inherited sort and filter hook draws its
 * input from keyAttributes, so a parent that is not an Entity, or an entity with no primary key,
 * yields an empty result. Sorted results are copies, while the natural orders hand back the key's
 * own attribute list.
 */
package com.ibm.datatools.diagram.logical.internal.ie.editparts.listcompartments;

import com.ibm.datatools.diagram.internal.er.editparts.listcompartments.ERKeyListCompartmentEditPart;
import com.ibm.datatools.diagram.internal.er.util.ERDiagramSortComparator;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments.IEKeyListCompartmentCanonicalEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.editpolicies.listcompartments.IEKeyListCompartmentFlowLayoutEditPolicy;
import com.ibm.datatools.diagram.logical.internal.ie.util.IELogicalType;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gmf.runtime.diagram.ui.editpolicies.EditPolicyRoles;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.notation.View;

/**
 * The key compartment of an IE entity shape: the attributes of the entity's primary key (its canonical
 * policy keeps a view for each), sorted and filtered as the diagram's options ask, as the non-key
 * compartment does for the other attributes.
 */
public class IEKeyListCompartmentEditPart extends ERKeyListCompartmentEditPart {

	public IEKeyListCompartmentEditPart(View view) {
		super(view);
	}

	/**
	 * The IE policies are installed after the inherited ones, so they take the canonical and
	 * layout roles in place of whatever the superclass put there.
	 */
	protected void createDefaultEditPolicies() {
		super.createDefaultEditPolicies();
		installEditPolicy(EditPolicyRoles.CANONICAL_ROLE, new IEKeyListCompartmentCanonicalEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new IEKeyListCompartmentFlowLayoutEditPolicy());
	}

	/**
	 * Only these three list features count as a change of children; any other notification, such
	 * as a change to one attribute's own values, returns false here.
	 */
	protected boolean hasModelChildrenChanged(Notification evt) {
		Object feature = evt.getFeature();
		return feature == LogicalDataModelPackage.eINSTANCE.getEntity_Attributes()
				|| feature == LogicalDataModelPackage.eINSTANCE.getEntity_Keys()
				|| feature == LogicalDataModelPackage.eINSTANCE.getKey_Attributes();
	}

	public IElementType getElementType() {
		return IELogicalType.ATTRIBUTE;
	}

	/** The attributes of the entity's primary key, in key order; none for anything else. */
	private static List keyAttributes(Object parent) {
		// Both conditions are needed: a non-entity parent or an entity without a primary key falls
		// through to the immutable empty list.
		if (parent instanceof Entity && ((Entity) parent).getPrimaryKey() != null) {
			return ((Entity) parent).getPrimaryKey().getAttributes();
		}
		return Collections.EMPTY_LIST;
	}

	private static List sorted(Object parent, String key, String order) {
		// The copy keeps the sort from reordering the primary key's own attribute list.
		List list = new ArrayList(keyAttributes(parent));
		Collections.sort(list, new ERDiagramSortComparator(key, order));
		return list;
	}

	protected List sortDataTypeOrder(Object parent) {
		return sorted(parent, "attributeDatatype", "ASC"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected List sortAlphabeticalOrder(Object parent) {
		return sorted(parent, "attributes", "ASC"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	protected List sortAlphabeticalDescOrder(Object parent) {
		return sorted(parent, "attributes", "DESC"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Both natural orders return the key's attributes unsorted, in the order the key holds them.
	 */
	protected List sortNaturalPKOrder(Object parent) {
		return keyAttributes(parent);
	}

	protected List sortNaturalOrder(Object parent) {
		return keyAttributes(parent);
	}

	/**
	 * A data type matches on its base name: text from the first '(' on is dropped and the rest
	 * trimmed, so "DECIMAL (10,2)" becomes "DECIMAL". A null type becomes "" and is kept only if
	 * "" is listed. A '(' at index 0 leaves the whole string.
	 */
	protected Collection filterByDataType(Object parent, List<String> dataTypes) {
		List result = new ArrayList();
		for (Iterator it = keyAttributes(parent).iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			String type = attribute.getDataType() == null ? "" : attribute.getDataType(); //$NON-NLS-1$
			int paren = type.indexOf('(');
			if (dataTypes.contains((paren > 0 ? type.substring(0, paren) : type).trim())) {
				result.add(attribute);
			}
		}
		return result;
	}

	/**
	 * Only the first key with an '=' after at least one character is used. For "name=A : B" the
	 * inherited getFilteredByNameList receives "name" and ["A", "B"]. If no key qualifies, the
	 * result is the empty list.
	 */
	protected Collection filterByNameColumns(Object parent, List<String> filteringKeys) {
		for (String key : filteringKeys) {
			int index = key.indexOf('=');
			if (index > 0) {
				List<ENamedElement> result = new ArrayList<ENamedElement>();
				getFilteredByNameList(key.substring(0, index), key.substring(index + 1).split("\\s*:\\s*"), result, //$NON-NLS-1$
						keyAttributes(parent));
				return result;
			}
		}
		return Collections.EMPTY_LIST;
	}

	/**
	 * This method and the next split the key attributes on isPartOfForeignKey, one keeping the
	 * false side and the other the true side.
	 */
	protected Collection filterNonForeignKeyColumns(Object parent) {
		List result = new ArrayList();
		for (Iterator it = keyAttributes(parent).iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			if (!attribute.isPartOfForeignKey()) {
				result.add(attribute);
			}
		}
		return result;
	}

	protected Collection filterForeignKeyColumns(Object parent) {
		List result = new ArrayList();
		for (Iterator it = keyAttributes(parent).iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			if (attribute.isPartOfForeignKey()) {
				result.add(attribute);
			}
		}
		return result;
	}

	/**
	 * Here "not nullable" means isRequired is true, and the next method keeps the rest.
	 */
	protected List filterNotNullableColumns(Object parent) {
		List result = new ArrayList();
		for (Iterator it = keyAttributes(parent).iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			if (attribute.isRequired()) {
				result.add(attribute);
			}
		}
		return result;
	}

	protected List filterNullableColumns(Object parent) {
		List result = new ArrayList();
		for (Iterator it = keyAttributes(parent).iterator(); it.hasNext();) {
			Attribute attribute = (Attribute) it.next();
			if (!attribute.isRequired()) {
				result.add(attribute);
			}
		}
		return result;
	}
}
