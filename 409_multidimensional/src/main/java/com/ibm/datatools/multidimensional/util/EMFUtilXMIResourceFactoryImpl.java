package com.ibm.datatools.multidimensional.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * Makes resources created through this factory use the custom XMI resource class.
 */
public class EMFUtilXMIResourceFactoryImpl extends XMIResourceFactoryImpl {

    /**
     * Creates an instance of the resource.
     * @param uri uri reference to the resource instance.
     * @return a new instance of the resource.
     */
    public Resource createResource(URI uri) {
        // Each call returns a new resource tied to the given URI.
        XMLResource result = new EMFUtilXMIResourceImpl(uri);
        return result;
    }

} //EMFUtilXMIResourceFactoryImpl
