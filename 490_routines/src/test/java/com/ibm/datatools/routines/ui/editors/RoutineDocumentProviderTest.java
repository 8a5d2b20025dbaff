package com.ibm.datatools.routines.ui.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

import org.eclipse.core.resources.IFile;
import org.eclipse.ui.part.FileEditorInput;
import org.junit.jupiter.api.Test;

/**
 * The routine form editor's pages on a PL/SQL package of a development project (.pkgsql: its specification
 * and body in one file): the DDL page shows the specification, the package editor's page the body, a
 * routine's editor its whole source.
 */
class RoutineDocumentProviderTest {

	private static final String SPEC = "CREATE OR REPLACE PACKAGE ORDERS AS\n  PROCEDURE ADD_ORDER(ID NUMBER);\nEND ORDERS;"; //$NON-NLS-1$
	private static final String BODY = "CREATE OR REPLACE PACKAGE BODY ORDERS AS\n  PROCEDURE ADD_ORDER(ID NUMBER) IS BEGIN NULL; END;\nEND ORDERS;"; //$NON-NLS-1$

	private static IFile file(String name, String extension, String content) {
		return (IFile) Proxy.newProxyInstance(RoutineDocumentProviderTest.class.getClassLoader(), new Class<?>[] { IFile.class },
				(proxy, method, args) -> {
					switch (method.getName()) {
					case "getFileExtension": return extension; //$NON-NLS-1$
					case "getName": return name; //$NON-NLS-1$
					case "getContents": return new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8)); //$NON-NLS-1$
					case "getCharset": return "UTF-8"; //$NON-NLS-1$ //$NON-NLS-2$
					case "exists": return true; //$NON-NLS-1$
					case "hashCode": return System.identityHashCode(proxy); //$NON-NLS-1$
					case "equals": return proxy == args[0]; //$NON-NLS-1$
					default: return method.getReturnType() == boolean.class ? false : null;
					}
				});
	}

	@Test
	void aPackageOpensOnItsSpecificationAndBodyPages() throws Exception {
		FileEditorInput input = new FileEditorInput(file("ORDERS.pkgsql", "pkgsql", SPEC + "\n!@!@\n" + BODY)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		RoutineDocumentProvider ddlPage = new RoutineDocumentProvider();
		ddlPage.setSourceIndex(0);
		assertEquals(SPEC, ddlPage.createDocument(input).get());

		RoutineDocumentProvider bodyPage = new RoutineDocumentProvider();
		bodyPage.setSourceIndex(PLSQLPackageEditor.BODY);
		assertEquals(BODY, bodyPage.createDocument(input).get());

		String procedure = "CREATE PROCEDURE ADD_ORDER (IN ID INTEGER)\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND"; //$NON-NLS-1$
		FileEditorInput routine = new FileEditorInput(file("ADD_ORDER.spsql", "spsql", procedure)); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(procedure, new RoutineDocumentProvider().createDocument(routine).get());
	}
}
