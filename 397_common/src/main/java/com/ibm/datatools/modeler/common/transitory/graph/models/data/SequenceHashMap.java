package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

/**
 * SequenceHashMap is used to map sequence
 * names to Sequences
 */
class SequenceHashMap implements ISequenceHashMapEnumerable
{
    /**
     * Names map to state graph vertices, and every value is cast to Sequence, so only Sequence
     * factories should be used with put.
     */
    private StateGraphVertexHashMap stateGraphVertexHashMap = new StateGraphVertexHashMap();

SequenceHashMap()
{
    super();
}

/**
 * gets Sequence with name as key
 */
Sequence get(String sequenceName)
{
    return (Sequence)stateGraphVertexHashMap.get(sequenceName);
}

/**
 * puts sequenceName with Sequence created using factory
 */
Sequence put(String sequenceName, IStateGraphVertexFactory sequenceFactory)
{
    return (Sequence)stateGraphVertexHashMap.put(sequenceName, sequenceFactory);
}

/**
 * removes sequence with name as key and returns it
 */
Sequence remove(String sequenceName)
{
    return (Sequence)stateGraphVertexHashMap.remove(sequenceName);
}

/**
 * changes key for sequence with name as original key to
 * newName
 */
void changeKey(String originalSequenceName, String newSequenceName)
{
    stateGraphVertexHashMap.changeKey(originalSequenceName, newSequenceName);
}

/**
 * returns true if key sequenceName exists in map
 */
boolean containsKey(String sequenceName)
{
    // Only existent entries count, so a name whose entry is no longer existent reports false even
    // if the entry is still held.
    return stateGraphVertexHashMap.containsExistentKey(sequenceName);
}

/**
 * returns true if hash map is not empty
 */
boolean isNotEmpty()
{
    return stateGraphVertexHashMap.isNotEmpty();
}

/**
 * marks every existent sequence as modified
 */
void modified()
{
    // Only existent sequences are marked, and entries that are no longer existent are skipped.
    stateGraphVertexHashMap.enumerateExistent(
        new IStateGraphVertexConsumer()
        {
            public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
            {
                stateGraphVertex.modified();
            }
        }
    );
}

public void enumerateExistent(ISequenceConsumer sequenceConsumer)
{
    stateGraphVertexHashMap.enumerateExistent(new StateGraphVertexConsumerAdapter(sequenceConsumer));
}

/**
 * Unlike enumerateExistent, this visits every entry held in the map, including ones that are no
 * longer existent.
 */
public void enumerate(ISequenceConsumer sequenceConsumer)
{
    stateGraphVertexHashMap.enumerate(new StateGraphVertexConsumerAdapter(sequenceConsumer));
}

/**
 * Adapts a sequence consumer to vertex enumeration, which works because every vertex in this map
 * is a Sequence.
 */
private class StateGraphVertexConsumerAdapter implements IStateGraphVertexConsumer
{
    private ISequenceConsumer sequenceConsumer;

    private StateGraphVertexConsumerAdapter(ISequenceConsumer sequenceConsumer)
    {
        this.sequenceConsumer = sequenceConsumer;
    }

    public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
    {
        sequenceConsumer.consumeSequence((Sequence)stateGraphVertex);
    }
}

}
