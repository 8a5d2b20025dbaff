/*
 * Static helpers that build the export model objects through the EMF factories
 * `DistributedFactory` and `OIMFactory` and give each one fixed default values. The `add*`
 * methods, except `addRelationship`, append the new object to the list of the container passed in
 * and then return it. The `create*` methods and `addRelationship` return an object that is not
 * attached to anything. A typical build goes from `createAccessDefinition`, to `addTable` on that
 * definition, to `addColumn` on each table. A `Relationship` from `addRelationship` receives its
 * column pairs through `addColumnAssignment`.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import com.ibm.nex.model.oim.AndOrChoice;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.OIMFactory;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AccessDefinitionRelationship;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DefaultKeyScanChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.DormantInitialSelectedChoice;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.Status;
import com.ibm.nex.model.oim.distributed.Table;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

/**
 * ==========================================================
 * OEF factory
 * ==========================================================
 */
public class OEFUtility {
	/**
	 * Add column to table
	 * 
	 * @param table
	 * @param columnName
	 * @return
	 */
	public static Column addColumn(Table table, String columnName) {
		// The defaults make the column displayed, with its heading shown by name and centred, not
		// a native LOB, and extracted; callers can override any of them on the returned column.
		Column column = DistributedFactory.eINSTANCE.createColumn();
		
		column.setName(columnName);

		column.setDisplayed(YesNoChoice.YES);
		column.setHeadingDisplay(NameLabelChoice.NAME);
		column.setHeadingPosition(LeftCenterRightChoice.CENTER);
		column.setNativeLOB(YesNoChoice.NO);
		column.setExtract(YesNoChoice.YES);
		
		// The column is appended with no check of existing names, so two calls with the same name
		// give two columns.
		table.getColumns().add(column);
		
		return column;
	}
	

	/**
	 * Add ADRelationship
	 * 
	 * @param accessDefinition
	 * @param relationshipName
	 * @param type
	 * @param parentTableName
	 * @param childTableName
	 * @return
	 */
	public static AccessDefinitionRelationship addADRelationship(AccessDefinition accessDefinition,
			String relationshipName, String type, String parentTableName, String childTableName) {
		// Every relationship starts as `KNOWN` and `SELECTED` with `question1` `YES`, `question2`
		// `NO` and a limit of 0, whatever the caller passes.
		AccessDefinitionRelationship relationship = DistributedFactory.eINSTANCE.createAccessDefinitionRelationship();
		
		relationship.setName(relationshipName);
		
		relationship.setStatus(Status.KNOWN);
		relationship.setUsage(DormantInitialSelectedChoice.SELECTED);
		relationship.setQuestion1(YesNoChoice.YES);
		relationship.setQuestion2(YesNoChoice.NO);
		relationship.setLimit(0);

		// The type string is stored as given, without validation.
		relationship.setType(type);
		relationship.setParentTableName(parentTableName);
		// Both ends use `DEFAULT` access and a key limit of 1.
		relationship.setParentTableAccess(DefaultKeyScanChoice.DEFAULT);
		relationship.setParentKeyLimit(1);		
		relationship.setChildTableName(childTableName);
		relationship.setChildTableAccess(DefaultKeyScanChoice.DEFAULT);
		relationship.setChildKeyLimit(1);
		
		// Appended to the definition's relationship list; duplicate names are not detected.
		accessDefinition.getRelationships().add(relationship);
		
		return relationship;
	}


	/**
	 * Add Relationship
	 * 
	 * @param relName
	 * @param childTable
	 * @param parentTable
	 * @return
	 */
	public static Relationship addRelationship(String relName, String childTable, String parentTable) {
		// Only name and table names are set, and the result is not added to any container, so the
		// caller must place it.
		Relationship relationship = DistributedFactory.eINSTANCE.createRelationship();
		relationship.setName(relName);
		relationship.setChildTableName(childTable);
		relationship.setParentTableName(parentTable);
		return relationship;
	}

	/**
	 * Add column assignment to relationship
	 * 
	 * @param relationship
	 * @param leftPredicate
	 * @param rightPredicate
	 * @return
	 */
	public static ColumnAssignment addColumnAssignment(Relationship relationship, String leftPredicate, String rightPredicate) {
		ColumnAssignment columnAssignment = OIMFactory.eINSTANCE.createColumnAssignment();
		
		// The assignment is added before its sides are set; the list holds the same object, so the
		// later setters still show in the relationship.
		relationship.getColumnAssignments().add(columnAssignment);
		columnAssignment.setLeft(leftPredicate);
		// The left side takes `leftPredicate` and the right side `rightPredicate`, in that order.
		columnAssignment.setRight(rightPredicate);
		
		return columnAssignment;
	}

