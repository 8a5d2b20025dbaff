/*
 * Lets the GMF element type registry create IELogicalType instances from metamodel type
 * descriptors, so those types also report the shared logical edit helper.
 */
package com.ibm.datatools.diagram.logical.internal.ie.util;

import org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelType;
import org.eclipse.gmf.runtime.emf.type.core.IMetamodelTypeDescriptor;

public class IELogicalTypeFactory extends AbstractElementTypeFactory {

	public IMetamodelType createMetamodelType(
			IMetamodelTypeDescriptor descriptor) {
		return new IELogicalType(descriptor);
	}

}
