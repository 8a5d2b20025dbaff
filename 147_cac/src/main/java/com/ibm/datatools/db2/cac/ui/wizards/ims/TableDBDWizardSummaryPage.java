/*
 * Summary wizard page that gathers the columns defined on every registered copybook column page,
 * gives clashing names a numeric suffix, and lists them in a read-only seven-column table. Pages
 * are registered through addCopybookPage; each time the page is shown, setVisible sets the title
 * to "schema.table" from the wizard's first and second pages and rebuilds vColumns in place before
 * refreshing the viewer. The same vColumns Vector is the viewer input, the result of getColumns
 * and the source for performFinish, which composes one add command per column onto the caller's
 * transaction. createControl must run before the page is shown, because setVisible refreshes
 * tableViewer.
 */
package com.ibm.datatools.db2.cac.ui.wizards.ims;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.db2.cac.ui.providers.SegmentContentProvider;
import com.ibm.datatools.db2.cac.ui.providers.SegmentLabelProvider;
import com.ibm.db.models.db2.cac.CACIMSColumn;
import com.ibm.db.models.db2.cac.CACTable;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

public class TableDBDWizardSummaryPage extends WizardPage {
	// Headings
	private String[] STD_HEADINGS =
		new String[] {
			Messages.TableDBDWizardSummaryPage_0,  //$NON-NLS-1$
			Messages.TableDBDWizardSummaryPage_1,  //$NON-NLS-1$
			Messages.TableDBDWizardSummaryPage_2,  //$NON-NLS-1$
			Messages.TableDBDWizardSummaryPage_3,  //$NON-NLS-1$ 
			Messages.TableDBDWizardSummaryPage_4,  //$NON-NLS-1$
			Messages.TableDBDWizardSummaryPage_5,  //$NON-NLS-1$
			Messages.TableDBDWizardSummaryPage_6  //$NON-NLS-1$
		};

	private TableViewer tableViewer = null;
	private Table table = null;
	/**
	 * Stays null until the first addCopybookPage call; the methods below treat null as "no pages"
	 * and return empty or false results.
	 */
	private Vector vCopybookPages = null;
	/**
	 * Created once and cleared and refilled in place, so the reference passed to the viewer as
	 * input stays the one it displays.
	 */
	private Vector vColumns = new Vector();

