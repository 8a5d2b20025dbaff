package com.ibm.datatools.viz.sqlmodel.ui.internal.providers;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.gmf.runtime.common.core.service.IOperation;
import org.eclipse.gmf.runtime.common.ui.services.action.global.GetGlobalActionHandlerOperation;
import org.junit.jupiter.api.Test;

/** Transient UML diagrams take the global action requests and give no handlers (no delete, copy, ... of their own). */
class TransientGlobalActionProviderTest {

	@Test
	void transientDiagramsHaveNoGlobalActionHandlers() {
		TransientGlobalActionProvider provider = new TransientGlobalActionProvider();
		assertTrue(provider.provides(new GetGlobalActionHandlerOperation(null)));
		assertFalse(provider.provides((IOperation) p -> null));
		assertNull(provider.getGlobalActionHandler(null));
	}
}
