package com.ibm.datatools.diagram.internal.er.editpolicies.requests;

import org.eclipse.gef.Request;

/**
 * <code>RequestConstants.REQ_UPDATE_IDENTIFYING_SHAPE</code> request.
 * 
 *
 */
public class AbstractUpdateShapeRequest extends Request {
	
	/**
	 * Stays false unless a subclass constructor sets it, so a plain instance always reports a
	 * non-identifying shape.
	 */
	protected boolean shouldbeRounded;

	
	
	public AbstractUpdateShapeRequest(String type) {
		super(type);
	}
	
	/**
	 * @return if the relationship attached to the table is identifying or not
	 */
	public boolean isIdentifierDependentShape() {
		return shouldbeRounded;
	}
	

}
