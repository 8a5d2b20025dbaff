/*
 * Gathers the schema documents and connection for a registration from the user's selection, then
 * opens the registration wizard in either register or script-generation mode. The selection
 * arrives through selectionChanged, which keeps only structured selections, and run reads it
 * later, so selectionChanged must be called first. run branches on the type of the first selected
 * element to fill a schema, connection, project and document list. It then reconnects, checks the
 * driver, and either opens the wizard or shows an error dialog.
 */
package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.db2.ui.node.IXMLSchemasFolderNode;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.node.IXSDFolder;
import com.ibm.datatools.project.dev.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.sqlxeditor.util.SQLXDBUtils;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.projectexplorer.XMLSchemaDocumentFolder;
import com.ibm.datatools.xml.schema.ui.projectexplorer.XMLSchemaDocumentNode;
import com.ibm.datatools.xml.schema.ui.wizard.register.RegisterXMLSchemaWizard;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Opens the Register XML Schema wizard (or the script generation variant) for the selected schemas.
 */
public class NewXSDRegistrationAction extends SelectionListenerAction implements IViewActionDelegate {

	protected IWorkbenchWindow window;

	protected IStructuredSelection selection;

	/**
	 * Passed to the wizard and used to pick the dialog title; true selects the script-generation
	 * variant.
	 */
	private boolean isGenerate;

	public NewXSDRegistrationAction(String text, boolean isGenerate) {
		// The id string becomes the initial text, and a non-null text argument replaces it, so
		// passing null keeps the id as the label.
		super("RegisterNewXMLSchema"); //$NON-NLS-1$
		if (text != null) {
			setText(text);
		}
		this.isGenerate = isGenerate;
	}

