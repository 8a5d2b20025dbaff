package com.ibm.datatools.adm.expertassistant.ui.db2.luw.visitor;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantCommandSyntaxValidator.AdminCommandDiagnostic;
import com.ibm.datatools.adm.expertassistant.ui.view.DBAWatchEntry;
import com.ibm.datatools.adm.expertassistant.visitor.AbstractModelVisitorDelegate;
import com.ibm.datatools.adm.expertassistant.visitor.ModelVisitor;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.osgi.util.NLS;

/**
 * The DB2 LUW model visitor of the task assistant's Validate: each admin command walked is checked
 * by its model's validators, and the first error found, or that none was, is told under the DBA
 * Watch entry of the command.
 */
public class LUWModelVisitorDelegate extends AbstractModelVisitorDelegate implements ModelVisitor {

	protected void setAdminCommandModelVisitor(EObject target) {
		visitor = this;
	}

	public void visit(EObject target) {
		if (target instanceof AdminCommand) {
			AdminCommand adminCommand = (AdminCommand) target;
			DBAWatchEntry parentEntry = (DBAWatchEntry) dbaWatchCommandParentEntry;
			String message = new AdminCommandDiagnostic(adminCommand).getValidationMessage();
			if (message == null) {
				parentEntry.getFactory().createValidationEntry(parentEntry,
						NLS.bind(IAManager.VALIDATION_OPTIONS_VALID, ExpertAssistantUtilities.getAdminCommandName(adminCommand)), IStatus.INFO);
			} else {
				parentEntry.getFactory().createValidationEntry(parentEntry, message, IStatus.ERROR);
			}
		}
	}
}
