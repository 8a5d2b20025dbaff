package com.ibm.datatools.cac.repl.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;

import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeSelection;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

/**
 * The menu enablement of the Subscriptions view: a subscription known only on its target side is
 * no IMS-to-IMS subscription.
 */
class ReplPropertyTesterTest {

	@Test
	void aSubscriptionWithoutSourceSideIsNotI2I() {
		Subscription sub = new Subscription();
		sub.setTargetSub(CACServerFactory.eINSTANCE.createTSub());
		TreeSelection selection = new TreeSelection(new TreePath(new Object[] { sub }));

		assertFalse(new ReplPropertyTester().test(selection, "subIsI2I", null, Boolean.TRUE));
	}
}
