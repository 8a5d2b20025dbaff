/*
 * Lists the connection profiles of the database category whose vendor and version match the
 * allowed values, and shows five properties of the selected profile in read-only fields. The page
 * is complete only while a profile is selected. Each setter of the filter re-lists the profiles.
 * Refreshing does nothing before createControl, but createControl refreshes itself, so a filter
 * set before the controls exist still applies. The wizard reads the choice through
 * getSelectedConnection and isSelectedConnectionClosed.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.drivers.IDriverMgmtConstants;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The page of the new physical model wizard on which the user picks the existing database
 * connection to reverse engineer from: the connection profiles of the database type and version
 * chosen on the first page, and the properties of the selected one.
 */
public class SpecifyExistingConnectionsWizardPage extends WizardPage {

	/** The category of the database connection profiles (the driver category has no profiles). */
	private static final String DATABASE_CATEGORY = "org.eclipse.datatools.connectivity.db.category"; //$NON-NLS-1$

	/**
	 * A null product or version means the filter accepts any value for that property.
	 */
	private String allowedProduct;
	private String allowedVersion;
	private TableViewer viewer;
	/**
	 * Holds one field per entry of PROPERTY_IDS, matched by index.
	 */
	private Text[] properties;

	/**
	 * The order must match the labels array in createControl: showProperties fills properties[i]
	 * from PROPERTY_IDS[i], and both arrays have five entries.
	 */
	private static final String[] PROPERTY_IDS = {
		IJDBCDriverDefinitionConstants.DATABASE_NAME_PROP_ID,
		IJDBCDriverDefinitionConstants.DRIVER_CLASS_PROP_ID,
		IDriverMgmtConstants.PROP_DEFN_JARLIST,
		IJDBCDriverDefinitionConstants.URL_PROP_ID,
		IJDBCDriverDefinitionConstants.USERNAME_PROP_ID };

	public SpecifyExistingConnectionsWizardPage(String pageName) {
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_description);
		// createControl leaves this as it is; completeness is recomputed by refresh and by the
		// selection listener.
		setPageComplete(false);
	}

	public void setAllowedProduct(String product) {
		this.allowedProduct = product;
		// Each setter refreshes on its own, so setting both the product and the version lists the
		// profiles twice.
		refresh();
	}

	public void setAllowedVersion(String version) {
		this.allowedVersion = version;
		refresh();
	}

	public void createControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		// With SWT.SINGLE at most one row can be selected, which is why getSelectedConnection
		// takes only the first element.
		viewer = new TableViewer(composite, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.horizontalSpan = 2;
		viewer.getTable().setLayoutData(data);
		viewer.setContentProvider(new ArrayContentProvider());
		viewer.setLabelProvider(new LabelProvider() {
			public String getText(Object element) {
				// Every element can be cast because getConnections adds only IConnectionProfile
				// instances.
				return ((IConnectionProfile) element).getName();
			}
		});
		viewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				showProperties();
				setPageComplete(getSelectedConnection() != null);
			}
		});
		String[] labels = {
			ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_database,
			ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_jdbcDriverClass,
			ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_classLocation,
			ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_connectionURL,
			ResourceLoader.NewPhysicalModelWizard_ExistingConnectionsPage_properties_userID };
		properties = new Text[labels.length];
		for (int i = 0; i < labels.length; i++) {
			// A missing label is replaced by an empty string, because SWT's setText does not
			// accept null.
			new Label(composite, SWT.NONE).setText(labels[i] == null ? "" : labels[i]); //$NON-NLS-1$
			properties[i] = new Text(composite, SWT.BORDER | SWT.READ_ONLY);
			properties[i].setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
		setControl(composite);
		// Applies any product or version that was set before the viewer existed.
		refresh();
	}

	/**
	 * The connection profiles of the allowed database type and version.
	 */
	private Object[] getConnections() {
		List connections = new ArrayList();
		// Profiles outside this category are never listed.
		IConnectionProfile[] profiles = ProfileManager.getInstance().getProfilesByCategory(DATABASE_CATEGORY);
		for (int i = 0; i < profiles.length; i++) {
			Properties props = profiles[i].getBaseProperties();
			// A profile without a vendor or version property yields null from getProperty, so it
			// is dropped whenever that filter is set. Example: with a product set and the version
			// null, every profile of that vendor is listed, whatever its version.
			if ((allowedProduct == null || allowedProduct.equals(props.getProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID)))
					&& (allowedVersion == null || allowedVersion.equals(props.getProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID)))) {
				connections.add(profiles[i]);
			}
		}
		return connections.toArray();
	}

	private void refresh() {
		if (viewer != null) {
			// After the input is replaced, the fields and the completeness are recomputed from
			// whatever selection the viewer now reports.
			viewer.setInput(getConnections());
			showProperties();
			setPageComplete(getSelectedConnection() != null);
		}
	}

	private void showProperties() {
		IConnectionProfile profile = getSelectedConnection();
		for (int i = 0; i < properties.length; i++) {
			// No selection, or a profile that lacks the property, leaves the field empty.
			String value = profile == null ? null : profile.getBaseProperties().getProperty(PROPERTY_IDS[i]);
			properties[i].setText(value == null ? "" : value); //$NON-NLS-1$
		}
	}

	/**
	 * The selected connection profile, or null.
	 */
	public IConnectionProfile getSelectedConnection() {
		// Returns null before createControl has built the viewer.
		if (viewer == null) {
			return null;
		}
		// An empty selection makes getFirstElement return null.
		return (IConnectionProfile) ((IStructuredSelection) viewer.getSelection()).getFirstElement();
	}

	/**
	 * Whether the selected connection is not connected.
	 */
	public boolean isSelectedConnectionClosed() {
		IConnectionProfile profile = getSelectedConnection();
		// Returns false when nothing is selected, so an empty selection never counts as closed.
		return profile != null && profile.getConnectionState() != IConnectionProfile.CONNECTED_STATE;
	}
}
