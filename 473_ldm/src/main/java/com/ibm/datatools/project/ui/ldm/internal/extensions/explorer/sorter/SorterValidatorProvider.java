package com.ibm.datatools.project.ui.ldm.internal.extensions.explorer.sorter;

import com.ibm.datatools.diagram.core.explorer.virtual.IPackageDiagramFolder;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.EntityConstraint;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.UnionDomain;

import java.util.Hashtable;

import org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider;
import org.eclipse.datatools.modelbase.sql.schema.Comment;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Provider for sorter validation in explorer tree. If there is no provider for a viewer, then any
 * child of the viewer is valid for a sorter.
 * 
 */
public class SorterValidatorProvider implements ISorterValidatorProvider{

	/**
	 * Keyed by the class that getTypeOrderKey returns, so every class added here also needs a
	 * matching branch there, and the other way round.
	 */
	private static Hashtable<Object, Integer> typeOrder = new Hashtable<Object, Integer>();
	static {
		// Ranks run from 1 upward in put order, so moving a put line reorders the explorer groups;
		// folders sort first and inversion entries last.
		int order = 0;
		typeOrder.put(IPackageDiagramFolder.class, ++order);
		typeOrder.put(com.ibm.db.models.logical.Package.class, ++order);
		typeOrder.put(Entity.class, ++order);
		typeOrder.put(AtomicDomain.class, ++order);
		typeOrder.put(ListDomain.class, ++order);
		typeOrder.put(UnionDomain.class, ++order);
		typeOrder.put(AttributeGroup.class, ++order);
		typeOrder.put(Dependency.class, ++order);
		typeOrder.put(Comment.class, ++order);
		typeOrder.put(Attribute.class, ++order);
		typeOrder.put(Key.class, ++order);
		typeOrder.put(EntityConstraint.class, ++order);
		typeOrder.put(Relationship.class, ++order);
		typeOrder.put(InversionEntry.class, ++order);
	}
	
	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider#isNotValid(java.lang.Object, java.lang.Object)
	 */
	public boolean isNotValid(Object element1, Object element2) {
//		 attributes and groupAttributes do not nest in the explorer
		boolean isNotValid = false;
				
		// Any pair involving an Attribute is invalid even when the other element is a
		// GroupAttribute, so the second branch only decides pairs with no Attribute.
		if(element1 instanceof Attribute || element2 instanceof Attribute ){
			isNotValid = true;
		}
		else if(element1 instanceof GroupAttribute || element2 instanceof GroupAttribute){
			isNotValid = true;
		}
		return isNotValid;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider#shouldCompare(java.lang.Object, java.lang.Object)
	 */
	public boolean shouldCompare(Object element1, Object element2) {
		// Use our own comparator. It uses the create order for the given 
		// two nodes, and since the order used by EMF is by create order,
		// there won't be any need to sort.
		// Actually, we want to use create order if types are the same, 
		// else we want to use sort order decribed above.
		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);
		
		// An element of unknown type turns comparison off for the whole pair. Two elements of the
		// same type are compared only when the type keeps model order; otherwise they keep the
		// order the viewer received.
		return  ( key1 == null || key2 == null) ? // something that we don't know about
			false :
			key1 != key2 || shouldCompareInNaturalOrder(key1); // nodes that we know whether they should be compared
	}

	/**
	 * Returns <code>true</code> If the given type order key is type that should always be sorted according to the model order.
	 * @return <code>true</code> If the given type order key is type that should always be sorted according to the model order
	 */
	private boolean shouldCompareInNaturalOrder(Object key) {
		// Only these four types are reordered within their own type, by position in the containing
		// list; the remaining known types of equal rank are left as given.
		return key == Attribute.class ||
		key == Key.class || 
		key == EntityConstraint.class || 
		key == Relationship.class;
	}

	/**
	 * @see org.eclipse.datatools.connectivity.sqm.core.ui.services.ISorterValidatorProvider#compareTo(java.lang.Object, java.lang.Object)
	 */
	public int compareTo(Object element1, Object element2){
		Object key1 = getTypeOrderKey(element1);
		Object key2 = getTypeOrderKey(element2);
		
		// Both keys come from getTypeOrderKey, which returns only classes in typeOrder, so get
		// never returns null here.
		if (key1 != null && key2 != null){
			int value1 = typeOrder.get(key1).intValue();
			int value2 = typeOrder.get(key2).intValue();
			// Different types sort by rank, e.g. Entity (3) before Attribute (10) gives -1.
			if (value1 != value2)
				return value1 < value2 ? -1 : 1;
			else
				return getNaturalOrder(element1, element2);
		}
		// If types are unknown, they should stay where they are
		return key1 == null && key2 == null ? 0 : key1 == null ? -1 : 1;
	}

	/**
	 * Returns the relative order of two objects using the model order.
	 * @param element1
	 * @param element2
	 * @return the relative order of two objects using the model order
	 */
	private int getNaturalOrder(Object element1, Object element2) {
		// Stays 0 when element1 has no container or its feature is not a list, so such pairs
		// compare equal.
		int value = 0;
//		Use original object's index on its list to determine the order
		if (element1 instanceof EObject){
			EObject eObject = (EObject) element1;
			EObject container = eObject.eContainer();
			if (container != null){
				Object featureValue = container.eGet(eObject.eContainingFeature());
				if (featureValue instanceof EList){
					EList list = (EList) featureValue;
					// Both indexes are taken in element1's list; if element2 lives elsewhere its
					// index is -1, so element2 sorts first. With indexes 2 and 5 the result is -3.
					value = list.indexOf(element1) - list.indexOf(element2);
				}
			}
		}
		return value;
	}

	/**
	 * @param element the explorer element
	 * @return the class used as the type order key, or <code>null</code> if the element's type is unknown
	 */
	private Object getTypeOrderKey(Object element) {
		Object key = null;
		
		// Order matters for an object implementing several of these types: the first matching
		// branch wins. Attribute is tested before Key, EntityConstraint and Relationship.
		if(element instanceof IPackageDiagramFolder){
			key = IPackageDiagramFolder.class;
		}
		else if (element instanceof com.ibm.db.models.logical.Package) {
			key = com.ibm.db.models.logical.Package.class;
		} else if (element instanceof Entity) {
			key = Entity.class;
		} else if (element instanceof AtomicDomain) {
			key = AtomicDomain.class;
		} else if (element instanceof ListDomain) {
			key = ListDomain.class;
		} else if (element instanceof UnionDomain) {
			key = UnionDomain.class;
		} else if (element instanceof AttributeGroup) {
			key = AttributeGroup.class;
		} else if (element instanceof Dependency) {
			key = Dependency.class;
		} else if (element instanceof Comment) {
			key = Comment.class;
		} else if (element instanceof Attribute) {
			key = Attribute.class;
		} else if (element instanceof Key) {
			key = Key.class;
		} else if (element instanceof EntityConstraint) {
			key = EntityConstraint.class;
		} else if (element instanceof Relationship) {
			key = Relationship.class;
		} else if (element instanceof InversionEntry) {
			key = InversionEntry.class;
		}
		
		return key;
	}

}
