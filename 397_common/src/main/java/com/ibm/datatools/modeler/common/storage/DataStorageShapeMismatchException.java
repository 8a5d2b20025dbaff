/*
 * Adds no state; catch DataStorageException to handle it with other storage errors.
 */
package com.ibm.datatools.modeler.common.storage;

public class DataStorageShapeMismatchException
	extends DataStorageException {
    
}
