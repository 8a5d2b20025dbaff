/*
 * An options panel reports pending edits, refreshes from the model and copies its values into a
 * routine.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.db.models.db2.DB2Routine;

public interface IOptionsContentUI {
	
	public boolean isPanelDirty();
	public void refreshSection(boolean bForce); 
	public void copyOptionsPanelDataTo(DB2Routine name);


}
