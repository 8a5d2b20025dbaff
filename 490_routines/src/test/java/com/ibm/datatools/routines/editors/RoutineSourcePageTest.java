/*
 * Builds DB2 procedure and function models in memory, wraps each in a RoutineInput and reads the
 * document a RoutineDocumentProvider makes for it. Every connect is paired with a disconnect in a
 * finally block, so a failed assertion still releases what the provider holds for the input.
 */
package com.ibm.datatools.routines.editors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.eclipse.jface.text.IDocument;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The routine editor's source page on a routine fetched from the server (opened as a routine input): its
 * document is the routine's source body, and it is read-only.
 */
class RoutineSourcePageTest {

	@Test
	void aServerRoutineShowsItsBodyReadOnly() throws Exception {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName("ADD_ORDER"); //$NON-NLS-1$
		proc.setLanguage("SQL"); //$NON-NLS-1$
		// The SQL body lives on a DB2Source attached to the procedure; the provider's document
		// must equal it character for character.
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		String body = "CREATE PROCEDURE ADD_ORDER (IN ID INTEGER)\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND"; //$NON-NLS-1$
		source.setBody(body);
		proc.setSource(source);

		RoutineInput input = new RoutineInput(proc);
		RoutineDocumentProvider provider = new RoutineDocumentProvider();
		provider.connect(input);
		try {
			IDocument document = provider.getDocument(input);
			assertEquals(body, document.get());
			// A routine from the server cannot be edited in place, so the provider reports it as
			// not modifiable.
			assertFalse(provider.isModifiable(input));
			// The input takes its name from the routine's name.
			assertEquals("ADD_ORDER", input.getName()); //$NON-NLS-1$
		} finally {
			provider.disconnect(input);
		}
	}

	@Test
	void aServerRoutineShowsItsBodyAgainWhenReopened() throws Exception {
		DB2Procedure proc = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		proc.setName("ADD_ORDER"); //$NON-NLS-1$
		proc.setLanguage("SQL"); //$NON-NLS-1$
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		String body = "CREATE PROCEDURE ADD_ORDER (IN ID INTEGER)\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND"; //$NON-NLS-1$
		source.setBody(body);
		proc.setSource(source);

		RoutineInput input = new RoutineInput(proc);
		RoutineDocumentProvider provider = new RoutineDocumentProvider();
		// Connecting, disconnecting and connecting again must give a document with the same body,
		// not an empty one.
		provider.connect(input);
		provider.disconnect(input);
		provider.connect(input);
		try {
			assertEquals(body, provider.getDocument(input).get());
		} finally {
			provider.disconnect(input);
		}
	}

	@Test
	void aServerJavaFunctionShowsItsJavaSource() throws Exception {
		// A Java function's source holds a file name, not a body; the provider reads the document
		// from that file, here a temporary one removed when the JVM exits.
		File javaFile = File.createTempFile("AddOne", ".java"); //$NON-NLS-1$ //$NON-NLS-2$
		javaFile.deleteOnExit();
		String body = "public class AddOne {\n  public static int addOne(int i) { return i + 1; }\n}\n"; //$NON-NLS-1$
		// This is written with the default charset; the text is plain ASCII, so it reads back the
		// same.
		Files.write(javaFile.toPath(), body.getBytes());
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setName("ADD_ONE"); //$NON-NLS-1$
		udf.setLanguage("Java"); //$NON-NLS-1$
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setFileName(javaFile.getAbsolutePath());
		udf.setSource(source);

		RoutineInput input = new RoutineInput(udf);
		RoutineDocumentProvider provider = new RoutineDocumentProvider();
		provider.connect(input);
		try {
			assertEquals(body, provider.getDocument(input).get());
		} finally {
			provider.disconnect(input);
		}
	}
}
