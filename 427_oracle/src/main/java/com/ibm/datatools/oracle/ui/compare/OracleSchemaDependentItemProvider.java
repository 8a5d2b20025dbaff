/*
 * Checks a "Schema" compare item for tables whose tablespace or overflow tablespace would become
 * null. For each "OracleTable" child it inspects the "tablespace" and "overflowTablespace"
 * children, reading the left value when leftToRight is true and the right value otherwise. A null
 * value makes three items invalid: the schema, that tablespace item and the table item. The
 * table's other children and the schema's other children are queued to sync before, and a warning
 * naming the table is logged. Nothing is inspected when the schema item itself is null on that
 * side. Other names return null.
 */
package com.ibm.datatools.oracle.ui.compare;

import com.ibm.datatools.compare.CompareItem;
import com.ibm.datatools.compare.ui.DependentCompareItems;
import com.ibm.datatools.compare.ui.ICompareItemDependentItemProvider;
import com.ibm.datatools.core.ui.plugin.DMPlugin;
import com.ibm.db.models.oracle.OracleTable;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Schema;

public class OracleSchemaDependentItemProvider implements
ICompareItemDependentItemProvider {

	/**
	 * Both lists are recreated on each call and passed to the returned result, so a later call
	 * replaces what the fields refer to.
	 */
	private List<CompareItem> invalidItemList;
	private List<CompareItem> syncBeforeItemList;
	
	@Override
	public void cleanUp() {
	}

	@Override
	public DependentCompareItems getDependentCompareItems(CompareItem schemaItem, List itemList, boolean leftToRight) {
		DependentCompareItems dependentItems = null;
		invalidItemList = new ArrayList<CompareItem>();
		syncBeforeItemList = new ArrayList<CompareItem>();
		if ("Schema".equals(schemaItem.getName())) {	
			
			// The left-to-right branch needs schemaItem.getLeft() to be non-null. The else branch
			// mirrors it using getRight and getRightValue.
			if(leftToRight == true) {
				if(schemaItem.getLeft() != null) {
					List<CompareItem> schemaChildren = schemaItem.getChildren();
					
					for(CompareItem schemaChild : schemaChildren) {
						if(schemaChild.getName().equals("OracleTable")) {
							List<CompareItem> knots = schemaChild.getChildren();
							for(CompareItem knot : knots) {	
								if(knot.getName().equals("tablespace") || knot.getName().equals("overflowTablespace")) {
									if(knot.getLeftValue() == null) {
										// The table for the log message comes from the tablespace
										// item's left side, falling back to its right side. Its
										// schema's name is then read.
										OracleTable table = (OracleTable)(knot.getLeft() != null ? knot.getLeft() : knot.getRight());
										invalidItemList.add(schemaItem);
										invalidItemList.add(knot);
										invalidItemList.add(schemaChild);
										// For example, suppose table T has a null tablespace, the
										// schema's children are [T, U] and T's children are
										// [tablespace, name]. Then invalid is [schema, tablespace,
										// T], and sync-before becomes [tablespace, name, T, U] and
										// then [name, U] after removeAll.
										syncBeforeItemList.addAll(knots);
										syncBeforeItemList.addAll(schemaChildren);										
										syncBeforeItemList.removeAll(invalidItemList);
										IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName(), null);
										DMPlugin.getDefault().getLog().log(status);
									}
								}
							}
						}					
					}					
				}
			}
			else {
				if(schemaItem.getRight() != null) {
					List<CompareItem> schemaChildren = schemaItem.getChildren();
					for(CompareItem schemaChild : schemaChildren) {
						if(schemaChild.getName().equals("OracleTable")) {
							List<CompareItem> knots = schemaChild.getChildren();
							Schema left = (Schema)schemaItem.getLeft();
							for(CompareItem knot : knots) {
								
								if(knot.getName().equals("tablespace") || knot.getName().equals("overflowTablespace")) {
									if(knot.getRightValue() == null) {
										OracleTable table = (OracleTable)(knot.getRight() != null ? knot.getRight() : knot.getLeft());
										invalidItemList.add(schemaItem);
										invalidItemList.add(knot);
										invalidItemList.add(schemaChild);
										syncBeforeItemList.addAll(knots);
										syncBeforeItemList.addAll(schemaChildren);										
										// Each failing tablespace item adds the knots and schema
										// children again, so two failures leave repeated entries;
										// removeAll strips every copy of an invalid item.
										syncBeforeItemList.removeAll(invalidItemList);	
										IStatus status= new Status(IStatus.WARNING, DMPlugin.getDefault().getBundle().getSymbolicName(), IStatus.WARNING, "The sync is not allowed as tablespace becomes null for the table -" + ((OracleTable) table).getSchema().getName() + "." + ((OracleTable)table).getName(), null);
										DMPlugin.getDefault().getLog().log(status);
									}
								}
							}
						}
					}
					
				}
			}
			// A result is built for every matching schema item, even when no table fails, with
			// both lists set and possibly empty.
			dependentItems = new DependentCompareItems(schemaItem);
			dependentItems.setInvalidItems(invalidItemList);
			// Removes any item that is in the invalid list from the sync-before list, so no item
			// is both invalid and queued to sync before.
			syncBeforeItemList.removeAll(invalidItemList);
			dependentItems.setSyncBeforeItems(syncBeforeItemList);
		}
		return dependentItems;
	}

}
