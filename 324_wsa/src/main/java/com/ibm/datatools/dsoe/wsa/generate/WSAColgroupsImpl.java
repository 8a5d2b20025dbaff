/*
 * Holds column groups in insertion order; package code adds, removes and disposes them, callers
 * only count and iterate.
 */
package com.ibm.datatools.dsoe.wsa.generate;

import com.ibm.datatools.dsoe.wsa.WSAColgroupIterator;
import com.ibm.datatools.dsoe.wsa.WSAColgroups;

import java.util.LinkedList;

/**
 * The column groups of a table whose statistics the workload needs.
 */
public class WSAColgroupsImpl implements WSAColgroups {

	private final LinkedList<WSAColgroupImpl> colgroups = new LinkedList<WSAColgroupImpl>();

	public int size() {
		return colgroups.size();
	}

	public WSAColgroupIterator iterator() {
		return new WSAColgroupIteratorImpl(colgroups.iterator());
	}

	void addColgroup(WSAColgroupImpl colgroup) {
		colgroups.add(colgroup);
	}

	void remove(WSAColgroupImpl colgroup) {
		// LinkedList.remove drops the first entry equal to colgroup and does nothing when absent.
		colgroups.remove(colgroup);
	}

	void dispose() {
		// Each group is disposed before the list is emptied.
		for (WSAColgroupImpl colgroup : colgroups) {
			colgroup.dispose();
		}
		colgroups.clear();
	}
}
