/*
 * Typed list of ViewConstraint objects over the inherited vector, kept in insertion order, with
 * array and consumer access.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class ViewConstraintList extends AbstractVector
{

    private static final int FIRST_ELEMENT_INDICE = 0;

    void addElement(ViewConstraint viewConstraint)
    {
        this.vector.addElement(viewConstraint);
    }

    boolean removeElement(ViewConstraint viewConstraint)
    {
        return this.vector.removeElement(viewConstraint);
    }

    ViewConstraint elementAt(int index)
    {
        return (ViewConstraint) this.vector.elementAt(index);
    }

    ViewConstraint firstElement()
    {
        // Reads index 0, so it needs a non-empty list.
        return this.elementAt(FIRST_ELEMENT_INDICE);
    }

    ViewConstraint[] elements()
    {
        // The array is sized from the current count and filled by copyInto, so its order matches
        // the list, and changes to the array leave the list unchanged.
        ViewConstraint[] viewCosntraints = new ViewConstraint[this.size()];
        this.copyInto(viewCosntraints);
        return viewCosntraints;
    }

    public void enumerate(IViewConstraintConsumer viewConstraintConsumer)
    {
        for (int i = 0; i < this.vector.size(); i++)
        {
            viewConstraintConsumer.consumeViewConstraint((ViewConstraint) this.vector.elementAt(i));
        }
    }
}
