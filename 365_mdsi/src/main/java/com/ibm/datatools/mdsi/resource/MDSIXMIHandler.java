package com.ibm.datatools.mdsi.resource;

import com.ibm.db.models.naming.Word;

import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;

/**
 * XMI Handler for the Generic Data Modeling API. This extends 
 * a SAXXMIHandler to provide custom handling for converting
 * unknown features/attributes imposed by the generic user.
 * 
 * The long description is placed in the EMF description attribute,
 * the short description is stored as an EAnnotation and classified
 * objects get a traceability dependency.
 *
 */
public class MDSIXMIHandler extends SAXXMIHandler {
	
	private static final EcoreFactory eFactory = EcoreFactory.eINSTANCE;
	private static final SQLSchemaFactory sFactory = SQLSchemaFactory.eINSTANCE;
	
	public MDSIXMIHandler(XMLResource xmiResource, XMLHelper helper, Map options) {
		super(xmiResource, helper, options);
	}
	
	/**
     * Handles encountering attributes on elements that are unknown
     */
	protected void handleUnknownFeature(String prefix, String name,
			boolean isElement, EObject pop, String value) {
		
		// Only SQLObjects take the long description; it lands in the standard description, not in
		// an annotation.
		if (MDSIResource.LONG_DESCRIPTION_ATTRIBUTE.equals(name) && pop instanceof SQLObject) {
			SQLObject sqlObject = (SQLObject) pop;
			sqlObject.setDescription(value);
		} else if (MDSIResource.CLASSIFIES_OBJECT_ATTRIBUTE.equals(name) && pop instanceof Word) {
			Word word = (Word) pop;
			Dependency dependency = sFactory.createDependency();
			dependency.setName(MDSIResource.CLASSIFIES_OBJECT_NAME);
			dependency.setDependencyType(MDSIResource.CLASSIFIES_OBJECT_TYPE);
			// The value is read as a URI of the classified object and resolved through the
			// resource set, loading its resource on demand; a target that is not an SQLObject
			// fails the cast.
			URI targetURI = URI.createURI(value);
			SQLObject targetObject = (SQLObject) resourceSet.getEObject(targetURI, true);
			dependency.setTargetEnd(word);
			// The dependency is owned by the target, with the Word as its target end, so the link
			// points back to the Word.
			if (targetObject != null)
				targetObject.getDependencies().add(dependency);
		} else
			super.handleUnknownFeature(prefix, name, isElement, pop, value);
	}
	
	
    /**
     * Plain description attributes on SQLObjects become a short-description annotation; a null or
     * empty value adds nothing.
     */
    protected void setAttribValue(EObject object, String name, String value) {
		if (MDSIResource.DESCRIPTION_ATTRIBUTE.equals(name) && object instanceof SQLObject) {
			if (value == null || value.equals(""))
				return;
			SQLObject sqlObject = (SQLObject)object;
			EAnnotation shortDescription = eFactory.createEAnnotation();
			shortDescription.setSource(MDSIResource.MDSI_ANNOTATION_SOURCE);
			shortDescription.getDetails().put(MDSIResource.ABSTRACT_KEY, value);
			// Each description attribute read adds one more annotation; existing ones are not
			// reused.
			sqlObject.getEAnnotations().add(shortDescription);
		} else
			super.setAttribValue(object, name, value);
    }
	
}
