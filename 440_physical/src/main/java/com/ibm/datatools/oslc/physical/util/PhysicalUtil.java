package com.ibm.datatools.oslc.physical.util;

import com.hp.hpl.jena.rdf.model.Resource;
import com.ibm.datatools.oslc.core.rdf.model.IRDFModel;
import com.ibm.datatools.oslc.domain.IOSLCDomain;
import com.ibm.datatools.oslc.physical.visitor.ConsumerManager;
import com.ibm.datatools.oslc.physical.visitor.IPhysicalElement;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.definition.DatabaseDefinitionRegistryImpl;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.UserDefinedType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.TypedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Static helpers shared by the RDF wrappers.
 */
public class PhysicalUtil {

	/**
	 * Finds a resource with the name 'rvalue' with the predicate being 'rpredicate' and subject being the resource 'r'
	 * If no such resource is found then it is created and returned instead.
	 * 
	 * @param rdfModel
	 * @param r
	 * @param rpredicate
	 * @param rvalue
	 * @return
	 */
	public static Resource findCreateResource(IRDFModel rdfModel, Resource r, String rpredicate, String rvalue){
		// Lookup by subject, predicate and value makes repeated calls idempotent: a second call
		// with the same arguments returns the first resource.
		Resource resource = rdfModel.getResource(r, rpredicate, rvalue);
		
		if (resource == null)
			resource = createResource(rdfModel, r, rpredicate, rvalue);
		return resource;
	}
	
	private static void setResourceType(IRDFModel rdfModel, Resource resource, String type){
		rdfModel.addNodeProperty(resource, IOSLCDomain.TYPE, type);
	}

	/**
	 * Adds a new resource and attaches it to the main resource.
	 * 
	 * @param rdfModel
	 * @param r
	 * @param rpredicate
	 * @param value
	 * @return
	 */
	private static Resource createResource(IRDFModel rdfModel, Resource r, String rpredicate, String value){
		// The predicate string is also used as the rdf type of the new node.
		Resource resource = rdfModel.addNodeProperty(r, rpredicate, value);
		setResourceType(rdfModel,resource, rpredicate);
		return resource;
	}
	
	/**
	 * For a given object, find an adapter that is capable of handling it.
	 * @param obj
	 * @return
	 */
	public static IPhysicalElement getConsumer(EObject obj){
		IPhysicalElement consumer = ConsumerManager.INSTANCE.getConsumer(obj);
		if (consumer != null){
			consumer.setElement((SQLObject) obj);
			return consumer;
		}
		return null;
	}
	
	/**
	 * Get the data type for the given typed element according to the database vendor.
	 * 
	 * @param typedElement
	 * @param schema
	 * @return
	 */
	public static String getDataTypeString(TypedElement typedElement, Schema schema) {
		
		// A contained type wins over a referenced one. Predefined types are formatted by the
		// definition of the owning database's vendor; null if the element is not under a Database
		// or the contained type is user-defined.
		SQLDataType containedType = typedElement.getContainedType();
		if(containedType != null) {
			if (containedType instanceof PredefinedDataType) {
				EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(typedElement);
				if (root instanceof Database) {
					DatabaseDefinition definition = DatabaseDefinitionRegistryImpl.INSTANCE
							.getDefinition((Database) root);
					return definition
							.getPredefinedDataTypeFormattedName((PredefinedDataType) containedType);
				}
			}
			return null;
		} else {
			UserDefinedType referencedType = typedElement.getReferencedType();
			if(referencedType != null) {
				return referencedType.getName();
			}
			return null;
		}
	}	
	
	/**
	 * @param root
	 * @param sqlObj
	 * @return true if objects are on different emf model
	 */
	public static boolean isCrossModel(EObject root, EObject sqlObj) {
		// A null root or an unsaved root never counts as cross-model; sqlObj must not be null.
		if (root == null || root.eResource() == null)
			return false;
		if (root.eResource() != sqlObj.eResource()) 
			return true;
		return false;
	}	
	
}
