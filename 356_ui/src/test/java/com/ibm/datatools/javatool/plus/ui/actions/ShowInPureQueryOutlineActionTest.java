package com.ibm.datatools.javatool.plus.ui.actions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Method;

import org.junit.jupiter.api.Test;

/**
 * Show in SQL Outline of the Java editor: the cursor in a Java string literal is taken to the character of the SQL
 * it stands on, each backslash escape of the source counting as one character.
 */
class ShowInPureQueryOutlineActionTest {

	@Test
	void cursorInTheSourceIsTakenToTheSQL() throws Exception {
		Method adjust = ShowInPureQueryOutlineAction.class.getDeclaredMethod("adjustForBackslash", String.class, int.class); //$NON-NLS-1$
		adjust.setAccessible(true);
		ShowInPureQueryOutlineAction action = new ShowInPureQueryOutlineAction();
		// "SELECT \"A\" FROM T": the cursor before F (source offset 15) is on the SQL's 13th character
		assertEquals(13, adjust.invoke(action, "\"SELECT \\\"A\\\" FROM T\"", 15)); //$NON-NLS-1$
		assertEquals(5, adjust.invoke(action, "\"SELECT * FROM T\"", 5)); //$NON-NLS-1$
	}

	@Test
	void everyEscapeBeforeTheCursorCounts() throws Exception {
		Method adjust = ShowInPureQueryOutlineAction.class.getDeclaredMethod("adjustForBackslash", String.class, int.class); //$NON-NLS-1$
		adjust.setAccessible(true);
		// "\"\"\"\"X": the cursor before X (source offset 9) is on the SQL's 5th character
		assertEquals(5, adjust.invoke(new ShowInPureQueryOutlineAction(), "\"\\\"\\\"\\\"\\\"X\"", 9)); //$NON-NLS-1$
	}
}
