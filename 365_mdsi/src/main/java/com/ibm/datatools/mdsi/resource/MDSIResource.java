package com.ibm.datatools.mdsi.resource;

import com.ibm.datatools.internal.core.resource.DataModelResource;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLLoad;

/**
 * MDSI resource. Used to load MDSI generic data model objects
 *
 */
public class MDSIResource extends DataModelResource {
	// used to load the long and short descriptions from the model file 
	public static final String LONG_DESCRIPTION_KEY="longDescription";
	/**
	 * The attribute name matched on load by the handler; the same string as LONG_DESCRIPTION_KEY,
	 * which no shown code reads.
	 */
	public static final String LONG_DESCRIPTION_ATTRIBUTE="longDescription";
	/**
	 * Detail key under which the short description is stored in the EAnnotation.
	 */
	public static final String ABSTRACT_KEY = "abstract";
	public static final String DESCRIPTION_ATTRIBUTE="description";
	/**
	 * Annotation source that marks short-description annotations created on load.
	 */
	public static final String MDSI_ANNOTATION_SOURCE="com.ibm.datatools.mdsi.resource";
	
	// used to store the traceability information
	public static final String CLASSIFIES_OBJECT_ATTRIBUTE="classifiesObject";
	/**
	 * Name and type given to every traceability Dependency made for a classified object.
	 */
	public static final String CLASSIFIES_OBJECT_NAME="classifies";
	public static final String CLASSIFIES_OBJECT_TYPE="TRANSFORM TRACEABILITY";

    /**
     * Assigns uri again after the superclass constructor has run.
     */
    public MDSIResource(URI uri) {
        super(uri);
        this.uri=uri;
    }

    /**
     * Creates an MDSIXMILoad to load this XMI resource
     */
    protected XMLLoad createXMLLoad() {
        // Installs the MDSI handler chain, so unknown attributes are mapped rather than passed
        // straight to the default handling.
        return new MDSIXMILoad(createXMLHelper());
    }
}
