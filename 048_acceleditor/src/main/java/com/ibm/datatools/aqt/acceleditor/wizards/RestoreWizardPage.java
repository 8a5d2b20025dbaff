/*
 * Shows a wizard page listing archived accelerated tables so the user can choose which to restore,
 * then hands the chosen ones to a background job. The constructor copies the given set into a
 * list, and createControl feeds that list to a four-column checkbox viewer with every row checked
 * at first. The viewer holds the selection and getTablesToRestore reads it. update totals the
 * archived sizes of the checked rows into the label under the table and sets page completeness.
 * okPressed builds restore specifications at the accelerator's interface version and schedules a
 * RestoreTablesJob.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.acceleditor.dialogs.Messages;
import com.ibm.datatools.aqt.acceleditor.jobs.RestoreTablesJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableRestoreSpecifications;
import com.ibm.datatools.aqt.utilities.TableSizeFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The page of the Restore wizard: lists the archived tables given (schema, name, status, archived
 * size), all checked; on OK the restore specifications of the checked tables go to the accelerator
 * in a {@link RestoreTablesJob}.
 */
public class RestoreWizardPage extends WizardPage {

	/** An archived table offered for restoring; two are equal when they name the same table. */
	public static class TableToBeRestored {
		/**
		 * Sole state; equals and hashCode use only its schema and name.
		 */
		private final AcceleratedTable mTable;

		public TableToBeRestored(AcceleratedTable table) {
			mTable = table;
		}

		public AcceleratedTable getTable() {
			return mTable;
		}

		@Override
		public boolean equals(Object o) {
			if (!(o instanceof TableToBeRestored)) {
				return false;
			}
			AcceleratedTable other = ((TableToBeRestored) o).mTable;
			return mTable.getSchema().equals(other.getSchema()) && mTable.getName().equals(other.getName());
		}

		@Override
		public int hashCode() {
			// Matches equals: schema SALES and name ORDERS hash as the string SALES.ORDERS.
			return (mTable.getSchema() + "." + mTable.getName()).hashCode(); //$NON-NLS-1$
		}
	}

	private final AbstractAccelerator mAccelerator;
	private final List<TableToBeRestored> mTables;
	/**
	 * Null until createControl runs; until then getTablesToRestore returns every table.
	 */
	private CheckboxTableViewer mViewer;
	/**
	 * Shows the total archived size of the checked tables. It is created in createControl and
	 * written only by update.
	 */
	private Label mAmount;

	public RestoreWizardPage(String pageName, AbstractAccelerator accelerator, Set<TableToBeRestored> tables) {
		super(pageName);
		mAccelerator = accelerator;
		mTables = new ArrayList<TableToBeRestored>(tables);
		setTitle(pageName);
		setDescription(Messages.RestoreWizardPage_instruction);
	}

	public void createControl(Composite parent) {
		Composite content = new Composite(parent, SWT.NONE);
		// One column, with the info text, the table and the size label stacked top to bottom.
		content.setLayout(new GridLayout(1, false));
		Label info = new Label(content, SWT.WRAP);
		info.setText(Messages.RestoreWizardPage_donotcloseclient);
		Table table = new Table(content, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// Header order must match the indices in RestoreLabelProvider.getColumnText: schema, name,
		// status, size.
		for (String header : new String[] {Messages.RestoreWizardPage_schemacolumn, Messages.RestoreWizardPage_namecolumn,
				Messages.RestoreWizardPage_statuscolumn, Messages.RestoreWizardPage_sizecolulmn}) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(header);
			column.setWidth(180);
		}
		mViewer = new CheckboxTableViewer(table);
		mViewer.setContentProvider(ArrayContentProvider.getInstance());
		mViewer.setLabelProvider(new RestoreLabelProvider());
		mViewer.setInput(mTables);
		// Every row starts checked, and the user unchecks the tables to leave archived.
		mViewer.setAllChecked(true);
		mViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				// Every check change recomputes the size total and the page completeness.
				update();
			}
		});
		// Created before the first update call below, which writes into it.
		mAmount = new Label(content, SWT.NONE);
		mAmount.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		setControl(content);
		update();
	}

	private void update() {
		double bytes = 0;
		for (TableToBeRestored t : getTablesToRestore()) {
			// Sums as a double: checked tables of 1000 and 2500 bytes give 3500.0 to the
			// formatter.
			bytes += t.getTable().getArchivedSizeInBytes();
		}
		mAmount.setText(NLS.bind(Messages.RestoreWizardPage_amounttorestore, TableSizeFormatter.convertToReadableSize(bytes)));
		// The page is complete only while at least one row is checked.
		setPageComplete(!getTablesToRestore().isEmpty());
	}

	/** The checked tables. */
	public List<TableToBeRestored> getTablesToRestore() {
		List<TableToBeRestored> result = new ArrayList<TableToBeRestored>();
		for (TableToBeRestored t : mTables) {
			// Without a viewer, every table counts as checked, matching the all-checked start.
			if (mViewer == null || mViewer.getChecked(t)) {
				result.add(t);
			}
		}
		return result;
	}

	/** The restore specifications of the given tables at the accelerator's interface level. */
	public TTableRestoreSpecifications createSpecifications(List<TableToBeRestored> tables) {
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		TTableRestoreSpecifications specs = factory.createTTableRestoreSpecifications();
		// The version is read from the accelerator's stored-procedure interface version rather
		// than fixed.
		specs.setVersion(mAccelerator.getStoredProcInterfaceVersion().TABLE_RESTORE_SPEC_VER);
		for (TableToBeRestored t : tables) {
			TTableRestoreSpecification spec = factory.createTTableRestoreSpecification();
			spec.setSchema(t.getTable().getSchema());
			spec.setName(t.getTable().getName());
			specs.getTable().add(spec);
		}
		return specs;
	}

	/**
	 * Starts restoring the checked tables.
	 *
	 * @return false (the wizard stays open) when no table is checked
	 */
	public boolean okPressed() {
		List<TableToBeRestored> tables = getTablesToRestore();
		// With nothing checked it returns false, so the wizard stays open; no error message is set
		// here.
		if (tables.isEmpty()) {
			return false;
		}
		// The job is scheduled in the background, and this method returns without waiting for the
		// restore.
		new RestoreTablesJob(mAccelerator, createSpecifications(tables)).schedule();
		return true;
	}

	private static class RestoreLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		public String getColumnText(Object element, int columnIndex) {
			AcceleratedTable t = ((TableToBeRestored) element).getTable();
			// Indices follow the header order set in createControl; any index other than 0, 1 or 2
			// falls to the size column.
			switch (columnIndex) {
			case 0:
				return t.getSchema();
			case 1:
				return t.getName();
			case 2:
				return t.getLoadStatusString();
			default:
				return TableSizeFormatter.convertToReadableSize(t.getArchivedSizeInBytes());
			}
		}
	}
}
