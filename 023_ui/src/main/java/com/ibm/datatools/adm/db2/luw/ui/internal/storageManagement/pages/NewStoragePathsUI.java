/*
 * Builds an editable table of new storage paths held by a StorageManagementTAInput, with Add,
 * Change and Remove buttons in one row beneath it. The table viewer reads its rows from
 * input.getNewStoragePaths() on every refresh, so each button handler first edits the input and
 * then calls tableViewer.refresh() to redraw. Directories are picked with a DirectoryDialog opened
 * against input.getCp(), and each picked path becomes a StoragePath that also records the dialog's
 * isLocal() answer. Selection changes reach selectionChanged, which enables Change for exactly one
 * selected row and Remove for one or more.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StoragePath;
import com.ibm.datatools.adm.ui.internal.editor.dialogs.DirectoryDialog;
import com.ibm.icu.text.NumberFormat;

import java.util.Iterator;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Acts as its own selection listener on the viewer; LocalContentProvider.dispose removes that
 * registration again.
 */
public class NewStoragePathsUI implements ISelectionChangedListener {
	/**
	 * The model behind the table; the handlers change it and the viewer re-reads it on refresh.
	 */
	private final StorageManagementTAInput input;
	private TableViewer tableViewer;
	private Table table;
	private Button addButton;
	private Button changeButton;
	private Button removeButton;
	
	public static String copyright() {
	   	return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}	
	
	public NewStoragePathsUI(final FormToolkit aToolkit, final Composite aParent, final StorageManagementTAInput aInput) {
		this.input = aInput;
		
		// Three grid columns let the three buttons sit side by side in the row under the table,
		// which spans all three.
		final Composite composite = new Composite(aParent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		
		// The table is created before the buttons so it takes the first grid row; swapping these
		// calls would put the buttons above it.
		createTableViewer(composite, aInput);
		createButtons(composite);
		
		aToolkit.adapt(composite);
	}

	private void createTableViewer(final Composite parent, final StorageManagementTAInput aInput) {
		// MULTI allows several rows to be selected, which Remove acts on; FULL_SELECTION
		// highlights whole rows.
		table = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 3;
		gridData.heightHint = 200;
		table.setLayoutData(gridData);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Column positions 0 to 4 must match the cases in LocalLabelProvider.getColumnText.
		final TableColumn newPath = new TableColumn (table, SWT.LEFT, 0);
		newPath.setText(IAManager.StoragePathsUI_NEW_STORAGE_PATHS);
		newPath.setWidth(200);
		
		final TableColumn total = new TableColumn (table, SWT.CENTER, 1);
		total.setText(IAManager.StoragePathsUI_TOTAL_SPACE);
		total.setWidth(100);
		
		final TableColumn used = new TableColumn (table, SWT.CENTER, 2);
		used.setText(IAManager.StoragePathsUI_USED_SPACE);
		used.setWidth(100);
		
		final TableColumn free = new TableColumn (table, SWT.CENTER, 3);
		free.setText(IAManager.StoragePathsUI_FREE_SPACE);
		free.setWidth(100);
		
		final TableColumn percent = new TableColumn (table, SWT.CENTER, 4);
		percent.setText(IAManager.StoragePathsUI_PERCENT_FREE);
		percent.setWidth(100);
	
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new LocalContentProvider());
		tableViewer.setLabelProvider(new LocalLabelProvider());
		// Setting the input calls LocalContentProvider.getElements, which fills the table from the
		// current new paths.
		tableViewer.setInput(aInput);
		
		// Lets selectionChanged keep the Change and Remove buttons in step with the selection.
		tableViewer.addSelectionChangedListener(this);
	}

