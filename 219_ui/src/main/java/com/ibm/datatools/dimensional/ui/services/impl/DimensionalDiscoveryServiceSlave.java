/*
 * Wraps a parent discovery service and forwards both discover calls to it unchanged; dispose drops
 * the parent reference, so the wrapper is usable only until it is disposed.
 */
package com.ibm.datatools.dimensional.ui.services.impl;

import com.ibm.datatools.dimensional.ui.services.IDimensionalDiscoveryService;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.ui.services.IDisposable;

public class DimensionalDiscoveryServiceSlave implements IDimensionalDiscoveryService,
        IDisposable {

    private IDimensionalDiscoveryService parent;

    public DimensionalDiscoveryServiceSlave(IDimensionalDiscoveryService parent) {
        this.parent = parent;
    }

    @Override
    public void dispose() {
        // Clearing the reference lets the parent be released even if this wrapper is still held.
        this.parent = null;
    }

    @Override
    public void discover(SQLObject root, boolean generateHierarchy, boolean overrideUser) {
        this.parent.discover(root, generateHierarchy, overrideUser);

    }

    @Override
    public void discover(SQLObject root, boolean generateHierarchy) {
        this.parent.discover(root, generateHierarchy);
    }

}
