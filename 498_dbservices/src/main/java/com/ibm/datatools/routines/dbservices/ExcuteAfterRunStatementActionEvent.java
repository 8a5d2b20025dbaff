package com.ibm.datatools.routines.dbservices;

/**
 * Action Event of the statement run after a routine.
 */
public class ExcuteAfterRunStatementActionEvent extends ActionEvent {
}
