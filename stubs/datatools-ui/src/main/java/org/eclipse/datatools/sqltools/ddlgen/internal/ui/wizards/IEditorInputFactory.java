// Stands in for the data tools' DDL generation wizard's IEditorInputFactory (sqltools.ddlgen.ui, not
// served): the editor input a database vendor opens the generated DDL file with (registered with its
// pages at the ddlWizardPages extension point).
package org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.ui.IEditorInput;

public interface IEditorInputFactory {

	IEditorInput getEditorInput(ConnectionInfo conInfo, IFile ifile, FESelectObjectsWizardPage page);
}
