/*
 * Builds a FolderDefinition the way the comment below describes: one SQLModelObject for each
 * extension, each added only if the definition does not already hold an equal one. Then checks
 * that a GenericFolder over it lists the extensions of both objects, in the order they were added.
 */
package com.ibm.datatools.project.internal.dev.explorer.providers.content.node;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;

/** A development project's folder of a folderDisplay contribution. */
class GenericFolderTest {

	@Test
	void aModelClassOfSeveralFileExtensionsShowsTheFilesOfEach() {
		FolderDefinition definition = new FolderDefinition("procedures");
		// file-extension="spsql,javaspsql": one model object an extension, as the plug-in reads them
		for (String extension : new String[] { "spsql", "javaspsql" }) {
			SQLModelObject sql = new SQLModelObject(Object.class, extension, GenericFolder.class);
			// The check keeps a repeated model object out of the definition.
			if (!definition.hasSQLModelObject(sql)) {
				definition.addSQLModelObject(sql);
			}
		}

		// A null parent is enough, since only the folder's supported extensions are read.
		GenericFolder folder = new GenericFolder(null, "procedures", "Stored Procedures", definition);

		assertEquals(Arrays.asList("spsql", "javaspsql"), folder.getSupportedFileExtensions());
	}
}
