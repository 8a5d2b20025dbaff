// Stand-in for org.eclipse.gmf.runtime.diagram.ui.internal.commands.ClipboardCommand of the graphical modelling
// runtime (not served): the base of the copy and paste commands of a diagram viewer, made for the view the
// viewer shows (its view context).
package org.eclipse.gmf.runtime.diagram.ui.internal.commands;

import java.util.Collections;

import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.commands.core.command.AbstractTransactionalCommand;
import org.eclipse.gmf.runtime.notation.View;

public abstract class ClipboardCommand extends AbstractTransactionalCommand {

	private final View viewContext;

	protected ClipboardCommand(TransactionalEditingDomain domain, String label, View viewContext) {
		super(domain, label == null ? "" : label, Collections.EMPTY_LIST); //$NON-NLS-1$
		this.viewContext = viewContext;
	}

	/** The view the copied or pasted views are in. */
	protected View getViewContext() {
		return viewContext;
	}
}
