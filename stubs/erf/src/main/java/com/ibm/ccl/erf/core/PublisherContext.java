// Stands in for com.ibm.ccl.erf.core.PublisherContext of another product's report framework (not served): the
// context of one publish, its values by name; made with the diagram image format (DIAGRAM_FORMAT) to use.
package com.ibm.ccl.erf.core;

import java.util.HashMap;
import java.util.Map;

public class PublisherContext implements IPublisherContext {

	private final Map<String, Object> values = new HashMap<String, Object>();

	public PublisherContext(Object diagramFormat) {
		if (diagramFormat != null)
			values.put("DIAGRAM_FORMAT", diagramFormat); //$NON-NLS-1$
	}

	public Object getPropertyValue(String name) {
		return values.get(name);
	}

	public void setPropertyValue(String name, Object value) {
		values.put(name, value);
	}

	public java.util.Collection getPropertyNames() {
		return new java.util.ArrayList<String>(values.keySet());
	}
}
