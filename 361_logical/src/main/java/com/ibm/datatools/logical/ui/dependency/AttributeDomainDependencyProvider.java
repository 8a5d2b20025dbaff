package com.ibm.datatools.logical.ui.dependency;

import com.ibm.datatools.core.dependency.DependencyImpactDescription;
import com.ibm.datatools.core.dependency.DependencyProvider;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;

import org.eclipse.emf.ecore.EObject;

/**
 * This class contributes to the dependencies of an Attribute object, by identifying which object it depends upon.
 *
 */
public class AttributeDomainDependencyProvider implements DependencyProvider{

	/**
	 * Method for identifying the dependencies of the object.
	 * @param object the object whose dependencies will be identified by this method
	 * @return DependencyImpactDescription[] an array of descriptions for the dependencies of the object passed in
	 */
	public DependencyImpactDescription[] getDependencies(EObject object){
		// A null object yields an empty array rather than null, so callers can always iterate the
		// result without a null check.
		if(object == null)
			return new DependencyImpactDescription[0];

		if(object instanceof Attribute) {
			Attribute selectedAttribute = (Attribute) object;
			// The type name is extracted from the attribute's data type string so it can be tested
			// against the set of primitive types.
			String genericDataTypeName = DataTypeInstanceHelper.getDefault().extractTypeName(selectedAttribute.getDataType());
			boolean	typeCheck = DataTypeHelper.getInstance().isPrimitive(genericDataTypeName);
		
			// Primitive types never map to a domain; only a non-primitive type name is looked up
			// as a domain reachable from the attribute's entity.
			if(typeCheck != true) {
				Domain domain = LogicalUIPlugin.getDefault().getDomain( selectedAttribute.getEntity(), selectedAttribute.getDataType());
				// No matching domain means no dependency, and the method falls through to the
				// empty result.
				if (domain != null)
					return new DependencyImpactDescription[] { constructDependencyImpactDescription(new EObject[] { selectedAttribute } , "Attribute Domain Dependency", domain)} ;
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
