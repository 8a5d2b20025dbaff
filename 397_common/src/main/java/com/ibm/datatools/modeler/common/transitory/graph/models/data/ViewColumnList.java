/*
 * Typed list of ViewColumn objects over the inherited vector, kept in insertion order; enumerate
 * hands each entry to a column consumer in that order.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class ViewColumnList extends AbstractVector
{

    private static final int FIRST_ELEMENT_INDICE = 0;

    void addElement(ViewColumn viewColumn)
    {
        this.vector.addElement(viewColumn);
    }

    boolean removeElement(ViewColumn viewColumn)
    {
        return this.vector.removeElement(viewColumn);
    }

    ViewColumn elementAt(int index)
    {
        return (ViewColumn) this.vector.elementAt(index);
    }

    ViewColumn firstElement()
    {
        // Reads index 0, so callers need a non-empty list.
        return this.elementAt(FIRST_ELEMENT_INDICE);
    }

    public void enumerate(IColumnConsumer columnConsumer)
    {
        for (int i = 0; i < this.vector.size(); i++)
        {
            columnConsumer.consumeColumn((Column) this.vector.elementAt(i));
        }
    }
}
