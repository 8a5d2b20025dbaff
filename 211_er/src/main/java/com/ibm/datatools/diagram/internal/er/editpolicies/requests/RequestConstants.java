package com.ibm.datatools.diagram.internal.er.editpolicies.requests;

/**
 * ER request constants
 *
 */
public interface RequestConstants extends org.eclipse.gmf.runtime.diagram.ui.requests.RequestConstants {

	/** Request for update the shape and route to identifying/regular ( round/not ) */
	public static final String REQ_UPDATE_IDENTIFYING_SHAPE = "updateIdentifyingShape"; //$NON-NLS-1$
}
