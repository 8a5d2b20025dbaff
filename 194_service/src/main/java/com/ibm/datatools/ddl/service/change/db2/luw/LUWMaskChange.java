package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterMaskCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateMaskCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropMaskCommand;
import com.ibm.db.models.db2.DB2Mask;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Change for a DB2 mask. The constructor validates the after-model at once, so any missing case
 * expression or subject column is recorded as a risk before command generation.
 */
public class LUWMaskChange extends LUWChange {
	private final DB2Mask beforeMask;
	private final DB2Mask afterMask;
	
	public LUWMaskChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeMask = (DB2Mask)beforeObject;
		afterMask = (DB2Mask)afterObject;
		
		validate();
	}
	
    /**
     * Process any generation-time verifications.  Issues that can't be fixed during generation should appear as errors to
     * prevent incomplete DDL from being generated.
     * 
     */
    @Override
    public boolean validate() {		
		// Both checks run before branching, so when both parts are missing a single risk carries
		// both error types instead of reporting only the first.
		boolean caseExpressionFlag = validateFGACProtectedTableCaseExpression();	
		boolean subjectColumnFlag = validateFGACProtectedTableSubjectColumn();
    	if(!caseExpressionFlag && subjectColumnFlag)
    	{
    		ChangeRisk risk = new ChangeRisk(afterMask, new ChangeRiskType[]{ChangeRiskType.MaskCaseExpression_NULL_ERROR});
    		this.setRisk(risk);
    		return false;
    	} else if(caseExpressionFlag && !subjectColumnFlag)
    	{
    		ChangeRisk risk = new ChangeRisk(afterMask, new ChangeRiskType[]{ChangeRiskType.MaskSubjectColumn_NULL_ERROR});
    		this.setRisk(risk);
    		return false;
    	} else if(!caseExpressionFlag && !subjectColumnFlag)
    	{
    		ChangeRisk risk = new ChangeRisk(afterMask, new ChangeRiskType[]{ChangeRiskType.MaskCaseExpression_NULL_ERROR, ChangeRiskType.MaskSubjectColumn_NULL_ERROR});
    		this.setRisk(risk);
    		return false;
    	}
    	return true;   	
    }
    
	private boolean validateFGACProtectedTableSubjectColumn() {
		// A null after-mask means the mask is being dropped, so there is nothing to validate and
		// the check passes.
		if (afterMask == null) return true;
		DB2Mask mask = afterMask;
		if(mask.getSubjectColumn() != null)
			return true;
		return false;
	}
	
	private boolean validateFGACProtectedTableCaseExpression() {
		// Same as the subject column check: with no after-mask the expression is not required.
		if (afterMask == null) return true;
		QueryExpression expression = afterMask.getCaseExpression();
		if (expression == null) return false;
		String str = expression.getSQL();
		if (isStringNullOrEmpty(str)) return false;
		// Counts non-comment lines. Example: "CASE ...\n--note\nEND" gives 3 tokens minus 1
		// comment, so count is 2 and the expression passes. StringTokenizer skips empty lines, so
		// blank lines never add to the count.
		StringTokenizer st = new StringTokenizer(str,"\n");
		int count = st.countTokens();
		while(st.hasMoreTokens())
		{
			String token = st.nextToken();
			// Only lines whose first characters are "--" are treated as comments; an indented
			// comment line still counts as content.
			if(token.startsWith("--"))
				count--;
		}
		
		//An expression that is empty or only has comment lines is invalid
		if(isStringNullOrEmpty(str) || count == 0)
			return false;
		return true;
	}
	
	/**
     * Fully determines if a mask alter requires a drop/create, based
     * on the present change data.  If this method returns true,
     * then isDropCreate() will return true on this object, and none of
     * the other . methods will return true.
     */
	@Override
	protected boolean mustDropCreate() {
		// Rename and schema change drop/create without setting flag 1024; the attribute changes
		// below set it.
		if(isRename() || isSchemaNameChanged())
		{
			return true;
		}
		else if(isCorrelationNameChanged() || isColumnNameChanged() ||
				isCaseExpressionChanged() || isTableNameChanged())
		{
			// Flag 1024 marks a drop/create caused by the mask's own definition; the table-driven
			// paths in mustDropCreate(Change) clear it again.
			setFlags(1024);
			return true;
		}
		return super.mustDropCreate();
	}
	
	
	/**
     * Checks on a child change to see if this object needs to be dropped.
     * This method will be called with change objects that are
     * "isDropAndNotCreate()" true.
     * 
     * true will be returned if the dependent change requires its parent
     * (this mask) to be dropped.
     */
	@Override
	protected boolean mustDrop(Change causeChange) {
		//The mask is dropped when its subject column is dropped
		if (causeChange instanceof LUWTableChange){
			// The subject column is looked up from the before-model, because a dropped column
			// exists only there.
			if(isColumnDropped((LUWTableChange)causeChange))
				return true;
		}
		return false;
	}
	
	/**
     * Checks on a child change to see if this object needs to be dropped.
     * and recreated
     * This method will be called with change objects that are
     * "isDropCreate()" true.
     * 
     * true will be returned if the dependent change requires its parent (this)
     * to be recreated.
     */
	@Override
	protected boolean mustDropCreate(Change causeChange){
		//If mask's schema or table is dropped/created or renamed, mask will be dropped and created
		if(causeChange.getObject() instanceof Schema || causeChange.getObject() instanceof Table){
			// Any schema or table rename or drop/create forces the mask to be recreated; only a
			// table cause adds a warning risk and adjusts flags.
			if((causeChange.isDropCreate() || causeChange.isRename()))
			{				
				if(causeChange.getObject() instanceof Table){
					addChangeRisk(causeChange,ChangeRiskType.TABLE_IMPACT_MASK_WARNING);										
					if(causeChange.isDropCreate()){
						//If table drop create,mask will be drop create
						this.setFlags(256);						
					}
					this.clearFlags(1024);
				}
				return true;
			} else if (causeChange.getState() == Change.State.ALTER && causeChange instanceof LUWTableChange){
				LUWTableChange tableChange = (LUWTableChange)causeChange;
				// columnChanges is read from the table change as a whole, so this does not check
				// that the changed column is the mask's subject column.
				LUWTableChange.ColumnChangeData columnChange = tableChange.columnChanges; 					
				if(columnChange.isDataTypeChanged() || columnChange.isColumnDefinitionChangedStrictlyImpacted()) {
					if(isColumnDropped(tableChange))
					{
						//a dropped subject column is handled by mustDrop
						return false;
					} else {
						// Clearing 1024 marks the recreate as caused by the table, not by the
						// mask's own definition.
						this.clearFlags(1024);
						addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_MASK_WARNING);
						return true;
					}					
				}
			}
		}
		return false;
	}
	//Determines if the mask's subject column is dropped by the table change
	private boolean isColumnDropped(LUWTableChange tableChange) {
		// Assumes beforeMask is not null; a change with no before-model would throw here.
		LUWColumnChange columnChange = (LUWColumnChange)tableChange.getChildChange(beforeMask.getSubjectColumn());
		if (columnChange != null && columnChange.isDropAndNotCreate()) {
			return true;
		}
		return false;
	}
	/*
	 * Determine if a mask does an incremental alter, based on present state.
	 * This might apply to simply turning a mask on and off
	 *
	 * This test should be performed after mustDropCreate()
	 */	
	@Override	
	protected boolean mustAlter() {
		return isEnableorDisable();
	}
	
	/*
	 * Determines if the schema name of a mask has changed.
	 */
	public boolean isSchemaNameChanged(){
		// Needs both schemas; if either is missing the name is treated as unchanged.
		if(mayBeAlter() && (beforeMask.getSchema() != null && afterMask.getSchema() != null)) {
			return !beforeMask.getSchema().getName().equals(afterMask.getSchema().getName());
		} else
		   return false;
	}
	
	/*
	 * Determines if the table name of a mask has changed.
	 */
	public boolean isTableNameChanged(){

		// A mask's subject is either a table or an MQT, so the subject table is tried first and
		// the MQT is the fallback.
		Table beforeTable = (beforeMask.getSubjectTable() != null)? 
							beforeMask.getSubjectTable(): beforeMask.getSubjectMQT();
		Table afterTable = (afterMask.getSubjectTable() != null)? 
							afterMask.getSubjectTable(): afterMask.getSubjectMQT();
		
		if(mayBeAlter() && (beforeTable != null && afterTable != null)) {
			return !beforeTable.getName().equals(afterTable.getName());
		} else
		   return false;
	}
		
	/*
	 * Determines if the column name of a mask has changed.
	 */
	public boolean isColumnNameChanged(){
		if(mayBeAlter() && (beforeMask.getSubjectColumn() != null && afterMask.getSubjectColumn() != null)) {
			return !beforeMask.getSubjectColumn().getName().equals(afterMask.getSubjectColumn().getName());
		} else
		   return false;
	}
	
	/*
	 * Determines if the correlation name of a mask has changed.
	 */
	public boolean isCorrelationNameChanged(){
		if(mayBeAlter() && (beforeMask.getCorrelationName() != null && afterMask.getCorrelationName() != null)) {
			// Trimmed so that leading or trailing whitespace alone does not force a drop/create.
			return !beforeMask.getCorrelationName().trim().equals(afterMask.getCorrelationName().trim());
		} else
		   return false;
	}
	
	/*
	 * Determines if the case expression of a mask has changed.
	 */
	public boolean isCaseExpressionChanged(){
		if(mayBeAlter() && (beforeMask.getCaseExpression() != null && afterMask.getCaseExpression() != null)) {
			// Only surrounding whitespace is ignored; any inner text change, including comments,
			// counts as a change.
			return !beforeMask.getCaseExpression().getSQL().trim().equals(afterMask.getCaseExpression().getSQL().trim());
		} else
		   return false;
	}
	
	/*
	 * Determines if the enable/disable of a mask has changed
	 */
	public boolean isEnableorDisable() {
		// Enable state is the only property handled by ALTER; everything else goes through
		// mustDropCreate.
		if(mayBeAlter() && (beforeMask.isEnable() != afterMask.isEnable())){
			return true;
		} else 
			return false;
	}
	
	@Override	
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		// Order matters: drop before create, then alter, then the comment, which needs the object
		// to exist.
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if(needsDropStatement()){
			commands.add(new LuwDropMaskCommand(this));
		} 
		if(needsCreateStatement()){
		    commands.add(new LuwCreateMaskCommand(this));
		} 
		if(needsAlterStatement()) {
			commands.add(new LuwAlterMaskCommand(this));
		}
		//Comment statement comes last
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(this.getAfterObject()));
		}
		return commands;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	}	
}
