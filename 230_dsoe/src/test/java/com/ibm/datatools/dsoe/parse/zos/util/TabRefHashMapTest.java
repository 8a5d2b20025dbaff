/*
 * Checks TabRefHashMap.get on a table number that occurs in several query blocks; for each table
 * number, the map holds a map from block number to table reference.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.parse.zos.impl.FMTableImpl;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/**
 * Looking up the table reference of a table number that occurs in several query blocks.
 */
class TabRefHashMapTest {

	@Test
	void theReferenceOfTheHighestOrLowestBlockIsFound() {
		FMTableImpl inBlock1 = new FMTableImpl();
		FMTableImpl inBlock2 = new FMTableImpl();
		FMTableImpl inBlock3 = new FMTableImpl();
		HashMap byBlock = new HashMap();
		byBlock.put(Integer.valueOf(1), inBlock1);
		byBlock.put(Integer.valueOf(2), inBlock2);
		byBlock.put(Integer.valueOf(3), inBlock3);
		TabRefHashMap map = new TabRefHashMap();
		map.put(Integer.valueOf(5), byBlock);
		// For table 5 in blocks 1, 2 and 3, false gives the entry of block 3 and true gives that
		// of block 1.
		assertSame(inBlock3, map.get(Integer.valueOf(5), false));
		assertSame(inBlock1, map.get(Integer.valueOf(5), true));
	}
}
