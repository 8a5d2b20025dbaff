// Stands in for the data tools IDriverUIContributor (connectivity.ui): the connection UI of one kind of
// driver (database, host, port, user ...), shown in the connection profile wizard and property page.
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.List;

import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.widgets.Composite;

public interface IDriverUIContributor {
	/** True when the fields hold all the connection needs; sets the page's error message otherwise. */
	public boolean determineContributorCompletion();

	public Composite getContributedDriverUI(Composite parent, boolean readOnly);

	public void setDriverUIContributorInformation(IDriverUIContributorInformation information);

	/** Fills the fields from the information's properties. */
	public void loadProperties();

	/** Rows {label, value} for the wizard's summary. */
	public List getSummaryData();

	public void setDialogPage(DialogPage parentPage);
}
