/*
 * Property-sheet section that lists a data source's properties as sorted name/value rows in a
 * two-column table. setInput keeps the data source of a selected DataSourceNode, and refresh
 * builds a Properties object from the JDBC profile's override properties plus six fixed fields
 * before populateTable redraws the rows. refresh needs createControls and setInput to have run
 * first.
 */
package com.ibm.datatools.connection.repository.internal.ui.properties;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.Profile;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.views.properties.tabbed.ISection;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ConnectionConfigurationGeneralDetailsSection implements ISection {	
	private TabbedPropertySheetWidgetFactory factory;
	private DataSource datasource;
	private Table table;
	
	public ConnectionConfigurationGeneralDetailsSection() {
		super();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeHidden()
	 */
	public void aboutToBeHidden() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#aboutToBeShown()
	 */
	public void aboutToBeShown() {
		refresh();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#createControls(org.eclipse.swt.widgets.Composite, org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
	 */
	public void createControls(Composite parent, TabbedPropertySheetPage page) {
		factory = page.getWidgetFactory();
		
		Composite composite = factory.createFlatFormComposite(parent);
		FormData data;

		// Create table components
		table = factory.createTable(composite, SWT.READ_ONLY);
		// The table is pinned to the top and given a fixed height of 200 pixels through its bottom
		// attachment, while stretching across the full width.
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(0, 200);
		table.setLayoutData(data);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Two columns, each 200 pixels wide: property name, then value.
		TableColumn propertyColumn = new TableColumn(table, SWT.NONE);
		propertyColumn.setText(Messages.getString("ConnectionConfigurationGeneralDetailsSection.PropertyColumnHeader")); 
		propertyColumn.setWidth(200);
		
		TableColumn valueColumn = new TableColumn(table, SWT.NONE);
		valueColumn.setText(Messages.getString("ConnectionConfigurationGeneralDetailsSection.ValueColumnHeader")); 
		valueColumn.setWidth(200);
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#dispose()
	 */
	public void dispose() {
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#getMinimumHeight()
	 */
	public int getMinimumHeight() {
		// Set length of section
		return -1;
	}
	
	public void refresh() {
		Properties dataSourceProperties = new Properties();
		// Without a "JDBC" profile the table starts from an empty Properties object and shows only
		// the six fixed fields.
		Hashtable<String, Profile> table = datasource.getProfiles();
		if (table != null) {
			Profile profile = table.get("JDBC");
			if (profile != null)
				dataSourceProperties = profile.getOverrideProperties();
		}
		
		// Properties is a Hashtable, which rejects null values, so each missing field is stored as
		// an empty string.
		String name = "";
		if (datasource.getName() != null)
			name = datasource.getName();
		// The fixed fields are set after the overrides, so they replace any override property with
		// the same key.
		dataSourceProperties.setProperty("name", name);

		String database = "";
		if (datasource.getDatabase() != null)
			database = datasource.getDatabase();
		dataSourceProperties.setProperty("database", database);

		String vendor = "";
		if (datasource.getVendor() != null)
			vendor = datasource.getVendor();
		dataSourceProperties.setProperty("vendor", vendor);

		// The version is an int and is stored as text, for example 3 becomes "3".
		dataSourceProperties.setProperty("version", Integer.toString(datasource.getVersion()));

		String dbversion = "";
		if (datasource.getDBVersion() != null)
			dbversion = datasource.getDBVersion();
		dataSourceProperties.setProperty("dbversion", dbversion);

		String os = "";
		if (datasource.getOs() != null)
			os = datasource.getOs();
		dataSourceProperties.setProperty("os", os);

		populateTable(dataSourceProperties);
	}
	
	private void populateTable(Properties properties) {
		// Clears earlier rows so a refresh does not add to the rows of the previous data source.
		table.removeAll();
		
		Iterator keys = sortKeys(properties).iterator();
		while(keys.hasNext()) {
			Object key = keys.next();
			TableItem item = new TableItem(table, SWT.NULL);
			// Each row is the key and its value, both read as strings.
			item.setText(new String[] { (String)key, (String)properties.get(key) });
		}
	}
	
	/**
	 * Sorts keys in natural String order, case-sensitive: the fixed keys come out as database,
	 * dbversion, name, os, vendor, version, and keys starting with an upper-case letter come
	 * before all of them.
	 */
	private List sortKeys(Properties properties) {
		Enumeration keys = properties.keys();
		List list = new ArrayList();
		while(keys.hasMoreElements()) {
			list.add((String)keys.nextElement());
		}
		Collections.sort(list);
		return list;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#setInput(org.eclipse.ui.IWorkbenchPart, org.eclipse.jface.viewers.ISelection)
	 */
	public void setInput(IWorkbenchPart part, ISelection selection) {
		if(selection instanceof IStructuredSelection) {
			Object selected = ((IStructuredSelection)selection).getFirstElement();
			
			// Only a DataSourceNode replaces the data source; any other selection leaves the
			// previous one in place.
			if(selected instanceof DataSourceNode) {
				datasource = ((DataSourceNode)selected).getDataSource();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.ui.views.properties.tabbed.ISection#shouldUseExtraSpace()
	 */
	public boolean shouldUseExtraSpace() {
		return false;
	}	
}
