/*
 * Records, per table, how columns and indexes change between an original and an edited database
 * model, so that later steps can tell added, dropped, moved and renamed columns and renamed or
 * moved tables and indexes apart. A tracker is an EMF adapter attached to tables, columns, indexes
 * and schemas, and notifyChanged turns each model notification into calls on a TableInfo. Each
 * TableInfo keeps an ordered before list and an after list that share ColumnInfo objects, plus
 * IndexInfo entries. Trackers sit in a static map keyed by both source and target Database, and
 * the static query methods find the tracker through a table's schema's database.
 * registerUserChange must run before edits so that adapters are attached and the table's original
 * layout is snapshotted; the whole state can be written to JSON and read back.
 */
package com.ibm.datatools.ddl.service.model;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.changeplan.IJSONTranslater;
import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.ddl.service.i18n.IAManager;
import com.ibm.datatools.ddl.service.impactAnalysis.ImpactAnalysis;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.luw.LUWColumn;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;
import com.ibm.dbtools.sql.internal.pkey.SQLColumnPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLIndexPKey;
import com.ibm.dbtools.sql.internal.pkey.SQLTablePKey;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * Keeps track of what columns were dropped, added, moved within or renamed.
 */
public class LUWTableChangeTracker extends AdapterImpl implements IJSONTranslater {

	/** Tracks global change info for a single table */
	public static class TableInfo {
		/**
		 * Key the table had when tracking began; only constructors set it, while afterTableKey
		 * follows renames and schema moves.
		 */
		SQLTablePKey beforeTableKey;
		SQLTablePKey afterTableKey;
		/**
		 * Columns in original order; for a table built from a live model each entry's
		 * beforePosition equals its list index. Added columns never appear here.
		 */
		List<ColumnInfo> beforeColumns;
		/**
		 * Current order, including dropped columns, which stay with afterPosition -1, so list
		 * index and afterPosition can differ; entries are the same objects as in beforeColumns, so
		 * edits show in both lists.
		 */
		List<ColumnInfo> afterColumns;
		/**
		 * One entry per index the table had when snapshotted; nothing in this class adds entries
		 * later, only renames them.
		 */
		List<IndexInfo> indexes;
		/**
		 * Per-table flag set through the static setTableCastStatus; toJSON does not write it, so a
		 * table read back from JSON starts with false.
		 */
		private boolean casted=false;
		
		public void setCasted(boolean casted){
			this.casted=casted;
		}
		
		public boolean getCasted(){
			return this.casted;
		}

		/**
		 * Snapshots the live table: every column gets equal before and after keys and positions 0,
		 * 1, 2 in model order, and afterColumns starts as a second list over the same ColumnInfo
		 * objects. Indexes for which SQLIndexPKey.factory yields null are skipped.
		 */
		public TableInfo(SQLTablePKey tableKey, Table table) {
			beforeColumns = new ArrayList<ColumnInfo>();
			indexes = new ArrayList<IndexInfo>();
			afterTableKey = tableKey;
			beforeTableKey = tableKey;
			List<Column> columns = table.getColumns();
			String schemaName = table.getSchema().getName();
			String tableName = table.getName();
			int pos = 0;
			for (Column column : columns) {
				SQLColumnPKey columnKey = SQLColumnPKey.factory(schemaName, tableName, column.getName());
				ColumnInfo colInfo = new ColumnInfo(columnKey, pos);
				beforeColumns.add(pos, colInfo);
				pos++;
			}
			afterColumns = new ArrayList<ColumnInfo>(beforeColumns);
			
			List<Index> idxs = table.getIndex();
			for (Index index : idxs) {
				SQLIndexPKey indexKey = SQLIndexPKey.factory(index);
				if (indexKey != null) {
					indexes.add(new IndexInfo(indexKey));
				}
			}
			
		}

		/**
		 * Rebuilds a table from JSON, where only the after list was stored. Both lists start from
		 * the same entries, and the before list is then reduced to columns that existed
		 * originally.
		 */
		private TableInfo(SQLTablePKey beforeTableKey, SQLTablePKey afterTableKey, List<ColumnInfo> columns, List<IndexInfo> indexes) {
			this.beforeTableKey = beforeTableKey;
			this.afterTableKey = afterTableKey;
			beforeColumns = new ArrayList<ColumnInfo>(columns);
			afterColumns = new ArrayList<ColumnInfo>(columns);
			// For convenience when processing, remove any columns from "before" list that
			// were added while logged
			Iterator<ColumnInfo> iter = beforeColumns.iterator();
			while (iter.hasNext()) {
				ColumnInfo colinfo = iter.next();
				if (colinfo.beforePosition < 0) {
					iter.remove();
				}
			}
			// ..and sort by original position
			Collections.sort(beforeColumns, new LUWTableChangeTrackerTableInfoClosure(this));
			// The given index list is stored as passed, without copying.
			this.indexes = indexes;
		}

		@SuppressWarnings("cast")
		public PKey getKey() {
			// Prefers the original key, so a renamed table is still identified by its name at the
			// start of tracking.
			return ((beforeTableKey != null) ? beforeTableKey : afterTableKey);
		}

		public boolean isTableRenamed() {
			// A schema move also changes the key; such a change is reported by isSchemaChanged and
			// not here, even when the table name changed as well.
			if ((beforeTableKey != null) && (afterTableKey != null) && !beforeTableKey.equals(afterTableKey)) {
				if (!isSchemaChanged()) { // renamed and moved cases overlap
					return true;
				}
			}
			return false;
		}

		/**
		 * Returns the table's own list, not a copy; getAfterColumns does the same.
		 */
		public List<ColumnInfo> getBeforeColumns() {
			return beforeColumns;
		}

		public List<ColumnInfo> getAfterColumns() {
			return afterColumns;
		}

		/**
		 * Dropped columns keep their beforePosition and have afterPosition -1; the result is a new
		 * list in original order.
		 */
		public List<ColumnInfo> getDroppedColumns() {
			List<ColumnInfo> droppedCols = new ArrayList<ColumnInfo>();
			for (ColumnInfo colinfo : beforeColumns) {
				if (colinfo.isDropped()) {
					droppedCols.add(colinfo);
				}
			}
			return droppedCols;
		}

		/**
		 * An added column that is dropped again has both positions -1 and is reported neither as
		 * added nor as dropped; the result is a new list in current order.
		 */
		public List<ColumnInfo> getAddedColumns() {
			List<ColumnInfo> addedCols = new ArrayList<ColumnInfo>();
			for (ColumnInfo colinfo : afterColumns) {
				if (colinfo.isAdded()) {
					addedCols.add(colinfo);
				}
			}
			return addedCols;
		}

		public boolean isColumnRenamed(PKey columnKey) {
			ColumnInfo colinfo = getColumnInfo(columnKey);
			if ((colinfo != null) && colinfo.isRenamed()) {
				return true;
			}
			return false;
		}