	/**
	 * @see org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		window = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see org.eclipse.ui.actions.ActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// The whole lookup, reconnect and wizard launch runs inside BusyIndicator.showWhile, which
		// runs the runnable synchronously on the calling thread.
		BusyIndicator.showWhile(null, new Runnable() {
			
			public void run() {
				boolean projectExplorer = false;
				boolean fromProjectFolder = false;
				IProject project = null;
				// Only the first element decides which branch runs. schema stays null in every
				// branch except a schemas folder under a Schema, and list stays empty for schemas
				// folders.
				Object selectedObj = selection.getFirstElement();
				Schema schema = null;
				ConnectionInfo conInfo = null;
				ArrayList list = new ArrayList();
				if (selectedObj instanceof IXMLSchemasFolderNode) {
					Object parent = ((IXMLSchemasFolderNode) selectedObj).getParent();
					if (parent instanceof Schema) {
						schema = (Schema) parent;
						conInfo = DatabaseConnectionRegistry.getInstance()
								.getConnectionForDatabase(ModelHelper.getDatabase(schema));
					} else if (parent instanceof ZSeriesDatabase) {
						// A ZSeriesDatabase parent yields a connection only when it is also a
						// catalog object; otherwise conInfo stays null.
						if (parent instanceof ICatalogObject) {
							conInfo = DatabaseConnectionRegistry.getInstance()
									.getConnectionForDatabase((ZSeriesDatabase) parent);
						}
					}
				} else if (selectedObj instanceof XMLSchemaDocumentNode) {
					// in project explorer
					projectExplorer = true;
					// The connection is resolved from the whole selection, but the project comes
					// from the first node only. Non-node elements later in the selection are
					// skipped when the list is filled.
					conInfo = DatabaseResolver.determineConnectionInfo(selection);
					project = ProjectHelper.getProject((SQLObject) ((XMLSchemaDocumentNode) selectedObj).getModelObject());
					Iterator i = selection.iterator();
					while (i.hasNext()) {
						Object nextSelected = i.next();
						if (nextSelected instanceof XMLSchemaDocumentNode) {
							list.add(((XMLSchemaDocumentNode) nextSelected).getModelObject());
						}
					}

				} else if (selectedObj instanceof XMLSchemaDocumentFolder) {
					// in project explorer
					projectExplorer = true;
					fromProjectFolder = true;
					conInfo = DatabaseResolver.determineConnectionInfo(selection);
					project = ProjectHelper.getProject((XMLSchemaDocumentFolder) selectedObj);
					// Every child of the folder is cast to XMLSchemaDocumentNode, so the folder
					// must hold only such nodes, and all of them go into the list.
					Iterator it = ((XMLSchemaDocumentFolder) selectedObj).getChildren().iterator();
					while (it.hasNext()) {
						XMLSchemaDocumentNode xsdNode = (XMLSchemaDocumentNode) it.next();
						list.add(xsdNode.getModelObject());
					}
				} else if (selectedObj instanceof IFile) {
					// in project explorer
					projectExplorer = true;
					project = ((IFile) selectedObj).getProject();
					conInfo = ProjectHelper.getConnectionInfo(project);
					Iterator i = selection.iterator();
					while (i.hasNext()) {
						Object nextSelected = i.next();
						if (nextSelected instanceof IFile) {
							// Each selected file is turned into a schema model from its absolute
							// file-system location string, not its workspace path.
							list.add(XMLSchemaDocumentNode.getXSDFromFile(((IFile)nextSelected).getLocation().toString()));
						}
					}

				} else if (selectedObj instanceof IXSDFolder){
					// in project explorer
					projectExplorer = true; 
					fromProjectFolder = true;
					IXSDFolder xsdFolder = (IXSDFolder) selectedObj;
					// The folder's parent is cast to IVirtual to find the project, and the
					// connection comes from the project rather than from the selection.
					project = ProjectHelper.getProject((IVirtual)(xsdFolder.getParent()));
					conInfo = ProjectHelper.getConnectionInfo(project);
					Iterator it = xsdFolder.getChildren().iterator();
					while (it.hasNext()) {
						IFile xsdFile = (IFile) it.next();
						list.add(XMLSchemaDocumentNode.getXSDFromFile(xsdFile.getLocation().toString()));
					}
				}
				
				boolean online = true;
	

				// The result of re-establishing the connection decides between the wizard and the
				// offline error.
				online = SQLXDBUtils.reestablishConnection(conInfo);
				// Make sure the driver is supported here

				if (online) {
					String driverClassName = ConnectionProfileUtility.getDriverClass(conInfo.getConnectionProfile());
					// Only the DB2 JCC driver class goes on to the wizard; any other driver class
					// name brings up the driver error dialog.
					if(driverClassName.equals("com.ibm.db2.jcc.DB2Driver")) {//$NON-NLS-1$
						RegisterXMLSchemaWizard registerXMLSchemaWizard = new RegisterXMLSchemaWizard(schema, projectExplorer, list, conInfo, project, fromProjectFolder, isGenerate);
						// Instantiates the wizard container with the wizard and opens it
						WizardDialog dialog = new WizardDialog(PlatformUI
								.getWorkbench().getActiveWorkbenchWindow()
								.getActivePage().getWorkbenchWindow()
								.getShell(), registerXMLSchemaWizard);
						dialog.setMinimumPageSize(300, 275);
						// create must come before the title is set, because the dialog's shell
						// exists only after the dialog has been created.
						dialog.create();
						if (isGenerate) {
							dialog.getShell().setText(
									XMLSchemaUIMessages.GENERATE_REGISTER_SCRIPT_WIZARD_TITLE);
						} else {
							dialog.getShell().setText(
									XMLSchemaUIMessages.REGISTER_WIZARD_TITLE);
						}
						dialog.open();
					}else {
						MessageDialog.openError(XMLSchemaUIPlugin.getDefault()
								.getWorkbench().getActiveWorkbenchWindow()
								.getShell(),
								XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE,
								XMLSchemaUIMessages.REGISTER_DRIVER_ERROR);
					}
				} else {
					MessageDialog.openError(XMLSchemaUIPlugin.getDefault()
							.getWorkbench().getActiveWorkbenchWindow().getShell(),
							XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE,
							XMLSchemaUIMessages.REGISTER_OFFLINE_ERROR);
				}
				
			}
		});
	}

	/**
	 * @see org.eclipse.ui.IViewActionDelegate#selectionChanged(org.eclipse.jface.action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection iSelection) {
		if (iSelection instanceof IStructuredSelection) {
			// A non-structured selection is ignored, so the field keeps the last structured
			// selection.
			selection = (IStructuredSelection) iSelection;
		}
	}

	public void init(IAction action) {
	}

	public void dispose() {
	}

	/**
	 * @see org.eclipse.ui.IActionDelegate2#runWithEvent(org.eclipse.jface.action.IAction,
	 *      org.eclipse.swt.widgets.Event)
	 */
	public void runWithEvent(IAction action, Event event) {
		// Runs the same path as run and ignores the event.
		run(action);
	}

}
