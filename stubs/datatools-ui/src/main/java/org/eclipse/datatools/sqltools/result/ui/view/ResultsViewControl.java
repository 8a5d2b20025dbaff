// Stands in for the data tools results view UI's ResultsViewControl (sqltools.result.ui, not served): the control
// of the SQL Results view that its result set viewers are built in; handed to the viewers it shows, which read
// nothing of it.
package org.eclipse.datatools.sqltools.result.ui.view;

public class ResultsViewControl {
}
