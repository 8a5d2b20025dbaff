/*
 * Builds two SQL tables in memory: ORDERS, with primary key PK_ORDERS on ID and unique key UQ_CODE
 * on CODE, and ITEMS, with one foreign key to each of those keys. fillListsClever is called with
 * UQ_CODE as the chosen key and only adds to a CompoundCommand; running that command fills the
 * reference. The dependent columns must be ORDER_CODE alone, the member of the foreign key that
 * refers to UQ_CODE.
 */
package com.ibm.datatools.aqt.martmodel.diagram.utilities;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsFactory;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.emf.core.GMFEditingDomainFactory;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.aqt.martmodel.MartFactory;
import com.ibm.datatools.aqt.martmodel.Reference;
import com.ibm.datatools.aqt.martmodel.ReferenceColumnType;
import com.ibm.datatools.aqt.martmodel.diagram.MartDiagramTest;
import com.ibm.datatools.aqt.martmodel.diagram.part.MartDiagramEditor;

/**
 * The column lists that a reference gets from the keys of its tables.
 */
class MartDiagramUtilitiesTest {

	/**
	 * Creates a named column, appends it to the table's columns and returns it, so a key can take
	 * it as a member.
	 */
	private static Column column(BaseTable table, String name) {
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName(name);
		table.getColumns().add(column);
		return column;
	}

	@Test
	void theDependentColumnsComeFromTheForeignKeyOfTheChosenParentKey() throws Exception {
		// The shared platform setup of the diagram tests runs before any model is built.
		MartDiagramTest.platform();
		// ORDERS has the primary key PK_ORDERS (ID) and the unique key UQ_CODE (CODE); ITEMS refers to both
		BaseTable orders = SQLTablesFactory.eINSTANCE.createPersistentTable();
		UniqueConstraint primaryKey = SQLConstraintsFactory.eINSTANCE.createPrimaryKey();
		primaryKey.setName("PK_ORDERS"); //$NON-NLS-1$
		primaryKey.getMembers().add(column(orders, "ID")); //$NON-NLS-1$
		orders.getConstraints().add(primaryKey);
		UniqueConstraint code = SQLConstraintsFactory.eINSTANCE.createUniqueConstraint();
		code.setName("UQ_CODE"); //$NON-NLS-1$
		code.getMembers().add(column(orders, "CODE")); //$NON-NLS-1$
		orders.getConstraints().add(code);
		BaseTable items = SQLTablesFactory.eINSTANCE.createPersistentTable();
		ForeignKey byId = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		byId.getMembers().add(column(items, "ORDER_ID")); //$NON-NLS-1$
		// byId refers to PK_ORDERS, the key that was not chosen; its column must not reach the
		// reference.
		byId.setUniqueConstraint(primaryKey);
		items.getConstraints().add(byId);
		ForeignKey byCode = SQLConstraintsFactory.eINSTANCE.createForeignKey();
		byCode.getMembers().add(column(items, "ORDER_CODE")); //$NON-NLS-1$
		byCode.setUniqueConstraint(code);
		items.getConstraints().add(byCode);

		final TransactionalEditingDomain domain = GMFEditingDomainFactory.INSTANCE.createEditingDomain();
		// The editor only supplies its editing domain; it is never opened or shown.
		MartDiagramEditor editor = new MartDiagramEditor() {
			public TransactionalEditingDomain getEditingDomain() {
				return domain;
			}
		};
		Reference reference = MartFactory.eINSTANCE.createReference();
		CompoundCommand command = new CompoundCommand();
		// ORDERS is passed as the table holding the keys and ITEMS as the dependent table, with
		// UQ_CODE as the name of the chosen key.
		MartDiagramUtilities.fillListsClever(editor, orders, items, reference, command, "UQ_CODE"); //$NON-NLS-1$
		// The reference stays empty until the command runs, since fillListsClever only adds
		// commands to it.
		command.execute();

		List<String> dependentColumns = new ArrayList<String>();
		// Each dependent column is read back as a ReferenceColumnType by its name.
		for (Object column : reference.getDependentColumn()) {
			dependentColumns.add(((ReferenceColumnType) column).getName());
		}
		// One name only: ORDER_ID must be missing, since its key refers to PK_ORDERS.
		assertEquals(List.of("ORDER_CODE"), dependentColumns); //$NON-NLS-1$
	}
}