		/**
		 * Matching on either key lets a caller use the original or the current name. Because
		 * dropped entries also stay in afterColumns, the first loop finds them too.
		 */
		public ColumnInfo getColumnInfo(PKey columnKey) {
			for (ColumnInfo colinfo : afterColumns) {
				if (colinfo.matchesKey(columnKey)) {
					return colinfo;
				}
			}
			// Not in "after" list: check "before" list (maybe has been dropped)
			for (ColumnInfo colinfo : beforeColumns) {
				if (colinfo.matchesKey(columnKey)) {
					return colinfo;
				}
			}
			return null;
		}

		public boolean isSchemaChanged() {
			// Compares only the schema part of the two keys.
			if ((beforeTableKey != null) && (afterTableKey != null) && !beforeTableKey.getSchemaName().equals(afterTableKey.getSchemaName())) {
				return true;
			}
			return false;
		}

		/**
		 * Has there been a re-ordering in POSITION of columns? Will return true if 2 columns with
		 * original position A,B were re-ordered to position B,A. Returns false if either the
		 * before or the after table key is missing.
		 */
		public boolean areColumnsReordered() {
			if ((beforeTableKey == null) || (afterTableKey == null)) {
				return false;
			}
			int lastpos = -1;
			// Walks the current order and checks that original positions strictly increase,
			// skipping added columns. Example: after order C (before 2) then A (before 0) gives 2
			// then 0, and 0 <= 2 returns true. Dropped entries keep their beforePosition and their
			// place in the list, so they still count.
			for (int index = 0; index < afterColumns.size(); index++) {
				int pos = afterColumns.get(index).beforePosition;
				if (pos >= 0) {
					if (pos <= lastpos) {
						return true;
					}
					lastpos = pos;
				}
			}
			return false;
		}

		/**
		 * Returns true if the table had columns and every original column has been dropped.
		 * A table that starts and ends with no columns is not reported.
		 */

		public boolean areAllOriginalColumnsDropped() {
			if ((beforeTableKey == null) || (afterTableKey == null)) {
				return false;
			}
			// A table with no original columns would otherwise pass the loop below and
			// return true.
			if (beforeColumns.size() == 0) {
				return false;
			}
			// Check to see if all columns in before list were dropped
			for (ColumnInfo colinfo : beforeColumns) {
				if (!colinfo.isDropped()) {
					return false;
				}
			}
			return true;
		}

		// Table modification methods:

		public void renameTable(SQLTablePKey newName) {
			// Stores the new key and moves every column's current key under it, so column keys
			// keep matching the renamed table.
			afterTableKey = newName;
			reparentColumns();
		}

		/**
		 * Same steps as renameTable; a new key whose schema name differs is what makes
		 * isSchemaChanged report the move.
		 */
		public void setSchema(SQLTablePKey newName) {
			afterTableKey = newName;
			reparentColumns();
		}

		private void reparentColumns() {
			// Covers dropped entries as well, since they remain in the after list.
			for (ColumnInfo colinfo : afterColumns) {
				colinfo.reparent(afterTableKey);
			}
		}

		/**
		 * pos is the new column's index in the current order. If a live column holds that
		 * position, it and every later live column move up by one and the new entry is inserted at
		 * that list index; otherwise the entry is appended. Example: A0, B1, C2 and pos 1 give A0,
		 * X1, B2, C3, with X's beforePosition -1.
		 */
		public void addColumn(int pos, SQLColumnPKey columnKey) {
			int insertPos = getIndexForColumnAtPosition(pos);
			if (insertPos >= 0) {
				shift(insertPos, -1, +1); // shift all cols at or after insert pos
			}
			ColumnInfo colinfo = ColumnInfo.newColumn(columnKey, pos);
			if (insertPos >= 0) {
				afterColumns.add(insertPos, colinfo);
			} else {
				afterColumns.add(colinfo);
			}
		}

		/**
		 * The entry stays in the list, so the original order can still be rebuilt from the after
		 * list. Example: A0, B1, C2 and pos 1 shift B to 0 and C to 1, then B's position is
		 * overwritten with -1, leaving A0, B-1, C1.
		 */
		public void dropColumn(int pos) {
			int dropPos = getIndexForColumnAtPosition(pos);
			if (dropPos < 0) {
				return;
			}
			shift(dropPos, -1, -1); // shift all cols at or after drop pos
			ColumnInfo colinfo = afterColumns.get(dropPos);
			colinfo.afterPosition = -1;
		}

		/**
		 * Both arguments are after positions. The live columns between them shift one step towards
		 * the vacated place, then the entry is taken out and reinserted at the list index that
		 * held newPos. Example: A0, B1, C2 and a move from 0 to 2 shift B to 0 and C to 1, giving
		 * B0, C1, A2.
		 */
		public void moveColumn(int oldPos, int newPos) {
			int fromPos = getIndexForColumnAtPosition(oldPos);
			int toPos = getIndexForColumnAtPosition(newPos);
			// A position not held by any live column leaves the table unchanged.
			if ((fromPos < 0) || (toPos < 0)) {
				return;
			}
			if (fromPos < toPos) {
				// If moving to higher position, shift down the cols between fromPos+1, toPos.
				shift(fromPos + 1, toPos, -1);
			} else {
				// If moving to lower position, shift up the column between toPos and fromPos-1.
				shift(toPos, fromPos - 1, +1);
			}
			ColumnInfo colinfo = afterColumns.remove(fromPos);
			afterColumns.add(toPos, colinfo);
			colinfo.afterPosition = newPos;
		}

		/**
		 * Only a live column whose current key equals beforeColumnKey is renamed; its before key
		 * stays, so isRenamed compares the original name with the new one.
		 */
		public void renameColumn(SQLColumnPKey beforeColumnKey, SQLColumnPKey afterColumnKey) {
			int renamePos = getIndexForColumnKey(beforeColumnKey);
			if (renamePos < 0) {
                return;
            }
			ColumnInfo colinfo = afterColumns.get(renamePos);
			colinfo.afterColumnKey = afterColumnKey;
		}

		/**
		 * Using "after" pos of column, get index within after column list.
		 * 
		 * @param pos
		 */

		private int getIndexForColumnAtPosition(int pos) {
			// A negative pos returns -1 at once, so dropped entries, whose afterPosition is -1,
			// are never matched.
			if (pos < 0) {
				return -1;
			}
			for (int index = 0; index < afterColumns.size(); index++) {
				if (afterColumns.get(index).afterPosition == pos) {
					return index;
				}
			}
			return -1;
		}

		/**
		 * Using "after" column key, get index within after column list.
		 * 
		 * @param columnKey
		 */

		private int getIndexForColumnKey(PKey columnKey) {
			for (int index = 0; index < afterColumns.size(); index++) {
				ColumnInfo colinfo = afterColumns.get(index);
				// Skips dropped entries, so a dropped column cannot be renamed.
				if ((colinfo.afterPosition >= 0) && colinfo.afterColumnKey.equals(columnKey)) {
					return index;
				}
			}
			return -1;
		}

