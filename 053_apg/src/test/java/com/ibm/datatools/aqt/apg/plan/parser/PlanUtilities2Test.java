/*
 * Tests PlanUtilities2 on plan archives built in memory. loadZip reads a zip and returns a cache
 * id for the entry it recognises as a plan, or null when it finds none. addAcceleratedNode then
 * changes the TAPInfo cached under that id, which the test reads back through CacheService. The
 * archives hold an entry named tapInfo1.ape, a text file, or a folder entry followed by the plan.
 */
package com.ibm.datatools.aqt.apg.plan.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.ape.web.cache.CacheService;
import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.core.model.TAPRowData;

class PlanUtilities2Test {

	/**
	 * A three-step tree: RETURN (step 3) over HSJOIN (step 2) over TBSCAN (step 1).
	 */
	private static final String PLAN = "<TAPInfo status=\"COMPLETED\">"
			+ "<TAPRowData id=\"1\" stepNum=\"3\" type=\"RETURN\"><Children>"
			+ "<TAPRowData id=\"2\" stepNum=\"2\" type=\"HSJOIN\"><Children>"
			+ "<TAPRowData id=\"3\" stepNum=\"1\" type=\"TBSCAN\"/>"
			+ "</Children></TAPRowData></Children></TAPRowData></TAPInfo>";

	/**
	 * Closing the ZipOutputStream writes the archive's end records, so the bytes are taken only
	 * after the try block.
	 */
	private static ByteArrayInputStream zip(String name, String content) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			zip.putNextEntry(new ZipEntry(name));
			zip.write(content.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}
		return new ByteArrayInputStream(out.toByteArray());
	}

	@Test
	void planArchiveIsCachedAndGetsTheAcceleratedNode() throws Exception {
		String id = PlanUtilities2.loadZip(zip("tapInfo1.ape", PLAN));
		assertNotNull(id);

		PlanUtilities2.addAcceleratedNode(id);

		// The plan is cached under the key "LUW_APE_INFO" of the entry for this id.
		TAPInfo info = (TAPInfo) CacheService.getInstance().getEntry(id).getValue("LUW_APE_INFO");
		TAPRowData top = info.getTapModel().getTreeData().get(0);
		List<TAPRowData> children = top.getChildren();
		// The top RETURN node keeps HSJOIN at index 0, and the new node is appended as its second
		// child.
		assertEquals(2, children.size());
		TAPRowData accelerated = children.get(1);
		assertEquals("FILTER", accelerated.getType());
		assertEquals("ACCELERATED", accelerated.getProperty("OPERATOR_NAME").getValue());
		// The new node gets step 4, above the plan's existing steps 1 to 3.
		assertEquals(4, accelerated.getStepNum());
	}

	@Test
	void archiveWithoutPlanEntriesIsNotCached() throws Exception {
		// A text entry is not read as a plan, so nothing is cached and the id is null.
		assertNull(PlanUtilities2.loadZip(zip("readme.txt", "no plan")));
	}

	@Test
	void aFolderEntryBeforeThePlanIsPassedOver() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(out)) {
			// A folder entry comes first and has no content, so loadZip must skip it and still
			// reach the .ape entry.
			zip.putNextEntry(new ZipEntry("plans/"));
			zip.closeEntry();
			zip.putNextEntry(new ZipEntry("tapInfo1.ape"));
			zip.write(PLAN.getBytes(StandardCharsets.UTF_8));
			zip.closeEntry();
		}

		assertNotNull(PlanUtilities2.loadZip(new ByteArrayInputStream(out.toByteArray())));
	}
}
