package com.ibm.datatools.dsoe.ia.zos.vic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.ia.zos.WIAConfiguration;

/**
 * The statistics estimated for a virtual index (VirtualIndexCreator.buildStatsInfo): its page size
 * and the leaf pages that its key entries fill.
 */
public class VirtualIndexCreatorTest {

	@Test
	void aNonUniqueIndexFillsItsLeafPagesWithWholeAndPartialKeyEntries() {
		VICIndex index = new VICIndex();
		index.setUnique(false);
		index.setLength(10);
		index.setRidLength(4);
		index.setPctFree(10);
		index.setTableCard(10000);
		index.setFullKeyCard(25);

		new VirtualIndexCreator().buildStatsInfo(index, new WIAConfiguration());

		// 400 rows a key make 2014-byte entries: one whole entry (400 rows) and a partial one
		// (200 rows) fit the 3628 usable bytes of a 4K leaf page, so 10000 rows take 17 pages
		assertEquals(4, index.getPgsize());
		assertEquals(17, index.getNLeaf());
	}
}
