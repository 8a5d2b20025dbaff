// Stand-in for org.eclipse.gmf.runtime.diagram.ui.commands.SetViewMutabilityCommand of the graphical
// modelling runtime (not served): sets the mutable flag of the views of view descriptors (a view made
// apart from the model's undoable changes, not persisted, is immutable).
package org.eclipse.gmf.runtime.diagram.ui.commands;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.notation.View;

public class SetViewMutabilityCommand extends Command {

	private final List viewAdapters;

	private final boolean mutable;

	public SetViewMutabilityCommand(List viewAdapters, boolean mutable) {
		this.viewAdapters = viewAdapters;
		this.mutable = mutable;
	}

	public static SetViewMutabilityCommand makeMutable(IAdaptable viewAdapter) {
		return new SetViewMutabilityCommand(Collections.singletonList(viewAdapter), true);
	}

	public static SetViewMutabilityCommand makeImmutable(IAdaptable viewAdapter) {
		return new SetViewMutabilityCommand(Collections.singletonList(viewAdapter), false);
	}

	public void execute() {
		for (Iterator i = viewAdapters.iterator(); i.hasNext();) {
			View view = (View) ((IAdaptable) i.next()).getAdapter(View.class);
			if (view != null) {
				view.setMutable(mutable);
			}
		}
	}

	public boolean canUndo() {
		return false;
	}
}
