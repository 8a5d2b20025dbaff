/*
 * Gives a logical attribute's containment view: its children are what the base provider reports
 * plus its attribute reference, if it has one, and it belongs to the ATTRIBUTE group.
 */
package com.ibm.datatools.logical.containment;

import com.ibm.db.models.logical.Attribute;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementation for Attribute containment
 */
public class AttributeContainmentProvider extends AbstractContainmentProvider {



	/*
	 * (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getContainedElements(org.eclipse.emf.ecore.EObject)
	 */
	public Collection getContainedElements(EObject obj) {
		Collection children = super.getContainedElements(obj);
		Attribute attrb = (Attribute) obj;
		// An attribute without a reference keeps only the base children, so null is never added.
		if ( attrb.getAttributeReference() != null )
        {
			children.add(attrb.getAttributeReference());
        }
		
		return children;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider#getGroupId(org.eclipse.emf.ecore.EObject)
	 */
	public String getGroupId(EObject obj)
	{
		return LogicalGroupID.ATTRIBUTE;
	}

}
