/*
 * Takes the primary type of the Java file in the active editor, checks that it is a top-level
 * class, builds a table model from its bean fields and prints DDL for that table to a console. run
 * restores the connection, parses the AST and stores the type declaration in td. generateDDL reads
 * td later, so it must run only after run has set it. DDL generation runs inside a
 * workspace-modify operation, and any exception it throws is logged and shown to the user.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.util.ASTHelper;
import com.ibm.datatools.javatool.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;
import com.ibm.datatools.javatool.ui.util.Utils;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.ddlgen.internal.ui.wizards.FEWizard;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.ITypeBinding;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

public class GenDDLBeanAction extends AbstractD0AssistAction{


	protected IType typeElement;

	protected Table table;

	protected TypeDeclaration td;

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {

		ICompilationUnit cu = EditorHelper.getCompilationUnit(fTargetPart);
		// The profile is looked up from the project on every run, which replaces any value the
		// inherited field held before.
		conProfile = ProjectHelper.getConnectionProfile(project, true);

		final ConnectionInfo conInfo = Utils.reestablishConnection(conProfile, false, true);
		// When no connection comes back, the method returns without a message of its own.
		if( conInfo != null ){
			//get the IType corresponding to the compilation unit
			IType type = cu.findPrimaryType();

			// A file with no primary type gets only a beep.
			if( type != null ){
				//parse source code and create an AST DOM for this Java file
				CompilationUnit astCu = CoreUtils.parseCompilationUnit(cu, true);

				td = (TypeDeclaration)astCu.findDeclaringNode( type.getKey());
				// Only a top-level class goes on: an interface, or a type whose parent is not the
				// compilation unit itself, gets an error dialog instead.
				if( td.isInterface() || (td.getParent() instanceof CompilationUnit == false )  ){
					Utils.displayErrorMsg(fTargetPart.getSite().getShell(), 
									ResourceLoader.GenDDLBeanAction_NotJavaBeanClass);
					return;
				}
				ITypeBinding binding  = td.resolveBinding();
				typeElement = (IType)binding.getJavaElement();
				// Index 0 is the schema name and index 1 the table name, as generateDDL also reads
				// them.
				String[] tableNames = ASTHelper.findTableName(td, project);
				table =
					ModelHelper.findTable(ConnectionProfileUtility.getDatabase(conProfile), tableNames[0], tableNames[1]);

				WorkspaceModifyOperation op = 
					new WorkspaceModifyOperation(){
					protected void execute(IProgressMonitor pm)
							throws CoreException {
						generateDDL(conInfo);
					}
				};
				try {
					op.run(new NullProgressMonitor());
				} catch (Exception ex) {
					DataUIPlugin.writeLog(Status.ERROR, 0,
							"###Error..GenDDLBeanAction:run()..Exception..", ex);
					Utils.displayErrorMsg(fTargetPart.getSite().getShell(),
							ex.getMessage());
				}
			}else{
				Utils.beep();
			}
		}
	}

	/**
	 * Rebuilds the table from td's bean fields, replacing the table that run looked up, and
	 * produces its DDL. The wizard is never opened: create() only builds the dialog so that
	 * generateDDL can be called on the wizard directly.
	 */
	protected void generateDDL(ConnectionInfo conInfo){

		String[] names = ASTHelper.findTableName(td, project);
		String schemaName = names[0];
		String tableName = names[1];
		
		ArrayList<FieldInfo> memberVariables ;	
		if( td.getParent() instanceof CompilationUnit ){

			memberVariables = ASTHelper.getBeanFieldInfos(td);

			table =
				ModelHelper.createTable(conInfo, schemaName, tableName, memberVariables.toArray(new FieldInfo[0]) );

			List<Table> sqlObjects = new ArrayList<Table>();
			sqlObjects.add(table);
			FEWizard wizard = new FEWizard(sqlObjects);

			WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
			dialog.create();
			StringWriter ddlScripts;
			try {
				ddlScripts = ((FEWizard)wizard).generateDDL();
			} finally {
				// Closing in finally disposes the dialog even when generation throws; the
				// exception then still reaches run's catch.
				dialog.close();
			}
			//show ddl
			PluginUtil.clearMessage();

			PluginUtil.writeMessageLn(ddlScripts.toString());

			// The console is found by name and brought to the front so the user sees the new
			// script.
			MessageConsole console = 
				PluginUtil.findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		}
	}		
}
