/*
 * Builds the parameter page of a wizard that creates a DB2 stored procedure. The page holds an
 * error-handling choice and a parameters label, and on its first display it adds a parameter table
 * editor made by ParameterGUIFactory. The wizard's assist object and its RoutineParameterUtil are
 * the shared state, and both are fetched through getWizard() on each use. The chosen
 * error-handling entry becomes boolean details on the assist (bThrowSQLException, bReturnSQLState,
 * bReturnSQLCode, bReturnSQLMessage). Those details then decide which fixed output parameters are
 * removed from or added back to the parameter list. createControl must run before
 * setVisible(true), because the editor is placed in the composite that createControl makes.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Iterator;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;

/**
 * The parameter page for the Create SP wizard
 * 
 * 
 */
public class SpCreatePageParameters extends SpCreatePage implements Listener, SelectionListener {
	
	
	/**
	 * Stays null until the page is first shown. setVisible uses that null test so the editor is
	 * built only once, and updateParameterPage skips the table update while it is null.
	 */
	protected AParameterGUI		paramGUI   = null;
	
	// convenience to get parms properly typed
	public AParameterGUI	getParamGUI() {
		return paramGUI;
	}
	
	protected Label		lblParameters;
	
	protected Label     	labelError;
	protected Combo 		cbError;

	
	
	/**
	 * Two-column grid parent for the combo row, the label and the parameter editor; getComposite
	 * returns it, so it is null before createControl runs.
	 */
	protected Composite        control;                                 // the control for this page
	protected Composite 	   cmpParamGUI;

	
	/**
	 * Text of the chosen error-handling entry; updateErrorSettings compares it against the same
	 * message constants that were added to cbError.
	 */
	protected String sSelectedError = "";



	
	/*
	 * Create a new instance of this class.
	 */
	public SpCreatePageParameters(String name) {
		super(name);
		setTitle(RoutinesMessages.SP_CREATE_PARAMPAGE_TITLE);  
		setDescription(RoutinesMessages.SP_PROP_PARAMETERS_DESC);	
	}
	
