package com.ibm.datatools.db2.zseries.storage.ui.command;

import com.ibm.datatools.storage.ui.command.CloneCommand;

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;

/**
 * Clone command used to copy a zSeries table space for a table
 */
public class ZSeriesCloneCommand extends CloneCommand {
	/**
	 * Adds no behaviour; exists to give zSeries table space clones their own command type.
	 */
	public ZSeriesCloneCommand(String label, EObject source, EObject target, String newName, 
		     EObject table, EReference feature, Map elementMap, boolean cloneCrossModelReference){ 
		super(label, source, target, newName, table, feature, elementMap, cloneCrossModelReference);
	}
}
