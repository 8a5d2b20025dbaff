/*
 * Builds a collapsible, read-only Eclipse Forms section that shows a connection profile's details
 * as title/value label pairs. The constructors create the section on the form body and store the
 * toolkit in the section's data before calling createClient, which reads it back from there, so
 * that order is required. Values come from a connection information service and from the profile's
 * base properties. Vendor and version display strings come from the DTP database definition
 * registry and fall back to the raw profile properties. ConnectionDetails gathers the same values
 * and localized titles into immutable fields without creating any widgets.
 */
package com.ibm.datatools.adm.common.ui.sections;

import com.ibm.datatools.adm.common.ui.Copyright;
import com.ibm.datatools.adm.common.ui.i18n.IAManager;
import com.ibm.datatools.core.connection.information.ConnectionInformationService;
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
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.ManagedForm;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * A collapsible, read-only form section that shows the details of a
 * connection profile: host name, connection name, instance, database name,
 * port number, database vendor, user id and database version.
 */
public class ConnectionInformationSection extends SectionPart
{

	/**
     * Holds the details of a connection profile together with their labels.
     */
	public static class ConnectionDetails {
		/**
		 * Holds the localized connection title, a space, and the descriptor's display text, or the
		 * connection name when that text is null.
		 */
		final public String summary;
		final public String hostname;
		final public String instance;
		final public String portnum;
		final public String userid;
		final public String connectionname;
		final public String dbname;
		final public String dbvendor;
		final public String dbversion;
	    /**
	     * These label fields copy the localized titles from IAManager, so a holder of this object
	     * has each value and its title together.
	     */
	    final public String hostnameLabel;
	    final public String instanceLabel;
	    final public String portnumLabel;
	    final public String useridLabel;
	    final public String connectionnameLabel;
	    final public String dbnameLabel;
	    final public String dbvendorLabel;
	    final public String dbversionLabel;
	    
		/**
	     * Collect all the connection details into one place
		 */
	    public ConnectionDetails(IConnectionProfile connection) {
	        // The base properties supply the user name and the raw vendor and version keys; the
	        // service descriptor supplies every other value.
	        final Properties properties = connection.getBaseProperties();

	        // The connection information comes from the connection information service
	        final IConnectionDescriptor info = IConnectionInformationService.INSTANCE.getConnectionInformation(connection);
	        
	        hostnameLabel = IAManager.HOSTNAME_TITLE;
	        instanceLabel = IAManager.INSTANCE_TITLE;
	        portnumLabel = IAManager.PORTNUMBER_TITLE;
	        useridLabel = IAManager.USERID_TITLE;
	        connectionnameLabel = IAManager.CONNECTIONNAME_TITLE;
	        dbnameLabel = IAManager.DATABASENAME_TITLE;
	        dbvendorLabel = IAManager.DATABASEVENDOR_TITLE;
	        dbversionLabel = IAManager.DATABASEVERSION_TITLE;
	        
	        hostname = info.getHostName();
	        instance = info.getInstanceName();
	        portnum = info.getPortNumber();
	        // The user id comes from the profile property, not from the descriptor.
	        userid = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
	        connectionname = info.getConnectionName();
	        dbname = info.getDatabaseName();

	        // Gracefully handle unknown database version
	        // using text from dtp rdbcore
	        RDBCorePlugin rdbCorePlugin = RDBCorePlugin.getDefault();
	        // Both strings start as null so that the fallback below applies when the plugin, the
	        // registry or a matching definition is missing.
	        String dbdisplaystring = null;
	        String versdisplaystring = null;
	        if (rdbCorePlugin != null) {
	        	DatabaseDefinitionRegistry rdbregistry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	        	if (rdbregistry != null) {
	        		
	        		// The definition is looked up by the raw vendor and version strings; when one
	        		// matches, its display strings replace the raw values.
	        		DatabaseDefinition dvdefinition = rdbregistry.getDefinition(
	               		 properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"), 
	               		 properties.getProperty("org.eclipse.datatools.connectivity.db.version"));
	        		
	        		// Both display strings are taken from the same definition, so vendor and
	        		// version are either both resolved or both fall back.
	        		if (dvdefinition != null) {
	    				dbdisplaystring = dvdefinition.getProductDisplayString();
	    				versdisplaystring = dvdefinition.getVersionDisplayString();
	        		}
	        	}
	        }
	        
            // Falls back to the raw vendor property; the result is still null if the profile lacks
            // that property.
            if (dbdisplaystring == null) {
                dbdisplaystring = properties.getProperty(
               		 "org.eclipse.datatools.connectivity.db.vendor");
            }
            dbvendor = dbdisplaystring;
           
            // Same fallback for the version, which may also end up null.
            if (versdisplaystring == null) {
               	versdisplaystring = properties.getProperty(
               		 "org.eclipse.datatools.connectivity.db.version");

            }
            dbversion = versdisplaystring;          
	        
	        // For example, with display text null and a connection name of SAMPLE, the summary is
	        // the connection title, a space, then SAMPLE.
	        summary = IAManager.CONNECTION_TITLE + " " + (info.getConnectionDisplayText() != null ? info.getConnectionDisplayText() : connectionname);
	    }
	};
	
