package com.ibm.datatools.db2.cac.ftp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The host data set listing as the remote browse dialogs show it. */
class FtpBrowseUtilitiesTest {

	private static final String LISTING = "Volume Unit    Referred Ext Used Recfm Lrecl BlkSz Dsorg Dsname\r\n"
			+ "WRK001 3390   2026/12/01  1   15  FB      80 27920  PO  COPYLIB\r\n"
			+ "WRK001 3390   2026/12/02  1    2  FB      80 27920  PS  CNTL\r\n"
			+ "WRK002 3390   2026/12/03  1    9  FB      80 27920  PO  CPYBOOKS\r\n";

	@Test
	void listsTheParentThenDataSetsWithTheirKind() {
		assertEquals(Arrays.asList("..", "COPYLIB(*)", "CNTL", "CPYBOOKS(*)"),
				FtpBrowseUtilities.parseDatasetList(LISTING, "", "'USER1.SRC'", false));
		// a prefix filter, any case
		assertEquals(Arrays.asList("..", "CPYBOOKS(*)"), FtpBrowseUtilities.parseDatasetList(LISTING, "cp", "'USER1.SRC'", false));
		// partitioned ones only, qualified with the directory; no parent of a single qualifier
		assertEquals(Arrays.asList("USER1.COPYLIB", "USER1.CPYBOOKS"), FtpBrowseUtilities.parseDatasetList(LISTING, "", "'USER1'", true));
	}

	@Test
	void directoryNamesWithoutFilterOrMarks() {
		assertEquals("USER1.SRC", FtpBrowseUtilities.getDirectoryName("'user1.src.cp*'"));
		// the partitioned mark and asterisks are dropped
		assertEquals("USER1.SRC.COPYLIB", FtpBrowseUtilities.getDirectoryName("USER1.SRC.COPYLIB(*)"));
		assertEquals("USER1", FtpBrowseUtilities.getParentDirectory("USER1.SRC.*"));
		assertNull(FtpBrowseUtilities.getParentDirectory("USER1"));
		// an empty search names no directory
		assertEquals("", FtpBrowseUtilities.getDirectoryName(""));
	}
}
