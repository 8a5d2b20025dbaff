/*
 * Opens the XML schema registration wizard for the database that owns a selected XMLSchemas
 * folder. The target arrives through selectionChanged or setSelectedObj and is stored in
 * selectedObj, and run(IAction) then calls doRun under a busy cursor. doRun finds the ancestor
 * Database and looks up its ConnectionInfo. If there is no connection, or the driver name differs
 * from DB2_JCC_DRIVER, it shows an error dialog and stops; otherwise it opens a wizard with an
 * empty schema list. isGenerate is fixed at construction and chooses the dialog title.
 */
package com.ibm.datatools.uom.ui.actions;

import com.ibm.datatools.uom.internal.content.flatfolders.XMLSchemas;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.datatools.xml.schema.ui.wizard.register.RegisterXMLSchemaWizard;

import java.util.ArrayList;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * This action uses the selected XML schemas folder to open the wizard for
 * registering new XML schemas in its database.
 */
public class NewXSDRegistrationAction extends SelectionListenerAction implements IViewActionDelegate {

	private static final String DB2_JCC_DRIVER = "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	protected IWorkbenchWindow window;
	/**
	 * This holds the last structured selection given to selectionChanged(IAction, ISelection).
	 */
	protected IStructuredSelection selection;
	/**
	 * The flag is passed to the wizard as its last argument and picks
	 * GENERATE_REGISTER_SCRIPT_WIZARD_TITLE over REGISTER_WIZARD_TITLE when true.
	 */
	private final boolean isGenerate;
	/**
	 * doRun does nothing unless this is an XMLSchemas folder.
	 */
	private Object selectedObj;

	/**
	 * Constructor for NewXSDRegistrationAction
	 */
	public NewXSDRegistrationAction(String text, boolean isGenerate) {
		// The string becomes the action's initial text, which a non-null text argument then
		// replaces.
		super("RegisterNewXMLSchema"); //$NON-NLS-1$
		if (text != null)
			setText(text);
		this.isGenerate = isGenerate;
	}

	/**
	 * Callers can set the target directly this way, and the stored selection field is left as it
	 * is.
	 */
	public void setSelectedObj(Object selectedObj) {
		this.selectedObj = selectedObj;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	public void init(IViewPart view) {
		this.window = view.getSite().getWorkbenchWindow();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		// With a null display, BusyIndicator falls back to the current thread's display, so the
		// busy cursor shows only on the UI thread; it stays until the wizard closes, because the
		// dialog's open blocks.
		BusyIndicator.showWhile(null, new Runnable() {
			public void run() {
				doRun();
			}
		});
	}

	private void doRun() {
		// we only want the register new XML schema
		if (!(selectedObj instanceof XMLSchemas)) {
			return;
		}

		Shell shell = ObjectListUtility.getActiveWorkbenchWindow().getShell();
		// The walk goes up from the folder to its owning Database; a null connection from the
		// registry is reported as the offline error.
		Database database = (Database) ObjectListUtility.getAncestorByType(selectedObj, Database.class);
		ConnectionInfo conInfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(database);
		if (conInfo == null || !checkReestablishConnection(conInfo)) {
			MessageDialog.openError(shell, XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE,
					XMLSchemaUIMessages.REGISTER_OFFLINE_ERROR);
			return;
		}
		String driverClassName = getJDBCDriverClassName(conInfo);

		if (!driverClassName.equals(DB2_JCC_DRIVER)) {
			MessageDialog.openError(shell, XMLSchemaUIMessages.REGISTER_WIZARD_ERROR_TITLE,
					XMLSchemaUIMessages.REGISTER_DRIVER_ERROR);
			return;
		}

		// The wizard starts with no preselected schema files.
		ArrayList selectedXSDs = new ArrayList();

		RegisterXMLSchemaWizard registerXMLSchemaWizard = new RegisterXMLSchemaWizard(null, true, selectedXSDs, conInfo,
				null, true, isGenerate);
		WizardDialog dialog = new WizardDialog(shell, registerXMLSchemaWizard);
		// The minimum page size is 300 pixels wide by 275 high.
		dialog.setMinimumPageSize(300, 275);

		// create must come before the title is set, because the dialog's shell exists only after
		// create.
		dialog.create();
		dialog.getShell()
				.setText(isGenerate ? XMLSchemaUIMessages.GENERATE_REGISTER_SCRIPT_WIZARD_TITLE
						: XMLSchemaUIMessages.REGISTER_WIZARD_TITLE);
		dialog.open();
		return;
	}

	/**
	 * Always reports the connection as usable.
	 */
	private static boolean checkReestablishConnection(ConnectionInfo conInfo) {
		return true;
	}

	/**
	 * Always returns the DB2 JCC driver class name.
	 */
	private static String getJDBCDriverClassName(ConnectionInfo conInfo) {
		return DB2_JCC_DRIVER;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.
	 * action.IAction, org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection iSelection) {
		// Non-structured selections are ignored, so both selection and selectedObj keep their
		// previous values.
		if (iSelection instanceof IStructuredSelection) {
			selection = (IStructuredSelection) iSelection;
			selectedObj = selection.getFirstElement();
		}
	}

	//@formatter:off
	public static String copyright() {
		return "Licensed Materials - Property of "
				+ "Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. "
				+ "US Government Users Restricted Rights - Use, duplication or disclosure "
				+ "restricted by GSA ADP Schedule Contract with Example Vendor."; 
	}
	
	//@formatter:on
}
