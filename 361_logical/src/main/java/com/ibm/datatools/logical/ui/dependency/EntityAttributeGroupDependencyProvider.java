package com.ibm.datatools.logical.ui.dependency;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.AttributeGroup;
import com.ibm.db.models.logical.Entity;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.emf.ecore.EObject;

/**
 * This class contributes to the dependencies of an Entity object, by identifying which object it depends upon.
 *
 */
public class EntityAttributeGroupDependencyProvider implements DependencyProvider{

	/**
	 * Method for identifying the dependencies of the object.
	 * @param object the object whose dependencies will be identified by this method
	 * @return DependencyImpactDescription[] an array of descriptions for the dependencies of the object passed in
	 */
    public DependencyImpactDescription[] getDependencies(EObject object) {
        // A null object yields an empty array rather than null, so callers can always iterate the
        // result.
        if(object == null)
            return new DependencyImpactDescription[0];
		
	    if(object instanceof Entity) {
	        Entity selectedEntity = (Entity) object;
	        ArrayList <DependencyImpactDescription> dependencyImpacts = new ArrayList<DependencyImpactDescription> ();
	        // One description is built per attribute group the plugin reports as referenced by
	        // this entity, all with the entity as the single source.
	        Iterator attributeGroupIterator = LogicalUIPlugin.getDefault().getReferencedAttributeGroups(selectedEntity).iterator();
	        while (attributeGroupIterator.hasNext()) {
	            AttributeGroup currentAttributeGroup = (AttributeGroup) attributeGroupIterator.next();
	            // Null entries from the referenced-group collection are skipped, so the result
	            // never holds a description with a null target.
	            if(currentAttributeGroup != null)
	                dependencyImpacts.add(constructDependencyImpactDescription(new EObject[] { selectedEntity } , "Attribute Group Dependency", currentAttributeGroup));
	        }
        
	        // The array is sized to the list exactly, so toArray fills it in place and an entity
	        // with no groups gets a zero-length array.
	        DependencyImpactDescription [] dependencyImpactDescriptions = new DependencyImpactDescription[dependencyImpacts.size()]; 
        
            dependencyImpacts.toArray(dependencyImpactDescriptions);
            return dependencyImpactDescriptions;
        }
        
        return new DependencyImpactDescription[0];
	}

	/**
	 * 
	 * This is a utility method for creating an DependencyImpactDescription object.
	 * 
	
	 * @param source EObject[] Array of element(s) that the target is a dependent of
	 * @param type String type of dependency
	 * @param target EObject element that the specified source(s) is a dependent of
	 * @return DependencyImpactDescription dependency impact description comprised of 
	 * the source(s), type and target specified by parameters of the same name
	 */
	private DependencyImpactDescription constructDependencyImpactDescription(final EObject[] source, final String type, final EObject target) {
		// The returned description holds the caller's source array by reference, so later changes
		// to that array show through getSource.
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
