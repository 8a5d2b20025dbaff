/*
 * Answers Eclipse property tests about a database development project. The receiver is resolved to
 * its project, whether it is the project itself, a virtual folder under it, or a routine node two
 * levels down. The project's connection profile then yields a shared DB2Version. That version
 * answers two properties, one on PL/SQL support and one on Oracle, and every other property goes
 * to the routine tester superclass.
 */
package com.ibm.datatools.project.dev.plsql.property_testers;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.node.IDatabaseDevelopmentProject;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.plsql.explorer.providers.dnd.PLSQLDropHelper;
import com.ibm.datatools.project.dev.routines.inodes.IRoutineNode;
import com.ibm.datatools.project.dev.routines.property_testers.RoutineProjectPropertyTester;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import org.eclipse.core.runtime.Assert;

@SuppressWarnings("restriction")
public class PLSQLProjectPropertyTester extends RoutineProjectPropertyTester
{
    public static final String IS_PROJECT_SUPPORTS_PLSQL = "isProjectSupportsPLSQL";
    public static final String IS_PROJECT_FOR_ORACLE = "isProjectForOracle";

    @Override
    public boolean test(Object receiver, String property, Object[] args, Object expectedValue)
    {
        IDatabaseDevelopmentProject dbdp = null;
        if (receiver instanceof IDatabaseDevelopmentProject)
        {
            dbdp = (IDatabaseDevelopmentProject) receiver;
        }
        else if (receiver instanceof IVirtual)
        {
            // A virtual node's parent is taken to be the project itself.
            dbdp = (IDatabaseDevelopmentProject) ((IVirtual) receiver).getParent();
        }
        else if (receiver instanceof IRoutineNode)
        {
            // A routine node sits under a folder, so the project is its grandparent.
            dbdp = (IDatabaseDevelopmentProject) ((IRoutineNode) receiver).getParent().getParent();
        }

        // Cannot handle the case gracefully if this condition is not true, but it should never be null other than an
        // unanticipated error when extending dbdp.
        Assert.isNotNull(dbdp);

        DB2Version version = DB2Version.getSharedInstance(ProjectHelper.getConnectionProfile(dbdp.getProject()));
        if (IS_PROJECT_SUPPORTS_PLSQL.equals(property))
        {
                return booleanTest(PLSQLDropHelper.databaseSupportsPLSQL(version), expectedValue);
        }
        else if (IS_PROJECT_FOR_ORACLE.equals(property))
        {
                return booleanTest(version.isOracle(), expectedValue);
        }
        // Other properties still need the resolved project to be non-null, because the version
        // lookup above runs first.
        return super.test(receiver, property, args, expectedValue);
    }

}
