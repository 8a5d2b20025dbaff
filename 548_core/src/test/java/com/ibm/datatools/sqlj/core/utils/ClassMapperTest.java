/*
 * Checks that ClassMapper rewrites a compiled class's line numbers from the lineinfo markers in
 * its generated Java source, so that an exception reports the SQLJ line. Each test writes a small
 * Gen.java with markers and compiles it with debug information into a temporary folder. It then
 * runs the mapper on the class and its source, loads the class afresh and reads the line of the
 * exception that f throws.
 */
package com.ibm.datatools.sqlj.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.tools.ToolProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClassMapperTest {

	@TempDir
	Path dir;

	private int lineOfThrow(Path classes) throws Exception {
		// A null parent keeps Gen off the application class path, so the class comes from the
		// given folder. A new loader on each call sees the class file as last rewritten.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { classes.toUri().toURL() }, null)) {
			try {
				loader.loadClass("Gen").getMethod("f").invoke(null);
			} catch (java.lang.reflect.InvocationTargetException e) {
				return e.getCause().getStackTrace()[0].getLineNumber();
			}
		}
		return -1;
	}

	@Test
	void translatedClassReportsTheLinesOfTheSQLJSource() throws Exception {
		File java = dir.resolve("Gen.java").toFile();
		Files.writeString(java.toPath(),
				"public class Gen {\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:1^1*/\n"
				+ "  public static void f() {\n"
				+ "/*@lineinfo:generated-code*//*@lineinfo:42^5*/    throw new IllegalStateException();\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:43^1*/  }\n"
				+ "}\n");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.toString(), java.getPath()));
		// Before mapping, the line is the throw's own line in Gen.java, the fourth line of the
		// text.
		assertEquals(4, lineOfThrow(dir));

		assertEquals(0, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
		assertEquals(42, lineOfThrow(dir));
		// a class is mapped once
		assertEquals(1, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
		// The second run returns status 1 and leaves the line table as the first run made it.
		assertEquals(42, lineOfThrow(dir));
	}

	/** A string concatenation compiles to an invokedynamic, whose constant pool holds method handles. */
	@Test
	void classWithAStringConcatenationReportsTheLinesOfTheSQLJSource() throws Exception {
		File java = dir.resolve("Gen.java").toFile();
		Files.writeString(java.toPath(),
				"public class Gen {\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:1^1*/\n"
				+ "  public static void f() {\n"
				+ "/*@lineinfo:generated-code*//*@lineinfo:42^5*/    throw new IllegalStateException(\"at \" + System.nanoTime());\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:43^1*/  }\n"
				+ "}\n");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.toString(), java.getPath()));

		assertEquals(0, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
		assertEquals(42, lineOfThrow(dir));
	}

	/** A block comment starting with '@' that is no lineinfo marker, on the line before a marker. */
	@Test
	void anAtCommentLeavesTheNextMarkerInPlace() throws Exception {
		File java = dir.resolve("Gen.java").toFile();
		Files.writeString(java.toPath(),
				"public class Gen {\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:1^1*/\n"
				+ "  public static void f() { /*@since 2.0*/\n"
				+ "/*@lineinfo:generated-code*//*@lineinfo:42^5*/    throw new IllegalStateException();\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:43^1*/  }\n"
				+ "}\n");
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", dir.toString(), java.getPath()));

		assertEquals(0, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
		// The '@since' comment starts like a marker but doesn't shift the mapping, so the throw
		// still reports 42.
		assertEquals(42, lineOfThrow(dir));
	}

	/** One mapper, as the command line uses it, given two classes in turn. */
	@Test
	void aMapperMapsEachOfTwoClasses() throws Exception {
		Path first = Files.createDirectory(dir.resolve("first"));
		Path second = Files.createDirectory(dir.resolve("second"));
		String source = "public class Gen {\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:1^1*/\n"
				+ "  public static void f() {\n"
				+ "/*@lineinfo:generated-code*//*@lineinfo:%d^5*/    throw new IllegalStateException();\n"
				+ "/*@lineinfo:user-code*//*@lineinfo:%d^1*/  }\n"
				+ "}\n";
		// The format gives each source its own marker lines, 42 and 43 in the first and 7 and 8 in
		// the second. A line carried over from the first class would therefore show in the second.
		File firstJava = Files.writeString(first.resolve("Gen.java"), String.format(source, 42, 43)).toFile();
		File secondJava = Files.writeString(second.resolve("Gen.java"), String.format(source, 7, 8)).toFile();
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", first.toString(), firstJava.getPath()));
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "-d", second.toString(), secondJava.getPath()));

		ClassMapper mapper = new ClassMapper();
		assertEquals(0, mapper.runMain(first.resolve("Gen.class").toString(), firstJava.getPath()));
		assertEquals(0, mapper.runMain(second.resolve("Gen.class").toString(), secondJava.getPath()));
		assertEquals(42, lineOfThrow(first));
		assertEquals(7, lineOfThrow(second));
	}
}
