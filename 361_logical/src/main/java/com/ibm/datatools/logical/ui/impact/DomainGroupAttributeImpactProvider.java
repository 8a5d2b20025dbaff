package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Provide GroupAttribute impact of Domain
 * 
 *
 */
public class DomainGroupAttributeImpactProvider implements
		ImpactProvider {
	
    /**
	 * @return target and source dependency of this impact
     * 
	 */
	public DependencyImpactDescription[] getImpacted(EObject eObject) {
    	// A null selection yields an empty array, never null.
    	if( eObject == null ) {
    		return new DependencyImpactDescription[0];
    	}
    	if(eObject instanceof Domain){
    		Domain domain=(Domain)eObject;
    		//	Now we have to search the resource set for group attributes that use this domain
    		Vector dependencyImpacts=new
    			Vector();
    		EList resources = DataToolsPlugin.getDefault().getResourceSet().getResources();
    		Resource currentResource;
    		Object currentObject;
    		// search each resource for packages
    		for( int i = 0; i < resources.size(); i++ ) {
    			currentResource = (Resource)resources.get(i);
    			if( currentResource.isLoaded() ) {
    				Iterator objects = currentResource.getContents().iterator();
    				// search each object in the resource
    				// to check for packages
    				while( objects.hasNext() ) {
    					currentObject = objects.next();
    					// if the object is a package, search the attribute groups below it
    					if( currentObject instanceof com.ibm.db.models.logical.Package ) {
    						// Every top level package is expanded, including those with a parent.
    						com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package)currentObject;
    							Iterator groupIter = LogicalModelContainment.eINSTANCE.getAttributeGroupsRecursively(packge).iterator();
    							AttributeGroup group;
    							Iterator attributeIterator;
    							GroupAttribute currentAttribute;
    							while( groupIter.hasNext() ) {
    								group = (AttributeGroup)groupIter.next();
    								attributeIterator=group.getAttributes().iterator();
    								while(attributeIterator.hasNext()){
    									currentAttribute=(GroupAttribute)attributeIterator.next();
    									// Primitive type names are skipped so a domain named like
    									// a built-in type does not match.
    									String dataTypeName=DataTypeInstanceHelper.getDefault().extractTypeName(currentAttribute.getDataType());
    									// The domain name is compared, ignoring case, with the
    									// whole data type string of the group attribute.
    									if(!DataTypeHelper.getInstance().isPrimitive(dataTypeName) 
    											&& domain.getName().equalsIgnoreCase(currentAttribute.getDataType()))
    									{
    										// Each matching group attribute gives one impact, with
    										// the domain as the only source.
    										dependencyImpacts.add(constructDependencyImpactDescription(
    												new EObject[]{domain},"Domain Attribute Impact", currentAttribute));
    									}
    								}
    							}
    					}
    				}

    			}
    		}
    		// No matching group attributes give an empty array.
    		DependencyImpactDescription[] dependencyImpactDescriptions=
    			new DependencyImpactDescription[dependencyImpacts.size()];
    		dependencyImpacts.toArray(dependencyImpactDescriptions);
    		return dependencyImpactDescriptions;
    	}
    	//else return nothing
    	return new DependencyImpactDescription[0];
	}
	
	/**
	 * wrapper to create an impact description
	 * @param source the impacting objects
	 * @param type name of the dependency
	 * @param target the impacted object
	 * @return impact description
	 */
    private DependencyImpactDescription constructDependencyImpactDescription(
    		final EObject[] source, final String type, final EObject target) {
    	
    	return new DependencyImpactDescription() {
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
    }
}
