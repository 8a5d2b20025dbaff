/*
 * Tests how RuntimeGroupWorkingCopyEditor validates and builds an upload from a working copy of
 * version 1, in a group that holds versions 1 and 2. The test sets the editor's upload fields
 * directly, with no editor UI opened, and then checks validateUpload and createVersionToUpdate.
 * The same editor and working copy are reused in every step, and after the first step only
 * uploadVersion changes.
 */
package com.ibm.datatools.javatool.repmgmt.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.javatool.repmgmt.ResourceLoader;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersion;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupVersionNode;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.repmgmt.model.SQLManagementNode;
import com.ibm.datatools.repmgmt.model.RepositoryConnectionProfile;

/**
 * Uploading a working copy of version 1 of a runtime group from its editor: as a new version (copied from version 1,
 * made active) or back into version 1; a version the group already has is refused, as is none.
 */
class RuntimeGroupWorkingCopyEditorTest {

	@Test
	void uploadAsNewVersionOrIntoItsOwn() {
		SQLManagementNode sqlMgmt = new SQLManagementNode(new RepositoryConnectionProfile("R", "conn"));
		RuntimeGroupNode group = new RuntimeGroupNode("Billing", sqlMgmt);
		// Version 1 is inactive with contact ops; version 2 is active, so the group already has an
		// active version when version 3 is uploaded.
		RuntimeGroupVersionNode one = new RuntimeGroupVersionNode(group, "1", "ops", true, false);
		group.setRuntimeGroupVersionsList(List.of(one, new RuntimeGroupVersionNode(group, "2", "", true, true)));
		// The working copy takes its group name Billing and its version 1 from node one. The
		// constructor does not set the repository name, so it is set on the next line.
		RuntimeGroupWorkingCopy workingCopy = new RuntimeGroupWorkingCopy(one, null);
		workingCopy.setRepositoryConnectionName("R");
		RuntimeGroupWorkingCopyEditor editor = new RuntimeGroupWorkingCopyEditor();
		editor.runtimeGroupWorkingCopy = workingCopy;

		editor.uploadVersion = "3";
		editor.uploadContact = "dba";
		editor.markActive = true;
		assertNull(editor.validateUpload());
		// Version 3 is not in the group, so the upload becomes a new version based on the working
		// copy's own version 1, carrying the contact and active flag set above.
		RuntimeGroupVersion version = editor.createVersionToUpdate(workingCopy);
		assertEquals("Billing 3 dba", version.getRuntimeGroupName() + " " + version.getVersion() + " " + version.getContact());
		assertTrue(version.isNewRuntimeGroupVersion());
		assertEquals("1", version.getBaseVersion());
		assertTrue(version.isMarkActive());
		assertSame(sqlMgmt, version.getSqlManagement());

		editor.uploadVersion = "1";
		// Uploading as version 1, the working copy's own version, passes validation and updates
		// that version instead of creating a new one.
		assertNull(editor.validateUpload());
		assertFalse(editor.createVersionToUpdate(workingCopy).isNewRuntimeGroupVersion());

		// Version 2 already exists and is not the working copy's own version, so it is refused; an
		// empty version is refused with its own message.
		editor.uploadVersion = "2";
		assertEquals(ResourceLoader.UploadSection_VersionExists, editor.validateUpload());
		editor.uploadVersion = "";
		assertEquals(ResourceLoader.UploadSection_VersionEmpty, editor.validateUpload());
	}
}
