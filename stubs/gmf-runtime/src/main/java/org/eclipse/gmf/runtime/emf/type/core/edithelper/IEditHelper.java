// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper of the graphical modelling
// runtime (not served): makes the command that does an edit request on elements of a type.
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public interface IEditHelper {

	/** The command for the request; null when this helper does not do it. */
	ICommand getEditCommand(IEditCommandRequest request);

	boolean canEdit(IEditCommandRequest request);
}
