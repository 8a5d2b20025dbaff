/*
 * Checks a mart model's tables and columns against the database catalog held in a DatabaseCache,
 * looking each table up by schema and name. When the cache has no such table, the two column
 * checks pass, the table check fails and the missing-columns check returns null. Columns are
 * matched by exact, case-sensitive name.
 */
package com.ibm.datatools.aqt.martmodel.util;

import com.ibm.datatools.aqt.martmodel.Column;
import com.ibm.datatools.aqt.martmodel.DataType;
import com.ibm.datatools.aqt.martmodel.Table;
import com.ibm.datatools.aqt.utilities.DatabaseCache;

import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.BaseTable;

public class MartConsistencyValidator {

	public static boolean validateTableExistsInDB(DatabaseCache dbCache,
			Table table) {
		BaseTable tableInDb = dbCache.getTableWithName(table.getSchema(),
				table.getName());
		if (tableInDb != null) {
			return true;
		}
		return false;
	}

	public static boolean validateColumnExistsInDB(DatabaseCache dbCache,
			Column column) {
		// Assumes the column's container is a Table. A column held by anything else makes this
		// cast throw.
		Table table = (Table) column.eContainer();
		BaseTable tableInDb = dbCache.getTableWithName(table.getSchema(),
				table.getName());
		if (tableInDb == null) {
			return true; // no table in the database to compare against
		}
		for (Iterator<?> i = tableInDb.getColumns().iterator(); i.hasNext();) {
			org.eclipse.datatools.modelbase.sql.tables.Column colCandidate = (org.eclipse.datatools.modelbase.sql.tables.Column) i
					.next();
			if (colCandidate.getName().equals(column.getName())) {
				return true;
			}
		}
		return false;
	}

	public static boolean validateColumnHasSameTypeAsInDB(
			DatabaseCache dbCache, Column column) {
		// A mart column whose type is unknown is accepted without looking at the database.
		if (column.getDataType() == DataType.UNKNOWN) {
			return true;
		}
		Table table = (Table) column.eContainer();
		BaseTable tableInDb = dbCache.getTableWithName(table.getSchema(),
				table.getName());
		if (tableInDb == null) {
			return true; // no table in the database to compare against
		}
		for (Iterator<?> i = tableInDb.getColumns().iterator(); i.hasNext();) {
			org.eclipse.datatools.modelbase.sql.tables.Column colCandidate = (org.eclipse.datatools.modelbase.sql.tables.Column) i
					.next();
			// Passes only when one database column matches both the name and the type name. A
			// column with the same name but another type makes the method return false.
			if (colCandidate.getName().equals(column.getName())
					&& colCandidate.getDataType().getName().equals(
							column.getDataType().getName())) {
				return true;
			}
		}
		return false;
	}

	public static HashSet<String> validateTableHasAllColumnsThatAreInDB(
			DatabaseCache dbCache, Table tableFromMart) {
		BaseTable tableFromDb = dbCache.getTableWithName(
				tableFromMart.getSchema(), tableFromMart.getName());
		if (tableFromDb == null) {
			return null; // table doesnot exists in db so we cannot check the
							// columns
		}
		HashSet<String> dbColNames = new HashSet<String>();
		for (Iterator<?> i = tableFromDb.getColumns().iterator(); i.hasNext();) {
			Object obj = i.next();
			if (obj instanceof org.eclipse.datatools.modelbase.sql.tables.Column) {
				org.eclipse.datatools.modelbase.sql.tables.Column dbCol = (org.eclipse.datatools.modelbase.sql.tables.Column) obj;
				dbColNames.add(dbCol.getName());
			}
		}
		// Removing every mart column name leaves the database columns the mart lacks. For example,
		// database columns {A,B,C} and mart columns {A,C} return {B}. An empty remainder is
		// reported as null, the same result as a missing table.
		for (Column martCol : tableFromMart.getColumn()) {
			dbColNames.remove(martCol.getName());
		}
		return dbColNames.size() == 0 ? null : dbColNames;
	}

}
