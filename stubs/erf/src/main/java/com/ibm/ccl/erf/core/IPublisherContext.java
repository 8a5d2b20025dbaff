// Stands in for com.ibm.ccl.erf.core.IPublisherContext of another product's report framework (not served): the
// named values a publish reads (output path and file, detail level, diagram format, progress monitor ...) and
// hands back to its caller (overview link, model name).
package com.ibm.ccl.erf.core;

public interface IPublisherContext {

	Object getPropertyValue(String name);

	void setPropertyValue(String name, Object value);

	/** The names of the values set. */
	java.util.Collection getPropertyNames();
}
