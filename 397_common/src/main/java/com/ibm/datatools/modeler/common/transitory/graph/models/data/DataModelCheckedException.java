/*
 * Checked exception for data-model operations, built with or without a detail message.
 */
package com.ibm.datatools.modeler.common.transitory.graph.models.data;

class DataModelCheckedException extends Exception
{
	DataModelCheckedException()
	{
		super();
	}

	DataModelCheckedException(String detailedMessage)
	{
		super(detailedMessage);
	}
}
