package com.ibm.datatools.adm.expertassistant.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandUtilities;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.ui.util.AbstractExpertAssistantCommandContentAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * ExpertAssistantCommandContentAdapter is a content adapter that receives
 * notifications when Expert Assistant commands are added to or removed from
 * its target command. Subclasses of this class should override the
 * createAdminCommandContentAdapter(AdminCommand) and refresh() methods.
 * 
 */
public class ExpertAssistantCommandContentAdapter extends
		AbstractExpertAssistantCommandContentAdapter {
	// Map of AdminCommand -> IAdminCommandContentAdapter
	private HashMap<AdminCommand, IAdminCommandContentAdapter> adminCommandContentAdapterMap = new HashMap<AdminCommand, IAdminCommandContentAdapter>();

	/**
	 * A change to an ExpertAssistantCommand's own lists adds or removes adapters. Any other
	 * notifier is cast to EObject and routed to the adapter of its containing admin command, which
	 * decides whether a refresh is needed.
	 */
	protected void handleNotification(Notification notification) {

		// need to make sure that the notification object is an
		// Expert Assistant command otherwise it must be one of the sub items
		Object notifier = notification.getNotifier();
		if (notifier instanceof ExpertAssistantCommand) {
			switch (notification.getEventType()) {
			// Single and many-valued changes share a path; the helpers accept either one command
			// or a collection of them.
			case Notification.ADD:
			case Notification.ADD_MANY:
				addExpertAssistantCommands(notification.getNewValue());
				break;
			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
				removeExpertAssistantCommands(notification.getOldValue());
				break;
			}
		} else {
			// get the admin command
			AdminCommand adminCommand = AdminCommandUtilities
					.getContainingAdminCommand((EObject) notifier);

			// if adminCommand exists in map, get the ContentAdapter and handle
			// the notification.
			if (adminCommand != null
					&& adminCommandContentAdapterMap.containsKey(adminCommand)) {
				// have the IAdminCommandContentAdapter handle the
				// notification. The notification will return
				// true if a refresh is required
				boolean doRefresh = adminCommandContentAdapterMap
						.get(adminCommand).handleNotification(notification);

				if (doRefresh) {
					refresh();
				}
			}
		}
	}

	private void addExpertAssistantCommands(Object object) {
		if (object instanceof ExpertAssistantCommand) {
			recursiveAddExpertAssistantCommands((ExpertAssistantCommand) object);
		} else if (object instanceof Collection) {
			// Collection elements are cast to ExpertAssistantCommand, so a collection must hold
			// only those.
			for (Iterator<ExpertAssistantCommand> itr = ((Collection) object)
					.iterator(); itr.hasNext();) {
				recursiveAddExpertAssistantCommands(itr.next());
			}
		}
		// Refresh runs once, after the whole batch is registered.
		refresh();
	}

	/**
	 * The walk covers preceding commands, then this command, then supporting and subsequent ones. Adapters are
	 * keyed by main command, so registering one again replaces its adapter.
	 */
	private void recursiveAddExpertAssistantCommands(
			ExpertAssistantCommand expertAssistantCommand) {
		// get preceding list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssistantCommand
				.getPrecedingCommands().iterator(); itr.hasNext();) {
			recursiveAddExpertAssistantCommands(itr.next());
		}

		AdminCommand adminCommand = expertAssistantCommand.getMainCommand();
		IAdminCommandContentAdapter adminCommandContentAdapter = createAdminCommandContentAdapter(adminCommand);
		adminCommandContentAdapterMap.put(adminCommand,
				adminCommandContentAdapter);

		// get supporting list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssistantCommand
				.getSupportingCommands().iterator(); itr.hasNext();) {
			recursiveAddExpertAssistantCommands(itr.next());
		}

		// get subsequent list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssistantCommand
				.getSubsequentCommands().iterator(); itr.hasNext();) {
			recursiveAddExpertAssistantCommands(itr.next());
		}
	}

	private void removeExpertAssistantCommands(Object object) {
		if (object instanceof ExpertAssistantCommand) {
			recursiveRemoveAdminCommands((ExpertAssistantCommand) object);
		} else if (object instanceof Collection) {
			for (Iterator<ExpertAssistantCommand> itr = ((Collection) object)
					.iterator(); itr.hasNext();) {
				recursiveRemoveAdminCommands(itr.next());
			}
		}
		refresh();
	}

	private void recursiveRemoveAdminCommands(
			ExpertAssistantCommand expertAssisantCommand) {
		// get preceding list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssisantCommand
				.getPrecedingCommands().iterator(); itr.hasNext();) {
			recursiveRemoveAdminCommands(itr.next());
		}

		AdminCommand adminCommand = expertAssisantCommand.getMainCommand();
		// Removal mirrors adding: the same preceding, own, supporting, subsequent walk drops each main
		// command's adapter.
		adminCommandContentAdapterMap.remove(adminCommand);

		// get supporting list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssisantCommand
				.getSupportingCommands().iterator(); itr.hasNext();) {
			recursiveRemoveAdminCommands(itr.next());
		}

		// get subsequent list and recurse
		for (Iterator<ExpertAssistantCommand> itr = expertAssisantCommand
				.getSubsequentCommands().iterator(); itr.hasNext();) {
			recursiveRemoveAdminCommands(itr.next());
		}
	}

	protected void initializeNewTarget() {
		// clear the content adapter map
		adminCommandContentAdapterMap.clear();

		// Rebuilding from an empty map drops adapters of commands that are not under the new
		// target; this also triggers a refresh.
		addExpertAssistantCommands(targetExpertAssistantCommand);
	}

	protected IAdminCommandContentAdapter getAdminCommandContentAdapter(
			AdminCommand adminCommand) {
		return adminCommandContentAdapterMap.get(adminCommand);
	}

	/**
	 * This method will be called when it is determined by the
	 * contained IAdminCommandContentAdapters that a refresh is required,
	 * and whenever commands are added or removed.
	 * Subclasses should override if implementing this class.
	 *
	 */
	protected void refresh() {
		// Both this and createAdminCommandContentAdapter throw, so a target containing any command
		// needs a subclass that overrides both.
		throw new UnsupportedOperationException();
	}

	/**
	 * This method will be called whenever an AdminCommand is added to this
	 * adapter.  Subclasses should override if implementing this class.
	 *
	 * @param adminCommand The child AdminCommand
	 * @return IAdminCommandContentAdapter
	 */
	protected IAdminCommandContentAdapter createAdminCommandContentAdapter(
			AdminCommand adminCommand) {
		// This is called for every main command during add and initializeNewTarget, before any
		// refresh.
		throw new UnsupportedOperationException();
	}
}
