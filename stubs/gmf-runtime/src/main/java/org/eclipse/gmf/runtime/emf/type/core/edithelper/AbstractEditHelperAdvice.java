// Stand-in for org.eclipse.gmf.runtime.emf.type.core.edithelper.AbstractEditHelperAdvice of the graphical
// modelling runtime (not served): advice that adds no command, for subclasses to override.
package org.eclipse.gmf.runtime.emf.type.core.edithelper;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;

public abstract class AbstractEditHelperAdvice implements IEditHelperAdvice {

	public ICommand getBeforeEditCommand(IEditCommandRequest request) {
		return null;
	}

	public ICommand getAfterEditCommand(IEditCommandRequest request) {
		return null;
	}
}
