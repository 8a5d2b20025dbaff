package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwGrantRoleAuthorizationCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRevokeRoleAuthorizationCommand;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.accesscontrol.Role;
import org.eclipse.datatools.modelbase.sql.accesscontrol.RoleAuthorization;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Class to handle differences in Database Role Authorization.
 * Supported changes:
 *  - Create Role Authorization (GRANT)
 *  - Remove Role Authorization (REVOKE)
 * Limitations:
 *  - N/A
 *
 */
public class LUWRoleAuthorizationChange extends LUWChange {
    // Role prefixed by this name cannot be altered, dropped, or recreated.
    private static final String SYSTS = "SYSTS"; //$NON-NLS-1$

    /**
     * Class constructor.
     *
     * @param beforeObject
     *            Database data object before change.
     * @param afterObject
     *            Database data object after change.
     */
    public LUWRoleAuthorizationChange(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
    }

    /**
     * Demarcate LUW roles can be created, altered, or dropped.
     *
     * @return true when a operation cannot be performed.
     */
    @Override
    protected boolean mustNotChange() {
        // Assumes every authorization has a role. A role name that is null is treated as
        // changeable.
        String roleName = ((RoleAuthorization) getObject()).getRole().getName();
        if (roleName != null && roleName.startsWith(SYSTS)) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean mustDrop(final Change causeChange) {
        // A role that is only dropped revokes its authorizations. A role that is dropped and
        // re-created goes to mustDropCreate instead, so the grant is issued again.
        if(causeChange.getObject() instanceof Role
                && causeChange.needsDropStatement()
                && !causeChange.needsCreateStatement()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean mustDropCreate(final Change causeChange) {
        if(causeChange.getObject() instanceof Role && causeChange.isDropCreate()) {
            return true;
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
            // The revoke comes before the grant, so a drop-create re-issues the authorization
            // cleanly.
            commands.add(new LuwRevokeRoleAuthorizationCommand(this));
        }

        if (needsCreateStatement()) {
            commands.add(new LuwGrantRoleAuthorizationCommand(this));
        }
        return commands;
    }



    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
