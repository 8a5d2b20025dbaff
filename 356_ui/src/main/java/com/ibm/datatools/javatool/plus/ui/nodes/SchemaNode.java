/*
 * Groups profiled SQL under one database schema for the tree view, keeping three hashtables:
 * tables keyed by table name, routines keyed by routine name, and SQL nodes keyed by their display
 * text. The two-argument constructor marks the node as a schema root and records the connection
 * provider of the project behind the SQL. It falls back to the unparsed-node name when no schema
 * name is known. In that case the two-argument add methods send each SQL to addSQLToUnparsedNode
 * instead of building tables or routines, so the SQL is listed flat under this node. getAdapter
 * hands the properties view a ProfileTreeNode wrapper.
 */
package com.ibm.datatools.javatool.plus.ui.nodes;

import com.ibm.datatools.appmgmt.metadata.finder.ColumnInfo;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.metadata.finder.StoredProcedureInfo;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileTreeNode;
import com.ibm.datatools.appmgmt.common.all.metadata.SourceInfo;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * The Schema Node that represents a Database Schema in the Treeviewer Used by
 * Java+. Acts as the parent/root for the Table node
 */
public class SchemaNode implements IAdaptable {

    private Hashtable<String, TableNode> tables;
    private Hashtable<String, RoutineNode> routines;
    private Hashtable<String, SQLNode> sqlNodes; // Keyed by the displayed SQL. Used when no schema is identified.
    private String schemaName;
    private String connectionInfo;
    /**
     * Only the two-argument constructor sets this to true.
     */
    private boolean isRoot = false;

    /**
     * Builds a node from one column dependency without any SQL: a ProcedureInfo goes to the
     * routines map and any other ColumnInfo to the tables map. colInfo must be non-null here
     * because its schema name is read first.
     */
    public SchemaNode(ColumnInfo colInfo) {
        this.schemaName = colInfo.getSchemaName();
        tables = new Hashtable<String, TableNode>();
        this.routines = new Hashtable<String, RoutineNode>();
        this.sqlNodes = new Hashtable<String, SQLNode>();
        if (colInfo instanceof ProcedureInfo) {
            addRoutine((ProcedureInfo) colInfo);
        } else {
            addTable(colInfo);
        }
    }

    public SchemaNode(ColumnInfo colInfo, SQLInfo sqlInfo) {
        //Static String name when schema name cannot be determined
        this.schemaName = (colInfo == null || colInfo.getSchemaName() == null || colInfo.getSchemaName().trim().equals("")) ? PlusResourceLoader.Profiler_Unparsed_Node : colInfo.getSchemaName();
        // The maps must exist before the add calls at the end of the constructor.
        tables = new Hashtable<String, TableNode>();
        this.routines = new Hashtable<String, RoutineNode>();
        this.sqlNodes = new Hashtable<String, SQLNode>();
        this.isRoot = true;
        // The connection lookup runs before any child is added and uses only the project of the
        // SQL's first source entry.
        setConnectionInfo(sqlInfo);

        // A null colInfo fails the instanceof test and goes to addTable; the schema name is then
        // the unparsed-node name, so addTable only files the SQL through addSQLToUnparsedNode.
        if (colInfo instanceof ProcedureInfo) {
            addRoutine((ProcedureInfo) colInfo, sqlInfo);
        } else {
            addTable(colInfo, sqlInfo);
        }
    }

    /**
     * The routine key is the routine name followed by the parameter count, for example "GETEMP"
     * with 2 parameters gives "GETEMP2". Calls with different parameter counts therefore get
     * separate RoutineNodes, while same-count calls append their SQL to the existing node. The
     * count is 0 when the SQL carries no StoredProcedureInfo.
     */
    public void addRoutine(ProcedureInfo colInfo, SQLInfo sqlInfo) {
        if (!PlusResourceLoader.Profiler_Unparsed_Node.equals(this.schemaName)) {
            RoutineNode routine = null;
            int numParameters = 0;
            
            StoredProcedureInfo spInfo = sqlInfo.getStoredProcedureInfo();
            if (spInfo != null) {
                numParameters = spInfo.getNumParameters();
            }
            
            String key = new StringBuilder(String.valueOf(colInfo.getTableName())).append(numParameters).toString();
            if (key == null || key.trim().equals("")) {
                return;
            }

            routine = this.routines.get(key);
            if (routine == null) {
                // A fresh ProcedureInfo is built so the stored routine carries the resolved
                // parameter count rather than the one on the incoming colInfo.
                routine = new RoutineNode(new ProcedureInfo(colInfo.getSchemaName(), colInfo.getTableName(), numParameters), sqlInfo);
                this.routines.put(key, routine);
            } else {
                routine.addSQLNode(sqlInfo);
            }
        } else {
            addSQLToUnparsedNode(sqlInfo);
        }
    }

