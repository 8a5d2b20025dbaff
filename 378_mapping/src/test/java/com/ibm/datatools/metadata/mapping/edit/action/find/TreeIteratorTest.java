package com.ibm.datatools.metadata.mapping.edit.action.find;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The cursor the Find dialog walks a mapping editor's tree with: every node in depth-first order, over all
 * root elements; a tree without elements has nothing to find.
 */
class TreeIteratorTest {

	/** A tree of names: each key's children, the roots under the input "". */
	private static TreeIterator iterator(final Map<String, List<String>> children) {
		return new TreeIterator("", null) {
			public List getChildren(Object obj) {
				List<String> list = children.get(obj);
				return list == null ? Collections.EMPTY_LIST : list;
			}

			public Object getParent(Object obj) {
				for (Map.Entry<String, List<String>> e : children.entrySet())
					if (!e.getKey().equals("") && e.getValue().contains(obj))
						return e.getKey();
				return null;
			}

			public List getElements(Object input) {
				return getChildren(input);
			}

			public boolean equals(Object o1, Object o2) {
				return o1 == null ? o2 == null : o1.equals(o2);
			}
		};
	}

	@Test
	void visitsTheRootsAfterTheFirstRootsChildren() {
		Map<String, List<String>> tree = new HashMap<String, List<String>>();
		tree.put("", Arrays.asList("SRC", "TGT"));
		tree.put("SRC", Arrays.asList("CUSTOMER"));
		tree.put("CUSTOMER", Arrays.asList("ID"));
		TreeIterator it = iterator(tree);
		List<Object> visited = new ArrayList<Object>();
		while (it.hasNext())
			visited.add(it.next());
		assertEquals(Arrays.asList("SRC", "CUSTOMER", "ID", "TGT"), visited);
	}

	@Test
	void aTreeWithoutElementsHasNothingToFind() {
		Map<String, List<String>> tree = new HashMap<String, List<String>>();
		tree.put("", new ArrayList<String>());
		TreeIterator it = iterator(tree);
		assertFalse(it.hasNext());
		assertFalse(it.hasPrevious());
		assertFalse(it.hasNext());
	}
}
