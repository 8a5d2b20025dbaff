/*
 * Unchecked storage error; catching DataStorageException also catches this subclass.
 */
package com.ibm.datatools.modeler.common.storage;

public class DataStorageInvalidPositionNameException
	extends DataStorageException {
    
}
