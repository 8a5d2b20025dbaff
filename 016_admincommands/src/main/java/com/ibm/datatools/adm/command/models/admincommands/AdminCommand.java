package com.ibm.datatools.adm.command.models.admincommands;

import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface AdminCommand extends EObject
{
	EList<AdminCommandAnnotation> getAnnotations();

	EList<CommandObject> getCommandObjects();

	/**
	 * Returns the first annotation whose key equals the given key, or null when none matches; a
	 * null key matches an annotation with a null key.
	 */
	AdminCommandAnnotation getAnnotation(String key);

	int getProgressInformation();
 
	boolean hasAtLeastOneCommandObject();

	/**
	 * How the command's script is run; CLP unless set.
	 */
	AdminCommandExecutionRunner getExecutionRunner();

	void setExecutionRunner(AdminCommandExecutionRunner value);

	/**
	 * Sets the notifier that tells its observers of changes anywhere in this command's contents.
	 */
	void setModelChangeNotifier(AdminCommandModelChangeNotifier modelChangeNotifier);

	AdminCommandModelChangeNotifier getModelChangeNotifier();
}
