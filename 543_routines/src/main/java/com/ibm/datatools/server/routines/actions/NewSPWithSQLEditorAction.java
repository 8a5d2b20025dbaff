/*
 * Provides a popup action that starts stored procedure creation from a procedure folder node in
 * the server explorer. run finds a ConnectionInfo by walking up from the selected node's parent.
 * When a connection is found, run also generates a default SQL procedure source string. It then
 * opens StoredProcedureCreateWizard with the connection and the selection. The source is generated
 * from an in-memory DB2Procedure with fixed attributes, extended options chosen by server version
 * and one catalog query body, all passed to a stored procedure code generator.
 */
package com.ibm.datatools.server.routines.actions;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.core.cg.SPCodeMgr;
import com.ibm.datatools.routines.core.cg.SPCodeMgrFactory;
import com.ibm.datatools.routines.core.util.SQLStatement;
import com.ibm.datatools.routines.ui.wizard.AbstractRoutineCreateWizard;
import com.ibm.datatools.routines.ui.wizard.StoredProcedureCreateWizard;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ImageDescription;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.content.virtual.StoredProcedureNode;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.ui.explorer.virtual.IVirtualNode;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;

public class NewSPWithSQLEditorAction extends AbstractAction {

    /**
     * Used as both the menu label and the tooltip.
     */
    private static final String TEXT = ServerRoutinesMessages.datatools_server_routines_NewUsingEditorServerAction;

    public NewSPWithSQLEditorAction() {
        super();
    }

    @Override
    public void initialize() {
        ImageDescriptor des = ImageDescription.getRoutineEditorDescriptor();
        initializeAction( des, des, TEXT, TEXT );
    }

    @Override
    public void run() {
        if ( !event.getSelection().isEmpty() ) {

            // Source generation reads the server version from the connection, so it runs only when
            // a connection was found.
            ConnectionInfo conInfo = findConnectionInfo();
            String sql = conInfo != null ? generateDefaultSQLSPSource(conInfo) : null;
            String name = ServerRoutinesMessages.NEW_PROCEDURE + ".sql"; //$NON-NLS-1$
            
            // The wizard opens even when no connection was found; it then receives null.
            openRoutineWizard(conInfo,
                    (IStructuredSelection) event.getSelection());
        }
    }

    /**
     * This method finds the ConnectionInfo object within the currently
     * selected object. The selected object must either object information or
     * be of the type ICatalogObject.
     * 
     * ConnectionInfo object Null if not found
     */
    protected ConnectionInfo findConnectionInfo() {

        ConnectionInfo conInfo = null;

        // Only the first selected element is examined, and it is cast to StoredProcedureNode.
        Iterator iterSel = ((IStructuredSelection)event.getSelection()).iterator();
        Object obj = null;
        if (iterSel.hasNext())
            obj = iterSel.next();

        if (obj != null) {
            Database database = null;

            Object parent = ((StoredProcedureNode) obj).getParent();
            ICatalogObject catalogObject = null;

            // Climbs past virtual folder nodes. A Schema ancestor yields its database's connection
            // at once. An ICatalogObject ancestor stops the loop and is resolved below. Any other
            // ancestor ends the search with null. Example: node → folder → Schema returns the
            // connection of that schema's database.
            while (parent != null && catalogObject == null) {

                if (parent instanceof IVirtualNode)
                    parent = ((IVirtualNode) parent).getParent();
                else if (parent instanceof ICatalogObject)
                    catalogObject = (ICatalogObject) parent;
                else if (parent instanceof Schema) {
                    database = ((Schema) parent).getDatabase();
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry
                    .getConnectionForDatabase(database);
                    break;
                } else
                    break;
            }

            // This branch is taken only when the loop stopped on a catalog object. A catalog
            // object with no database leaves the result null.
            if (database == null && catalogObject != null) {

                database = catalogObject.getCatalogDatabase();

                if (database != null) {
                    conInfo = (ConnectionInfo) DatabaseConnectionRegistry
                    .getConnectionForDatabase(database);
                    return conInfo;
                } else
                    return conInfo;
            } else
                return conInfo;
        } else
            return conInfo;
    }
    
