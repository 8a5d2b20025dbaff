package com.ibm.datatools.routines.editors.forms;

/**
 * 
 * Interface for the files section in the deploy page
 *
 */
public interface IFilesSection {
    public boolean isDirty();  
    public void doSave();
	/**
	 * bForce is passed through to each implementation, which decides what forcing means.
	 */
	public void refreshSection(boolean bForce);
}
