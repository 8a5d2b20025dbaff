/*
 * Provides the data-source combo of a wrapper's property page and pushes a selection back into the
 * model. The constructor fills the combo with every known data source, sorted and disabled, and
 * lays out the label and combo with form attachments below the given control. update must run
 * first: it stores the wrapper, replaces the items once with discovered libraries or the full
 * list, selects the current value and enables editing. A selection then runs set commands for the
 * data source, library file and wrapper type, and resets every server of the wrapper to the
 * default type and version from ServerInfo.
 */
package com.ibm.datatools.db2.luw.ui.properties.wrapper;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.luw.util.LUWUtil;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.luw.LUWFederatedDataSource;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.LUWServer;
import com.ibm.db.models.db2.luw.LUWWrapper;
import com.ibm.db.models.db2.luw.WrapperType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class WrapperDataSource extends AbstractGUIElement {

	private CCombo m_DataSourceCombo = null;

	/**
	 * Set by update, which is also what enables the combo, so selections reach the handler only
	 * after a wrapper is stored.
	 */
	private LUWWrapper wrapper = null;

	/**
	 * Minimum width of the label column in pixels; it is raised to the label's natural width when
	 * that is wider.
	 */
	private int largestWidth = 105;

	/**
	 * Static, so all instances share one list; the first update of each instance replaces it with
	 * that instance's discovery result.
	 */
	public static List<String> dataSources = new ArrayList<String>();

	/**
	 * Limits discovery to the first update of this instance; later updates only reselect and
	 * enable.
	 */
	private Boolean discoveredLibrariesLoaded = false;

	public WrapperDataSource(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		Label dataSourceLabel = factory.createLabel(composite, ResourceLoader.WRAPPER_DATASOURCE);
		int labelWidth = dataSourceLabel.computeSize(-1, -1).x;
		m_DataSourceCombo = factory.createCCombo(composite, SWT.NONE);
		ArrayList<String> al = new ArrayList<String>();

		for (int i = 0; i < LUWFederatedDataSource.VALUES.size(); i++) {
			al.add(LUWFederatedDataSource.get(i).toString());
		}

		// Sort alphabetically
		Collections.sort(al);
		m_DataSourceCombo.setItems(al.toArray(new String[al.size()]));
		m_DataSourceCombo.setEditable(false);
		m_DataSourceCombo.setEnabled(false);

		m_DataSourceCombo.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				onDataSourceComboSelected(e);
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				onDataSourceComboSelected(e);
			}
		});
		// E.g. a 90-pixel label keeps 105 and a 130-pixel label gives 130; the result becomes the
		// label's fixed width.
		largestWidth = calculateLabelWidth(dataSourceLabel);
		FormData comboData = new FormData();
		comboData.top = new FormAttachment(attachedControl, 0, SWT.BOTTOM);
		// Provisional left edge: 15 pixels past a wide label, or 110 for a narrow one; this
		// attachment is replaced further down.
		if (labelWidth > 105) {
			comboData.left = new FormAttachment(0, labelWidth + 15);
		} else {
			comboData.left = new FormAttachment(0, 110);
		}
		comboData.right = new FormAttachment(100, 0);
		m_DataSourceCombo.setLayoutData(comboData);

		FormData data = new FormData();
		data.top = new FormAttachment(m_DataSourceCombo, 0, SWT.CENTER);
		data.left = new FormAttachment(0, 0);
		data.width = largestWidth;
		dataSourceLabel.setLayoutData(data);

		// The final left edge follows the label's right side, so the combo starts right after the
		// fixed-width label column.
		comboData.left = new FormAttachment(dataSourceLabel, 0, SWT.RIGHT);
		m_DataSourceCombo.setLayoutData(comboData);
	}

	protected int calculateLabelWidth(Control control) {
		int controlWidth = control.computeSize(-1, -1).x;
		if (controlWidth > largestWidth)
			return controlWidth;
		return largestWidth;
	}

	@Override
	public void update(SQLObject obj, boolean readOnly) {
		if (obj != null) {
			if (obj instanceof LUWWrapper) {
				wrapper = (LUWWrapper) obj;
				ArrayList<String> al = new ArrayList<String>();
				if (!discoveredLibrariesLoaded) {
					// If nothing is discovered, set all preset data sources

					dataSources = LUWUtil.getDiscoveredLibraries(wrapper.getLUWDatabase());
					// An empty discovery result falls back to every enum literal, the same list
					// the constructor used.
					if (dataSources.isEmpty()) {
						for (int i = 0; i < LUWFederatedDataSource.VALUES.size(); i++) {
							al.add(LUWFederatedDataSource.get(i).toString());
						}
					} else {
						// Add the discovered ones
						al.addAll(dataSources);
					}

					// Items are sorted here as in the constructor, so their positions do not
					// follow enum order.
					Collections.sort(al);
					m_DataSourceCombo.removeAll();
					m_DataSourceCombo.setItems(al.toArray(new String[al.size()]));
					discoveredLibrariesLoaded = true;
				}
				// Selects by the current literal; indexOf gives -1 when that literal is not among
				// the items.
				m_DataSourceCombo.select(m_DataSourceCombo.indexOf(wrapper.getDataSource().getLiteral()));
				m_DataSourceCombo.setEnabled(!readOnly);
			}
		}
	}

	protected void onDataSourceComboSelected(SelectionEvent e) {
		EStructuralFeature feature = LUWPackage.eINSTANCE.getLUWWrapper_DataSource();
		// The selected item text is turned back into the enum through its literal lookup; the
		// three commands for the wrapper run one after another through the shared command manager.
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_DATASOURCE, wrapper, feature, LUWFederatedDataSource.get(m_DataSourceCombo.getItem(m_DataSourceCombo.getSelectionIndex())));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		feature = LUWPackage.eINSTANCE.getLUWWrapper_Library();
		// The library comes from the combo text, e.g. the DB2 name gives "db2drda.dll"; a name
		// that matches nothing yields an empty library.
		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_DATASOURCE, wrapper, feature, getLibraryName(m_DataSourceCombo.getText()));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		feature = LUWPackage.eINSTANCE.getLUWWrapper_WrapperType();
		// Any real selection index gives the relational type.
		cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_DATASOURCE, wrapper, feature, getWrapperType(m_DataSourceCombo.getSelectionIndex()));
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

		// set server types/version to default
		LUWFederatedDataSource source = wrapper.getDataSource();
		String serverType = ServerInfo.getDefaultServerType(source);
		String serverVersion = ServerInfo.getDefaultServerVersion(source);
		EList<LUWServer> serverList = wrapper.getServers();
		// Each server gets two commands, type then version; a wrapper with no servers gets none.
		for (LUWServer server : serverList) {
			feature = LUWPackage.eINSTANCE.getLUWServer_ServerType();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_DATASOURCE, server, feature, serverType);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

			feature = LUWPackage.eINSTANCE.getLUWServer_ServerVersion();
			cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.WRAPPER_DATASOURCE, server, feature, serverVersion);
			DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		}

	}

	@Override
	public Control getAttachedControl() {
		return m_DataSourceCombo;
	}

	/**
	 * Index -1, meaning nothing is selected, maps to non-relational; 0 and above map to
	 * relational.
	 */
	public WrapperType getWrapperType(int selectionIndex) {
		if (selectionIndex >= 0) {
			return WrapperType.RELATIONAL_LITERAL;
		} else {
			return WrapperType.NON_RELATIONAL_LITERAL;
		}
	}

	/**
	 * Maps a data source name to its Windows library file; the comparison is exact and
	 * case-sensitive, and unknown names return the empty string.
	 */
	private String getLibraryName(String dataSource) {

		if (dataSource.equals(LUWFederatedDataSource.DB2_LITERAL.getName())) {
			return "db2drda.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.INFORMIX_LITERAL.getName())) {
			return "db2informix.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.ORACLE_LITERAL.getName())) {
			return "db2net8.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.SQL_SERVER_LITERAL.getName())) {
			return "db2mssql3.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.TERADATA_LITERAL.getName())) {
			return "db2teradata.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.SYBASE_LITERAL.getName())) {
			return "db2ctlib.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.ODBC_LITERAL.getName())) {
			return "db2rcodbc.dll";
		} else if (dataSource.equals(LUWFederatedDataSource.JDBC_LITERAL.getName())) {
			return "db2rcjdbc.dll";
		} else {
			return "";
		}

	}
}
