package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateRoleCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropRoleCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Class to handle differences in Database Roles.
 *
 * Supported changes:
 *  - Create role
 *  - Drop role
 * Limitations:
 *  - N/A
 *
 */
public class LUWRoleChange extends LUWChange {
    // Role prefixed by this name cannot be altered, dropped, or recreated.
    private static final String SYS = "SYS"; //$NON-NLS-1$

    /**
     * Class constructor.
     *
     * @param beforeObject
     *            Database data object before change.
     * @param afterObject
     *            Database data object after change.
     */
    public LUWRoleChange(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    /**
     * Demarcate LUW roles can be created, altered, or dropped.
     *
     * @return true when a operation cannot be performed.
     */
    @Override
    protected boolean mustNotChange() {
        // Any role name starting with SYS is frozen, including names starting with SYSTS. A role
        // name that is null would throw here.
        return getObject().getName().startsWith(SYS);
    }

    @Override
    protected boolean mustDropCreate() {
        // Only a name change re-creates a role. Other differences are limited to the comment
        // statement.
        return isNameChanged();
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
            commands.add(new LuwDropRoleCommand(this));
        }

        if (needsCreateStatement()) {
            commands.add(new LuwCreateRoleCommand(this));
        }

        if (needsCommentStatement()) {
            commands.add(new LuwCommentCommand(getAfterObject()));
        }
        return commands;
    }

    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