	/**
	  * Constructor
	  */
    public ConnectionInformationSection(ManagedForm managedForm,	
            IConnectionProfile connectionProfile)
	  {
		// Default style: a title bar with a twistie, so the user can expand and collapse the
		// section.
		this(managedForm, connectionProfile,  ExpandableComposite.TITLE_BAR  | ExpandableComposite.TWISTIE);
	  }

	
	 public ConnectionInformationSection(IManagedForm managedForm,	
			 IConnectionProfile connectionProfile,
			 int flags)
	  {
	    // The section is created as a child of the managed form's body using the form's toolkit.
	    super(managedForm.getForm().getBody(), managedForm.getToolkit(), flags);
	    // Ties this part to the managed form before the client is built.
	    initialize(managedForm);
	    FormToolkit toolkit = managedForm.getToolkit();
	    // createClient reads the toolkit back from this data key, so it must be stored before that
	    // call, or the toolkit there would be null.
	    getSection().setData("toolkit", toolkit); //$NON-NLS-1$
	    
	    createClient(connectionProfile);
	    getSection().clientVerticalSpacing = 4;
	    getSection().addExpansionListener(
	      new ExpansionAdapter()
	      {
	        // Reflows the scrolled form, flushing cached sizes, so the page recomputes its layout
	        // when the section opens or closes.
	        public void expansionStateChanged(ExpansionEvent e)
	        {
	          ScrolledForm form = managedForm.getForm();
	          form.reflow(true);
	        }
	      });
	    // starts collapsed
	    getSection().setExpanded(false);
	    // Makes the section stretch across the available width of its parent.
	    GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
	    this.getSection().setLayoutData(gdata);

	  }

