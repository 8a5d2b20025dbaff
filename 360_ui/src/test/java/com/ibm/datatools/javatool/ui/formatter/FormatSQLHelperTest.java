package com.ibm.datatools.javatool.ui.formatter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

/** The formatted SQL of generated code as Java string literals, one a line. */
class FormatSQLHelperTest {

	/** The helper without its file buffer manager (no workbench runs; getJavaFormat reads none). */
	private static FormatSQLHelper helper() throws Exception {
		Field unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe"); //$NON-NLS-1$ //$NON-NLS-2$
		unsafeField.setAccessible(true);
		Object unsafe = unsafeField.get(null);
		return (FormatSQLHelper) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, FormatSQLHelper.class); //$NON-NLS-1$
	}

	@Test
	void linesOfTheStatementStaySeparatedInItsLiterals() throws Exception {
		String java = helper().getJavaFormat("MERGE INTO CUSTOMER AS T\nUSING S\nON T.ID = S.ID", "  "); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("\"MERGE INTO CUSTOMER AS T \"\r\n  + \"USING S \"\r\n  + \"ON T.ID = S.ID\"", java); //$NON-NLS-1$
	}
}
