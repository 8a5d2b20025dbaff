package com.ibm.datatools.project.dev.plsql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.text.MessageFormat;

import org.junit.jupiter.api.Test;

/**
 * The question asked when a PL/SQL package is pasted or dropped on a project that holds one of its name:
 * PLSQLDropHelper.confirmOverwrite formats it with the project's name first and the package's second.
 */
class PLSQLMessagesTest {

	@Test
	void theOverwriteQuestionNamesThePackage() {
		assertEquals("The PL/SQL package PKG_A already exists in the project DevP.", //$NON-NLS-1$
				MessageFormat.format(PLSQLMessages.PLSQL_PACKAGE_ALREADY_EXISTS_IN_PROJECT, "DevP", "PKG_A")); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
