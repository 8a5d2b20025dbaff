/*
 * Null flags are kept apart from typed values; copy transfers them after each value.
 */
package com.ibm.datatools.modeler.common.storage;

public interface ITypedStorageNullable {

	public void setNull(int position, boolean nullValue);
	
	public boolean isNull(int position);
	
}
