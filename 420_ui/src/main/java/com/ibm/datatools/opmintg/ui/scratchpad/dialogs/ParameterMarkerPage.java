/*
 * Wizard page that seeds each new SQLXVariable with a value, and sometimes a type, remembered from
 * earlier variables, then shows them in an editable ParameterTableViewer. The page stays complete
 * only while every variable whose mode is not 4 has a non-empty value. The new variable vector is
 * shared by reference with the table and, through performOk, handed to a ParameterWizard whenever
 * the page is shown or hidden.
 */
package com.ibm.datatools.opmintg.ui.scratchpad.dialogs;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.datatools.sqlxeditor.util.TableNavigator;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.PlatformUI;

public class ParameterMarkerPage extends WizardPage  {

	protected Vector<SQLXVariable> newParmMarkers;//This list will be updated with the user's choices.
	protected Vector<SQLXVariable> existingVars;//These are the variables from the user's previous usage of the GUI
	protected ParameterTableViewer paramMarkerTable;
	protected Composite tablePanel;
	protected DatabaseDefinition dbDef;
	  
	public ParameterMarkerPage(Vector<SQLXVariable> newParmList, Vector<SQLXVariable> variables, DatabaseDefinition dbDef) {
		super(SQLXEditorResources.getString("ParameterMarkerPage.substitute_variables"));
		newParmMarkers = newParmList;
		existingVars = variables;
		this.dbDef = dbDef;
		setTitle(SQLXEditorResources.getString("ParameterMarkerPage.host_variable_values"));
		setDescription(SQLXEditorResources.getString("ParameterMarkerPage.specify_variables_to_use"));
			
		// Starts incomplete; createControl recomputes completeness once defaults are filled in.
		setPageComplete(false);
	}
	
	public void createControl(Composite parent) {
    	
	  	Composite mainPanel = new Composite(parent,SWT.NULL);
	 		 	
      	PlatformUI.getWorkbench().getHelpSystem().setHelp(mainPanel, "com.ibm.datatools.sqlxeditor.parameterWizardPage");
		
    	GridLayout mainPanelLayout = new GridLayout();
    	
      	mainPanel.setLayout(mainPanelLayout);

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;	

      	mainPanel.setLayoutData(gd);
	  		
		//Table panel
		tablePanel = new Composite(mainPanel,SWT.NULL);
		GridLayout tablePanelLayout = new GridLayout();
	    tablePanel.setLayout(tablePanelLayout);
	    tablePanel.setLayoutData(new GridData(GridData.FILL_BOTH));
	    
		// Defaults must be written into the variables before the viewer is built and given its
		// input, or the table would show the unseeded values.
		fillParameterMarkers();
		paramMarkerTable = new ParameterTableViewer(this, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL
									  | SWT.BORDER | SWT.FULL_SELECTION, tablePanel, newParmMarkers, dbDef);
		paramMarkerTable.getTable().setLinesVisible(true);
		paramMarkerTable.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
		paramMarkerTable.setInput(newParmMarkers);
		
		// hide the table navigator
		Control[] tmp = paramMarkerTable.getTable().getChildren();
		for (int i = 0; i < tmp.length; i++)
		{
			if ((Object) tmp[i] instanceof TableNavigator && 
				!tmp[i].isDisposed())
			{
				tmp[i].setVisible(false);
				break;
			}
		}
     	setControl(mainPanel);
     	
		// Seeded defaults can already satisfy every variable, so completeness is computed now.
		updateFinishButton();
	}
	
	protected void fillParameterMarkers()
	{
		String defaultValue = "";
		// defaultType is reset for each variable, so only a variable that found a match by name
		// takes a type from the previous run.
		String defaultType = null;
		  
		for (int i = 0; i < newParmMarkers.size(); i++ ) {
		  defaultType = null;
		  if (existingVars.size() == 0) {
		    defaultValue = "";
		  }
		  else {
		    SQLXVariable sqlxVariable = newParmMarkers.get(i);
		    // Type 1 variables match only by position: the earlier variable at the same index must
		    // share name and mode, e.g. new [A,B] against old [A,C] keeps A's value and clears
		    // B's.
		    if (sqlxVariable.getType() == 1) {
		      if (existingVars.size() > i) {
		        SQLXVariable sqlxVar = existingVars.get(i);
		        if(sqlxVar.getName().equals(sqlxVariable.getName()) && sqlxVar.getMode() == sqlxVariable.getMode())
		            defaultValue = sqlxVar.getValueIN();
		          else
		            defaultValue = "";
		      }
		      else {
		        defaultValue = "";
		      }
		    }
		    else {
		      // Other types take value and data type from the first earlier variable with the same
		      // name anywhere in the list; with no match the value stays empty.
		      for(int j = 0; j < existingVars.size(); j++) {
		        defaultValue = "";
		        SQLXVariable oldVar = existingVars.get(j);
		        String oldVarName = oldVar.getName();
		        if(sqlxVariable.getName().equals(oldVarName)) {
		          defaultValue = oldVar.getValueIN();
		          defaultType = oldVar.getDataTypeName();
		          break;
		        }
		      }
		    }
		  }
		  	// Every variable's value is overwritten, so one without a match is cleared to an empty
		  	// string.
		  	newParmMarkers.get(i).setValueIN(defaultValue);
		    if(defaultType != null) {
		      newParmMarkers.get(i).setDataTypeName(defaultType);
		    }
		}
	}
	
	public boolean updateFinishButton()
	{
		boolean ready = true;
		// An empty list leaves ready true; a null or empty value counts as missing except for mode
		// 4 variables.
		for(int i = 0; i < newParmMarkers.size(); i++)
		{
			if((newParmMarkers.get(i).getValueIN() == null ||
					newParmMarkers.get(i).getValueIN().equals("")) &&
					newParmMarkers.get(i).getMode() != 4)
				ready = false;
		}
		
		setPageComplete(ready);
		return ready;
		
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		super.setVisible(visible);
	    // Each show or hide passes the variable vector to the wizard.
	    performOk();
	}
    
	public boolean performOk()
	{
		// The vector goes over by reference, so later table edits reach the wizard without another
		// call.
		if(getWizard() instanceof ParameterWizard)
			((ParameterWizard)getWizard()).setValueMarkers(newParmMarkers);

		return true;
	}
}
