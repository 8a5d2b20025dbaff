package com.ibm.datatools.routines.dbservices;

/**
 * Action Event Specific to dropping a routine.
 */
public class DropActionEvent extends ActionEvent {
}
