/*
 * Decides whether a federated user mapping is dropped, recreated or altered, and emits the
 * matching commands. A server change can force a drop or recreate, while a changed server name or
 * local authorization ID forces drop and create. Changed options lead to an alter through the
 * inherited option comparison. getChangeCommands then adds drop, create and alter commands in that
 * order, as the inherited needs flags allow.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterUserMappingCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateUserMappingCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropUserMappingCommand;
import com.ibm.db.models.db2.luw.LUWUserMapping;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class LUWUserMappingChange extends LUWFederatedObjectChange {

    private final LUWUserMapping beforeUserMapping;
    private final LUWUserMapping afterUserMapping;

    public LUWUserMappingChange(SQLObject before, SQLObject after) {
        super(before, after);
        beforeUserMapping = (LUWUserMapping) getBeforeObject();
        afterUserMapping = (LUWUserMapping) getAfterObject();
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustDrop(com.ibm.datatools.ddl.service.change.Change)
     */
    @Override
    protected boolean mustDrop(Change causeChange) {
        // Only a server change can drop the mapping, and only when that server is dropped and not
        // created again.
        if (causeChange instanceof LUWServerChange) {
            return causeChange.isDropAndNotCreate();
        } 
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustDropCreate(com.ibm.datatools.ddl.service.change.Change)
     */
    @Override
    protected boolean mustDropCreate(Change causeChange) {
        // A server that is dropped and recreated takes its user mappings with it.
        if (causeChange instanceof LUWServerChange){
            return causeChange.isDropCreate();
        }
        return false;
    }
    
    
    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustAlter()
     */
    @Override
    protected boolean mustAlter() {
        // Compares the option lists with the inherited helper; the alter command below passes the
        // inherited optionFlagMap along.
        return haveOptionsChanged(beforeUserMapping.getOptions(), afterUserMapping.getOptions());
    }

    /* (non-Javadoc)
     * @see com.ibm.datatools.ddl.service.change.Change#mustDropCreate()
     */
    @Override
    protected boolean mustDropCreate() {
        // A mapping cannot be moved to another server or local user in place, so either difference
        // forces drop and create.
        if (hasServerChanged() || hasLocalAuthIdChanged()){
            return true;
        }
        return false;
    }
    
    private boolean hasLocalAuthIdChanged(){
        // Null on either side counts as unchanged, and the comparison is case-sensitive; for
        // example, USER1 against user1 counts as changed.
        if (beforeUserMapping.getLocalAuthId() != null && afterUserMapping.getLocalAuthId() != null){
            return !beforeUserMapping.getLocalAuthId().equals(afterUserMapping.getLocalAuthId());
        }
        return false;
    }
    
    private boolean hasServerChanged(){
        // Compares servers by name, so both mappings must have a server with a non-null before
        // name.
        return !beforeUserMapping.getServer().getName().equals(afterUserMapping.getServer().getName());
    }

    @Override
    public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
        List<ChangeCommand> commandList = new ArrayList<ChangeCommand>();

        // Drop comes before create so a recreated mapping replaces the old one.
        if (needsDropStatement()) {
            commandList.add(new LuwDropUserMappingCommand(beforeUserMapping));
        }
        if (needsCreateStatement()) {
            commandList.add(new LuwCreateUserMappingCommand(afterUserMapping));
        }

        if (needsAlterStatement()) {
            commandList.add(new LuwAlterUserMappingCommand(beforeUserMapping, afterUserMapping, optionFlagMap));
        }
        return commandList;
    }
    
    public static String copyright() { 
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; 
    }
}
