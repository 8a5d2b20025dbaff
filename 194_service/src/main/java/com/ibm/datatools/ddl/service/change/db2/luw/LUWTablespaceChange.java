/*
 * Works out how a tablespace differs between a before and an after model and turns that difference
 * into DDL commands. The constructor casts both sides and runs validate, which records a risk when
 * an after tablespace that needs containers has none. The overrides of mustNotChange,
 * mustDropCreate and mustAlter decide the kind of change. mustAlter rebuilds the dropped, added
 * and resized container lists and sets one flag bit per altered property. getChangeCommands reads
 * those lists and flags, so its output reflects the last analysis run.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.DDLServicePlugin;
import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRisk;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceAddContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceDropContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterTablespaceResizeContainerCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameTablespaceCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil;
import com.ibm.datatools.ddl.service.util.ModelUtility;
import com.ibm.datatools.ddl.service.util.Services;
import com.ibm.db.models.db2.DB2Database;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.ManagementType;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class LUWTablespaceChange extends LUWChange {
    protected final LUWTableSpace beforeTablespace;
    protected final LUWTableSpace afterTablespace;

    /**
     * Containers only in the before model, only in the after model, and matched by name but with
     * another size. All three stay null until analyzeContainerChanges first runs.
     */
    protected List<LUWDatabaseContainer> dropContainers;
    protected List<LUWDatabaseContainer> addContainers;
    protected List<LUWDatabaseContainer> resizeContainers;
    /**
     * Reset to false on each mustAlter call once the inherited check declines, then set by
     * container or property differences.
     */
    protected boolean isAlter;

    
    /**
     * Used to change the state of this change to the newstate
     * @param newstate
     */
    @Override
	public void changeState(Change.State newstate) {
    	// A null or unchanged target state is ignored without logging.
    	if (newstate == null || state == newstate) {
    		return;
    	}
    	
    	// Illegal transitions are logged, and the current state is kept.
    	if (isInvalidStateTransition(newstate)) {
    		DDLServicePlugin.log("WARNING Change: Illegal state change: " + state.toString() + " to " + newstate.toString());
    		return;
    	}
    	
    	state = newstate;
    	
        // After the assignment state equals newstate, so moving to either DROP or DROPCREATE marks
        // the change as needing impact analysis.
        if (state == State.DROPCREATE || newstate == State.DROP)
        {
        	setIsImpactAnalysisRequired();
        }
	}

	
    public LUWTablespaceChange(SQLObject before, SQLObject after)
    {
        super(before, after);
        // The fields are assigned before validate runs because validateModelReferences reads
        // afterTablespace. Either side may be null, which analyzeRelatedChanges handles for a pure
        // drop or create.
        beforeTablespace = (LUWTableSpace) getBeforeObject();
        afterTablespace =  (LUWTableSpace) getAfterObject();
        validate();
    }

    /**
     * Collects the risk types of failed model checks into one ChangeRisk on the after tablespace
     * and returns false when any check failed.
     */
    @Override
    public boolean validate(){
        boolean hasRisk = false;
        ArrayList<ChangeRiskType> riskTypeList = new ArrayList<ChangeRiskType>();
                
        if (!validateModelReferences())
        {
            hasRisk = true;
            riskTypeList.add(ChangeRiskType.TableSapce_ModelReferences_Invalid_Error);
        }
        
        if (hasRisk) {
            ChangeRisk risk =
                new ChangeRisk(afterTablespace, riskTypeList.toArray(new ChangeRiskType[0]));
            setRisk(risk);
            return false;
        }
        
        return true;
    }	
	
	/**
	 * Performs basic validation on the model for this object.  The 
	 * following elements must be set on the after model in order 
	 * to execute this operation for a DCM.
	 * 
	 * 
	 * @return  true       - the minimal model elements are set on the object
	 *          false      - the model is incomplete
	 */
	private boolean validateModelReferences()
	{
	    // A dropped tablespace has no after model to check, so it passes.
	    if (this.afterTablespace == null){
	        return true;
	    }	    
	    
	    // Any management type whose value is not 2 needs at least one container; an empty
	    // container list makes the model incomplete.
	    if (this.afterTablespace.getManagementType().getValue() != 2 && afterTablespace.getContainers().isEmpty()){
	        return false;
	    } 	    
	    
	    return true;	    
	}

	@SuppressWarnings("unused")
	private boolean validatePartitions(){
	    if (this.afterTablespace == null){
	        return true;
	    }
	    
	    EObject root = Services.containmentService.getRootElement(afterTablespace);
        
        // Trees whose root is not a DB2Database, and non-partitioned databases, need no partition
        // check.
        if (!(root instanceof DB2Database)){
            return true;
        }
        
        if (!((DB2Database)root).isPartitioned()){
            return true;
        }
	    
	    EList cons = afterTablespace.getContainers();
	    
	    for (Object con : cons){
	        LUWDatabaseContainer luwCon = (LUWDatabaseContainer)con;
	        if (luwCon.getPartitions() == null || luwCon.getPartitions().size() == 0){
                return false;
	        }
	        
            // Groups the tablespace's containers by partition set; a container listed under a null
            // or empty set fails the check.
            Map<Set<Integer>, List<LUWDatabaseContainer>> contMap = LUWTablespaceUtil.getContainerMap(luwCon.getTableSpace());
            if (contMap.entrySet().size() <= 1){
                return true;
            }
            for (Map.Entry<Set<Integer>, List<LUWDatabaseContainer>> containerEntry : contMap.entrySet()){
                List<LUWDatabaseContainer> x1 = containerEntry.getValue();
                if (x1.contains(luwCon)){
                    Set<Integer> partitionNum = (Set<Integer>) containerEntry.getKey();
                    if (partitionNum != null && !partitionNum.isEmpty()){
                        continue;
                    }else{
                        return false;
                    }                   
                }
            }
            
	    }
    
    return true;
}
    
    /**
     * Each getter runs analyzeContainerChanges on first use, which fills all three lists at once.
     */
    public List<LUWDatabaseContainer> getDroppedContainers() {
        if(dropContainers == null) {
            analyzeContainerChanges();
        }
        return dropContainers;
    }

    public List<LUWDatabaseContainer> getAddedContainers() {
        if(addContainers == null) {
            analyzeContainerChanges();
        }
        return addContainers;
    }

    public List<LUWDatabaseContainer> getResizedContainers() {
        if(resizeContainers == null){
            analyzeContainerChanges();
        }
        return resizeContainers;
    }

    @Override
	protected void analyzeState(Change causeChange)
	{
    	super.analyzeState(causeChange);

		// A rename, drop or create of a default or system tablespace becomes UNCHANGEABLE. The
		// impact flag that changeState set for DROP or DROPCREATE is cleared so no impact analysis
		// is requested.
		if (mustNotChange())
		{
			changeState(State.UNCHANGEABLE);
			clearIsImpactAnalysisRequired();
			return;
		}
	}

	@Override
    protected boolean mustNotChange()
	{
        if (super.mustNotChange())
        {
            return true;
        }

		// Only a rename, drop or create is blocked. For example, a prefetch change alone on a
		// tablespace named SYSCATSPACE returns false here.
		if (!isNameChanged() && getState() != Change.State.DROP && getState() != Change.State.CREATE)
		{
		    return false;
		}

        if (isDefaultOrSystemTablespace()) 
		{
			return true;
		}

		return false;
	}

	@Override
    protected boolean mustDropCreate()
	{        
		if( super.mustDropCreate())
		{
		    return true;
		}
		
		/* Called only for its side effects: it analyzes the container
		 * changes and sets the alter flags for the rename.
		 */
		if (isNameChanged()) 
		{
		    mustAlter();
        }

        // Once the inherited check declines, a management type or page size change always forces
        // drop and create.
        if (isManagementTypeChanged())
        {
            return true;
        }

        if (isTablespacePageSizeChanged())
        {
            return true;
        }

        // For a tablespace not managed by the database, any container difference forces a
        // recreate. Database-managed ones get container alter commands through mustAlter instead.
        // containersChanged builds the lists on first call.
        if(!LUWTablespaceUtil.isManagedByDatabase(afterTablespace) && containersChanged()) {
            return true;
        }
        
		return false;
	}

	@Override
	protected boolean mustDrop(Change causeChange)
	{  
	    // Only the inherited rules decide; no cause change forces a drop here.
	    if (super.mustDrop(causeChange)){
	        return true;
	    }
	    
	    return false;    
	}
	
	@Override
	protected boolean mustDropCreate(Change causeChange)
	{
	    // Only buffer pool changes can force this tablespace to be recreated; every other cause
	    // returns false. The cast assumes a change whose object is an LUWBufferPool is an
	    // LUWBufferpoolChange.
	    if (causeChange.getObject() instanceof LUWBufferPool)
	    {
	        LUWBufferpoolChange change = (LUWBufferpoolChange)causeChange;

	        /* A buffer pool rename without partition group or page size
	         * changes does not require the tablespace to be recreated
	         */
	        boolean nameChanged = !areStringsEqual_nullEqualsEmpty(change.getBeforeObject().getName(),change.getAfterObject().getName());
	        // For example, a buffer pool renamed from BP1 to BP2 with the same page size and no
	        // partition group change returns false before the isRename test below is reached.
	        if (nameChanged &&
                    !change.doPartitionGroupChangesRequireDropCreate() && 
                    !change.hasPageSizeChanged()) {
                return false;
            }
	        
	        // Any other rename or drop and create of the buffer pool, such as a rename together
	        // with a page size change, recreates the tablespace.
	        if (causeChange.isRename() || causeChange.isDropCreate())
	        {
	            return true;
	        }
	    }
	    
	    return false;
	}

    @Override
	protected boolean mustAlter() {
        if( super.mustAlter()) {
            return true;
        }

        // Reset so that a repeated call does not keep an earlier result.
        isAlter = false;
        
        // Rebuilds the container lists on every call, replacing any built by the lazy getters.
        analyzeContainerChanges();
        // Container differences on a database-managed tablespace become alters and set a container
        // bit. getAlterFlags leaves that bit out, so containers alone do not add the general alter
        // command; the container commands come from the lists instead.
        if(LUWTablespaceUtil.isManagedByDatabase(afterTablespace) && containersChanged()) {
            isAlter = true;
            setFlags(Integer.MIN_VALUE);
        }
        
        // Property changes can make this an alter even when no container changed.
        analyzeOtherChanges();
        
        if(isAlter) {
            return true;
        }

		return false;
	}

	@Override
	protected void analyzeRelatedChanges()
	{
		// A dropped tablespace registers changes for its before tables and a created one for its
		// after tables. An existing one registers changes only when its table count differs, using
		// the after tables; equal counts register nothing.
		if( beforeTablespace != null && afterTablespace == null ){			
			List<Table> tables = beforeTablespace.getTables();
			prepareTableChange( tables );
		} else if( beforeTablespace == null && afterTablespace != null ){			
			List<Table> tables = afterTablespace.getTables();
			prepareTableChange( tables );
		} else if( beforeTablespace.getTables().size() != afterTablespace.getTables().size() ){			
			List<Table> tables = afterTablespace.getTables();
			prepareTableChange( tables );
		}
	}

    private void prepareTableChange(List<Table> tables) {
        // The change factory is chosen by the database of this change's object, and each table is
        // looked up by its PKey in the change map's source and target databases.
        Database database = ((LUWTableSpace)this.getObject()).getDatabase();
		LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(database);
		PKeyProvider pkeyProvider = DDLServicePlugin.getPKeyProvider();
        for( Table afterTable : tables )
        {
          	PKey tableKey = pkeyProvider.identify(afterTable);
        	Table beforeTable = (Table)tableKey.find(factory.getChangeMap().getSourceDatabase());
        	// The loop variable is replaced by the target-database copy of the same table, which
        	// is fully loaded before its change is created.
        	afterTable = (Table)tableKey.find(factory.getChangeMap().getTargetDatabase());

        	ModelUtility.ensureObjectFullyLoaded( afterTable );
            factory.newChange(beforeTable,afterTable);
        }
    }

	private boolean isManagementTypeChanged()
	{
        ManagementType beforeType = this.beforeTablespace.getManagementType();
        ManagementType afterType = this.afterTablespace.getManagementType();
        
        // A null before type counts as unchanged. Otherwise any difference from the after type
        // counts, including a null after type, since equals(null) is false.
        if( beforeType != null && !beforeType.equals(afterType ))
		{
			return true;
		}

        return false;
	}

	/**
	 * Needs both tablespaces non-null. It starts with every before container as dropped and every
	 * after container as added, then removes name matches with unchanged partitions from both
	 * lists. Example: before A,B and after B,C with B resized. bigList is dropContainers [A,B],
	 * and B matches in [B,C], leaving drop [A], add [C], resize [B].
	 */
	private void analyzeContainerChanges()
	{
        List<LUWDatabaseContainer> beforeContainers = beforeTablespace.getContainers();
        dropContainers = new ArrayList<LUWDatabaseContainer>(beforeContainers);

        List<LUWDatabaseContainer> afterContainers = afterTablespace.getContainers();
        addContainers = new ArrayList<LUWDatabaseContainer>(afterContainers);
        resizeContainers = new ArrayList<LUWDatabaseContainer>();

        /* Elements found in both lists are removed from both as we go.
         */
        boolean swapped = addContainers.size() > dropContainers.size();
        List<LUWDatabaseContainer> bigList;
        List<LUWDatabaseContainer> smallList;
        if(swapped) {
            bigList = addContainers;
            smallList = dropContainers;
        } else {
            bigList = dropContainers;
            smallList = addContainers;
        }
        
        Iterator<LUWDatabaseContainer> iter1 = bigList.iterator();
        while(iter1.hasNext()) {
            LUWDatabaseContainer c1 = iter1.next();
            // Unnamed containers cannot be matched and stay in their list.
            if(c1.getName() == null) {
                continue;
            }
            String c1Name = c1.getName();
            Iterator<LUWDatabaseContainer> iter2 = smallList.iterator();
            while(iter2.hasNext()) {
                LUWDatabaseContainer c2 = iter2.next();
                // Matching is by exact name. The inner loop continues after a match, so each
                // duplicate name in the smaller list is compared too.
                if(c1Name.equals(c2.getName())) {
                    
                    /* A resized container is recorded with its after-model version.
                     */
                    if(isContainerResized(c1, c2)) {
                        resizeContainers.add(swapped ? c1 : c2);
                    }
                    
                    // A name match with different partitions stays in both lists, so it is dropped
                    // and added again. If it was also resized, it appears in the resize list as
                    // well.
                    if (isContainerPartitionChanged(c1, c2) == false){
                        /* Same container on the same partitions before and after,
                         * so it is neither added nor dropped
                         */
                        iter1.remove();
                        iter2.remove();
                    }
                }
            }
        }
	}
	
	/**
	 * Goes through the getters, so the lists are built if they do not exist yet.
	 */
	private boolean containersChanged() {
	    if(getAddedContainers().size() > 0 || getDroppedContainers().size() > 0 || getResizedContainers().size() > 0) {
	        return true;
	    }
	    return false;
	}

    private static boolean isContainerResized(LUWDatabaseContainer c1, LUWDatabaseContainer c2) {
        
        // Either size value differing counts as a resize.
        if(c1.getSize() != c2.getSize()) {
            return true;
        }
        
        if(c1.getSizeInPages() != c2.getSizeInPages()) {
            return true;
        }
        return false;
    }
    
    @SuppressWarnings("unchecked")
    private static boolean isContainerPartitionChanged(LUWDatabaseContainer c1, LUWDatabaseContainer c2){
        // Partitions only matter when either container's database is partitioned. Then counts, and
        // then partition numbers position by position, are compared, so the same partitions in
        // another order, such as [0,1] against [1,0], count as changed.
        if (c1.getTableSpace().getDatabase().isPartitioned() || c2.getTableSpace().getDatabase().isPartitioned()){
            if (c1.getPartitions().size() != c2.getPartitions().size()){
                return true;
            }
            
            for (int i=0; i<c1.getPartitions().size();i++){
                if (((LUWDatabasePartition)c1.getPartitions().get(i)).getNumber() != ((LUWDatabasePartition)c2.getPartitions().get(i)).getNumber()){
                    return true;
                }
            }
            
        }else{
            return false;
        }
        
        return false;        
    }

    /**
     * Each detected property change marks an alter and sets its own flag bit. A rename marks an
     * alter without a bit because it is emitted as a separate rename command.
     */
    protected void analyzeOtherChanges() {
        if(isNameChanged()) {
            isAlter = true;
        }
        if(isAutoResizeChanged()) {
            isAlter = true;
            setFlags(1073741824);
        }
        if(isIncreaseSizeChanged()) {
            isAlter = true;
            setFlags(268435456);
        }
        if(isMaxSizeChanged()) {
            isAlter = true;
            setFlags(134217728);
        }
        if(isPreFetchSizeChanged()) {
            isAlter = true;
            setFlags(67108864);
        }
        if(isOverheadChanged()) {
            isAlter = true;
            setFlags(33554432);
        }
        if(isTransferrateChanged()) {
            isAlter = true;
            setFlags(8388608);
        }
        if(isRecoverDroppedTableChanged()) {
            isAlter = true;
            setFlags(16777216);
        }
        if(isBufferpoolChanged()) {
            isAlter = true;
            setFlags(536870912);
        }
        if(isFilesystemCachingChanged()) {
            isAlter = true;
            setFlags(4194304);
        }
    }

	protected boolean isMaxSizeChanged()
	{
		// Maximum size only matters when the after tablespace auto-resizes; a limit change with
		// auto-resize off is ignored.
		if( afterTablespace.isAutoResize() 
		        &&
				(beforeTablespace.getMaximumSize() != afterTablespace.getMaximumSize() ||
				beforeTablespace.getMaximumSizeUnit() != afterTablespace.getMaximumSizeUnit() ) )
		{
			return true;
		}

		return false;
	}
    
    protected boolean isPreFetchSizeChanged() {
        if(beforeTablespace.getPreFetchSize() != afterTablespace.getPreFetchSize()) {
            return true;
        }
        return false;
    }
    
    protected boolean isAutoResizeChanged() {
        // Exclusive or: true only when auto-resize was switched on or off.
        return beforeTablespace.isAutoResize() ^ afterTablespace.isAutoResize();
    }

    protected boolean isIncreaseSizeChanged() {
        // Increase size, unit and percent only count when the after tablespace auto-resizes.
        if(afterTablespace.isAutoResize() &&
                (beforeTablespace.getIncreaseSize() != afterTablespace.getIncreaseSize() ||
                 beforeTablespace.getIncreaseSizeUnit() != afterTablespace.getIncreaseSizeUnit() ||
                 beforeTablespace.getIncreasePercent() != afterTablespace.getIncreasePercent())) {
            return true;
        }
        return false;
    }
    
    protected boolean isOverheadChanged() {
        if(beforeTablespace.getOverhead() != afterTablespace.getOverhead()) {
            return true;
        }
        return false;
    }
    
    protected boolean isTransferrateChanged() {
        if(beforeTablespace.getTransferRate() != afterTablespace.getTransferRate()) {
            return true;
        }
        return false;
    }
    
    protected boolean isRecoverDroppedTableChanged() {
        // Exclusive or: true only when the setting was switched on or off.
        return beforeTablespace.isRecoverDroppedTableOn() ^ afterTablespace.isRecoverDroppedTableOn();
    }
    protected boolean isFilesystemCachingChanged() {
        if(beforeTablespace.getFileSystemCaching() != afterTablespace.getFileSystemCaching()) {
            return true;
        }            
        return false;
    }  
    
    protected boolean isBufferpoolChanged() {
        // Compares buffer pools by name, so both tablespaces must have a buffer pool with a
        // non-null before name.
        return !beforeTablespace.getBufferPool().getName().equals(afterTablespace.getBufferPool().getName());
    }    

	protected boolean isTablespacePageSizeChanged() {
        // Null on either side counts as unchanged; page sizes are compared by their numeric value.
        if (beforeTablespace != null && afterTablespace != null &&
        		beforeTablespace.getPageSize().getValue() != afterTablespace.getPageSize().getValue() )
		{
			return true;
		}

		return false;
	}

	protected boolean isDefaultOrSystemTablespace() {
        // Checks both names, so renaming a tablespace to or from a default or system name is
        // caught.
        if (beforeTablespace != null &&
        		isDefaultOrSystemTablespace(beforeTablespace.getName()) )
		{
			return true;
		}

        if (afterTablespace != null &&
        		isDefaultOrSystemTablespace(afterTablespace.getName()) )
		{
			return true;
		}

        return false;
	}

    //True for the default temp and catalog tablespaces and for names starting with "SYS".
    public static boolean isDefaultOrSystemTablespace(String tbspName) {
        // Expects a non-null name. The prefix test is case-sensitive, so SYSTOOLSPACE matches but
        // systools does not.
        if (!getDefaultTemptableSpace().equals(tbspName) &&
        		!getDefaultSyscatTableSpace().equals(tbspName) &&
        		!tbspName.startsWith("SYS")) {
			return false;
		}

		return true;
	}

	
	
	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap)
	{
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();	
		
		// Commands follow run order: drop, create, then the alter pieces (rename, container drop,
		// add and resize, then one general alter), then the comment.
		if( needsDropStatement() )
		{
			commands.add( new LuwDropTablespaceCommand(beforeTablespace) );
		}
		
		if( needsCreateStatement() )
		{
			commands.add( getCreateCommand() );
		}
		
		if( needsAlterStatement() ) {
		    if( isNameChanged() ) {
		        commands.add(new LuwRenameTablespaceCommand(this));
		    } if (dropContainers != null && !dropContainers.isEmpty()) {
		        commands.add(new LuwAlterTablespaceDropContainerCommand(this));
		    }
		    if (addContainers != null && !addContainers.isEmpty()) {
		        commands.add(new LuwAlterTablespaceAddContainerCommand(this));
		    }
		    if (resizeContainers != null && !resizeContainers.isEmpty()) {
                commands.add(new LuwAlterTablespaceResizeContainerCommand(this));
            }
		    // The general alter is added only when a property bit from analyzeOtherChanges is set.
		    // A change that only renames or only touches containers skips it.
		    if (getFlags().isAnySet(getAlterFlags()))
		    {
			commands.add(getAlterCommand());
		    }
		}
		//generate tablespace comment after tablespace recreated
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterTablespace));
		}
		return commands;		
	}

	/**
	 * Subclasses can override these two hooks to return other command types.
	 */
	protected LuwCreateTablespaceCommand getCreateCommand() {
		return new LuwCreateTablespaceCommand(this);
	}

	protected LuwAlterTablespaceCommand getAlterCommand() {
		return new LuwAlterTablespaceCommand(beforeTablespace, afterTablespace, getFlags());
	}

	/**
	 * Combines the nine property bits that analyzeOtherChanges sets; the container bit set in
	 * mustAlter is not among them.
	 */
	protected int getAlterFlags()
  {
      int flags = 134217728                 |
                  1073741824                |
                  268435456                 |
                  67108864                  |
                  33554432                  | 
                  8388608                   | 
                  4194304                   |
                  16777216                  |
                  536870912;
      
      return flags;
  }
	
    public static String copyright() { 
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
    }
}
