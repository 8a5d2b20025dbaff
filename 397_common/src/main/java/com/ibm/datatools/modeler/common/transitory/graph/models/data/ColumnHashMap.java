/*
 * Keeps columns in a name-keyed StateGraphVertexHashMap and offers three ways to walk them. Two of
 * the walks feed the map's vertices into a fresh OrderedEnumerator, which builds a list sorted by
 * ordinal position, and then hand that list to the consumer. enumerateExistent draws only existent
 * vertices, and enumerateAccordingordinalPosition draws all of them. Plain enumerate passes
 * vertices through in the map's own order without sorting.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexConsumer;
import com.ibm.datatools.modeler.common.transitory.graph.definition.IStateGraphVertexFactory;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertex;
import com.ibm.datatools.modeler.common.transitory.graph.definition.StateGraphVertexHashMap;

import java.util.Vector;

class ColumnHashMap implements IColumnHashMapEnumerable
{
    private StateGraphVertexHashMap stateGraphVertexHashMap;
    
    ColumnHashMap()
    {
        stateGraphVertexHashMap = new StateGraphVertexHashMap();
    }

    Column get(String columnName)
    { return (Column) stateGraphVertexHashMap.get(columnName); }

    Column put(String columnName, IStateGraphVertexFactory columnFactory)
    { return (Column) stateGraphVertexHashMap.put(columnName, columnFactory); }

    Column remove(String columnName)
    { return (Column) stateGraphVertexHashMap.remove(columnName); }

    /**
     * Asks containsExistentKey rather than checking plain key presence.
     */
    boolean containsKey(String columnName)
    { return stateGraphVertexHashMap.containsExistentKey(columnName); }

    void changeKey(String originalColumnName,
            String newColumnName)
    {
        stateGraphVertexHashMap.changeKey(originalColumnName, newColumnName);
    }

    /**
     * One past the wrapped map's size, so with three entries the next position is 4.
     */
    int queryNextAvailableOrdinalPosition()
    {
        return stateGraphVertexHashMap.size() + 1;
    }
    
    public void enumerateExistent(IColumnConsumer columnConsumer)
    {
        OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
        
        stateGraphVertexHashMap.enumerateExistent(orderedEnumerator);
        
        orderedEnumerator.enumerate(columnConsumer);
    }
    
    public void enumerateAccordingordinalPosition(IColumnConsumer columnConsumer)
    {
        OrderedEnumerator orderedEnumerator = createOrderedEnumerator();
        
        stateGraphVertexHashMap.enumerate(orderedEnumerator);
        
        orderedEnumerator.enumerate(columnConsumer);
    }
    
    public void enumerate(final IColumnConsumer columnConsumer)
    {
        stateGraphVertexHashMap.enumerate(new IStateGraphVertexConsumer() {
            public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
            {
                columnConsumer.consumeColumn((IColumn) stateGraphVertex);
            }});
    }

    private OrderedEnumerator createOrderedEnumerator()
    {
        return new OrderedEnumerator();
    }
    
    /**
     * An insertion sort over incoming vertices. Each column is placed before the first stored
     * column whose ordinal position is larger, so columns with equal positions keep their arrival
     * order.
     */
    private class OrderedEnumerator implements IStateGraphVertexConsumer
    {
        private Vector columnVector;
        
        OrderedEnumerator()
        {
            columnVector = new Vector();
        }

        public void consumeStateGraphVertex(StateGraphVertex stateGraphVertex)
        {
            Column column = (Column) stateGraphVertex;
              
            int ordinalPosition = column.getOrdinalPosition();
            
            // Columns with ordinal position 0 or below never enter the list. An exception raised
            // while inserting is caught and discarded, and that column is left out.
            try
            {
                // Columns without a valid ordinal position are skipped
                if (ordinalPosition > 0)
                {
                    insertColumn(column);
                }
            }
            catch (Exception exception)
            {
            }
        }
        
        void enumerate(IColumnConsumer columnConsumer)
        {
            Column column;
            
            for (int a = 0; a < columnVector.size(); a++)
            {
                column = (Column) columnVector.elementAt(a);
                // Null entries are skipped when handing columns to the consumer.
                if (column != null) columnConsumer.consumeColumn(column);
            }
        }
        
        /**
         * Returns the index of the first stored column with a larger ordinal position, or size
         * plus one when none is larger. With positions [1, 3], position 2 gives 1 and position 5
         * gives 3.
         */
        private int getIndex(int ordinalPosition)
        {
            Column column = null;
            for (int indexLocation = 0; indexLocation < columnVector.size(); indexLocation++)
            {
                column = (Column) columnVector.elementAt(indexLocation);
                if (column.getOrdinalPosition() > ordinalPosition)
                {
                    return indexLocation;
                }
            }
            return columnVector.size() + 1; // No columns were larger
        }
        
        private void insertColumn(Column column)
        {
            int index = getIndex(column.getOrdinalPosition());
            // Any index at or past the end, including the size-plus-one result, appends, so with
            // [1, 3] and position 5 the list becomes [1, 3, 5].
            if (index < columnVector.size())
            {
                columnVector.insertElementAt(column, index);
            }
            else
            {
                columnVector.addElement(column);
            }
        }
    }
}
