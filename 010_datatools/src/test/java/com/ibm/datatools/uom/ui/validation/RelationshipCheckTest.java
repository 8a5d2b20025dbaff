/*
 * Runs RelationshipCheck against a hand-made validation context, with no validation framework
 * running. A dynamic proxy stands in for IValidationContext and answers only the target and status
 * calls. The test first builds a foreign key that has more columns than its parent key and expects
 * an error that carries the check's message. It then expects a target of another type to pass.
 */
package com.ibm.datatools.uom.ui.validation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

/** The change plan's validation flags a foreign key whose columns do not match its parent key's (plugin.xml registers the check). */
class RelationshipCheckTest {

	/** the validation framework's context for one target: a failure carries the message's first argument */
	private static IValidationContext context(Object target) {
		// Any context method other than the three handled returns null. For a method with a
		// primitive return type, that null makes the proxy call throw a NullPointerException.
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(),
				new Class[] { IValidationContext.class }, (proxy, method, args) -> {
					switch (method.getName()) {
					case "getTarget": return target; //$NON-NLS-1$
					case "createSuccessStatus": return Status.OK_STATUS; //$NON-NLS-1$
					// args[0] is the varargs array of message arguments. The status message is its
					// first element passed through String.valueOf, so the assertion can compare it
					// directly with the message constant.
					case "createFailureStatus": return new Status(IStatus.ERROR, "test", String.valueOf(((Object[]) args[0])[0])); //$NON-NLS-1$ //$NON-NLS-2$
					default: return null;
					}
				});
	}

	/**
	 * Column names only make failures readable; the foreign key is built to have two members
	 * against one in its parent key.
	 */
	private static Column column(String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		return column;
	}

	@Test
	void aForeignKeyWithMoreColumnsThanItsParentKeyFails() {
		UniqueConstraint parentKey = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
		parentKey.getMembers().add(column("ID")); //$NON-NLS-1$
		ForeignKey fk = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		fk.setName("FK_ORDER"); //$NON-NLS-1$
		fk.setUniqueConstraint(parentKey);
		fk.getMembers().add(column("ORDER_ID")); //$NON-NLS-1$
		fk.getMembers().add(column("LINE")); //$NON-NLS-1$

		// The foreign key has 2 columns and its parent key has 1, so the check should report an
		// ERROR status with INVALID_FK_COLUMN_COUNT_MESSAGE as its message.
		IStatus status = new RelationshipCheck().validate(context(fk));
		assertEquals(IStatus.ERROR, status.getSeverity());
		assertEquals(IAManager.INVALID_FK_COLUMN_COUNT_MESSAGE, status.getMessage());

		// A primary key is not a foreign key, so the check should return a status whose isOK is
		// true.
		assertTrue(new RelationshipCheck().validate(context(SQLConstraintsFactory.eINSTANCE.createPrimaryKey())).isOK(),
				"other targets pass"); //$NON-NLS-1$
	}
}
