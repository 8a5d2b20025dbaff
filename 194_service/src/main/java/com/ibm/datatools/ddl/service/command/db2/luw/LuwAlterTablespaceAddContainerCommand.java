/*
 * Writes ALTER TABLESPACE with ADD clauses for the containers that a tablespace change reports as
 * added. The tablespace comes from the change's after object, and the container list is captured
 * once in the constructor. getDDL_internal always writes the header with the delimited tablespace
 * name. Container clauses follow only for a database-managed tablespace with a non-empty list, and
 * their form depends on whether the owning database is partitioned.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWTablespaceChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;

import java.util.List;

/**
 * The  command to add containers to a tablespace.
 */
public class LuwAlterTablespaceAddContainerCommand extends LUWSQLAlterCommand {
	/**
	 * Captured at construction. It may be null, which appendAddContainers treats the same as an
	 * empty list.
	 */
	private List<LUWDatabaseContainer> addContainers = null;
	private final LUWTableSpace tablespace;
	
	// strings
	private static final String ALTER_TABLESPACE = "ALTER TABLESPACE"; //$NON-NLS-1$
	private static final String ADD = "ADD"; //$NON-NLS-1$
	private static final String ON = "ON"; //$NON-NLS-1$
	private static final String DBPARTITIONNUM = "DBPARTITIONNUM"; //$NON-NLS-1$
	private static final String DBPARTITIONNUMS = "DBPARTITIONNUMS"; //$NON-NLS-1$

	
	/**
	 * Basic constructor.
	 *
	 * @param tbsChange the tablespace change holding the added containers
	 */
	public LuwAlterTablespaceAddContainerCommand(LUWTablespaceChange tbsChange) {
		super(tbsChange);
		tablespace = (LUWTableSpace) tbsChange.getAfterObject();
		addContainers = tbsChange.getAddedContainers();
	}
		
	
	/*
	 * (non-Javadoc)
	 *
	 * @see com.ibm.datatools.ddl.service.command.db2.luw.LUWSQLAlterCommand#getDDL_internal()
	 */
	@Override
	protected void getDDL_internal() {
		appendWithSpace(ALTER_TABLESPACE, makeDelimitedID(tablespace.getName()));
		
		appendContainers();				
	}
		
	/*
	 * Adds the container clauses to the DDL
	 */
	private void appendContainers(){
		// Handle add containers
		if (isManagedByDatabase()){
			// For any other management type nothing is added, so the statement is only the ALTER
			// TABLESPACE header.
			appendAddContainers();
		}
	}
	
	/*
	 * Returns true if the tablespace is managed by the database
	 */
	private boolean isManagedByDatabase()
	{
		return ManagementType.DATABASE_MANAGED_LITERAL.equals(tablespace.getManagementType());
	}
	
	/*
	 * Appends the clauses to add containers
	 */
	private void appendAddContainers(){
		if (addContainers == null || addContainers.isEmpty())
			return;
		// A partitioned database needs one ADD clause per container, each with its own ON
		// DBPARTITIONNUM list. Otherwise all containers share a single ADD list.
		if (tablespace.getDatabase().isPartitioned())
			appendAddContainersWithPartitions();
		else
			appendAddContainersWithNonPartitions();
	}		

	private void appendAddContainersWithPartitions(){		
		String partnNum;
		boolean addComma;
		for (LUWDatabaseContainer container : addContainers){
			// A container on partitions 0 and 1 produces ADD ( <type> '<name>' <pages> ) ON
			// DBPARTITIONNUMS ( 0 , 1 ), with the exact spacing set by appendWithSpace.
			appendWithSpace(ADD);
			append("(");
			appendWithSpace(container.getContainerType().toString(), makeCharacterConstant(container.getName()),
			Integer.toString(container.getSizeInPages()));
			appendWithSpace(")");
			// Reset for each container, so commas separate partition numbers only within one
			// container's list.
			addComma = false;
			List<LUWDatabasePartition> partns = container.getPartitions();
			appendWithSpace(ON);
			// The keyword is singular only for exactly one partition. An empty partition list
			// still takes the plural form and yields empty parentheses.
			appendWithSpace(partns.size() == 1 ? DBPARTITIONNUM : DBPARTITIONNUMS);
			append("(");
			for (LUWDatabasePartition partn : partns) {
				if (addComma) {
					append(",");
				}
				addComma = true;
				partnNum = String.valueOf(partn.getNumber());
				appendWithSpace(partnNum);
			}
			appendWithSpace(")");
		}
	}
	
	private void appendAddContainersWithNonPartitions(){
		appendWithSpace(ADD);
		append("(");
		
		// needComma skips the separator before the first container, so three containers give ADD (
		// c1 , c2 , c3 ).
		boolean needComma = false;
		for (LUWDatabaseContainer container : addContainers){
			if (needComma)
				append(",");
			needComma = true;
			appendWithSpace(container.getContainerType().toString(), makeCharacterConstant(container.getName()),
					Integer.toString(container.getSizeInPages()));
		}
		
		appendWithSpace(")");
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	/**
	 * Returns the copyright.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}

}
