/*
 * Name-keyed counterpart of the position-based null flag accessors it extends.
 */
package com.ibm.datatools.modeler.common.storage;

public interface ITypedNamedStorageNullable
extends
    ITypedStorageNullable {

    public void setNull(String name, boolean nullValue);
	
	public boolean isNull(String name);

}
