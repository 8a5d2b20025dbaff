/*
 * Shows a Yes/No warning dialog that lists the given accelerated tables and asks the user to
 * confirm removing their archived data from the named accelerator. The constructor only stores the
 * accelerator and the tables. Creating the dialog area builds a form layout inside a scrolled
 * composite: a heading text, a two-column sortable table (fully qualified name, archived size and
 * rows) and a confirmation text. Clicking a column header updates the comparator's column and
 * order and the table's sort indicator, then refreshes the viewer so the comparator re-sorts the
 * rows. The label provider and the comparator use the same column indices: 0 for the name, 1 for
 * archived data.
 */
package com.ibm.datatools.aqt.acceleditor.dialogs;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.AcceleratedTable;
import com.ibm.datatools.aqt.text.ByteFormat;
import com.ibm.datatools.aqt.ui.widgets.WidgetFactory;
import com.ibm.icu.text.Collator;
import com.ibm.icu.text.NumberFormat;

import java.util.Comparator;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that lists the selected tables whose archived data will be removed and asks the user
 * to confirm the removal.
 *
 *
 */
public class RemoveArchivedTablesDialog extends MessageDialog {
	private AbstractAccelerator accelerator;
	private AcceleratedTable[] tablesToBeRemoved;
	private Text tablesToBeRemovedLabel;
	private TableViewer tablesToBeRemovedViewer;
	private Text confirmationLabel;
	/**
	 * Created at the end of createTablesToBeRemovedSection; the header listeners read it only on a
	 * click, by which point it is set.
	 */
	protected TablesToBeRemovedViewerComparator tablesToBeRemovedViewerComparator;
	/**
	 * Shared by every instance and used only by the label provider to print archived row counts as
	 * integers in the default locale.
	 */
	private static NumberFormat numberFormat = NumberFormat.getIntegerInstance();
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of IBM\n5697-DA7\n(C) Copyright IBM Corp. 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with IBM Corporation\n*************************************************************"; //$NON-NLS-1$

	public RemoveArchivedTablesDialog(Shell parentShell, AbstractAccelerator accelerator,
			AcceleratedTable[] tablesToBeRemoved) {
		// The message is the warning text with the accelerator name bound in; button index 0 (Yes)
		// is the default, and the dialog's return code is the index of the pressed button, so Yes
		// gives 0 and No gives 1.
		super(parentShell, Messages.RemoveArchivedTablesDialog_Title, null,
				NLS.bind(Messages.RemoveArchivedTablesDialog_Warning,
						accelerator.getName()),
				WARNING,
				new String[] { Messages.RemoveArchivedTablesDialog_YesButton,
						Messages.RemoveArchivedTablesDialog_NoButton },
				0);
		this.accelerator = accelerator;
		// The array is handed to the viewer as its input without being copied.
		this.tablesToBeRemoved = tablesToBeRemoved;
	}

