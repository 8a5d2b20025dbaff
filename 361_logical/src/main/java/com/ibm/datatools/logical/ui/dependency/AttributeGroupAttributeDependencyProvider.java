package com.ibm.datatools.logical.ui.dependency;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;

import org.eclipse.emf.ecore.EObject;

/**
 * This class contributes to the dependencies of an Attribute object, by identifying which object it depends upon.
 *
 */
public class AttributeGroupAttributeDependencyProvider implements DependencyProvider{

	/**
	 * Method for identifying the dependencies of the object.
	 * @param object the object whose dependencies will be identified by this method
	 * @return DependencyImpactDescription[] an array of descriptions for the dependencies of the object passed in
	 */
	public DependencyImpactDescription[] getDependencies(EObject object){
		// A null object yields an empty array rather than null, so callers can always iterate the
		// result.
		if(object == null)
			return new DependencyImpactDescription[0];

		if(object instanceof Attribute) {
			Attribute selectedAttribute = (Attribute) object;
			AttributeReference attributeRef = selectedAttribute.getAttributeReference();
			// An attribute that does not reference a group attribute has no dependency here, and
			// the method skips the plugin lookup.
			if (attributeRef != null) {
				GroupAttribute targetGroupAttrb = LogicalUIPlugin.getDefault().getGroupAttribute(attributeRef);
				// The reference may not resolve to a group attribute; in that case the result is
				// empty rather than a description with a null target.
				if(targetGroupAttrb != null)
					return new DependencyImpactDescription[] { constructDependencyImpactDescription(new EObject[] { selectedAttribute } , "Attribute Group Dependency", targetGroupAttrb)} ;
			}
			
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
