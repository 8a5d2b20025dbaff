package com.ibm.datatools.modeler.common.transitory.graph.models.data;

/**
 * An exception that indicates some unexpected condition within data model.
 */
class DataModelUncheckedException extends RuntimeException
{
	/**
	 * Unchecked, so callers need not declare or catch it.
	 */
	DataModelUncheckedException()
	{
		super();
	}

	DataModelUncheckedException( String detailedMessage )
	{
		super(detailedMessage);
	}
}
