/*
 * Serializable queue of locally stored items for a data graph vertex: peek, pop and push.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import java.io.Serializable;

public interface IDataGraphVertexLocalStorageQueue extends Serializable {
    IDataGraphVertexLocalStorable peek();
    IDataGraphVertexLocalStorable pop();
    void push(IDataGraphVertexLocalStorable dataGraphVertexLocalStorable);
}