    /**
     * Tables are keyed by table name, and null or blank names are ignored. For a table already
     * present, the column is merged (TableNode keeps one ColumnNode per column name) and the SQL
     * is added to it.
     */
    public void addTable(ColumnInfo colInfo, SQLInfo sqlInfo) {
        if (!PlusResourceLoader.Profiler_Unparsed_Node.equals(this.schemaName)) {
            TableNode table = null;
            String key = colInfo.getTableName();
            if (key == null || key.trim().equals("")) {
                return;
            }
            table = tables.get(key);
            if (table == null) {
                table = new TableNode(colInfo, sqlInfo);
                tables.put(key, table);
            } else {
                table.addColumn(colInfo);
                table.addSQLNode(sqlInfo);
            }
        } else {
            addSQLToUnparsedNode(sqlInfo);
        }

    }

    /**
     * SQL with identical display text is merged into one SQLNode: the SQLInfo and its source
     * locations are appended to the existing node. Null or empty text is ignored.
     */
    public void addSQLToUnparsedNode(SQLInfo sqlInfo) {
        String key = getSQLForDisplay(sqlInfo);
        if (key == null || key.equals("")) {
            return;
        }
        SQLNode sqlNode = this.sqlNodes.get(key);
        if (sqlNode == null) {
            sqlNode = new SQLNode(sqlInfo,false);
            this.sqlNodes.put(key, sqlNode);
        } else {
            sqlNode.addSQLInfo(sqlInfo);
            sqlNode.addSourceLocations(sqlInfo);
        }
    }

    /**
     * SQL whose metadata source is "Analysis" is shown by its raw query text; every other source
     * uses the SQLInfo's own display form. getMetadataSource must not return null.
     */
    private String getSQLForDisplay(SQLInfo sqlInfo ) {
        String strSQL = null;
        if (sqlInfo.getMetadataSource().equals("Analysis")) {
            strSQL = sqlInfo.getQueryText();
        } else {
            strSQL = sqlInfo.getSQLForDisplay();
        }

        return strSQL;
    }

    /**
     * Adds a column dependency without SQL. A null colInfo or a null table name is ignored, while
     * a blank table name is still stored as a key.
     */
    public void addTable(ColumnInfo colInfo) {
        if (colInfo != null) {
            TableNode table = null;
            String key = colInfo.getTableName();
            if (key == null) {
                return;
            }
            table = tables.get(key);
            if (table == null) {
                table = new TableNode(colInfo);
                tables.put(key, table);
            } else {
                table.addColumn(colInfo);
            }
        }
    }

    /**
     * Keyed by the name alone, with no parameter count. If a routine with that key is already
     * present, it is left unchanged.
     */
    public void addRoutine(ProcedureInfo procInfo) {
        RoutineNode routine = null;
        String key = procInfo.getTableName();
        routine = routines.get(key);
        if (routine == null) {
            routine = new RoutineNode(procInfo);
            routines.put(key, routine);
        }
    }


    /**
     * Hashtable.values() is a live view, so later additions show up in a collection already
     * returned.
     */
    public Collection<TableNode> getTables() {
        return tables.values();
    }

    public Collection<RoutineNode> getRoutines() {
        return this.routines.values();
    }

    public Collection<SQLNode> getSQLNodes() {
        return this.sqlNodes.values();
    }

    public String getSchemaName() {
        return schemaName;
    }

    /**
     * Counts only tables; a node holding just routines or SQL nodes reports false.
     */
    public boolean hasTables() {
        return !tables.isEmpty();
    }

    /**
     * connectionInfo stays null when the project has no connection profile. It stores the
     * profile's provider name, not the profile name.
     */
    private void setConnectionInfo(SQLInfo sqlInfo) {
        String projectName = getProjectName(sqlInfo);
        IProject selectedProject = PlusUIPlugin.getWorkspace().getRoot().getProject(projectName);
        IConnectionProfile conProfile = ProjectHelper.getConnectionProfile(selectedProject);
        if (conProfile != null) {
            connectionInfo = conProfile.getProviderName();
        }
    }

    public String getConnectionInfo() {
        return connectionInfo;
    }

    public boolean isSchemaRoot() {
        return isRoot;
    }

    /**
     * Returns "" when the SQL has no source entries; otherwise it takes the first entry's project
     * name.
     */
    private String getProjectName(SQLInfo sqlInfo) {
        String projectName = "";

        List<SourceInfo> lstSrcInfo = NodeUtil.getSourceInfoList(sqlInfo);

        Iterator<SourceInfo> itSourceInfo = lstSrcInfo.iterator();
        if (itSourceInfo.hasNext()) {
            SourceInfo srcInfo = (SourceInfo) itSourceInfo.next();
            projectName = srcInfo.getProjectName();
        }
        return projectName;
    }


    /**
     * Any adapter type other than IPropertySource gets null.
     */
    public Object getAdapter(Class adapter) {
        if (adapter == IPropertySource.class) return new ProfileTreeNode(this);
        return null;
    }

}
