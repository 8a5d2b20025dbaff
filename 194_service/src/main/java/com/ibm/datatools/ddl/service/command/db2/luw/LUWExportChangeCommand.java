/*
 * Wraps an export command model in a CALL to SYSPROC.ADMIN_CMD, emitted as separate commands. A
 * file-access note comes first, then a note about user-defined types when the table has them, then
 * the call. With user-defined types the call is prefixed with -- so it does not run. getSingleDDL
 * returns only the call, and pkeys adds the keys given at construction to the parent's keys.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.commands.LuwExportCommand;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class LUWExportChangeCommand extends LUWSQLChangeCommand {
    private final LuwExportCommand exportCommand;
    private final Collection<PKey> tableKeys;

    private static final String EXPORT_COMMENT = "--Please make sure fence user can access the file directory";
    
    private static final String UDT_COMMENT = "--There are columns use UDT,please edit the query according the UDT structure";
    
    private final boolean hasUDT;
    /**
     * This constructor passes no table and an empty key list, so pkeys adds nothing to the
     * parent's keys.
     */
    public LUWExportChangeCommand(LuwExportCommand exportCmd, boolean hasUDT) {
        this(exportCmd, null, new ArrayList<PKey>(), hasUDT);
    }

    public LUWExportChangeCommand(LuwExportCommand exportCommand, LUWTable table, Collection<PKey> pKeys, boolean hasUDT) {
        super(table);
        this.exportCommand = exportCommand;
        tableKeys = pKeys;
        this.hasUDT = hasUDT;
    }

    public LuwExportCommand getCommandObject() {
        return exportCommand;
    }

    @Override
    public String getSingleDDL() {
        List<String> cmds = getAllDDL();
        // When there is more than one command the leading ones are comment lines, so the last
        // one, the call, is returned.
        if (cmds.size() > 1) {
            return cmds.get(cmds.size() - 1);
        }
        // An empty list gives an empty string, and a single command is returned as it is.
        return cmds.isEmpty() ? "" : cmds.get(0);
    }

    @Override
    protected void getDDL_internal() {
        // Each startNewCommand starts a separate entry in the list that getAllDDL returns, which
        // is the list getSingleDDL picks the last entry from.
        startNewCommand();
        append(EXPORT_COMMENT);
        if (hasUDT) {
            startNewCommand();
            append(UDT_COMMENT);
        }
        startNewCommand();
        if (hasUDT) {
            // the call is commented out until the query is edited for the UDT columns
            append("--");
        }
        appendWithSpace(CALL, SYSPROC_ADMIN_CMD);
        append("(");
        appendWithSpace("'");
        // The export text is placed inside single quotes, with any quote it contains doubled.
        append(exportCommand.getCommand().replace("'", "''"), "'");
        appendWithSpace(")");

    }

    @Override
    public Collection<PKey> pkeys() {
        // The table keys are added to the collection the parent returns, after the parent's own
        // keys.
        Collection<PKey> result = super.pkeys();
        result.addAll(tableKeys);
        return result;
    }

    @Override
    public void accept(LuwChangeCommandVisitor visitor) {
        // Calls the visitor's overload for export commands.
        visitor.visit(this);
    }

    /**
     * Returns the same collection that was passed to the constructor.
     */
    public Collection<PKey> getTableKeys() {
        return tableKeys;
    }

    private static final String CALL = "CALL";
    private static final String SYSPROC_ADMIN_CMD = "SYSPROC.ADMIN_CMD";
    
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    }
}
