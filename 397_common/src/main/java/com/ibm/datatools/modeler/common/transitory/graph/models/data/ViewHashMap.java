/*
 * Keeps views by name on top of a StateGraphVertexHashMap and casts each vertex it hands back to
 * View. Views are created by passing a factory to put and renamed with changeKey. They are
 * enumerated through an adapter that casts each vertex and forwards it to an IViewConsumer.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

class ViewHashMap implements IViewHashMapEnumerable
{

    private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

    View get(String viewName)
    {
        return (View) this.stateGraphVertexHashMap.get(viewName);
    }

    View put(String viewName, IStateGraphVertexFactory viewFactory)
    {
        // The factory is handed to the underlying map, which creates the vertex, and the result is
        // cast to View.
        return (View) this.stateGraphVertexHashMap.put(viewName, viewFactory);
    }

    View remove(String viewName)
    {
        return (View) this.stateGraphVertexHashMap.remove(viewName);
    }

    boolean containsKey(String viewName)
    {
        return this.stateGraphVertexHashMap.containsExistentKey(viewName);
    }

    void changeKey(String originalViewName, String newViewName)
    {
        this.stateGraphVertexHashMap.changeKey(originalViewName, newViewName);
    }

    boolean isNotEmpty()
    {
        return this.stateGraphVertexHashMap.isNotEmpty();
    }

    void modified()
    {
        // Only existent views are marked modified; the others are left as they are.
        this.stateGraphVertexHashMap.enumerateExistent(new IStateGraphVertexConsumer()
        {
            public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
            {
                stateGraphVertex.modified();
            }
        });
    }

    public void enumerateExistent(IViewConsumer viewConsumer)
    {
        this.stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(viewConsumer));
    }

    public void enumerate(IViewConsumer viewConsumer)
    {
        // Uses the underlying map's full enumeration instead of the existent-only one used by
        // enumerateExistent.
        this.stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(viewConsumer));
    }

    private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
    {

        private IViewConsumer viewConsumer;

        private StateGraphVertexConsumerAdapter(IViewConsumer viewConsumer)
        {
            this.viewConsumer = viewConsumer;
        }

        public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
        {
            // The cast requires every vertex in this map to be a View.
            this.viewConsumer.consumeView((View) stateGraphVertex);
        }
    }
}
