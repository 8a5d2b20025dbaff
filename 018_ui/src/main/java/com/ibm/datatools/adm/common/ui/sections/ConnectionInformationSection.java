/*
 * Builds a collapsible form section that shows a database connection's details as label and value
 * pairs, and offers ConnectionDetails, which derives the same values as plain strings from a
 * connection profile. Both paths read most values from an IConnectionDescriptor and turn the
 * vendor and version into display strings through the database definition registry, falling back
 * to the raw values. The constructor stores the form toolkit in the section's data before calling
 * createClient, which reads it back from there. So that order must hold. createClient expands the
 * section, but the constructor then collapses it.
 */
package com.ibm.datatools.adm.common.ui.sections;

import com.ibm.datatools.adm.common.ui.Copyright;
import com.ibm.datatools.adm.common.ui.i18n.IAManager;
import com.ibm.datatools.core.connection.information.IConnectionDescriptor;
import com.ibm.datatools.core.connection.information.IConnectionInformationService;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Connection information section.
 * 
 */
public class ConnectionInformationSection extends SectionPart {
	/**
	 * An utility class that produces the connection details
	 * strings...
	 */
	public static class ConnectionDetails {

		/**
		 * These labels copy the localized titles that NLS loaded into IAManager when each instance
		 * is built.
		 */
		final public String hostnameLabel = IAManager.HOSTNAME_TITLE;
		final public String instanceLabel = IAManager.INSTANCE_TITLE;
		final public String portnumLabel = IAManager.PORTNUMBER_TITLE;
		final public String useridLabel = IAManager.USERID_TITLE;
		final public String connectionnameLabel = IAManager.CONNECTIONNAME_TITLE;
		final public String dbnameLabel = IAManager.DATABASENAME_TITLE;
		final public String dbvendorLabel = IAManager.DATABASEVENDOR_TITLE;
		final public String dbversionLabel = IAManager.DATABASEVERSION_TITLE;

		/**
		 * The host, instance, port, connection name and database name come from the descriptor.
		 * The user id comes from the profile's username property instead.
		 */
		final public String hostname;
		final public String instance;
		final public String portnum;
		final public String userid;
		final public String connectionname;
		final public String dbname;
		final public String dbvendor;
		final public String dbversion;

		/**
		 * The summary joins the connection title, a space, and either the display text or the
		 * connection name, so it matches the section header.
		 */
		final  public String summary;

		public ConnectionDetails(IConnectionProfile profile) {
			Properties properties = profile.getBaseProperties();
			// The descriptor is used without a null check, so the service must return one for this
			// profile.
			IConnectionDescriptor connDesc = IConnectionInformationService.INSTANCE.getConnectionInformation(profile);
				
			hostname = connDesc.getHostName();
			instance = connDesc.getInstanceName();
			portnum = connDesc.getPortNumber();
			userid = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
			connectionname = connDesc.getConnectionName();
			dbname = connDesc.getDatabaseName();
			
			RDBCorePlugin plugin = RDBCorePlugin.getDefault();
			DatabaseDefinitionRegistry dbDefReg = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
			String vendor = null;
			String version = null;
			// A definition is looked up only when the plugin and its registry both exist.
			// Otherwise vendor and version stay null and fall back to the raw profile properties
			// below.
			if (plugin != null && dbDefReg != null) {
				DatabaseDefinition dbDef = dbDefReg.getDefinition(properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"), 
													  	  properties.getProperty("org.eclipse.datatools.connectivity.db.version"));
				if (dbDef != null) {
					vendor = dbDef.getProductDisplayString();
					version = dbDef.getVersionDisplayString();	
				}
				
			}
			// Each field falls back on its own. A found definition with a null product display
			// string still keeps its version display string.
			if (vendor == null) {
				vendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
			}
			
			if (version == null) {
				version = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
			}
			
			dbvendor = vendor;
			dbversion = version;
			// Uses the display text, falling back to the connection name when that text is null,
			// as createClient does.
			summary = IAManager.CONNECTION_TITLE + " " + (connDesc.getConnectionDisplayText() != null ? connDesc.getConnectionDisplayText() : connectionname); //$NON-NLS-1$
		}

	}
	
	/**
	 * Create the connection information section.
	 *
	 * @param managedForm
	 * @param connDesc
	 */
	public ConnectionInformationSection(ManagedForm managedForm, IConnectionDescriptor connDesc) {
		// TWISTIE with TITLE_BAR gives a titled section that the user can expand and collapse.
		this(managedForm, connDesc, Section.TWISTIE | Section.TITLE_BAR);
	}

