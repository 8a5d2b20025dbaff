/*
 * Compiles a one-class source that holds a lambda, using the system Java compiler. It then has
 * SPClassUtility rewrite the resulting class file so that it names the SQLJ file. The calls run in
 * order: file names first, then the line number table, then modify.
 */
package com.ibm.datatools.routines.dbservices.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SPClassUtilityTest {

	/** A class with a lambda, whose constant pool holds method handles, gets the SQLJ file as its source. */
	@Test
	void aClassWithALambdaNamesItsSqljFile(@TempDir Path dir) throws Exception {
		String src = "public class Gen {\n    public static Runnable r() {\n        return () -> { };\n    }\n}\n"; //$NON-NLS-1$
		Path java = Files.writeString(dir.resolve("Gen.java"), src); //$NON-NLS-1$
		Path sqlj = Files.writeString(dir.resolve("Gen.sqlj"), src); //$NON-NLS-1$
		// The -g flag keeps debug information, including line number tables, and run returns 0
		// only on a successful compile.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", java.toString())); //$NON-NLS-1$
		Path cls = dir.resolve("Gen.class"); //$NON-NLS-1$
		SPClassUtility utility = new SPClassUtility();
		assertTrue(utility.setFilenames(sqlj.toString(), java.toString(), cls.toString()));
		assertTrue(utility.generateLineNumberTable());
		utility.modify(null);
		// ISO-8859-1 maps each byte to one char, so the ASCII file name is found in the raw class
		// bytes.
		assertTrue(new String(Files.readAllBytes(cls), StandardCharsets.ISO_8859_1).contains("Gen.sqlj")); //$NON-NLS-1$
	}
}
