/*
 * Each test builds a ParserManagerForPLSQLEx on an empty Document, where true selects
 * specification mode and false body mode. Some tests load prepared statement lists and package
 * header statements, call parse and then read getErrorList. Others pass raw source text straight
 * to getPLSQLPKGFunctionStatement or getPLSQLPKGProcedureStatement and check the name or signature
 * that comes back.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.jface.text.Document;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGExStatementInfo;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGFunctionStatement;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGHeaderStatement;
import com.ibm.datatools.routines.plsql.plsqlpackage.editor.model.PLSQLPKGProcedureStatement;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.plsql.PLSQLParsedVariables;

/**
 * The package editor's check of a PL/SQL package specification (its functions implemented in the
 * body): a function declared twice with the same parameter types is reported on both declarations,
 * with its signature in the message; overloads with other parameter types pass.
 */
class ParserManagerForPLSQLExTest {

	/**
	 * Builds a one-line function statement with a single IN parameter P1 of the given type,
	 * spanning columns 3 to 23. The length is fixed at 20, so a reported error's length can be
	 * checked against it.
	 */
	private static PLSQLPKGFunctionStatement function(int offset, int line, String name, String type) {
		List<PLSQLParsedVariables> parms = Arrays.asList(new PLSQLParsedVariables("P1", type, "IN", false, null)); //$NON-NLS-1$ //$NON-NLS-2$
		return new PLSQLPKGFunctionStatement(offset, 20, line, 3, line, 23, name, true, parms);
	}

	// the specification's functions, each implemented in the body
	private static List<ParseError> check(PLSQLPKGExStatementInfo... functions) {
		ParserManagerForPLSQLEx manager = new ParserManagerForPLSQLEx(new Document(), true);
		// The same functions go into two separate ArrayList copies, and the four-list overload's
		// last two lists are passed empty.
		manager.setAllStatements(new ArrayList<PLSQLPKGExStatementInfo>(Arrays.asList(functions)), new ArrayList<PLSQLPKGExStatementInfo>(Arrays.asList(functions)),
				new ArrayList<PLSQLPKGExStatementInfo>(), new ArrayList<PLSQLPKGExStatementInfo>());
		manager.parse();
		return manager.getErrorList();
	}

