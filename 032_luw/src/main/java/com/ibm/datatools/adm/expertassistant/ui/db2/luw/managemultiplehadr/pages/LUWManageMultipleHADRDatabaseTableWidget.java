/*
 * Fills a single-selection JFace table from the command's attributes and writes the clicked row
 * back into the command. The content provider ignores the viewer input and rebuilds the rows from
 * getDatabases on every refresh, so added or removed standbys appear once refresh is called. One
 * DatabaseLabelProvider per column turns a row into text. The selection listener derives the index
 * from object identity and the standby list, not from the row's position, and stores it through
 * AbstractCommandModelHelper.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.managemultiplehadr.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandDatabaseAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandStandbyDatabaseAttributes;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.layout.TableColumnLayout;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * The databases of the HADR setup the Manage Multiple HADR page manages: the primary on the
 * first row, then its standbys, with their role, host, connection, synchronization mode and
 * state. Selecting a row sets the command's selected index (0 the primary, n the n-th standby),
 * which the page follows to show that database.
 */
public class LUWManageMultipleHADRDatabaseTableWidget {

	/**
	 * Column positions shared by columnHeader, columnWeight and the switch in
	 * DatabaseLabelProvider, which gets the loop index; reordering one without the others puts
	 * values under the wrong header.
	 */
	private static final int INDEX_ROLE = 0;
	private static final int INDEX_HOST = 1;
	private static final int INDEX_CONNECTION = 2;
	private static final int INDEX_SYNCMODE = 3;
	private static final int INDEX_STATE = 4;

	/**
	 * Its length sets how many columns the constructor creates, so columnWeight needs at least as
	 * many entries.
	 */
	private final String[] columnHeader = new String[] {
			IAManager.MANAGE_MULTIPLE_HADR_DATABASE_TABLE_ROLE_COLUMN,
			IAManager.MANAGE_MULTIPLE_HADR_DATABASE_TABLE_HOSTNAME_COLUMN,
			IAManager.MANAGE_MULTIPLE_HADR_DATABASE_TABLE_CONNECTION_NAME_COLUMN,
			IAManager.MANAGE_MULTIPLE_HADR_DATABASE_TABLE_SYNCMODE_COLUMN,
			IAManager.MANAGE_MULTIPLE_HADR_DATABASE_TABLE_STATE_COLUMN };

	/**
	 * Relative widths for TableColumnLayout: the weights sum to 560, so the host column takes
	 * 160/560, about 29 percent, of the table's width.
	 */
	private final int[] columnWeight = new int[] { 80, 160, 120, 100, 100 };

	private final LUWManageMultipleHADRCommand command;
	/**
	 * May be null; getDatabases then returns no rows, so no row can be selected and the listener,
	 * which reads it unchecked, does nothing.
	 */
	private final LUWManageMultipleHADRCommandAttributes commandAttributes;
	private final Composite composite;
	private final TableViewer databaseViewer;