		/**
		 * Shift the position of the given range of "after" columns, inclusive of both ends of
		 * range.
		 * 
		 * @param firstPos
		 * @param lastPos if negative, defaults to end of range
		 * @param shiftAmount
		 */

		private void shift(int firstPos, int lastPos, int shiftAmount) {
			if (lastPos < 0) {
				lastPos = afterColumns.size() - 1;
			}
			for (int ii = firstPos; ii <= lastPos; ii++) {
				ColumnInfo colinfo = afterColumns.get(ii);
				// Entries with a negative afterPosition are left alone, so dropped columns keep -1
				// even though the index range covers them.
				if (colinfo.afterPosition >= 0) {
					colinfo.afterPosition += shiftAmount;
				}
			}
		}

		public void renameIndex(SQLIndexPKey oldIndexKey, SQLIndexPKey newIndexKey) {
			IndexInfo info = getIndexInfo(oldIndexKey);
			if (info != null) {
				info.renameIndex(newIndexKey);
			}
		}

		private IndexInfo getIndexInfo(SQLIndexPKey oldIndexKey) {
			IndexInfo returnInfo = null;
			for (IndexInfo info : indexes) {
				// Matches either key, so an index is found by its original or its current name.
				if (info.beforeIndexKey.equals(oldIndexKey) || info.afterIndexKey.equals(oldIndexKey)) {
					returnInfo = info;
					break;
				}
			}
			return returnInfo;
		}

		// JSON Methods:

		public JSONObject toJSON() throws JSONException {
			// Each table key is written only when present. Columns come from the after list only,
			// which still holds dropped entries, so fromJSON can rebuild the before list from it.
			JSONObject jsonTable = new JSONObject();
			if (beforeTableKey != null) {
				jsonTable.put(JSON_oldName, pkeyToJSON(beforeTableKey));
			}
			if (afterTableKey != null) {
				jsonTable.put(JSON_newName, pkeyToJSON(afterTableKey));
			}
			jsonTable.put(JSON_columns, columnsToJSON());
			jsonTable.put(JSON_indexes, indexesToJSON());
			return jsonTable;
		}

		private JSONArray columnsToJSON() throws JSONException {
			JSONArray jsonColumns = new JSONArray();
			for (ColumnInfo colinfo : afterColumns) {
				jsonColumns.put(colinfo.toJSON());
			}
			return jsonColumns;
		}

		private JSONArray indexesToJSON() throws JSONException {
			JSONArray jsonIndexes = new JSONArray();
			for (IndexInfo indexInfo : indexes) {
				jsonIndexes.put(indexInfo.toJSON());
			}
			return jsonIndexes;
		}

		public static TableInfo fromJSON(JSONObject obj) throws JSONException {
			// A missing OldName or NewName object gives a null key through pkeyFromJSON.
			JSONObject jsonOldkey = obj.optJSONObject(JSON_oldName);
			JSONObject jsonNewkey = obj.optJSONObject(JSON_newName);
			JSONArray jsonColumns = obj.optJSONArray(JSON_columns);
			JSONArray jsonIndexes = obj.optJSONArray(JSON_indexes);
			SQLTablePKey oldKey = (SQLTablePKey) pkeyFromJSON(jsonOldkey);
			SQLTablePKey newKey = (SQLTablePKey) pkeyFromJSON(jsonNewkey);
			List<ColumnInfo> columns = columnsFromJSON(jsonColumns);
			List<IndexInfo> indexes = indexesFromJSON(jsonIndexes);
			return new TableInfo(oldKey, newKey, columns, indexes);
		}

		private static List<ColumnInfo> columnsFromJSON(JSONArray jsonColumns) {
			List<ColumnInfo> columns = new ArrayList<ColumnInfo>();
			// Entries that are not JSON objects are logged and skipped.
			for (Object jsonObj : jsonColumns) {
				if (!(jsonObj instanceof JSONObject)) {
					DDLServicePlugin.log(IAManager.ChangePlan_TrackingInfoErrorInJSON);
					continue;
				}
				ColumnInfo colinfo = ColumnInfo.fromJSON((JSONObject) jsonObj);
				columns.add(colinfo);
			}
			return columns;
		}

		private static List<IndexInfo> indexesFromJSON(JSONArray jsonIndexes) {
			List<IndexInfo> indexInfos = new ArrayList<IndexInfo>();
			for (Object jsonObj : jsonIndexes) {
				if (!(jsonObj instanceof JSONObject)) {
					DDLServicePlugin.log(IAManager.ChangePlan_TrackingInfoErrorInJSON);
					continue;
				}
				JSONObject jsonIndex = (JSONObject) jsonObj;
				IndexInfo info = IndexInfo.fromJSON(jsonIndex);
				indexInfos.add(info);
			}
			return indexInfos;
		}

		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Shows the current name, the original name when it differs, then both column lists
			// and the indexes.
			sb.append("Table " + afterTableKey.toString() + "\n");
			if (!beforeTableKey.equals(afterTableKey)) {
				sb.append("   RENAMED from " + beforeTableKey.toString() + "\n");
			}
			sb.append("\n");
			sb.append("Original columns:\n");
			for (ColumnInfo colinfo : beforeColumns) {
				sb.append(colinfo.toString() + "\n");
			}
			sb.append("\n");
			sb.append("Result columns:\n");
			for (ColumnInfo colinfo : afterColumns) {
				sb.append(colinfo.toString() + "\n");
			}
			sb.append("\n");
			sb.append("Result indexes:\n");
			for (IndexInfo indexInfo : indexes) {
				sb.append(indexInfo.toString() + "\n");
			}

