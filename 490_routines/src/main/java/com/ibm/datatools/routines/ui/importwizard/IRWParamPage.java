/*
 * Wizard page that builds and fills the parameter table for a routine being imported. initialize
 * stores the import assist and wizard and builds a RoutineParameterUtil from the connection
 * profile's database definition. createControl makes only an empty container; the first setVisible
 * afterwards builds the label and parameter editor and fills the rows. Rows come from the selected
 * Java method's signature, or from the routine model's parameters for SQL. The isFirstRun flag,
 * set by the constructor and by initialize and cleared by setVisible, makes this rebuild happen
 * only once per initialize.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.DataTypeInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfo;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.imports.IWMethodInfo;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;

/**
 * Import routine wizard page that shows the parameters of the imported routine.
 */
public class IRWParamPage extends WizardPage
{
	 /**
	  * Parameter editor built by initializeControls; its widgets are disposed and replaced on each
	  * rebuild.
	  */
	 public AParameterGUI paramGUI;
	 protected Composite control;
	 protected Composite cmpParamGUI;
	 protected Label lblHeader;
	 private ImportWizardAssist iwa;
	 private ImportRoutineWizard iw;
	 /**
	  * Rows shown in the editor; stays null if initialize finds no connection profile.
	  */
	 public RoutineParameterUtil params = null;
	 /**
	  * True after construction and after initialize; cleared by the first setVisible so later show
	  * or hide calls do not rebuild the table.
	  */
	 private boolean isFirstRun;
	 public IRWParamPage( String name ){
		 super(name);
		 setTitle( RoutinesMessages.PARAMPAGE_TITLE );
		 setDescription(RoutinesMessages.PARAMPAGE_DESC);
		 isFirstRun = true;
	}
	
	public boolean isCurrent(){
	    return this.isCurrentPage();
	}
	
	/**
	 * Must run before the page is shown, because setVisible and updatePage read iwa and iw. Folder
	 * type 4 maps to object type 5 and 6 to 7; any other folder type leaves -1.
	 */
	public void initialize(ImportWizardAssist iwa){
		this.iwa = iwa;
		this.iw = (ImportRoutineWizard)getWizard();
		// set up the param Util
		int objType = -1;
		if(iwa.getFolderType()==4){
            objType = 5;
        }
        else if(iwa.getFolderType()==6){
            objType = 7;
        }
		IConnectionProfile profile = iwa.getConnectionProfile();
		if(profile!=null){

			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
			
			params = new RoutineParameterUtil( dbDef, iwa.getSrcLanguage(),objType);
			params.createValidParamTypes( dbDef, iwa.getSrcLanguage(), objType);
		}
		// Reset so the next setVisible rebuilds the controls from the newly assigned assist.
		isFirstRun = true;
	}
	
