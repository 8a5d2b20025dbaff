// Stands in for the data tools OptionalPropertiesPane (connectivity.ui): the optional JDBC connection
// properties of a connection, one name=value a line, kept in the connection properties as the data
// tools' JDBC connection reads them (name=value pairs separated by commas).
package org.eclipse.datatools.connectivity.ui.wizards;

import java.util.Properties;

import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCConnectionProfileConstants;
import org.eclipse.jface.dialogs.DialogPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class OptionalPropertiesPane extends Composite {

	private final Text text;
	private IDriverUIContributorInformation information;

	public OptionalPropertiesPane(Composite parent, int style, boolean readOnly) {
		super(parent, style);
		setLayout(new FillLayout());
		text = new Text(this, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | (readOnly ? SWT.READ_ONLY : SWT.NONE));
	}

	public void setDriverUIContributorInformation(IDriverUIContributorInformation information) {
		this.information = information;
	}

	/** Shows the optional properties of the connection properties. */
	public void loadProperties() {
		Properties properties = information == null ? null : information.getProperties();
		String stored = properties == null ? null : properties.getProperty(IJDBCConnectionProfileConstants.CONNECTION_PROPERTIES_PROP_ID);
		text.setText(stored == null ? "" : stored.replace(",", text.getLineDelimiter())); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** Writes the optional properties to the connection properties; none removes them. */
	public void setConnectionInformation() {
		if (information == null) {
			return;
		}
		Properties properties = information.getProperties();
		StringBuffer stored = new StringBuffer();
		String[] lines = text.getText().split("\\R"); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++) {
			if (lines[i].trim().length() > 0) {
				stored.append(stored.length() > 0 ? "," : "").append(lines[i].trim()); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		if (stored.length() > 0) {
			properties.setProperty(IJDBCConnectionProfileConstants.CONNECTION_PROPERTIES_PROP_ID, stored.toString());
		} else {
			properties.remove(IJDBCConnectionProfileConstants.CONNECTION_PROPERTIES_PROP_ID);
		}
		information.setProperties(properties);
	}

	/** Each line names a property before its "="; the page shows the first line that does not. */
	public boolean validateControl(DialogPage page) {
		String[] lines = text.getText().split("\\R"); //$NON-NLS-1$
		for (int i = 0; i < lines.length; i++) {
			String line = lines[i].trim();
			if (line.length() > 0 && line.indexOf('=') < 1) {
				if (page != null) {
					page.setErrorMessage("Optional property \"" + line + "\" is not name=value"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				return false;
			}
		}
		return true;
	}
}
