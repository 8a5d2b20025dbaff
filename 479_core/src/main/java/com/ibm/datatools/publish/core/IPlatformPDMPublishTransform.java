package com.ibm.datatools.publish.core;

import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The part of the physical model publish that depends on the database platform: the publish type of a
 * platform's own objects, whether they are hot spots of a diagram image, and their sub nodes and properties.
 */
public interface IPlatformPDMPublishTransform
{
    /**
     * Writes the sub nodes and properties of a platform object of the given publish type under properties.
     */
    void createSubNodesAndProperties( String myType, Document doc, Element properties, EObject ne );

    /**
     * The publish type of a platform object, "Unknown" for an object of no type this platform knows.
     */
    String determineSupportedType( Object obj );

    /**
     * Whether a diagram's part showing this element gets a hot spot in the published image.
     */
    boolean isHotSpotSupported( EObject semanticElement );
}
