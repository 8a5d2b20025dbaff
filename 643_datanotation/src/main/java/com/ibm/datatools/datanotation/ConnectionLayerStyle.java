package com.ibm.datatools.datanotation;

import org.eclipse.gmf.runtime.notation.Style;

/**
 * A representation of the model object '<em><b>ConnectionLayerStyle</b></em>'.
 * @model
 * @generated
 */
public interface ConnectionLayerStyle extends Style {
	/**
	 * Returns the value of the '<em><b>ConnectionsOnTop</b></em>' attribute.
	 * @generated
	 */
	boolean isConnectionsOnTop();

	/**
	 * Sets the value of the '{@link #isConnectionsOnTop() <em>ConnectionsOnTop</em>}' attribute.
	 * @generated
	 */
	void setConnectionsOnTop(boolean value);
} // ConnectionLayerStyle
