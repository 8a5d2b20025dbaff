/*
 * Implementation class for the SSub_I2I model object. It adds no fields or behaviour to SSubImpl
 * and only reports the SSUB_I2I metaclass, so EMF reflection treats instances as that type.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SSub_I2I;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>SSub I2I</b></em>'.
 */
public class SSub_I2IImpl extends SSubImpl implements SSub_I2I
{
    protected SSub_I2IImpl()
    {
        super();
    }

    protected EClass eStaticClass()
    {
        return CACServerPackage.Literals.SSUB_I2I;
    }

} //SSub_I2IImpl
