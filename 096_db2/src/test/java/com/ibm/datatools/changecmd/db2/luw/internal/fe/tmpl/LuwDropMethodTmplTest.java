/*
 * Builds a structured type S.ACCOUNT that owns a method DEPOSIT, whose one parameter AMOUNT has
 * the distinct type S.MONEY, and checks the DROP METHOD text the template makes from the method
 * alone.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.StructuredUserDefinedType;
import org.eclipse.datatools.modelbase.sql.routines.Method;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.junit.jupiter.api.Test;

class LuwDropMethodTmplTest {

	/** The DROP METHOD signature lists the data types of named parameters, without their names. */
	@Test
	void theSignatureListsDataTypesOnly() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("S");
		// MONEY lies in schema S, which the expected signature shows as S.MONEY.
		DistinctUserDefinedType money = SQLDataTypesFactory.eINSTANCE.createDistinctUserDefinedType();
		money.setName("MONEY");
		money.setSchema(schema);
		StructuredUserDefinedType type = SQLDataTypesFactory.eINSTANCE.createStructuredUserDefinedType();
		type.setName("ACCOUNT");
		type.setSchema(schema);
		Method method = SQLRoutinesFactory.eINSTANCE.createMethod();
		method.setName("DEPOSIT");
		Parameter amount = SQLRoutinesFactory.eINSTANCE.createParameter();
		amount.setName("AMOUNT");
		amount.setReferencedType(money);
		method.getParameters().add(amount);
		// Only this containment links the method to ACCOUNT; the method has no schema of its own,
		// yet the text names the type as S.ACCOUNT.
		type.getMethods().add(method);
		// The expected text keeps the trailing blanks after the type and after ACCOUNT.
		assertEquals("DROP METHOD DEPOSIT(S.MONEY ) FOR S.ACCOUNT ", LuwDropMethodTmpl.create("\n").generate(method));
	}
}
