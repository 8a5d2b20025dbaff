/*
 * Selects a logical Package when either of two shared static helpers reports a container partition
 * or a container import for it. The element must be a logical Package, or the cast throws
 * ClassCastException.
 */
package com.ibm.datatools.logical.internal.ui.explorer.providers.label;

import com.ibm.datatools.logical.internal.ui.imports.LogicalImportHelper;
import com.ibm.datatools.logical.internal.ui.partition.LogicalPartitionHelper;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.LabelSelector;

public class ContainerLinkedLabelProvider implements LabelSelector {
	private static final LogicalPartitionHelper partitionHelper = new LogicalPartitionHelper(); 
	private static final LogicalImportHelper importHelper = new LogicalImportHelper(); 

	public boolean select(Object element) {
		com.ibm.db.models.logical.Package thePackage = (com.ibm.db.models.logical.Package)element;
		if (partitionHelper.hasContainerPartition(thePackage)) return true;
		// The import helper is consulted only when no container partition was found.
		if (importHelper.hasContainerImport(thePackage)) return true;
		return false;
	}
}
