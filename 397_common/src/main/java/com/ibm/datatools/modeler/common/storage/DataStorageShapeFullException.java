/*
 * Subclass of DataStorageException; being a RuntimeException, callers need not declare it.
 */
package com.ibm.datatools.modeler.common.storage;

public class DataStorageShapeFullException
	extends DataStorageException {
    
}
