// Stands in for the data tools DefaultExternalTableDataWizard (sqltools.data.ui): the wizard that
// edits the value of the table data editor's current cell outside the table. Only its subclasses are
// used (they add their pages, finish and open it on an editor): the editor and the finish's outcome.
package org.eclipse.datatools.sqltools.data.internal.ui.editor;

import org.eclipse.jface.wizard.Wizard;

public abstract class DefaultExternalTableDataWizard extends Wizard {
	protected ITableDataEditor editor;
	protected boolean successfulPerformFinish;
}
