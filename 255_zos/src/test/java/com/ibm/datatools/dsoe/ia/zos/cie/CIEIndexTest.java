package com.ibm.datatools.dsoe.ia.zos.cie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

/**
 * The expansion of a candidate index by further key columns (CIEIndex.appendKeys, its keys from
 * CIEFactory): a key is added while the index stays within the page size, the key count and, on a
 * V8 compatibility mode subsystem, 255 bytes; a key that does not fit is dropped and the index
 * marked trimmed.
 */
public class CIEIndexTest {

	private static CIEKey key(int colNo, int length) {
		CIEKey key = (CIEKey) CIEFactory.generate(CIEKey.class.getName());
		key.setColNo(colNo);
		key.setColumnID(100 + colNo);
		key.setColLength(length);
		key.setOrder("A");
		key.setNullable("N");
		key.setIsVaryLength("N");
		return key;
	}

	private static CIEIndex index(int firstColLength) {
		CIEIndex index = (CIEIndex) CIEFactory.generate(CIEIndex.class.getName());
		ArrayList keys = new ArrayList();
		keys.add(key(1, firstColLength));
		index.setKeys(keys);
		index.setKeyColNos("0001");
		index.setKeyColNosOrder("A");
		return index;
	}

	@Test
	void keysAreAppendedWhileTheIndexFitsItsPage() {
		CIEIndex index = index(100);
		index.appendKeys(new CIEKey[] { key(2, 300), key(26, 600), key(4, 50) }, -1, 1000, false);

		// 100 + 300 fits a 1000-byte page twice over, + 600 does not (dropped), + 50 does
		assertEquals("000100020004", index.getKeyColNos());
		assertEquals(3, index.getKeys().size());
		assertEquals("AAA", index.getKeyColNosOrder());
		assertEquals("Y", index.getTrimmed());
		assertEquals(4, ((CIEKey) index.getKeys().get(2)).getSequence());
	}

	@Test
	void theKeyCountAndTheV8CompatibilityLimitTrimTheIndex() {
		CIEIndex counted = index(10);
		counted.appendKeys(new CIEKey[] { key(2, 10), key(3, 10) }, 2, 4000, false);
		assertEquals("00010002", counted.getKeyColNos());

		CIEIndex v8 = index(100);
		v8.appendKeys(new CIEKey[] { key(2, 200) }, -1, 4000, true);
		assertEquals("0001", v8.getKeyColNos());
		assertEquals("Y", v8.getTrimmed());

		CIEIndex newer = index(100);
		newer.appendKeys(new CIEKey[] { key(2, 200) }, -1, 4000, false);
		assertEquals("00010002", newer.getKeyColNos());
		assertNull(newer.getTrimmed());
	}

	@Test
	void aDroppedNullableVaryingKeyLeavesTheLengthLimitOfLaterKeys() {
		CIEIndex index = index(1000);
		CIEKey wide = key(2, 999);
		wide.setNullable("Y");
		wide.setIsVaryLength("Y");
		index.appendKeys(new CIEKey[] { wide, key(3, 998) }, -1, 32704, false);

		// 1999 bytes pass the 2000 - 1 - 2 limit of a nullable varying key (dropped); 1998 bytes
		// of fixed, not null keys fit 2000
		assertEquals("00010003", index.getKeyColNos());
		assertEquals("Y", index.getTrimmed());
	}
}
