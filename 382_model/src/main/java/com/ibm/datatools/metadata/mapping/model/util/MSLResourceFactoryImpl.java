package com.ibm.datatools.metadata.mapping.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;

/**
 * The <b>Resource Factory</b> associated with the package.
 * @see com.ibm.datatools.metadata.mapping.model.util.MSLResourceImpl
 * @generated
 */
public class MSLResourceFactoryImpl extends ResourceFactoryImpl {
    /**
     * Creates an instance of the resource factory.
     * @generated
     */
    public MSLResourceFactoryImpl() {
        super();
    }
  /**
   * @generated NOT
   */
  public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; //$NON-NLS-1$

    /**
     * Creates an instance of the resource.
     * @generated NOT
     */
    public Resource createResource(URI uri) {
        Resource result = new MSLResourceImpl(uri);       
        return result;
    }

} //MSLResourceFactoryImpl
