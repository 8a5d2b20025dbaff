package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.ShapeStyle;

/**
 * A representation of the model object '<em><b>TableStyle</b></em>'.
 * @model
 * @generated
 */
public interface TableStyle extends ShapeStyle, DataAttributeStyle, DataDisplayStyle, DataShapeNameStyle, DataCompartmentStyle {
} // TableStyle
