/*
 * The listeners are kept in the RefreshManager singleton, so the finally block removes those still
 * registered to keep them out of other tests.
 */
package com.ibm.datatools.cac.server.oper.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.cac.server.oper.util.RefreshManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Refreshing a server object tells the views that listen for it, or for every object. */
class RefreshTest {

	@Test
	void refreshingARecordTellsItsListenersAndThoseOfEveryObject() {
		OperGlobalRecord record = new OperGlobalRecord();
		OperGlobalRecord other = new OperGlobalRecord();
		List<String> told = new ArrayList<String>();
		// Registered under null, this listener hears every object's events; it records whether the
		// object passed is record, and the event type.
		IOperObjectListener all = (o, e) -> told.add("all:" + (o == record) + ":" + e);
		IOperObjectListener mine = (o, e) -> told.add("mine");
		IOperObjectListener others = (o, e) -> told.add("other");
		RefreshManager.getInstance().AddListener(null, all);
		RefreshManager.getInstance().AddListener(record, mine);
		RefreshManager.getInstance().AddListener(other, others);
		try {
			record.refresh();
			// The null-key listener is told before record's own, and other's listener is not told
			// at all.
			assertEquals(List.of("all:true:" + IOperObjectListener.EventTypeEnumeration.ELEMENT_REFRESH, "mine"), told);

			told.clear();
			RefreshManager.getInstance().removeListener(record, mine);
			record.refresh();
			// After mine is removed, only the null-key listener is left to hear record.
			assertEquals(1, told.size());
		} finally {
			RefreshManager.getInstance().removeListener(null, all);
			RefreshManager.getInstance().removeListener(other, others);
		}
	}
}
