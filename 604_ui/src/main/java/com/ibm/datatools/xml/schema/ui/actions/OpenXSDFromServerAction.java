/*
 * Opens the retrieve-from-server wizard for each DB2 XML schema document in the action's current
 * selection.
 */
package com.ibm.datatools.xml.schema.ui.actions;

import com.ibm.datatools.project.dev.util.DatabaseResolver;
import com.ibm.datatools.xml.schema.ui.XMLSchemaUIPlugin;
import com.ibm.datatools.xml.schema.ui.editor.OpenXSDFromServerWizard;
import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.SelectionListenerAction;

/**
 * Action to run the Retrieve Document From Server Wizard from the DSE
 * 
 */
public class OpenXSDFromServerAction extends SelectionListenerAction{

	protected IWorkbenchWindow window;

	/**
	 * Constructs the action and sets the text
	 */
	public OpenXSDFromServerAction() {
		super(XMLSchemaUIMessages.EDITOR_COPY_XSD_TO_PROJECT_WIZARD_TITLE);
	}


	public void run() {
		try {
			IStructuredSelection selection = getStructuredSelection();
			if (selection != null) {
				Iterator it = selection.iterator();
				while (it.hasNext()) {
					// Elements of other types are skipped. Each document gets its own connection,
					// resolved from a one-element selection holding just that document, and its
					// own wizard, which is not kept.
					Object o = it.next();
					if (o instanceof DB2XMLSchemaDocument) {
						DB2XMLSchemaDocument xsd = (DB2XMLSchemaDocument) o;
						ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(new StructuredSelection(xsd));
						new OpenXSDFromServerWizard(xsd, conInfo);
					}
				}
			}
		} catch (Exception e) {
			// The catch sits outside the loop, so the first failure stops the remaining documents,
			// and the error is only logged through the plugin with its message and exception.
			XMLSchemaUIPlugin.getDefault().writeLog(4, 0, e.getMessage(), e);
		}
	}
}
