package com.ibm.datatools.javatool.plus.ui.profile;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.Collections;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;

/**
 * The SQL outline's text filter: a regular expression the whole SQL text of a statement is matched against, its
 * spaces as written.
 */
class ProfileViewTextFilterTest {

	@Test
	void spacesOfTheFilterMatchTheSQLsSpaces() {
		SQLBaseNode statement = mock(SQLBaseNode.class);
		when(statement.getSQLForDisplay()).thenReturn("SELECT NAME FROM EMP"); //$NON-NLS-1$

		ProfileViewTextFilter inclusive = new ProfileViewTextFilter(Collections.singletonList("select name from .*"), false, false); //$NON-NLS-1$
		assertTrue(inclusive.select(null, null, statement));
		ProfileViewTextFilter exclusive = new ProfileViewTextFilter(Collections.singletonList("select name from .*"), true, false); //$NON-NLS-1$
		assertFalse(exclusive.select(null, null, statement));
	}
}
