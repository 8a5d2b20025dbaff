// Stand-in for com.ibm.db2pm.services.model.partitionsets.exceptions.PartitionSetsModelException of the product maker's
// performance monitor libraries: the partition model of an instance could not be read.
package com.ibm.db2pm.services.model.partitionsets.exceptions;

public class PartitionSetsModelException extends Exception {

	private static final long serialVersionUID = 1L;

	public PartitionSetsModelException(String message, Throwable cause) {
		super(message, cause);
	}
}
