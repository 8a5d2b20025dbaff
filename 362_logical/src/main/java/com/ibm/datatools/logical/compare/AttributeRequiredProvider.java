/*
 * Finds the other attributes of a logical attribute's entity whose attribute references resolve to
 * the same attribute group, and returns them as the attribute's required elements for compare.
 * getRequiredElements resolves each reference through getReferencedAttributeGroup, then keeps the
 * siblings whose group URI compares equal to the input's. Resolution loads the resource named by
 * the reference URI into the DataToolsPlugin resource set and looks up the URI's fragment in it.
 * Any failure yields null, which leaves that attribute out.
 */
package com.ibm.datatools.logical.compare;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.compare.ext.RequiredProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 *         Logical Attribute specific implementation of RequiredProvider
 */
public class AttributeRequiredProvider implements RequiredProvider {

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.internal.compare.ext.RequiredProvider#getRequiredElements(org.eclipse.emf.ecore.EObject)
	 */
	public Collection getRequiredElements(EObject obj) {
		Attribute attrb = (Attribute) obj;
		AttributeGroup attrbGroup = null;
		List requiredElements = new ArrayList();
		
		// No reference means there is no group to share, so an empty list is returned.
		if (attrb.getAttributeReference() == null)
			return requiredElements;
		else
		  attrbGroup = getReferencedAttributeGroup(attrb.getAttributeReference());
		    
		// Obtain other attribute reference's group attribute that's the same
		//      attribute group referenced by input logical attribute
		
	    for(Iterator attrbIter = (attrb.getEntity()).getAttributes().iterator(); 
	            attrbIter.hasNext();)
	    {
	    	Attribute currentAttrb = (Attribute)attrbIter.next();
	    	if ((currentAttrb.getAttributeReference() != null) && currentAttrb.equals(attrb) == false)
	    	{
	    		AttributeGroup currentAttrbGroup = getReferencedAttributeGroup(currentAttrb.getAttributeReference());
	    		// If the input's own group does not resolve, nothing is ever added. Matching
	    		// compares the groups' URIs rather than the group objects themselves.
	    		if ((currentAttrbGroup != null) && (attrbGroup != null) && attrbGroup.getURI().compareTo(currentAttrbGroup.getURI()) == 0 )
	    		    requiredElements.add(currentAttrb);
	    	}
	    		
	    }

		return requiredElements;

	}
	
	private AttributeGroup getReferencedAttributeGroup(AttributeReference attrbRef)
	{
		
		URI groupAttrbURI;
		Resource groupAttrbResource = null;
		GroupAttribute groupAttrb; 
		groupAttrbURI = URI.createURI(attrbRef.getReferenceURI());
		
	    try
	    {
	    	// The URI without its fragment names the resource, and true asks EMF to load it on
	    	// demand. The fragment then locates the GroupAttribute within that resource.
	    	groupAttrbResource = DataToolsPlugin.getDefault().getResourceSet().getResource(groupAttrbURI.trimFragment(),true);
	    	if (groupAttrbResource == null)
	    		return null; // couldn't find

	    	// got resource, but is it the GroupAttribute?
	    	groupAttrb = (GroupAttribute) groupAttrbResource.getEObject(groupAttrbURI.fragment());
	    	if (groupAttrb == null)
	    		return null;  // couldn't find
	    	
	    	return groupAttrb.getAttributeGroup();
	    }
	    catch(Exception e)
	    {
	    	// Load errors, and an object that is not a GroupAttribute (a ClassCastException), end
	    	// here as null.
	    	return null;
	    }
	}

}
