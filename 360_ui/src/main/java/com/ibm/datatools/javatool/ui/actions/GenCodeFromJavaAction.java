package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ConnectionSettings;
import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.core.util.StringLiteralHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.GenSQLBeanWizard;
import com.ibm.datatools.javatool.ui.wizards.GenTableCodeWizard;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * A Java Editor context menu action to generate code fragments from Java source.
 * 
 */
public class GenCodeFromJavaAction extends AbstractD0AssistAction
{
    /**
     * Tries the SQL string under the cursor first; only when no supported statement is found does
     * it fall back to treating the primary type as a bean.
     */
    public void run(final IAction action)
    {
        // Get the compilation unit
        ICompilationUnit cu = EditorHelper.getCompilationUnit(fTargetPart);
        
        // Get the connection profile associated with this compilation unit
        conProfile = ProjectHelper.getConnectionProfile(project, true);
 	    try
 	    {
	        // Does the current context contain an sql statement?
            SQLAnalyzer analyzer = EditorHelper.determineInsertPosition(fTargetPart);
            if( analyzer.isInStringLiteral() )
            {
		        // sqlStmt and stmtType are kept in fields because the wizard built later in
		        // generateFromSQL reads them from there.
		        sqlStmt = StringLiteralHelper.getCompleteString(analyzer.getStringLiteral(), false);
		        if (sqlStmt != null) 
		        {
		            stmtType = ModelHelper.determineSupportedForGenerationStmtType(sqlStmt);
		            
		            if (stmtType != null)
		            {
		                // Attempt to re-establish our connection
		                ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, true, true);
		                // When the connection cannot be re-established nothing is generated, yet
		                // the method still returns, so the bean path is not tried for a supported
		                // SQL string.
		                if (conInfo != null) 
	                    {
	                        ConnectionSettings conSettings = CoreUtils.obtainConnectionSettingsFromCU(cu, project);
	                        generateFromSQL(conInfo, conSettings);
	                    }
		                // Returning here skips the bean fallback once a supported statement was
		                // recognized.
		                return;
		            }
		        }
            }

            // No supported SQL statement here, is the current context in a bean class?
		    ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);
		    // The second reestablishConnection call differs only in its second flag; a null result
		    // ends the action silently.
		    if (conInfo != null) 
            {
                IType type = cu.findPrimaryType();
                if (type != null)
                {
                    // Parse the compilation unit if necessary and generate code from table
	                CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);
		            // The cast assumes the primary type's declaring node is a TypeDeclaration; an
		            // enum or annotation type would fail the cast.
		            td = (TypeDeclaration)astCu.findDeclaringNode(type.getKey());
		            // Interfaces and nested types are rejected, since only a top-level class is
		            // treated as a bean.
		            if (td.isInterface() || !(td.getParent() instanceof CompilationUnit))
		            {
				        Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ResourceLoader.GenSQLInterfaceAction_NotJavaBeanClass);
		            }
		            else 
		                generateFromBean(conInfo); 
                }
                else
	            	Utils.beep();
            }
        } catch (CoreException e)
        {
        	// Only CoreException is caught here; other runtime failures propagate to the caller.
        	DataUIPlugin.writeLog(e);
        }
    }

    /**
     * Generate the code to run the SQL statement accessing the supplied columns
     * 
     * @param conInfo The data model connection info to use
     * @param conSettings the connection settings obtained from the compilation unit
     * @throws CoreException
     */
    protected void generateFromSQL(final ConnectionInfo conInfo, final ConnectionSettings conSettings) throws CoreException
    {
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
            protected void execute(IProgressMonitor pm) throws CoreException
            {
                // Create the wizard and associated page(s) 
                GenSQLBeanWizard wizard = new GenSQLBeanWizard(sqlStmt, stmtType, conInfo, conSettings, project);
                // Initialize the wizard dialog
                WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
                // create() builds the dialog's controls before open() shows it; open() blocks
                // until the wizard is closed.
                dialog.create();
                // Open the wizard dialog 
                dialog.open();
            }
        };
        
        try
        {
            op.run(new NullProgressMonitor());
        }
        catch (Exception ex)
        {
        	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenCodeAction:run()..Exception..", ex); //$NON-NLS-1$
     	    // The exception message may be null, in which case the error dialog gets a null
     	    // message.
     	    Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ex.getMessage());
        }
    }

    /**
     * Generate code to "save" the fields and/or code the embedded sql
     * statements for the Java Bean.
     * 
     * @param conInfo The connection info to use
     */   
    protected void generateFromBean(final ConnectionInfo conInfo)
    {
        // Find the associated table in the database
        ITypeBinding binding = td.resolveBinding();
        // Assumes the binding resolves; parsing was requested with bindings, and a null binding
        // would fail here.
        typeElement = (IType)binding.getJavaElement();
        
        // tableNames holds two entries, index 0 combined with index 1 by a dot in the error
        // messages, used as the two name parts of the table lookup.
        tableNames = ASTHelper.findTableName(td, project);
        table = ModelHelper.findTable(conInfo.getSharedDatabase(), tableNames[0], tableNames[1]);
        // table is stored in a field because generateFromTable and getFieldInfo read it from
        // there.
        if (table != null) 
        {
            WorkspaceModifyOperation op = new WorkspaceModifyOperation()
            {
	            protected void execute(IProgressMonitor pm) throws CoreException
	            {
	                generateFromTable(conInfo);
	            }
            };
            
            try
            {
                op.run(new NullProgressMonitor());
            }
            catch (Exception ex)
            {
            	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..GenCodeAction:run()..Exception..", ex); //$NON-NLS-1$
         	    Utils.displayErrorMsg(fTargetPart.getSite().getShell(), ex.getMessage());
            }
        }
        else
        {
            Utils.displayErrorMsg(fTargetPart.getSite().getShell(), 
                    NLS.bind(ResourceLoader.GenSQLInterfaceAction_TableNotFound, new String[] {tableNames[0]+"."+tableNames[1]}));  //$NON-NLS-1$
        }
    }

    /**
     * Generate the code to save our bean using our table
     * 
     * @param conInfo The connection info to use
     * @throws CoreException
     */
    protected void generateFromTable(final ConnectionInfo conInfo) throws CoreException
    {
        // Now find our table columns, and return those which match our bean fields
        FieldInfo[] fieldInfo = getFieldInfo(td);
        
        // An empty result means no bean field name matched a column, so the wizard would have
        // nothing to work with.
        if (fieldInfo.length > 0)
        {
            // Create the wizard and associated page(s)
            GenTableCodeWizard wizard = new GenTableCodeWizard(table, conInfo, false, typeElement, fieldInfo);
            
            // Initialize the wizard dialog
            WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
            dialog.create();
            
         // Open the wizard dialog 
            dialog.open();
        }
        else
            Utils.displayErrorMsg(fTargetPart.getSite().getShell(), 
                    NLS.bind(ResourceLoader.GenSQLInterfaceAction_NoColumns, new String[] {tableNames[0]+"."+tableNames[1]}));  //$NON-NLS-1$
    }
    
    /**
     * The startNode argument is unused; fields always come from td.
     */
    protected FieldInfo[] getFieldInfo(ASTNode startNode)
    {
        ArrayList<FieldInfo> fixedAgainstDbList = new ArrayList<FieldInfo>();
        
        ArrayList<FieldInfo> al = ASTHelper.getBeanFieldInfos(td);
        // With no table the result is always an empty array.
        if (table != null)
        {
            List<Column> tableCols = table.getColumns();
            DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
            for (FieldInfo fi : al)
            {
                Iterator<Column> iter = tableCols.iterator();
                while (iter.hasNext())
                {
                    Column col = iter.next();
                    // Names match case-sensitively, so a field "id" does not match a column "ID";
                    // fields without a matching column are dropped.
                    if(col.getName().equals(fi.getName()))
                    {
                        fi.setJDBCType(ModelHelper.getColumnType(dbDef, col));
                        DataType type = col.getDataType();
                        if (type instanceof DistinctUserDefinedType)
                        {
                            fi.setUserDefinedType(true);
                        }
                        fixedAgainstDbList.add(fi);
                        // Stops at the first matching column, so each field is added at most once.
                        break;
                    }
                }
            }
        }
        // Result keeps the bean field order, not the column order.
        return fixedAgainstDbList.toArray(new FieldInfo[0]);
    }
    
    protected String sqlStmt;
    protected String stmtType;
    protected IType typeElement;
    protected Table table;
    protected TypeDeclaration td;
    protected String[] tableNames;
}
