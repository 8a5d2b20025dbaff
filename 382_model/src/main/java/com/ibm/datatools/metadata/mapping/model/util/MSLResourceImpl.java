package com.ibm.datatools.metadata.mapping.model.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

public class MSLResourceImpl extends XMIResourceImpl {
  /**
   * @generated NOT
   */
  public static final String copyright = "Copyright (c)2004 by International Business Machines Corp.  All rights reserved."; //$NON-NLS-1$

    public MSLResourceImpl(URI uri) {
        super(uri);
    }

} //MSLResourceImpl
