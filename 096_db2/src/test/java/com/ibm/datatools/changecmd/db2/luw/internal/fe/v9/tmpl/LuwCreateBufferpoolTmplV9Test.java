package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWFactory;

class LuwCreateBufferpoolTmplV9Test {

	/** A new buffer pool keeps the model's default page size, 4 K (4096 bytes). */
	@Test
	void aNewBufferPoolHasFourKPages() {
		LUWBufferPool bp = LUWFactory.eINSTANCE.createLUWBufferPool();
		bp.setName("BP1");
		String ddl = LuwCreateBufferpoolTmplV9.create("\n").generate(bp);
		assertTrue(ddl.contains(" PAGESIZE 4096 "), ddl);
	}
}
