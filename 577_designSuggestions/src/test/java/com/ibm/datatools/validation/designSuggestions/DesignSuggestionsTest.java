/*
 * Runs the design suggestion checks on small physical and logical models built in memory, each
 * validated through the proxy context from context. A failure status's message is the array of
 * message arguments in Arrays.toString form, so each assertion compares the arguments a check
 * reported, and an OK status means no finding. The table, column and index helpers attach
 * everything to its owner, so a check can reach sibling tables through the schema.
 */
package com.ibm.datatools.validation.designSuggestions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.Arrays;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.validation.IValidationContext;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.validation.designSuggestions.logical.DanglingReferenceRelationshipCheck;
import com.ibm.datatools.validation.designSuggestions.logical.GeneralizationCheck;
import com.ibm.datatools.validation.designSuggestions.logical.KeyConstraintAttributeCheck;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

class DesignSuggestionsTest {

	/** A validation context on one target: a failure status carries its message arguments. */
	static IValidationContext context(EObject target) {
		// The proxy answers only getTarget, createSuccessStatus and createFailureStatus; any other
		// context method returns null, so a check that relies on one would see null here.
		return (IValidationContext) Proxy.newProxyInstance(IValidationContext.class.getClassLoader(), new Class[] { IValidationContext.class },
				(proxy, method, args) -> switch (method.getName()) {
					case "getTarget" -> target;
					case "createSuccessStatus" -> Status.OK_STATUS;
					// args[0] is the varargs array of message arguments, e.g. { "Table DEPT" }
					// becomes the message "[Table DEPT]".
					case "createFailureStatus" -> new Status(IStatus.WARNING, "test", Arrays.toString((Object[]) args[0]));
					default -> null;
				});
	}

	private static Column column(BaseTable table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		// Every column gets its own INTEGER fixed-precision type.
		PredefinedDataType type = SQLDataTypesFactory.eINSTANCE.createFixedPrecisionDataType();
		type.setPrimitiveType(PrimitiveType.INTEGER_LITERAL);
		column.setContainedType(type);
		table.getColumns().add(column);
		return column;
	}

	private static PersistentTable table(Schema schema, String name, String... columns) {
		PersistentTable table = SQLTablesFactory.eINSTANCE.createPersistentTable();
		table.setName(name);
		// Setting the schema puts the table among the schema's tables, which the implicit
		// relationship case later walks to confirm no foreign key was added.
		table.setSchema(schema);
		for (String c : columns) {
			column(table, c);
		}
		return table;
	}

	@Test
	void tablesAndEntitiesWithoutPrimaryKeyAreReported() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable dept = table(schema, "DEPT", "DEPTNO"); //$NON-NLS-1$ //$NON-NLS-2$
		// DEPT has no primary key yet, so the check reports one argument naming the kind and the
		// table.
		assertEquals("[Table DEPT]", new PrimaryKeyCheck().validate(context(dept)).getMessage()); //$NON-NLS-1$
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(dept.getColumns().get(0));
		dept.getConstraints().add(pk);
		// With DEPTNO as the primary key member, the same table passes.
		assertTrue(new PrimaryKeyCheck().validate(context(dept)).isOK());

