package com.ibm.datatools.db2.cac.ui.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.db2.cac.ui.DB2CACUIPlugin;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IPath;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Import > Classic References: a reference file copied into the project, an SQL file's '*' comment lines made SQL comments. */
class ImportReferenceWizardTest {

	/** A project folder on disk: its files are written where their location says. */
	private static IContainer folder(Path dir) {
		// Every container call but exists and getFile returns null; getFile resolves the relative
		// workspace path under the temporary directory and wraps it as a file proxy.
		return (IContainer) Proxy.newProxyInstance(IContainer.class.getClassLoader(), new Class[] { IContainer.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "exists":
				return true;
			case "getFile":
				return file(dir.resolve(((IPath) a[0]).toString()));
			default:
				return null;
			}
		});
	}

	private static IFile file(Path path) {
		// getLocation gives the on-disk path and create copies the given stream there; Files.copy
		// throws if the file already exists, so each test writes a name only once.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getLocation":
				return IPath.fromOSString(path.toString());
			case "create":
				Files.copy((InputStream) a[0], path);
				return null;
			default:
				return null;
			}
		});
	}

	@Test
	void anSqlFileIsImportedWithItsStarCommentsMadeSqlComments(@TempDir Path project) throws Exception {
		// Creates the SWT display before any plug-in or wizard code runs.
		Display.getDefault();
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		ImportReferenceWizard wizard = new ImportReferenceWizard();
		wizard.selection_page = new ImportReferenceSelectionPage("import_refs");
		wizard.selection_page.dbType = 6; // SQL files, as chosen with the project's SQL Scripts folder
		// Two LF-terminated lines, the first a '*' comment.
		String sql = "* CREATE THE EMPLOYEE TABLE\nCREATE TABLE CAC.EMP (ID INTEGER);\n";

		IFile imported = wizard.createFile(folder(project), "EMP.sql", new ByteArrayInputStream(sql.getBytes(StandardCharsets.UTF_8)));

		assertNotNull(imported);
		// '* ' became '-- ' and each LF became CRLF; the statement line is otherwise unchanged.
		assertEquals("-- CREATE THE EMPLOYEE TABLE\r\nCREATE TABLE CAC.EMP (ID INTEGER);\r\n",
				new String(Files.readAllBytes(project.resolve("EMP.sql")), StandardCharsets.UTF_8));
	}

	@Test
	void aCopybookWhoseLastLineEndsWithValueIsImported(@TempDir Path project) throws Exception {
		Display.getDefault();
		new DB2CACUIPlugin() { // its dialog settings kept in memory (no workbench state location here)
			private final IDialogSettings settings = new DialogSettings("Workbench"); //$NON-NLS-1$

			public IDialogSettings getDialogSettings() {
				return settings;
			}
		};
		ImportReferenceWizard wizard = new ImportReferenceWizard();
		wizard.selection_page = new ImportReferenceSelectionPage("import_refs");
		wizard.selection_page.dbType = 2; // COBOL copybooks
		// The last line ends with the word VALUE and nothing after it, and it is still expected to
		// be imported.
		String cobol = "       01 EMP.\n           05 FLAG PIC X VALUE\n";

		IFile imported = wizard.createFile(folder(project), "EMP.cpy", new ByteArrayInputStream(cobol.getBytes(StandardCharsets.UTF_8)));

		assertNotNull(imported);
		// Only the line ends change.
		assertEquals("       01 EMP.\r\n           05 FLAG PIC X VALUE\r\n",
				new String(Files.readAllBytes(project.resolve("EMP.cpy")), StandardCharsets.UTF_8));
	}
}
