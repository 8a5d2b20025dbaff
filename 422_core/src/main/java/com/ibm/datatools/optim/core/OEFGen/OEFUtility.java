/*
 * Static helpers build OEF model objects through OEFFactory.eINSTANCE, fill them with fixed
 * default settings and, for most add methods, append them to a parent object's list. A caller
 * typically creates the access definition or table map first, then adds tables, columns,
 * relationships and assignments to it. Since each add appends to the end of a list, the order of
 * calls sets the order of children. The create methods and addRelationship return objects attached
 * to nothing, so the caller must place them.
 */
package com.ibm.datatools.optim.core.OEFGen;

import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AccessDefinitionRelationship;
import com.ibm.nex.model.oef.AndOrChoice;
import com.ibm.nex.model.oef.Column;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.DefaultKeyScanChoice;
import com.ibm.nex.model.oef.DormantInitialSelectedChoice;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.LeftCenterRightChoice;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.NameLabelChoice;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.Status;
import com.ibm.nex.model.oef.Table;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.YesNoChoice;

public class OEFUtility {

	/**
	 * Appends a column to the end of tbl's column list, so repeated calls keep call order. The
	 * column is displayed, headed by its name centred, extracted and not treated as a native LOB.
	 */
	public static Column addColumn(Table tbl, String colName) {
		Column col = OEFFactory.eINSTANCE.createColumn();
		col.setName(colName);
		col.setDisplayed(YesNoChoice.YES);
		col.setHeadingDisplay(NameLabelChoice.NAME);
		col.setHeadingPosition(LeftCenterRightChoice.CENTER);
		col.setNativeLOB(YesNoChoice.NO);
		col.setExtract(YesNoChoice.YES);
		tbl.getColumns().add(col);
		return col;
	}

	/**
	 * Appends a relationship that is selected for use, has KNOWN status, a limit of 0, default
	 * access on both tables and a key limit of 1 on each side. The type string is stored
	 * unchecked.
	 */
	public static AccessDefinitionRelationship addADRelationship(AccessDefinition ad, String name, String type, String parentTableName, String childTableName) {
		AccessDefinitionRelationship rel = OEFFactory.eINSTANCE.createAccessDefinitionRelationship();
		rel.setName(name);
		rel.setStatus(Status.KNOWN);
		rel.setUsage(DormantInitialSelectedChoice.SELECTED);
		rel.setQuestion1(YesNoChoice.YES);
		rel.setQuestion2(YesNoChoice.NO);
		rel.setLimit(0);
		rel.setType(type);
		rel.setParentTableName(parentTableName);
		rel.setParentTableAccess(DefaultKeyScanChoice.DEFAULT);
		rel.setParentKeyLimit(1);
		rel.setChildTableName(childTableName);
		rel.setChildTableAccess(DefaultKeyScanChoice.DEFAULT);
		rel.setChildKeyLimit(1);

		ad.getRelationships().add(rel);
		return rel;
	}

	/**
	 * Unlike the other add methods, this attaches the relationship to nothing. Its arguments run
	 * child then parent, the reverse of addADRelationship.
	 */
	public static Relationship addRelationship(String relName, String childTable, String parentTable) {
		Relationship rel = OEFFactory.eINSTANCE.createRelationship();
		rel.setName(relName);
		rel.setChildTableName(childTable);
		rel.setParentTableName(parentTable);
		return rel;
	}

	/**
	 * The assignment joins rel's list before its sides are set. The list holds this same object,
	 * so the entry still ends up with both values.
	 */
	public static ColumnAssignment addColumnAssignment(Relationship rel, String left, String right) {
		ColumnAssignment colAssign = OEFFactory.eINSTANCE.createColumnAssignment();
		rel.getColumnAssignments().add(colAssign);
		colAssign.setLeft(left);
		colAssign.setRight(right);
		return colAssign;
	}

	/**
	 * The table joins ad before its fields are set. It is a non-reference table, its predicates
	 * combine with AND, and ':' marks its variables.
	 */
	public static Table addTable(AccessDefinition ad, String name) {
		Table table = OEFFactory.eINSTANCE.createTable();
		ad.getTables().add(table);
		table.setName(name);
		table.setReference(YesNoChoice.NO);
		table.setDeleteAfterArchive(YesNoChoice.NO);
		table.setExtractUncommittedRows(YesNoChoice.NO);
		table.setPredicateOperator(AndOrChoice.AND);
		table.setVariableDelimiter(':');
		table.setColumnsModified(YesNoChoice.NO);
		return table;
	}

	/**
	 * Maps a table onto the same name, so "T1" yields left "T1" and right "T1".
	 */
	public static TableAssignment addTableAssignment(TableMap tm, String tableName) {
		return addTableAssignment(tm, tableName, tableName);
	}

	/**
	 * The first name becomes the left side and the second becomes the right.
	 */
	public static TableAssignment addTableAssignment(TableMap tm, String sourceTableName1, String sourceTableName2) {
		TableAssignment ta = OEFFactory.eINSTANCE.createTableAssignment();
		tm.getTableAssignments().add(ta);
		ta.setLeft(sourceTableName1);
		ta.setRight(sourceTableName2);
		return ta;
	}

	/**
	 * Only the new-definition flag is set to YES, and no tables are attached. The start table is
	 * stored as a name only, so addTable must still be called for it.
	 */
	public static AccessDefinition createAccessDefinition(String name, String defaultQualifier, String startTable) {
		AccessDefinition ad = OEFFactory.eINSTANCE.createAccessDefinition();
		ad.setName(name);
		ad.setDefaultQualifier(defaultQualifier);
		ad.setStartTableName(startTable);
		ad.setDynamicallyAddTables(YesNoChoice.NO);
		ad.setModifySelectionCriteria(YesNoChoice.NO);
		ad.setSaveDefinitionChanges(YesNoChoice.NO);
		ad.setUseNew(YesNoChoice.YES);
		return ad;
	}

	public static PointAndShootState createPointAndShootState(NoneLocalNamedChoice type) {
		PointAndShootState ps = OEFFactory.eINSTANCE.createPointAndShootState();
		ps.setType(type);
		return ps;
	}

	public static ExtractRequest createExtractRequest(String name) {
		ExtractRequest eq = OEFFactory.eINSTANCE.createExtractRequest();
		eq.setName(name);
		return eq;
	}

	public static InsertRequest createInsertRequest(String name) {
		InsertRequest ir = OEFFactory.eINSTANCE.createInsertRequest();
		ir.setName(name);
		return ir;
	}

	/**
	 * The validation rule is stored as given, and no table assignments are created.
	 */
	public static TableMap createTableMap(String name, String sourceQual1, String sourceQual2, MoveCompareChoice rule) {
		TableMap tm = OEFFactory.eINSTANCE.createTableMap();
		tm.setName(name);
		tm.setSourceQualifier1(sourceQual1);
		tm.setSourceQualifier2(sourceQual2);
		tm.setValidationRule(rule);
		return tm;
	}

}
