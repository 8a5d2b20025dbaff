/*
 * Customizes EMF's SAX-based XMI loading for SQL models so that certain features are remapped
 * instead of getting the default handling. An unrecognized "longDescription" fills an SQLObject's
 * description. An unrecognized "classifiesObject" on a Word is resolved through the resource set
 * and recorded as a dependency on the target that points back to the Word. A non-empty
 * "description" attribute is kept in an annotation rather than set directly.
 */
package com.ibm.datatools.mdsi.resource;

import com.ibm.db.models.naming.Word;

import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMIHandler;
import org.eclipse.wst.rdb.internal.models.sql.schema.Dependency;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLObject;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLSchemaFactory;

public class MDSIXMIHandler extends SAXXMIHandler{
	
	private static final EcoreFactory eFactory = EcoreFactory.eINSTANCE;
	private static final SQLSchemaFactory sFactory = SQLSchemaFactory.eINSTANCE;

	public MDSIXMIHandler(XMLResource xmiResource, XMLHelper helper, Map options) {
		super(xmiResource, helper, options);
	}
	
	protected void handleUnknownFeature(String prefix, String name,
            boolean isElement, EObject peekObject, String value)
    {
        // This is the only place the description feature gets set, because setAttribValue diverts
        // every "description" attribute.
        if ("longDescription".equals(name) && peekObject instanceof SQLObject) { //$NON-NLS-1$
	        SQLObject sqlObject = (SQLObject) peekObject;
	        sqlObject.setDescription(value);
        } else if ("classifiesObject".equals(name) && peekObject instanceof Word) {
        	Word word = (Word) peekObject;
        	Dependency dependency = sFactory.createDependency();
        	dependency.setName("classifies");
        	dependency.setDependencyType("TRANSFORM TRACEABILITY");
        	URI targetURI = URI.createURI(value);
        	// Passing true lets the resource set load the target's resource on demand.
        	SQLObject targetObject = (SQLObject) resourceSet.getEObject(targetURI , true);
        	dependency.setTargetEnd(word);
        	// If the URI resolves to nothing, the dependency is created but never attached to
        	// anything.
        	if (targetObject != null)
        		targetObject.getDependencies().add(dependency);
        } else {
	        super.handleUnknownFeature(prefix, name, isElement, peekObject, value);
        }
    }
	
	protected void setAttribValue(EObject object, String name, String value) {	
		// The value is stored as an "abstract" detail of a new annotation, so each such attribute
		// adds one more annotation.
		if ("description".equals(name) && object instanceof SQLObject)
		{
			// Empty descriptions are not stored as an annotation
			if(value != null && !value.equals("")){
				SQLObject sqlObject = (SQLObject) object;
				EAnnotation shortDescription = eFactory.createEAnnotation();
				shortDescription.setSource("com.ibm.datatools.mdsi.resource"); //$NON-NLS-1$
				shortDescription.getDetails().put("abstract", value); //$NON-NLS-1$
				sqlObject.getEAnnotations().add(shortDescription);
			}
		}
		else
		{
			super.setAttribValue(object, name, value);
		}
	}
	
}
