// Stand-in for org.eclipse.gmf.runtime.emf.type.core.AbstractElementTypeFactory of the graphical modelling
// runtime (not served): makes the metamodel types declared for it; by default plain MetamodelTypes.
package org.eclipse.gmf.runtime.emf.type.core;

public abstract class AbstractElementTypeFactory {

	public IMetamodelType createMetamodelType(IMetamodelTypeDescriptor descriptor) {
		return new MetamodelType(descriptor);
	}
}
