package com.ibm.datatools.dsoe.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The deep size the heap diagnostics print counts what an object reaches, each object once. */
class ObjectSizeFetcherTest {

	static class Holder {
		long id;
		Object value;
		Holder(long id, Object value) {
			this.id = id;
			this.value = value;
		}
	}

	@Test
	void whatAnObjectReachesIsCountedOnce() {
		String text = "a statement text of some length";
		List<Holder> shared = new ArrayList<Holder>();
		List<Holder> distinct = new ArrayList<Holder>();
		Holder one = new Holder(1, text);
		for (int i = 0; i < 10; i++) {
			shared.add(one);
			distinct.add(new Holder(i, new String(text)));
		}
		assertTrue(ObjectSizeFetcher.deepSizeOf(distinct) > ObjectSizeFetcher.deepSizeOf(shared));
		// a holder: header, a long and a reference (32 bytes), with its text
		assertEquals(32 + ObjectSizeFetcher.deepSizeOf(text), ObjectSizeFetcher.deepSizeOf(one));
		// the entries of a map are reached
		Map<String, Holder> map = new HashMap<String, Holder>();
		long empty = ObjectSizeFetcher.deepSizeOf(map);
		map.put("k", new Holder(2, new int[100]));
		assertTrue(ObjectSizeFetcher.deepSizeOf(map) >= empty + 400);
		assertEquals(0, ObjectSizeFetcher.deepSizeOf(null));
	}
}
