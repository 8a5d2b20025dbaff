// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IMetamodelType of the graphical modelling runtime (not
// served): the element type of an EClass of a metamodel.
package org.eclipse.gmf.runtime.emf.type.core;

public interface IMetamodelType extends IElementType {
}
