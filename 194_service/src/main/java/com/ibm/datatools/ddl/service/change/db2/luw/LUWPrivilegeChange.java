/*
 * Decides how one privilege difference between two database models is applied as REVOKE and GRANT
 * commands, and when it must be left alone. The state hooks (mustNotChange, mustDrop,
 * mustDropCreate and their cause-change forms) set the change state. analyzeWithCause then fills
 * privilegesToRevoke with the actions to revoke. getChangeCommands turns that set into one revoke
 * command per action, followed by one grant of the after privilege. analyzeWithCause must run
 * before getChangeCommands: the revoke set starts empty and nothing else here fills it. Privileges
 * granted to SYSIBM are blocked from change, as are those with a system or default table space as
 * cause.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwGrantCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwRevokeCommand;
import com.ibm.db.models.db2.DB2Package;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.modelbase.sql.accesscontrol.AuthorizationIdentifier;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Group;
import org.eclipse.datatools.modelbase.sql.accesscontrol.Privilege;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.tables.ViewTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Class to handle differences in privileges (GRANT/REVOKE commands)
 * Supported changes:
 *  - Add privilege (GRANT)
 *  - Remove privilege (REVOKE)
 *  - Add grantable support
 *  - Remove grantable support
 * Limitations:
 *  - N/A
 *
 */
public class LUWPrivilegeChange extends LUWChange {
    /**
     * Privileges Types.
     */
    private static final String CONTROL = "CONTROL"; //$NON-NLS-1$

    private static final String ALTER = "ALTER"; //$NON-NLS-1$

    private static final String INDEX = "INDEX"; //$NON-NLS-1$

    private static final String REFERENCES = "REFERENCES"; //$NON-NLS-1$

    private static final String INSERT = "INSERT"; //$NON-NLS-1$

    private static final String DELETE = "DELETE"; //$NON-NLS-1$

    private static final String SELECT = "SELECT"; //$NON-NLS-1$

    private static final String UPDATE = "UPDATE"; //$NON-NLS-1$

    private static final String DBADM = "DBADM"; //$NON-NLS-1$

    private static final String CREATE_EXTERNAL_ROUTINE = "CREATE_EXTERNAL_ROUTINE"; //$NON-NLS-1$

    private static final String CREATE_NOT_FENCED_ROUTINE = "CREATE_NOT_FENCED_ROUTINE"; //$NON-NLS-1$




    /**
     * Compared case-insensitively against both grantee and grantor names by isSYSIBM.
     */
    private static final String SYSIBM = "SYSIBM"; //$NON-NLS-1$

    private static final String PUBLIC = "PUBLIC"; //$NON-NLS-1$

    /**
     * Matched with String.equals, so only an exact "V9.5" root database version triggers the extra
     * routine revoke.
     */
    private static final String VERSION_95 = "V9.5"; //$NON-NLS-1$

    /**
     * The pattern means "SYS" found at the start, so any name
     * beginning with "SYS" matches, such as SYSCATSPACE.
     */
    private static final Pattern SYSSPACE = Pattern.compile("^SYS");//$NON-NLS-1$

    /**
     * A non-null object that is not a Privilege makes the constructor throw ClassCastException.
     */
    private final Privilege beforePrivilege;

    private final Privilege afterPrivilege;

    /**
     * Filled only by analyzeWithCause and drained by getChangeCommands; as a set it keeps one
     * entry per action, and the REVOKE order follows HashSet iteration, not insertion.
     */
    private Set<String> privilegesToRevoke = new HashSet<String>();

    /**
     * Class constructor.
     *
     * @param beforeObject
     *            Database data object before change.
     * @param afterObject
     *            Database data object after change.
     */
    protected LUWPrivilegeChange(final SQLObject beforeObject, final SQLObject afterObject) {
        super(beforeObject, afterObject);
        beforePrivilege = (Privilege) getBeforeObject();
        afterPrivilege = (Privilege) getAfterObject();
    }

    @Override
    protected void analyzeState(final Change causeChange) {
        super.analyzeState(causeChange);
        // A null cause skips the check; otherwise a forbidden cause marks this change UNCHANGEABLE
        // and clears the impact-analysis flag before returning.
        if (causeChange != null && mustNotChange(causeChange)){
            changeState(State.UNCHANGEABLE); ;
            clearIsImpactAnalysisRequired();
            return;
        }
    }

    /**
     * Does nothing unless this change needs a drop; then it always queues the before action, plus
     * extra actions for the two special cases below. causeChange is dereferenced only in the
     * CREATE_EXTERNAL_ROUTINE branch.
     */
    public void analyzeWithCause(Change causeChange){
        if(needsDropStatement()){
            if (CREATE_EXTERNAL_ROUTINE.equals(beforePrivilege.getAction())) {
                EObject root = ContainmentServiceImpl.INSTANCE.getRootElement(beforePrivilege);
                // The extra revoke needs the cause to drop as well and the root container to be a
                // Database whose version is exactly "V9.5".
                if(causeChange.needsDropStatement() &&
                   root instanceof Database && ((Database)root).getVersion().equals(VERSION_95 )) {
                    handleSpecialV95RevokeScenario(beforePrivilege);
                  }
            }
            else if(CONTROL.equalsIgnoreCase(beforePrivilege.getAction()) &&
                    isUndoChange()){
                // Undoing a CONTROL revoke also queues the table actions CONTROL covers that the
                // grantee does not hold on its own.
                handleUndoRevokeControl(beforePrivilege);
            }
            privilegesToRevoke.add(beforePrivilege.getAction());
        }

    }