	/**
	 * Create the connection information section.
	 *
	 * @param managedForm
	 * @param connDesc
	 * @param style
	 */
	public ConnectionInformationSection(final IManagedForm managedForm, final IConnectionDescriptor connDesc, int style) {
		// The section is created in the form body with the form's own toolkit.
		super(managedForm.getForm().getBody(), managedForm.getToolkit(), style);
		initialize(managedForm);
		FormToolkit toolkit = managedForm.getToolkit();
		// createClient takes the toolkit from this "toolkit" data key, so the key must be set
		// before createClient runs.
		getSection().setData("toolkit", toolkit);
		createClient(connDesc);
		getSection().clientVerticalSpacing = 4;
		// Expanding or collapsing changes the section's height, so the whole form is reflowed to
		// lay out again.
		getSection().addExpansionListener(new ExpansionAdapter() {
			public void expansionStateChanged(ExpansionEvent e) {
				managedForm.getForm().reflow(true);
			}
		});
		// This collapses the section after createClient expanded it, so a new section starts
		// closed.
		getSection().setExpanded(false);
		// This layout data assumes that the form body uses a GridLayout.
		GridData sectionGridData = new GridData(GridData.FILL_HORIZONTAL);
		getSection().setLayoutData(sectionGridData);
	}
	/**
	 * Create the connection information label and value.
	 *
	 * @param toolkit
	 * @param parent
	 * @param title
	 * @param flag
	 * @return formText
	 */
	private FormText createLabel(FormToolkit toolkit, Composite parent,
			String title, int flag) {
		// The text is set with tag parsing and URL expansion both off, so values show literally.
		// The style flag argument does not reach the widget.
		FormText formText = toolkit.createFormText(parent, true);
		formText.setText(title, false, false);
		return formText;
	}
	
	/**
	 * Create the client of the connection information section.
	 *
	 * @param connDesc
	 */
	protected void createClient(final IConnectionDescriptor connDesc) {
		//fill the connection information section
		Section section = getSection();
		// This returns the toolkit that the constructor stored. It is null if that data was never
		// set.
		FormToolkit toolkit = (FormToolkit) getSection().getData("toolkit");
		
		String hostnameVal = connDesc.getHostName();
		String connectionnameVal = connDesc.getConnectionName();
		String instanceVal = connDesc.getInstanceName();
		String dbnameVal = connDesc.getDatabaseName();
		String portnumVal = connDesc.getPortNumber();
		String dbvendorVal = null;
		// The user name here comes from the descriptor, while ConnectionDetails reads it from the
		// profile's properties.
		String useridVal = connDesc.getUserName();
		String dbversionVal = null;
		
		
		RDBCorePlugin plugin = RDBCorePlugin.getDefault();
		if (plugin != null) {
			DatabaseDefinitionRegistry dbDefReg = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
			if (dbDefReg != null) {
				// The descriptor's vendor and version are the lookup keys. A registered definition
				// supplies display strings for both.
				DatabaseDefinition dbDef = dbDefReg.getDefinition(connDesc.getVendor(), connDesc.getVersion());
				if (dbDef != null) {
					dbvendorVal = dbDef.getProductDisplayString();
					dbversionVal = dbDef.getVersionDisplayString();	
				}
			}
		}
		
		// As in ConnectionDetails, each value falls back to the descriptor's raw vendor or version
		// only when its display string is missing.
		if (dbvendorVal == null) {
			dbvendorVal = connDesc.getVendor();
		}
		
		if (dbversionVal == null) {
			dbversionVal = connDesc.getVersion();
		}
		
		Composite clientComposite = toolkit.createComposite(section);

		int style = SWT.WRAP;
		
		// Four equal-width columns put two title and value pairs on each row. For example, host
		// name title, host name, connection name title and connection name fill the first row, so
		// the order of the calls below sets where each pair lands.
		GridLayout gridLayout = new GridLayout(4, true);
		clientComposite.setLayout(gridLayout);
		
		createLabel(toolkit, clientComposite, IAManager.HOSTNAME_TITLE, style);
		createLabel(toolkit, clientComposite, hostnameVal, style);
		createLabel(toolkit, clientComposite, IAManager.CONNECTIONNAME_TITLE, style);
		createLabel(toolkit, clientComposite, connectionnameVal, style);
		FormText instNameTitle = createLabel(toolkit, clientComposite, IAManager.INSTANCE_TITLE, style);
		FormText instName = createLabel(toolkit, clientComposite, instanceVal, style);
		// An empty or null instance name hides both the instance title and its value. GridLayout
		// still reserves cells for invisible controls, so the pairs after them keep their grid
		// positions.
		if(instanceVal == null || instanceVal.isEmpty())
		{
			instNameTitle.setVisible(false);
			instName.setVisible(false);
		}
		createLabel(toolkit, clientComposite, IAManager.DATABASENAME_TITLE, style);
		createLabel(toolkit, clientComposite, dbnameVal, style);
		createLabel(toolkit, clientComposite, IAManager.PORTNUMBER_TITLE, style);
		createLabel(toolkit, clientComposite, portnumVal, style);
		createLabel(toolkit, clientComposite, IAManager.DATABASEVENDOR_TITLE, style);
		createLabel(toolkit, clientComposite, dbvendorVal, style);
		createLabel(toolkit, clientComposite, IAManager.USERID_TITLE, style);
		createLabel(toolkit, clientComposite, useridVal, style);
		createLabel(toolkit, clientComposite, IAManager.DATABASEVERSION_TITLE, style);
		createLabel(toolkit, clientComposite, dbversionVal, style);


		// This draws the toolkit's flat borders around children of the composite that ask for
		// them.
		toolkit.paintBordersFor(clientComposite);
		// The composite becomes the section's client, the content that expands and collapses under
		// the title.
		section.setClient(clientComposite);
		section.setExpanded(true);
		// The header prefers the descriptor's display text and uses the connection name only when
		// that text is null.
		if(connDesc.getConnectionDisplayText() != null)
			section.setText(IAManager.CONNECTION_TITLE + " " + connDesc.getConnectionDisplayText()); //$NON-NLS-1$
		else
			section.setText(IAManager.CONNECTION_TITLE + " " + connDesc.getConnectionName()); //$NON-NLS-1$
	}

	/**
	 * @return copyright string
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}
}
