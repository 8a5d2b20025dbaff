/*
 * Builds a resizable dialog that picks the sources of incremental captures for one runtime group.
 * One source is a checkbox table of every repository connection profile, sorted by name. The other
 * is a list of capture files on disk. createDialogArea builds both groups, loads the saved
 * default-repository names for the group, fills the table, then checks rows and lists files that
 * the working copy already uses. Checking a row whose capture data is not loaded yet connects to
 * that repository and lists its saved incremental data. defaultRepositories is shared by the cell
 * modifier, the label provider and the settings save, and okPressed copies checked rows and file
 * paths into the fields the two getters return.
 */
package com.ibm.datatools.javatool.repmgmt.editor;

import com.ibm.datatools.javatool.repmgmt.RepMgmtPlugin;
import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.IncrementalCapture;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupIncrementalCapturesInfo;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.javatool.repmgmt.utils.Helper;
import com.ibm.datatools.repmgmt.RepositoryManager;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;
import com.ibm.datatools.appmgmt.common.all.MetadataException;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalDataManager;
import com.ibm.pdq.runtime.internal.repository.api.IncrementalSavedDataInfo;
import com.ibm.pdq.runtime.internal.repository.api.ManagerFactory;

import java.io.File;
import java.sql.Connection;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class SelectIncrementalCapturesDialog extends Dialog {
	protected CheckboxTableViewer fTableViewer = null;
	protected Text fSelectionCountLabel = null;
	protected List fileList;
	protected Button addFile, removeFile;
	protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;
	/**
	 * Set only in okPressed, so getSelectedICRepInfos depends on OK having been pressed.
	 */
	protected java.util.List<RuntimeGroupIncrementalCapturesInfo> selectedICRepInfos;
	/**
	 * Names, not profiles, of repositories ticked in the default column. It starts empty, is
	 * replaced from dialog settings when the dialog opens, is edited through the cell modifier and
	 * is written back on OK.
	 */
	protected java.util.List<String> defaultRepositories = new ArrayList<String>();
	/**
	 * Settings section for this runtime group, assigned by initializeWithDialogSettings;
	 * saveDialogSettings dereferences it, so that method must have run first.
	 */
	protected IDialogSettings rgSettings;
	/**
	 * Filled from the file list in okPressed; getSelectedFiles returns it as is.
	 */
	protected java.util.List<File> icFiles;
	
	protected static final String SETASDEFAULT = "setAsDefault"; //$NON-NLS-1$
	protected static final String REPOSITORY = "repository"; //$NON-NLS-1$
	protected static final String COUNT = "count"; //$NON-NLS-1$
	protected static final String TIMESTAMP = "timestamp"; //$NON-NLS-1$
	/**
	 * Column properties in table column order; index 3 (SETASDEFAULT) is the only one with a cell
	 * editor and the only one canModify accepts.
	 */
	protected String[] COLUMNS = { REPOSITORY, COUNT, TIMESTAMP, SETASDEFAULT };
	
    public static final String DIALOG_SETTINGS = "selectIncrementalCapturesDialog"; //$NON-NLS-1$
    public static final String SELECTED_REPOSITORIES = "selectedRepositories"; //$NON-NLS-1$
	
	protected SelectIncrementalCapturesDialog(Shell parentShell, RuntimeGroupWorkingCopy runtimeGroupWorkingCopy) { 
		super(parentShell);
		setShellStyle(getShellStyle() | SWT.RESIZE);
		this.runtimeGroupWorkingCopy = runtimeGroupWorkingCopy;
	}

	
	@Override
	protected void configureShell(Shell shell){
		super.configureShell(shell);
		shell.setText(ResourceLoader.SelectIncrementalCapturesDialog_ChangeLocation);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "com.ibm.datatools.javatool.repmgmt.selectSQLCapturesDialog"); //$NON-NLS-1$
	}
	
	@Override
	public Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);
		
		createRepositorySelectionComposite(composite);
		createFileSelectionComposite(composite);
	
		// Order matters: defaults must be loaded before setInput so the label provider draws the
		// default column correctly, and initializeSelections must run after setInput because it
		// matches against table items.
		initializeWithDialogSettings();
		fTableViewer.setInput(getIncrementalCaptureInfosForRuntimeGroup());
		initializeSelections();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.javatool.repmgmt.selectSQLCapturesDialog"); //$NON-NLS-1$
		return composite;
	}
	
	public void createRepositorySelectionComposite(Composite parent) {
		Group comp = new Group(parent, SWT.NONE);
		comp.setText(ResourceLoader.SelectIncrementalCapturesDialog_RepositoryLbl);
		GridLayout topLayout = new GridLayout();		
		comp.setLayout(topLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);		
		createRepositoryTable(comp);
		createSelectRepositoriesButtonBar(comp);
		fSelectionCountLabel = new Text(comp, SWT.READ_ONLY);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
        fSelectionCountLabel.setLayoutData(gd);		
	}
	
	protected void createRepositoryTable(Composite parent) {
		// SWT.CHECK gives each row the checkbox that CheckboxTableViewer reads and writes.
		int style = SWT.CHECK | SWT.RESIZE | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION;
		Table table = new Table(parent, style);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 150;
		gd.widthHint = 550;
		table.setLayoutData(gd);
		table.setFont(parent.getFont());
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableLayout tableLayout = new TableLayout();
		table.setLayout(tableLayout);
		TableColumn nameColumn = new TableColumn(table, SWT.NONE);
		// Column weights 40, 10, 30 and 20 add up to 100, so each is a share of the table width.
		tableLayout.addColumnData(new ColumnWeightData(40, true));
		nameColumn.setText(ResourceLoader.SelectIncrementalCapturesDialog_RepositoryColumn);		
		TableColumn countColumn = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(10,true));
		countColumn.setText(ResourceLoader.SelectIncrementalCapturesDialog_CountColumn);	
		TableColumn timestampColumn = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(30,true));
		timestampColumn.setText(ResourceLoader.SelectIncrementalCapturesDialog_TimestampColumn);	
		TableColumn autoSelect = new TableColumn(table, SWT.NONE);
		tableLayout.addColumnData(new ColumnWeightData(20, true));
		autoSelect.setText(ResourceLoader.SelectIncrementalCapturesDialog_DefaultColumn);
		fTableViewer = new CheckboxTableViewer(table);
		fTableViewer.setLabelProvider(new IncrementalCaptureRepositoryLabelProvider());
		fTableViewer.setContentProvider(new IncrementalCaptureRepositoryContentProvider());
		final CheckboxCellEditor isSetAsDefault = new CheckboxCellEditor(table, SWT.CENTER);
		// Only the fourth column gets an editor, so only the default flag can be edited in place.
		fTableViewer.setCellEditors(new CellEditor[]{null,null,null, isSetAsDefault});
		fTableViewer.setColumnProperties(COLUMNS);
		fTableViewer.setCellModifier(new IncrementalCaptureInfoModifier());
		// On any check change, every checked row still lacking capture data is loaded, not just
		// the row that changed. Rows whose data is already set are skipped.
		fTableViewer.addCheckStateListener(new ICheckStateListener() {
			public void checkStateChanged(CheckStateChangedEvent event) {
				try {
					updateSelectionCount();
					for (int i = 0; i< fTableViewer.getCheckedElements().length; i++) {
						RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo) fTableViewer.getCheckedElements()[i];
						if (icInfo.getIcDataInfo() == null) {
							Connection con = Helper.getConnectionToRepository(icInfo.getSQLManagement(), false);
							if (con!= null) {
								try {
								if (!icInfo.getSQLManagement().isOPMRepository()) {
									IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ"); //$NON-NLS-1$
									java.util.List<IncrementalSavedDataInfo> ics = idm.list(runtimeGroupWorkingCopy.getRuntimeGroupName());
									icInfo.setIcDataInfo((ics));
								} else {
									// OPM repositories get an empty list, so the row counts as
									// loaded and is not queried again on later checks.
									icInfo.setIcDataInfo(new ArrayList<IncrementalSavedDataInfo>());
								}
								} finally {
									// A connection other than the node's own is rolled back after
									// the listing. The node's own connection is left untouched.
									if (con != icInfo.getSQLManagement().getDatabaseConnection())
										Helper.rollbackChanges(con, icInfo.getSQLManagement());
								}
							}
							// The row is redrawn even when no connection was obtained, so the
							// count and timestamp columns stay as they were.
							fTableViewer.refresh(icInfo);
						}
					}
				} catch (Exception e) {
					RepMgmtPlugin.writeLog(e);
				}
			}				
		});
	}
	
	protected Composite createSelectRepositoriesButtonBar(Composite parent){
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		// Two columns put Select All and Deselect All side by side.
		layout.numColumns = 2; 
		layout.marginHeight= 0;
		layout.marginWidth= 0;
		buttonBar.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment= GridData.FILL; 
		buttonBar.setLayoutData(gd);

		Button selectAll = new Button(buttonBar, SWT.PUSH);
		selectAll.setText(ResourceLoader.SelectIncrementalCapturesDialog_SelectAll);
		gd = new GridData();
		gd.horizontalAlignment= GridData.BEGINNING; 
		gd.grabExcessVerticalSpace= false;
		gd.grabExcessHorizontalSpace= false;
		selectAll.setLayoutData(gd);

		Button deselectAll = new Button(buttonBar, SWT.PUSH);
		deselectAll.setText(ResourceLoader.SelectIncrementalCapturesDialog_DeselectAll);
		gd = new GridData();
		gd.horizontalAlignment= GridData.BEGINNING; 
		gd.verticalAlignment= GridData.BEGINNING; 
		gd.grabExcessVerticalSpace= false;
		gd.grabExcessHorizontalSpace= false;
		deselectAll.setLayoutData(gd);		

		selectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				selectAllRepositories();
			}
		});

		deselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				deselectAllRepositories();
			}
		});
		buttonBar.layout(true);
		return buttonBar;
	}
	
	
	public void createFileSelectionComposite(Composite parent) {
		Group comp = new Group(parent, SWT.NONE);
		comp.setText(ResourceLoader.SelectIncrementalCapturesDialog_CapturedFiles);
		GridLayout topLayout = new GridLayout();		
		comp.setLayout(topLayout);
		GridData gd = new GridData(GridData.FILL_BOTH);
		comp.setLayoutData(gd);		
		createFileList(comp);
		createFileButtonBar(comp);
	}
	
	protected void createFileList(Composite parent) {
		// SWT list widget; java.util.List is written out in full elsewhere in this class to avoid
		// the name clash.
		fileList = new List (parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		GridData gdList = new GridData(GridData.FILL_BOTH);
		gdList.horizontalSpan = 3;
		fileList.setLayoutData(gdList);
		fileList.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Any selection enables Remove; the Remove handler disables it again after
				// deleting.
				removeFile.setEnabled(true);
			}
		});
	}
	
	protected Composite createFileButtonBar(Composite parent)
	{
		Composite buttonBar = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginHeight= 0;
		layout.marginWidth= 0;
		buttonBar.setLayout(layout);
		GridData gd = new GridData();
		gd.horizontalAlignment= GridData.FILL; 
		buttonBar.setLayoutData(gd);

		addFile = new Button(buttonBar, SWT.PUSH);
		addFile.setText(ResourceLoader.SelectIncrementalCapturesDialog_Add);
		gd = new GridData();
		gd.horizontalAlignment= GridData.BEGINNING; 
		gd.grabExcessVerticalSpace= false;
		gd.grabExcessHorizontalSpace= false;
		addFile.setLayoutData(gd);

		removeFile = new Button(buttonBar, SWT.PUSH);
		removeFile.setText(ResourceLoader.SelectIncrementalCapturesDialog_Remove);
		gd = new GridData();
		gd.horizontalAlignment= GridData.BEGINNING; 
		gd.verticalAlignment= GridData.BEGINNING; 
		gd.grabExcessVerticalSpace= false;
		gd.grabExcessHorizontalSpace= false;
		removeFile.setLayoutData(gd);
		
		addFile.addSelectionListener(new SelectionAdapter(){
			@Override
			public void widgetSelected(SelectionEvent e) {
		        // SWT.MULTI lets several files be chosen at once; open returns the first chosen
		        // file's full path, or null on cancel.
		        FileDialog fileDialog = new FileDialog(fileList.getParent().getShell(), SWT.OPEN | SWT.MULTI);
		        fileDialog.setText(ResourceLoader.SelectIncrementalCapturesDialog_ICFile);
		        fileDialog.setFilterPath("");
		        fileDialog.setFilterExtensions(new String[] { "*.pdqxml", "*.*" }); //$NON-NLS-1$
		        String filename = fileDialog.open();
		        if (filename != null) {
		        	IPath selectedFilePath = new Path(filename);
		        	// getFileNames gives bare names relative to the chosen folder, so each is
		        	// re-joined with that folder. For example, open returning C:\caps\a.pdqxml
		        	// with names a.pdqxml and b.pdqxml yields C:\caps\a.pdqxml and
		        	// C:\caps\b.pdqxml.
		        	IPath folderPath = selectedFilePath.removeLastSegments(1);
		        	String[] captureFiles = fileDialog.getFileNames();
		        	// Snapshot of entries present before this pick. Matching is exact string
		        	// equality, so a path already listed is not added twice.
		        	String[] existingFiles = fileList.getItems();
					for (String captureFileName : captureFiles) {
						boolean dupFound = false;
						String newFile = folderPath.append(new Path(captureFileName)).toOSString();
						for (String existingFile : existingFiles) {
							if (existingFile.equals(newFile)) {
								dupFound = true;
							}
						}
						if (!dupFound) {
							fileList.add(newFile);
						}
					}
		        }
			}
		});
		removeFile.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// -1 means nothing is selected, in which case nothing is removed.
				int selectedFile = fileList.getSelectionIndex();
				if (selectedFile >= 0) {
					fileList.remove(fileList.getSelectionIndex());
					removeFile.setEnabled(false);
				}
			}
		});
		// Remove starts disabled until a list entry is selected.
		removeFile.setEnabled(false);
		buttonBar.layout(true);
		return buttonBar;
	}
	
	protected void selectAllRepositories() {
		TableItem[] items = fTableViewer.getTable().getItems();
		for (int i = 0; i < items.length; i++) {
			// Each item's data is the RuntimeGroupIncrementalCapturesInfo the content provider
			// supplied. Checking goes through the viewer, so the viewer's checked state stays in
			// sync.
			RuntimeGroupIncrementalCapturesInfo runtimeGroupICInfo = (RuntimeGroupIncrementalCapturesInfo) items[i].getData();
			fTableViewer.setChecked(runtimeGroupICInfo, true);
		}
		updateSelectionCount();
	}

	protected void deselectAllRepositories() {
		// An empty array clears every check. Unlike a user click, this does not fire the check
		// listener.
		fTableViewer.setCheckedElements(new TableItem[] {});
		updateSelectionCount();

	}

	protected void updateSelectionCount() {
		Object[] checked = fTableViewer.getCheckedElements();
		String numSelected = Integer.toString(checked.length);
		int repositoryCount = fTableViewer.getTable().getItemCount();
		String total = Integer.toString(repositoryCount);
		// Shows checked and total rows, for example 2 and 5 when two of five repositories are
		// ticked.
		fSelectionCountLabel.setText(NLS.bind(ResourceLoader.SelectIncrementalCapturesDialog_CountLabel, new Object[] {new String(numSelected), new String(total)}));
	}
	
	public java.util.List<RepositoryConnectionProfile> getSelectedICRepInfos() {
		java.util.List<RepositoryConnectionProfile>  reps = new ArrayList<RepositoryConnectionProfile>();
		// Maps each checked row to its repository profile, in table order.
		for (RuntimeGroupIncrementalCapturesInfo icInfo : selectedICRepInfos) {
			reps.add(icInfo.getRepository());
		}
		return reps;
	}
	
	public java.util.List<File> getSelectedFiles() {
		return icFiles;
	}
	
	@Override
	protected void okPressed() {
		// The checked rows and file paths are copied before super.okPressed closes the dialog and
		// disposes the widgets they come from.
		selectedICRepInfos = new ArrayList<RuntimeGroupIncrementalCapturesInfo>();
		Object[] checked = fTableViewer.getCheckedElements();
		for (int i = 0; i < checked.length; i++) {
			RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo) checked[i];
			selectedICRepInfos.add(icInfo);
		}
		String[] icFileNames = fileList.getItems();
		icFiles = new ArrayList<File>();
		for (int i=0; i< icFileNames.length; i++) {
			icFiles.add(new File(icFileNames[i]));
		}
		// Defaults are persisted only on OK; Cancel drops any edits to the default column.
		saveDialogSettings();
		super.okPressed();
	}
	
	protected void initializeSelections() {
		// Existing captures with a repository check the matching row. Those without one are
		// treated as file captures and their location is added to the file list.
		if(runtimeGroupWorkingCopy.getIncrementalCaptures() != null) {
			for (int i = 0; i < runtimeGroupWorkingCopy.getIncrementalCaptures().length; i++) {
				IncrementalCapture incrementalCapture = runtimeGroupWorkingCopy.getIncrementalCaptures()[i];
				RepositoryConnectionProfile rProfile = incrementalCapture.getRepository();
				if (rProfile != null) {
					for (int j = 0; j < fTableViewer.getTable().getItems().length; j++) {
						TableItem item = fTableViewer.getTable().getItems()[j];
						// Identity comparison: a row is checked only if it holds the very same
						// profile object as the capture.
						if (((RuntimeGroupIncrementalCapturesInfo) item.getData()).getRepository() == rProfile) {
							fTableViewer.setChecked(item.getData(), true);
							break;
						}
					}	
				} else {
					fileList.add(incrementalCapture.getIncrementalCapture().getLocation().toOSString());
				}
			}
		}		
		updateSelectionCount();
	}
    
    public void initializeWithDialogSettings () {
		// Settings nest three deep: plugin settings, then the DIALOG_SETTINGS section, then one
		// section per qualified runtime group name. Missing sections are created on first use.
		IDialogSettings settings = RepMgmtPlugin.getDefault().getDialogSettings();
		IDialogSettings fSettings = settings.getSection(DIALOG_SETTINGS);
		if(fSettings == null){
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
		}
		String rgWCkey = runtimeGroupWorkingCopy.getQualifiedRuntimeGroupName();	
		rgSettings = fSettings.getSection(rgWCkey);
		if(rgSettings == null){
			rgSettings = new DialogSettings(rgWCkey);
			fSettings.addSection(rgSettings);
		}
		// Without a stored array, defaultRepositories keeps its initial empty list.
		if (rgSettings.getArray(SELECTED_REPOSITORIES) != null) {
			defaultRepositories = new ArrayList<String>();
			String[] reps = rgSettings.getArray(SELECTED_REPOSITORIES);
			
			for (int i = 0; i< reps.length; i++) {
				defaultRepositories.add(reps[i]);
			}
			return;
		} 

	}
    
    protected void saveDialogSettings () {
    	String[] defRepArray = defaultRepositories.toArray(new String[defaultRepositories.size()]);
		// Always writes the array, even when empty, so clearing every default also clears the
		// stored value.
		rgSettings.put(SELECTED_REPOSITORIES, defRepArray);
	}
    
    
	protected class IncrementalCaptureInfoModifier implements ICellModifier {

		public boolean canModify(Object element, String property) {
			if (property.equals(SETASDEFAULT)){
				return true;
			}
			return false;

		}

		/**
		 * Returns a Boolean for the checkbox editor: true when the row's repository name is in
		 * defaultRepositories.
		 */
		public Object getValue(Object element, String property) {
			if (property.equals(SETASDEFAULT)) {
				RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo) element;
				String repository = icInfo.getRepository().getName();
				if (defaultRepositories.contains(repository)) {
					return true;
				}
				return false;
			}
			return ResourceLoader.SelectIncrementalCapturesDialog_NoValue;
		}

		public void modify(Object element, String property, Object value) {
			
			if (property.equals(SETASDEFAULT)) {
				// The viewer passes a TableItem to modify, unlike getValue, which receives the row
				// element itself.
				TableItem item = (TableItem) element;
				RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo) item.getData();
				String repository = icInfo.getRepository().getName();
				if ((Boolean)value) {
					defaultRepositories.add(repository);
				} else {
					// List.remove(Object) drops the first matching name only.
					defaultRepositories.remove(repository);
				}

				// Refreshing the row redraws the column 3 image so it reflects the new default
				// state.
				fTableViewer.refresh(item.getData());
			}
		}

	}

	public class IncrementalCaptureRepositoryLabelProvider extends
			LabelProvider implements ITableLabelProvider {

		public String getColumnText(Object element, int index) {
			RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo)element;
			if (index == 0) { 
				return icInfo.getRepository().getName(); 
			} else if ( index == 1) {
				// Count and timestamp stay blank until the row's capture data has been loaded,
				// either on open or on check.
				if (icInfo.getIcDataInfo() != null ) {
					return String.valueOf(icInfo.getCount());
				}
				return ""; //$NON-NLS-1$
			} else if(index == 2) {
				// A timestamp of 0 or less also shows blank. Otherwise the value is formatted as a
				// short date and time in the default locale.
				if (icInfo.getIcDataInfo() != null && icInfo.getLatestUpdateTimestamp() > 0) {
					return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(icInfo.getLatestUpdateTimestamp());
				}
				return ""; //$NON-NLS-1$
			} else {
				return ""; //$NON-NLS-1$
			}
			
		}

		public Image getColumnImage(Object element, int columnIndex) {
			// Column 3 shows an image instead of text: the selected checkbox when the row's
			// repository name is in defaultRepositories, the cleared one otherwise.
			if ( columnIndex == 3 ) {				
				RuntimeGroupIncrementalCapturesInfo icInfo = (RuntimeGroupIncrementalCapturesInfo) element;
				String icRepName = icInfo.getRepository().getName();
				for (String repName : defaultRepositories ) {
		          if ( icRepName.equals(repName)) {
		        	  return RepMgmtPlugin.getDefault().getImage("icons/checkboxselected.gif"); //$NON-NLS-1$
		          }
				}
                return RepMgmtPlugin.getDefault().getImage("icons/checkboxcleared.gif"); //$NON-NLS-1$
			}
			return null;
		}

	}

	public class IncrementalCaptureRepositoryContentProvider implements
			IStructuredContentProvider {

		public Object[] getElements(Object inputElement) {
			// The dialog sets an array as input; any other input gives an empty table.
			if (inputElement instanceof Object[]) {
				return (Object[]) inputElement;
			}
			return new Object[0];
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput,
				Object newInput) {
		}

	}
	
	protected RuntimeGroupIncrementalCapturesInfo[] getIncrementalCaptureInfosForRuntimeGroup() {
		String runtimeGroupName = runtimeGroupWorkingCopy.getRuntimeGroupName();

		RepositoryConnectionProfile[] repCons = RepositoryManager.getInstance().getRepositoryConnectionProfiles();
		// The array is sized before sorting, which keeps the length; index i then follows the
		// sorted order.
		RuntimeGroupIncrementalCapturesInfo[] icInfos = new RuntimeGroupIncrementalCapturesInfo[repCons.length];
		repCons = sortRepositories(repCons);
		
		for (int i = 0; i < repCons.length; i++) {
			RepositoryConnectionProfile repositoryConnectionProfile = repCons[i];
			// Reuses the info cached on the runtime group node with the same name, so data already
			// loaded elsewhere is shared.
			SQLManagementNode sqlMgmt = RepMgmtPlugin.getDefault().getSQLManagementNodeForRepository(repositoryConnectionProfile);
			
			if (sqlMgmt != null) {
				for(RuntimeGroupNode rgNode : sqlMgmt.getRuntimeGroups()){
					if (rgNode.getName().equals(runtimeGroupName)) {
						icInfos[i] = rgNode.getIcInfo();
						break;
					}
				}
			}
			// Without a cached node, a new info is made, and data is fetched only when the node
			// already has a database connection. Other rows stay unloaded until they are checked.
			if (icInfos[i] == null) {	
				icInfos[i] = new RuntimeGroupIncrementalCapturesInfo(repCons[i]);
				if (sqlMgmt != null && sqlMgmt.getDatabaseConnection() != null) {
						try {
							if (!sqlMgmt.isOPMRepository()) {
								Connection con = Helper.getConnectionToRepository(sqlMgmt, false);
								if (con != null) {
									IncrementalDataManager idm = ManagerFactory.getIncrementalDataManager(con, "IBMPDQ"); //$NON-NLS-1$
									try {
									java.util.List<IncrementalSavedDataInfo> ics = idm.list(runtimeGroupName);
									icInfos[i].setIcDataInfo((ics));
									} finally {
										if (con != sqlMgmt.getDatabaseConnection())
											Helper.rollbackChanges(con, sqlMgmt);
									}
								}
							} else {
								// OPM repositories get an empty list of incremental captures
								icInfos[i].setIcDataInfo(new ArrayList<IncrementalSavedDataInfo>());
							}

						} catch (MetadataException e) {
							RepMgmtPlugin.writeLog(e);
						}
				}
			}
		}
		return icInfos;
	}
	
	protected void removeDefaultRepository(String repository) {
		// Removes the named repository from the defaults when present; an absent name changes
		// nothing.
		if (defaultRepositories.contains(repository)) {
			defaultRepositories.remove(repository);
		}
		return;
	}
	
	protected RepositoryConnectionProfile[] sortRepositories(RepositoryConnectionProfile[] repCons) {
		Comparator comparator = new Comparator<RepositoryConnectionProfile>() {
			public int compare(RepositoryConnectionProfile object1, RepositoryConnectionProfile object2) {
				return object1.getName().compareToIgnoreCase(object2.getName());
			}
		};
		// Sorts a copy, case-insensitively by name, so the caller's array keeps its order. For
		// example, "beta" and "Alpha" sort as Alpha, beta.
		RepositoryConnectionProfile[] repConClone = (RepositoryConnectionProfile[]) repCons.clone();
		Arrays.sort(repConClone, comparator);
		return repConClone;
	}
	
}
