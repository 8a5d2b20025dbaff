/*
 * Read-only view of one access-plan operator: its identifier, operation type, and cost and row
 * estimates as strings.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation;

public interface BasicOperator {

	public String getEstimatedQualifiedRows();

	public String getIOCost();

	public OperatorID getOperatorID();

	public String getTotalCost();

	public String getOperationType();
	
	public String getCPUcost();
}
