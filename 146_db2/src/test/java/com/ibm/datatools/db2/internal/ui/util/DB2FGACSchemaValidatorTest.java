package com.ibm.datatools.db2.internal.ui.util;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Schema;

/**
 * A mask moved into a schema must not take the name of another mask there; a row permission may
 * share a mask's name.
 */
class DB2FGACSchemaValidatorTest {

	@Test
	@SuppressWarnings("unchecked")
	void masksAndPermissionsAreUniqueAmongTheirKind() {
		DB2Schema schema = DB2ModelFactory.eINSTANCE.createDB2Schema();
		schema.setName("HR"); //$NON-NLS-1$
		DB2Mask first = DB2ModelFactory.eINSTANCE.createDB2Mask();
		first.setName("SALARY_MASK"); //$NON-NLS-1$
		DB2Mask second = DB2ModelFactory.eINSTANCE.createDB2Mask();
		second.setName("SALARY_MASK"); //$NON-NLS-1$
		DB2Permission permission = DB2ModelFactory.eINSTANCE.createDB2Permission();
		permission.setName("SALARY_MASK"); //$NON-NLS-1$
		schema.getMasks().add(first);
		schema.getPermissions().add(permission);

		DB2FGACSchemaValidator validator = new DB2FGACSchemaValidator();
		assertTrue(validator.isUniqueName(first));
		assertTrue(validator.isUniqueName(permission));
		schema.getMasks().add(second);
		assertFalse(validator.isUniqueName(second));
	}
}