	public TableDBDWizardSummaryPage(String pageName) {
		super(pageName);
		setDescription(Messages.TableDBDWizardSummaryPage_7);  //$NON-NLS-1$
		// The page counts as complete from the start, so the wizard may finish without the user
		// changing anything here.
		setPageComplete(true);
	}
	public TableDBDWizardSummaryPage(String pageName, String title,
			ImageDescriptor titleImage) {
			// Unlike the other constructor, this sets no description and does not call
			// setPageComplete.
			super(pageName, title, titleImage);
	}
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
	    GridLayout layout = new GridLayout();
	    layout.numColumns = 1;
	    container.setLayout(layout);
	    // Multi-select and full-row selection with both scroll bars; the gray background marks the
	    // table as display only.
	    table = new Table(container, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.H_SCROLL);
	    table.setLinesVisible (true);
	    table.setHeaderVisible (true);
	    table.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_GRAY));
        GridData gd = new GridData(GridData.FILL_BOTH);                     
        gd.heightHint = 45;
        table.setLayoutData(gd);                          
		// Add 1 column per heading
		TableColumn tc0 = new TableColumn(table, SWT.NONE);
		tc0.setText(STD_HEADINGS[0]);
		tc0.setAlignment(SWT.LEFT);
		tc0.setResizable(true);
	    tc0.setWidth(90);
		TableColumn tc1 = new TableColumn(table, SWT.NONE);
		tc1.setText(STD_HEADINGS[1]);
		tc1.setAlignment(SWT.LEFT);
		tc1.setResizable(true);
	    tc1.setWidth(130);
		TableColumn tc2 = new TableColumn(table, SWT.NONE);
		tc2.setText(STD_HEADINGS[2]);
		tc2.setAlignment(SWT.LEFT);
		tc2.setResizable(true);
	    tc2.setWidth(90);
		TableColumn tc3 = new TableColumn(table, SWT.NONE);
		tc3.setText(STD_HEADINGS[3]);
		tc3.setAlignment(SWT.LEFT);
		tc3.setResizable(true);
	    tc3.setWidth(90);
		TableColumn tc4 = new TableColumn(table, SWT.NONE);
		tc4.setText(STD_HEADINGS[4]);
		// The fifth and sixth columns are right-aligned, and the rest are left-aligned.
		tc4.setAlignment(SWT.RIGHT);
		tc4.setResizable(true);
	    tc4.setWidth(50);
		TableColumn tc5 = new TableColumn(table, SWT.NONE);
		tc5.setText(STD_HEADINGS[5]);
		tc5.setAlignment(SWT.RIGHT);
		tc5.setResizable(true);
	    tc5.setWidth(50);
		TableColumn tc6 = new TableColumn(table, SWT.NONE);
		tc6.setText(STD_HEADINGS[6]);
		tc6.setAlignment(SWT.LEFT);
		tc6.setResizable(true);
	    tc6.setWidth(40);
		//Viewer & Providers
	    tableViewer = new TableViewer(table);
	    SegmentContentProvider cp = new SegmentContentProvider();
	    tableViewer.setContentProvider(cp);
		// The cast needs this page to belong to a TableFromDBDWizard before the control is built;
		// the label provider receives that wizard.
		TableFromDBDWizard wizard = (TableFromDBDWizard) this.getWizard();
	    SegmentLabelProvider lp = new SegmentLabelProvider(wizard);
	    tableViewer.setLabelProvider(lp);
	    // Hash lookup makes the viewer map elements through their hashCode and equals when finding
	    // rows.
	    tableViewer.setUseHashlookup(true);
	    tableViewer.setInput(vColumns);
	    
		setControl(container);
	}

	public void setVisible(boolean visible)
	{
		if (visible) {
			try {
				TableFromDBDWizard wizard = (TableFromDBDWizard) this.getWizard();
				String title = NLS.bind(Messages.TableFromDBDWizard_6,  //$NON-NLS-1$ 
						new Object[] {wizard.getFirstPage().getSelectedSchemaName() + "." + wizard.getSecondPage().getTableName()}); //$NON-NLS-1$
				setTitle(title);
				// Rebuilt on every show so changes made on the copybook pages since the last visit
				// appear here.
				initTableViewerInput();
				tableViewer.refresh();
			} catch(Exception e) {
			}
		}
		super.setVisible(visible);
	}	
	
	protected Table getTable() {
		return table;
	}
	
	protected TableViewer getTableViewer() {
		return tableViewer;
	}

	public void addCopybookPage(TableDBDCopybookColumnPage copybookPage) {
		if (vCopybookPages == null) {
			vCopybookPages = new Vector();
		}
		vCopybookPages.add(copybookPage);
	}
	
	public void initTableViewerInput() {
		if (vCopybookPages != null) {
			// Only cleared when pages are registered; with none, vColumns keeps whatever it held
			// before.
			vColumns.clear();
			Vector vNewColumns = null;
			TableDBDCopybookColumnPage copybookPage = null;
			// One name map per rebuild, so names are made unique across all pages together, in
			// registration order.
			Hashtable hColumns = new Hashtable();
			Enumeration eNum = vCopybookPages.elements();
			while (eNum.hasMoreElements()) {
				copybookPage = ((TableDBDCopybookColumnPage) eNum.nextElement());
				// Each page builds its column info before its columns are read.
				copybookPage.initColumnsInfo();
				vNewColumns = copybookPage.getColumns();
				for (int i=0; i < vNewColumns.size(); i++) {
					// Renames the column object itself before it is added, so the viewer and
					// performFinish see the unique name.
					validateColumnName((CACIMSColumn) vNewColumns.get(i), hColumns);
					vColumns.addElement(vNewColumns.get(i));
				}
			}
		}
	}

	/**
	 * Concatenates each page's selected columns that have 88 elements, in page registration order;
	 * an empty Vector when no pages are registered.
	 */
	public Vector getSelectedColsWith88Elements() {
		Vector v88Elements = new Vector();
		if (vCopybookPages != null) {
			TableDBDCopybookColumnPage copybookPage = null;
			Vector v88Columns = null;
			Enumeration eNum = vCopybookPages.elements();
			while (eNum.hasMoreElements()) {
				copybookPage = ((TableDBDCopybookColumnPage) eNum.nextElement());
				v88Columns = copybookPage.getSelectedColsWith88Elements();
				for (int i=0; i < v88Columns.size(); i++) {
					v88Elements.addElement(v88Columns.get(i));
				}
			}
			return v88Elements;
		} else {
			return v88Elements;
		}
	}
	
	public boolean isCopybookSelectionChanged() {
		if (vCopybookPages != null) {
			TableDBDCopybookColumnPage copybookPage;
			Enumeration eNum = vCopybookPages.elements();
			while (eNum.hasMoreElements()) {
				copybookPage = ((TableDBDCopybookColumnPage) eNum.nextElement());
				// Stops at the first page reporting a change.
				if (copybookPage.isCopybookSelectionChanged())
					return true;
			}
			return false;
		} else {
			return false;
		}
	}
	
	// Makes the column name unique by appending "_<n>", keeping it within 30 characters
	private void validateColumnName(CACIMSColumn column, Hashtable columns) {
		boolean columnExist = false;
		String colName = column.getName();
		int i = 0;
		do {					
			if (columns.get(colName) != null) {
				// The suffix is always built from the column's unchanged name, so repeated clashes
				// try "NAME_1", then "NAME_2", until an unused name is found.
				colName = column.getName() + "_" + (new Integer(++i).toString());
				if (colName.length() > 30) {
					colName = truncateColumnName(colName);
				}
				columnExist = true;
			} else {
				columnExist = false;
			}
		} while (columnExist);
		column.setName(colName);
		// Recording the final name makes a later column with the same name get the next suffix.
		columns.put(colName, column);
	}
	
	// Shortens the name to 30 characters while keeping the trailing "_<digits>" suffix
	private String truncateColumnName(String myString) {
		int pos = 0;
		int length = myString.length();
		char c;
		// Scans back over the trailing run of digits and underscores, leaving pos at the leftmost
		// underscore in that run; for "A_1_1" pos ends at 1, so the suffix is "_1_1".
		for (int i = length -1; i>0; i--) {
			c = myString.charAt(i);
			if (c>='0' && c <= '9') continue;
			if (c != '_') break;
			pos = i;
		}
		String result;
		if (pos != 0) {
			// The prefix stops before index pos-1; for 29 letters plus "_1" (31 characters) pos is
			// 29, the prefix keeps 28 letters and the result is 30 characters.
			String prefix = myString.substring(0, pos-1);
			String suffix = myString.substring(pos);
			if (prefix.length() > 30-suffix.length()) {
				prefix = prefix.substring(0, 30-suffix.length());
			}
			result =  prefix + suffix;
		} else {
			// No underscore found after index 0, so the name is simply cut to its first 30
			// characters.
			result =  myString.substring(0, 30);
		}		
		return result; 
	}	
	
	public DataToolsCompositeTransactionalCommand performFinish(DataToolsCompositeTransactionalCommand cmd, CACTable newTable, IProgressMonitor monitor) {
		try {
			CACIMSColumn cacColumn = null;
			for (int i=0; i<vColumns.size(); i++) {
				cacColumn = (CACIMSColumn) vColumns.get(i);
				// Each column is added to the new table's columns feature through one AddCommand
				// composed into the caller's transaction.
				cmd.compose(new AddCommand("", newTable, SQLTablesPackage.eINSTANCE.getTable_Columns(), cacColumn)); //$NON-NLS-1$
				monitor.worked(100);
			}
		}
		catch (Exception ex) {
			updateError(ex.toString());
			LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
			// On any failure the error is shown on the page and logged, and null is returned, so
			// callers must check the result before executing it.
			cmd = null;
		}
		return cmd;
	}
	
    private void updateError(String message) {
    	setErrorMessage(message);
    	setMessage(null);
    }
    
    private void updateMessage(String message) {
    	setMessage(message);
    	setErrorMessage(null);
    }

	public Vector getColumns() {
		return vColumns;
	}
}
