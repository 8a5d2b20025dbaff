/*
 * Writes ALTER TABLESPACE with RESIZE clauses for the containers that a tablespace change reports
 * as resized. It follows the same shape as the add-container command. The header is always
 * written, and container clauses follow only for a database-managed tablespace with a non-empty
 * resized list. On a partitioned database each container gets its own clause with a partition
 * list; otherwise all containers share one list. Each new size is given in pages when a page count
 * is set, and otherwise as a size with its units.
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
 * The  command to resize containers to a tablespace.
 */
public class LuwAlterTablespaceResizeContainerCommand extends LUWSQLAlterCommand {
	/**
	 * Captured at construction. A null list is treated the same as an empty one.
	 */
	private List<LUWDatabaseContainer> resizeContainers = null;
	private final LUWTableSpace tablespace;
	
	// strings
	private static final String ALTER_TABLESPACE = "ALTER TABLESPACE"; //$NON-NLS-1$
	private static final String RESIZE = "RESIZE"; //$NON-NLS-1$
	private static final String ON = "ON"; //$NON-NLS-1$
	private static final String DBPARTITIONNUM = "DBPARTITIONNUM"; //$NON-NLS-1$
	private static final String DBPARTITIONNUMS = "DBPARTITIONNUMS"; //$NON-NLS-1$

	
	/**
	 * Basic constructor.
	 *
	 * @param tbsChange the tablespace change holding the resized containers
	 */
	public LuwAlterTablespaceResizeContainerCommand(LUWTablespaceChange tbsChange) {
		super(tbsChange);
		tablespace = (LUWTableSpace) tbsChange.getAfterObject();
		resizeContainers = tbsChange.getResizedContainers();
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
		// Handle resize containers
		if (isManagedByDatabase()){
			// Other management types get no RESIZE clause, so the statement is just the ALTER
			// TABLESPACE header.
			appendResizeContainers();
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
	 * Appends the clauses to resize containers
	 */
	private void appendResizeContainers(){
		if (resizeContainers == null || resizeContainers.isEmpty())
			return;
		if (tablespace.getDatabase().isPartitioned())
			appendResizeContainersWithPartitions();
		else
			appendResizeContainersWithNonPartitions();			
	}		

	private void appendResizeContainersWithPartitions(){		
		String partnNum;
		boolean addComma;
		for (LUWDatabaseContainer container : resizeContainers){
			appendWithSpace(RESIZE);
			append("(");
			appendWithSpace(container.getContainerType().toString(), makeCharacterConstant(container.getName()));
			// A page count of zero or less means no page size was given, so the size and its units
			// are written instead. For example, getSizeInPages 0 and getSize 10 writes 10 followed
			// by the units' string form.
			if (container.getSizeInPages() > 0)
				appendWithSpace(Integer.toString(container.getSizeInPages()));
			else
				appendWithSpace(Integer.toString(container.getSize()), container.getSizeUnits().toString());
			
			appendWithSpace(")");
			// Reset for each container so each partition list starts without a leading comma.
			addComma = false;
			List<LUWDatabasePartition> partns = container.getPartitions();
			
			appendWithSpace(ON);
			// The keyword is singular only for exactly one partition. Zero partitions still give
			// DBPARTITIONNUMS with empty parentheses.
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
	
	private void appendResizeContainersWithNonPartitions(){
		appendWithSpace(RESIZE);
		append("(");
		
		// needComma puts a comma between entries but not before the first, so two containers give
		// RESIZE ( c1 , c2 ).
		boolean needComma = false;
		for (LUWDatabaseContainer container : resizeContainers){
			if (needComma)
				append(",");
			needComma = true;
			appendWithSpace(container.getContainerType().toString(), makeCharacterConstant(container.getName()));
			// The same page-or-size choice as the partitioned form, applied to each entry of the
			// shared list.
			if (container.getSizeInPages() > 0)
				appendWithSpace(Integer.toString(container.getSizeInPages()));
			else
				appendWithSpace(Integer.toString(container.getSize()), container.getSizeUnits().toString());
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
