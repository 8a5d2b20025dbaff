/*
 * Joins position-keyed typed access with index request and release in one type.
 */
package com.ibm.datatools.modeler.common.storage;

public interface IDataPool
extends
ITypedStorageAccess,
ITypedStorageAllocation {
    
}