			return sb.toString();
		}

	}

	/** Tracks changes for a single column */
	public static class ColumnInfo {

		/**
		 * Creates info for an added column, which has no before key or before position.
		 * 
		 * @param columnKey
		 * @param pos
		 */

		public static ColumnInfo newColumn(SQLColumnPKey columnKey, int pos) {
			// A before position of -1 and a null before key mark the column as added; pos is its
			// after position.
			return new ColumnInfo(null, columnKey, -1, pos);
		}

		/**
		 * For a column present at snapshot time, both keys and both positions start equal.
		 */
		public ColumnInfo(SQLColumnPKey columnKey, int pos) {
			afterColumnKey = beforeColumnKey = columnKey;
			afterPosition = beforePosition = pos;
		}

		public ColumnInfo(SQLColumnPKey beforeKey, SQLColumnPKey afterKey, int beforePos, int afterPos) {
			beforeColumnKey = beforeKey;
			afterColumnKey = afterKey;
			beforePosition = beforePos;
			afterPosition = afterPos;
		}

		public boolean matchesKey(PKey key) {
			// The identity test lets a null key match an entry whose before key is null, such as
			// an added column; the equals test covers distinct but equal key objects.
			if ((key == beforeColumnKey) || (key == afterColumnKey)) {
				return true;
			}
			if ((key != null) && (key.equals(beforeColumnKey) || key.equals(afterColumnKey))) {
				return true;
			}
			return false;
		}

		public SQLColumnPKey getBeforeColumnKey() {
			return beforeColumnKey;
		}

		public SQLColumnPKey getAfterColumnKey() {
			return afterColumnKey;
		}

		public String getBeforeColumnName() {
			return getColumnName(beforeColumnKey);
		}

		public String getAfterColumnName() {
			return getColumnName(afterColumnKey);
		}

		private static String getColumnName(SQLColumnPKey columnKey) {
			if (columnKey == null) {
				return "";
			}
			// Joins the schema, table and column parts with dots; a null key, such as an added
			// column's before key, gives an empty name.
			return columnKey.getSchemaName() + "." + columnKey.getTableName() + "." + columnKey.getName();
		}

		public void reparent(SQLTablePKey tableKey) {
			// Replaces the table part of the current key; the before key is final and keeps the
			// original table.
			afterColumnKey = (SQLColumnPKey) afterColumnKey.reparent(tableKey);
		}

		final SQLColumnPKey beforeColumnKey; // original name (same as afterColumnKey if not renamed)
		SQLColumnPKey afterColumnKey; // name used as ultimate key
		final int beforePosition; // original position in table before changes
		/**
		 * Set to -1 once the column is dropped; shift keeps it in step with the other live
		 * columns.
		 */
		int afterPosition;  // new position in table

		public boolean isAdded() {
			// An added column that is dropped again has both positions -1, so neither isAdded nor
			// isDropped is true for it.
			if ((beforePosition < 0) && (afterPosition >= 0)) {
				return true;
			}
			return false;
		}

		public boolean isDropped() {
			if ((afterPosition < 0) && (beforePosition >= 0)) {
				return true;				
			}
			return false;
		}

		public boolean isRenamed() {
			if (isAdded() || isDropped()) {
				return false;
			}
			// Only the column name part is compared, so moving or renaming the table does not make
			// its columns count as renamed.
			return !beforeColumnKey.getName().equals(afterColumnKey.getName());
		}

		public JSONObject toJSON() throws JSONException {
			JSONObject jsonColumn = new JSONObject();
			// Positions are written as strings and parsed back with Integer.parseInt in fromJSON.
			jsonColumn.put(JSON_oldPosition, Integer.toString(beforePosition));
			jsonColumn.put(JSON_newPosition, Integer.toString(afterPosition));
			if (beforeColumnKey != null) {
				jsonColumn.put(JSON_oldName, pkeyToJSON(beforeColumnKey));
			}
			if (afterColumnKey != null) {
				jsonColumn.put(JSON_newName, pkeyToJSON(afterColumnKey));
			}
			return jsonColumn;
		}

		public static ColumnInfo fromJSON(JSONObject obj) {
			return new ColumnInfo((SQLColumnPKey) pkeyFromJSON(obj.optJSONObject(JSON_oldName)),
								  (SQLColumnPKey) pkeyFromJSON(obj.optJSONObject(JSON_newName)),
								  Integer.parseInt(obj.optString(JSON_oldPosition)),
								  Integer.parseInt(obj.optString(JSON_newPosition)));
		}

		@Override
		public String toString() {
			StringBuilder s = new StringBuilder();
			s.append("[");
			s.append(((beforePosition < 0) ? "-" : Integer.toString(beforePosition)));
			s.append("/");
			s.append(((afterPosition < 0) ? "-" : Integer.toString(afterPosition)));
			s.append("] ");
			if (isDropped()) {
				s.append("DROP ");
			} else if (isAdded()) {
				s.append("ADD ");
			} else if (isRenamed()) {
				s.append("RENAME ");
			}
			// Added columns have no before key, so the current key is shown instead.
			s.append(((beforeColumnKey != null) ? beforeColumnKey : afterColumnKey).toString());
			if (isRenamed()) {
				s.append(" TO " + afterColumnKey.toString());
			}
			return s.toString();
		}

	}

	/** Tracks global change info for a single index */
	public static class IndexInfo {
		SQLIndexPKey beforeIndexKey;
		SQLIndexPKey afterIndexKey;

		/**
		 * Used when reading from JSON, where either key may be absent and therefore null.
		 */
		public IndexInfo(SQLIndexPKey oldIndexKey, SQLIndexPKey newIndexKey) {
			beforeIndexKey = oldIndexKey;
			afterIndexKey = newIndexKey;
		}

		/**
		 * For an index present at snapshot time, both keys start as the same object.
		 */
		public IndexInfo(SQLIndexPKey indexKey) {
			afterIndexKey = indexKey;
			beforeIndexKey = indexKey;
		}

		public void renameIndex(SQLIndexPKey indexKey) {
			afterIndexKey = indexKey;
		}

		public boolean isRenamed() {
			// Compares references, so the index counts as renamed once renameIndex has stored a
			// different key object.
			if (beforeIndexKey != afterIndexKey) {
				return true;
			}
			return false;
		}

		public JSONObject toJSON() throws JSONException {
			JSONObject jsonIndex = new JSONObject();
			if (beforeIndexKey != null) {
				jsonIndex.put(JSON_oldName, pkeyToJSON(beforeIndexKey));
			}
			if (afterIndexKey != null) {
				jsonIndex.put(JSON_newName, pkeyToJSON(afterIndexKey));
			}
			return jsonIndex;
		}

		public static IndexInfo fromJSON(JSONObject jsonIndex) {
			JSONObject jsonOldkey = jsonIndex.optJSONObject(JSON_oldName);
			JSONObject jsonNewkey = jsonIndex.optJSONObject(JSON_newName);
			SQLIndexPKey beforeIndexKey = (SQLIndexPKey) pkeyFromJSON(jsonOldkey);
			SQLIndexPKey afterIndexKey = (SQLIndexPKey) pkeyFromJSON(jsonNewkey);
			return new IndexInfo(beforeIndexKey, afterIndexKey);
		}

		@Override
		public String toString() {
			StringBuilder s = new StringBuilder();
			s.append((beforeIndexKey != null) ? beforeIndexKey : afterIndexKey.toString());
			if (isRenamed()) {
				s.append(" TO " + afterIndexKey.toString());
			}
			return s.toString();
		}

	}

	// Fields:

	private static Map<Database, LUWTableChangeTracker> registeredListeners = null;
	/**
	 * The two databases this tracker is registered under in the static map; dispose removes those
	 * entries.
	 */
	private Database targetDatabase = null;
    private Database sourceDatabase = null;

	/**
	 * Asked by addImpactedTables for the tables affected by a change to a registered table.
	 */
	private ImpactAnalysis impactAnalysis = new ImpactAnalysis();
	
	/**
	 * Maps table keys to their TableInfo. A table appears under both its original and its current
	 * key, so lookups by either name find the same object.
	 */
	private final Map<PKey, TableInfo> tablemap;

	// For JSON translations
	private static final String JSON_tables = "Tables";
	/**
	 * Keys of the serialized form: the root has a Tables array, each table has OldName, NewName,
	 * Columns and Indexes, each column has OldPosition, NewPosition, OldName and NewName, and each
	 * index has OldName and NewName.
	 */
	private static final String JSON_columns = "Columns";
	private static final String JSON_indexes = "Indexes";
	private static final String JSON_oldName = "OldName";
	private static final String JSON_newName = "NewName";
	private static final String JSON_oldPosition = "OldPosition";
	private static final String JSON_newPosition = "NewPosition";

	/**
	 * Keys inside each serialized PKey object: its simple class name plus the name parts for that
	 * kind of key.
	 */
	private static final String JSON_PKeyType = "PKey Type";
	private static final String JSON_schema = "Schema";
	private static final String JSON_table = "Table";
	private static final String JSON_column = "Column";
	private static final String JSON_index = "Index";

	/**
	 * Registers itself in the static map under both databases at once, replacing any tracker held
	 * there before.
	 */
	public LUWTableChangeTracker(Database sourceDB, Database targetDB) {

		sourceDatabase = sourceDB;
		targetDatabase = targetDB;

		tablemap = new HashMap<PKey, TableInfo>();
		LUWTableChangeTracker.register(this);

	}

	/**
	 * Registers as the other constructor does, then loads the tables from obj, which must contain
	 * a Tables array.
	 */
	public LUWTableChangeTracker(Database sourceDB, Database targetDB, JSONObject obj) throws JSONException {
		this(sourceDB,targetDB);
		for (TableInfo tabinfo : tablesFromJSON(obj)) {
			register(tabinfo);
		}
	}

	// Listener management:

	public static void reset() {
		// Forgets all trackers; each tracker keeps its tables, but static queries return their
		// defaults until a tracker registers again.
		if (registeredListeners != null) {
			registeredListeners.clear();
		}
	}

	private static void register(LUWTableChangeTracker tracker) {
		if (registeredListeners == null) {
			registeredListeners = new HashMap<Database, LUWTableChangeTracker>();
		}
		// If source and target are the same Database, this leaves a single entry.
		registeredListeners.put(tracker.targetDatabase, tracker);
		registeredListeners.put(tracker.sourceDatabase, tracker);
	}

	/**
	 * Finds the tracker through the table's database, then gets or creates the TableInfo for the
	 * table's current key, so the first query on a table of a registered database snapshots it as
	 * it is now.
	 */
	private static TableInfo getTableInfo(Table table) {
		LUWTableChangeTracker tracker = getRegisteredListener(table);
		if (tracker == null) {
			return null;
		}
		SQLTablePKey tableKey = SQLTablePKey.factory(table.getSchema().getName(), table.getName());
		return tracker.getTableInfo(tableKey, table);
	}

	/**
	 * Shared empty list returned when no tracker covers the table; it cannot be modified.
	 */
	private static final List<ColumnInfo> NO_COLUMN_INFO = Collections.unmodifiableList(new ArrayList<ColumnInfo>());

	// Query information routines:

	public static List<ColumnInfo> getBeforeColumns(Table table) {
		TableInfo info = getTableInfo(table);
		return (info != null) ? info.getBeforeColumns() : NO_COLUMN_INFO;
	}

	public static List<ColumnInfo> getAfterColumns(Table table) {
		TableInfo info = getTableInfo(table);
		return (info != null) ? info.getAfterColumns() : NO_COLUMN_INFO;
	}

	public static List<ColumnInfo> getAddedColumns(Table table) {
		TableInfo info = getTableInfo(table);
		return (info != null) ? info.getAddedColumns() : NO_COLUMN_INFO;
	}

	public static List<ColumnInfo> getDroppedColumns(Table table) {
		TableInfo info = getTableInfo(table);
		return (info != null) ? info.getDroppedColumns() : NO_COLUMN_INFO;
	}

	public static boolean isTableRenamed(Table table) {
		// Checked first, so that asking about an untracked table does not create a TableInfo for
		// it.
		if (!isTableBeingTracked(table)) {
			return false;
		}
		TableInfo tabinfo = getTableInfo(table);
		if ((tabinfo != null) && tabinfo.isTableRenamed()) {
			return true;
		}
		return false;
	}

	/**
	 * Like most static queries, this creates a TableInfo for an untracked table of a registered
	 * database, whose two keys are then both the current key.
	 */
	public static SQLTablePKey getOriginalTableKey(Table table) {
		TableInfo tabinfo = getTableInfo(table);
		return (tabinfo != null) ? tabinfo.beforeTableKey : null;
	}

	public static SQLTablePKey getNewTableKey(Table table) {
		TableInfo tabinfo = getTableInfo(table);
		return (tabinfo != null) ? tabinfo.afterTableKey : null;
	}

	public static boolean isIndexRenamed(Index index) {
		IndexInfo indexInfo = getIndexInfo(index);
		if (indexInfo != null && indexInfo.isRenamed()) {
			return true;
		}
		return false;
	}

	private static IndexInfo getIndexInfo(Index index) {
		// The key is built from the schema name and the index's current name;
		// TableInfo.getIndexInfo matches it against both original and current keys.
		Schema schema = index.getSchema();
		Table table = index.getTable();
		TableInfo tabInfo = getTableInfo(table);
		// Returns null when the table's database has no registered tracker.
		if (tabInfo == null) {
			return null;
		}
		return tabInfo.getIndexInfo(SQLIndexPKey.factory(schema.getName(), index.getName()));
	}

	public static SQLIndexPKey getNewIndexKey(Index index) {
		IndexInfo indexInfo = getIndexInfo(index);
		// Returns null when the index is not tracked.
		return (indexInfo != null) ? indexInfo.afterIndexKey : null;
	}

	/**
	 * Has the column's name changed?
	 * 
	 * @param afterColumn
	 */

	public static boolean isColumnRenamed(Column afterColumn) {
		// The key uses the column's current schema, table and column names; getColumnInfo matches
		// it against current and original keys.
		String schemaName = afterColumn.getTable().getSchema().getName();
		String tableName = afterColumn.getTable().getName();

		PKey columnKey = SQLColumnPKey.factory(schemaName, tableName, afterColumn.getName());
		return isColumnRenamed(afterColumn.getTable(), columnKey);
	}

	public static boolean isColumnRenamed(Table table, PKey key) {
		TableInfo info = getTableInfo(table);
		return (info != null) ? info.isColumnRenamed(key) : false;
	}
       
	public static boolean isSchemaChanged(Table table) {
		LUWTableChangeTracker tracker = getRegisteredListener(table);
		if (tracker == null) {
			return false;
		}

		// Same lookup as getTableInfo(Table), written out here.
		SQLTablePKey tableKey = SQLTablePKey.factory(table.getSchema().getName(), table.getName());
		TableInfo info = tracker.getTableInfo(tableKey, table);
		if ((info != null) && info.isSchemaChanged()) {
			return true;
		}
		return false;
	}
       
	public static void setTableCastStatus(Table table, boolean casted) {
		// The flag is stored only for a table whose database has a tracker; otherwise nothing is
		// kept and getTableCastStatus returns false.
		TableInfo info = getTableInfo(table);
		if (info != null) {
			info.setCasted(casted);
		}
	}
       
	public static boolean getTableCastStatus(Table table) {
		TableInfo info = getTableInfo(table);
		if (info != null) {
		    return info.getCasted();
		}
		return false;
	}
       
	public static boolean areColumnsReordered(Table table) {
		TableInfo info = getTableInfo(table);
		if ((info != null) && info.areColumnsReordered()) {
			return true;
		}
		return false;
	}

	public static boolean areAllOriginalColumnsDropped(Table table) {
		LUWTableChangeTracker tracker = getRegisteredListener(table);
		if (tracker == null) {
			return false;
		}

		SQLTablePKey tableKey = SQLTablePKey.factory(table.getSchema().getName(), table.getName());
		TableInfo info = tracker.getTableInfo(tableKey, table);
		if ((info != null) && info.areAllOriginalColumnsDropped()) {
			return true;
		}
		return false;
	}

	// Register Methods:

	public void registerTable(LUWTable table) {

		// Forces creation of the table's TableInfo
		Schema schema = table.getSchema();
		// Builds the key from the table's current schema and name; an existing entry under that
		// key is kept, so calling this again does not reset tracked changes.
		SQLTablePKey tableKey = SQLTablePKey.factory(schema.getName(), table.getName());
		getTableInfo(tableKey, table);
		// Now in table map

	}

	private void unregister(TableInfo tabinfo) {
		// Only the current key is removed; the original key keeps pointing at the same TableInfo,
		// so the table stays findable by its starting name.
		tablemap.remove(tabinfo.afterTableKey);
	}

	private void register(TableInfo tabinfo) {
		tablemap.containsKey(tabinfo.afterTableKey);
		// Adds both keys; when they are equal this is one entry.
		tablemap.put(tabinfo.afterTableKey, tabinfo);
		tablemap.put(tabinfo.beforeTableKey, tabinfo);
	}

	/**
	 * Starts tracking for the object a user action is about: columns and tables for CREATE or
	 * DROP, and tables, indexes or schemas for ALTER. For a schema, its LUW tables are attached
	 * and snapshotted but impacted tables are not followed; for a single table, impacted tables
	 * are followed too. Other actions or object types do nothing.
	 */
	public void registerUserChange(UserChangeAction action, EObject object) {
		LUWTable table = null;

		if (action == UserChangeAction.CREATE || action == UserChangeAction.DROP) {
			if (object instanceof LUWColumn) {
				table = (LUWTable) ((LUWColumn) object).getTable();
			} else if (object instanceof LUWTable) {
				table = (LUWTable) object;
			}
		} else if (action == UserChangeAction.ALTER) {
			if (object instanceof LUWTable) {
				table = (LUWTable) object;
			} else if (object instanceof LUWIndex) {
				table = (LUWTable) ((LUWIndex) object).getTable();
			} else if (object instanceof DB2Schema) {
				// Track the schema and all of its LUW tables
				DB2Schema schema = (DB2Schema) object;
				addListenerToSchema(schema);
				List<Table> tables = schema.getTables();
				for (Table t : tables) {
					if (t instanceof LUWTable) {
						addListenerToTable((LUWTable) t);
						registerTable((LUWTable) t);
					}
				}
			}
		}

		// Adapters are attached before the snapshot so no later change is missed, and the table is
		// registered before its impacts are visited.
		if (table != null) {
			addListenerToTable(table);
			registerTable(table);
			addImpactedTables(table);
		}

	}

	private void addImpactedTables(LUWTable table) {
		// Each table is registered before the recursive call, so a table reached again is skipped
		// while its database maps to this tracker; a null or empty result ends the walk.
		EObject[] impactsToAnalyze = impactAnalysis.getImpactedObjects(table, sourceDatabase);
		if (impactsToAnalyze == null || impactsToAnalyze.length == 0) {
			return;
		}

		for (EObject eobj : impactsToAnalyze) {
			// Only LUW tables that belong to a schema are followed.
			if (eobj instanceof LUWTable && ((LUWTable) eobj).getSchema() != null) {
				if (!isTableBeingTracked((LUWTable) eobj)) {
					LUWTable impactedTable = (LUWTable) eobj;
					addListenerToTable(impactedTable);
					registerTable(impactedTable);
					addImpactedTables(impactedTable);
				}
			}
		}
	}

	private void addListenerToTable(LUWTable table) {
		// Columns and indexes get their own adapters one by one below.
		ModelPrimitives.addSpecificModelAdapterNoWalk(table, this, SQLTablesPackage.eINSTANCE.getTable());
		ModelUtility.addTemporalTableAdapter(table);
		EList<LUWColumn> columns = table.getColumns();
		for (LUWColumn column : columns) {
			addListenerToColumn(column);
		}
		List<LUWIndex> indexes = table.getIndex();
		for (LUWIndex index : indexes) {
			addListenerToIndex(index);
		}
	}

	private void addListenerToColumn(Column column) {
		ModelPrimitives.addSpecificModelAdapterNoWalk(column, this, SQLTablesPackage.eINSTANCE.getColumn());
	}

	private void addListenerToIndex(Index index) {
		ModelPrimitives.addSpecificModelAdapterNoWalk(index, this, SQLConstraintsPackage.eINSTANCE.getIndex());
	}

	private void addListenerToSchema(DB2Schema schema) {
		ModelPrimitives.addSpecificModelAdapterNoWalk(schema, this, SQLSchemaPackage.eINSTANCE.getSchema());
	}

	@Override
	public void notifyChanged(Notification msg) {
		// Finds the affected table from the notifier: a column or index leads to its owning table.
		// A schema notifier matters only for a rename, which updates all its LUW tables and ends
		// here.
		Object notifier = msg.getNotifier();
		Table table = null;
		Index index = null;
		Column column = null;
		if (notifier instanceof DB2Schema) {
			if (isRename(msg)) {
				updateTablesWithNewSchemaName((DB2Schema) notifier, msg);
				return;
			}
		} else if (notifier instanceof Column) {
			column = ((Column) notifier);
			table = column.getTable();
		} else if (notifier instanceof Table) {
			table = (Table) notifier;
		} else if (notifier instanceof Index) {
			index = ((Index) notifier);
			table = index.getTable();						
		}
		if (table == null) {
			return;
		}
		Schema schema = table.getSchema();
		if (schema == null) {
			// Table is not in a schema: drop map entries whose tables no longer exist in the target database
			removeStaleReferences();

			return;
		}
		// Key under the table's current schema and name, that is, after the change carried by msg.
		SQLTablePKey tableKey = SQLTablePKey.factory(schema.getName(), table.getName());
		TableInfo tableInfo;

		// For a schema move or a table rename, the entry is found under the key from before the
		// change, removed under its current key, given the new after key and registered again; the
		// original key stays mapped.
		if (isSetSchema(msg)) {
			Schema oldSchema = (Schema) msg.getOldValue();
			// A null old value means the table had no schema before, so there is no earlier key to
			// move from.
			if (oldSchema == null) {
				return;
			}
			SQLTablePKey oldTableKey = SQLTablePKey.factory(oldSchema.getName(), table.getName());
			// If no entry exists under the old key, one is created now from the table's current
			// columns.
			tableInfo = getTableInfo(oldTableKey, table);
			unregister(tableInfo);
			tableInfo.setSchema(tableKey);
			register(tableInfo);
		} else if (isRenameTable(msg)) {
			String oldName = msg.getOldStringValue();
			SQLTablePKey oldTableKey = SQLTablePKey.factory(schema.getName(), oldName);
			tableInfo = getTableInfo(oldTableKey, table);
			unregister(tableInfo);
			tableInfo.renameTable(tableKey);
			register(tableInfo);
		} else {
			tableInfo = getTableInfo(tableKey, table);
		}

		// Column changes arrive as list notifications on the table; the new column gets its own
		// adapter so that its later renames are seen.
		if (isAddColumn(msg)) {
			if (!(msg.getNewValue() instanceof Column)) {
				return;
			}
			column = (Column) msg.getNewValue();
			addListenerToColumn(column);
			SQLColumnPKey colKey = SQLColumnPKey.factory(schema.getName(), table.getName(), column.getName());
			// For ADD, getPosition is the new column's index in the column list.
			int pos = msg.getPosition();
			tableInfo.addColumn(pos, colKey);
		} else if (isDropColumn(msg)) {
			if (!(msg.getOldValue() instanceof Column)) {
				return;
			}
			int pos = msg.getPosition();
			tableInfo.dropColumn(pos);
		} else if (isMoveColumn(msg)) {
			// EMF MOVE notifications carry the old index as an Integer old value and the new index
			// as the position.
			if (!(msg.getOldValue() instanceof Integer)) {
				return;
			}
			int oldpos = (Integer) msg.getOldValue();
			int newpos = msg.getPosition();
			tableInfo.moveColumn(oldpos, newpos);
		} else if (isRenameColumn(msg)) {
			String newValue = msg.getNewStringValue();
			String oldValue = msg.getOldStringValue();
			SQLColumnPKey newPKey = SQLColumnPKey.factory(schema.getName(), table.getName(), newValue);
			SQLColumnPKey oldPKey = SQLColumnPKey.factory(schema.getName(), table.getName(), oldValue);
			// Both keys use the table's current schema and name, which match the current column
			// keys after any reparent.
			addOrUpdateColumnForRename(tableInfo, oldPKey, newPKey);
		}
		// Checked apart from the column branches above, since the notifier here is an index.
		if (isRenameIndex(msg)) {
			String schemaName = ((Index) msg.getNotifier()).getSchema().getName();
			String oldName = msg.getOldStringValue();
			String newName = msg.getNewStringValue();
			SQLIndexPKey oldIndexKey = SQLIndexPKey.factory(schemaName, oldName);
			SQLIndexPKey newIndexKey = SQLIndexPKey.factory(schemaName, newName);
			tableInfo.renameIndex(oldIndexKey, newIndexKey);
		}

	}

	/**
	 * If the renamed column was added, only the after column key of its column info is changed.
	 * Otherwise a normal rename is performed on the table info.
	 * 
	 * @param tableInfo
	 * @param oldPKey
	 * @param newPKey
	 */
	private static void addOrUpdateColumnForRename(TableInfo tableInfo, SQLColumnPKey oldPKey, SQLColumnPKey newPKey) {
		ColumnInfo newColumn = getAddedColumn(tableInfo, oldPKey);
		if (newColumn != null) {
			// An added column's before key is null, so only its current key changes and it still
			// counts as added rather than renamed.
			newColumn.afterColumnKey = newPKey;
		} else {
			tableInfo.renameColumn(oldPKey, newPKey);
		}
	}

	private static ColumnInfo getAddedColumn(TableInfo tableInfo, SQLColumnPKey columnPKey) {
		ColumnInfo foundColumnInfo = null;
		List<ColumnInfo> columnInfos = tableInfo.getAddedColumns();
		for (ColumnInfo columnInfo : columnInfos) {
			if (columnInfo.matchesKey(columnPKey)) {
				foundColumnInfo = columnInfo;
				break;
			}
		}
		return foundColumnInfo;
	}

	// Helpers:

	private TableInfo getTableInfo(SQLTablePKey tableKey, Table table) {
		// Creates and registers a snapshot when the key is unknown; both keys of the new entry
		// equal tableKey.
		TableInfo info = tablemap.get(tableKey);
		if (info == null) {
			info = new TableInfo(tableKey, table);
			register(info);
		}
		return info;
	}

	private static boolean isTableBeingTracked(Table table) {
		LUWTableChangeTracker tracker = getRegisteredListener(table);
		if (tracker == null) {
			return false;
		}
		// Looks only at the table's current key in the tracker found for its database.
		SQLTablePKey tableKey = SQLTablePKey.factory(table.getSchema().getName(), table.getName());
		return tracker.tablemap.containsKey(tableKey);
	}

	private void updateTablesWithNewSchemaName(DB2Schema schema, Notification msg) {
		// Old and new values are the schema names as strings; each LUW table's entry is moved from
		// the old-schema key to the new one.
		String oldSchemaName = (String) msg.getOldValue();
		String newSchemaName = (String) msg.getNewValue();
		List<Table> tables = schema.getTables();
		for (Table t : tables) {
			if (t instanceof LUWTable) {
				SQLTablePKey oldTableKey = SQLTablePKey.factory(oldSchemaName, t.getName());
				SQLTablePKey newTableKey = SQLTablePKey.factory(newSchemaName, t.getName());
				TableInfo tableInfo = getTableInfo(oldTableKey, t);
				unregister(tableInfo);
				tableInfo.renameTable(newTableKey);
				register(tableInfo);
			}
		}

	}

	// Notification checks:

	private static boolean isSetSchema(Notification msg) {
		// Feature IDs are taken relative to ENamedElement and compared with fixed numbers in this
		// and the following checks.
		if (msg.getEventType() == Notification.SET) {
			if (msg.getNotifier() instanceof Table) {
				if (msg.getFeatureID(ENamedElement.class) == 11) { // table schema feature
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isAddColumn(Notification msg) {
		// Only single ADD, REMOVE and MOVE event types are matched by these checks; many-element
		// events fall through.
		if (msg.getEventType() == Notification.ADD) {
			if (msg.getNotifier() instanceof Table) {
				if (msg.getFeatureID(ENamedElement.class) == 8) { // table columns feature
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isDropColumn(Notification msg) {
		if (msg.getEventType() == Notification.REMOVE) {
			if (msg.getNotifier() instanceof Table) {
				if (msg.getFeatureID(ENamedElement.class) == 8) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isMoveColumn(Notification msg) {
		if (msg.getEventType() == Notification.MOVE) {
			if (msg.getNotifier() instanceof Table) {
				if (msg.getFeatureID(ENamedElement.class) == 8) {
					return true;
				}
			}
		}
		return false;
	}

	private static boolean isRenameTable(Notification msg) {
		if (msg.getNotifier() instanceof Table) {
			// Any SET of the name feature on a table counts as a rename.
			if (isRename(msg))
				return true;
		}
		return false;
	}

	private static boolean isRenameColumn(Notification msg) {
		if (msg.getNotifier() instanceof Column) {
			if (isRename(msg)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isRenameIndex(Notification msg) {
		if (msg.getNotifier() instanceof Index) {
			if (isRename(msg)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isRename(Notification msg) {
		if (msg.getEventType() == Notification.SET) {
			if (msg.getFeatureID(ENamedElement.class) == 1) { // name feature
				return true;
			}
		}
		return false;
	}

	public void dispose() {
		if (registeredListeners != null) {
			// The target database entry is removed, and the source database entry too when it
			// still maps to this tracker.
			registeredListeners.remove(targetDatabase);
			if (registeredListeners.get(sourceDatabase) == this) {
				registeredListeners.remove(sourceDatabase);
			}
		}
	}

	/** Returns the LUWTableChangeTracker registered for the table's database (contains before/after information) */

	public static LUWTableChangeTracker getRegisteredListener(Table table) {
		// A table with no schema, or whose database has no tracker, gives null.
		if (table == null || table.getSchema() == null) {
			return null;
        }
		return (registeredListeners != null) ? registeredListeners.get(table.getSchema().getDatabase()) : null;
	}

	public static LUWTableChangeTracker getRegisteredListener(Database db) {
		return ((db == null) || (registeredListeners == null)) ? null : registeredListeners.get(db);
	}

	// JSON Methods:

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put(JSON_tables, tablesToJSON());
		return json;
	}

	private JSONArray tablesToJSON() throws JSONException {
		JSONArray jsonTables = new JSONArray();
		for (TableInfo tabinfo : tablemap.values()) {
			jsonTables.put(tabinfo.toJSON());
		}
		return jsonTables;
	}

	@Deprecated
	@Override
	public LUWTableChangeTracker fromJSON(JSONObject obj) throws JSONException {
		// Replaces all tracked tables with those read from obj; the static registration is left as
		// it is.
		tablemap.clear();
		for (TableInfo tabinfo : tablesFromJSON(obj)) {
			register(tabinfo);
		}
		return this;
	}

	private static Collection<TableInfo> tablesFromJSON(JSONObject obj) throws JSONException {
		JSONArray jsonTables = obj.optJSONArray(JSON_tables);
		List<TableInfo> tabinfos = new ArrayList<TableInfo>();
		for (Object jsonObj : jsonTables) {
			if (!(jsonObj instanceof JSONObject)) {
				DDLServicePlugin.log(IAManager.ChangePlan_TrackingInfoErrorInJSON);
				continue;
			}
			JSONObject jsonTable = (JSONObject) jsonObj;
			TableInfo tabinfo = TableInfo.fromJSON(jsonTable);
			tabinfos.add(tabinfo);
		}
		return tabinfos;
	}

	private static JSONObject pkeyToJSON(PKey pkey) throws JSONException {
		JSONObject jsonObj = new JSONObject();
		// The simple class name is stored so that pkeyFromJSON can pick the matching factory; keys
		// of other types give null.
		jsonObj.put(JSON_PKeyType, pkey.getClass().getSimpleName());
		if (pkey instanceof SQLColumnPKey) {
			SQLColumnPKey columnPKey = (SQLColumnPKey) pkey;
			jsonObj.put(JSON_schema, columnPKey.getSchemaName());
			jsonObj.put(JSON_table, columnPKey.getTableName());
			jsonObj.put(JSON_column, columnPKey.getName());
			return jsonObj;
		}
		if (pkey instanceof SQLTablePKey) {
			SQLTablePKey tablePKey = (SQLTablePKey) pkey;
			jsonObj.put(JSON_schema, tablePKey.getSchemaName());
			jsonObj.put(JSON_table, tablePKey.getName());
			return jsonObj;
		}
		if (pkey instanceof SQLIndexPKey) {
			SQLIndexPKey indexKey = (SQLIndexPKey) pkey;
			jsonObj.put(JSON_schema, indexKey.getSchemaName());
			jsonObj.put(JSON_index, indexKey.getName());
			return jsonObj;
		}
		return null;
	}

	private static PKey pkeyFromJSON(JSONObject jsonObj) {
		if (jsonObj == null) {
			return null;
		}
		// A missing or unknown type gives null.
		String pkeyType = jsonObj.optString(JSON_PKeyType);
		if (SQLColumnPKey.class.getSimpleName().equals(pkeyType)) {
			String schema = jsonObj.optString(JSON_schema);
			String table = jsonObj.optString(JSON_table);
			String column = jsonObj.optString(JSON_column);
			return SQLColumnPKey.factory(schema, table, column);
		}
		if (SQLTablePKey.class.getSimpleName().equals(pkeyType)) {
			String schema = jsonObj.optString(JSON_schema);
			String table = jsonObj.optString(JSON_table);
			return SQLTablePKey.factory(schema, table);
		}
		if (SQLIndexPKey.class.getSimpleName().equals(pkeyType)) {
			String schema = jsonObj.optString(JSON_schema);
			String index = jsonObj.optString(JSON_index);
			return SQLIndexPKey.factory(schema, index);
		}
		return null;
	}

	/**
	 * Clears the table map so no tables and columns are tracked anymore.
	 */
	
	public void clearTrackerMap() {
		tablemap.clear();
	}
	

	// Miscellaneous:

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		// Sort tables by key ID

		List<TableInfo> tabinfos = new ArrayList<TableInfo>(tablemap.values());
		Collections.sort(tabinfos, new Comparator<TableInfo>() {
			@Override
			public int compare(TableInfo info1, TableInfo info2) {
				// getKey prefers the original key, so tables sort by their starting names.
				return (info1.getKey().getID().compareTo(info2.getKey().getID()));
			}
		});

		for (TableInfo tabinfo : tabinfos) {
			sb.append(tabinfo.toString() + "\n");
		}

		return sb.toString();
	}

	/**
	 * Removes tracked tables whose new key can no longer be found in the target database.
	 */
	private void removeStaleReferences() {
		// Keys are collected first and removed after the loop, since removing from a HashMap while
		// iterating its entry set fails. Each entry is checked against its TableInfo's current
		// key, so both keys of a vanished table are removed.
		List<PKey> tablesToRemove = new ArrayList<PKey>();
		for (Map.Entry<PKey, TableInfo> entry : tablemap.entrySet()) {
			PKey key = entry.getKey();
			TableInfo tabinfo = entry.getValue();
			if (tabinfo.afterTableKey != null) {
				EObject obj = tabinfo.afterTableKey.find(targetDatabase);
				if (obj == null) { 	// could not find a representing object, so remove
					tablesToRemove.add(key);
				}
			}
		}
		for (PKey key : tablesToRemove) {
			tablemap.remove(key);
		}
	}

	/**
	 * Returns a fixed notice text.
	 */
	public static String copyright() {
		return	  "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}

}
