/*
 * Shows a wizard page where the user picks which of a given set of accelerated tables to archive,
 * then hands the picked ones to a background job. The constructor copies the tables into a list,
 * and createControl shows that list in a checkbox viewer with one row per table: its qualified
 * name and the reason for its archivability state. The check state lives only in the viewer.
 * getTablesToArchive reads it back and drops any table whose state is not OK, so updateComplete,
 * okPressed and both select buttons agree on one selection. okPressed turns that selection into
 * archiving specifications and schedules an ArchiveTablesJob.
 */
package com.ibm.datatools.aqt.acceleditor.wizards;

import com.ibm.datatools.aqt.acceleditor.dialogs.Messages;
import com.ibm.datatools.aqt.acceleditor.jobs.ArchiveTablesJob;
import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelFactory;
import com.ibm.datatools.aqt.isaomodel2.TTableArchiveSpecification;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecifications;
import com.ibm.datatools.aqt.isaomodel2.TTableArchivingSpecificationsVersion;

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
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * The page of the Archive Tables wizard: lists the given tables with whether each can be archived
 * (and why not), the user checks those to archive; on OK the archiving specifications of the
 * checked tables go to the accelerator in an {@link ArchiveTablesJob}.
 */
public class ArchiveTablesWizardPage extends WizardPage {

	/** Whether a table can be archived, and if not, why. */
	public enum TableCanBeArchived {
		OK(Messages.ArchiveTablesWizardPage_Reason_OK),
		NOT_RIGHT_STATUS(Messages.ArchiveTablesWizardPage_Reason_Table_State),
		NOT_PBR(Messages.ArchiveTablesWizardPage_Reason_not_PBR),
		REF_CONSTRAINT(Messages.ArchiveTablesWizardPage_Reason_Ref_constraint),
		UNSUPPORTED_COLUMNS(Messages.ArchiveTablesWizardPage_Reason_Unsupp_Columns);

		/**
		 * Text shown in the viewer's status column for a table in this state, taken from Messages
		 * when the constant is created.
		 */
		private final String mReason;

		TableCanBeArchived(String reason) {
			mReason = reason;
		}

		public String getReason() {
			return mReason;
		}
	}

	/** A table offered for archiving; two are equal when they name the same table. */
	public static class TableToBeArchived {
		private final AcceleratedTable mTable;
		/**
		 * Fixed at construction. Any value other than OK keeps the row unchecked and grayed, and
		 * excludes the table from getTablesToArchive whatever the viewer says.
		 */
		private final TableCanBeArchived mCanBeArchived;

		public TableToBeArchived(AcceleratedTable table) {
			this(table, TableCanBeArchived.OK);
		}

		public TableToBeArchived(AcceleratedTable table, TableCanBeArchived canBeArchived) {
			mTable = table;
			mCanBeArchived = canBeArchived;
		}

		public AcceleratedTable getTable() {
			return mTable;
		}

		public TableCanBeArchived getCanBeArchived() {
			return mCanBeArchived;
		}

		@Override
		public boolean equals(Object o) {
			// Anything that is not a TableToBeArchived, null included, is unequal. The state is
			// ignored, so the same table with two different reasons counts as one entry.
			if (!(o instanceof TableToBeArchived)) {
				return false;
			}
			AcceleratedTable other = ((TableToBeArchived) o).mTable;
			return mTable.getSchema().equals(other.getSchema()) && mTable.getName().equals(other.getName());
		}

		@Override
		public int hashCode() {
			// Matches equals by hashing the same schema and name: schema SALES and name ORDERS
			// hash as the string SALES.ORDERS. Pairs such as A.B with C and A with B.C give the
			// same string and collide, but equals still tells them apart.
			return (mTable.getSchema() + "." + mTable.getName()).hashCode(); //$NON-NLS-1$
		}
	}

	private final AbstractAccelerator mAccelerator;
	/**
	 * Row order of the viewer, taken from the iteration order of the set given to the constructor.
	 */
	private final List<TableToBeArchived> mTables;
	/**
	 * Null until createControl runs. Until then getTablesToArchive treats every OK table as
	 * checked.
	 */
	private CheckboxTableViewer mViewer;

	public ArchiveTablesWizardPage(String pageName, AbstractAccelerator accelerator, Set<TableToBeArchived> tables) {
		super(pageName);
		mAccelerator = accelerator;
		mTables = new ArrayList<TableToBeArchived>(tables);
		setTitle(pageName);
		setDescription(Messages.ArchiveTablesWizardPage_Instruction);
	}

