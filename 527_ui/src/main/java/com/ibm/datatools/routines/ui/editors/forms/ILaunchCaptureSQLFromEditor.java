package com.ibm.datatools.routines.ui.editors.forms;

/**
 * An editor from which the SQL of a routine can be captured and launched (the routine form editor: its SQL
 * editor, the SQL statements with their values substituted, whether the parse of its source failed).
 */
public interface ILaunchCaptureSQLFromEditor {
}
