/*
 * Wizard page that maps a stored procedure's parameters to fields of a generated bean class and
 * lets the user pick public or protected field visibility. createGenControls lays out the radio
 * buttons and a TableColumnViewer fed with FieldInfo from getParametersFieldInfo. It then calls
 * initializeControls, which applies the saved visibility preference and normalises the procedure
 * name into spName. createControl turns spName into the default type name, and the viewer reports
 * problems back through handleError, which drives page completion.
 */
package com.ibm.datatools.javatool.ui.wizards;

import org.eclipse.jdt.internal.ui.dialogs.StatusInfo;

import com.ibm.datatools.javatool.core.DataCorePlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.generate.FieldInfo;
import com.ibm.datatools.javatool.ui.util.ModelHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Preferences;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jdt.core.JavaConventions;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class GenSPParamPage extends GenSPWizardPage implements ITableColumnViewerStatusHandler
{
	protected String spName;
	protected Button publicFieldsButton;
	protected Button protectedFieldsButton;
	protected TableColumnViewer viewer;
	protected FieldInfo[] fieldInfo;
	
	protected Label interfaceTestNameLbl;
	protected Text interfaceTestName;
	
	public GenSPParamPage() {
		super();			
		setTitle(ResourceLoader.GenSPParamPage_title);
		setDescription(ResourceLoader.GenSPParamPage_desc);
	}
	public void createControl(Composite parent){
		super.createControl(parent);	
		// spName is only assigned in initializeControls, so createGenControls must already have
		// run inside super.createControl or this throws NullPointerException; for example GET_EMP
		// becomes Get_emp and then Get_empParam.
		String beanName = spName.replace(' ', '_') + "Param";
		setTypeName(beanName, true);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getControl(), "com.ibm.datatools.javatool.ui.genSPParamPage");
	}
	
	protected void createGenControls(Composite composite, int nColumns)
	{
		Label separator1 = new Label(composite, SWT.HORIZONTAL | SWT.SEPARATOR);
		 GridData gd = new GridData();
		 gd.horizontalAlignment = GridData.FILL;
		 gd.grabExcessHorizontalSpace = true;
		 gd.horizontalSpan = nColumns;
		 separator1.setLayoutData(gd);
		
		Composite tableComposite = new Composite(composite, SWT.NONE);
		GridLayout layout = new GridLayout();		
		tableComposite.setLayout(layout);
		tableComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		gd = new GridData();		
		gd.horizontalSpan = nColumns;
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;		
		tableComposite.setLayoutData(gd);
		
		Label scopeLabel = new Label(tableComposite, SWT.NONE);
		scopeLabel.setText(ResourceLoader.GenFieldsPage_scope);

		// Create a fields-visibility 
		publicFieldsButton = new Button(tableComposite, SWT.RADIO);
		publicFieldsButton.setText(ResourceLoader.DataPreferencePage_publicFields);		
		gd = new GridData();
		gd.horizontalIndent = 25;		
		publicFieldsButton.setLayoutData(gd);
		protectedFieldsButton = new Button(tableComposite, SWT.RADIO);
		protectedFieldsButton.setText(ResourceLoader.DataPreferencePage_protectedFields);		
		gd = new GridData();
		gd.horizontalIndent = 25;
		protectedFieldsButton.setLayoutData(gd);
		
		// filler cell
		new Label(tableComposite, SWT.NONE);
		
		// This layout data replaces the one set on tableComposite above, adding vertical fill so
		// the table can grow with the page.
		GridData tableData = new GridData(); 	     
		tableData.grabExcessHorizontalSpace = true;	
		tableData.horizontalAlignment = GridData.FILL;
		tableData.grabExcessVerticalSpace = true;
		tableData.verticalAlignment = GridData.FILL;
		tableData.horizontalSpan = nColumns;
		tableComposite.setLayoutData(tableData);
		
		Label headingLabel = new Label(tableComposite, SWT.NONE);
		headingLabel.setText(ResourceLoader.GenSPParamPage_mapParameterHeading);
		
		// Passing this as the status handler routes the viewer's errors to handleError;
		// updateStatus then runs an initial check against the freshly set input.
		viewer = new TableColumnViewer(tableComposite, this, "parameter");
	    fieldInfo = getParametersFieldInfo();
	    viewer.setInput(fieldInfo);
	    viewer.updateStatus();
	    
		// Runs after the viewer exists and sets spName as a side effect, which createControl
		// relies on.
		initializeControls();
	}
	
	
    public FieldInfo[] getParametersFieldInfo(){
    	
		Procedure procedure = ((GenSPCodeWizard)getWizard()).getProcedure();
		ConnectionInfo conInfo = ((GenSPCodeWizard)getWizard()).getConnectionInfo();    		
		DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();				
		Schema schema = procedure.getSchema();
		String schemaName = schema == null ? "" : schema.getName();
		EList parameters = procedure.getParameters();
		String parameterNames[] = new String[parameters.size()];
	    int parameterType[]= new int[parameters.size()];
	    // Assigned to the field here as well as returned, so getFieldInfo sees the latest array
	    // even if a caller discards the result.
	    fieldInfo = new FieldInfo[parameters.size()];
	    //Use this List object to avoid duplicate name
	    ArrayList<String> parmList = new ArrayList<String>();
	    Parameter parameter;	    
	    for(int i=0; i<parameters.size(); i++){
	      parameter=(Parameter)parameters.get(i);	      
	      // parmList is shared across the whole loop so each generated placeholder name is checked
	      // against every name already taken.
	      parameterNames[i]=getUniqueParmName(parmList, parameter);
	      parameterType[i]=ModelHelper.getParameterType(dbDef, parameter);
	      fieldInfo[i]=new FieldInfo(schemaName, procedure.getName(), parameterNames[i], parameterType[i], false);
	   }
	   	return fieldInfo;
    }
    
    /**
     * Only empty names are made unique; a non-empty name is recorded and returned unchanged, even
     * if it repeats an earlier one.
     */
    protected String getUniqueParmName(ArrayList<String> parmList, Parameter parameter){
	    String parmName = parameter.getName();
	    String uniqueParmName = parmName;
	    int dupi = 1;
	    //if parameter name is empty, default to param1 (and increments for multiples). 
	    if(parmName.equals("")){	    	
	    	parmName = "param";
	    	uniqueParmName = parmName + dupi; 	
	    	
	    	// Trace for a second unnamed parameter when param1 is taken: the first retry still
	    	// builds param1 because dupi is read before it is incremented, matches again, then
	    	// param2 is tried and returned with dupi at 3.
	    	while(true){
		        boolean parmMatchFound = false;
		    	Iterator<String> parmIter = parmList.iterator();
		    	while(parmIter.hasNext()){		    		
		    		String element = parmIter.next();		    		
		    		if(element.equals(uniqueParmName)){
		    			parmMatchFound = true;
		    		}		
		    	}
		    	if(!parmMatchFound){
		    		// A name chosen here, or any non-empty name recorded earlier such as a literal
		    		// param1, makes the next unnamed parameter skip it.
		    		parmList.add(uniqueParmName); 	
			    	return uniqueParmName;
		    	}
		    	else{
		    		//there is already a parameter with the same name, 
		    		//so create a unique one and see if that matches one either. 
		    		uniqueParmName = parmName + dupi; 
		    		dupi++;
		    	}		    		
	    	}
	    }
	    else{
	    	parmList.add(uniqueParmName); 	
		    return uniqueParmName;
	    } 	    
    }
    
	public FieldInfo[] getFieldInfo() {return fieldInfo;}	
	public boolean isGenPublicFields() { 
		// Both radio buttons share one parent composite, so SWT keeps them exclusive and protected
		// visibility is simply the public button left unselected.
		return publicFieldsButton.getSelection();
	}	
	protected void initializeControls() {			
		/* Fetch the visibility preference and apply selection */
		Preferences preferences = DataCorePlugin.getDefault().getPluginPreferences();
		// Preference key genPublicFields; false, which is also the getBoolean default when the key
		// is unset, selects protected fields.
		boolean value = preferences.getBoolean("genPublicFields");
		publicFieldsButton.setSelection(value);
		protectedFieldsButton.setSelection(!value);
		
		spName = ((GenSPCodeWizard)getWizard()).getProcedure().getName();		
		String spNameUpper = spName.toUpperCase();		
		// An all-uppercase name such as GET_EMP becomes Get_emp; a mixed-case name such as getEmp
		// only gets its first letter raised, giving GetEmp.
		if(spNameUpper.equals(spName)){
			//Only uppercase the first character. The user can still manually recapitalize all, if they wish.
			spName = spNameUpper.substring(0,1) + spName.substring(1).toLowerCase();
		}
		else{
			spName = spNameUpper.substring(0,1) + spName.substring(1);
		}		
	}
	
	protected IStatus typeNameChanged()
	{
		StatusInfo status = new StatusInfo();
		String typeName = getTypeName();
		// must not be qualified
		if (typeName.indexOf('.') != -1) {
			status.setError(""); //$NON-NLS-1$
			return status;
		}				
		IStatus validation= JavaConventions.validateJavaTypeName(typeName);
		// The severity from JavaConventions maps one to one onto the returned status; an OK result
		// leaves status at its default OK.
		if (validation.getSeverity() == IStatus.ERROR) {
			status.setError(validation.getMessage());
		} else if (validation.getSeverity() == IStatus.WARNING) {
			status.setWarning(validation.getMessage());
		}
		return status;
	}
	public void handleError(String errMessage){
		setErrorMessage(errMessage);
		// A null message means the viewer has no error, so the page can complete; any message
		// blocks it.
		if(getErrorMessage()==null)
			setPageComplete(true);
		else
			setPageComplete(false);
	}	
	public void contentsChanged(){}
}
