package com.ibm.datatools.server.extensions.internal.ui.actions;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Export Connection...: the check before replacing a file looks at the file the export writes. */
public class ExportConnectionActionTest {

	@Test
	public void aNameWithoutXmlFindsTheXmlFileTheExportWouldReplace(@TempDir Path dir) throws Exception {
		Files.writeString(dir.resolve("shop_conn.xml"), "<dbdescriptor/>");
		// the name as typed in the save dialog; saveConnectionProfile adds .xml to it
		Method fileExists = ExportConnectionAction.class.getDeclaredMethod("fileExists", String.class);
		fileExists.setAccessible(true);
		assertTrue((Boolean) fileExists.invoke(new ExportConnectionAction(), dir + File.separator + "shop_conn"));
	}
}
