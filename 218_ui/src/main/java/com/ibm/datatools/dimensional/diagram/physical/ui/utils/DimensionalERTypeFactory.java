/*
 * Lets descriptor-driven type registration build DimensionalERType objects, so each type it
 * creates returns the shared dimensional edit helper.
 */
package com.ibm.datatools.dimensional.diagram.physical.ui.utils;

import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;

public class DimensionalERTypeFactory extends AbstractElementTypeFactory {
	public IMetamodelType createMetamodelType(IMetamodelTypeDescriptor descriptor){
		return new DimensionalERType(descriptor); 
	}
}