	/**
	 * Both accessors cast the wizard to ISpCreateWizard, so this page works only inside a wizard
	 * of that type, and they read the wizard's current objects on every call instead of keeping a
	 * copy.
	 */
	protected SpCreateWizardAssist getAssist() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		return wizard.getAssist();
	}	
	
	protected RoutineParameterUtil getParameterUtil() {
		ISpCreateWizard wizard = (ISpCreateWizard)getWizard();
		return wizard.getParameters();
	}
	
	public void createControl(Composite parent) {
		control = new Composite(parent, SWT.NONE);
		
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.spcreatewiz_parameters");

		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		control.setLayout(gridLayout);
		
		
		// Error Handling Canned Choices
		GridData gdCombo = new GridData();
		gdCombo.verticalAlignment = SWT.BEGINNING;
		gdCombo.horizontalAlignment = SWT.FILL;
		gdCombo.horizontalSpan = 2;
		// The combo row spans both columns of the page grid and has three columns of its own:
		// label, combo and a fixed-width spacer.
		Composite cmpCombo = new Composite(getComposite(), SWT.LEFT);
		cmpCombo.setLayoutData(gdCombo);
		GridLayout glCombo = new GridLayout();
		glCombo.numColumns = 3;
		cmpCombo.setLayout(glCombo);
		
		labelError = new Label(cmpCombo, SWT.LEFT);
		labelError.setText(RoutinesMessages.PARAMETERPAGE_SQLERROR_HANDLING);
		GridData gdLbl3 = new GridData();
		gdLbl3.horizontalAlignment = SWT.BEGINNING;
		labelError.setLayoutData(gdLbl3);

		GridData gd3 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);	
		gd3.grabExcessHorizontalSpace = true;
		// Read-only, so only the added items can be picked; items 0 to 3 are added for every
		// language, which lets updateParameterPage select index 3 safely.
		cbError = new Combo(cmpCombo, SWT.DROP_DOWN | SWT.READ_ONLY);
		cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE);
		cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE);
		cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATECODE);
		cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION);
		
		// the message-related choices are only offered for Java routines
		if (getAssist().isJava()) {
			cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG);
			cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATEMSG);
			cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODEMSG);
			cbError.add (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLALL);
		}
		cbError.setLayoutData(gd3);
		// Selection changes reach widgetSelected, which rebuilds the return parameters from the
		// new choice.
		cbError.addSelectionListener(this);
		
		Label lblSpacer = new Label (cmpCombo, SWT.LEFT);
		GridData gdLblSpacer = new GridData();
		gdLblSpacer.horizontalAlignment = SWT.FILL;
		gdLblSpacer.widthHint = 82;
		lblSpacer.setLayoutData(gdLblSpacer);	
		
		
		
		
		
		// parms label
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 5;
		lblParameters = new Label(getComposite(), SWT.LEFT);
		lblParameters.setText(RoutinesMessages.SP_CREATE_PARAMETER_LABEL);  
		lblParameters.setLayoutData(gridData);

	

		
		setControl(control);
	}

	public void setVisible (boolean x){
		
		// build gui controls on first page-show - after receiving parent create-control.
		
		if (x && paramGUI == null) {
			
			// The editor is built at show time, not in createControl, and is given the procedure,
			// OS, language, parameter list and connection that the assist holds at this moment.
			SpCreateWizardAssist guide = getAssist();
			
			RoutineParameterUtil    params = getParameterUtil();	
			
			String lang = (String) guide.getDetail("sLanguage");
			int    os   = guide.getOS();
			
			DB2Procedure            sp = guide.getNewSP();
						
	        paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(getComposite(),SWT.NONE,sp,os,lang,0,params,guide.getDbConnection());
	        
	        
	        paramGUI.createGUI();
	
	        // set tooltips for buttons (add, change, remove, move up, move down)
	        paramGUI.setToolTip(0, RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
	        paramGUI.setToolTip(1, RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
	        paramGUI.setToolTip(2, RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
	        paramGUI.setToolTip(3, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
	        paramGUI.setToolTip(4, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);

	      
	        
	        // Grab gui control:
	        
	        cmpParamGUI = paramGUI.getParamGUI();
	
	
	        // set layout for the parameter gui
	        
	        GridData gridData2 = new GridData();
			gridData2.horizontalAlignment = SWT.FILL;
			gridData2.verticalAlignment = SWT.FILL;
			gridData2.widthHint    =    110;
			gridData2.heightHint  = 100;  
			gridData2.grabExcessHorizontalSpace = true;
			gridData2.grabExcessVerticalSpace   = true;
			
			
			cmpParamGUI.setLayoutData(gridData2);		
			
			Table tbl = paramGUI.getTable().getTable();
			// The page itself handles the table's Resize events, and handleEvent then resets the
			// column widths.
			tbl.addListener(SWT.Resize, this);
	        
	        paramGUI.getTable().refresh();
	        paramGUI.getTable().refresh();	
			
	       
			
			if (paramGUI.getTable().getTable().getSelectionIndex() < 0) {            // nothing selected
					// Clears the comment field so it shows no text while no row is selected.
					paramGUI.getCommentControl().setText("");
			}
			
			getComposite().layout();
						
			// Must be done last: !! (Conditional on os/lang + other settings)
					
			this.updateParameterPage(sp);   // updates parms + table
			
			
		}
		
		// Runs for both showing and hiding; on the first show it runs after the editor has been
		// built.
		super.setVisible(x);
	}
	
	public void handleEvent(Event e) {
		// Only the parameter table's Resize events are registered with this listener, so the
		// widget check ignores any other source.
		if (e.widget == paramGUI.getTable().getTable()) {
			paramGUI.resetColumnWidths();
		}
	}	
	
	/**
	 * Updates the parameter page from the other pages.
	 * Call when the user has returned to this page we need to update our interface to match them.
	 */
		
	public void updateParameterPage(DB2Procedure sp) {
		
		// Each call resets the choice to item 3, the SQL exception entry added fourth in
		// createControl, so an earlier pick in the combo is replaced; the null test covers calls
		// made before createControl.
		if (cbError != null) {
			cbError.setText (cbError.getItem(3));
			sSelectedError = cbError.getItem (3);
		}		
		
		int os                            = getAssist().getOS();
		String lang                    = (String) getAssist().getDetail("sLanguage");         
		RoutineParameterUtil   params = getParameterUtil();		
		
		// Smart sp_create parameter table updater:
		if (paramGUI != null) {						
			// The editor refreshes its rows for the current procedure, OS and language first;
			// updateErrorSettings runs after it so the return parameters are applied to the
			// updated list.
			paramGUI.updateParms(sp, os,lang, params);
			
			updateErrorSettings(); //this updates the table with its return parameters, if required
		}
	}
	
	public void widgetDefaultSelected(SelectionEvent e) {
		
	}

	public void widgetSelected(SelectionEvent e) {
		if (e.getSource().equals (cbError)) {
			// The label text of the selected item is stored because updateErrorSettings matches on
			// text, not on index.
			sSelectedError = cbError.getItem(cbError.getSelectionIndex());
			updateErrorSettings();
		}
		
	}
	
	
	/**
	 *  Modify SQLCode, SQLMsg, or SQLState parameters based upon 
	 * user selection.
	 *
	 */
	protected void updateReturnParameters() {
		// Each call handles one id on its own, removing that id's parameter and re-adding it only
		// when its detail is TRUE.
		changeReturnParameter("bReturnSQLState");
		changeReturnParameter("bReturnSQLCode");
		changeReturnParameter("bReturnSQLMessage");
	}
	
	/**
	 * This method will add the specified return parameter to the parameter util if 
	 * the user has chosen for the parameter to be returned. If the parameter is 
	 * already included in the util and the user has chosen that it not be returned,
	 * then it will be removed. 
	 * 
	 * @param id
	 */
	protected void changeReturnParameter(String id) {
		RoutineParameterUtil paramUtil = getParameterUtil();
		RoutineParameter param;
		//remove return parameters if they're already in the list, and will be recreated from the user's settings
		Iterator iter = paramUtil.iterator();
		
		// Looks for parameters whose SQL name equals this id's fixed name; after each removal the
		// scan restarts with a fresh iterator, so the old iterator is not used after the list
		// changes and duplicates are removed too.
		while (iter.hasNext()) {
			
			param = (RoutineParameter)iter.next();
			if (param.getSqlName().equals(getReturnParameterName(id))) {
				paramUtil.remove(param);
				iter = paramUtil.iterator();
			}
		
				
		}


		
		// The cast needs the detail already stored as a Boolean; updateErrorSettings puts all
		// three return details before calling this, and a missing detail would make booleanValue
		// throw NullPointerException.
		if(((Boolean)this.getAssist().getDetail(id)).booleanValue()) {
			//add the parameter
			if (id == "bReturnSQLCode") {
				// The == tests match because id arrives as one of the literals passed in
				// updateReturnParameters, and equal string literals share one interned object; a
				// string built at run time would match none. Example: state gives CHAR length 5,
				// code gives INTEGER with length 0, message gives VARCHAR 4000.
				this.createReturnParameter(id,paramUtil,java.sql.Types.INTEGER,0,"INTEGER");
			}
			
			if (id == "bReturnSQLState") {
				this.createReturnParameter(id,paramUtil,java.sql.Types.CHAR,5,"CHAR");
			}
			
			if (id == "bReturnSQLMessage") {
				this.createReturnParameter(id,paramUtil,java.sql.Types.VARCHAR,4000,"VARCHAR");
			}
		}
		
		
	}
	
	protected void createReturnParameter(String id, RoutineParameterUtil paramUtil, int type, int length, String typeName) {
		DB2Procedure sp = this.getAssist().getNewSP();
		// Builds the data type from the JDBC type code and type name for the wizard's connection,
		// then resolves the database definition for the new procedure.
		DataType rdbType = ModelFactory.getInstance().createDataType(this.getAssist().getDbConnection(), type, typeName);
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(sp);
		DatabaseDefinition dbDefinition = conInfo.getDatabaseDefinition();
		ParameterUtil.determineParameterType(dbDefinition, rdbType);
			
		RoutineParameter rp = new RoutineParameter(sp, rdbType, typeName);
		// Marked as neither changeable nor removable; these rows are added and removed only here,
		// driven by the error-handling choice.
		rp.setChangable(false);
		rp.setRemoveable(false);
		// SQL and Java names are the same fixed name, and the SQL name is what
		// changeReturnParameter matches later to remove the row.
		rp.setSqlName(this.getReturnParameterName(id));
		rp.setJavaName(this.getReturnParameterName(id));
		rp.setMode(1);
		// A length of 0 means setLength is skipped, which is what the INTEGER code parameter
		// passes.
		if (length != 0) {
			rp.setLength(length);
		} 
		
		paramUtil.addElement(rp);
		
	}
	
	protected String getReturnParameterName(String id) {
		// Maps an id to its fixed parameter name, ignoring case; an unknown id returns null, which
		// no SQL name equals in changeReturnParameter.
		String result = null;
		if (id.equalsIgnoreCase("bReturnSQLCode")) {
			result = "SQLCODE_OUT";
		} 
		
		if (id.equalsIgnoreCase("bReturnSQLState")) {
			result = "SQLSTATE_OUT";
		}
		
		if (id.equalsIgnoreCase("bReturnSQLMessage")) {
			result = "SQLMessage_OUT";
		}
		return result;
	}
	
	public Composite getComposite() {
		return control;
	}
	
	public void updatePage() {
		
	}
	
	public boolean isCurrent() {
		return isCurrentPage();
	}	
	
    public boolean validatePage() {   
    	// Reports the page as valid unconditionally.
    	return true;
    }
    

    
	private void updateErrorSettings() {
		
		// All four details are reset to FALSE first so that only the flags of the current choice
		// end up TRUE. For example, the SQLSTATE and SQLCODE entry sets bReturnSQLState and
		// bReturnSQLCode and leaves bThrowSQLException and bReturnSQLMessage FALSE.
		SpCreateWizardAssist guide = this.getAssist();
		// set this parameter so that a "try" is generated in the java source code
		guide.putDetail ("bThrowSQLException", Boolean.FALSE);
		guide.putDetail ("bReturnSQLState", Boolean.FALSE);
		guide.putDetail ("bReturnSQLCode", Boolean.FALSE);
		guide.putDetail ("bReturnSQLMessage", Boolean.FALSE);
		
		// Matches the label text chosen in cbError; the last four entries are offered only for
		// Java routines, and text that matches no entry leaves all four details FALSE.
		if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE))
			guide.putDetail ("bReturnSQLState", Boolean.TRUE);
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE)) 
			guide.putDetail ("bReturnSQLCode", Boolean.TRUE);
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATECODE)){
			guide.putDetail ("bReturnSQLState", Boolean.TRUE);		
			guide.putDetail ("bReturnSQLCode", Boolean.TRUE);
		}
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION)) {
			guide.putDetail ("bThrowSQLException", Boolean.TRUE);
		}
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG)) {
			guide.putDetail ("bReturnSQLMessage", Boolean.TRUE);
		}
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATEMSG)) {
			guide.putDetail ("bReturnSQLState", Boolean.TRUE);
			guide.putDetail ("bReturnSQLMessage", Boolean.TRUE);
		}
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODEMSG)) {
			guide.putDetail ("bReturnSQLCode", Boolean.TRUE);
			guide.putDetail ("bReturnSQLMessage", Boolean.TRUE);
		}
		else if (sSelectedError.equals (RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLALL)) {
			guide.putDetail ("bReturnSQLState", Boolean.TRUE);		
			guide.putDetail ("bReturnSQLCode", Boolean.TRUE);
			guide.putDetail ("bReturnSQLMessage", Boolean.TRUE);
		}
		
		//now that the wizard asistant has been reset we need to update the parameter list
		//accordingly
		this.updateReturnParameters();
		
		
		// Redraws the table after the parameter list has changed.
		paramGUI.getTable().refresh();
		
		
	}

	
}
