package com.ibm.datatools.routines.dbservices;

/**
 * Action Event of the statement run before a routine.
 */
public class ExcuteBeforeRunStatementActionEvent extends ActionEvent {
}
