// Stand-in for org.eclipse.gmf.runtime.emf.type.core.IElementType of the graphical modelling runtime (not
// served): a kind of model element (an EClass with an id and a name) whose edit helper makes the commands
// that create, change and destroy such elements.
package org.eclipse.gmf.runtime.emf.type.core;

import java.net.URL;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public interface IElementType extends IAdaptable {

	String getId();

	String getDisplayName();

	URL getIconURL();

	EClass getEClass();

	IEditHelper getEditHelper();

	/** The command that does the request on elements of this kind; null if none. */
	ICommand getEditCommand(IEditCommandRequest request);

	boolean canEdit(IEditCommandRequest request);
}
