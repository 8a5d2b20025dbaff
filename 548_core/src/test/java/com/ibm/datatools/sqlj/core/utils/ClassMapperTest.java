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
		assertEquals(4, lineOfThrow(dir));

		assertEquals(0, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
		assertEquals(42, lineOfThrow(dir));
		// a class is mapped once
		assertEquals(1, ClassMapper.mainStatus(dir.resolve("Gen.class").toString(), java.getPath()));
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
}
