package com.ibm.datatools.appmgmt.common.all.metadata.loader;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.appmgmt.common.all.metadata.Constants;

class MetadataCacheTest {

	@Test
	void aNewStatementWithoutAStackIsRecordedAndFoundAgain() {
		MetadataCache cache = new MetadataCache();
		MetadataCacheResults results = cache.searchCache(null, Constants.SourceOpType.SQLExecution, "SELECT 1 FROM T", null);
		results.stmtKey = 7;
		results.metadataSrcKey = 1;
		cache.notifyKeysCreated(results);
		assertEquals(7, cache.searchCache(null, Constants.SourceOpType.SQLExecution, "SELECT 1 FROM T", null).stmtKey);
	}
}
