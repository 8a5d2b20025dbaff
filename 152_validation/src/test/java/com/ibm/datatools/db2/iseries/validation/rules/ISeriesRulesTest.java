package com.ibm.datatools.db2.iseries.validation.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.iSeries.ISeriesColumn;
import com.ibm.db.models.db2.iSeries.ISeriesFactory;
import com.ibm.db.models.db2.iSeries.ISeriesTable;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;

class ISeriesRulesTest {

	/** A validation context on one target: a failure status carries its message arguments. */
	static IValidationContext context(EObject target) {
		// The proxy answers by method name only: the target it was given, the platform's OK status
		// for success, and null for any method not listed.
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(), new Class[] { IValidationContext.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getTarget" -> target;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// createFailureStatus takes varargs, so args[0] is the argument array; a
					// single argument "EMP.NAME" becomes the message "[EMP.NAME]".
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", Arrays.toString((Object[]) args[0]));
					default -> null;
				});
	}

	/**
	 * The column is added to the table's columns so a rule can reach the table name from the
	 * column, as the "EMP" in the asserted messages shows.
	 */
	private static ISeriesColumn column(String table, String name) {
		ISeriesTable t = ISeriesFactory.eINSTANCE.createISeriesTable();
		t.setName(table);
		ISeriesColumn col = ISeriesFactory.eINSTANCE.createISeriesColumn();
		col.setName(name);
		CharacterStringDataType type = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		type.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		type.setName("VARCHAR");
		col.setContainedType(type);
		t.getColumns().add(col);
		return col;
	}

	@Test
	void generatedColumnThatIsNoIdentityNorRowidFails() {
		ISeriesColumn col = column("EMP", "CODE");
		// A default value expression makes the column generated while it has neither an identity
		// specifier nor a ROWID type.
		col.setGenerateExpression(SQLExpressionsFactory.eINSTANCE.createValueExpressionDefault());
		IStatus status = new GeneratedColumnCheck().validate(context(col));
		assertEquals(IStatus.ERROR, status.getSeverity());
		// The table name is the first message argument and at least one more follows it.
		assertTrue(status.getMessage().startsWith("[EMP, "));
	}

	@Test
	void generatedColumnWithoutDataTypeFails() {
		ISeriesColumn col = column("EMP", "CODE");
		// Clearing the contained type leaves the generated column with no data type at all.
		col.setContainedType(null);
		col.setGenerateExpression(SQLExpressionsFactory.eINSTANCE.createValueExpressionDefault());
		assertEquals(IStatus.ERROR, new GeneratedColumnCheck().validate(context(col)).getSeverity());
	}

	@Test
	void notNullColumnWithoutDefaultFails() {
		ISeriesColumn col = column("EMP", "NAME");
		// The column is NOT NULL and no default value is ever set, so the report is the single
		// argument "table.column".
		col.setNullable(false);
		assertEquals("[EMP.NAME]", new NotNullNoDefaultCheck().validate(context(col)).getMessage());
	}

	@Test
	void identityColumnOfCharacterTypeIsJudgedOnlyWithADatabase() {
		ISeriesColumn col = column("EMP", "ID");
		col.setIdentitySpecifier(org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory.eINSTANCE.createIdentitySpecifier());
		// a column in no database has no definition to judge its type by: it passes
		assertTrue(new IdentityColumnDataTypeCheck().validate(context(col)).isOK());
	}
}
