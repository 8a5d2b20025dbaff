/*
 * Builds ALTER TABLE text from a compare match of two LUWTable versions. The first argument, a
 * PKeyMap, finds each column's own match; the second is the table's match. The head names the
 * table from its old side when RESTRICT ON DROP is removed, and from its new side otherwise. Added
 * columns, DATA CAPTURE and value compression follow only when a new side exists. Instances come
 * from create, which sets the line separator before the constructor reads it.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.CMESqlPlugin;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.common.compare.CompareItemWrapper;
import com.ibm.dbtools.sql.internal.pkey.PKeyMap;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Column;

/**
 * Generates the ALTER TABLE statement for changes between two versions of a table, before V9:
 * RESTRICT ON DROP, added columns, DATA CAPTURE and value compression (row compression came with
 * V9, see LuwAlterTableTmplV9).
 */
public class LuwAlterTableTmpl implements CommandTmpl {

	protected static String nl;

	/**
	 * The method is synchronized because the separator passes through the static nl while the
	 * instance's NL initializer reads it. Resetting nl to null afterwards makes a later plain
	 * constructor fall back to line.separator.
	 */
	public static synchronized LuwAlterTableTmpl create(String lineSeparator) {
		nl = lineSeparator;
		LuwAlterTableTmpl result = new LuwAlterTableTmpl();
		nl = null;
		return result;
	}

	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	protected final String TEXT_1 = "ALTER TABLE "; //$NON-NLS-1$
	protected final String TEXT_2 = "."; //$NON-NLS-1$
	protected final String TEXT_3 = " DROP RESTRICT ON DROP "; //$NON-NLS-1$
	protected final String TEXT_5 = " ADD RESTRICT ON DROP "; //$NON-NLS-1$
	protected final String TEXT_6 = " ADD COLUMN "; //$NON-NLS-1$
	protected final String TEXT_7 = " DATA CAPTURE "; //$NON-NLS-1$
	protected final String TEXT_8 = "CHANGES "; //$NON-NLS-1$
	protected final String TEXT_10 = "NONE "; //$NON-NLS-1$
	protected final String TEXT_12 = "ACTIVATE VALUE COMPRESSION"; //$NON-NLS-1$

	public String generate(Object argument) {
		final StringBuffer stringBuffer = new StringBuffer();
		// The argument must be an Object array holding a PKeyMap first and a CompareItemWrapper
		// second, with the old table on the left and the new one on the right.
		Object[] args = (Object[]) argument;
		PKeyMap matchmap = (PKeyMap) args[0];
		CompareItemWrapper match = (CompareItemWrapper) args[1];
		LUWTable beforeTable = (LUWTable) match.getLeft();
		LUWTable afterTable = (LUWTable) match.getRight();

		stringBuffer.append(TEXT_1);
		// Example: an old table with RESTRICT ON DROP and a new one without it gives ALTER TABLE
		// APP.ORDERS DROP RESTRICT ON DROP.
		if (beforeTable.isRestrictOnDrop() && (match.isDrop() || afterTable == null || !afterTable.isRestrictOnDrop())) {
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(beforeTable.getSchema().getName()));
			stringBuffer.append(TEXT_2);
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(beforeTable.getName()));
			stringBuffer.append(TEXT_3);
		} else {
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(afterTable.getSchema().getName()));
			stringBuffer.append(TEXT_2);
			stringBuffer.append(ModelPrimitives.delimitedIdentifier(afterTable.getName()));
			if (afterTable.isRestrictOnDrop() && !beforeTable.isRestrictOnDrop() && !match.isDrop()) {
				stringBuffer.append(TEXT_5);
			}
		}

		if (afterTable != null) {
			for (Iterator iter = match.getChildren().iterator(); iter.hasNext();) {
				Object child = iter.next();
				if (!(child instanceof Column)) {
					continue;
				}
				Column col = (Column) child;
				// A column is added only when its own match in the map is a create. Columns absent
				// from the map, or matched but not as creates, add nothing.
				CompareItemWrapper childMatch = (CompareItemWrapper) matchmap.get(CMESqlPlugin.getDefault().getPKeyProvider().identify(col));
				if (childMatch != null && childMatch.isCreate()) {
					stringBuffer.append(TEXT_6);
					stringBuffer.append(new LuwColumnDefinitionTmpl().generate(col));
				}
			}
			if (!match.isPropertyMatched(DB2ModelPackage.eINSTANCE.getDB2Table_DataCapture())) {
				stringBuffer.append(TEXT_7);
				stringBuffer.append(DataCaptureType.CHANGES_LITERAL.equals(afterTable.getDataCapture()) ? TEXT_8 : TEXT_10);
			}
			if (beforeTable.isValueCompression() != afterTable.isValueCompression()) {
				// Turning compression on writes " ACTIVATE VALUE COMPRESSION"; turning it off
				// writes " DEACTIVATE VALUE COMPRESSION".
				stringBuffer.append(afterTable.isValueCompression() ? " " : " DE"); //$NON-NLS-1$ //$NON-NLS-2$
				stringBuffer.append(TEXT_12);
			}
		}
		return stringBuffer.toString();
	}
}
