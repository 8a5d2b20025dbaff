package com.ibm.datatools.diagram.internal.er.editpolicies;

import org.eclipse.gmf.runtime.diagram.ui.editpolicies.ContainerEditPolicy;

/**
 * The container policy of a table's shape: its compartments hold the table's columns, keys,
 * indexes and triggers, which the compartments' canonical policies keep; nothing is arranged or
 * pasted into the table's shape itself.
 */
public class ERTableContainerEditPolicy extends ContainerEditPolicy {
}
