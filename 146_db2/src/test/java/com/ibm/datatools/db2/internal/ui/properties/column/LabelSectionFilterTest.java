package com.ibm.datatools.db2.internal.ui.properties.column;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.db2.Platform;
import com.ibm.db.models.db2.DB2Column;
import com.ibm.db.models.db2.DB2ModelFactory;

import org.junit.jupiter.api.Test;

/**
 * The label of a DB2 column on its General tab: the modeler's label section leaves DB2 columns out, this filter takes
 * the modelled ones.
 */
class LabelSectionFilterTest {

	@Test
	void modelledDB2ColumnsGetTheLabelSection() throws Exception {
		Platform.start();
		DB2Column column = DB2ModelFactory.eINSTANCE.createDB2Column();
		assertTrue(new LabelSectionFilter().select(column));
		assertFalse(new com.ibm.datatools.modeler.properties.common.LabelSectionFilter().select(column));
	}
}
