package com.ibm.datatools.logical.ui.impact;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.ImpactProvider;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.AttributeReferenceSAXParser;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.GroupAttribute;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * A class representing an impact provider for Attribute Group after delete the attribute group
 * 
 *
 */
public class AttributeGroupEntityImpactProvider implements ImpactProvider {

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
    		//   for each entity with an atribute reference that refers this attribute group, add an impact
    		final AttributeGroup attributeGroup = (AttributeGroup)object;    		
    		final List groupAttributes = attributeGroup.getAttributes();
    		final List<String> URIs = new ArrayList<String> ();
    		for (int i = 0, size = groupAttributes.size(); i < size; i++) {
    			GroupAttribute groupAttribute = (GroupAttribute)groupAttributes.get(i);
    			// Unlike the attribute reference provider, matching here uses qualified names, not
    			// URIs.
    			URIs.add(NamespaceHelper.getQualifiedName(groupAttribute));
    		}
    		
    		final ArrayList<DependencyImpactDescription> dependencyImpacts = new ArrayList<DependencyImpactDescription>();
    		final ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
    		// Candidates are every logical data model file in the workspace. Each file's raw
    		// contents are pre-filtered before any model objects are walked.
    		final List allLDMs = LogicalUIPlugin.getDefault().getLogicalDataModelFiles( ResourcesPlugin.getWorkspace() );
    		final List resources = new ArrayList();

    		final Iterator ldmIter = allLDMs.iterator();
    		while ( ldmIter.hasNext() ) {
    			final IFile ldmFile = (IFile)ldmIter.next();
    			try {
    				// The text search tries each qualified name, and a file passes if any of
    				// them is found. With an empty group, no file passes and the result is
    				// empty.
    				boolean found = false;
    				for (int j = 0; !found && j < URIs.size(); j++) {
    					found = AttributeReferenceSAXParser.search(URIs.get(j), ldmFile.getContents() );
    				}
    				if ( found ) {
    					URI uri = URI.createPlatformResourceURI( ldmFile.getFullPath().toString() );
    					// With loadOnDemand false, a file whose resource is not already in the set
    					// returns null and is skipped. Nothing is loaded by this provider.
    					Resource resource = rs.getResource( uri, false);
    					if (resource != null) {
    						resources.add(resource);
    					}
    				}
    			}
    			catch( Exception e ) {}
    		}

    		// The second pass walks only resources that survived the pre-filter and are loaded.
    		for (int i = 0, size = resources.size(); i < size; i++) {
    			Resource currentResource = (Resource) resources.get(i);
    			if (currentResource.isLoaded()) {
    				Iterator objects = currentResource.getContents().iterator();
    				while (objects.hasNext()) {
    					Object currentObject = objects.next();
    					if (currentObject instanceof com.ibm.db.models.logical.Package) {
    						final com.ibm.db.models.logical.Package packge = (com.ibm.db.models.logical.Package) currentObject;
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
    										final GroupAttribute targetGroupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attributeRef);
    										if (targetGroupAttrb != null && URIs.contains(NamespaceHelper.getQualifiedName(targetGroupAttrb))) {
    											dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { attributeGroup }, "Attribute Group Impact", entity));
    											// The break stops at the first matching attribute,
    											// so each entity is reported at most once. The
    											// target is the entity, not the reference.
    											break;
    										}
    									}
    								}
    							}
    						}   						
    					}
    				}
    			}
    		}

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
