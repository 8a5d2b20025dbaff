/*
 * Carries no message or fields; its class alone identifies the error.
 */
package com.ibm.datatools.modeler.common.storage;

public class DataStorageNameConflictException
	extends DataStorageException {
    
}
