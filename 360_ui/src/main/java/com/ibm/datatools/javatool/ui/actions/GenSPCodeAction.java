/*
 * Opens a wizard that generates wrapper code for a stored procedure, reached from two entry paths.
 * From a navigator selection, selectionChanged(ISelection) takes a Procedure and gets the
 * connection profile through the database connection registry. From a view in a database
 * development project, the delegate's selectionChanged takes an IStoredProcedure node and gets the
 * profile from the owning project. Both paths store procedure and conProfile in fields that
 * generate reads later, and generate does nothing unless both are non-null.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.wizards.GenSPCodeWizard;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.dev.routines.folders.SPFolder;
import com.ibm.datatools.project.dev.routines.inodes.IStoredProcedure;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.QueryFolder;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;

import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;

/**
 * This class defines an action for generating pure query stored procedure wrapper  
 */
public class GenSPCodeAction extends AbstractNavigatorViewAction implements IViewActionDelegate {

	/**
	 * Set by init from the view's site.
	 */
	protected IWorkbenchWindow window;

	/**
	 * Last selected procedure, shared between the selection handlers and generate.
	 */
	protected Procedure procedure;

	@Override
	protected void initialize() {
		// The same descriptor is passed for both the enabled and the disabled image.
		ImageDescriptor descriptor = DataUIPlugin.getImageDescriptor("icons/sql_bean.gif");
	
		String text = ResourceLoader.AbstractNavigatorViewAction_genPureQueryCode;
		String toolTip = ResourceLoader.GenSPCodeAction_genPureQuery_tooltip;
		
		initializeAction(descriptor, descriptor, text, toolTip);
	}
	
	@Override
	public void selectionChanged(ISelection selection) {

		// Starts disabled, so any selection that does not yield a Procedure leaves the action off.
		setEnabled(false);
		
		Object selectedObject = getSelection(selection);
		if( selectedObject instanceof Procedure){
			procedure = (Procedure) selectedObject;
			setConnectionInfo(procedure);
			
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(conProfile);
			// Enabled only when the profile's database definition supports this code generation.
			setEnabled(ModelHelper.isPureQuerySupportedDB(dbDef));
		}					
	}


	@Override
	protected void generate() throws CoreException {
		
		// Both fields come from the most recent selection; if either is missing, nothing opens.
		if( procedure != null && conProfile != null ){
			GenSPCodeWizard wizard = new GenSPCodeWizard(procedure, conProfile);
			// Display.getCurrent() is non-null only on the UI thread, so generate must be called
			// there.
			WizardDialog dialog = new WizardDialog(Display.getCurrent()
					.getActiveShell(), wizard);
			dialog.create();
			dialog.open();			
		}
				
	}

	/**
	 * conProfile is set only when the registry returns a ConnectionInfo for the procedure's
	 * database. Otherwise it is set to null.
	 */
	protected void setConnectionInfo(Procedure procedure){
		// The database is reached through the procedure's schema in the model.
		Database database = procedure.getSchema().getDatabase();
		Object o = DatabaseConnectionRegistry.getConnectionForDatabase(database);
		// Reset first, so a profile left from an earlier selection is not reused when the registry
		// has no ConnectionInfo.
		conProfile = null;
		if( o instanceof ConnectionInfo ) {
			conProfile = ((ConnectionInfo) o).getConnectionProfile(); 
		}
	}

	/*********************methods for view action for db project**************************/
	public void init(IViewPart view) {
		window = view.getSite().getWorkbenchWindow();
	}

	public void run(IAction action) {
		// Delegates to the inherited no-argument run.
		run();
	}

	public void selectionChanged(IAction action, ISelection selection) {
				
		Object selectedObject = getSelection(selection);
		if( selectedObject instanceof IStoredProcedure){
			procedure = ((IStoredProcedure)selectedObject).getProcedure();
			// For a DB2 routine with at least one extended option, enablement follows the first
			// option's built flag; for other procedures, or when the list is empty, the current
			// enabled state is left as it was.
			if( procedure instanceof DB2Routine){
				List <DB2ExtendedOptions> extOptions =
					((DB2Routine)procedure).getExtendedOptions(); 
				if( !extOptions.isEmpty()){
					DB2ExtendedOptions extOpt = extOptions.get(0);
					// enable the action only when the procedure has been built
					action.setEnabled(extOpt.isBuilt());
				}					
			} 

			// The selected IStoredProcedure is used as a tree node so that its project can be
			// found through its parents.
			setConnectionInfo((INode)selectedObject);
		}	else{
			action.setEnabled(false);			
		}
	}

	/**
	 * The profile is set only when the node sits in a QueryFolder or SPFolder directly under a
	 * database development project; in every other case conProfile keeps its earlier value.
	 */
	protected void setConnectionInfo(INode node){
		INode parentNode = node.getParent();
		if( parentNode instanceof QueryFolder ||	parentNode instanceof SPFolder ){
			INode parentParentNode = parentNode.getParent();
			if( parentParentNode instanceof DatabaseDevelopmentProject ){		

				DatabaseDevelopmentProject dbDevProj = 
					(DatabaseDevelopmentProject)parentParentNode;

				String projName = dbDevProj.getName();

				//find the IProject		
				IProject project = ProjectHelper.findProject( projName );

				conProfile = ProjectHelper.getConnectionProfile(project);
			}			
		}
	}
}
