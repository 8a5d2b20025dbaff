package com.ibm.datatools.dsoe.vph.core.model;

/**
 * Names of the properties that the plan hint models of every platform share.
 */
public class CommonPropertyConstant
{
	/** The property of a join sequence operator node holding the name it is shown with. */
	public static final String JOIN_SEQUENCE_OPERATOR_DISPLAY_NAME_PROPERTY_NAME = "DISPLAY_NAME"; //$NON-NLS-1$
}
