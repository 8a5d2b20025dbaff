/*
 * Checked exception carrying only a message, thrown by the transform and map-editing operations.
 */
package com.ibm.datatools.metadata.modelmgr;

public class ModelManagerException extends Exception{
	
	private static final long serialVersionUID = -256988297242261428L;

	public ModelManagerException(String message) {
		super(message);
	}
}
