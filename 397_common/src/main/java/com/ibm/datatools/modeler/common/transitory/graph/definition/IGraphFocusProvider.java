/*
 * Lets a graph hold focus vertices: set one or several, read them back, test for any, or clear
 * them.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.configuration.IGraphFocus;

public interface IGraphFocusProvider extends IGraphFocus {
	boolean hasFocus();
	boolean hasNoFocus();
	
	IGraphVertex[] focus();
    void focus(IGraphVertex graphVertex);
	void focus(IGraphVertex[] graphVertexSet);
	void defocus();
}
