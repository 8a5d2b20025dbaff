/*
 * A focus that holds no vertices, keeps a null array and reports no focus.
 */
package com.ibm.datatools.modeler.common.transitory.graph.configuration;

class GraphFocusVoid extends GraphFocus {
 
    boolean hasFocus() {
  
        return false;
    }
}
