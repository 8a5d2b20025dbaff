package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>DataListCompartmentStyle</b></em>'.
 * @model
 * @generated
 */
public interface DataListCompartmentStyle extends Style {
} // DataListCompartmentStyle