	/**
	 * Add Table
	 * 
	 * @param accessDefinition
	 * @param name
	 * @return
	 */
	public static Table addTable(AccessDefinition accessDefinition, String name) {
		Table table = DistributedFactory.eINSTANCE.createTable();
		
		// The table joins the definition's list first and is configured afterwards; because the
		// list holds the same instance, the settings apply to the listed table.
		accessDefinition.getTables().add(table);
		table.setName(name);
		table.setReference(YesNoChoice.NO);
		table.setDeleteAfterArchive(YesNoChoice.NO);
		table.setExtractUncommittedRows(YesNoChoice.NO);
		table.setPredicateOperator(AndOrChoice.AND);
		// Tables default to non-reference, no delete after archive, no uncommitted rows,
		// AND-joined predicates and `':'` as the variable delimiter.
		table.setVariableDelimiter(':');
		table.setColumnsModified(YesNoChoice.NO);
		return table;
	}
	
	/**
	 *  Add table assignment to tableMap, using the same name on both sides
	 * 
	 * @param tableMap
	 * @param tableName
	 * @return
	 */
	public static TableAssignment addTableAssignment(TableMap tableMap, String tableName) {
		// Passing `"ORDERS"` gives an assignment with left `"ORDERS"` and right `"ORDERS"`.
		return addTableAssignment(tableMap, tableName, tableName);
	}

	/**
	 * Add table assignment to tableMap
	 * 
	 * @param tableMap
	 * @param sourceTableName1
	 * @param sourceTableName2
	 * @return
	 */
	public static TableAssignment addTableAssignment(TableMap tableMap, String sourceTableName1, String sourceTableName2) {
		TableAssignment tableAssignment = DistributedFactory.eINSTANCE.createTableAssignment();
		// Appended to the map's list; the first name becomes the left side and the second the
		// right side.
		tableMap.getTableAssignments().add(tableAssignment);
		tableAssignment.setLeft(sourceTableName1);
		tableAssignment.setRight(sourceTableName2);
		return tableAssignment;
	}

	/**
	 * Create AccessDefinition
	 * 
	 * @param name Access Definition name
	 * @param defaultQualifier default qualifier
	 * @param startTableName start table name
	 * @return accessDefinition
	 */
	public static AccessDefinition createAccessDefinition(String name, String defaultQualifier, String startTableName) {
		AccessDefinition tmpAccessDefinition = null;
		
		// The new definition is not attached to any container; tables and relationships are added
		// to it later through `addTable` and `addADRelationship`.
		tmpAccessDefinition = DistributedFactory.eINSTANCE.createAccessDefinition();
		
		tmpAccessDefinition.setName(name);
		tmpAccessDefinition.setDefaultQualifier(defaultQualifier);
		tmpAccessDefinition.setStartTableName(startTableName);
		// Only `useNew` is `YES`; dynamic table adding, changing selection criteria and saving
		// definition changes are all `NO`.
		tmpAccessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		tmpAccessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		tmpAccessDefinition.setSaveDefinitionChanges(YesNoChoice.NO);
		tmpAccessDefinition.setUseNew(YesNoChoice.YES);
		
		return tmpAccessDefinition;
	}

	/**
	 * Create PointAndShootState
	 * 
	 * @param type
	 * @return
	 */
	public static PointAndShootState createPointAndShootState(NoneLocalNamedChoice type) {
		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
		// Only the type is set; no other field gets a value here.
		pointAndShootState.setType(type);
		return pointAndShootState;
	}
	
	/**
	 * Create ExtractRequest
	 * 
	 * @param name
	 * @return
	 */
	public static ExtractRequest createExtractRequest(String name) {
		ExtractRequest extractRequest = DistributedFactory.eINSTANCE.createExtractRequest();
		// Only the name is set, so all other request settings keep the factory defaults.
		extractRequest.setName(name);
		return extractRequest;
	}

	/**
	 * Create InsertRequest
	 * 
	 * @param name
	 * @return
	 */
	public static InsertRequest createInsertRequest(String name) {
		InsertRequest insertRequest = DistributedFactory.eINSTANCE.createInsertRequest();
		// As with the extract request, only the name is set.
		insertRequest.setName(name);
		return insertRequest;
	}

	/**
	 * Create TableMap
	 * 
	 * @param name
	 * @param sourceQualifier1
	 * @param sourceQualifier2
	 * @param validationRule
	 * @return
	 */
	public static TableMap createTableMap(String name, String sourceQualifier1, String sourceQualifier2,
			MoveCompareChoice validationRule) {
		// The map holds the two qualifiers and the validation rule, and starts with no
		// assignments; `addTableAssignment` fills it.
		TableMap tableMap = DistributedFactory.eINSTANCE.createTableMap();
		tableMap.setName(name);
		tableMap.setSourceQualifier1(sourceQualifier1);
		tableMap.setSourceQualifier2(sourceQualifier2);
		tableMap.setValidationRule(validationRule);
		return tableMap;
	}
}
