/*
 * Builds a message output with one warning message, writes it to XML through the model utilities,
 * reads it back and checks each field and the version. A second test drives the archive and
 * partitioning status rules of partitions and table details through their setters and checks what
 * each step reports.
 */
package com.ibm.datatools.aqt.isaomodel2;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.aqt.isaomodel2.util.MyIsaoModelUtils;

import org.junit.jupiter.api.Test;

class IsaoModelTest {

	private static final IsaoModelFactory F = IsaoModelFactory.eINSTANCE;

	@Test
	void messageOutputWrittenAsXmlAndReadBack() throws Exception {
		MMessageOutput output = F.createMMessageOutput();
		output.setVersion(MMessageOutputVersion._10);
		MMessage message = F.createMMessage();
		message.setReasonCode("AQT10000I");
		message.setSeverity(MSeverity.WARNING);
		message.setText("The operation completed with warnings.");
		output.getMessage().add(message);
		// The XML helpers take and return a document root, so the output is attached to one before
		// writing.
		DocumentRoot root = F.createDocumentRoot();
		root.setMessageOutput(output);

		String xml = MyIsaoModelUtils.convertModelToXmlUtf8(root);
		// Passing the XML as the message prints the whole document when a check fails.
		assertTrue(xml.contains("messageOutput"), xml);
		assertTrue(xml.contains("AQT10000I"), xml);

		DocumentRoot read = MyIsaoModelUtils.convertXmlToModel(xml);
		MMessage back = read.getMessageOutput().getMessage().get(0);
		assertEquals("AQT10000I", back.getReasonCode());
		assertEquals(MSeverity.WARNING, back.getSeverity());
		assertEquals("The operation completed with warnings.", back.getText());
		assertEquals(MMessageOutputVersion._10, read.getMessageOutput().getVersion());
	}

	@Test
	void partitionArchiveStatusRules() {
		TPartitionWithDetails partition = F.createTPartitionWithDetails();
		assertFalse(partition.isArchived());
		assertTrue(partition.canBeArchived());

		// Going by the checks, any archive information, even an empty one, marks the partition
		// archived and no longer archivable.
		partition.setArchiveInformation(F.createTTableArchiveInformation());
		assertTrue(partition.isArchived());
		assertFalse(partition.canBeArchived());
		assertFalse(partition.isArchivedWithRestartableError());
		// Of the two error statuses tried, only RESTORE_INCOMPLETE counts as restartable;
		// PARTITION_ROTATED does not.
		partition.setArchiveErrorStatus(TArchiveErrorStatus.RESTORE_INCOMPLETE);
		assertTrue(partition.isArchivedWithRestartableError());
		partition.setArchiveErrorStatus(TArchiveErrorStatus.PARTITION_ROTATED);
		assertFalse(partition.isArchivedWithRestartableError());

		TTableDetails details = F.createTTableDetails();
		assertFalse(details.isPartitioned());
		TPartitionInformation info = F.createTPartitionInformation();
		// Partition information with type NOTPARTITIONED still reads as not partitioned; the
		// result flips only once the type becomes BYRANGE.
		info.setType(TPartitioningTypeEnum.NOTPARTITIONED);
		details.setPartInformation(info);
		assertFalse(details.isPartitioned());
		info.setType(TPartitioningTypeEnum.BYRANGE);
		assertTrue(details.isPartitioned());
	}
}
