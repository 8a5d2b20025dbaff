package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.db2.luw.LUWColumnChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2IdentitySpecifier;
import com.ibm.db.models.db2.luw.LUWColumn;

import java.math.BigInteger;

import org.eclipse.datatools.modelbase.sql.schema.IdentitySpecifier;

/**
 * This class is used to alter identity specific for the column in a table.
 * A column that becomes an identity column gets SET generation options,
 * a column that stops being one gets DROP IDENTITY, otherwise the
 * identity attributes of that column are set.
 * 		e.g. ALTER COLUMN GENERAL_LEDGER_PERIOD SET INCREMENT BY 1
 * 
 */
@SuppressWarnings("nls")
public class LuwAlterTableAlterColumnIdentitySpecifierCommand extends LuwAlterTableAlterColumnsCommand {
	private static final String RESTART_WITH = "RESTART WITH";
	private static final String DROP_IDENTITY = "DROP IDENTITY";
	private static final String SET_INCREMENT_BY = "SET INCREMENT BY";
	private static final String SET_MINVALUE = "SET MINVALUE";
	private static final String SET_MAXVALUE = "SET MAXVALUE";
	private static final String SET = "SET";
	private static final String NO = "NO";
	private static final String CYCLE = "CYCLE";
	private static final String NO_CACHE = "NO CACHE";
	private static final String CACHE = "CACHE";
	private static final String ORDER = "ORDER";
	
	public LuwAlterTableAlterColumnIdentitySpecifierCommand(Change tableChange) {
		super(tableChange);
	}
	
	/**
	 * Accepts the visitor to call the command specific accepting
	 * method for this command.
	 * 
	 * @param visitor
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}
	
	/**
	 * Builds the ALTER COLUMN statements for the identity changes.
	 */
	@Override
	protected void createAlterStatement() {
		boolean ddlStarted = false;
		for (LUWColumnChange childChange : getOrderedColumnChanges()) {
				
			if (!shouldAlterColumn(childChange)) {
				continue;
			}
			// The header is written once, before the first qualifying column, so all identity
			// alterations share one ALTER TABLE statement.
			if (!ddlStarted) {
				startNewCommand();
				appendAlterStatementHeader();
				ddlStarted = true;
			}

			LUWColumn beforeColumn = (LUWColumn) childChange.getBeforeObject();
			LUWColumn afterColumn = (LUWColumn) childChange.getAfterObject();

			// When a column becomes an identity column the generation options are emitted;
			// otherwise the column is either dropped from identity or has its attributes reset.
			if (enableGenerated(beforeColumn, afterColumn)) {
				appendColumnGeneratedAlteration(afterColumn);
			}else {
				appendColumnAlteration(beforeColumn, afterColumn);
			}					
		}		
	}
	
	// beforeColumn is not identity but afterColumn is identity.
	private boolean enableGenerated(LUWColumn beforeColumn, LUWColumn afterColumn){
		IdentitySpecifier beforeIds = ((LUWColumn) beforeColumn).getIdentitySpecifier();
		IdentitySpecifier afterIds = ((LUWColumn) afterColumn).getIdentitySpecifier();
		if (beforeIds == null && afterIds != null) {
			return true;
		}

		return false;
	}

	protected void appendColumnGeneratedAlteration(LUWColumn afterCol) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(afterCol.getName()));
	
		LuwColumnDefinitionCommand columnDefCommand = new LuwColumnDefinitionCommand(afterCol);
		// The definition command is given an empty builder, so only the generation options are
		// captured and not a full column definition.
		columnDefCommand.setCommandString(new StringBuilder());
		columnDefCommand.appendGenerationOptionsForIdentitySpecifier();
 
		appendWithSpace(SET, columnDefCommand.getCommandString().toString());
	}
	
	@Override
	protected void appendColumnAlteration(LUWColumn beforeColumn, LUWColumn afterColumn) {
		appendWithSpace("ALTER COLUMN", makeDelimitedID(afterColumn.getName()));
		
		DB2IdentitySpecifier afterIDs = (DB2IdentitySpecifier)afterColumn.getIdentitySpecifier();
		DB2IdentitySpecifier beforeIDs = (DB2IdentitySpecifier)beforeColumn.getIdentitySpecifier();
		
		// no identity afterwards, drop identity.
		if (afterIDs == null) {
			appendWithSpace(DROP_IDENTITY);
		}else {
			// both not null, compare to set.
			appendIdentityAttributes(beforeIDs, afterIDs);
		}
	}
	
	private void appendIdentityAttributes(DB2IdentitySpecifier beforeIDs, DB2IdentitySpecifier ids){
		// append restart with if needed
		BigInteger beforeStart = beforeIDs.getStartValue();
		BigInteger afterStart = ids.getStartValue();
		// RESTART WITH is emitted only when both start values are known and their decimal text
		// differs, for example 1 to 100.
		if (beforeStart != null && afterStart != null){
			if (!beforeStart.toString().equals(afterStart.toString())){
				appendWithSpace(RESTART_WITH, ids.getStartValue().toString());
			}
		}
		
		// append set increment by
		appendWithSpace(SET_INCREMENT_BY, ids.getIncrement().toString());

		// append minvalue
		if (ids.getMinimum() != null){
			appendWithSpace(SET_MINVALUE, ids.getMinimum().toString());
		}
		
		if (ids.getMaximum() != null){
			appendWithSpace(SET_MAXVALUE, ids.getMaximum().toString());
		}
		
		// append cycle
		appendWithSpace(SET);
		if (!ids.isCycleOption()){
			appendWithSpace(NO);
		}
		appendWithSpace(CYCLE);
		
		// append cache; a cache below 2 means no cache
		appendWithSpace(SET);
		// A cache of 0 or 1 gives SET NO CACHE, while 20 gives SET CACHE 20.
		if (ids.getCache() < 2){
			appendWithSpace(NO_CACHE);
		}else {
			appendWithSpace(CACHE, Integer.toString(ids.getCache()));
		}
		
		// append order
		appendWithSpace(SET);
		if (!ids.isOrder()){
			appendWithSpace(NO);
		}
		appendWithSpace(ORDER);
	}
	
	/**
	 * Test to see if the alter statement needed a ALTER TABLE ALTER COLUMN?
	 * 
	 * @param columnChange the changed made for this column if any.
	 * @return true if this should be put in a alter column.
	 */
	@Override
	protected boolean shouldAlterColumn(LUWColumnChange columnChange) {
		return columnChange.isIdentitySpecifierChanged();
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved."
		  + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";  //$NON-NLS-1$
	}
	
}
