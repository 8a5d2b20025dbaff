/*
 * Builds the message text for a change risk by filling the risk type's literal with names taken
 * from the given model object. Each handled risk type first checks that the object is of the kind
 * that risk is about and returns null if it is not. It then derives the names it needs (plain or
 * schema-qualified table, index, column, period, constraint) and passes them positionally to
 * riskType.getLiteral. The class holds no state; every call depends only on its two arguments.
 */
package com.ibm.datatools.ddl.service.change;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWIndexChange;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2Period;
import com.ibm.db.models.db2.DB2Permission;
import com.ibm.db.models.db2.DB2Table;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class ChangeRiskTypeMessageFactory {

	/**
	 * A null return means the object does not fit the risk type, or, in the clustered-index case,
	 * that no second clustered index exists. Risk types without their own case fall to the default
	 * and get the literal with no arguments, even when sqlObj is null.
	 */
	public static String getRiskMsg(ChangeRiskType riskType,SQLObject sqlObj) {
		String msg ="";
		String name = "";
		switch (riskType) {
		case Index_SameDefinition_Warning:
			if (!(sqlObj instanceof Index)) {
				return null;
			}
			Index index = (Index) sqlObj;
			Index conflictingIndex = LUWIndexChange.findConflictingIndex(index);
			Table table = index.getTable();
			String tableName = table.getName();
			String indexName = index.getName();
			
			// No conflicting index found still yields a message, with an empty name in the
			// conflicting-index slot.
			String conflictingIndexName = (conflictingIndex == null) ? "" : conflictingIndex.getName();

			msg = riskType.getLiteral(tableName, conflictingIndexName, indexName);
			return msg;
		case MaskSubjectColumn_NULL_ERROR:
		case MaskCaseExpression_NULL_ERROR:
			if (!(sqlObj instanceof DB2Mask)) {
				return null;
			}
			DB2Mask mask = (DB2Mask) sqlObj;
			name = mask.getName();
			msg = riskType.getLiteral(name);
			return msg;
		case Permission_SearchCondition_NULL_ERROR:
			if (!(sqlObj instanceof DB2Permission)) {
				return null;
			}
			DB2Permission permission = (DB2Permission) sqlObj;
			name = permission.getName();
			msg = riskType.getLiteral(name);
			return msg;
		case ColumnInvalidDatatype_ERROR:
			if (!(sqlObj instanceof Column)) {
				return null;
			}
			Column column = (Column) sqlObj;
			Table columTable = column.getTable();
			String colName = "";
			if (columTable != null) {
				String tblName = columTable.getName();
				// A column in table T1 named C1 gives "T1.C1"; the table part is never
				// schema-qualified here, unlike qualifiedTableName below.
				colName = tblName + "." + column.getName();
			} else {
				colName = column.getName();
			}
			String dtName = column.getDataType().getName();
			// A column with no table gets an empty qualified table name, so the message is still
			// built.
			String qualifiedTableName = columTable == null ? "" : (columTable.getSchema() != null? (columTable.getSchema().getName()+ "." + columTable.getName()) : columTable.getName());
			msg = riskType.getLiteral(colName, dtName, qualifiedTableName);
			return msg;
		case PeriodColumn_Null_Error:
			if (!(sqlObj instanceof DB2Table)) {
				return null;
			}
			DB2Table periodTable = (DB2Table) sqlObj;
			String tblName = periodTable.getName();
			String pName = "";
			List<DB2Period> periods = periodTable.getPeriods();
			if(periods == null)
			{
				return null;
			}
			// Only the last period missing a begin or end column is named, because each match
			// overwrites pName; if no period qualifies, pName stays empty and the message is still
			// built.
			for(DB2Period period : periods)
			{
				if (period.getBeginColumn() == null || period.getEndColumn()== null)
				{
					pName = period.getType().getName();
				}
			}
			
			msg = riskType.getLiteral(pName, tblName);
			return msg;
		case TableColumn_Null_Error:
		case MQTColumn_Null_Error:
		case ViewColumn_Null_Error:
			if (!(sqlObj instanceof Table)) {
				return null;
			}
			Table table1 = (Table) sqlObj;
			// Schema S1 and table T1 give "S1.T1"; without a schema the bare table name is used.
			name =  (table1.getSchema() != null) ? (table1.getSchema().getName()+ "." + table1.getName()) : table1.getName();
			msg = riskType.getLiteral(name);
			return msg;
		case UniqueConstraint_NullableColumn_Error:
			if (!(sqlObj instanceof UniqueConstraint)) {
				return null;
			}
			UniqueConstraint uniqueConstraint = (UniqueConstraint) sqlObj;
			Table table2 = uniqueConstraint.getBaseTable();
			// A constraint with no base table gets an empty table name, so the message is still
			// built.
			String tblName2 = table2 == null ? "" : ((table2.getSchema() != null) ? (table2.getSchema().getName()+ "." + table2.getName()) : table2.getName());
			// The constraint name is prefixed with the bare table name, while tblName2 carries the
			// schema-qualified form, so constraint UC1 on S1.T1 gives "T1.UC1" and "S1.T1".
			name = table2!=null? (table2.getName()+ "." + uniqueConstraint.getName()) : uniqueConstraint.getName();
			msg = riskType.getLiteral(name, tblName2);
			return msg;
		case Index_clusterIndex_Error:
			if (!(sqlObj instanceof Index)) {
				return null;
			}
			Index indexCluster = (Index) sqlObj;
			Table table6 = indexCluster.getTable();
			if(table6 == null){
				return null;
			}
			List<Index> clusteredIndexes = LUWIndexChange.getClusteredIndexes(table6);
			// Fewer than two clustered indexes on the table means no clash to report, so no
			// message is produced.
			if (clusteredIndexes.size() < 2) {
				return null;
			}
			String indexName1 = "";
			// Takes the first clustered index that is not equal to the index being checked, as the
			// one it clashes with.
			for (Index tmpIndex : clusteredIndexes) {
				if (!indexCluster.equals(tmpIndex)) {
					indexName1 = tmpIndex.getName();
					break;
				}
			}

			name = table6.getName();
			msg = riskType.getLiteral(name, indexName1);
			return msg;
		case ForeignKey_Column_Count_Error:
		case ForeignKey_Column_DataType_Error:			
		case ForeignKey_Invalid_RelationShip_Error:		
		case ForeignKey_Invalid_Identifying_RelationShip_Error:
		case Foreignkey_Null_Error:
			if (!(sqlObj instanceof ForeignKey)) {
				return null;
			}
			ForeignKey fk = (ForeignKey) sqlObj;
			name = fk.getName();
			msg = riskType.getLiteral(name);
			return msg;

		case Column_ModelReferences_Invalid_Error:
		case Alias_ModelReferences_Invalid_Error:
		case Index_ModelReferences_Invalid_Error:
		case TableSapce_ModelReferences_Invalid_Error:
			// Any kind of SQLObject is accepted here; only null is rejected, since just the
			// object's name is used.
			if (sqlObj == null) {
				return null;
			}
			name = sqlObj.getName();
			msg = riskType.getLiteral(name);
			return msg;
		case MQT_ORG_Error:
		case MQT_REPLICATION_Error:
		case MQT_SYSTEM_Error:
		case MQT_SHADOW_IN_DPF_Error:
			if (!(sqlObj instanceof LUWMaterializedQueryTable)) {
				return null;
			}
			LUWMaterializedQueryTable mqtTable = (LUWMaterializedQueryTable) sqlObj;
			String mName = mqtTable.getName();

			msg = riskType.getLiteral(mName);
			return msg;
		// Risk types not listed above take no arguments for their literal.
		default:
			return riskType.getLiteral();

		}

	}

}
