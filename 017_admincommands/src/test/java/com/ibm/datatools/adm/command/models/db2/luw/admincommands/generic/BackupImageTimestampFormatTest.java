package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

/** Restore and Roll Forward read a backup image's timestamp as DB2 writes it (yyyyMMddHHmmss). */
class BackupImageTimestampFormatTest {

	@Test
	void backupImageTimestampIsReadAndWrittenBack() throws Exception {
		SimpleDateFormat format = new SimpleDateFormat(LUWBackupRestoreCommandConstants.BACKUP_IMAGE_TIMESTAMP_FORMAT.getLiteral());
		assertEquals("20261217053000", format.format(format.parse("20261217053000"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
