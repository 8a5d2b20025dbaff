/*
 * Saves a FormatInfoImpl that holds only times and a completed status to a temporary directory,
 * then loads it back into a new instance. The loaded instance must keep the status and have an
 * empty, non-null format list.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;

import java.io.File;
import java.sql.Timestamp;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Saving the formatted lines of a statement to an XML file and loading them back.
 */
class FormatInfoImplTest {

	@TempDir
	File dir;

	@Test
	void aSavedInfoWithNoLinesLoadsBack() throws Exception {
		Timestamp time = Timestamp.valueOf("2024-01-02 03:04:05.6");
		FormatInfoImpl saved = new FormatInfoImpl();
		saved.setBeginTime(time);
		saved.setBeginTimeOfParseInfo(time);
		saved.setEndTime(time);
		saved.setStatus(SQLInfoStatus.COMPLETED);
		// save returns the path of the written file, which load then takes.
		String file = saved.save(dir.getPath());

		FormatInfoImpl loaded = new FormatInfoImpl();
		loaded.load(file);
		assertEquals(SQLInfoStatus.COMPLETED, loaded.getStatus());
		assertEquals(0, loaded.getFormatList().size());
	}
}
