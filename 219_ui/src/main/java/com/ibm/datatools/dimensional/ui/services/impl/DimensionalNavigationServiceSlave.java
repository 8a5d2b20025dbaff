/*
 * Wraps a parent navigation service and forwards each of the four queries to it, returning the
 * parent's result as is. dispose clears the parent reference, so the wrapper answers queries only
 * until it is disposed.
 */
package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.dimensional.ui.services.IDimensionalNavigationService;
import com.ibm.db.models.dimensional.Dimension;
import com.ibm.db.models.dimensional.Fact;
import com.ibm.db.models.dimensional.Outrigger;

import java.util.Collection;

import org.eclipse.ui.services.IDisposable;

public class DimensionalNavigationServiceSlave implements IDimensionalNavigationService,
        IDisposable {

    private IDimensionalNavigationService parent;

    public DimensionalNavigationServiceSlave(IDimensionalNavigationService parent) {
        this.parent = parent;
    }

    @Override
    public Collection<Dimension> getDimensions(Fact fact) {
        return this.parent.getDimensions(fact);
    }

    @Override
    public Collection<Fact> getFacts(Dimension dimension) {
        return this.parent.getFacts(dimension);
    }

    @Override
    public Collection<Outrigger> getOutriggers(Dimension dimension) {
        return this.parent.getOutriggers(dimension);
    }

    @Override
    public Collection<Outrigger> getOutriggers(Outrigger outrigger) {
        return this.parent.getOutriggers(outrigger);
    }

    @Override
    public void dispose() {
        // Dropping the reference lets the parent be released even if this wrapper is still held by
        // its scope.
        this.parent = null;
    }
}
