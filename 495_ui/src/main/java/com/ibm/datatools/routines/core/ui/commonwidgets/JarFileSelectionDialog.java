/*
 * Lets the user pick a jar from a project tree and enter a class reference pattern, then records
 * the pair as an MJPath in the caller's javaPathList. A non-negative selectedIndex puts the dialog
 * in change mode: that entry supplies the initial jar name and pattern, and OK updates it in
 * place. In add mode, OK appends a new entry. createDialogArea builds the widgets and then calls
 * populateTree, which preselects the jar named in change mode. Tree selection sets selectedJar,
 * and both tree selection and text edits call setButtonState to enable Browse and OK. Browse lists
 * the classes in the selected jar file and copies the chosen one into the pattern field.
 */
package com.ibm.datatools.routines.core.ui.commonwidgets;

import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.inodes.IJar;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.ui.dialogs.DialogShowJarPackages;
import com.ibm.datatools.routines.core.util.MJPath;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2Jar;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

public class JarFileSelectionDialog extends TitleAreaDialog implements ISelectionChangedListener, ModifyListener,SelectionListener {

	protected Composite composite;
	protected Label lblHeader;
	protected Label lblDesc;
	protected TreeViewer treeViewer;
	protected Text txtClassRef;
	protected Button btnBrowseJar; 

	protected ItemProvider root;
	protected IProject project;
	/**
	 * Filled by Utility.getJarFiles in populateTree; populateTree assumes position i here matches
	 * the i-th child of the jars folder in the tree.
	 */
	protected ArrayList jarFiles = new ArrayList();
	/**
	 * Null until a jar node is selected or matched by name; setButtonState, widgetSelected and
	 * okPressed all depend on it.
	 */
	protected DB2Jar selectedJar = null;
	protected String selectedJarName = "";
	protected String classReferencePattern = "";
	protected ArrayList javaPathList;
	/**
	 * -1 means add mode; any other value must be a valid index into javaPathList.
	 */
	protected int selectedIndex = -1;
	/**
	 * Passed to Utility.getJarFiles, so it only has an effect when set before the dialog area is
	 * created.
	 */
	protected String selectedJarFilename = null;
	
		
	public JarFileSelectionDialog(Shell shell, IProject project, ArrayList javaPathList) {
		super(shell);

		// Make the dialog resizable
		setShellStyle(getShellStyle() | SWT.RESIZE);

		
		this.project = project;
		this.javaPathList = javaPathList;
	}

	/**
	 * Reads the existing entry immediately, so an index outside javaPathList makes get throw here,
	 * before the dialog opens.
	 */
	public JarFileSelectionDialog(Shell shell, IProject project, ArrayList javaPathList, int selectedIndex) {
		super(shell);

		// Make the dialog resizable
		setShellStyle(getShellStyle() | SWT.RESIZE);
		
		this.project = project;
		this.javaPathList = javaPathList;
		this.selectedIndex = selectedIndex;
		this.selectedJarName = ((MJPath)this.javaPathList.get(selectedIndex)).getTargetJar();
		this.classReferencePattern = ((MJPath)this.javaPathList.get(selectedIndex)).getClassReferencePattern();
	}	

	public void setSelectedJarFilename(String selectedFilename) {
		this.selectedJarFilename = selectedFilename;
	}
	
	

	/**
	 * The sign of selectedIndex selects the add or change texts; getShell() must already exist, so
	 * this runs from createDialogArea.
	 */
	public void setTitleDescImage() {
		String dlgTitle, desc;
		if (selectedIndex < 0) {
			dlgTitle = RoutinesCoreUIMessages.JARS_DIALOG_ADD_TITLE;
			desc = RoutinesCoreUIMessages.JARS_DIALOG_ADD_DESC;
		} else {
			dlgTitle = RoutinesCoreUIMessages.JARS_DIALOG_CHANGE_TITLE;
			desc = RoutinesCoreUIMessages.JARS_DIALOG_CHANGE_DESC;
		}
		getShell().setText(dlgTitle);
		setTitle(desc);
		setTitleImage(RoutinesCoreUIPlugin.getDefault().getImage("jar_wiz"));
	}
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
	 */
	protected Control createDialogArea(Composite parent) {
		composite = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();

		GridData gdLblHeader = new GridData();

		lblHeader = new Label(composite, SWT.NONE);
		lblHeader.setText(RoutinesCoreUIMessages.JARS_DIALOG_TREE_LBL);
		lblHeader.setLayoutData(gdLblHeader);
		
		composite.setLayout(gridLayout);

		treeViewer =
			new TreeViewer(
				composite,
				 SWT.BORDER);
		GridData gdTreeViewer = new GridData(GridData.FILL_BOTH);
		gdTreeViewer.widthHint = 300;
		gdTreeViewer.heightHint = 200;
		treeViewer.getTree().setLayoutData(
			gdTreeViewer);
			
		Composite comp1 = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		comp1.setLayout(layout);
		GridData gdComp1 = new GridData();
		gdComp1.horizontalAlignment = GridData.FILL;
		gdComp1.grabExcessHorizontalSpace = true;
		gdComp1.verticalAlignment = GridData.FILL;
		gdComp1.grabExcessVerticalSpace = true;
		comp1.setLayoutData(gdComp1);
		
		Label lblClassRef = new Label(comp1, SWT.LEFT);
		lblClassRef.setText(RoutinesCoreUIMessages.JARS_DIALOG_CLASS_REFERENCE);

		txtClassRef = new Text(comp1, SWT.BORDER);
		GridData gdClassRefPattern = new GridData(GridData.FILL_HORIZONTAL);
		gdClassRefPattern.widthHint = 400;
		txtClassRef.setLayoutData(gdClassRefPattern);
		txtClassRef.addModifyListener(this);
		
		
		btnBrowseJar = new Button(comp1, SWT.PUSH);
		btnBrowseJar.setText(RoutinesCoreUIMessages.JARS_DIALOG_BROWSE);
		btnBrowseJar.addSelectionListener(this);
		// Stays disabled until setButtonState sees a selected jar.
		btnBrowseJar.setEnabled(false);
		
		setTitleDescImage();
		
		// Runs last because it may write the pattern into txtClassRef, which must already exist.
		populateTree();
		return composite;
	}

