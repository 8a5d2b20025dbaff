/*
 * Wraps a load command model in a CALL to SYSPROC.ADMIN_CMD, emitted as separate commands. A
 * backup note comes first when the load is non-recoverable, then a file-authority note, then a
 * note when the table has user-defined types, then the call. With user-defined types the call is
 * prefixed with -- so it does not run. getSingleDDL returns only the call. The force-set-integrity
 * flag is stored for callers and is not used when the text is built.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LuwTableUtility;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommand;
import com.ibm.db.models.db2.luw.commands.LuwDB2LoadCommandParmNameEnum;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.tables.Table;

public class LUWLoadChangeCommand extends LUWSQLChangeCommand {

    private final LuwDB2LoadCommand loadCommand;

    /**
     * Defaults to false until a caller sets it.
     */
    private boolean forceSetIntegrity;

    
    private static final String LOAD_COMMENT = "--If you want to use recoverable load, please manual backup the relative tablespace";

    private static final String LOAD_COMMENT1 = "--Please make sure instance owner has authority to access the file";
    
    private static final String UDT_COMMENT = "--There are columns use UDT,please edit the statement according the UDT structure";
    
    private final boolean hasUDT;

    public LUWLoadChangeCommand(Table table, LuwDB2LoadCommand loadCommand) {
        super(table);
        this.loadCommand = loadCommand;
        // Computed once from the table, so later changes to its columns do not change the output.
        hasUDT = LuwTableUtility.isTableHasUDT(table);
    }

    public LuwDB2LoadCommand getCommandObject() {
        return loadCommand;
    }

    @Override
    public String getSingleDDL() {
        List<String> cmds = getAllDDL();
        // One to three comment commands come before the call, so the last one, the call, is
        // returned.
        if (cmds.size() > 1) {
            return cmds.get(cmds.size() - 1);
        }
        return cmds.isEmpty() ? "" : cmds.get(0);
    }

    @Override
    protected void getDDL_internal() {
        // The backup note appears only when the load model carries the NON_RECOVERABLE parameter.
        // A non-recoverable load on a table with user-defined types produces four commands, and a
        // recoverable load without them produces two.
        if(loadCommand.getCommandParm(LuwDB2LoadCommandParmNameEnum.NON_RECOVERABLE_LITERAL)!=null) {
            startNewCommand();
            append(LOAD_COMMENT);
        }

        startNewCommand();
        append(LOAD_COMMENT1);
        
        if (hasUDT) {
            startNewCommand();
            append(UDT_COMMENT);
        }
        startNewCommand();
        if (hasUDT) {
            // the call is commented out until the statement is edited for the UDT columns
            append("--");
        }
        appendWithSpace("CALL", "SYSPROC.ADMIN_CMD");
        append( "(");
        appendWithSpace("'");
        // The load text is placed inside single quotes, so any quote it contains is
        // doubled.
        append(loadCommand.getCommand().replace("'", "''"), "'");
        appendWithSpace(")");

    }
    

    /**
     * Only stored. getDDL_internal does not read it, so setting it never changes the generated
     * text.
     */
    public void setForceSetIntegrity(boolean forceSetIntegrity) {
        this.forceSetIntegrity = forceSetIntegrity;
    }

    public boolean isForceSetIntegrity() {
        return forceSetIntegrity;
    }



  
    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
        // Calls the visitor's overload for load commands.
        visitor.visit(this);
    }



    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