	public LUWManageMultipleHADRDatabaseTableWidget(LUWManageMultipleHADRCommand command, FormToolkit toolkit, Composite parent) {
		this.command = command;
		this.commandAttributes = (LUWManageMultipleHADRCommandAttributes) ExpertAssistantUtilities.getAdminCommandAttributes(command);

		composite = toolkit.createComposite(parent);
		// TableColumnLayout sizes the columns from their weights and must sit on a composite whose
		// only child is the table, hence the table's own composite.
		TableColumnLayout tableLayout = new TableColumnLayout();
		composite.setLayout(tableLayout);
		// SINGLE keeps at most one row selected, so getFirstElement in the listener is the whole
		// selection.
		databaseViewer = new TableViewer(composite, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		databaseViewer.getTable().setHeaderVisible(true);
		databaseViewer.getTable().setLinesVisible(true);
		// Key by which SWTBot UI tests find this table.
		databaseViewer.getTable().setData("org.eclipse.swtbot.widget.key", "LUWManageMultipleHADRPage.databaseTable");
		for (int index = 0; index < columnHeader.length; index++) {
			TableViewerColumn column = new TableViewerColumn(databaseViewer, SWT.LEFT);
			column.getColumn().setText(columnHeader[index]);
			column.setLabelProvider(new DatabaseLabelProvider(index));
			tableLayout.setColumnData(column.getColumn(), new ColumnWeightData(columnWeight[index]));
		}
		databaseViewer.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object input) {
				return getDatabases().toArray();
			}
		});
		databaseViewer.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				Object selected = ((IStructuredSelection) event.getSelection()).getFirstElement();
				// The selection is empty when it is cleared; the command then keeps its last
				// selected index.
				if (selected != null) {
					// The primary is matched by identity and gives 0; a standby gives its list
					// position plus one, e.g. the second standby has indexOf 1 and is stored as 2.
					int index = selected == commandAttributes.getPrimaryDatabaseAttributes() ? 0
							: commandAttributes.getStandbyDatabasesAttributes().indexOf(selected) + 1;
					AbstractCommandModelHelper.setModelSingleFeatureValue(LUWManageMultipleHADRDatabaseTableWidget.this.command,
							LUWManageMultipleHADRCommandPackage.eINSTANCE.getLUWManageMultipleHADRCommand_SelectedIndex(), index);
				}
			}
		});
		// Setting the input fills the table for the first time; the command is only the input
		// object, which getElements ignores.
		databaseViewer.setInput(command);
	}

	/** The primary's attributes (when known), then the standbys' in their order. */
	private List<LUWManageMultipleHADRCommandDatabaseAttributes> getDatabases() {
		List<LUWManageMultipleHADRCommandDatabaseAttributes> databases = new ArrayList<LUWManageMultipleHADRCommandDatabaseAttributes>();
		if (commandAttributes != null) {
			if (commandAttributes.getPrimaryDatabaseAttributes() != null) {
				databases.add(commandAttributes.getPrimaryDatabaseAttributes());
			}
			// Standbys follow the primary in list order; with no primary they start at row 0,
			// which the listener still maps correctly because it uses indexOf rather than the row.
			databases.addAll(commandAttributes.getStandbyDatabasesAttributes());
		}
		return databases;
	}

	private class DatabaseLabelProvider extends ColumnLabelProvider {
		private final int columnIndex;

		DatabaseLabelProvider(int columnIndex) {
			this.columnIndex = columnIndex;
		}

		public String getText(Object element) {
			LUWManageMultipleHADRCommandDatabaseAttributes database = (LUWManageMultipleHADRCommandDatabaseAttributes) element;
			Object value = null;
			switch (columnIndex) {
			case INDEX_ROLE:
				value = database.getRole();
				break;
			case INDEX_HOST:
				value = database.getMemberHost();
				break;
			case INDEX_CONNECTION:
				// The instanceof test also rejects a null profile, leaving the cell blank.
				if (database.getConnectionProfile() instanceof IConnectionProfile) {
					value = ((IConnectionProfile) database.getConnectionProfile()).getName();
				}
				break;
			case INDEX_SYNCMODE:
				// Only standby rows carry a synchronization mode and state; the primary row shows
				// blank cells in these two columns.
				if (database instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
					value = ((LUWManageMultipleHADRCommandStandbyDatabaseAttributes) database).getSynchronizationMode();
				}
				break;
			case INDEX_STATE:
				if (database instanceof LUWManageMultipleHADRCommandStandbyDatabaseAttributes) {
					value = ((LUWManageMultipleHADRCommandStandbyDatabaseAttributes) database).getState();
				}
				break;
			}
			return value == null ? "" : value.toString();
		}
	}

	/** Shows the databases the model holds now, keeping the selected row. */
	public void refresh() {
		// Refreshing a disposed SWT table would throw, so calls that arrive after the widget is
		// disposed are ignored.
		if (!databaseViewer.getTable().isDisposed()) {
			databaseViewer.refresh();
		}
	}

	public TableViewer getDatabaseViewer() {
		return databaseViewer;
	}

	public Composite getComposite() {
		return composite;
	}
}
