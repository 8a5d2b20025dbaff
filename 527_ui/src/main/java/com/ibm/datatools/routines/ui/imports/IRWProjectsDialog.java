/*
 * Shows a dialog that lists the routines of other data development projects so the user can pick
 * exactly one stored procedure, user-defined function or trigger, as chosen by folderType.
 * createDialogArea builds the labels and a tree viewer, then calls updateProvider. updateProvider
 * scans the data projects, drops those whose database type does not fit db2Version or whose name
 * is projectName, and builds a project → folder → routine tree from nodes made by the node service
 * factory. Each tree selection runs validatePage, which stores the chosen object in resultObject
 * and enables OK only when the pick fits folderType; callers read it with getResultObject.
 */
package com.ibm.datatools.routines.ui.imports;

import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.imports.IWProjectTreeLabelProvider;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IGenericFolder;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.node.INodeServiceFactory;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.folders.TriggerFolder;
import com.ibm.datatools.project.dev.routines.folders.UDFFolder;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.TriggerNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.dev.routines.util.RoutineProjectHelper;
import com.ibm.datatools.project.dev.services.IServiceManager;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.ui.RoutinesUIPlugin;
import com.ibm.datatools.routines.ui.i18n.RoutinesMessages;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Trigger;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.tables.Trigger;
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

public class IRWProjectsDialog extends Dialog implements SelectionListener {
	protected TreeViewer treeViewer;
	protected Label lblDesc;
	protected Label lblHeader;
	protected GridData gdTreeViewer;
	protected ItemProvider root;
	protected int folderType;
	protected String projectName;
	/**
	 * Holds the object picked in the tree, or null; it is reset on every validation, so it is
	 * non-null only while a valid single selection exists.
	 */
	private Object resultObject;
	/**
	 * Target database version; it decides which projects are listed and, for Cloudscape, which
	 * routines.
	 */
	protected DB2Version db2Version;

