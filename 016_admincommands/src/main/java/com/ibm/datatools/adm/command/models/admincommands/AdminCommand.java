package com.ibm.datatools.adm.command.models.admincommands;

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
}
