/*
 * Ordered list of view dependencies that never shrinks. Removal marks a dependency removed and
 * leaves it in place, so enumerate skips it by its existence flag while enumerateWithAllState
 * still hands it out.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

import com.ibm.datatools.modeler.common.utilities.collections.AbstractVector;

class ViewDependencyList extends AbstractVector
{

    private static final int FIRST_ELEMENT_INDICE = 0;

    void addElement(AbstractViewDependency dependency)
    {
        this.vector.addElement(dependency);
    }

    boolean removeElement(AbstractViewDependency dependency)
    {
        // Returns true every time, whether or not the dependency was in the list.
        dependency.removed();

        // Do Not Remove Elements From This List
        return true;
    }

    AbstractViewDependency elementAt(int index)
    {
        return (AbstractViewDependency) this.vector.elementAt(index);
    }

    AbstractViewDependency firstElement()
    {
        return this.elementAt(FIRST_ELEMENT_INDICE);
    }

    public void enumerateWithAllState(IViewDependencyConsumer dependencyConsumer)
    {
        for (int i = 0; i < this.vector.size(); i++)
        {
            dependencyConsumer.consumeViewDependency((AbstractViewDependency) this.vector.elementAt(i));
        }
    }

    public void enumerate(IViewDependencyConsumer dependencyConsumer)
    {
        for (int i = 0; i < this.vector.size(); i++)
        {
            // Dependencies marked removed stay in the list and are filtered out here.
            if (((AbstractViewDependency) this.vector.elementAt(i)).isExistent())
            {
                dependencyConsumer.consumeViewDependency((AbstractViewDependency) this.vector.elementAt(i));
            }
        }
    }
}
