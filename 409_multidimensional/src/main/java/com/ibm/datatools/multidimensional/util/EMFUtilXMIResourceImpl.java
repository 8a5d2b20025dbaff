package com.ibm.datatools.multidimensional.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * An XMI resource whose load and save use EMFUtilXMIHelperImpl.
 */
public class EMFUtilXMIResourceImpl extends XMIResourceImpl {
    /**
     * Default constructor to facilitate deserialization.
     */
    public EMFUtilXMIResourceImpl() {
        super();
    }

    /**
     * Creates an instance of the resource.
     */
    public EMFUtilXMIResourceImpl(URI uri) {
        super(uri);
    }

    /**
     * Creates the appropriate <code>XMLHelper</code> for load and save operations.
     * @return the appropriate <code>XMLHelper</code>.
     */
    protected XMLHelper createXMLHelper() {
        // Returning this helper is what turns off notification delivery for loaded objects.
        return new EMFUtilXMIHelperImpl(this);
    }

} //EMFUtilXMIResourceImpl