	@Test
	void aFunctionDeclaredTwiceIsReportedOnBothDeclarations() {
		// The two names differ only in case, and both parameters are NUMBER, so the two
		// declarations clash.
		List<ParseError> errors = check(function(30, 2, "TOTAL", "NUMBER"), function(60, 3, "total", "NUMBER")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

		assertEquals(2, errors.size());
		ParseError first = errors.get(0);
		assertEquals(ParserManagerForPLSQLEx.DUPLICATE_FUNC_DEFINITION, first.getErrorCode());
		// The message spells the name as the first declaration writes it, TOTAL, followed by its
		// parameter types.
		assertEquals("The function TOTAL(NUMBER) is declared more than once.", first.getErrorMessageText()); //$NON-NLS-1$
		// The first error sits at the first declaration's offset, 30, with the helper's length of
		// 20; the second error follows at offset 60.
		assertEquals(30, first.getOffset());
		assertEquals(20, first.getLength());
		assertEquals(60, errors.get(1).getOffset());
	}

	@Test
	void overloadsWithOtherParameterTypesPass() {
		// The name is the same, but NUMBER against VARCHAR2 makes the two declarations distinct
		// overloads, so no error is reported.
		assertTrue(check(function(30, 2, "TOTAL", "NUMBER"), function(60, 3, "TOTAL", "VARCHAR2")).isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	@Test
	void aParameterListNotYetClosedIsStillRead() {
		ParserManagerForPLSQLEx spec = new ParserManagerForPLSQLEx(new Document(), true);

		// The closing parenthesis is missing, yet the signature is still the name in its written
		// case followed by the parameter type.
		assertEquals("total(NUMBER)", spec.getPLSQLPKGFunctionStatement(0, 40, 1, 0, 1, 40, "FUNCTION total(amount NUMBER RETURN NUMBER;").getStatementSignature()); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("post(NUMBER)", spec.getPLSQLPKGProcedureStatement(0, 30, 1, 0, 1, 30, "PROCEDURE post(amount NUMBER").getStatementSignature()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Test
	void aBodyProcedureWithoutParametersKeepsItsNameWhenReturnFollowsOrIsPartOfIt() {
		ParserManagerForPLSQLEx body = new ParserManagerForPLSQLEx(new Document(), false);

		// In body mode, a RETURN inside the procedure body does not cut the name short.
		assertEquals("post", body.getPLSQLPKGProcedureStatement(0, 40, 1, 0, 4, 9, "PROCEDURE post IS\nBEGIN\n  RETURN;\nEND post;").getStatementName()); //$NON-NLS-1$ //$NON-NLS-2$
		// A name that contains "return" is kept whole.
		assertEquals("get_return_code", body.getPLSQLPKGProcedureStatement(0, 50, 1, 0, 1, 50, "PROCEDURE get_return_code IS BEGIN NULL; END;").getStatementName()); //$NON-NLS-1$ //$NON-NLS-2$
	}

	// the package names of the specification's and the body's headers
	private static List<ParseError> checkNames(String specName, String bodyName) {
		ParserManagerForPLSQLEx manager = new ParserManagerForPLSQLEx(new Document(), true);
		// Both statement lists are empty, so only the two header names can produce errors; the
		// offsets 26 and 31 only place them.
		manager.setAllStatements(new ArrayList<PLSQLPKGExStatementInfo>(), new ArrayList<PLSQLPKGExStatementInfo>());
		manager.setSpecPackageNameStatement(new PLSQLPKGHeaderStatement(26, specName.length(), 0, 0, 0, 0, specName));
		manager.setBodyPackageNameStatement(new PLSQLPKGHeaderStatement(31, bodyName.length(), 0, 0, 0, 0, bodyName));
		manager.parse();
		return manager.getErrorList();
	}

	@Test
	void packageNamesMatchIgnoringCaseUnlessQuoted() {
		// Unquoted names, including the qualifying part before the dot, are compared ignoring
		// case.
		assertTrue(checkNames("hr.payroll", "HR.PAYROLL").isEmpty()); //$NON-NLS-1$ //$NON-NLS-2$

		// Quoted names are compared exactly, so "Payroll" and "PAYROLL" differ and give one error
		// under the code as spelled, PACAKGE_NAME_INVALID.
		List<ParseError> errors = checkNames("\"Payroll\"", "\"PAYROLL\""); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(1, errors.size());
		assertEquals(ParserManagerForPLSQLEx.PACAKGE_NAME_INVALID, errors.get(0).getErrorCode());
	}

	@Test
	void aQuotedProcedureIsNotImplementedByABodyProcedureInOtherCase() {
		ParserManagerForPLSQLEx manager = new ParserManagerForPLSQLEx(new Document(), true);
		// The specification procedure "Post" goes in the third list and the body procedure "POST"
		// in the fourth. Being quoted, they do not match, so the error points at the
		// specification's offset, 30.
		manager.setAllStatements(new ArrayList<PLSQLPKGExStatementInfo>(), new ArrayList<PLSQLPKGExStatementInfo>(),
				new ArrayList<PLSQLPKGExStatementInfo>(Arrays.asList(new PLSQLPKGProcedureStatement(30, 20, 2, 3, 2, 23, "\"Post\"", false, null))), //$NON-NLS-1$
				new ArrayList<PLSQLPKGExStatementInfo>(Arrays.asList(new PLSQLPKGProcedureStatement(80, 20, 5, 3, 5, 23, "\"POST\"", false, null)))); //$NON-NLS-1$
		manager.parse();

		List<ParseError> errors = manager.getErrorList();
		assertEquals(1, errors.size());
		assertEquals(ParserManagerForPLSQLEx.NO_PROC_BODY_IMPLEMENTION, errors.get(0).getErrorCode());
		assertEquals(30, errors.get(0).getOffset());
	}
}
