package com.ibm.datatools.multidimensional.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIHelperImpl;

/**
 * Objects created during load have notification delivery turned off.
 */
public class EMFUtilXMIHelperImpl extends XMIHelperImpl {

    public EMFUtilXMIHelperImpl() {
        super();
    }

    public EMFUtilXMIHelperImpl(XMLResource resource) {
        super(resource);
    }

    public EObject createObject(EFactory eFactory, EClassifier type) {
        EObject eObj = super.createObject(eFactory, type);

        if (eObj != null) {
            // Delivery is switched off before containment is set, so no listener sees objects that
            // are still being built.
            eObj.eSetDeliver(false);
        }

        // afterLoad runs right after creation, before any features are set from the file.
        if (eObj instanceof SInitializable) {
            SInitializable sinit = (SInitializable) eObj;
            sinit.afterLoad();
        }

        return eObj;
    }

    /**
     * Overridden to turn off delivery before containment is set
     *
     * @param eFactory the factory to use
     * @param classXMIName the name of the class type to create
     *
     * @return the created object
     */
    public EObject createObject(EFactory eFactory, String classXMIName) {
        EObject eObj = super.createObject(eFactory, classXMIName);
        if (eObj != null) {
            eObj.eSetDeliver(false);
        }
        return eObj;
    }

    /**
     * Handles a URI the cannot be resolved.
     *
     * @param object the dangling object
     * @return the URI in the text reference
     */
    protected URI handleDanglingHREF(EObject object) {
        return super.handleDanglingHREF(object);
    }

} //EMFUtilXMIHelperImpl
