// Stands in for SchemaFilterWizardPage of the old web tools database layer (org.eclipse.wst.rdb connection UI),
// which the data tools serve no class for: the wizard page of a connection's schema filter, a predicate on the
// schema names (for example LIKE 'SALES%'); applying it sets the connection's schema filter.
package org.eclipse.wst.rdb.connection.internal.ui.filter;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class SchemaFilterWizardPage extends WizardPage {

	private ConnectionInfo connectionInfo;

	private Text predicate;

	public SchemaFilterWizardPage(String pageName) {
		super(pageName);
	}

	public void setConnectionInfo(ConnectionInfo connectionInfo) {
		this.connectionInfo = connectionInfo;
	}

	public void createControl(Composite parent) {
		Composite area = new Composite(parent, SWT.NONE);
		area.setLayout(new GridLayout(2, false));
		new Label(area, SWT.NONE).setText("Schema names:"); //$NON-NLS-1$
		predicate = new Text(area, SWT.SINGLE | SWT.BORDER);
		predicate.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		setControl(area);
	}

	/** Shown, the page starts from the filter its wizard has given it by then. */
	public void setVisible(boolean visible) {
		if (visible) {
			ConnectionFilter initial = getConnectionFilter();
			predicate.setText(initial == null || initial.getPredicate() == null ? "" : initial.getPredicate()); //$NON-NLS-1$
		}
		super.setVisible(visible);
	}

	/** The filter the page starts with (none by default). */
	protected ConnectionFilter getConnectionFilter() {
		return null;
	}

	/** The connection filters its schemas by the predicate typed (an empty one removes the filter). */
	public void applyFilter() {
		if (connectionInfo == null) {
			return;
		}
		String text = predicate == null ? "" : predicate.getText().trim(); //$NON-NLS-1$
		IConnectionProfile profile = connectionInfo.getConnectionProfile();
		Properties filters = profile.getProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID);
		if (text.length() == 0) {
			connectionInfo.removeFilter(ConnectionFilter.SCHEMA_FILTER);
			filters.remove(ConnectionFilter.SCHEMA_FILTER);
		} else {
			connectionInfo.addFilter(ConnectionFilter.SCHEMA_FILTER, new ConnectionFilterImpl(text));
			filters.setProperty(ConnectionFilter.SCHEMA_FILTER, text);
		}
		profile.setProperties(ConnectionFilter.FILTER_SETTINGS_PROFILE_EXTENSION_ID, filters);
	}
}