	private void createButtons(final Composite aParent) {
		addButton = new Button(aParent, SWT.PUSH | SWT.CENTER);
		addButton.setText(IAManager.NewStoragePathsUI_ADD);
		addButton.setToolTipText(IAManager.NewStoragePathsUI_ADD_TOOLTIP);
		
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 80;
		addButton.setLayoutData(gridData);
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				try {
					DirectoryDialog browse = new DirectoryDialog(addButton.getShell(), input.getCp());
					String aPath = browse.open();
					// A null result from the dialog leaves the input and the table untouched.
					if (aPath != null) {
						StoragePath aStoragePath = new StoragePath(aPath, browse.isLocal());
						input.addNewStoragePath(aStoragePath);
						tableViewer.refresh();
					}
				} catch (Throwable t) {
				}
			}
		});
		
		changeButton = new Button(aParent, SWT.PUSH | SWT.CENTER);
		// Change and Remove start disabled because nothing is selected yet; selectionChanged turns
		// them on.
		changeButton.setEnabled(false);
		changeButton.setText(IAManager.NewStoragePathsUI_CHANGE);
		changeButton.setToolTipText(IAManager.NewStoragePathsUI_CHANGE_TOOLTIP);

		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 80;
		changeButton.setLayoutData(gridData);
		changeButton.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("rawtypes")
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Change is only enabled for a single row, but the loop handles each selected
				// element, opening one dialog per element.
				final IStructuredSelection sel = (IStructuredSelection) tableViewer.getSelection();
				final Iterator it = sel.iterator();
				while (it.hasNext()) {
					try {
						StoragePath oldStoragePath = (StoragePath)it.next();
						DirectoryDialog browse = new DirectoryDialog(changeButton.getShell(), input.getCp());
						// Starts the dialog at the directory being replaced.
						browse.setPreSelection(oldStoragePath.getStoragePath());
						String aPath = browse.open();
						if (aPath != null) {
							StoragePath newStoragePath = new StoragePath(aPath, browse.isLocal());
							// Swaps the old entry for the new one in the input; cancelling the
							// dialog keeps the old path.
							input.changeNewStoragePath(oldStoragePath, newStoragePath);
							tableViewer.refresh();
						}
					} catch (Throwable t) {
					}
				}
			}
		});
		
		removeButton = new Button(aParent, SWT.PUSH | SWT.CENTER);
		removeButton.setEnabled(false);
		removeButton.setText(IAManager.NewStoragePathsUI_REMOVE);
		removeButton.setToolTipText(IAManager.NewStoragePathsUI_REMOVE_TOOLTIP);

		gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 80;
		removeButton.setLayoutData(gridData);
		removeButton.addSelectionListener(new SelectionAdapter() {
			@SuppressWarnings("rawtypes")
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final IStructuredSelection sel = (IStructuredSelection) tableViewer.getSelection();
				final Iterator it = sel.iterator();
				// Each selected path is removed from the input and the viewer is refreshed after
				// every removal, so three selected rows cause three refreshes.
				while (it.hasNext()) {
					StoragePath storagePath = (StoragePath)it.next();
					input.removeNewStoragePath(storagePath);
					tableViewer.refresh();
				}
			}
		});
	}

	class LocalContentProvider implements IStructuredContentProvider {
		/**
		 * Rows are the input's current new paths, read again on every refresh.
		 */
		public Object[] getElements(final Object aInputElement) {
			return ((StorageManagementTAInput)aInputElement).getNewStoragePaths().toArray();
		}

		public void dispose() {
			// Runs when the viewer is disposed and detaches the outer listener added in
			// createTableViewer.
			tableViewer.removeSelectionChangedListener(NewStoragePathsUI.this);
		}

		public void inputChanged(final Viewer aViewer, final Object aOldInput, final Object aNewInput) {
			// Nothing to do when the input changes.
		}
	}

	class LocalLabelProvider extends BaseLabelProvider implements ITableLabelProvider {
		public Image getColumnImage(final Object aElement, final int aColumnIndex) {
			return null;
		}

		/**
		 * 1,048,576 bytes per megabyte; long division truncates, so 5,767,168 bytes (5.5 MB) shows
		 * as 5.
		 */
		final long bytesInMB = 1024 * 1024;
		
		public String getColumnText(final Object aElement, final int aColumnIndex) {
			// Starts empty so a size of -1, or a column index outside 0 to 4, renders as a blank
			// cell.
			String result = new String();
			
			switch (aColumnIndex) {
			case 0:
				result = ((StoragePath)aElement).getStoragePath();
				break;
			case 1:
				// A total of -1 is treated as having no value and the cell stays blank.
				if (((StoragePath)aElement).getTotalSpace() != -1L) {
					result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getTotalSpace()/bytesInMB);
				}
				break;
			case 2:
				if (((StoragePath)aElement).getUsedSpace() != -1L) {
					result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getUsedSpace()/bytesInMB);
				}
				break;
			case 3:
				if (((StoragePath)aElement).getFreeSpace() != -1L) {
					result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getFreeSpace()/bytesInMB);
				}
				break;
			case 4:
				// Needs both free and total; a zero total yields 0.0 rather than dividing by zero,
				// and free 262,144,000 of total 1,048,576,000 gives 0.25, shown as 25% in an
				// English locale.
				if (((StoragePath)aElement).getFreeSpace() != -1L && ((StoragePath)aElement).getTotalSpace() != -1L) {
					result = NumberFormat.getPercentInstance().format(((StoragePath)aElement).getTotalSpace()==0?0.0:(double)((StoragePath)aElement).getFreeSpace()/((StoragePath)aElement).getTotalSpace());
				}
				break;
			}
				
			return result;
		}
	}

	public void selectionChanged(final SelectionChangedEvent aEvent) {
		IStructuredSelection sel = (IStructuredSelection) aEvent.getSelection();
		
		// With nothing selected both buttons are disabled; with two rows selected only Remove is
		// enabled.
		changeButton.setEnabled(sel.size() == 1);
		removeButton.setEnabled(sel.size() != 0);
	}
}