	public void createControl(Composite parent) {
		Composite content = new Composite(parent, SWT.NONE);
		content.setLayout(new GridLayout(2, false));
		Label info = new Label(content, SWT.WRAP);
		info.setText(Messages.ArchiveTablesWizardPage_ClientStayOpenMsg);
		info.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));

		Table table = new Table(content, SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		table.setHeaderVisible(true);
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (String header : new String[] {Messages.ArchiveTablesWizardPage_Table,
				Messages.ArchiveTablesWizardPage_Status}) {
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(header);
			column.setWidth(300);
		}
		mViewer = new CheckboxTableViewer(table);
		mViewer.setContentProvider(ArrayContentProvider.getInstance());
		mViewer.setLabelProvider(new ArchiveLabelProvider());
		// Input is set before setChecked and setGrayed below, because those act on the rows the
		// viewer creates for these elements.
		mViewer.setInput(mTables);
		// Initial state: each OK table is checked, and every other table is unchecked and grayed.
		// With tables in states OK and NOT_PBR, only the first starts checked.
		for (TableToBeArchived t : mTables) {
			mViewer.setChecked(t, t.getCanBeArchived() == TableCanBeArchived.OK);
			mViewer.setGrayed(t, t.getCanBeArchived() != TableCanBeArchived.OK);
		}
		// a table that cannot be archived cannot be checked
		mViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				TableToBeArchived t = (TableToBeArchived) event.getElement();
				// Undoes a user's check of a non-OK row; unchecking passes through untouched.
				if (event.getChecked() && t.getCanBeArchived() != TableCanBeArchived.OK) {
					mViewer.setChecked(t, false);
				}
				// Runs after every check change, so completeness and the error message follow the
				// selection.
				updateComplete();
			}
		});
		createSelectButton(content, Messages.ArchiveTablesWizardPage_SelectAll, true);
		createSelectButton(content, Messages.ArchiveTablesWizardPage_DeselectAll, false);
		setControl(content);
		// Sets the first page state, which is complete when at least one OK table exists.
		updateComplete();
	}

	/**
	 * Both buttons share this listener. With select false it unchecks every row; with select true
	 * it checks exactly the OK rows and unchecks the rest.
	 */
	private void createSelectButton(Composite parent, String text, final boolean select) {
		Button button = new Button(parent, SWT.PUSH);
		button.setText(text);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				for (TableToBeArchived t : mTables) {
					mViewer.setChecked(t, select && t.getCanBeArchived() == TableCanBeArchived.OK);
				}
				updateComplete();
			}
		});
	}

	private void updateComplete() {
		boolean any = !getTablesToArchive().isEmpty();
		// A null error message clears an earlier one, including the one okPressed sets.
		setErrorMessage(any ? null : Messages.ArchiveTablesWizardPage_NoArchiving);
		setPageComplete(any);
	}

	/** The checked tables that can be archived. */
	public List<TableToBeArchived> getTablesToArchive() {
		List<TableToBeArchived> result = new ArrayList<TableToBeArchived>();
		for (TableToBeArchived t : mTables) {
			// A non-OK table is never returned even if its row is checked. Before a viewer exists,
			// every OK table counts.
			if (t.getCanBeArchived() == TableCanBeArchived.OK && (mViewer == null || mViewer.getChecked(t))) {
				result.add(t);
			}
		}
		return result;
	}

	/** The archiving specifications of the given tables (all partitions of each). */
	public static TTableArchivingSpecifications createSpecifications(List<TableToBeArchived> tables) {
		// Builds the model that ArchiveTablesJob receives: one specification per table, carrying
		// only schema and name and listing no partitions.
		IsaoModelFactory factory = IsaoModelFactory.eINSTANCE;
		TTableArchivingSpecifications specs = factory.createTTableArchivingSpecifications();
		// The version is the constant _10, whatever the accelerator's interface version.
		specs.setVersion(TTableArchivingSpecificationsVersion._10);
		for (TableToBeArchived t : tables) {
			TTableArchiveSpecification spec = factory.createTTableArchiveSpecification();
			spec.setSchema(t.getTable().getSchema());
			spec.setName(t.getTable().getName());
			specs.getTable().add(spec);
		}
		return specs;
	}

	/**
	 * Starts archiving the checked tables.
	 *
	 * @return false (the wizard stays open) when no table is checked
	 */
	public boolean okPressed() {
		List<TableToBeArchived> tables = getTablesToArchive();
		// An empty selection sets the error message and returns false, so the wizard stays open.
		if (tables.isEmpty()) {
			setErrorMessage(Messages.ArchiveTablesWizardPage_NoArchiving);
			return false;
		}
		// The job is scheduled in the background, and this method returns without waiting for it.
		new ArchiveTablesJob(mAccelerator, createSpecifications(tables)).schedule();
		return true;
	}

	private static class ArchiveLabelProvider extends LabelProvider implements ITableLabelProvider {
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		/**
		 * Column 0 shows schema.name, for example SALES.ORDERS. Any other column shows the reason
		 * for the table's state.
		 */
		public String getColumnText(Object element, int columnIndex) {
			TableToBeArchived t = (TableToBeArchived) element;
			return columnIndex == 0 ? t.getTable().getSchema() + "." + t.getTable().getName() //$NON-NLS-1$
					: t.getCanBeArchived().getReason();
		}
	}
}