    @Override
    protected boolean mustNotChange() {
        Privilege privilege = (Privilege) getObject();
        // A privilege held by the PUBLIC group may always change. Otherwise change is blocked when
        // the grantee is SYSIBM, or when the grantor is SYSIBM and this change has a parent. For
        // example, grantor SYSIBM, grantee USER1, no parent returns false.
        if (privilege.getGrantee() instanceof Group
                && isGroupPUBLIC(privilege.getGrantee().getName())) {
            return false;
        }
        if (!isSYSIBMUser(privilege)
                && !(isSYSIBM(privilege.getGrantor()) && (getParentChange() != null))) {
            return false;
        }
        return true;
    }

    @Override
    protected boolean mustNotChange(final Change causeChange) {
        Privilege privilege = (Privilege) getObject();
        // Checks run in order and the first true wins: system or default table space cause, then
        // package privilege with a routine or package cause, then the cause's drop/create state,
        // then a SYSIBM grantee.
        if (causeChange.getObject() instanceof LUWTableSpace){
            if (isDefaultOrSystemTablespace((LUWTableSpace) causeChange.getObject())){
                return true;
            }
        }
        else if((causeChange.getObject() instanceof Routine || causeChange.getObject() instanceof DB2Package) &&
                   (causeChange.isDropCreate() || causeChange.isUnchanged())) {
                   // Only privileges on a DB2Package stop here; a privilege on a routine falls
                   // through to the later checks.
                   if(privilege.getObject() instanceof DB2Package) return true;
        }
        // For an UNCHANGED cause the decision moves to its parent, if any; otherwise the cause's
        // own state is tested.
        if (causeChange.getState() == State.UNCHANGED){
            if (causeChange.getParentChange() != null){
                Change parentChange = causeChange.getParentChange();
                if ( isCauseChangeDROPCREATE(parentChange)){
                    return true;
                }
            }
        }
        else if (isCauseChangeDROPCREATE(causeChange)){
            return true;
        }
        if (isSYSIBMUser(privilege)){
            return true;
        }
        return false;
    }

    /**
     * True for CREATE and DROP states as well as DROPCREATE. It requires that this privilege's
     * grantor is SYSIBM and that the cause is not another privilege change.
     */
    private boolean isCauseChangeDROPCREATE(Change causeChange) {
        Privilege privilege = (Privilege) getObject();
        if ( isSYSIBM(privilege.getGrantor()) &&
                (causeChange.getState() == State.CREATE ||
               causeChange.getState() == State.DROP ||
               causeChange.getState() == State.DROPCREATE) &&
               !(causeChange instanceof LUWPrivilegeChange)){
            return true;
        }
        return false;
    }

    /**
     * Check if it must drop this DB2 Privilege.
     *
     * @return boolean true if drop needed.
     */
    @Override
    protected boolean mustDrop() {
        // Drop only when the grantee existed before and is gone after; both privileges must be
        // present.
        if (isGranteeDeleted()){
            return true;
        }
        return false;
    }

    /**
     * Check if the change must drop-create this database objects.
     *
     * @return boolean true if drop-create needed.
     */
    @Override
    protected boolean mustDropCreate() {

        // Because getChangeCommands emits only REVOKE and GRANT, any alter-level difference is
        // turned into a drop-create.
        if (needsAlterStatement()) {
            return true;
        }

        // A changed property or a renamed grantee also needs the old grant revoked and the new one
        // granted.
        if (arePropertiesChanged(beforePrivilege, afterPrivilege) || isGranteeNameChanged(beforePrivilege.getGrantee(), afterPrivilege.getGrantee())){
            return true;
        }
        return false;
    }

    private static boolean isDefaultOrSystemTablespace(final LUWTableSpace tableSpace) {
        // The anchored pattern matches names beginning with SYS, so SYSCATSPACE is caught but
        // MYSYSSPACE is not. The inherited default user and temporary space names are matched
        // exactly.
        if (SYSSPACE.matcher(tableSpace.getName()).find() || getDefaultUserSpace().equals(tableSpace.getName()) ||
                getDefaultTemptableSpace().equals(tableSpace.getName())) {
            return true;
        }

        return false;
    }

    /**
     * @param p
     *            DB2 (Mart) Privilege being tested.
     * @return true if the grantee is SYSIBM
     */
    private static boolean isSYSIBMUser(final Privilege p) {
        return isSYSIBM(p.getGrantee());
    }

