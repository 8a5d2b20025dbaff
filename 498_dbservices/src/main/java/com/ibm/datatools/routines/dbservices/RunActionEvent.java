package com.ibm.datatools.routines.dbservices;

/**
 * Action Event Specific to running a routine.
 *
 */
public class RunActionEvent extends ActionEvent {
}
