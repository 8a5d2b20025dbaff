package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.Map;

/**
 * Describe interface IProblem.
 *
 */
public interface IProblem {
	
	/**
	 * @return the type of the problem
	 */
	public abstract ProblemType getType();
	
	/**
	 * set problem type
	 */
	public abstract void setType(ProblemType type);
	/**
	 * @return the message 
	 */
	public abstract String getMessage();
	
	/**
	 * set the problem message
	 */
	public abstract void setMessage(String message);
	/**
	 * @return the message data if there's any
	 */
	public abstract Map<String, Object> getMessageData();
	
	/**
	 * @return the properties of the problem
	 */
	public abstract IPropertyContainer getProperties();

}
