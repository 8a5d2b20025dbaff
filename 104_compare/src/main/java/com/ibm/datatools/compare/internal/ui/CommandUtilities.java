package com.ibm.datatools.compare.internal.ui;

import com.ibm.datatools.core.internal.ui.command.ColumnSortCommand;
import com.ibm.datatools.core.internal.ui.command.MoveCommand;
import com.ibm.datatools.internal.compare.ColumnOrderCompareItem;
import com.ibm.datatools.internal.compare.SupplementCompareItem;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;

/**
 * This is a class with utility methods for creating compare commands for menu
 * actions
 * 
 * 
 */
public class CommandUtilities {

	/**
	 * This is a method to create a move command. The command is executed and
	 * returned if the clones are in different positions in the list of
	 * children, otherwise null is returned.
	 * 
	 * @param source
	 *            the source element
	 * @param cloned
	 *            the array of clones that will be moved
	 * @param monitor
	 *            the progress monitor
	 * @param info
	 *            the adaptable
	 * @return an executed move command if the clones are in different positions
	 *         in the list of children
	 */
	public static ICommand createMoveCommand(EObject source, EObject[] cloned,
			IProgressMonitor monitor, IAdaptable info) {
		if (source == null) {
			return null;
		}
		ContainmentService cs = ContainmentServiceImpl.INSTANCE;
		EStructuralFeature feature = cs.getContainmentFeature(source);
		if (feature == null || !feature.isMany()) {
			return null;
		}

		// Only the first clone is used to locate the target list; cloned must hold at least one
		// element or this line throws.
		if (cs.getContainer(source) == null || cs.getContainer(cloned[0]) == null) {
			return null;
		}
		Object s = cs.getContainer(source).eGet(feature);
		if (s == null) {
			return null;
		}
		Object t = cs.getContainer(cloned[0]).eGet(feature);
		if (t == null) {
			return null;
		}
		// The clone is moved to the index its source holds in the source list, e.g. source at
		// index 2 and clone at index 0 gives a move from 0 to 2.
		int newPosition = ((EList) s).indexOf(source);
		// A source index past the end of the target list cannot be reached, so no move is made; a
		// source missing from its list gives -1 and passes this check.
		if (newPosition > ((EList) t).size() - 1) {
			return null;
		}
		int oldPosition = ((EList) t).indexOf(cloned[0]);

		if (newPosition != oldPosition) {
			ICommand cmd = new MoveCommand("Move", cs.getContainer(cloned[0]),
					feature, oldPosition, newPosition);
			// Unlike the synchronization variant, this command is executed here, and a failed
			// execution is reported as null so callers never record it.
			try {
				cmd.execute(monitor, info);
			} catch (ExecutionException e) {
				return null;
			}
			return cmd;
		}
		return null;

	}

	/**
	 * Builds the move without executing it; null means source and target already share an index,
	 * or a container or list is missing.
	 */
	public static ICommand createSynchronizationCommand(String cmdName,
			SupplementCompareItem pi, boolean leftToRight,
			boolean cloneCrossModelReference) {
		EObject source = null;
		EObject target = null;
		if (leftToRight) {
			source = pi.getLeft();
			target = pi.getRight();
		} else {
			source = pi.getRight();
			target = pi.getLeft();
		}
		ICommand cmd = null;
		ContainmentService cs = ContainmentServiceImpl.INSTANCE;
		if (source == null) {
			return null;
		}
		EStructuralFeature feature = cs.getContainmentFeature(source);
		if (feature == null || !feature.isMany()) {
			return null;
		}

		if (cs.getContainer(source) == null || cs.getContainer(target) == null) {
			return null;
		}
		Object s = cs.getContainer(source).eGet(feature);
		if (s == null) {
			return null;
		}
		Object t = cs.getContainer(target).eGet(feature);
		if (t == null) {
			return null;
		}
		int newPosition = ((EList) s).indexOf(source);
		if (newPosition > ((EList) t).size() - 1) {
			return null;
		}
		int oldPosition = ((EList) t).indexOf(target);

		if (newPosition != oldPosition) {
			cmd = new MoveCommand(cmdName, cs.getContainer(target), feature,
					oldPosition, newPosition);
		}
		return cmd;
	}

	// get the synchronization command that sorts the target table's columns
	// in the order of the source table
	public static ICommand createSynchronizationCommand(String cmdName,
			ColumnOrderCompareItem pi, boolean leftToRight,
			boolean cloneCrossModelReference) {
		EObject source = null;
		EObject target = null;
		if (leftToRight) {
			source = pi.getLeft();
			target = pi.getRight();
		} else {
			source = pi.getRight();
			target = pi.getLeft();
		}
		ICommand cmd = null;
		if (source == null) {
			return null;
		}
		EStructuralFeature feature = SQLTablesPackage.eINSTANCE
				.getTable_Columns();
		cmd = new ColumnSortCommand(cmdName, target, feature, source);
		return cmd;
	}
}
