// Stand-in for org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants of the graphical modelling
// runtime (not served): the types of the diagram's own GEF requests, beside GEF's.
package org.eclipse.gmf.runtime.diagram.ui.requests;

public interface RequestConstants extends org.eclipse.gef.RequestConstants {

	String REQ_PROPERTY_CHANGE = "property_change"; //$NON-NLS-1$

	String REQ_DROP_OBJECTS = "drop_objects_request"; //$NON-NLS-1$

	String REQ_SEMANTIC_WRAPPER = "semantic_wrapper"; //$NON-NLS-1$

	String REQ_DROP = "drop"; //$NON-NLS-1$
}
