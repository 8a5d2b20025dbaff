/*
 * Reports which attribute references would be affected when an attribute group is deleted.
 * getImpacted first collects the URIs of the group's attributes. It then scans every loaded
 * resource in the shared data tools resource set and walks the entities under each top-level
 * logical package. For each attribute whose reference resolves to one of those group attributes,
 * it adds an impact built by constructDependencyImpactDescription. Any other input, or null, gives
 * an empty array.
 */
package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * A class representing an impact provider for Attribute Group after delete the attribute group
 * 
 *
 */
public class AttributeGroupAttributeReferenceImpactProvider implements ImpactProvider {

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.dependency.ImpactProvider#getImpacted(org.eclipse.emf.ecore.EObject)
	 */
	public DependencyImpactDescription[] getImpacted(final EObject object) {
    	if (object == null) {
    		return new DependencyImpactDescription[0];    		
    	}
    	
    	if ( object instanceof AttributeGroup) {
    		// we have an Attribute Group:
    		// iterate through all resources in all packages in this model
    		//   for each atribute reference that refers this attribute group, add an impact
    		final AttributeGroup attrbuiteGroup = (AttributeGroup)object;    		
    		// The URI strings are gathered first so each reference found later can be matched with
    		// a list lookup. An empty group gives an empty list and therefore no impacts.
    		final List groupAttributes = attrbuiteGroup.getAttributes();
    		final List<String> URIs = new ArrayList<String> ();
    		for (int i = 0, size = groupAttributes.size(); i < size; i++) {
    			GroupAttribute groupAttribute = (GroupAttribute)groupAttributes.get(i);
    			URIs.add(groupAttribute.getURI());
    		}
    		
    		final ArrayList<DependencyImpactDescription> dependencyImpacts = new ArrayList<DependencyImpactDescription>();

    		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
    		for (int i = 0, size = resources.size(); i < size; i++) {
    			Resource currentResource = (Resource) resources.get(i);
    			// Resources that are in the set but not loaded are skipped, so references held
    			// only in unloaded models are not reported.
    			if (currentResource.isLoaded()) {
    				Iterator objects = currentResource.getContents().iterator();
    				while (objects.hasNext()) {
    					Object currentObject = objects.next();
    					if (currentObject instanceof com.ibm.db.models.logical.Package) {
    						final com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package) currentObject;
    						// Only packages without a parent are used as starting points, and the
    						// entities under each such root are requested recursively.
    						if (packge.getParent() == null) {
    							Iterator entityIter = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(packge).iterator();
    							while (entityIter.hasNext()){
    								Entity entity = (Entity) entityIter.next();
    								// Search all attribute reference to see if there's dependency
    								// iterate the un-uniqued attributes
    								for (Iterator attributeIterator = entity.getAttributes().iterator(); attributeIterator.hasNext();) {
    									final Attribute currentAttribute = (Attribute) attributeIterator.next();
    									final AttributeReference attributeRef = currentAttribute.getAttributeReference();
    									
					                    if (attributeRef != null) {
					                    	// The plugin resolves the reference to its target
					                    	// group attribute; a reference that resolves to
					                    	// nothing is passed over.
					                    	final GroupAttribute targetGroupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attributeRef);
					                    	if (targetGroupAttrb != null && URIs.contains(targetGroupAttrb.getURI())) {
					                    		// An impact is added per matching reference, not per
					                    		// entity. Say entity E has attribute x referring to
					                    		// group attribute A and attribute y referring to B,
					                    		// and the deleted group holds both A and B. Then two
					                    		// impacts result, each with the group as source and
					                    		// one AttributeReference as target.
					                    		dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { attrbuiteGroup }, "Attribute Group Impact", attributeRef));
					                    	}
					                    }    									    									
    								}
    							}
    						}   						
    					}
    				}
    			}
    		}

    		// The list is copied into an exactly sized array, so the caller gets one element per
    		// impact and an empty array when nothing matched.
    		DependencyImpactDescription[] dependencyImpactDescriptions = new DependencyImpactDescription[dependencyImpacts.size()];
            dependencyImpacts.toArray(dependencyImpactDescriptions);
            return dependencyImpactDescriptions;
    	}
    	else {
    		return new DependencyImpactDescription[0];
    	}
	}
	/**
	 * Create a new dependency impact description with given name
	 * 
	 * @param source the dependency object 
	 * @param type the name of this dependency
	 * @param target
	 *            
	 * @return DependencyImpactDescription
	 */
	private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
        // The anonymous description captures the final parameters and returns them unchanged;
        // getSource hands back the same array the caller passed in.
        DependencyImpactDescription dependencyDescription = new DependencyImpactDescription() {
            public EObject getTarget() {
                return target;
            }
            
            public EObject[] getSource() {
                return source;
            }
            
            public String getType() {
                return type;
            }
        };
        return dependencyDescription;       
	}
}