    /**
     * @param id
     *            AuthorizationIdentifier
     * @return true if id is SYSIBM else returns false
     */
    private static boolean isSYSIBM(final AuthorizationIdentifier id) {
        // Null identifiers count as not SYSIBM; the name compare ignores case, so "sysibm" also
        // matches.
        if (id == null || !SYSIBM.equalsIgnoreCase(id.getName())) {
            return false;
        }
        return true;
    }

    private static boolean isGroupPUBLIC(final String groupName) {
        // A null name returns false; the match ignores case.
        if (groupName != null && PUBLIC.equalsIgnoreCase(groupName)) {
            return true;
        }
        return false;
    }

    /**
     * Adds CREATE_NOT_FENCED_ROUTINE to the revoke list when the grantee holds
     * DBADM but no explicit CREATE_NOT_FENCED_ROUTINE privilege.
     */
    private void handleSpecialV95RevokeScenario(final Privilege privilege) {
        // The scan returns at once on any CREATE_NOT_FENCED_ROUTINE, wherever DBADM appears.
        // Received {DBADM, CREATE_EXTERNAL_ROUTINE} queues the extra revoke; {DBADM,
        // CREATE_NOT_FENCED_ROUTINE} queues nothing.
        boolean existsDBADM = false;
        EList<Privilege> receivedPrivileges = privilege.getGrantee().getReceivedPrivilege();
        for (Object receivedPrivilege : receivedPrivileges) {
            String privAction = ((Privilege) receivedPrivilege).getAction();
            if (CREATE_NOT_FENCED_ROUTINE.equals(privAction)) {
                return;
            }
            else {
                if (DBADM.equals(privAction)) {
                    existsDBADM = true;
                }
            }
        }
        if(existsDBADM) {
            privilegesToRevoke.add(CREATE_NOT_FENCED_ROUTINE);
        }
    }


    /**
     * Revokes the actions covered by CONTROL that the grantee does not hold
     * explicitly on the object.
     */
    private void handleUndoRevokeControl(final Privilege p) {
       // Example: on a table, a grantee holding CONTROL and SELECT gets DELETE, INSERT, UPDATE,
       // ALTER, INDEX and REFERENCES queued. Objects other than tables and views give an empty set
       // and return here.
       Set<String> actionsToRevoke = getGrantControlActions(p.getObject());
       if(actionsToRevoke == null || actionsToRevoke.size() == 0) {
           return;
       }
       String userName = p.getGrantee().getName();
       EList<Privilege> privilegesOnObject =  p.getObject().getPrivileges();
       List<String> userActions = getPrivilegeActionsForUser(userName,privilegesOnObject);
       // Safe to modify because getGrantControlActions returns a fresh HashSet on each call.
       actionsToRevoke.removeAll(userActions);
       for (String revokeAction: actionsToRevoke) {
           privilegesToRevoke.add(revokeAction);
       }
    }

    private static List<String> getPrivilegeActionsForUser(final String user, final EList<Privilege> privileges) {
        List<String> userActions = new ArrayList<String>();
        for (Object oPrivilege : privileges) {
            Privilege privilege = (Privilege) oPrivilege;
            // Grantee names are compared case-sensitively with String.equals; each privilege on
            // the object must have a grantee.
            if (privilege.getGrantee().getName().equals(user)) {
                userActions.add(privilege.getAction());
            }
        }
        return userActions;

    }


    /**
     * This method will know if the grants are to be dropped because of the grantee.
     */
    private boolean  isGranteeDeleted() {
        if(beforePrivilege != null && afterPrivilege != null &&
                beforePrivilege.getGrantee() != null && afterPrivilege.getGrantee() == null) {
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
        // Revokes come before the grant so a drop-create removes the old privilege first. Each
        // revoke reuses beforePrivilege with a single queued action.
        if (needsDropStatement()) {
            for(String p : privilegesToRevoke) {
                commands.add(new LuwRevokeCommand(beforePrivilege,p));
            }
        }

        if (needsCreateStatement()) {
            commands.add(new LuwGrantCommand(afterPrivilege));
        }
        return commands;
    }

    
    /**
     * Returns a list of valid actions that can be used to revoke
     * a grant of control.
     *
     * @param object
     * @return
     */
    private static Set<String> getGrantControlActions(EObject object) {
        // The empty default gives an empty set for any object that is neither a view nor a table.
        String[] actions = new String[0];
        // ViewTable is tested first, so an object matching both gets only the four data actions.
        if (object instanceof ViewTable) {
          actions = new String[] {DELETE,INSERT,SELECT,UPDATE};
        }
        else if (object instanceof Table) {
           actions = new String[] {DELETE,INSERT,SELECT,UPDATE,ALTER,INDEX,REFERENCES };
        }
        return new HashSet<String>(Arrays.asList(actions));
    }
    public static String copyright() {
        return "Licensed Materials - Property of Acme 5724-X85 \ufffd Copyright Acme Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Corp."; //$NON-NLS-1$
    }
}
