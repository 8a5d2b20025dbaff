/*
 * Element type factory that turns each metamodel type descriptor into a DimensionalIEType, so
 * those types also use the shared dimensional edit helper.
 */
package com.ibm.datatools.dimensional.diagram.logical.ui.utils;

import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;

public class DimensionalIETypeFactory extends AbstractElementTypeFactory {

    public DimensionalIETypeFactory() {
        super();
    }

    @Override
    public IMetamodelType createMetamodelType(
            IMetamodelTypeDescriptor descriptor) {
        return new DimensionalIEType(descriptor);
    }

}