	  /**
	     * Create the section client with the labels showing the connection details.
		 */
		protected void createClient(IConnectionProfile connection) {
			// Builds the label grid, mirroring the value gathering in ConnectionDetails; here the
			// descriptor comes from ConnectionInformationService.INSTANCE.
			Section section = this.getSection();
			
			// Composite client
			FormToolkit toolkit = (FormToolkit)this.getSection().getData("toolkit");

	        final Properties properties = connection.getBaseProperties();
	        Object connectionPassword = properties.getProperty("");

	        // The connection information comes from the connection information service
	        final IConnectionDescriptor connectionInfo = ConnectionInformationService.INSTANCE.getConnectionInformation(connection);

	        String connectionHostName = connectionInfo.getHostName();
	        String connectionName = connectionInfo.getConnectionName();
	        String connectionInstance = connectionInfo.getInstanceName();
	        String connectionDatabase = connectionInfo.getDatabaseName();
	        String connectionPortNumber = connectionInfo.getPortNumber();
	        // Vendor and version start as null so the property fallback below runs whenever no
	        // definition is found.
	        String connectionDatabaseVendor = null;
	        String connectionUserID = properties.getProperty("org.eclipse.datatools.connectivity.db.username");
	        String connectionDatabaseVersion = null;

	        // Gracefully handle unknown database vendor and version
	        // using text from dtp rdbcore
	        RDBCorePlugin rdbCorePlugin = RDBCorePlugin.getDefault();
	        if (rdbCorePlugin != null) {
	        	DatabaseDefinitionRegistry rdbregistry = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry();
	        	if (rdbregistry != null) {
	        		
	        		// This is the same registry lookup as in ConnectionDetails: raw vendor and
	        		// version in, display strings out.
	        		DatabaseDefinition dvdefinition = rdbregistry.getDefinition(
	               		 properties.getProperty("org.eclipse.datatools.connectivity.db.vendor"), 
	               		 properties.getProperty("org.eclipse.datatools.connectivity.db.version"));
	        		
	        		if (dvdefinition != null) {
	        			connectionDatabaseVendor = dvdefinition.getProductDisplayString();
	        			connectionDatabaseVersion = dvdefinition.getVersionDisplayString();
	        		}
	        	}
	        }	        
	        
	        // fall back to the raw profile property if no definition was found
            if (connectionDatabaseVendor == null) {
            	connectionDatabaseVendor = properties.getProperty("org.eclipse.datatools.connectivity.db.vendor");
            }
	        
	        // fall back to the raw profile property if no definition was found
	        if (connectionDatabaseVersion == null) {
	        	connectionDatabaseVersion = properties.getProperty("org.eclipse.datatools.connectivity.db.version");
	        }
			
			final Composite client = toolkit.createComposite(section);
			// Four equal-width columns hold two title/value pairs per row; for example, the host
			// name pair and the connection name pair share the first row.
			GridLayout layout = new GridLayout(4, true);
			
			client.setLayout(layout);
			
			toolkit.createLabel(client, IAManager.HOSTNAME_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionHostName, SWT.WRAP);

			toolkit.createLabel(client, IAManager.CONNECTIONNAME_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionName, SWT.WRAP);

			// The instance labels are kept in variables so they can be hidden after creation.
			Label instanceNameTitleLabel = toolkit.createLabel(client, IAManager.INSTANCE_TITLE, SWT.WRAP);
			Label instanceNameLabel = toolkit.createLabel(client, connectionInstance, SWT.WRAP);
			// Hiding the labels, instead of skipping them, keeps their grid cells, so the database
			// name and later pairs stay in the same columns whether or not an instance exists.
			if(connectionInstance == null || connectionInstance.isEmpty())
			{
				instanceNameTitleLabel.setVisible(false);
				instanceNameLabel.setVisible(false);
			}

			toolkit.createLabel(client, IAManager.DATABASENAME_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionDatabase, SWT.WRAP);

			toolkit.createLabel(client, IAManager.PORTNUMBER_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionPortNumber, SWT.WRAP);

			toolkit.createLabel(client, IAManager.DATABASEVENDOR_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionDatabaseVendor, SWT.WRAP);

			toolkit.createLabel(client, IAManager.USERID_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionUserID, SWT.WRAP);

			toolkit.createLabel(client, IAManager.DATABASEVERSION_TITLE, SWT.WRAP);
			toolkit.createLabel(client, connectionDatabaseVersion, SWT.WRAP);

			
			// Lets the toolkit paint borders for children of the client that request them.
			toolkit.paintBordersFor(client);
			// Attaches the finished grid as the section's collapsible content.
			section.setClient(client);
			// Title text follows the same rule as ConnectionDetails.summary: display text if
			// present, otherwise the connection name.
			section.setText(IAManager.CONNECTION_TITLE + " " + (connectionInfo.getConnectionDisplayText() != null ? connectionInfo.getConnectionDisplayText() : connectionInfo.getConnectionName())); //$NON-NLS-1$

		}
		
	    /**
	      * Return the copyright notice for this file.
	      *
	      * @return String containing the copyright notice.
	      */
	      public static String copyright() {
		  // Returns the shared notice constant.
		  return Copyright.IBM_COPYRIGHT;
	      }

	}
