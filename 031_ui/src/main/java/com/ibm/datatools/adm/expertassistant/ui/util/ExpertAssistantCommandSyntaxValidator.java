package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.util.IAdminCommandContentAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.util.Diagnostician;

/**
 * Keeps the admin commands of an expert assistant command validated (by the validators their
 * packages register with EMF) as they change: each admin command of the command tree (main and
 * supporting commands) has its diagnostic, made again on each change of that command.
 */
public class ExpertAssistantCommandSyntaxValidator extends ExpertAssistantCommandContentAdapter {

	/** The diagnostic of one admin command, renewed on each of its changes. */
	public static class AdminCommandDiagnostic implements IAdminCommandContentAdapter {

		private final AdminCommand adminCommand;
		private Diagnostic diagnostic;

		public AdminCommandDiagnostic(AdminCommand adminCommand) {
			this.adminCommand = adminCommand;
			validate();
		}

		private void validate() {
			diagnostic = adminCommand == null ? Diagnostic.OK_INSTANCE : Diagnostician.INSTANCE.validate(adminCommand);
		}

		public boolean handleNotification(Notification notification) {
			validate();
			return true;
		}

		public AdminCommand getAdminCommand() {
			return adminCommand;
		}

		public boolean hasValidationErrors() {
			return diagnostic.getSeverity() >= Diagnostic.ERROR;
		}

		/** The first error's message, or null when there is none. */
		public String getValidationMessage() {
			if (!hasValidationErrors()) {
				return null;
			}
			for (Diagnostic child : diagnostic.getChildren()) {
				if (child.getSeverity() >= Diagnostic.ERROR) {
					return child.getMessage();
				}
			}
			return diagnostic.getMessage();
		}
	}

	@Override
	protected IAdminCommandContentAdapter createAdminCommandContentAdapter(AdminCommand adminCommand) {
		return new AdminCommandDiagnostic(adminCommand);
	}

	@Override
	protected void refresh() {
		// each admin command's diagnostic is made when it joins the tree and renewed on its changes
	}

	/** The diagnostic of the target's main admin command. */
	public AdminCommandDiagnostic getMainAdminCommandDiagnostic() {
		AdminCommand mainCommand = targetExpertAssistantCommand == null ? null : targetExpertAssistantCommand.getMainCommand();
		AdminCommandDiagnostic diagnostic = (AdminCommandDiagnostic) getAdminCommandContentAdapter(mainCommand);
		return diagnostic != null ? diagnostic : new AdminCommandDiagnostic(mainCommand);
	}

	/** Whether any admin command of the tree has errors. */
	public boolean isValidationFailed() {
		return getValidationMessage() != null;
	}

	/** The first error of the tree's admin commands (main command first), or null. */
	public String getValidationMessage() {
		return targetExpertAssistantCommand == null ? null : firstError(targetExpertAssistantCommand);
	}

	private String firstError(ExpertAssistantCommand expertAssistantCommand) {
		AdminCommandDiagnostic diagnostic = (AdminCommandDiagnostic) getAdminCommandContentAdapter(expertAssistantCommand.getMainCommand());
		if (diagnostic != null && diagnostic.hasValidationErrors()) {
			return diagnostic.getValidationMessage();
		}
		for (ExpertAssistantCommand supporting : expertAssistantCommand.getSupportingCommands()) {
			String message = firstError(supporting);
			if (message != null) {
				return message;
			}
		}
		return null;
	}
}