	/**
	 * The projectList argument is not stored; projects are found again in updateProvider.
	 */
	public IRWProjectsDialog(Shell parentShell, Collection projectList, int folderType, String projectName, DB2Version version) {
		super(parentShell);
		this.folderType = folderType;
		this.projectName = projectName;
		this.db2Version = version;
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
		// Only folderType 4 gets the stored-procedure texts; every other value, 6 and 8 included,
		// uses the UDF texts.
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
		gdTreeViewer = new GridData(GridData.FILL_HORIZONTAL | GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_VERTICAL);
		gdTreeViewer.widthHint = 300;
		gdTreeViewer.heightHint = 400;
		treeViewer.getTree().setLayoutData(gdTreeViewer);
		// The dialog itself handles tree selection through widgetSelected.
		treeViewer.getTree().addSelectionListener(this);

		// This must run after treeViewer exists, because the item providers use its Tree and the
		// viewer receives the input.
		updateProvider();

		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite, "com.ibm.datatools.routines.infopop.importwiz_routine");
		return composite;
	}

	public void widgetSelected(SelectionEvent e) {
		// Only events from this dialog's tree are validated.
		if (e.getSource().equals(treeViewer.getTree())) {
			validatePage((IStructuredSelection) treeViewer.getSelection());
		}
	}

	/**
	 * Double-click or Enter gets no handling of its own.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {

	}

	protected void updateProvider() {
		ArrayList treeItems = new ArrayList();

		List projects = ProjectHelper.getDataProjects();
		INodeServiceFactory nodeFactory = IServiceManager.INSTANCE.getNodeServiceFactory();

		Iterator itDevProjects = projects.iterator();

		ItemProvider itemProject = null;
		ItemProvider itemRoutines = null;
		IGenericFolder folder = null;
		ArrayList resources = null;

		while (itDevProjects.hasNext()) {
			Object oDevProject = itDevProjects.next();

			DB2Version version;
			IDatabaseDevelopmentProject devProject;

			// Only IProject entries are listed; other objects from getDataProjects are skipped.
			if (oDevProject instanceof IProject) {
				IProject iProject = (IProject) oDevProject;

				IConnectionProfile profile = ProjectHelper.getConnectionProfile(iProject);
				// Project-versus-target filter. For example, an IDS target keeps only IDS
				// projects. A DB390 target drops IDS and Oracle projects. A UNO target drops IDS
				// projects only. An Oracle target keeps only UNO or Oracle projects.
				version = DB2Version.getSharedInstance(profile);
				// skip projects whose database type does not match the target database
				if ((db2Version.isIDS() && !version.isIDS()) || (db2Version.isDB390() && (version.isIDS() || version.isOracle())) || (db2Version.isUNO() && version.isIDS())
						|| (db2Version.isOracle() && (!version.isUNO() && !version.isOracle())))
					continue;

				// The project named projectName is never listed.
				if (iProject.getName().equals(projectName)) {
					continue;
				} else
					devProject = nodeFactory.makeDatabaseDevelopmentProjectNode(iProject);

				ArrayList routines = new ArrayList();
				if (folderType == 4) {
					// Four model objects, all for DB2Procedure except javaspsql, are stored as one
					// list keyed by the first entry's model class, DB2Procedure.
					FolderDefinition fd = new FolderDefinition("IRWSPFolder", RoutinesMessages.IMPORT_STORED_PROCEDURE_FOLDER, SPFolder.class);
					SQLModelObject sql = new SQLModelObject(DB2Procedure.class, "spsql", SPNode.class);
					SQLModelObject plsql = new SQLModelObject(DB2Procedure.class, "plspsql", SPNode.class);
					SQLModelObject xmi = new SQLModelObject(DB2Procedure.class, "spxmi", SPNode.class);
					SQLModelObject javaspsql = new SQLModelObject(DB2UserDefinedFunction.class, "javaspsql", SPNode.class);
					List<SQLModelObject> modelList = new ArrayList<SQLModelObject>();
					modelList.add(sql);
					modelList.add(plsql);
					modelList.add(xmi);
					modelList.add(javaspsql);
					fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), modelList);
					folder = nodeFactory.makeGenericFolder(devProject, fd);
					resources = RoutineProjectHelper.getRoutines((IProject) oDevProject, DB2Procedure.class);
				} else if (folderType == 8) {
					FolderDefinition fd = new FolderDefinition("IRWTRIGGERFolder", "TRIGGER", TriggerFolder.class);
					SQLModelObject sql = new SQLModelObject(DB2Trigger.class, "triggersql", TriggerNode.class);
					// The trigger folder registers a single model object instead of a list.
					fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), sql);
					folder = nodeFactory.makeGenericFolder(devProject, fd);
					resources = RoutineProjectHelper.getTriggers((IProject) oDevProject, DB2Trigger.class);
				} else if (folderType == 6) {
					FolderDefinition fd = new FolderDefinition("IRWUDFFolder", RoutinesMessages.IMPORT_UDF_FOLDER, UDFFolder.class);
					SQLModelObject sql = new SQLModelObject(DB2UserDefinedFunction.class, "udfsql", UDFNode.class);
					SQLModelObject plsql = new SQLModelObject(DB2UserDefinedFunction.class, "pludfsql", UDFNode.class);
					SQLModelObject xmi = new SQLModelObject(DB2UserDefinedFunction.class, "udfxmi", UDFNode.class);
					List<SQLModelObject> modelList = new ArrayList<SQLModelObject>();
					modelList.add(sql);
					modelList.add(plsql);
					modelList.add(xmi);
					fd.getSqlModelObjects().put(sql.getSqlModelObjectClass(), modelList);
					folder = nodeFactory.makeGenericFolder(devProject, fd);
					resources = RoutineProjectHelper.getRoutines((IProject) oDevProject, DB2UserDefinedFunction.class);
				}

				Iterator itResources = resources.iterator();

				while (itResources.hasNext()) {
					// Each resource becomes a routine node under the folder just built; resources
					// for which no node is made (null) are skipped.
					IRoutineNode node = (IRoutineNode) nodeFactory.makeNode((IResource) itResources.next(), (INode) folder);
					if (node != null) {
						DB2Routine routine = (DB2Routine) node.getRoutine();
						updateRoutineList(routines, routine);
					}
				}

				// Projects that end up with no routines, for example after the Cloudscape filter,
				// get no tree entry.
				if (routines.size() == 0)
					continue;

				String displayName = ((IVirtual) folder).getDisplayName();
				// Each project item has one child, a folder item whose children are the routine
				// objects themselves.
				itemRoutines = new ItemProvider(displayName, RoutinesUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), routines);
				List folderList = new LinkedList();
				folderList.add(itemRoutines);

				itemProject = null;
				String name = iProject.getName();
				itemProject = new ItemProvider(name, RoutinesUIPlugin.getDefault().getImage("folder_open"), treeViewer.getTree(), folderList);
				treeItems.add(itemProject);

			}
		}

		ItemProvider parent = null;
		// Invisible root given to the viewer as input; its children are the project items.
		parent = new ItemProvider("Parent", treeItems);

		treeViewer.setContentProvider(new IWProjectTreeContentProvider());
		treeViewer.setLabelProvider(new IWProjectTreeLabelProvider());
		treeViewer.setInput(parent);
		treeViewer.expandAll();
		if (treeViewer.getTree().getItems().length > 0) {
			// This selects the first project item, which is not a routine, so nothing valid is
			// chosen yet.
			treeViewer.getTree().setSelection(new TreeItem[] { treeViewer.getTree().getItems()[0] });
		}
		// This clears resultObject. While the dialog area is first built, the OK button does not
		// exist yet, so createButtonBar disables it instead.
		validatePage(null);
	}

	/**
	 * When the target is not Cloudscape, every routine is kept. For Cloudscape, only routines
	 * whose language is Java, in any case, and that Utility.isSQLJ rejects are kept; an SQL
	 * routine or a Java SQLJ routine is dropped.
	 */
	protected void updateRoutineList(ArrayList<Routine> routines, Routine routine) {
		if (!db2Version.isIBMCloudscape()) {
			routines.add(routine);
		} else {
			if (db2Version.isIBMCloudscape() && routine.getLanguage().equalsIgnoreCase("Java") && (!Utility.isSQLJ((DB2Routine) routine))) {
				routines.add(routine);
			}
		}

	}

	/**
	 * OK is enabled only for a selection of exactly one element whose type matches folderType: 4
	 * needs DB2Procedure, 6 needs DB2UserDefinedFunction, 8 needs Trigger. A null selection,
	 * several elements, or a project or folder item leaves result false and resultObject null.
	 */
	protected void validatePage(IStructuredSelection selection) {
		boolean result = false;
		resultObject = null;
		if (selection != null && selection.size() == 1) {

			Object selectedObject = selection.getFirstElement();

			if ((folderType == 4 && selectedObject instanceof DB2Procedure) || (folderType == 6 && selectedObject instanceof DB2UserDefinedFunction)
					|| (folderType == 8 && selectedObject instanceof Trigger)) {
				result = true;
				resultObject = selectedObject;
			} else
				result = false;
		} else
			result = false;
		// getButton returns null before the button bar exists, hence the check.
		Button btnOK = getButton(IDialogConstants.OK_ID);
		if (btnOK != null) {
			btnOK.setEnabled(result);
		}
	}

	/**
	 * Read after OK is pressed; it is null unless the last validation accepted a selection.
	 */
	public Object getResultObject() {
		return resultObject;
	}

	@Override
	protected Control createButtonBar(Composite parent) {
		Control control = super.createButtonBar(parent);
		Button btnOK = this.getButton(IDialogConstants.OK_ID);
		if (btnOK != null) {
			btnOK.setEnabled(false);
		}
		return control;
	}

}
