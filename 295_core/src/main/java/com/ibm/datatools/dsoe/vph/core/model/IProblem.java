package com.ibm.datatools.dsoe.vph.core.model;

import java.util.Map;

/**
 * This class represents a problem.
 * 
 *
 */
public interface IProblem
{
	/**
	 * The property name of query block number.
	 */
	public static final String QBLOCKNO_PROP = "QBLOCKNO_PROP"; //$NON-NLS-1$
	
	/**
	 * The property name of table reference identifier.
	 */
	public static final String TABLE_REFERENCE_PROP = "TABLE_REFERENCE_PROP";  //$NON-NLS-1$
	
	/**
	 * The property key of the source that represents the category of this problem, it must be one of QBLOCK_SOURCE and TABLE_REFERENCE_SOURCE
	 */
	public static final String SOURCE_PROP = "SOURCE"; //$NON-NLS-1$
	
	/**
	 * The only allowed values stored under SOURCE_PROP in the message data.
	 */
	public static final String QBLOCK_SOURCE = "QBLOCK"; //$NON-NLS-1$
	public static final String TABLE_REFERENCE_SOURCE = "TABLE_REFERENCE"; //$NON-NLS-1$
	
	/**
	 * Get the type of this problem.
	 * @return
	 */
	public ProblemType getType();
	
	/**
	 * Set the type of this problem.
	 * @param type
	 */
	public void setType(ProblemType type);
	
	/**
	 * Get message of this problem.
	 * @return
	 */
	public String getMessage();
	
	/**
	 * Set the message of this problem.
	 * @param message
	 */
	public void setMessage(String message);
	
	/**
	 * Get the message data of this problem.
	 * @return
	 */	
	public Map<String, Object> getMessageData();
	
	/**
	 * Identifies the rule that raised this problem.
	 */
	public String getRuleId(); 
	
	public void setRuleId(String id);

	/** the problem's further data by name (the tokens of a procedure's diagnostic, for example) */
	public IPropertyContainer getProperties();
}
