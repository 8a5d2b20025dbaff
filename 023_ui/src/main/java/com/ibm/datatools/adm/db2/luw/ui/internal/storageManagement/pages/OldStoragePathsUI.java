/*
 * Shows a read-only table of the existing storage paths from a StorageManagementTAInput, with a
 * single Refresh button below it. The table gets an extra leading partition-number column only
 * when input.isDpf() is true while the columns are built, and LocalLabelProvider maps each viewer
 * column back onto a fixed six-case layout so one switch serves both table shapes. Refresh makes
 * the input reload its old paths and then redraws the viewer from input.getOldStoragePaths().
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StorageManagementTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.storageManagement.StoragePath;
import com.ibm.icu.text.NumberFormat;

import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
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

public class OldStoragePathsUI {
	private final StorageManagementTAInput input;
	private TableViewer tableViewer;
	private Table table;
	private Button refreshButton;
	
	public static String copyright() {
	   	return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}	
	
	public OldStoragePathsUI(final FormToolkit aToolkit, final Composite aParent, final StorageManagementTAInput aInput) {
		this.input = aInput;
		
		// A three-column grid with the table spanning all of it; only one button occupies the row
		// below.
		final Composite composite = new Composite(aParent, SWT.NONE);
		composite.setLayout(new GridLayout(3, false));
		
		createTableViewer(composite, aInput);
		createButtons(composite);
		
		aToolkit.adapt(composite);
	}

	private void createTableViewer(final Composite parent, final StorageManagementTAInput aInput) {
		table = new Table(parent, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL | SWT.FULL_SELECTION | SWT.HIDE_SELECTION);
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 3;
		gridData.heightHint = 200;
		table.setLayoutData(gridData);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		
		// Running column position, so the path column lands at 0 without partitions and at 1 with
		// them.
		int col = 0;
		
		// The partition column is decided once here, while getColumnText calls isDpf on every cell
		// and relies on it still giving the same answer.
		if (input.isDpf()) {
			final TableColumn partitionNumber = new TableColumn (table, SWT.CENTER, col++);
			partitionNumber.setText(IAManager.StoragePathsUI_DBPARTITIONNUM);
			partitionNumber.setWidth(100);
		}

		final TableColumn existingPath = new TableColumn (table, SWT.LEFT, col++);
		existingPath.setText(IAManager.StoragePathsUI_EXISTING_STORAGE_PATHS);
		existingPath.setWidth(200);
		
		final TableColumn total = new TableColumn (table, SWT.CENTER, col++);
		total.setText(IAManager.StoragePathsUI_TOTAL_SPACE);
		total.setWidth(100);
		
		final TableColumn used = new TableColumn (table, SWT.CENTER, col++);
		used.setText(IAManager.StoragePathsUI_USED_SPACE);
		used.setWidth(100);
		
		final TableColumn free = new TableColumn (table, SWT.CENTER, col++);
		free.setText(IAManager.StoragePathsUI_FREE_SPACE);
		free.setWidth(100);
		
		final TableColumn percent = new TableColumn (table, SWT.CENTER, col++);
		percent.setText(IAManager.StoragePathsUI_PERCENT_FREE);
		percent.setWidth(100);
	
		tableViewer = new TableViewer(table);
		tableViewer.setContentProvider(new LocalContentProvider());
		tableViewer.setLabelProvider(new LocalLabelProvider());
		// Setting the input fills the table through LocalContentProvider.getElements.
		tableViewer.setInput(aInput);
	}

	private void createButtons(final Composite aParent) {
		refreshButton = new Button(aParent, SWT.PUSH | SWT.CENTER);
		refreshButton.setText(IAManager.OldStoragePathsUI_REFRESH);
		refreshButton.setToolTipText(IAManager.OldStoragePathsUI_REFRESH_TOOLTIP);
		
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		gridData.widthHint = 80;
		refreshButton.setLayoutData(gridData);
		refreshButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The input is reloaded first because the viewer only re-reads the input's list
				// and fetches nothing itself.
				input.refreshOldStoragePaths();
				tableViewer.refresh();
			}
		});
	}

	class LocalContentProvider implements IStructuredContentProvider {
		public Object[] getElements(final Object aInputElement) {
			// Rows are the input's current old storage paths, read again on every refresh.
			return ((StorageManagementTAInput)aInputElement).getOldStoragePaths().toArray();
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer aViewer, final Object aOldInput, final Object aNewInput) {
			// Nothing to do when input changes.
		}
	}

	class LocalLabelProvider extends BaseLabelProvider implements ITableLabelProvider {
		public Image getColumnImage(final Object aElement, final int aColumnIndex) {
			return null;
		}

		/**
		 * 1,048,576 bytes per megabyte; integer division truncates, so 3,145,727 bytes shows as 2.
		 */
		final long bytesInMB = 1024 * 1024;
		
		public String getColumnText(final Object aElement, final int aColumnIndex) {
			String result;
			
			// Without partitions there is no partition number column, so shift to the shared layout.
			int col = aColumnIndex;
			if (!input.isDpf())
				col++;
			
			// For example, without partitions viewer column 0 becomes case 1 (the path) and viewer
			// column 4 becomes case 5 (percent free).
			switch (col) {
			case 0:
				// Only reached in partitioned layouts, where viewer column 0 exists.
				result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getPartionnum());
				break;
			case 1:
				result = ((StoragePath) aElement).getStoragePath();
				break;
			case 2:
				// Total, used and free are shown in whole megabytes with the default locale's
				// grouping, so 2,147,483,648 bytes shows as 2,048.
				result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getTotalSpace()/bytesInMB);
				break;
			case 3:
				result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getUsedSpace()/bytesInMB);
				break;
			case 4:
				result = NumberFormat.getNumberInstance().format(((StoragePath)aElement).getFreeSpace()/bytesInMB);
				break;
			case 5:
				// A zero total gives 0.0, shown as 0%; otherwise free over total, so 512 MB free
				// of 2,048 MB shows as 25%.
				result = NumberFormat.getPercentInstance().format(((StoragePath)aElement).getTotalSpace()==0?0.0:(double)((StoragePath)aElement).getFreeSpace()/((StoragePath)aElement).getTotalSpace());
				break;
			default:
				// Any other index renders as an empty cell.
				result = new String();
			}
				
			return result;
		}
	}
}