	protected void populateTree() {
		ArrayList treeItems = new ArrayList();
		ArrayList jarNodes = new ArrayList();
		// Fills jarNodes for the tree and jarFiles with the matching jar objects in one call.
		IVirtual jarsFolderNode = Utility.getJarFiles(project, jarNodes, jarFiles, selectedJarFilename);

		ItemProvider jarFolderAndItems = new ItemProvider(jarsFolderNode.getDisplayName(),RoutinesCoreUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), jarNodes);

		List folderList = new LinkedList();
		folderList.add(jarFolderAndItems);

		ItemProvider projectItemProvider = new ItemProvider(project.getName(), RoutinesCoreUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), folderList);

		treeItems.add(projectItemProvider);
		ItemProvider parent = null;
		// The tree has three levels: the project, then the jars folder, then one node per jar.
		parent = new ItemProvider("Parent", treeItems);

		
		treeViewer.setContentProvider(new JarTreeContentProvider());
		treeViewer.setLabelProvider(new JarTreeLabelProvider());
		treeViewer.setInput(parent);
		// Expanding creates all TreeItems, so the item lookup by path below finds the jar-level
		// items.
		treeViewer.expandAll();
		treeViewer.addSelectionChangedListener(this);
		
		// Set the selected jar name if passed to dialog
		if (this.selectedJarName != null && !this.selectedJarName.equals("")) {
			// Resolves the name to a DB2Jar first; the loop then finds that jar's position to
			// highlight it.
			setSelectedJar(this.selectedJarName);
			Iterator itJars = jarFiles.iterator();
			int i = 0;
			while (itJars.hasNext()) {
				DB2Jar jar = (DB2Jar) itJars.next();
				if (jar.equals(this.selectedJar)) {
					// Path [0][0][i] is the project, then the jars folder, then the i-th jar; for
					// example, i = 2 highlights the third jar. Setting the text fires modifyText,
					// which updates the buttons.
					treeViewer.getTree().setSelection(new TreeItem[] { treeViewer.getTree().getItems()[0].getItems()[0].getItems()[i] });
					txtClassRef.setText(classReferencePattern);
				}
                i++;
            }
		}
	}

	/**
	 * Check a jar is selected and set the selected jar
	 * 
	 * @param selection	a current data selection
	 */
	private void onJarSelectedEvent(IStructuredSelection selection) {
		// Cleared first, so a multiple or non-jar selection leaves no jar chosen.
		this.selectedJar = null;
		if (selection != null && selection.size() == 1) {
			Object selectedObject = selection.getFirstElement();
			if (selection.getFirstElement() instanceof IJar) {
				this.selectedJar = ((IJar) selectedObject).getJar();
			}
		}
	}
	
	protected String getClassReferencePattern() {
		return txtClassRef.getText();
	}

	public String getSelectedJarName() {
		// Throws NullPointerException when no jar is selected; okPressed returns early in that
		// case.
		return this.selectedJar.getName();
	}
	
	public void modifyText(ModifyEvent event) {
		if ( event.getSource().equals(txtClassRef)) {
			// Re-evaluates OK, because an empty pattern must disable it.
			setButtonState();
		}
		
	}
	public void selectionChanged(SelectionChangedEvent event) {
		if ( event.getSource().equals(treeViewer)) {
			// Only a single IJar selection sets selectedJar, and the buttons follow that result.
			onJarSelectedEvent((IStructuredSelection) treeViewer.getSelection());
			setButtonState();
		}
	}


	public void widgetSelected(SelectionEvent e) {
		File selectedjarFile = null;
		JarFile selectedJarFile = null;

		// Browse the classes of the selected jar
		if ( e.getSource().equals(btnBrowseJar)) {
			
			// A jar file must be selected
			if (this.selectedJar != null) {
				// If the jar cannot be opened as a JarFile, the reference stays null and no class
				// list is shown.
				selectedjarFile = new File(this.selectedJar.getFileName());
			    try {
					selectedJarFile = new JarFile(selectedjarFile);
				} catch (IOException e1) {
					selectedJarFile = null;
				}
			}
			
				if (selectedJarFile != null && selectedjarFile.exists()) {
					final Vector classEntries = new Vector(2,0);
					final Enumeration enu = selectedJarFile.entries();
					while (enu.hasMoreElements()) {
						String name = ((ZipEntry) enu.nextElement()).getName();
						if (name.endsWith(".class")) {
							// Turns an entry path into a class name: "pkg/sub/Foo.class" becomes
							// "pkg.sub.Foo" after the slashes become dots and the six characters
							// of ".class" are cut.
							name = name.replace(new String("/").charAt(0),new String(".").charAt(0));
							name = name.substring(0, name.length() - 6); 
							classEntries.addElement(name);
						}
					}
					try {
						// The jar is closed before the class dialog opens; close failures are
						// ignored.
						selectedJarFile.close();
					} catch (IOException e2) {
					}
				// The initial pattern given here is the classReferencePattern field from
				// construction, not the current field text.
				final DialogShowJarPackages jarDialog = new DialogShowJarPackages(RoutinesCoreUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), this.selectedJar.getName(), classEntries, this.classReferencePattern);
				if (jarDialog.open() == Window.OK) {
						// The chosen class replaces the pattern text, and the buttons are
						// recomputed.
						txtClassRef.setText(jarDialog.getSelectedListItem());
						setButtonState();
					}
				}
			}

	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}

	public Composite getControl() {
		return (composite);
	}

	/**
	 * getButton returns null until the button bar exists, and Dialog builds the dialog area before
	 * the button bar; hence the null checks.
	 */
	protected void setButtonState() {
		
		if (this.selectedJar != null) {
			this.btnBrowseJar.setEnabled(true);
			// OK is enabled only with a jar and a non-empty pattern.
			if (getClassReferencePattern() != null 
			&& !getClassReferencePattern().equals("")
			&& getButton(IDialogConstants.OK_ID) != null) {

				getButton(IDialogConstants.OK_ID).setEnabled(true);
			} else if (getButton(IDialogConstants.OK_ID) != null) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			}
		} else {
			this.btnBrowseJar.setEnabled(false);
			
			if (getButton(IDialogConstants.OK_ID) != null) {
				getButton(IDialogConstants.OK_ID).setEnabled(false);
			}
		}
	}

	/**
	 * Does not call super; it sets the return code and closes the dialog itself. Without a
	 * selected jar it returns and the dialog stays open.
	 */
	protected void okPressed() {
		if (this.selectedJar == null) {
			return;
		}
		MJPath newMJPath = new MJPath(this.getSelectedJarName(),this.getClassReferencePattern());

		// Add mode appends a new entry; change mode edits the existing MJPath object, so callers
		// holding that object see the change.
		if (this.selectedIndex<0) {
			//add this jarname
			this.javaPathList.add(newMJPath);
		}
		else {
			//update this jarname
			final MJPath selectedElement = (MJPath)this.javaPathList.get(this.selectedIndex);
			if (selectedElement != null) {
				selectedElement.setTargetJar(this.getSelectedJarName());
				selectedElement.setClassReferencePattern(this.getClassReferencePattern());
			}
		}
		this.setReturnCode(Window.OK);
		this.close();
	}
		
	/**
	 * SmartUtil.divideIdentifier splits the full name. Element 0 is used as the schema and element
	 * 1 as the jar name; if element 1 is null or empty, jarName stays empty.
	 */
	private void setSelectedJar(String jarFullName) {
		
		String jarName = "";
		String jarSchemaName = "";


		if (jarFullName != null) {

			String[] parts = SmartUtil.divideIdentifier(jarFullName,(char)'"');
			if (parts[1] != null && parts [1].length()>0) {
				jarName = parts[1];
			}
			jarSchemaName = parts[0];
		}

		this.selectedJar = null;
		Iterator itJars = this.jarFiles.iterator();
		while (itJars.hasNext()) {
			DB2Jar jar = (DB2Jar) itJars.next();
			// The first jar with a matching name wins when no schema was given or the jar has no
			// schema. Otherwise its schema name must also match.
			if (jar.getName().equals(jarName)) {
				if (jarSchemaName == null || jarSchemaName.equals("")) {
					this.selectedJar = jar;
					break;
				} else if (jar.getSchema() == null || jar.getSchema() == null) {
					this.selectedJar = jar;
					break;
				} else if (jar.getSchema().getName().equals(jarSchemaName)) {
					this.selectedJar = jar;
					break;
				}
			}
		}
	}

}
