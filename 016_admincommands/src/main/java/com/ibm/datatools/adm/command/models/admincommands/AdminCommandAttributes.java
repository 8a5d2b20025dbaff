/*
 * Declares a model object with name, title and description strings plus two untyped Object slots.
 * The package declares all five as attributes rather than references.
 */
package com.ibm.datatools.adm.command.models.admincommands;

import org.eclipse.emf.ecore.EObject;

public abstract interface AdminCommandAttributes extends EObject
{
	public abstract String getName();

	public abstract void setName(String name);

	public abstract String getTitle();

	public abstract void setTitle(String title);

	public abstract Object getReferencedObject();

	public abstract void setReferencedObject(Object referencedObject);

	public abstract Object getDBAWatchCommandEntry();

	public abstract void setDBAWatchCommandEntry(Object dbaWatchCommandEntry);

	public abstract String getDescription();

	public abstract void setDescription(String description);
}