	@Override
	protected void setShellStyle(int newShellStyle) {
		// allow the dialog to be resized and maximized
		super.setShellStyle(newShellStyle | SWT.RESIZE | SWT.MAX);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// The inherited area already holds the warning icon and message; the table section is
		// placed inside it.
		Composite dialogArea = (Composite) super.createDialogArea(parent);

		ScrolledComposite scrolledComposite = new ScrolledComposite(dialogArea, SWT.V_SCROLL
				| SWT.H_SCROLL);
		scrolledComposite.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

		Composite contentComposite = new Composite(scrolledComposite, SWT.NONE);
		contentComposite.setLayout(new FormLayout());

		createTablesToBeRemovedSection(contentComposite);

		scrolledComposite.setContent(contentComposite);
		// The minimum size is taken only after the section is built, so scroll bars appear once
		// the dialog is shrunk below the content's preferred size; the expand flags let the
		// content fill any larger space.
		scrolledComposite.setMinSize(contentComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		scrolledComposite.setExpandHorizontal(true);
		scrolledComposite.setExpandVertical(true);

		return dialogArea;
	}

	private void createTablesToBeRemovedSection(Composite parent) {

		this.tablesToBeRemovedLabel = WidgetFactory.createLabelText(parent, SWT.NONE, null);
		this.tablesToBeRemovedLabel.setText(Messages.RemoveArchivedTablesDialog_TablesToBeRemovedLabel);

		FormData formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(0, 0);
		formData.right = new FormAttachment(100, 0);
		this.tablesToBeRemovedLabel.setLayoutData(formData);

		this.tablesToBeRemovedViewer = new TableViewer(parent, SWT.MULTI | SWT.BORDER | SWT.FULL_SELECTION);
		this.tablesToBeRemovedViewer.getTable().setHeaderVisible(true);
		this.tablesToBeRemovedViewer.getTable().setLinesVisible(true);
		String[] titles = { Messages.RemoveArchivedTablesDialog_Viewer_TableHeader,
				com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratorEditor_ArchivingColumnHeader};
		// Pixel widths, in the same order as the titles.
		int[] widths = { 250, 200 };
		int[] alignments = { SWT.LEFT, SWT.LEFT };

		for (int i = 0; i < titles.length; i++) {
			final TableColumn column = new TableColumn(this.tablesToBeRemovedViewer.getTable(),
					alignments[i]);
			column.setText(titles[i]);
			column.setWidth(widths[i]);
			// The loop index is copied to a final local so that each anonymous listener keeps its
			// own column's index.
			final int columnIndex = i;
			column.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The comparator tracks its own column and order, and the table's indicator is
					// computed separately; both start at column 0 ascending, so they stay in step.
					// Example: a first click on column 0 switches the comparator to descending,
					// and because the sort column is already column 0 with UP, the indicator
					// becomes DOWN.
					tablesToBeRemovedViewerComparator.setSortColumn(columnIndex);
					int oldDirection = tablesToBeRemovedViewer.getTable().getSortDirection();
					int newDirection;
					// The sort column is set when the section is built, so it is not null when a
					// header is clicked.
					if (tablesToBeRemovedViewer.getTable().getSortColumn().equals(column)) {
						newDirection = (oldDirection == SWT.UP) ? SWT.DOWN : SWT.UP;
					} else {
						newDirection = SWT.UP;
					}
					tablesToBeRemovedViewer.getTable().setSortDirection(newDirection);
					tablesToBeRemovedViewer.getTable().setSortColumn(column);
					tablesToBeRemovedViewer.refresh();
				}
			});
		}

		formData = new FormData();
		formData.left = new FormAttachment(0, 0);
		formData.top = new FormAttachment(this.tablesToBeRemovedLabel, 5, SWT.BOTTOM);
		formData.right = new FormAttachment(100, 0);
		// Fixed height of 150 pixels, so long lists scroll inside the table instead of growing the
		// dialog.
		formData.height = 150;
		this.tablesToBeRemovedViewer.getTable().setLayoutData(formData);

		this.tablesToBeRemovedViewer.setContentProvider(new ArrayContentProvider());
		this.tablesToBeRemovedViewer.setLabelProvider(new TablesToBeRemovedViewerLabelProvider());
		// The content and label providers must be set before the input, because setting the input
		// fills the table through them.
		this.tablesToBeRemovedViewer.setInput(this.tablesToBeRemoved);

		this.confirmationLabel = WidgetFactory.createLabelText(parent, SWT.NONE, null);
		this.confirmationLabel.setText(NLS.bind(Messages.RemoveArchivedTablesDialog_ConfirmationLabel,
				this.accelerator.getName()));

		formData = new FormData();
		// The confirmation text is aligned to the table's left and right edges and sits 15 pixels
		// below it.
		formData.left = new FormAttachment(this.tablesToBeRemovedViewer.getTable(), 0, SWT.LEFT);
		formData.top = new FormAttachment(this.tablesToBeRemovedViewer.getTable(), 15, SWT.BOTTOM);
		formData.right = new FormAttachment(this.tablesToBeRemovedViewer.getTable(), 0, SWT.RIGHT);
		this.confirmationLabel.setLayoutData(formData);

		this.tablesToBeRemovedViewerComparator = new TablesToBeRemovedViewerComparator();
		// Installing the comparator re-sorts the rows by name in ascending order; the indicator
		// set next matches that starting state.
		this.tablesToBeRemovedViewer.setComparator(this.tablesToBeRemovedViewerComparator);
		this.tablesToBeRemovedViewer.getTable().setSortDirection(SWT.UP);
		this.tablesToBeRemovedViewer.getTable().setSortColumn(this.tablesToBeRemovedViewer.getTable().getColumn(0));
	}

	/**
	 * Allows to sort the AcceleratedTable objects in the table viewer in descending or ascending
	 * order by different properties (columns).
	 *
	 *
	 */
	class TablesToBeRemovedViewerComparator extends ViewerComparator implements Comparator<AcceleratedTable> {
		private int columnIndex;
		private static final int DESCENDING = 1;
		private static final int ASCENDING = 0;
		/**
		 * The two orders are 0 and 1, so subtracting the current order from 1 flips it.
		 */
		private int sortOrder = ASCENDING;
		private Collator myCollator = null;

		/**
		 * Lazily creates the collator used to compare the column texts.
		 */
		@Override
		protected Comparator getComparator() {
			if (myCollator == null) {
				myCollator = Collator.getInstance();
				// Secondary strength ignores case differences but keeps accent differences, so
				// names differing only in case compare as equal.
				myCollator.setStrength(Collator.SECONDARY);
			}
			return myCollator;
		}

		public TablesToBeRemovedViewerComparator() {
			this.columnIndex = 0;
			this.sortOrder = ASCENDING;
		}

		public void setSortColumn(int column) {
			// Example: with column 0 ascending, a click on column 0 gives descending; a later
			// click on column 1 gives column 1 ascending, whatever the previous order was.
			if (column == this.columnIndex) {
				// Same column as last sort; toggle the direction
				this.sortOrder = 1 - this.sortOrder;
			} else {
				// New column; do an ascending sort
				this.columnIndex = column;
				this.sortOrder = ASCENDING;
			}
		}

		@Override
		public int compare(Viewer viewer, Object e1, Object e2) {
			// Elements that are not accelerated tables compare as equal and keep their relative
			// order.
			if (!(e1 instanceof AcceleratedTable && e2 instanceof AcceleratedTable)) {
				return 0;
			}

			return compare((AcceleratedTable) e1, (AcceleratedTable) e2);
		}

		@Override
		public int compare(AcceleratedTable left, AcceleratedTable right) {
			int compareResult = 0;
			switch (this.columnIndex) {
			case 0: // table name
				compareResult = getComparator().compare(left.getFullyQualifiedName(),
						right.getFullyQualifiedName());
				break;
			// Archived tables are compared by their archived size in bytes; unarchived tables ("-")
			// sort before all archived tables.
			case 1: // archived size and rows
				if (left.isArchived() && right.isArchived()) {
					// Only the byte sizes are compared; the row count shown in the same column
					// does not affect the order, and equal sizes give 0.
					compareResult = (left.getArchivedSizeInBytes() < right.getArchivedSizeInBytes()) ? -1
							: ((left.getArchivedSizeInBytes() > right.getArchivedSizeInBytes()) ? 1 : 0);
				} else {
					// Boolean.compare ranks false before true, so when exactly one table is
					// archived the unarchived one comes first; two unarchived tables compare as 0.
					compareResult = Boolean.compare(left.isArchived(), right.isArchived());
				}
				break;
			default:
				compareResult = 0;
			}
			// If descending order, flip the direction
			if (this.sortOrder == DESCENDING) {
				// Example: names "A.X" and "B.Y" compare as negative in ascending order; in
				// descending order the sign is flipped and "B.Y" comes first.
				compareResult = -compareResult;
			}
			return compareResult;
		}
	}

	class TablesToBeRemovedViewerLabelProvider extends LabelProvider implements ITableLabelProvider {

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The cast relies on the viewer input being the table array, so every element is an
			// accelerated table.
			AcceleratedTable table = (AcceleratedTable) element;
			switch (columnIndex) {
			case 0: // table name
				return table.getFullyQualifiedName();
			case 1: // archived size and rows
				if (table.isArchived()) {
					// The size is formatted with megabytes as the smallest unit and the row count
					// with the shared integer format; both are bound into the column's message
					// template.
					return NLS.bind(
							com.ibm.datatools.aqt.acceleditor.editor.Messages.AcceleratedTablesLabelProvider_ArchivingColumnForTable,
							ByteFormat.formatWithSmallestUnitMB(table.getArchivedSizeInBytes()),
							numberFormat.format(table.getArchivedRows()));
				} else {
					return "-"; //$NON-NLS-1$
				}
			default:
				// Only two columns are created, so any other index yields no text.
				return null;
			}
		}

	}
}
