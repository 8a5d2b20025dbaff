/*
 * Graph that tracks vertex change states against an initial baseline that can be committed, reset
 * or uncommitted, and accepts state graph visitors.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.visitors.IStateGraphVisitorAcceptor;

public interface IStateGraph extends IGraph, IStateGraphVisitorAcceptor {

public void commitInitialState();

public boolean isInitialStateCommitted();

public void resetInitialState();

public void resetInitialStateCommitted();

}
