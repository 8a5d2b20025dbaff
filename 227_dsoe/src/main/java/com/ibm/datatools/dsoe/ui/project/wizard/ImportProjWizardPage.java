/*
 * Shows a page where the user picks a directory, then lists the .zip files in it as checked table
 * rows named by the file name without its extension. Zips whose name matches an existing workspace
 * entry are left out and reported in one message. Zips not accepted by
 * WizardFileManager.checkProjectFile are skipped. Row checks, the select and deselect buttons and
 * each relist keep selectProjectNameSet in step with the table, and the page is complete only
 * while that set is non-empty. The wizard reads the set and the name-to-path map through the two
 * getters.
 */
package com.ibm.datatools.dsoe.ui.project.wizard;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.WizardFileManager;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page that lists the project zip files of a directory and lets the user choose which to import.
 */
public class ImportProjWizardPage extends WizardPage {

	private Composite top;

	private Button btBrowse; // button to browse dir and file

	private Table table;

	private Text rootText; // a text area showing the root

	private Button btSelectAll; // button to select all project file

	private Button btDeselectAll; // button to deselect all project files

	/**
	 * Maps a project name to its absolute zip path. listFile fills it for each listed row and
	 * clears it on every relist.
	 */
	private Map<String, String> itemsPath; // store every item with it's path

	/**
	 * Names of checked rows. This set, not the table, decides page completeness and what the
	 * wizard imports.
	 */
	private Set selectProjectNameSet;

	//here to remember the import project name who conflict with the workspace project
	private List intersectProjNameList;

	protected ImportProjWizardPage() {
		super(OSCUIMessages.WIZARD_IMPORTPROJECT_TITLE);
		setTitle(OSCUIMessages.WIZARD_IMPORTPROJECT_TITLE);
		setMessage(OSCUIMessages.WIZARD_IMPORTPROJECT_DESC);
		itemsPath = new HashMap<String, String>();
		selectProjectNameSet = new HashSet();
		intersectProjNameList = new ArrayList();
		// Finish stays disabled until a listed directory yields at least one checked project.
		setPageComplete(false);
		setImageDescriptor(ImageEntry.createImageDescriptor("new_workloadpro.gif")); //$NON-NLS-1$
	}

