/*
 * Plans the DDL for one stored procedure difference, adding reactions to package and table changes
 * to the inherited routine logic. A package change passes its create or drop need straight through
 * to this procedure. A table rename, or a column definition or data type change, records a change
 * risk and sets needSuggestionCommand without itself forcing a drop-create. getChangeCommands then
 * emits, in order, drop, create, alter routine, comment and suggestion commands as the inherited
 * state checks and needSuggestionCommand allow.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.change.ChangeRiskType;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterRoutineCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropProcedureCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRoutineSuggestionCommand;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Class to handle differences in Procedure Routines.
 *
 *  A table change that renames the table, strictly impacts a column definition
 *  or changes a column data type adds a change risk and a suggestion command.
 *
 */
public class LUWProcedureChange extends LUWRoutineChange {

    /**
     * Both fields come from casts in the constructors; a non-null object that is not a
     * DB2Procedure throws ClassCastException.
     */
    private final DB2Procedure beforeProcedure;

    private final DB2Procedure afterProcedure;

    /**
     * Class constructor.
     *
     * @param beforeObject
     *            Database data object before change.
     * @param afterObject
     *            Database data Schema after change.
     */
    public LUWProcedureChange(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
        beforeProcedure = (DB2Procedure) getBeforeObject();
        afterProcedure = (DB2Procedure) getAfterObject();
    }

    /**
     * Class constructor with a parent change.
     * 
     * @param parentChange
     * @param beforeObject
     * @param afterObject
     */
    public LUWProcedureChange(final Change parentChange, final SQLObject beforeObject, final SQLObject afterObject) {
        super(parentChange, beforeObject, afterObject);
        beforeProcedure = (DB2Procedure) getBeforeObject();
        afterProcedure = (DB2Procedure) getAfterObject();
    }

    @Override
    protected boolean mustCreate(final Change causeChange) {
        // Only a creating package change makes this procedure create; any other cause returns
        // false without consulting the superclass.
        if (causeChange instanceof LUWPackageChange) {
            return causeChange.needsCreateStatement();
        }
        return false;
    }

    @Override
    protected boolean mustDropCreate(final Change causeChange) {
        if (causeChange instanceof LUWTableChange) {

            LUWTableChange tableChange = (LUWTableChange) causeChange;
            LUWTableChange.ColumnChangeData columnChange = tableChange.columnChanges;
            // Any one of three table-side conditions is enough: a rename, a column definition
            // change that strictly impacts, or a data type change.
            if( tableChange.isRename() || columnChange.isColumnDefinitionChangedStrictlyImpacted() ||  columnChange.isDataTypeChanged()  ){
                addChangeRisk(causeChange, ChangeRiskType.TABLE_IMPACT_PROCEDURE_INFORM);
                needSuggestionCommand = true;
            }
        }
        // The drop-create decision stays with the superclass; the risk and suggestion flag only
        // add to the output.
        return super.mustDropCreate(causeChange);
    }



    @Override
    protected boolean mustDrop(final Change causeChange) {
        // Superclass rules are consulted first; only when they do not ask for a drop does a
        // package change's drop need decide.
        if (super.mustDrop(causeChange)) {
            return true;
        }
        if (causeChange instanceof LUWPackageChange) {
            return causeChange.needsDropStatement();
        }
        return false;
    }



    /**
     * Returns array of DB2 change commands needed to apply change.
     *
     * @param changeMap
     *            Object change map.
     * @return List of change commands.
     */
    @Override
    public List<ChangeCommand> getChangeCommands(final ChangeMap changeMap) {
        List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
        if (needsDropStatement()) {
            // Drop precedes create so a drop-create removes the old procedure before defining the
            // new one.
            commands.add(new LuwDropProcedureCommand(beforeProcedure));
        }

        if (needsCreateStatement()) {
            commands.add(new LuwCreateProcedureCommand(this));
        }

        if (needsAlterStatement()){
            // Passes this change's flags on to the alter command along with the after procedure.
            commands.add(new LuwAlterRoutineCommand(afterProcedure,this.getFlags()));
        }

        if (needsCommentStatement()) {
            commands.add(new LuwCommentCommand(afterProcedure));
        }
        
        // Added last, and set only by mustDropCreate(Change) when a table change affects this
        // procedure.
        if (needSuggestionCommand){
            commands.add(new LuwRoutineSuggestionCommand(afterProcedure));    
        }
        return commands;
    }


    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
