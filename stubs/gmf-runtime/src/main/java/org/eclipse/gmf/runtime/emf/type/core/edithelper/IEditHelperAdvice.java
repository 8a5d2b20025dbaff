// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelperAdvice of the graphical modelling
// runtime (not served): commands run before and after an edit helper's own command.
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public interface IEditHelperAdvice {

	ICommand getBeforeEditCommand(IEditCommandRequest request);

	ICommand getAfterEditCommand(IEditCommandRequest request);
}
