// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.ChangePropertyValueRequest of the graphical
// modelling runtime (not served): a GEF request to set a property (by id, with its display name) to a value.
package org.eclipse.gmf.runtime.diagram.ui.requests;

import org.eclipse.gef.Request;

public class ChangePropertyValueRequest extends Request {

	private final String propertyName;

	private final String propertyID;

	private final Object value;

	public ChangePropertyValueRequest(String propertyName, String propertyID, Object value) {
		super(RequestConstants.REQ_PROPERTY_CHANGE);
		this.propertyName = propertyName;
		this.propertyID = propertyID;
		this.value = value;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getPropertyID() {
		return propertyID;
	}

	public Object getValue() {
		return value;
	}
}
