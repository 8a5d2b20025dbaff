package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.ShapeStyle;

/**
 * A representation of the model object '<em><b>DataShapeStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataShapeStyle extends ShapeStyle {
} // DataShapeStyle
