/*
 * Checks ValidateAction's enablement for a selected table data cell, and the VALUES statement that
 * ValidateActionWizard builds for a cell's document. Each cell comes from an IRowData that returns
 * one ColumnData for every column, so the column index passed to TableDataCell does not change
 * which value is seen.
 */
package com.ibm.datatools.xml.validate.action;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.datatools.xml.validate.ColumnData;
import com.ibm.datatools.xml.validate.ui.wizard.ValidateActionWizard;

import org.eclipse.datatools.modelbase.sql.datatypes.PrimitiveType;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesFactory;
import org.eclipse.datatools.modelbase.sql.datatypes.XMLDataType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.eclipse.datatools.sqltools.data.internal.core.editor.IRowData;
import org.eclipse.datatools.sqltools.data.internal.core.editor.ITableData;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataCell;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.Test;

/**
 * Validate XML Document... on a table data editor's cell: offered for a cell holding a document,
 * not for a null one; the statement it runs validates the cell's document against the chosen XML
 * schema.
 */
class ValidateActionTest {

	/**
	 * Every column reads the same value; the table is null and updates are dropped.
	 */
	private static IRowData row(Object value) {
		return new IRowData() {
			public ITableData getTable() {
				return null;
			}

			public Object getValue(int column) {
				return value;
			}

			public void updateValue(int column, Object v) {
			}
		};
	}

	private static ColumnData document(String text) {
		ColumnData doc = new ColumnData();
		doc.setColValue(text);
		return doc;
	}

	@Test
	void theActionIsOfferedForACellHoldingADocumentOnly() {
		ValidateAction validate = new ValidateAction();
		// This is an empty subclass because Action is abstract; selectionChanged sets its enabled
		// state, which the asserts then read.
		Action action = new Action() {
		};
		validate.selectionChanged(action, new StructuredSelection(new TableDataCell(null, row(document("<order/>")), 1)));
		assertTrue(action.isEnabled());
		// This is the same kind of cell, but its ColumnData holds a null value, which must disable
		// the action.
		validate.selectionChanged(action, new StructuredSelection(new TableDataCell(null, row(document(null)), 1)));
		assertFalse(action.isEnabled());
	}

	@Test
	void theCellsDocumentIsValidatedAgainstTheChosenSchema() {
		// An XML-typed column named DOC, the column the generated statement is built for.
		XMLDataType xml = SQLDataTypesFactory.eINSTANCE.createXMLDataType();
		xml.setPrimitiveType(PrimitiveType.XML_TYPE_LITERAL);
		Column column = SQLTablesFactory.eINSTANCE.createColumn();
		column.setName("DOC"); //$NON-NLS-1$
		column.setContainedType(xml);
		ColumnData doc = document("<order id='7'/>"); //$NON-NLS-1$
		// Validation is on with a named schema, so the statement takes the ACCORDING TO XMLSCHEMA
		// ID form.
		doc.setDoValidation(true);
		doc.setSpecifyXMLSchema(true);
		doc.setXmlSchemaID("APP.ORDERS"); //$NON-NLS-1$

		Display.getDefault(); // the wizard takes its images from the display's registry
		// The single quotes of <order id='7'/> are doubled inside the SQL string literal, giving
		// '<order id=''7''/>'.
		assertEquals(" VALUES XMLVALIDATE( XMLPARSE(DOCUMENT '<order id=''7''/>') ACCORDING TO XMLSCHEMA ID APP.ORDERS)", //$NON-NLS-1$
				new ValidateActionWizard().genValidateStatement(doc, column));
	}
}
