package com.ibm.datatools.routines.dbservices;

/**
 * Listens to the actions of a database service (Services.addListener): their progress messages
 * and their completion with the action's result object.
 */
public interface IActionListener {

	public void actionStatusChanged(ActionEvent eventInfo);

	public void actionCompleted(Object object, ActionEvent eventInfo);
}
