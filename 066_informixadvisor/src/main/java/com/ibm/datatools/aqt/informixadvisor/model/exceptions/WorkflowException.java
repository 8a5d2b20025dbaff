/*
 * Checked exception that carries only a message string, passed to its superclass.
 */
package com.ibm.datatools.aqt.informixadvisor.model.exceptions;

public class WorkflowException extends Exception
{
	private static final long serialVersionUID = -5824986550417591824L;
	
	public WorkflowException(String string)
  {
  	super(string);
  }

}
