/*
 * Unchecked root for storage errors; hasSameContentsAt throws it for unknown type codes.
 */
package com.ibm.datatools.modeler.common.storage;

public class DataStorageException
	extends RuntimeException {
    
}