		Entity customer = LogicalDataModelFactory.eINSTANCE.createEntity();
		customer.setName("Customer"); //$NON-NLS-1$
		// Entities are reported the same way; Customer has no keys at all.
		assertEquals("[Entity Customer]", new PrimaryKeyCheck().validate(context(customer)).getMessage()); //$NON-NLS-1$
	}

	@Test
	void aTableWhoseColumnsMatchAnothersPrimaryKeyHasAnImplicitRelationship() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable dept = table(schema, "DEPT", "DEPTNO", "NAME"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		PrimaryKey pk = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		pk.getMembers().add(dept.getColumns().get(0));
		dept.getConstraints().add(pk);
		// EMP has a DEPTNO column like DEPT's key column and SITE has none, so only EMP is
		// reported, after DEPT.
		table(schema, "EMP", "EMPNO", "DEPTNO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		table(schema, "SITE", "SITENO"); //$NON-NLS-1$ //$NON-NLS-2$

		IStatus status = new ImplicitRelationshipFinder().validate(context(dept));
		assertEquals("[DEPT, EMP]", status.getMessage()); //$NON-NLS-1$
		// the model is not changed by the check
		assertTrue(schema.getTables().stream().allMatch(t -> ((BaseTable) t).getForeignKeys().isEmpty()));
	}

	@Test
	void keysOnLargeObjectsAndEmptyAlternateKeysAreReported() {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity doc = f.createEntity();
		AlternateKey key = f.createAlternateKey();
		key.setName("AK1"); //$NON-NLS-1$
		doc.getKeys().add(key);
		// An alternate key with no attributes is reported with its name and the reason as two
		// arguments.
		assertEquals("[Key AK1, has no attributes]", new KeyConstraintAttributeCheck().validate(context(key)).getMessage()); //$NON-NLS-1$

		Attribute body = f.createAttribute();
		body.setName("body"); //$NON-NLS-1$
		body.setDataType("CLOB(1M)"); //$NON-NLS-1$
		doc.getAttributes().add(body);
		// The key's only attribute is a CLOB, which the check reports as unfit for keys; changing
		// it to VARCHAR(40) clears the finding.
		key.getAttributes().add(body);
		assertEquals("[Key AK1, has attributes whose data types cannot be keys]", //$NON-NLS-1$
				new KeyConstraintAttributeCheck().validate(context(key)).getMessage());
		body.setDataType("VARCHAR(40)"); //$NON-NLS-1$
		assertTrue(new KeyConstraintAttributeCheck().validate(context(key)).isOK());
	}

	private static Index index(PersistentTable table, String name, int... columns) {
		Index index = SQLConstraintsFactory.eINSTANCE.createIndex();
		index.setName(name);
		for (int c : columns) {
			IndexMember member = SQLConstraintsFactory.eINSTANCE.createIndexMember();
			// Index members refer to the table's columns by position, e.g. 0 is the first column
			// name given to table.
			member.setColumn((Column) table.getColumns().get(c));
			index.getMembers().add(member);
		}
		index.setTable(table);
		return index;
	}

	@Test
	void onlyTheIndexWhoseColumnsLeadAnotherIndexIsReported() {
		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		PersistentTable emp = table(schema, "EMP", "DEPTNO", "EMPNO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		index(emp, "EMP_DEPT_IDX", 0); //$NON-NLS-1$
		index(emp, "EMP_DEPT_EMP_IDX", 0, 1); //$NON-NLS-1$
		// EMP_DEPT_IDX on (DEPTNO) is the leading part of EMP_DEPT_EMP_IDX on (DEPTNO, EMPNO), so
		// it alone is reported, followed by the table name.
		assertEquals("[EMP_DEPT_IDX, EMP]", new IndexColumnContained().validate(context(emp)).getMessage()); //$NON-NLS-1$
	}

	@Test
	void aSpecializationWithoutSubtypeIsReported() {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity person = f.createEntity();
		person.setName("Person"); //$NON-NLS-1$
		Generalization specialization = f.createGeneralization();
		specialization.setName("PersonKind"); //$NON-NLS-1$
		specialization.setSupertype(person);
		// The generalization has a supertype but no subtype; the expected message formats its name
		// into the unresolved generalization text, and the second argument is empty.
		assertEquals("[" + MessageFormat.format(Messages.UNRESOLVED_GENERALIZATION_MESSAGE, new Object[] { "PersonKind" }) + ", ]", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new GeneralizationCheck().validate(context(person)).getMessage());
	}

	@Test
	void aRelationshipWhoseParentEntityCannotBeFoundIsReported() {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Entity customer = f.createEntity();
		((InternalEObject) customer).eSetProxyURI(URI.createURI("removed.ldm#customer")); //$NON-NLS-1$
		Entity order = f.createEntity();
		order.setName("Order"); //$NON-NLS-1$
		Relationship placed = f.createRelationship();
		RelationshipEnd parentEnd = f.createRelationshipEnd();
		RelationshipEnd childEnd = f.createRelationshipEnd();
		placed.getRelationshipEnds().add(parentEnd);
		placed.getRelationshipEnds().add(childEnd);
		parentEnd.setEntity(customer);
		childEnd.setEntity(order);
		// The check runs on the child entity Order and names it in the dangling relationship text,
		// with an empty second argument.
		assertEquals("[" + MessageFormat.format(Messages.DANGLING_RELATIONSHIP_MESSAGE, new Object[] { "Order" }) + ", ]", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				new DanglingReferenceRelationshipCheck().validate(context(order)).getMessage());
	}
}