	/**
	 * @see org.eclipse.jface.dialogs.IDialogPage#createControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createControl(Composite parent) {
		top = new Composite(parent, SWT.FLAT);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		top.setLayout(gridLayout);

		GridData gridData = null;

		Label label = new Label(top, SWT.FLAT);
		label.setText(OSCUIMessages.WIZARD_IMPORTPROJECT_SELECTROOT);

		rootText = new Text(top, SWT.BORDER);
		rootText.setToolTipText(OSCUIMessages.WIZARD_IMPORTPROJECT_SELECTROOT_TOOLTIP);
		gridData = new GridData();
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalAlignment = GridData.FILL;
		rootText.setLayoutData(gridData);

		btBrowse = new Button(top, SWT.FLAT);
		btBrowse.setText(OSCUIMessages.WIZARD_IMPORTPROJECT_BROWSE);
		btBrowse.setToolTipText(OSCUIMessages.WIZARD_IMPORTPROJECT_BROWSE_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btBrowse.setLayoutData(gridData);

		Label label1 = new Label(top, SWT.FLAT);
		label1.setText(OSCUIMessages.WIZARD_IMPORTPROJECT_PROJECT);
		gridData = new GridData();
		gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		label1.setLayoutData(gridData);

		table = new Table(top, 67618); //SWT.FULL_SELECTION | SWT.BORDER | SWT.CHECK | SWT.MULTI
		table.setToolTipText(""); //$NON-NLS-1$

		gridData = new GridData(GridData.FILL_BOTH);
		// The table spans two columns and three rows, which leaves the third column for the select
		// buttons.
		gridData.verticalSpan = 3;
		gridData.horizontalSpan = 2;
		table.setLayoutData(gridData);

		btSelectAll = new Button(top, SWT.FLAT);
		btSelectAll.setText(OSCUIMessages.WIZARD_SELECTALL);
		btSelectAll.setToolTipText(OSCUIMessages.WIZARD_SELECTALL_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btSelectAll.setLayoutData(gridData);

		btDeselectAll = new Button(top, SWT.FLAT);
		btDeselectAll.setText(OSCUIMessages.WIZARD_DESELECTALL);
		btDeselectAll.setToolTipText(OSCUIMessages.WIZARD_DESELECTALL_TOOLTIP);
		gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		btDeselectAll.setLayoutData(gridData);

		createListener();

		setControl(top);
	}

	/**
	 * create listener
	 */
	private void createListener() {
		rootText.addKeyListener(new KeyListener() {
			public void keyPressed(KeyEvent e) {
				// Enter lists the typed directory. doit is cleared so the key event is consumed
				// here.
				if ('\r' == e.character) {
					listFile(rootText.getText());	
					
					
					e.doit = false;
					rootText.setFocus();
				} 
				
			}

			public void keyReleased(KeyEvent e) {
			}
		});

		btBrowse.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				handleBrowseSelected();
				
			}
		});

		// Selection events fire both for row clicks and for checkbox toggles. Reading the item's
		// checked state keeps the set correct either way.
		table.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				TableItem tableItem = (TableItem) event.item;
			

				if (tableItem == null)
					return;
				 if (tableItem.getChecked()) {
					 selectProjectNameSet.add(tableItem.getText());
				 } else {
					 selectProjectNameSet.remove(tableItem.getText());
				 }
				
				checkCouldFinish();
			}
		});

		btSelectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for (int i = 0; i < table.getItems().length; i++) {
					TableItem ti = table.getItems()[i];
					ti.setChecked(true);
					selectProjectNameSet.add(ti.getText());
					// Completeness is rechecked once per row, and the result after the last row is
					// the one that holds.
					checkCouldFinish();
				}

			}
		});

		btDeselectAll.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				for (int i = 0; i < table.getItems().length; i++) {
					TableItem ti = table.getItems()[i];
					ti.setChecked(false);
				}
				// Clearing the set directly gives the same result as removing each name in turn.
				selectProjectNameSet.clear();
				checkCouldFinish();
			}
		});
	}

	private void handleBrowseSelected() {
		DirectoryDialog dialog = new DirectoryDialog(btBrowse.getShell());

		// The dialog opens at the typed path only when that path is an existing directory.
		String existingRoot = rootText.getText().trim();
		File f = new File(existingRoot);

		if (f.exists() && f.isDirectory())
			dialog.setFilterPath(existingRoot);

		String dirName = dialog.open();

		// Cancel returns null and leaves the current list unchanged.
		if (dirName == null)
			return;
		dirName = dirName.trim();

		rootText.setText(dirName);

		listFile(dirName);
	}

	private void listFile(String dirName) {
		
		FilenameFilter nameFilter = new FilenameFilter() {
			public boolean accept(File dir, String name) {
				// Accepts names that do not start with a dot and whose last extension is exactly
				// .zip in lower case. sales.zip passes, while .zip, sales.ZIP and sales.zip.bak do
				// not.
				if (name == null)
					return false;
				// filter the *.zip file
				else if (
				name.indexOf('.') > 0 && ".zip".equals(name.subSequence(name.lastIndexOf('.'), name.length()))
				) {
					return true;
				} else {
					return false;
				}
			}
		};

		// Every relist starts from an empty selection set, path map and table.
		selectProjectNameSet.clear();
		itemsPath.clear();
		clearTableItems();
		

		File f = new File(dirName);
		// A path that is not an existing directory stops here, with the table left empty.
		if (!f.exists() || !f.isDirectory()) {
			return;
		}

		// get the zip files under the dir;
		File[] subfiles = f.listFiles(nameFilter);
		
		// Names that clash with the workspace are removed first and recorded for the message
		// below.
		List importPorjList = filterWorkSpaceExistProj(subfiles);
		
		subfiles = (File[]) importPorjList.toArray(new File[importPorjList.size()]);
		
		// Rows are added from the last file to the first. Each accepted zip is checked by default,
		// and its row text is the key for both itemsPath and the selection set.
		for (int i = subfiles.length; i > 0; i--) {
			if (subfiles[i - 1].isFile()
					&& WizardFileManager.checkProjectFile(subfiles[i - 1].getAbsolutePath())) {
				// add to table
				TableItem item = new TableItem(table, SWT.NONE);

				item.setText(new String[] { removeExtendName(subfiles[i - 1].getName()) }); // set only the name of the project, without the path and the extended name ".zip"
				item.setImage(new Image[] { ImageEntry.createImage("cprj_obj.gif") }); //$NON-NLS-1$
				item.setChecked(true);
				itemsPath.put(item.getText(), subfiles[i - 1].getAbsolutePath());
				selectProjectNameSet.add(item.getText());
			}
		}
		
		// The clash list is refilled by each filterWorkSpaceExistProj call, so the message names
		// only clashes from this directory.
		if (!intersectProjNameList.isEmpty()) {
			
			String projectName = getIntersectProjName();
			OSCMessageDialog.showInformationDialog(OSCUIMessages.DIALOG_INFORMATION,
					GUIUtil.getOSCMessage("99010420", new String[] { projectName })); //$NON-NLS-1$			
		}
		
		checkCouldFinish();

	}
	
	/**
	 * get the intersect file and string them with a special format  
	 * @return
	 */
	private String getIntersectProjName() {
		StringBuilder sBuilder = new StringBuilder();
		
		for (int i = 0; i < intersectProjNameList.size(); i++) {
			String projName = (String)intersectProjNameList.get(i);
			sBuilder.append(projName).append(", ");
		}
		
		String projectName = sBuilder.toString();		

		// Drops the trailing separator: the list a, b builds "a, b, " and ends as "a, b". The list
		// must be non-empty, which the only caller checks.
		projectName = projectName.substring(0, projectName.length() - 2);
		return projectName;

	}
	
	private void clearTableItems() {
		TableItem[] tableItems = table.getItems();
		for (int i = 0; i < tableItems.length; i++) {
			// Items are disposed, not only cleared, so the old rows leave the table.
			tableItems[i].dispose();
		}
		table.clearAll();
		table.layout();

	}
	
	private String removeExtendName(String fileName) {
		
		// Strips the last four characters, taken to be .zip, so sales.zip gives sales. Names
		// shorter than four characters give an empty string.
		if (fileName.length() < 4)
			return "";
		else 
			return fileName.substring(0, fileName.length() - 4);
	}
	
	private List filterWorkSpaceExistProj(File[] subfiles) {			
		File workSpaceDir = new File(WizardFileManager.getWorkspacePath());
		// Every entry in the workspace directory counts, file or folder. Matching is exact and
		// case-sensitive on the name without its extension.
		File[] existProjs = workSpaceDir.listFiles();
		List existProjNameList = new ArrayList();
		intersectProjNameList.clear();
		
		for (int i = 0; i < existProjs.length; i++) {
			existProjNameList.add(existProjs[i].getName());
		}
		
		List importPorjList = new ArrayList();
		
		for (int i = 0; i < subfiles.length; i++) {
			File subFile = subfiles[i];
			String fileName = removeExtendName(subFile.getName());
			if (!existProjNameList.contains(fileName)) {
				importPorjList.add(subFile);
			} else {
				intersectProjNameList.add(fileName);
			}
		}
		
		return importPorjList;
	}

	private void checkCouldFinish() {
		// The wizard's canFinish reads the state set here.
		if (!this.selectProjectNameSet.isEmpty()) {
			setPageComplete(true);
		} else
			setPageComplete(false);
	}

	private void refreshNavigatorView() {
	}
	
	/**
	 * Returns the page's own map, so a later relist changes what the wizard sees.
	 */
	public Map<String, String> getProjZip() {
		return itemsPath;
	}
	
	public Set getSelectedProject() {
		return selectProjectNameSet;
	}
}
