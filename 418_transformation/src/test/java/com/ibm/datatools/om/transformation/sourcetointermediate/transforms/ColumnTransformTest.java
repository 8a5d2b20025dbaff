/*
 * Runs the column transform with the LUW source factory and a view properties object as target
 * container. The first column is a DB2 column with a VARCHAR(40) contained type and BY DEFAULT
 * generation. The second is a plain column with no type. Both land in the view's column list in
 * run order. The second has no type properties because DataTypeExtractor returns an empty list for
 * a column without a contained type.
 */
package com.ibm.datatools.om.transformation.sourcetointermediate.transforms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.om.transformation.factories.AbstractSourceFactory;
import com.ibm.datatools.om.transformation.intermodel.ColumnProperties;
import com.ibm.datatools.om.transformation.intermodel.DataTypeProperties;
import com.ibm.datatools.om.transformation.intermodel.SQLObjectKeys;
import com.ibm.datatools.om.transformation.intermodel.ViewProperties;
import com.ibm.datatools.om.transformation.lib.CleanupManager;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.GenerateType;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.Transform;
import com.ibm.xtools.transform.core.TransformContext;

/**
 * The source to intermediate column step, with the LUW source factory: a column becomes column
 * properties in its owner's list, with its type's values and the DB2 generation values.
 */
class ColumnTransformTest {

	@AfterEach
	void cleanUp() {
		CleanupManager.getInstance().notifyObservers();
	}

	@Test
	void luwColumnBecomesColumnPropertiesWithItsType() throws Exception {
		DB2Column column = DB2ModelFactory.eINSTANCE.createDB2Column();
		column.setName("NAME");
		column.setNullable(false);
		// The generation type is expected back as its literal string on the column properties.
		column.setGenerationType(GenerateType.BY_DEFAULT_LITERAL);
		CharacterStringDataType varchar = SQLDataTypesFactory.eINSTANCE.createCharacterStringDataType();
		varchar.setPrimitiveType(PrimitiveType.CHARACTER_VARYING_LITERAL);
		varchar.setLength(40);
		column.setContainedType(varchar);
		// A plain Column, not a DB2Column, with no contained type.
		Column untyped = SQLTablesFactory.eINSTANCE.createColumn();
		untyped.setName("NOTE");

		// The source factory must be initialised before the transform runs, since the rules get
		// their factory from AbstractSourceFactory.getInstance_2.
		AbstractSourceFactory.intialize("DB2 UDB");
		Transform transform = ColumnTransform.getInstance();
		ViewProperties view = new ViewProperties();
		ITransformContext parent = new TransformContext(null, null);
		// The view properties are the target container, so ColumnRule appends each column to the
		// view's column list.
		parent.setPropertyValue(ITransformContext.TARGET, view);
		transform.execute(TransformContext.forSource(parent, transform, column));
		// Both runs use the same parent, so both columns go into the one view, NAME first.
		transform.execute(TransformContext.forSource(parent, transform, untyped));

		List<ColumnProperties> columns = view.getColumnsList();
		assertEquals(2, columns.size());
		ColumnProperties name = columns.get(0);
		assertEquals("NAME", name.getName());
		// Nullability is read through its key and comes back as the Boolean set on the source.
		assertEquals(Boolean.FALSE, name.get(SQLObjectKeys.NULLABLE));
		assertEquals(GenerateType.BY_DEFAULT_LITERAL.getLiteral(), name.getGenerateType());
		DataTypeProperties type = (DataTypeProperties) name.getDataType();
		// The length 40 comes through the type properties made from the contained VARCHAR.
		assertEquals(40, type.getLength());
		// The source column was never marked as a row change timestamp, so the flag is false.
		assertFalse(name.getGenRowChangeTimestamp());
		// a column without a contained type gets no type properties
		assertEquals("NOTE", columns.get(1).getName());
		assertNull(columns.get(1).getDataType());
	}
}
