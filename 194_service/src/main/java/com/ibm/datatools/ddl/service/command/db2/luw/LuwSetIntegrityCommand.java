/*
 * Generates a SET INTEGRITY statement for one or more tables: the qualified names separated by
 * commas, then a clause chosen from the command's flags. The first table is also given to the
 * superclass as the command's object. getDDL_internal only reads the stored list and the flags.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LuwSetIntegrityCommand  extends LUWSQLChangeCommand {

	private final List<Table> tables;
	/*
	 * getDDL_internal generates one of:
	 * 
	 * SET INTEGRITY FOR <table name>, ...
	 * 		IMMEDIATE CHECKED FULL ACCESS;
	 * 
	 * SET INTEGRITY FOR <table name>, ...
	 * 		IMMEDIATE CHECKED FULL ACCESS
	 * 		FORCE GENERATED;
	 * 
	 * SET INTEGRITY FOR <table name>, ...
	 * 		ALL IMMEDIATE UNCHECKED;

	 * SET INTEGRITY FOR <table name>, ...
	 * 		OFF CASCADE DEFERRED;

	 */
	public LuwSetIntegrityCommand(List<Table> table, Flags flags) {
		// The list must hold at least one table, since its first element is read here. The same
		// list object is kept, so later changes to it show up in the output.
		super(null, table.get(0), flags);
		this.tables = table;
	}	
	
	public LuwSetIntegrityCommand(Table table, Flags flags) {
		super(null, table, flags);
		this.tables = new ArrayList<Table>();
		tables.add(table);
	}	
	
	protected void getDDL_internal() {
		
		appendWithSpace(SET_INTEGRITY_FOR);
		appendTableNames();
		// 0x80000000 | 0x10000000
		if (flags.isAnySet(-1879048192)) {
			appendWithSpace(IMMEDIATE_CHECKED);
			appendWithSpace(FULL_ACCESS);
			if (flags.isAllSet(268435456)) {
				appendWithSpace(FORCE_GENERATED);
			}
		} else if (flags.isAllSet(1073741824)) {
			appendWithSpace(ALL_IMMEDIATE_UNCHECKED);
		} else if (flags.isAllSet(536870912)) {
			appendWithSpace(OFF_CASCADE_DEFERRED);
		}
		
	}
	
	private void appendTableNames() {
		// written records that a name has already been written, so a comma goes between names but
		// not before the first one, e.g. tables A, B, C come out in list order separated by two
		// commas.
		boolean written = false;
		
		for (Table table : this.tables) {
			if (written) {
				append(",");
			}
			appendWithSpace(getQualifiedName(table));
			written = true;
		}
	}
	
	
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	private static final String SET_INTEGRITY_FOR = "SET INTEGRITY FOR";
	private static final String IMMEDIATE_CHECKED = "IMMEDIATE CHECKED";
	private static final String OFF_CASCADE_DEFERRED = "OFF CASCADE DEFERRED";
	private static final String ALL_IMMEDIATE_UNCHECKED = "ALL IMMEDIATE UNCHECKED";
	private static final String FORCE_GENERATED = "FORCE GENERATED";
	private static final String FULL_ACCESS = "FULL ACCESS";
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}

}
