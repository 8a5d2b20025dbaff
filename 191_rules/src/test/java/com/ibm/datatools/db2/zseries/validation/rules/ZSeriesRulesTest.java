/*
 * Runs two validation rules against model objects through a proxy context, so no validation
 * framework is needed. A failure status carries the rule's message arguments as its message text,
 * letting assertions read which names a rule reported.
 */
package com.ibm.datatools.db2.zseries.validation.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.zSeries.ZSeriesColumn;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.ReferentialActionType;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;

class ZSeriesRulesTest {

	/** A validation context on one target: a failure status carries its message arguments. */
	static IValidationContext context(EObject target) {
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(), new Class[] { IValidationContext.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getTarget" -> target;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// The message is Arrays.toString of the first argument: arguments {"EMP.NAME"}
					// give "[EMP.NAME]". Every other method returns null, which throws
					// NullPointerException for any primitive return type.
					case "createFailureStatus" -> new Status(IStatus.ERROR, "test", Arrays.toString((Object[]) args[0]));
					default -> null;
				});
	}

	@Test
	void foreignKeyWithOnUpdateRuleFails() {
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK_DEPT");
		table.getConstraints().add(fk);
		// The referential action RESTRICT is set after the key is in the table.
		fk.setOnUpdate(ReferentialActionType.RESTRICT_LITERAL);
		IStatus status = new ForeignKeyOnUpdateCheck().validate(context(fk));
		assertEquals(IStatus.ERROR, status.getSeverity());
		// Arrays.toString joins elements with ", ", so this prefix means the first argument is "
		// FK_DEPT" and a second one follows starting with a space; only that prefix is checked.
		assertTrue(status.getMessage().startsWith("[ FK_DEPT,  "));
	}

	@Test
	void notNullColumnWithoutDefaultFails() {
		ZSeriesTable table = ZSeriesFactory.eINSTANCE.createZSeriesTable();
		table.setName("EMP");
		ZSeriesColumn col = ZSeriesFactory.eINSTANCE.createZSeriesColumn();
		col.setName("NAME");
		col.setNullable(false);
		CharacterStringDataType type = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		type.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		type.setName("VARCHAR");
		col.setContainedType(type);
		table.getColumns().add(col);
		// One argument, the table and column names joined by a dot.
		assertEquals("[EMP.NAME]", new NotNullNoDefaultCheck().validate(context(col)).getMessage());
		// With a default value the same not-null column passes.
		col.setDefaultValue("'?'");
		assertTrue(new NotNullNoDefaultCheck().validate(context(col)).isOK());
	}
}
