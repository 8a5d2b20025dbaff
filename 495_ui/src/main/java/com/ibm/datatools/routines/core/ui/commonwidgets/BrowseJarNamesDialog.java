package com.ibm.datatools.routines.core.ui.commonwidgets;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.dbservices.util.DbUtil;

import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Dialog for browsing through all existing jar names.
 */
public class BrowseJarNamesDialog extends Dialog implements ISelectionChangedListener {

	/**
	 * The jar name list is fetched once per profile and reused while the same profile is passed
	 * again.
	 */
	private Database connection;
	protected String result;
	protected Table tblJarNames;
	protected TableViewer tvJarNames;
	protected Vector cachedJarNames;
	protected Shell shell;
	protected int selectionIndex = -1;
	protected boolean cancel = false;
	
	private ConnectionInfo conInfo;
	private IConnectionProfile profile;

	/**
	 * Constructor for BrowseJarNamesDialog.
	 * @param parent
	 */
	public BrowseJarNamesDialog(Shell parent) {
		super(parent);
		shell = parent;
		// Result starts empty and stays empty until a table row is selected or the dialog is
		// cancelled.
		result = new String();
	}
	
	/**
	 * @see org.eclipse.jface.window.Window#configureShell(Shell)
	 */
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(RoutinesCoreUIMessages.DLG_BROWSE_JARNAME_TITLE);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite)super.createDialogArea(parent);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		composite.setLayout(gridLayout);

		createJarList(composite);
		return composite;

	}

	/*
	 * Create a tabel with all existing jar names.
	 */
	private void createJarList(Composite composite) {
		GridData gridData1 = new GridData();
		Label lblExplain = new Label(composite, SWT.NONE);
		lblExplain.setText(RoutinesCoreUIMessages.DLG_BROWSE_JARNAME_EXPL);
		lblExplain.setLayoutData(gridData1);

		GridData gridData2 = new GridData();
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData(1, true));
		// SWT.SINGLE limits the table to one selected row, so selectionChanged only needs the
		// first element.
		tblJarNames = new Table(
			composite,
			SWT.BORDER
				| SWT.V_SCROLL
				| SWT.FULL_SELECTION
				| SWT.SINGLE);
		tblJarNames.setLinesVisible(true);
		tblJarNames.setHeaderVisible(true);
		tblJarNames.setLayoutData(gridData2);
		
		tblJarNames.setLayout(layout);

		TableColumn column1 = new TableColumn(tblJarNames, SWT.NONE);
		column1.setText(RoutinesCoreUIMessages.DLG_BROWSE_JARNAME);
		column1.setWidth(200);

		// TableViewer
		tvJarNames = new TableViewer(tblJarNames);
		// set up ContentProviders

		LabelProvider labelProvider = new LabelProvider() {
			public String getText(Object element) {
				return (String) element;
			}
		};
		IStructuredContentProvider contentProvider =
			new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// The viewer input must be a Vector; setInput below passes cachedJarNames, which
				// is null until display has been called.
				return ((Vector) inputElement).toArray();
			}
			public void dispose() {
			}
			public void inputChanged(
				Viewer viewer,
				Object oldInput,
				Object newInput) {
			}
		};

		tvJarNames.setContentProvider(contentProvider);
		tvJarNames.setLabelProvider(labelProvider);
		tvJarNames.setInput(cachedJarNames);
		// ViewerSorter orders rows by label, so row order can differ from cachedJarNames and
		// selectionIndex is not a row index.
		tvJarNames.setSorter(new ViewerSorter());

		tvJarNames.addSelectionChangedListener(this);
	}

	/**
	 * @see org.eclipse.jface.dialogs.Dialog#okPressed()
	 */
	public void okPressed() {
		this.cancel = false;
		super.okPressed();
	}
	
	/**
	 * @see org.eclipse.jface.dialogs.Dialog#cancelPressed()
	 */
	public void cancelPressed() {
		// Cancelling clears any name picked before, so getResult returns an empty string after
		// cancel.
		this.result = "";
		this.cancel = true;
		super.cancelPressed();
	}

	/**
	 * Gets the result.
	 * Returns the selected jar name or an empty string.
	 */
	public String getResult() {
		return this.result;
	}
	
	public boolean isCancelled() {
		return this.cancel;
	}

	/**
	 * display the dialog.
	 * 
	 * @param existingJarName - a jar name of a found jar entry (schema is included)
	 * @param aConInfo a connection info to ref jarnames
	 * @return true if jar names found by existing name
	 */
	public boolean display(String existingJarName, ConnectionInfo aConInfo) {		
		return display(existingJarName, null, aConInfo);
	}

		/**
		 * display the dialog.
		 * 
		 * @param existingJarName - a jar name of a found jar entry (schema is included)
		 * @param aConInfo a connection info to ref jarnames
		 * @return true if jar names found by existing name
		 */
		public boolean display(String existingJarName, TreeSet jarNames, ConnectionInfo aConInfo) {		
			// Without connection info nothing is loaded and the method returns false.
			if (aConInfo != null) {
				return display(existingJarName, jarNames, aConInfo.getConnectionProfile());
			}
			
			return false;
		}

	
	/**
	 * display the dialog.
	 * 
	 * @param existingJarName - a jar name of a found jar entry (schema is included)
	 * @param profile a connection profile to ref jarnames
	 * @return true if jar names found by existing name
	 */
	public boolean display(String existingJarName, TreeSet jarNames, IConnectionProfile profile) {
		// The list is reloaded when nothing is cached or the profile differs; profile must not be
		// null here.
		if (cachedJarNames == null || !profile.equals(this.profile)) {
			this.profile = profile;
			if (jarNames == null) {
				// A caller-supplied set is filled in place, so database names are merged into it
				// and duplicates collapse.
				jarNames = new TreeSet();
			}
			
			try {
				if (ConnectionProfileUtility.isConnected(profile)) {
					jarNames.addAll(DbUtil.getJarNames(profile));
				}
			} catch (Exception e) {
            	// A failure while reading jar names is shown to the user; the cache is still built
            	// from whatever the set holds.
            	MessageBox msb = new MessageBox(shell, SWT.ICON_ERROR | SWT.OK);
            	msb.setMessage(e.toString());
        	    msb.setText(RoutinesCoreUIMessages.BROWSE_ERRORMSG_HEADLINE);
                msb.open();
			}

			this.cachedJarNames = new Vector(jarNames);
		}

		// With a null name the previous selectionIndex is kept, so the return value reflects the
		// last search.
		if (existingJarName != null ) {
			this.selectionIndex = -1;
			// A blank name leaves the index at -1 and the method returns false.
			if (!existingJarName.trim().equals("")) {
				for (int i = 0; i < cachedJarNames.size(); i++) {
					if (existingJarName.equals((String)cachedJarNames.elementAt(i))) {
						this.selectionIndex = i;
						// Setting i to the size ends the loop at the first exact, case-sensitive
						// match.
						i = cachedJarNames.size();
					}
				}
			}
		}
		
		if (this.selectionIndex > -1) {
			return true;
		}

	    return false;
	}

	/**
	 * @see ISelectionChangedListener#selectionChanged(SelectionChangedEvent)
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		// Only selection changes from the jar table update the result.
		if ( event.getSource().equals(tvJarNames)) {
			this.result = (String) ((IStructuredSelection) event.getSelection()).getFirstElement();
		}
	}

}
