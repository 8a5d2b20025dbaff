/*
 * Abstract graph factory that gives each instance its own StatePool at field initialization,
 * exposed to subclasses as statePool.
 */
package com.ibm.datatools.modeler.common.transitory.graph.definition;

import com.ibm.datatools.modeler.common.transitory.graph.definition.state.IStatePool;
import com.ibm.datatools.modeler.common.transitory.graph.definition.state.StatePool;

public abstract class StateGraphFactory extends GraphFactory {

private IStatePool createStatePool() {
    return new StatePool();
}

protected IStatePool statePool = createStatePool();

}
