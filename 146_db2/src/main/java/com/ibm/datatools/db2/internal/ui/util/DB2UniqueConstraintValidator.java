package com.ibm.datatools.db2.internal.ui.util;

import com.ibm.datatools.core.internal.ui.util.ErrorDetailsDialog;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.widgets.Display;

/**
 * Checks that a changed object's name is unique among its kind in its schema (by default, a table
 * constraint among the constraints of the schema's tables), and shows the clash when it is not.
 * Subclasses choose the objects a name is compared with.
 */
public class DB2UniqueConstraintValidator {

	/** The object being checked. */
	protected SQLObject m_sqlObject;
	/** The feature whose change is checked. */
	protected EStructuralFeature m_feature;

	private String m_objectName;
	private String m_schemaName;

	/** Checks the object; when its name clashes, shows the error and answers false. */
	public boolean validateSQLObject(EStructuralFeature feature, SQLObject sqlObject) {
		m_feature = feature;
		if (isUniqueName(sqlObject)) {
			return true;
		}
		final String message = MessageFormat.format(ResourceLoader.VALIDATION_CONSTRAINT_UNIQUE_NAME_MSG,
				new Object[] { m_objectName, m_schemaName });
		Display.getDefault().syncExec(new Runnable() {
			public void run() {
				new ErrorDetailsDialog(ResourceLoader.VALIDATION_DIALOG_TITLE, message, new String[] { message }).open();
			}
		});
		return false;
	}

	/** A constraint's name must be unique among the constraints of its schema's tables. */
	public boolean isUniqueName(SQLObject sqlObject) {
		m_sqlObject = sqlObject;
		if (!(sqlObject instanceof Constraint) || !(sqlObject.eContainer() instanceof Table)) {
			return true;
		}
		Schema schema = ((Table) sqlObject.eContainer()).getSchema();
		if (schema == null) {
			return true;
		}
		for (Iterator<?> tables = schema.getTables().iterator(); tables.hasNext();) {
			Object table = tables.next();
			if (table instanceof org.eclipse.datatools.modelbase.sql.tables.BaseTable
					&& !isNameUniqueInSchema(schema, ((org.eclipse.datatools.modelbase.sql.tables.BaseTable) table).getConstraints())) {
				return false;
			}
		}
		return true;
	}

	/** Whether no other object of the list has the checked object's name (compared as the database does, case-sensitively). */
	protected boolean isNameUniqueInSchema(Schema schema, List<?> objects) {
		String name = m_sqlObject.getName();
		m_objectName = schema.getName() + "." + name; //$NON-NLS-1$
		m_schemaName = schema.getName();
		if (name == null) {
			return true;
		}
		for (Iterator<?> it = objects.iterator(); it.hasNext();) {
			Object other = it.next();
			if (other != m_sqlObject && other instanceof SQLObject && name.equals(((SQLObject) other).getName())) {
				return false;
			}
		}
		return true;
	}
}
