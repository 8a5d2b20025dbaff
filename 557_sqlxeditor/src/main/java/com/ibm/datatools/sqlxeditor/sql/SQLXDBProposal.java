/*
 * Wraps a schema, table, column or procedure from the SQL model for content assist, keeping its
 * type, its name and the name of its container: the schema for tables and procedures, the table
 * for columns, nothing for schemas. The name and parent name start from the model object but can
 * be replaced through the setters. The parent name is never null, and the image is chosen from the
 * type.
 */
package com.ibm.datatools.sqlxeditor.sql;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;

import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.graphics.Image;

/**
 * A database object offered by content assist: a schema (type 1), table (2), column (3) or procedure (4), with
 * the name of the object that holds it.
 */
public class SQLXDBProposal {

	public static final int SCHEMA = 1;
	public static final int TABLE = 2;
	public static final int COLUMN = 3;
	public static final int PROCEDURE = 4;

	private final int fType;
	private final SQLObject fObject;
	private String fName;
	/**
	 * Starts as empty so that a schema, or an object without a container, reports "" rather than
	 * null.
	 */
	private String fParentName = ""; //$NON-NLS-1$

	public SQLXDBProposal(Schema schema) {
		this(SCHEMA, schema, null);
	}

	public SQLXDBProposal(Table table) {
		// A table without a schema passes null, and the private constructor then keeps the empty
		// default.
		this(TABLE, table, table.getSchema() == null ? null : table.getSchema().getName());
	}

	public SQLXDBProposal(Column column) {
		this(COLUMN, column, column.getTable() == null ? null : column.getTable().getName());
	}

	public SQLXDBProposal(Procedure procedure) {
		this(PROCEDURE, procedure, procedure.getSchema() == null ? null : procedure.getSchema().getName());
	}

	private SQLXDBProposal(int type, SQLObject object, String parentName) {
		fType = type;
		fObject = object;
		// The name is read once, here; later renames of the model object are not seen unless
		// setName is called.
		fName = object.getName();
		if (parentName != null) {
			fParentName = parentName;
		}
	}

	public int getType() {
		return fType;
	}

	public String getName() {
		return fName;
	}

	public void setName(String name) {
		fName = name;
	}

	public String getParentName() {
		return fParentName;
	}

	public void setParentName(String parentName) {
		fParentName = parentName == null ? "" : parentName; //$NON-NLS-1$
	}

	/** The column's data type, or null for other objects. */
	public String getDatatype() {
		// Only columns carry a data type; a column whose data type is unset also yields null.
		if (fObject instanceof Column) {
			DataType type = ((Column) fObject).getDataType();
			return type == null ? null : type.getName();
		}
		return null;
	}

	public String getDescription() {
		return fObject.getDescription();
	}

	public Image getImage() {
		switch (fType) {
			case SCHEMA: return SQLXEditorResources.getImage("schema"); //$NON-NLS-1$
			case TABLE: return SQLXEditorResources.getImage("table"); //$NON-NLS-1$
			case COLUMN: return SQLXEditorResources.getImage("column"); //$NON-NLS-1$
			// The public constructors only set the four constants, so this branch is reached only
			// for procedures.
			default: return SQLXEditorResources.getImage("procedure"); //$NON-NLS-1$
		}
	}

	@Override
	public String toString() {
		// Returning the bare name lets lists and viewers that call toString show the object's
		// name.
		return fName;
	}
}
