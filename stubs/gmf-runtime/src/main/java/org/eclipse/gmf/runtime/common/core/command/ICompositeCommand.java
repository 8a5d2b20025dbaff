// Stand-in for org.eclipse.gmf.runtime.common.core.command.ICompositeCommand of the graphical
// modelling runtime (not served): a command made of child operations run in order.
package org.eclipse.gmf.runtime.common.core.command;

import java.util.Iterator;
import java.util.ListIterator;

import org.eclipse.core.commands.operations.IUndoableOperation;

public interface ICompositeCommand extends ICommand {

	void add(IUndoableOperation operation);

	void remove(IUndoableOperation operation);

	boolean isEmpty();

	int size();

	Iterator iterator();

	ListIterator listIterator();

	ListIterator listIterator(int index);
}
