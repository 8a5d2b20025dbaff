package com.ibm.datatools.project.dev.node;

import com.ibm.datatools.project.core.IAdaptableResource;

/**
 * This interface represents the tree node viewer for an SQL file query.
 * 
 *
 */
public interface IQuery extends INodeObject, IAdaptableResource {
    // intentionally left blank
}
