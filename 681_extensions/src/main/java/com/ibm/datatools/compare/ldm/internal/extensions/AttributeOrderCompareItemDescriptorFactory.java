package com.ibm.datatools.compare.ldm.internal.extensions;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.CompareItemDescriptor;
import com.ibm.datatools.compare.CompareItemDescriptorFactory;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * Contributed for logical entities (extension point com.ibm.datatools.compare.compareItemDescriptorFactory):
 * compares the order of the attributes two entities share, so a reordering shows as an
 * {@link AttributeOrderCompareItem} while added or removed attributes do not.
 */
public class AttributeOrderCompareItemDescriptorFactory implements CompareItemDescriptorFactory {

	public CompareItemDescriptor[] getCompareItemDescriptor(EObject ancestor, EObject left, EObject right) {
		if (!(left instanceof Entity) || !(right instanceof Entity)) {
			return new CompareItemDescriptor[0];
		}
		final Set shared = new HashSet(names((Entity) left));
		shared.retainAll(names((Entity) right));
		return new CompareItemDescriptor[] { new CompareItemDescriptor() {
			/** @return the names of the shared attributes, in the entity's order */
			public Object getValue(EObject data) {
				List order = names((Entity) data);
				order.retainAll(shared);
				return order;
			}

			public CompareItem createCompareItem(EObject l, EObject r, EObject a) {
				return new AttributeOrderCompareItem(this, l, r, a);
			}
		} };
	}

	private static List names(Entity entity) {
		List names = new ArrayList();
		for (Iterator it = entity.getAttributes().iterator(); it.hasNext();) {
			names.add(((Attribute) it.next()).getName());
		}
		return names;
	}
}
