/*
 * Builds three subscriptions that differ only in their source-side name and sorts them twice on
 * column 0, using a GenericLabelSorter driven by SubscriptionLabelProvider. The rows are expected
 * in ascending order first and in descending order after the same column is chosen again.
 */
package com.ibm.datatools.cac.repl.ui.views;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.server.repl.impl.Subscription;

/**
 * The Subscriptions view sorts its rows by the column chosen, as the column shows them; choosing
 * it again turns the order.
 */
class SubscriptionSortTest {

	/**
	 * Only the source side is set, so the test relies on column 0 showing the source name.
	 */
	private static Subscription subscription(String name) {
		SSub source = CACServerFactory.eINSTANCE.createSSub();
		source.setName(name);
		Subscription sub = new Subscription();
		sub.setSourceSub(source);
		return sub;
	}

	@Test
	void subscriptionsSortByNameAndTurnWhenChosenAgain() {
		Subscription orders = subscription("ORDERS");
		Subscription accounts = subscription("ACCOUNTS");
		Subscription parts = subscription("PARTS");
		GenericLabelSorter sorter = new GenericLabelSorter(new SubscriptionLabelProvider());

		Object[] rows = { orders, accounts, parts };
		sorter.setColumnIndex(0, null);
		sorter.sort(null, rows);
		assertArrayEquals(new Object[] { accounts, orders, parts }, rows);

		// Choosing column 0 a second time reverses the order: PARTS, ORDERS, ACCOUNTS.
		sorter.setColumnIndex(0, null);
		sorter.sort(null, rows);
		assertArrayEquals(new Object[] { parts, orders, accounts }, rows);
	}
}