	@Override
  public void createControl(Composite parent) {
        control = new Composite(parent, SWT.NONE); 
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        control.setLayout(gridLayout);
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "com.ibm.datatools.routines.infopop.importwiz_params");
        setControl(control);
    }
	
	@Override
	public void setVisible(boolean visible) {
		if(visible){
			if(iwa.getFolderType()==4){
				iw.getSPObject();
			}
			else{
				iw.getUDFObject();
			}
		}
        if(isFirstRun)
        	updatePage();
        isFirstRun = false;
        super.setVisible(visible);
    }
	
	@SuppressWarnings("unchecked")
	private void initializeControls(Composite parent){
		// Disposes widgets from an earlier build so repeated rebuilds do not stack duplicate
		// labels and tables in the container.
		if(lblHeader != null && !lblHeader.isDisposed())
			lblHeader.dispose();
		if(paramGUI != null){
			if(paramGUI.getParamGUI() != null && !paramGUI.getParamGUI().isDisposed())
				paramGUI.getParamGUI().dispose();
			if(paramGUI.getCmpButtons() != null && !paramGUI.getCmpButtons().isDisposed())
				paramGUI.getCmpButtons().dispose();
		}
		
		lblHeader = new Label(parent, SWT.LEFT);
        lblHeader.setText(RoutinesMessages.PARAMPAGE_HEADER);
        GridData gdLblHeader = new GridData();
        lblHeader.setLayoutData(gdLblHeader);
        
     // Add paramGUI object
		paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(parent, SWT.NONE, 
				iwa.getRoutine(), iwa.getOS(), iwa.getSrcLanguage(), 4, params, iwa.getConnectionProfile());
			      
		paramGUI.createGUI();
		
		paramGUI.setInfoPop(0, "com.ibm.etools.subuilder.sp_parampage_add");
        paramGUI.setInfoPop(1, "com.ibm.etools.subuilder.sp_parampage_change");
        paramGUI.setInfoPop(2, "com.ibm.etools.subuilder.sp_parampage_remove");
        paramGUI.setInfoPop(3, "com.ibm.etools.subuilder.sp_parampage_moveup");
        paramGUI.setInfoPop(4, "com.ibm.etools.subuilder.sp_parampage_movedown");
        paramGUI.setToolTip(0, RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
        paramGUI.setToolTip(1, RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
        paramGUI.setToolTip(2, RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
        paramGUI.setToolTip(3, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
        paramGUI.setToolTip(4, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);
        
        GridData gdParamGUI = new GridData();
        gdParamGUI.horizontalAlignment = SWT.FILL;
        gdParamGUI.verticalAlignment = SWT.FILL;
        // Small size hints combined with grabbing excess space let the editor fill whatever room
        // the page has.
        gdParamGUI.widthHint = 100;
        gdParamGUI.heightHint = 100;
        gdParamGUI.grabExcessHorizontalSpace = true;
        gdParamGUI.grabExcessVerticalSpace = true;
        
        cmpParamGUI = paramGUI.getParamGUI();
        cmpParamGUI.setLayoutData(gdParamGUI);
        
        Table tbl = paramGUI.getTable().getTable();
        
        // Recomputes column widths whenever the table is resized.
        tbl.addListener(SWT.Resize, new Listener() {
			public void handleEvent(Event e) {
				paramGUI.resetColumnWidths();
			}
		});
        
		paramGUI.getTable().refresh();
		control.layout(true);
		
	}
	
	/**
	 * Does nothing unless isFirstRun is set. Rebuilds the widgets, empties params, then fills rows
	 * by source language; a language other than Java or SQL leaves the table empty.
	 */
	public void updatePage(){
		if(isFirstRun){
		initializeControls(control);
		
		IConnectionProfile profile = iwa.getConnectionProfile();
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
		
		params.removeAllElements();
		//check if Java or SQL on appropriate page ...
		String language = iwa.getSrcLanguage();
		
			if( language.equalsIgnoreCase("Java")){
				paramGUI.getButton(1).setEnabled(true);
				paramGUI.getButton(1).setVisible(true);

				IWMethodInfo methodInfo = (IWMethodInfo)iw.entryPage.getSelectedMethodInfo();
				
				// With no selected method the page stays empty and the result set count is left
				// unchanged.
				if(methodInfo == null)
					return;
				Vector parms = methodInfo.getParameters();
				// For stored procedures (folder type 4) the count restarts at zero and each
				// ResultSet parameter is counted instead of becoming a row. For example, a method
				// taking an int and a java.sql.ResultSet gives one row and a count of 1.
				if(iwa.getFolderType()==4)
					iwa.setResultSetsCount(0);
				if( parms.size() != 0){
					for(int i = 0; i < parms.size(); i++){
		        		ParameterInfo parm = (ParameterInfo)parms.elementAt(i);
						DataTypeInfo dataType = parm.getType();
						String javaType = dataType.getTypeName();
						String jType = dataType.getJavaParameterTypeName();
						if (iwa.getFolderType()==4 && 
								( jType.equalsIgnoreCase("java.sql.ResultSet") || 
										jType.equalsIgnoreCase("ResultSet"))){
							iwa.setResultSetsCount((iwa.getResultSetsCount())+1);
							continue;
						}
						
						else{javaType = jType;}
		        		Parameter rlParm = ModelFactory.getInstance().createParameter( iwa.getRoutine() );
		                rlParm.setMode(parm.getMode());
		                rlParm.setName(parm.getName());
		                if( "byte".equals(javaType) ) // treat a single byte as a byte array
		                	javaType = "byte[]";
		        		// A parameter whose Java type has no matching SQL parameter type is left
		        		// out of the table.
		        		Vector<ParameterType> paramTypesVec = ParameterUtil.getParameterTypesForJavaName(dbDef, javaType );
		        		if( !paramTypesVec.isEmpty() )
		        		{
		        		    DataType pdType = paramTypesVec.elementAt(0).getType();
		        		    // When the first match is DECFLOAT, a second candidate exists and the
		        		    // version reports isUNO, the second candidate is used instead.
		        		    if(pdType.getName().equalsIgnoreCase("DECFLOAT")){
		        		    	if(paramTypesVec.size()>=2 && iwa.getDB2Version().isUNO())
		        		    		pdType = paramTypesVec.elementAt(1).getType();
		        		    }
		        			rlParm.setDataType(ModelUtil.getCopy( pdType ));
		                   RoutineParameter rParm = new RoutineParameter(rlParm, dbDef);
		                    
						params.add(rParm);
		                }
					}
					// The editor is refreshed only when the method has parameters; with none,
					// button 1 is disabled instead.
					paramGUI.updateParms( iwa.getNewSP(), iwa.getOS(), iwa.getSrcLanguage(), params);
				}
				else
					paramGUI.getButton(1).setEnabled(false);
				
				// The counted ResultSet parameters become the procedure's maximum result sets.
				if(iwa.getFolderType()==4)
					iwa.getNewSP().setMaxResultSets(iwa.getResultSetsCount());
			}
			else if(language.equalsIgnoreCase("SQL")){
				// SQL rows cannot be changed here, so button 1 is disabled and hidden and rows are
				// copied from the routine model's parameters.
				paramGUI.getButton(1).setEnabled(false);
				paramGUI.getButton(1).setVisible(false);
			    params.clear();

				EList parms = iwa.getRoutine().getParameters();
				Iterator iter = parms.iterator();
				while (iter.hasNext()){
					Parameter aParam = (Parameter)iter.next();
					RoutineParameter rp = new RoutineParameter( aParam, dbDef );
					params.add(rp);
				}
				paramGUI.updateParms( iwa.getNewSP(), iwa.getOS(), iwa.getSrcLanguage(), params);
                
				paramGUI.getTable().refresh();
				
		        return;
			}
		}
	}
	
	@Override
	public IWizardPage getNextPage(){
		if(iwa.getSrcLanguage().equalsIgnoreCase("Java"))
			return iw.namePage;
		else
			return iw.optionsPage;
	}
	
	/**
	 * True until the first setVisible after construction or initialize has built the table.
	 */
	public boolean isFirstRun(){
		return isFirstRun;
	}

}
