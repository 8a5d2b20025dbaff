package com.ibm.datatools.oracle.util;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

import com.ibm.db.models.oracle.OracleColumnExtension;
import com.ibm.db.models.oracle.OracleIdentitySpecifierExtension;
import com.ibm.db.models.oracle.OracleIndex;
import com.ibm.db.models.oracle.OracleIndexJoinCondition;
import com.ibm.db.models.oracle.OracleXMLDatatypeExtension;

/**
 * Helpers for Oracle names, versions and the Oracle extensions of model objects.
 */
public class OracleUtil {

	private OracleUtil() {
	}

	/**
	 * The name as the Oracle data dictionary stores it: a delimited name ("Name") loses its
	 * quotes and a doubled quote inside it stands for one; any other name is kept as it is,
	 * since the model already holds the dictionary's spelling.
	 */
	public static String getIdentifier(String name) {
		if (name != null && name.length() > 1 && name.startsWith("\"") && name.endsWith("\"")) { //$NON-NLS-1$ //$NON-NLS-2$
			return name.substring(1, name.length() - 1).replace("\"\"", "\""); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return name;
	}

	/**
	 * The leading number of a version ("11", "10g", "9.2") as a float; 0 when there is none.
	 */
	public static float getVersionAsFloat(String version) {
		if (version == null) {
			return 0f;
		}
		java.util.regex.Matcher number = java.util.regex.Pattern.compile("\\d+(\\.\\d+)?").matcher(version); //$NON-NLS-1$
		return number.find() ? Float.parseFloat(number.group()) : 0f;
	}

	/**
	 * The Oracle XML storage extension of the column's data type, or null.
	 */
	public static OracleXMLDatatypeExtension getXMLDatatypeExtension(Column column) {
		if (column == null || column.getDataType() == null) {
			return null;
		}
		for (Object extension : column.getDataType().getExtensions()) {
			if (extension instanceof OracleXMLDatatypeExtension) {
				return (OracleXMLDatatypeExtension) extension;
			}
		}
		return null;
	}

	/**
	 * The Oracle extension (order, cache) of an identity specifier, or null.
	 */
	public static OracleIdentitySpecifierExtension getIdentitySpecifierExtension(IdentitySpecifier identitySpecifier) {
		if (identitySpecifier == null) {
			return null;
		}
		for (Object extension : identitySpecifier.getExtensions()) {
			if (extension instanceof OracleIdentitySpecifierExtension) {
				return (OracleIdentitySpecifierExtension) extension;
			}
		}
		return null;
	}

	/**
	 * The tables of a join index's FROM list: the index's table and the tables of its join conditions' columns, leaving
	 * out the given condition (one being removed; null for none).
	 */
	public static Set<Table> getJoinIndexFromTableList(Index index, OracleIndexJoinCondition without) {
		Set<Table> tables = new LinkedHashSet<Table>();
		if (index.getTable() != null) {
			tables.add(index.getTable());
		}
		if (index instanceof OracleIndex) {
			for (Object conditionObject : ((OracleIndex) index).getJoinConditions()) {
				if (conditionObject == without) {
					continue;
				}
				for (Object columnObject : ((OracleIndexJoinCondition) conditionObject).getJoinColumns()) {
					Object column = ((OracleColumnExtension) columnObject).getSQLObject();
					if (column instanceof Column && ((Column) column).getTable() != null) {
						tables.add(((Column) column).getTable());
					}
				}
			}
		}
		return tables;
	}

	/**
	 * A column's name as a join index names it: qualified by its table when asked to or when the column is not of the
	 * index's own table.
	 */
	public static String getIndexRelativeColumnName(OracleIndex index, Column column, boolean qualified) {
		Table table = column.getTable();
		if (table != null && (qualified || table != index.getTable())) {
			return table.getName() + "." + column.getName(); //$NON-NLS-1$
		}
		return column.getName();
	}
}
