/*
 * Inherits all layout behavior from PhysicalLayoutProvider and overrides only the reported diagram
 * kind.
 */
package com.ibm.datatools.diagram.er.logical.internal.layout.providers.layout;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.er.physical.internal.layout.providers.layout.PhysicalLayoutProvider;

public class LogicalLayoutProvider extends PhysicalLayoutProvider {

	@Override
	protected DataDiagramKind getDiagramKind() {
		// The diagram kind is the only thing this subclass changes.
		return DataDiagramKind.LOGICAL_LITERAL;
	}
}
