/*
 * Shows a dialog where the user picks one stored procedure (folder type 4) or user-defined
 * function (folder type 6) from the other data development projects. createDialogArea builds two
 * labels and a tree. updateProvider then fills the tree as project, then routine folder, then
 * routines, skipping projects whose database type does not suit db2Version. Each tree selection
 * runs validatePage, which keeps the chosen routine in resultObject and enables OK only for a
 * single routine of the requested kind; getResultObject returns it.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.imports.IWProjectTreeContentProvider;
import com.ibm.datatools.routines.imports.IWProjectTreeLabelProvider;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.emf.edit.provider.ItemProvider;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;

public class IRWProjectsDialog extends Dialog implements SelectionListener{
	
	protected TreeViewer treeViewer;
	protected Label lblDesc;
	protected Label lblHeader;
	protected GridData gdTreeViewer;
	protected ItemProvider root;
	/**
	 * Routine kind to list: 4 means stored procedures and 6 means user-defined functions; any
	 * value other than 4 gets the UDF labels.
	 */
	protected int folderType;
	/**
	 * Project left out of the tree, whatever its database type.
	 */
	protected String projectName;
	/**
	 * Set by each validatePage call: the selected routine, or null when the selection is not
	 * exactly one routine of the requested kind.
	 */
	private Object resultObject; 
	/**
	 * Target database version; each project's own connection version is compared against it to
	 * decide whether that project is listed.
	 */
	protected DB2Version db2Version;
	
	public IRWProjectsDialog(Shell parentShell, Collection projectList, int folderType, String projectName, DB2Version version) {
		super(parentShell);		
		this.folderType = folderType;
		this.projectName = projectName;
		db2Version = version;
	}
	
	protected void configureShell(Shell newShell) {
	     super.configureShell(newShell);
	     newShell.setText(RoutinesMessages.PROJECTS_DIALOG_TITLE);
	   }
	
	protected Control createDialogArea(Composite parent) {
		Composite composite = (Composite) super.createDialogArea(parent);

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		GridData gdLblDesc = new GridData();
		lblDesc = new Label(composite, SWT.NONE);		
		GridData gdLblHeader = new GridData();
		lblHeader = new Label(composite, SWT.NONE);
		// 4 = stored procedure folder, otherwise UDF folder
		if (folderType == 4) {
			lblDesc.setText(RoutinesMessages.PROJECTS_DIALOG_DESC_SP);
			lblHeader.setText(RoutinesMessages.PROJECTS_DIALOG_HEADER_SP);
		}
		else {
			lblDesc.setText(RoutinesMessages.PROJECTS_DIALOG_DESC_UDF);
			lblHeader.setText(RoutinesMessages.PROJECTS_DIALOG_HEADER_UDF);
		}
		lblDesc.setLayoutData(gdLblDesc);
		lblHeader.setLayoutData(gdLblHeader);
		composite.setLayout(gridLayout);
		treeViewer = new TreeViewer(composite, SWT.BORDER);
		gdTreeViewer = new GridData(
				GridData.GRAB_HORIZONTAL | GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		gdTreeViewer.widthHint = 300;
		gdTreeViewer.heightHint = 400;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		treeViewer.getTree().addSelectionListener(this);
		// This runs before JFace builds the button bar, so the validatePage call inside
		// updateProvider finds no OK button; createButtonBar disables OK once it exists.
		updateProvider();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.importwiz_routine");

		return composite;
	}
	
	public void widgetSelected(SelectionEvent e) {
		if(e.getSource().equals(treeViewer.getTree())){
			validatePage((IStructuredSelection) treeViewer.getSelection());			
		}	
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
	}
	
	
	/**
	 * Builds the tree input for each data project that passes the version filter. A throwaway
	 * folder node for the requested routine kind is created, each routine resource is wrapped as a
	 * node under it, and the routines that updateRoutineList keeps are gathered. Projects with no
	 * kept routines are left out entirely.
	 */
	protected void updateProvider() {
		ArrayList treeItems = new ArrayList();
		List projects = ProjectHelper.getDataProjects();
		INodeServiceFactory nodeFactory = (INodeServiceFactory) IServiceManager.INSTANCE
				.getNodeServiceFactory();
		Iterator itDevProjects = projects.iterator();
		while (itDevProjects.hasNext()) {
			Object oDevProject = itDevProjects.next();
			if (oDevProject instanceof IProject) {
				IProject iProject = (IProject) oDevProject;
				DB2Version version = DB2Version
				.getSharedInstance(ProjectHelper
						.getConnectionProfile(iProject));				
				// A project is skipped when an IDS target meets a non-IDS project, a DB390 target
				// meets an IDS or Oracle project, or a UNO target meets an IDS project. For
				// example, a UNO target still lists DB390 projects. The project named projectName
				// is always skipped.
				if ((db2Version.isIDS() && !version.isIDS()) || (db2Version.isDB390() && (version.isIDS() || version.isOracle())) || (db2Version.isUNO() && version.isIDS()) || iProject.getName().equals(projectName)) {
					continue;
				}
				IDatabaseDevelopmentProject devProject = (IDatabaseDevelopmentProject) nodeFactory
						.makeDatabaseDevelopmentProjectNode(iProject);
				ItemProvider itemRoutines = null;
				IGenericFolder folder = null;
				ArrayList resources = null;
				ArrayList routines = new ArrayList();
				FolderDefinition fd = null;
				SQLModelObject sql = null;

				// The folder definition maps the routine model class to its node class, so
				// makeNode below yields the matching routine node.
				if (folderType == 4) {
					fd = new FolderDefinition("IRWSPFolder", //$NON-NLS-1$
							RoutinesMessages.IMPORT_STORED_PROCEDURE_FOLDER,
							SPFolder.class);
					sql = new SQLModelObject(DB2Procedure.class, "spxmi", SPNode.class); //$NON-NLS-1$
					fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), sql);
					folder = nodeFactory.makeGenericFolder(devProject, fd);
					resources = RoutineProjectHelper.getRoutines((IProject) oDevProject, DB2Procedure.class);
				} else if (folderType == 6) {
					fd = new FolderDefinition("IRWUDFFolder", //$NON-NLS-1$
							RoutinesMessages.IMPORT_UDF_FOLDER,
							UDFFolder.class);
					sql = new SQLModelObject(DB2UserDefinedFunction.class, "udfxmi", UDFNode.class); //$NON-NLS-1$
					fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), sql);
					folder = nodeFactory.makeGenericFolder(devProject, fd);
					resources = RoutineProjectHelper.getRoutines((IProject) oDevProject, DB2UserDefinedFunction.class);
				} 

				Iterator itResources = resources.iterator();
				while (itResources.hasNext()) {
					// Each resource becomes a routine node under the folder, and only its DB2
					// routine model is put in the tree.
					DB2Routine routine = (DB2Routine) ((IRoutineNode) nodeFactory.makeNode((IResource) itResources.next(), (INode) folder)).getRoutine();
					updateRoutineList(routines, routine);
				}
				// Builds two item levels: the project item holds one folder item, which holds the
				// routines.
				if (routines.size() != 0) {
					itemRoutines = new ItemProvider(((IVirtual) folder)
							.getDisplayName(), RoutinesPlugin.getDefault()
							.getImage("folder_open"), treeViewer.getTree(), routines); //$NON-NLS-1$
					List folderList = new LinkedList();
					folderList.add(itemRoutines);
					ItemProvider itemProject = null;
					itemProject = new ItemProvider(iProject.getName(),
							RoutinesPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), //$NON-NLS-1$
							folderList);
					treeItems.add(itemProject);
				}
			}
		}
		ItemProvider parent = null;
		// Invisible root whose children are the project items; the content provider walks it from
		// here.
		parent = new ItemProvider("Parent", treeItems); //$NON-NLS-1$
		treeViewer.setContentProvider(new IWProjectTreeContentProvider());
		treeViewer.setLabelProvider(new IWProjectTreeLabelProvider());
		treeViewer.setInput(parent);
		treeViewer.expandAll();
		// Selects the first project item; it is a project, not a routine, so OK stays disabled
		// until the user picks a routine.
		if (treeViewer.getTree().getItems().length > 0) {
			treeViewer.getTree().setSelection(new TreeItem[]{treeViewer.getTree().getItems()[0]});
		}
		validatePage(null);
	}
	
	
	/**
	 * With a non-Cloudscape target every routine is kept. With a Cloudscape target only routines
	 * whose language is Java, ignoring case, and that are not SQLJ are kept; for example, a
	 * Cloudscape SQL procedure is dropped.
	 */
	protected void updateRoutineList(ArrayList<Routine> routines, Routine routine) {
		if (!db2Version.isIBMCloudscape() || db2Version.isIBMCloudscape() 
				&& routine.getLanguage().equalsIgnoreCase("Java") && !Utility.isSQLJ((DB2Routine) routine)) {  //$NON-NLS-1$
			routines.add(routine);
		}
	}
	
	protected void validatePage(IStructuredSelection selection) {
		boolean result = false;
		resultObject = null;
		// Several selected items, no selection or a null selection all fail validation, and
		// resultObject stays null.
		if (selection != null && selection.size() == 1) {			
			Object selectedObject = selection.getFirstElement();
			// Project and folder items never match, because only routine models are instances of
			// these classes.
			if ((folderType == 4 && selectedObject instanceof DB2Procedure) || (folderType == 6 && selectedObject instanceof DB2UserDefinedFunction)) {
				result = true;
				resultObject = selectedObject;
			}
			else {
				result = false;
			}
		}
		else {
			result = false;
		}

		// getButton returns null before the button bar exists, as happens on the first call from
		// updateProvider.
		Button btnOK = getButton(IDialogConstants.OK_ID);
		if (btnOK != null) {
			btnOK.setEnabled(result);
		}		
	}
	
	public Object getResultObject() {
		return this.resultObject;
	}
	
	/**
	 * OK starts disabled so the dialog cannot be confirmed until validatePage accepts a selection.
	 */
	protected org.eclipse.swt.widgets.Control createButtonBar(
			org.eclipse.swt.widgets.Composite parent) {
		Control control = super.createButtonBar(parent);
		Button btnOK = getButton(IDialogConstants.OK_ID);
		if (btnOK != null) {
			btnOK.setEnabled(false);
		}
		return control;
	}

}
