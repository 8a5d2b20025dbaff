/*
 * Runs validation rules for LUW columns and table spaces against a proxy validation context that
 * answers only what the rules use: the target and success or failure statuses. Each test builds
 * the smallest model that breaks a rule, checks the failure message, and where shown changes one
 * value to see the rule pass. A failure status message is the rule's message arguments joined by
 * Arrays.toString, so expected messages read like "[DOCS]".
 */
package com.ibm.datatools.db2.luw.validation.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWContainerType;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWFactory;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;

class LUWRulesTest {

	/** A validation context on one target: a failure status carries its message arguments. */
	static IValidationContext context(EObject target) {
		// The proxy dispatches on the method name only; every other method returns null, and a
		// method with a primitive return type would throw NullPointerException when the proxy's
		// null is unboxed.
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(), new Class[] { IValidationContext.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getTarget" -> target;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// args[0] must be an Object array; for the arguments {"DOCS"} the message is
					// "[DOCS]", for {"EMP.NAME"} it is "[EMP.NAME]".
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", Arrays.toString((Object[]) args[0]));
					default -> null;
				});
	}

	/**
	 * Each call makes a new table with the given name holding one column of a character string
	 * type, so a rule can reach the table's name through the column.
	 */
	private static LUWColumn column(String table, String name, PrimitiveType primitive, String typeName, int length) {
		LUWTable t = LUWFactory.eINSTANCE.createLUWTable();
		t.setName(table);
		LUWColumn col = LUWFactory.eINSTANCE.createLUWColumn();
		col.setName(name);
		CharacterStringDataType type = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		type.setPrimitiveType(primitive);
		type.setName(typeName);
		type.setLength(length);
		col.setContainedType(type);
		t.getColumns().add(col);
		return col;
	}

	@Test
	void generatedLongVarcharColumnFails() {
		// The type is named LONG VARCHAR with a varying character primitive, and a default value
		// expression stands for the generate expression.
		LUWColumn col = column("EMP", "NOTE", PrimitiveType.CHARACTER_VARYING_LITERAL, "LONG VARCHAR", 32700);
		col.setGenerateExpression(SQLExpressionsFactory.eINSTANCE.createValueExpressionDefault());
		IStatus status = new GeneratedColumnCheck().validate(context(col));
		assertEquals(IStatus.ERROR, status.getSeverity());
		// Only the first argument, the table name, is checked; further arguments follow after the
		// comma.
		assertTrue(status.getMessage().startsWith("[EMP, "));
	}

	@Test
	void loggedLobOverOneGigabyteFails() {
		// 2000000000 is above one gigabyte (1073741824 bytes), so a logged CLOB of that length
		// breaks the rule.
		LUWColumn col = column("DOCS", "BODY", PrimitiveType.CHARACTER_LARGE_OBJECT_LITERAL, "CLOB", 2000000000);
		col.setLobLogged(true);
		assertEquals("[DOCS]", new LOBColumnCheck().validate(context(col)).getMessage());
		// The same column with logging turned off passes, so the length alone does not fail it.
		col.setLobLogged(false);
		assertTrue(new LOBColumnCheck().validate(context(col)).isOK());
	}

	@Test
	void notNullColumnWithoutDefaultFails() {
		LUWColumn col = column("EMP", "NAME", PrimitiveType.CHARACTER_VARYING_LITERAL, "VARCHAR", 40);
		col.setNullable(false);
		// A non-nullable column with no default set fails, and its message names the column as
		// table.column.
		assertEquals("[EMP.NAME]", new NotNullNoDefaultCheck().validate(context(col)).getMessage());
	}

	@Test
	void systemManagedTableSpaceTakesOnlyDirectories() {
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("TS1");
		// A system-managed table space with one FILE container fails; turning that container into
		// a DIRECTORY makes it pass.
		ts.setManagementType(ManagementType.SYSTEM_MANAGED_LITERAL);
		LUWDatabaseContainer container = LUWFactory.eINSTANCE.createLUWDatabaseContainer();
		container.setContainerType(LUWContainerType.FILE_LITERAL);
		ts.getContainers().add(container);
		assertEquals("[TS1]", new TablespaceContainerCheck().validate(context(ts)).getMessage());
		container.setContainerType(LUWContainerType.DIRECTORY_LITERAL);
		assertTrue(new TablespaceContainerCheck().validate(context(ts)).isOK());
	}

	@Test
	void tableSpaceWithoutContainersFailsOnVersion8() {
		LUWDatabase db = LUWFactory.eINSTANCE.createLUWDatabase();
		// The database version string is "V8.2" and the table space has no containers at all.
		db.setVersion("V8.2");
		LUWTableSpace ts = LUWFactory.eINSTANCE.createLUWTableSpace();
		ts.setName("TS2");
		ts.setDatabase(db);
		assertEquals("[TS2]", new TablespaceNoContainerCheck().validate(context(ts)).getMessage());
	}
}
