/*
 * Ordered, duplicate-free list of element factories. create asks each one in the order it was
 * added and returns the first non-null element, or null when none can build the requested
 * metaclass.
 */
package com.ibm.datatools.core.ui.command;

import com.ibm.datatools.core.ui.services.ICommandElementFactories2;
import com.ibm.datatools.core.ui.services.ICommandElementFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class CommandElementFactories implements ICommandElementFactories2 {

    private List factories = new ArrayList(1);

    public void addFactory(ICommandElementFactory factory){
        // Duplicates are detected with contains, that is by equals; re-adding the same factory
        // keeps its first position.
        if(!factories.contains(factory))
            factories.add(factory);
    }

    /**
     * Returns the backing list itself, so changes made by callers affect later create calls.
     */
    public List returnFactories() {
        return factories;
    }

    public EObject create(EClass metaclass, String proposedName, List initialization) {
        for(Iterator iterator = factories.iterator(); iterator.hasNext();) {
            ICommandElementFactory factory = (ICommandElementFactory)iterator.next();
            EObject eObject = factory.create(metaclass, proposedName, initialization);
            if(eObject!= null)
                return eObject;
        }
        return null;
    }
}
