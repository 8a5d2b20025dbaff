package com.ibm.datatools.dse.db2.zseries.ui.internal.actions;

import com.ibm.datatools.dse.db2.zseries.ui.Copyright;
import com.ibm.datatools.dse.db2.zseries.ui.internal.util.ZSeriesCreateUtilities;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.uom.internal.util.CreateUtilities;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.actions.CreateDBObjectAction;
import com.ibm.datatools.dse.ui.internal.objectlist.editor.AdminExplorerSelectionListener;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

/**
 * The action that creates a database object from a flat folder.
 */
public class ZSeriesFlatCreateDBObjectAction extends CreateDBObjectAction
{

	/** member for the parent database instance*/
	private ZSeriesDatabaseInstance databaseInstance; 
	
	/* additional params of create object */
	private final List<Object> aditionalParams= new ArrayList<Object>();

	
	public ZSeriesFlatCreateDBObjectAction()
	{
		super();
	}

	
	
	/**
	 * Run the action if the current workbench selection is valid.
	 */
	public void run()
	{
	    // When validation fails or the user cancels a prompt, the action does nothing.
	    if (validateSelection(ObjectListUtility.getWorkbenchSelection())) {
	        super.run();
	    }
	}

	/**
	 * Notifies the objectList selectionListener of the selection
	 * and determines the parent of the object to create.
	 */
    protected boolean validateSelection(IStructuredSelection structuredSelection)
	{
	
		AdminExplorerSelectionListener sellistener = 
			AdministratorUIPlugin.getDefault().getDseSelectionListener();
		
		// The return value is ignored; the call is made only for its side effect on the model.
		database.getSchemas();
		
		// The explorer listener is told of the selection before this action updates its own state.
		sellistener.selectionChanged(ObjectListUtility.getAdminExplorerView(), 
				structuredSelection);
		
		
		//call this before calling setSelectedParent
		super.selectionChanged(this, structuredSelection);
		// Must follow super.selectionChanged, which sets selectedObj and the table and schema
		// fields read there.
		return setSelectedParent();
	}
	
	/*
	 * Prompts the user for the parent object when needed and sets it
	 * within the action as table, schema, or ZSeriesDatabaseInstance.
	 * Returns false if the prompt gave no parent.
	 */
	private boolean setSelectedParent()
	{
		// Assumes the selection is a FlatFolder; any other selection fails with
		// ClassCastException.
		FlatFolder ffolder = (FlatFolder) selectedObj;
		//you have nothing to go on, you need a table.
		if (ffolder.newChildNeedsTable() && table == null)
		{
			setParentTable(CreateUtilities.promptTable(database));
			if (table != null)
				return true;
			else
				return false;
		} //you have nothing to go on, you need a schema, if we did not have a table
		else if (ffolder.newChildNeedsSchema() && schema == null)
		{
				setParentSchema(CreateUtilities.promptSchema(database));
				if (schema != null)
					return true;
				else
					return false;
		} //you have nothing to go on, you need a database instance, if we did not have a table or schema
		else if (ffolder.newChildNeedsDatabaseInstance() && databaseInstance == null)
		{
				setParentInstance(ZSeriesCreateUtilities.promptDatabaseInstance(database));
				if (databaseInstance != null)
					return true;
				else
					return false;
		}
		
		// No prompt was needed, so the current context is accepted as is.
		return true;

	}
	
	/**
	 * Set the databaseInstance as parent
	 * 
	 * @param databaseInstance
	 *           	The parent database instance
	 */
	private void setParentInstance(ZSeriesDatabaseInstance databaseInstance)
	{
		this.databaseInstance = databaseInstance;
		// Keeps the instance and the generic parent in step, which cleanUp relies on.
		selectedParent = databaseInstance;
	}
	 
	/**
	 * Appends additional parameters.
	 */
	public void appendAditionalParams(Object... params){
		// A null varargs array is ignored; null elements inside it are still added.
		if(params !=null){
			aditionalParams.addAll(Arrays.asList(params));
		}
	}
	
	/**
	 * Sets the menu appearance of a reused action; the parameters appended for its
	 * last menu item are dropped.
	 */
	public void initializeMenu(ImageDescriptor imageDescriptor, String lab, EClass type, int pos) {
		aditionalParams.clear();
		super.initializeMenu(imageDescriptor, lab, type, pos);
	}
	
	/**
	 * A method for processing parameters that should go into a create object
	 * class.
	 */
	protected void processParameters() {
		super.processParameters();
		
		// Added after the superclass parameters, so they follow them in order.
		parameters.addAll(aditionalParams);
	}
	
	/**
	 * Cleanup after the action has been executed.
	 * Resets all appropriate variables.
	 */
	protected void cleanUp()
	{
		// Cleared because the superclass does not reset this field.
		this.databaseInstance =null;
		aditionalParams.clear();
		super.cleanUp();
	}

	
	/**
	 * Returns the copyright.
	 * 
	 * @return The copyright
	 */
	public static String copyright() {
		return Copyright.IBM_COPYRIGHT;
	}

}
