package com.ibm.datatools.adm.expertassistant.ui.util;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;

/**
 * A control group of a task assistant page that is told of the changes of the features it
 * observes in its admin command (through the command's model change notifier) while it lives.
 */
public abstract class AbstractModelChangeObserverGUIElement extends AbstractGUIElement
		implements IAdminCommandModelChangeObserver, IGUIElement2 {

	private final AdminCommandModelChangeNotifier modelChangeNotifier;

	public AbstractModelChangeObserverGUIElement(AdminCommand adminCommand) {
		modelChangeNotifier = adminCommand == null ? null : adminCommand.getModelChangeNotifier();
		if (modelChangeNotifier != null) {
			modelChangeNotifier.addModelChangeObserver(this);
		}
	}

	public void dispose() {
		if (modelChangeNotifier != null) {
			modelChangeNotifier.removeModelChangeObserver(this);
		}
	}
}
