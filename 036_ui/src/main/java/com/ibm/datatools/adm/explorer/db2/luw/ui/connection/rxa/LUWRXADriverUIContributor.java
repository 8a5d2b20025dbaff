/*
 * Extends the generic remote-access driver page with an installation-location field.
 * getAdditionalContributedDriverUI builds the field, addListeners wires it to modify handling,
 * loadProperties fills it from the stored properties and setConnectionInformation writes it back.
 * The page counts as complete only when the inherited checks pass and the stored location is not
 * empty.
 */
package com.ibm.datatools.adm.explorer.db2.luw.ui.connection.rxa;

import com.ibm.datatools.adm.explorer.db2.luw.ui.i18n.IAManager;
import com.ibm.datatools.adm.explorer.ui.connection.rxa.GenericRXADriverUIContributor;

import org.eclipse.datatools.connectivity.ui.wizards.IDriverUIContributor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class LUWRXADriverUIContributor extends GenericRXADriverUIContributor implements
IDriverUIContributor {
	/**
	 * Created in getAdditionalContributedDriverUI. addListeners, setConnectionInformation and
	 * loadProperties all use it, so the widget must exist first.
	 */
	private Text			installLocationText;

	public boolean determineContributorCompletion() {
		boolean isContributorComplete = super.determineContributorCompletion();
		if (!isContributorComplete) {
			return isContributorComplete;
		}

		// Read without a default, so it relies on setConnectionInformation having stored the
		// location before completion is checked.
		String location =
				properties.getProperty("com.ibm.datatools.adm.explorer.db2.luw.ui.location");

		if (location.length() < 1) {
			// an empty install location is an error and leaves the page incomplete
			parentPage
			.setErrorMessage(IAManager.LUW_INSTALLATION_LOCATION_ERROR);
			return false;
		}

		// Clears any earlier location error once the location is filled in.
		parentPage.setErrorMessage(null);
		return true;
	}

	protected void getAdditionalContributedDriverUI(Composite parent, boolean isReadOnly) {
		int additionalStyles;
		// A read-only page makes the text field uneditable; otherwise no extra style is added.
		if (isReadOnly) {
			additionalStyles = SWT.READ_ONLY;
		} else {
			additionalStyles = 0;
		}

		// Installation Path Label
		Label installationLabel = new Label(parent, SWT.NONE);
		installationLabel.setText(IAManager.LUW_INSTALLATION_LOCATION);
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.BEGINNING;
		installationLabel.setLayoutData(gd);

		// Installation Directory Text Field
		installLocationText =
				new Text(parent, SWT.SINGLE | SWT.BORDER | additionalStyles);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		// The text spans two grid columns beside its label and takes the spare width.
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace = true;
		installLocationText.setLayoutData(gd);

	}

	protected void addListeners() {
		super.addListeners();
		// Each edit of the location then reaches this contributor as a Modify event, the same way
		// the inherited fields do.
		installLocationText.addListener(SWT.Modify, this);
	}

	protected void setConnectionInformation() {
		properties.setProperty("com.ibm.datatools.adm.explorer.db2.luw.ui.location",
				installLocationText.getText());
		// Marks the connection as using remote access. Both values are stored before the inherited
		// fields are written.
		properties.setProperty("com.ibm.datatools.adm.explorer.ui.useRXA", "true");
		super.setConnectionInformation();
	}

	public void loadProperties() {
		// Read before the fields are set, since each setText stores all fields into the properties
		String location = properties.getProperty("com.ibm.datatools.adm.explorer.db2.luw.ui.location", "");
		super.loadProperties();
		installLocationText.setText(location);
	}
}
