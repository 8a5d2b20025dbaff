/*
 * Orders index key columns by their sequence string.
 */
package com.ibm.datatools.dsoe.tuningreport.utils;

import com.ibm.datatools.dsoe.tuningreport.table.KeyColumn;

import java.util.Comparator;

public class KeyColumnComparator implements Comparator<KeyColumn> {

	@Override
	public int compare(KeyColumn keyColumn1, KeyColumn keyColumn2) {
		String sequence1 = keyColumn1.getSequence();
		String sequence2 = keyColumn2.getSequence();
		// The comparison is textual, so "10" sorts before "9" unless sequences are padded.
		return sequence1.compareTo(sequence2);
	}

}
