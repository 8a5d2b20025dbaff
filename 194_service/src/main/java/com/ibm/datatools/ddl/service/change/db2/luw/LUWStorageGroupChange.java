/*
 * Handles changes to a storage group. It decides when an alter is needed, creates a change for the
 * database's default storage group when none exists yet, and builds drop, create, rename, alter
 * and comment commands. mustAlter requires both before and after groups and then asks
 * isStorageGroupOptionsChanged, which combines the checks for storage paths, overhead, device read
 * rate, data tag and default status. The commands receive the change itself rather than the model
 * object, so they can query these same checks.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropStorageGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRenameStorageGroupCommand;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWStorageGroupChange extends LUWChange {

    /**
     * These initializers run after the super constructor, so the before and after objects are
     * already available.
     */
    protected final LUWStorageGroup beforeStorageGroup = (LUWStorageGroup) getBeforeObject();
    protected final LUWStorageGroup afterStorageGroup = (LUWStorageGroup) getAfterObject();

    public LUWStorageGroupChange(SQLObject beforeObject, SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    @Override  
    protected boolean mustAlter() {
        // A new or dropped group is never an alter, and this guard also protects the option
        // checks, which dereference both groups.
        if (beforeStorageGroup == null || afterStorageGroup == null) {
            return false;
        }
    	return isStorageGroupOptionsChanged();
    }
    
    @Override  
    protected void analyzeRelatedChanges() {
		/*
		 * If the current default storage group has no change (in the changeset)
		 * then we need to generate a change for it.
		 */
    	LUWDatabase db = getDatabase();
    	LUWChangeFactory factory = LUWChangeFactory.getChangeFactory(db);
		LUWDatabase targetDB = (LUWDatabase)factory.getChangeMap().getTargetDatabase();
		LUWStorageGroup defaultStorageGroup = getDefaultStorageGroup(db);
	    if (defaultStorageGroup != null) {
		    if (factory.getChangeForObject(defaultStorageGroup) == null) {
			    PKeyProvider provider = Activator.getDefault().getPKeyProvider(targetDB.getVendor(), targetDB.getVersion());
			    PKey pkey = provider.identify(defaultStorageGroup);
			    if (pkey != null) {
				    Change defaultStorageGroupChange = factory.newChange(defaultStorageGroup, (SQLObject)pkey.find(targetDB));
				    defaultStorageGroupChange.analyze(null);
			    }
		    }
	    }
    }
    
    private LUWDatabase getDatabase() {
    	LUWStorageGroup storageGroup = (LUWStorageGroup) getObject();
    	return storageGroup.getDatabase();
    }
    
    protected LUWStorageGroup getDefaultStorageGroup(LUWDatabase db) {
    	return db.getDefaultStorageGroup();
    }

	public boolean isStorageGroupOptionsChanged() {
		if (isStoragePathChanged()
		|| isOverheadChanged()
		|| isDeviceReadRateChanged()
		|| isDataTagChanged()
		|| isSetAsDefaultChanged())
			return true;
		else
			return false;
	}
	
	/**
	 * Paths are compared as sets after a size check, so [a,b] against [b,a] is unchanged while
	 * [a,b] against [a,c] is changed.
	 */
	public boolean isStoragePathChanged() {
		List<String> beforePaths = beforeStorageGroup.getStoragePaths();
		List<String> afterPaths = afterStorageGroup.getStoragePaths();
		if (beforePaths.size() != afterPaths.size())
			return true;
		Set<String> differences = new HashSet<String>(beforePaths);
		differences.removeAll(afterPaths);
		if (differences.size() > 0)
			return true;
		else
			return false;
	}
	
	public boolean isOverheadChanged() {
		if (beforeStorageGroup.getOverhead() != afterStorageGroup.getOverhead())
			return true;
		else
			return false;
	}
	
	public boolean isDeviceReadRateChanged() {
		if (beforeStorageGroup.getDeviceReadRate() != afterStorageGroup.getDeviceReadRate())
			return true;
		else
			return false;
	}
	
	/**
	 * The before and after data tags are compared with areStringsEqual_nullEqualsEmpty.
	 */
	public boolean isDataTagChanged() {
		return !areStringsEqual_nullEqualsEmpty(beforeStorageGroup.getDataTag(), afterStorageGroup.getDataTag());
	}
	
	public boolean isSetAsDefaultChanged() {
		if (afterStorageGroup == null || beforeStorageGroup == null)
			return false;
		
		LUWStorageGroup sourceSG = beforeStorageGroup.getDatabase().getDefaultStorageGroup();
		LUWStorageGroup targetSG = afterStorageGroup.getDatabase().getDefaultStorageGroup();
		
		String sourceName = (sourceSG==null)?null:sourceSG.getName();
		String targetName = (targetSG==null)?null:targetSG.getName();

		// This counts as changed only when the default's name differs between the two databases
		// and this after group is the new default (by identity). Example: if the default moves
		// from SG1 to SG2, the change for SG2 reports true and the change for SG1 reports false.
		boolean defaultChanged
			= (!areStringsEqual_nullEqualsEmpty(sourceName, targetName))
			  && (targetSG == afterStorageGroup)
		;
		
		return defaultChanged;
	}
	
	private boolean isOnlyRename() {
    	// True when the group is renamed but none of its options differ.
    	if (isRename() && !isStorageGroupOptionsChanged()) {
    		return true;
    	}
    	return false;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement())
			commands.add(new LuwDropStorageGroupCommand(this));
		if (needsCreateStatement())
			commands.add(new LuwCreateStorageGroupCommand(this));
		if (needsRenameStatement())
			commands.add(new LuwRenameStorageGroupCommand(this));
		if (needsAlterStatement()) {
			// A rename with no option change is fully handled by the rename command, so no alter
			// command is added.
			if (!isOnlyRename()) {
				commands.add(new LuwAlterStorageGroupCommand(this));
			}
		}
		if (needsCommentStatement())
			commands.add(new LuwCommentCommand(afterStorageGroup));
		return commands;
	}

	public static String copyright() {
	    return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
 
}
