package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.command.models.expertassistantcommands.ExpertAssistantCommand;
import com.ibm.datatools.adm.expertassistant.util.IAdminCommandContentAdapter;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * A content adapter associated to an {@link ExpertAssistantCommand} to react on any change that happens in the definition of the {@link ExpertAssistantCommand}.
 * 
 * Use:
 * {@link #setExpertAssistantCommand(ExpertAssistantCommand) #setExpertAssistantCommand}
 * 
 */
public class ExpertAssistantCommandContentAdapter extends AbstractExpertAssistantCommandContentAdapter {
	
	
	/** The map of the {@link IAdminCommandContentAdapter} per {@link AdminCommand} */
	private HashMap<AdminCommand, IAdminCommandContentAdapter> adminCommandContentAdapterMap = new HashMap<AdminCommand, IAdminCommandContentAdapter>();

	/**
	 * Only ADD and REMOVE on an ExpertAssistantCommand change the tracked set. SET, MOVE and other
	 * event types at that level are ignored.
	 */
	@Override
	protected void handleNotification(Notification notification) {
		Object notifier = notification.getNotifier();
		if (notifier instanceof ExpertAssistantCommand) {
			// A change at the level of the ExpertAssistantCommand
			int eventType = notification.getEventType();

			switch (eventType) {
			case Notification.ADD:
			case Notification.ADD_MANY:
				// For ADD_MANY the new value is a collection. For ADD it is a single object.
				addExpertAssistantCommands(notification.getNewValue());
				break;

			case Notification.REMOVE:
			case Notification.REMOVE_MANY:
				removeExpertAssistantCommands(notification.getOldValue());
				break;
			default:
				break;
			}
		}
		// A change at the level of lower levels: EClasses from the definition of the AdminCommand like Parameter
		else {
			// The notifier is assumed to be an EObject. Changes with no containing AdminCommand in
			// the map are dropped.
			AdminCommand adminCommand = getContainingAdminCommand((EObject) notifier);
			if (adminCommand != null && adminCommandContentAdapterMap.containsKey(adminCommand)) {
				adminCommandContentAdapterMap.get(adminCommand).handleNotification(notification);
			}
		}
	}

	/**
	 * Retrieve the containing {@link AdminCommand} for the given object that is the changed one
	 * @param eObject the object that has changed
	 * @return one containing {@link AdminCommand} or null if none was found
	 */
	private AdminCommand getContainingAdminCommand(EObject eObject) {
		// The nearest AdminCommand wins, and that may be the changed object itself.
		if (eObject instanceof AdminCommand) {
			return (AdminCommand) eObject;
		}
		InternalEObject eContainer = ((InternalEObject) eObject).eInternalContainer();
		while (eContainer != null) {
			if (eContainer instanceof AdminCommand) {
				return (AdminCommand) eContainer;
			}
			eContainer = eContainer.eInternalContainer();
		}
		return null;
	}
	
	/**
	 * Add the main {@link AdminCommand}s and their associated {@link IAdminCommandContentAdapter} to the set being monitored
	 * @param object a single {@link ExpertAssistantCommand} or a collection of them
	 */
	@SuppressWarnings("unchecked")
	private void addExpertAssistantCommands(Object object) {
		// refresh runs once per call, after the whole batch, even when the value was of neither
		// type and nothing was added.
		if (object instanceof ExpertAssistantCommand) {
			recursiveAddExpertAssistantCommands((ExpertAssistantCommand) object);
		} else if (object instanceof Collection<?>) {
			// add recursively all the admin command (roots and supporting commands and their supporting commands and so on)
			for (Iterator<ExpertAssistantCommand> itr = ((Collection<ExpertAssistantCommand>) object).iterator(); itr.hasNext();) {
				recursiveAddExpertAssistantCommands(itr.next());
			}
		}
		
		refresh();
	}

	/**
	 * Perform a recursive adding of the main {@link AdminCommand}s to the set being monitored
	 * @param expertAssistantCommand the {@link ExpertAssistantCommand} to add
	 */
	private void recursiveAddExpertAssistantCommands(ExpertAssistantCommand expertAssistantCommand) {
		// Get the main AdminCommand
		AdminCommand adminCommand = expertAssistantCommand.getMainCommand();
		// A repeated AdminCommand replaces its earlier adapter. A null main command becomes a null
		// key, which HashMap allows.
		IAdminCommandContentAdapter adminCommandContentAdapter = createAdminCommandContentAdapter(adminCommand);
		adminCommandContentAdapterMap.put(adminCommand, adminCommandContentAdapter);
		// Add recursively the supporting commands
		for (Iterator<ExpertAssistantCommand> itr = expertAssistantCommand.getSupportingCommands().iterator(); itr.hasNext();) {
			recursiveAddExpertAssistantCommands(itr.next());
		}
	}
	
	/**
	 * Remove the main {@link AdminCommand}s and their associated {@link IAdminCommandContentAdapter} from the set being monitored
	 * @param object a single {@link ExpertAssistantCommand} or a collection of them
	 */
	@SuppressWarnings("unchecked")
	private void removeExpertAssistantCommands(Object object) {
		if (object instanceof ExpertAssistantCommand) {
			recursiveRemoveAdminCommands((ExpertAssistantCommand) object);
		} else if (object instanceof Collection<?>) {
			for (Iterator<ExpertAssistantCommand> itr = ((Collection<ExpertAssistantCommand>) object).iterator(); itr.hasNext();) {
				recursiveRemoveAdminCommands(itr.next());
			}
		}
		
		refresh();
	}
	
	private void recursiveRemoveAdminCommands(ExpertAssistantCommand expertAssistantCommand) {
		// Get the main AdminCommand
		AdminCommand adminCommand = expertAssistantCommand.getMainCommand();
		// The walk follows the supporting commands the removed command holds now, so its whole
		// subtree leaves the map.
		adminCommandContentAdapterMap.remove(adminCommand);
		// Remove recursively the supporting commands (from the HashMap)
		for (Iterator<ExpertAssistantCommand> itr = expertAssistantCommand.getSupportingCommands().iterator(); itr.hasNext();) {
			recursiveRemoveAdminCommands(itr.next());
		}
	}

	@Override
	protected void initializeNewTarget() {
		// Clearing first drops the adapters of the previous target before the new tree is added
		// and refreshed.
		adminCommandContentAdapterMap.clear();
		addExpertAssistantCommands(targetExpertAssistantCommand);
	}
	
	/**
	 * Retrieve the content adapter associated to an AdminCommand
	 * 
	 * @param adminCommand
	 *            the AdminCommand whose {@link IAdminCommandContentAdapter} has
	 *            to be retrieved
	 * @return IAdminCommandContentAdapter the instance of the
	 *         {@link IAdminCommandContentAdapter}
	 */
	protected IAdminCommandContentAdapter getAdminCommandContentAdapter(AdminCommand adminCommand) {
		// Returns null for an AdminCommand that is not tracked.
		return adminCommandContentAdapterMap.get(adminCommand);
	}
	
	//
	// Overridable methods
	//
	
	protected void refresh() {
		
		// Subclasses must override this. It is called after every add or remove, including from
		// setExpertAssistantCommand.
		throw new UnsupportedOperationException();
	}
	
	
	/**
	 * Factory method for creating the instance of the {@link IAdminCommandContentAdapter} associated to each {@link AdminCommand}
	 * @param adminCommand the {@link AdminCommand} used to store the {@link IAdminCommandContentAdapter} in the adapter map
	 * @return {@link IAdminCommandContentAdapter} the instance of {@link IAdminCommandContentAdapter} that has been created
	 */
	protected IAdminCommandContentAdapter createAdminCommandContentAdapter(AdminCommand adminCommand) {
		// Subclasses must override this. It is called once for every ExpertAssistantCommand in an
		// added tree.
		throw new UnsupportedOperationException();
	}
}
