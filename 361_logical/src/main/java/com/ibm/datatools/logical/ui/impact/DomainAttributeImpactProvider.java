/*
 * Reports the attributes whose data type names a given domain, as the impact of changing or
 * deleting that domain. getImpacted asks the logical UI plugin for the logical data model
 * resources that refer to the domain. It walks the entities of every top-level package in those
 * resources that are loaded. It adds one impact per matching attribute through
 * constructDependencyImpactDescription. A null or non-domain input gives an empty array.
 */
package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.Entity;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DomainAttributeImpactProvider implements ImpactProvider {

	public DomainAttributeImpactProvider() {
		super();
	}

	public DependencyImpactDescription[] getImpacted(final EObject object) {
    	if (object == null) {
    		return new DependencyImpactDescription[0];    		
    	}
    	
    	if ( object instanceof Domain) {
    		// Process Attributes which refers to this domain
    		final Domain selectedDomain = (Domain)object;
    		final Vector dependencyImpacts = new Vector();

    		// Only the models the plugin returns are searched rather than the whole resource set,
    		// so an attribute in any other resource is never reported.
    		Resource[] resources= LogicalUIPlugin.getDefault().getReferencingAttributeLogicalDataModels( selectedDomain );
    		for (int i = 0, size = resources.length; i < size; i++) {
    			Resource currentResource = (Resource) resources[i];
    			if (currentResource.isLoaded()) {
    				Iterator objects = currentResource.getContents().iterator();
    				while (objects.hasNext()) {
    					Object currentObject = objects.next();
    					// Every package among a resource's top-level contents is walked, with no
    					// check on its parent.
    					if (currentObject instanceof com.ibm.db.models.logical.Package) {
    						final com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package) currentObject;
    						
    						Iterator entityIter = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(packge).iterator();
    						while (entityIter.hasNext()){
    							Entity entity = (Entity) entityIter.next();
    							
    							for (Iterator attributeIterator = entity.getAttributes().iterator(); attributeIterator.hasNext();) {
    								final Attribute currentAttribute = (Attribute) attributeIterator.next();
    								final String dataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName( currentAttribute.getDataType() );
    								// The extracted type name is tested first, so attributes with
    								// a primitive type are skipped before any name comparison.
    								if (!DataTypeHelper.getInstance().isPrimitive(dataTypeName))
    								{
    									// A match is case-insensitive against either the domain's
    									// simple name or its qualified name. For example, a data
    									// type written as money matches a domain named Money.
    									if (selectedDomain.getName().equalsIgnoreCase(currentAttribute.getDataType()) ||
    											currentAttribute.getDataType().equalsIgnoreCase(NamespaceHelper.getQualifiedName(selectedDomain))){
    										// Each matching attribute gives its own impact, with
    										// the domain as source and the attribute as target.
    										dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { selectedDomain }, "Domain Attribute Impact", currentAttribute));					
    									}			    						
    								}
    							} 							
    						}
    					}
    				}
    			}
    		}
			// The Vector is copied into an exactly sized array; with no matches the result is
			// empty.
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