    /**
     * @param conInfo
     * @return The default source script
     */
    protected String generateDefaultSQLSPSource(ConnectionInfo conInfo) {
        
        // Builds an in-memory procedure with fixed attributes. Here it serves only as input to the
        // code generator.
        DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
        sp.setLanguage("SQL"); //$NON-NLS-1$
        sp.setName(ServerRoutinesMessages.NEW_PROCEDURE);
        sp.setImplicitSchema(true);
        sp.setMaxResultSets(1);
        sp.setDeterministic(false);
        sp.setSqlDataAccess(DataAccess.get(1));
        sp.setDbInfo(false);
        sp.setSpecialRegister("INHERIT SPECIAL REGISTERS"); //$NON-NLS-1$
        sp.setNullInput(true);
        sp.setParameterStyle("SQL"); //$NON-NLS-1$

        // The version decides both which extended-options type is used and which catalog query
        // forms the body.
        DB2Version version = DB2Version.getSharedInstance( conInfo );
        DB2ExtendedOptions eo = null;
        if (version.isDB390())
        {
            // DB390 servers get zSeries options: zero time limit and security values, an empty
            // colid, and stay-resident and commit-on-return turned off. Other servers get plain
            // DB2 extended options.
            eo = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
            ((ZSeriesRoutineExtOptions)eo).setAsuTimeLimit(0);
            ((ZSeriesRoutineExtOptions)eo).setExternalSecurity(0);
            ((ZSeriesRoutineExtOptions)eo).setColid("");//$NON-NLS-1$
            ((ZSeriesRoutineExtOptions)eo).setStayResident(false);
            ((ZSeriesRoutineExtOptions)eo).setCommitOnReturn(false);
        }
        else
        {
            eo = DB2ModelFactory.eINSTANCE.createDB2ExtendedOptions();
        }

        eo.setForDebug( false );
        // The options are attached to the procedure so the generator sees them along with the
        // other attributes.
        sp.getExtendedOptions().add(eo);

        SPCodeMgr codeMgr = SPCodeMgrFactory
        .getSPCodeMgr( 3 );
        codeMgr.setCreateWizard(false);
        // Native SQL generation is turned on only for DB390 servers that pass isAtLeast(9, -1, 5).
        codeMgr.setNativeSQL(version.isDB390() && version.isAtLeast(9, -1, 5));
        codeMgr.setDebug(false);
        
        Vector sqlStmt = new Vector(1);
        // The procedure body is exactly one statement: the catalog query for this version.
        SQLStatement stmt = new SQLStatement(getDefaultStatement(version));
        sqlStmt.addElement( stmt );
        
        // init must come before generateSource, which must come before getSPCode.
        codeMgr.init( conInfo.getConnectionProfile(), sp, sqlStmt, false );
        codeMgr.generateSource( null );
        
        String srcStmt = codeMgr.getSPCode();
        String selectStmt = srcStmt.trim();
        // The generated code is trimmed, then a semicolon, a newline and "@" are appended.
        selectStmt += ";\n@";
        
        return selectStmt;
    }
    
    public String getDefaultStatement(DB2Version version)
    {
        String initStatement = null;
        // The checks run in order DB390, DB400, Derby. A null version, or any other server type,
        // gets the SYSCAT.PROCEDURES query.
        if (version!=null && version.isDB390()) {
            initStatement = "SELECT SCHEMA, NAME FROM SYSIBM.SYSROUTINES";//$NON-NLS-1$
        } else if(version!=null && version.isDB400()){
            initStatement = "SELECT ROUTINE_SCHEMA, ROUTINE_NAME FROM QSYS2.SYSPROCS";//$NON-NLS-1$
        } else if(version!=null && version.isDerby()){
            initStatement = "SELECT ALIAS FROM SYS.SYSALIASES";//$NON-NLS-1$
        }else {
            initStatement = "SELECT PROCSCHEMA, PROCNAME FROM SYSCAT.PROCEDURES";//$NON-NLS-1$
        }
        return initStatement;
    }
    
    private void openRoutineWizard(ConnectionInfo info,
            IStructuredSelection selection) {
        // The wizard is initialized with the workbench and the original selection, and marked with
        // setLaunchedFromDSE before open. JFace open blocks until the wizard closes.
        AbstractRoutineCreateWizard wiz = new StoredProcedureCreateWizard(info);
        wiz.init(ServerRoutinesPlugin.getDefault().getWorkbench(), selection);

        WizardDialog dlg = new WizardDialog(ServerRoutinesPlugin.getDefault()
                .getWorkbench().getActiveWorkbenchWindow().getShell(),
                wiz);
        wiz.setLaunchedFromDSE(true);
        dlg.open();
    }
}
