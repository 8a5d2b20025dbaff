package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * A content adapter associated to an {@link ExpertAssistantCommand} to react on any change that happens in the definition of the {@link ExpertAssistantCommand}.
 * 
 * This should not be used as it is as it does not handle possible content of {@link AdminCommand} that needs content adapter ({@link IAdminCommandContentAdapter})
 * Use an implementation like the {@link ExpertAssistantCommandContentAdapter}
 */
public abstract class AbstractExpertAssistantCommandContentAdapter extends EContentAdapter {
	
	/** The {@link ExpertAssistantCommand} this adapter adapts */
	protected ExpertAssistantCommand targetExpertAssistantCommand;

	/**
	 * Setter of the {@link ExpertAssistantCommand} that is adapted by this adapter
	 * 
	 * @param newExpertAssistantCommand
	 *            the instance of the {@link ExpertAssistantCommand};
	 *            possibly the {@link ExpertAssistantCommand} of a new
	 *            generation
	 */
	public void setExpertAssistantCommand(ExpertAssistantCommand newExpertAssistantCommand) {
		// Setting the same target again does nothing, and initializeNewTarget is not run again.
		if (targetExpertAssistantCommand == newExpertAssistantCommand) {
			return;
		}
		if (targetExpertAssistantCommand != null) {
			// Detaching from the old command stops notifications from it and its contents.
			targetExpertAssistantCommand.eAdapters().remove(this);
		}
		// The new command must not be null. Adding this adapter to it makes EContentAdapter attach
		// to the whole contained tree.
		newExpertAssistantCommand.eAdapters().add(this);
		targetExpertAssistantCommand = newExpertAssistantCommand;
		// This runs after the field is assigned, because subclasses read
		// targetExpertAssistantCommand.
		initializeNewTarget();
	}
	
	@Override
	public void notifyChanged(Notification notification) {
		// The super call comes first, so the adapter attaches to added contents and detaches from
		// removed ones even when the notification is filtered out below.
		super.notifyChanged(notification);
		// Ignore touch notifications
		if (notification.isTouch()) {
			return;
		}
		Object notifier = notification.getNotifier();
		Object feature = notification.getFeature();
		
		if (notifier instanceof AdminCommandAnnotation || (notifier instanceof AdminCommand && feature == AdminCommandsPackage.eINSTANCE.getAdminCommand_Annotations())) {
			// Do not notify changes on AdminCommandAnnotation nor the modifications on the annotations list itself
		} else if (feature instanceof EReference && ((EReference) feature).isContainer() && ((EReference) feature).getEOpposite() != null) {
			// Do not notify redundant container changes when it's easy to compute (ie if it's a opposite container)
		} else {
			handleNotification(notification);
		}

	}

	/**
	 * Initialize the logic when the adapter targets a target of type {@link ExpertAssistantCommand}
	 */
	protected abstract void initializeNewTarget();

	/**
	 * Handle a notification that passed the filtering of {@link #notifyChanged(Notification)}
	 * 
	 * @param notification
	 *            the {@link Notification} to handle
	 */
	protected abstract void handleNotification(Notification notification);
}
