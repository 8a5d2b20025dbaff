/*
 * A wizard page where the user picks how a new stored procedure reports SQL errors and edits the
 * procedure's parameters. createControl builds only the error-handling combo and a label. The
 * parameter editor is built the first time the page is shown, and updateParameterPage then selects
 * a default error option. Each combo choice is written as boolean details on the wizard assist.
 * Matching fixed output parameters (SQLSTATE_OUT, SQLCODE_OUT, SQLMESSAGE_OUT) are then removed
 * and re-added in the parameter list that the wizard holds and all pages share.
 */
package com.ibm.datatools.routines.ui.wizard.pages;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.datatools.routines.ui.wizard.ISpCreateWizard;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;

import java.sql.Types;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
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

/**
 *
 * This is the page used to define the stored procedure parameters.
 *
 */
public class SpCreatePageParameters extends SpCreatePage implements Listener, SelectionListener
{

	/**
	 * Stays null until the first setVisible(true); updateParameterGUI and updateParameterPage
	 * check for null before using it.
	 */
	protected AParameterGUI paramGUI = null;
	protected Label lblParameters;
	protected Label labelError;
	protected Combo  cbError;
	protected Composite control;
	protected Composite cmpParamGUI;
	/**
	 * Text of the chosen combo item, compared in updateErrorSettings against the message
	 * constants. The initial empty value matches none of them, so every error flag would end
	 * false.
	 */
	protected String sSelectedError = "";

	/**
	 * Standard wizard page constructor
	 */
	public SpCreatePageParameters(String name)
	{
		super(name);
		setTitle(RoutinesMessages.SP_CREATE_PARAMPAGE_TITLE);
		setDescription(RoutinesMessages.SP_PROP_PARAMETERS_DESC);

	}

	/*
	 * Convenience method to return the assist.
	 */
	protected SpCreateWizardAssist getAssist()
	{
		// The cast requires the owning wizard to implement ISpCreateWizard; any other wizard
		// raises ClassCastException here.
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		return wizard.getAssist();
	}

	/*
	 * Convenience method to return the parameter GUI
	 */
	public AParameterGUI getParamGUI()
	{
		return this.paramGUI;
	}

	/*
	 * Convenience method to return the parameter utility class.
	 */
	protected RoutineParameterUtil getParameterUtil()
	{
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		// The parameter list is held by the wizard rather than this page, so other pages and this
		// page read and change the same list.
		return wizard.getParameters();
	}

	/*
	 * Convenience method to set the parameter utility class.
	 */
	protected void setParameterUtil(RoutineParameterUtil params)
	{
		ISpCreateWizard wizard = (ISpCreateWizard) getWizard();
		wizard.setParameters(params);
	}

	/*
	 * Create the GUI control for the parameters page.
	 * 
	 * @param parent The parent container of the page.
	 */
	public void createControl(Composite parent)
	{
		// Create a composite for the control.
		this.control = new Composite(parent, SWT.NONE);
		// Links the page composite to its context help entry.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(this.control, "com.ibm.datatools.routines.infopop.spcreatewiz_parameters");

		// Create layout for the parameters page
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		this.control.setLayout(gridLayout);

		GridData gdCombo = new GridData();
		gdCombo.verticalAlignment = GridData.BEGINNING;
		gdCombo.horizontalAlignment = GridData.FILL;
		gdCombo.horizontalSpan = 2;
		// getComposite returns this.control, so this row sits in the page's two-column grid and
		// spans both columns with its own three-column grid.
		Composite cmpCombo= new Composite(getComposite(), SWT.LEFT);
		cmpCombo.setLayoutData(gdCombo);

		GridLayout glCombo = new GridLayout();
		glCombo.numColumns = 3;
		cmpCombo.setLayout(glCombo);

		this.labelError = new Label(cmpCombo, SWT.LEFT);
		this.labelError.setText(RoutinesMessages.PARAMETERPAGE_SQLERROR_HANDLING);
		GridData gdLbl3 = new GridData();
		gdLbl3.horizontalAlignment = GridData.BEGINNING;
		this.labelError.setLayoutData(gdLbl3);

		GridData gd3 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gd3.grabExcessHorizontalSpace = true;
	
		this.cbError = new Combo(cmpCombo, SWT.DROP_DOWN | SWT.READ_ONLY);
		this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE);
		this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE);
		this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATECODE);
		this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION);
		// The first four options are always added; four more are added only for Java. The combo
		// therefore holds 4 or 8 items, and index 3 is the SQLEXCEPTION option in both cases.
		if (getAssist().isJava())
		{
			this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG);
			this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATEMSG);
			this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODEMSG);
			this.cbError.add(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLALL);
		}
		this.cbError.setLayoutData(gd3);
		this.cbError.addSelectionListener(this);

		Label lblSpacer = new Label (cmpCombo, SWT.LEFT);
		GridData gdLblSpacer = new GridData();
		gdLblSpacer.horizontalAlignment = GridData.FILL;
		// Fixed-width filler in the third column of the combo row.
		gdLblSpacer.widthHint = 82;
		lblSpacer.setLayoutData(gdLblSpacer);
	
		//Parameter label
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalIndent = 5;
		this.lblParameters = new Label(getComposite(), SWT.LEFT);
		this.lblParameters.setText(RoutinesMessages.SP_CREATE_PARAMETER_LABEL);
		this.lblParameters.setLayoutData(gridData);
	
		// The parameter editor is not created yet; setVisible adds it to this same composite on
		// first display.
		this.setControl(this.control);

	}

	public void updateParameterGUI(RoutineParameterUtil parameters)
	{
		if (this.paramGUI != null)
		{
			
			SpCreateWizardAssist guide = getAssist();
			String lang = (String)guide.getDetail("sLanguage");
			// Pushes the current procedure, OS, language and parameter list into the existing
			// editor instead of rebuilding it.
			this.paramGUI.updateParms(guide.getNewSP(),guide.getOS(),lang,parameters);			
		}
	}

	public void setVisible(boolean visible)
	{
		if (visible)
		{			
			SpCreateWizardAssist guide = getAssist();
			int os = guide.getOS();
			Procedure sp = guide.getNewSP();
			String lang = (String)guide.getDetail("sLanguage");
			RoutineParameterUtil params = getParameterUtil();

			// Later showings only refresh the editor. The first showing creates it, so the default
			// error handling is applied only once.
			if (this.paramGUI != null)
			{
				updateParameterGUI(params);
			}
			else
			{

				// Retrieve the parameter GUI from the factory
				this.paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(getComposite(),SWT.NONE, sp, os, lang, 0, params, guide.getConnectionProfile());
				this.paramGUI.createGUI();
				// Stores the editor's list back on the wizard, so changeReturnParameter and later
				// pages work on the list the table displays.
				setParameterUtil(this.paramGUI.getParameters());
		
				// Set up tooltips for the add, change, remove, move up and move down buttons
				this.paramGUI.setToolTip(0, RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
				this.paramGUI.setToolTip(1, RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
				this.paramGUI.setToolTip(2, RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
				this.paramGUI.setToolTip(3, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
				this.paramGUI.setToolTip(4, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);

				// Set up layout data
				this.cmpParamGUI = this.paramGUI.getParamGUI();
				GridData gridData2 = new GridData();
				gridData2.horizontalAlignment = GridData.FILL;
				gridData2.verticalAlignment = GridData.FILL;
				gridData2.widthHint = 110;
				gridData2.heightHint = 100;
				gridData2.grabExcessHorizontalSpace = true;
				gridData2.grabExcessVerticalSpace = true;
				this.cmpParamGUI.setLayoutData(gridData2);

				// Register listeners
				Table tbl = this.paramGUI.getTable().getTable();
				// Each resize of the table calls handleEvent, which recomputes the column widths.
				tbl.addListener (SWT.Resize, this);
				this.paramGUI.getTable().refresh();
				// With no row selected, the comment field is cleared so it shows no stale text.
				if (this.paramGUI.getTable().getTable().getSelectionIndex() < 0){
					this.paramGUI.getCommentControl().setText("");
					}
				// The editor was added after the page's first layout, so the composite must be
				// laid out again for it to appear.
				getComposite().layout();
				// Applies the default error option, which also adds or removes the fixed output
				// parameters.
				updateParameterPage(sp);
			}
		}

		// Runs for both showing and hiding; only showing does the work above.
		super.setVisible(visible);
	}

	/*
	 * Resets the column widths when the parameter table is resized.
	 */
	public void handleEvent(Event e)
	{
		// Only the parameter table is registered for this listener, but the check keeps other
		// widgets from triggering a width reset.
		if (e.widget == this.paramGUI.getTable().getTable())		
		{
			this.paramGUI.resetColumnWidths();
		}
	}


	/**
	 * Instead of the updatePage typically run in other wizard pages we have a
         *  parameter update that is run when the parameter GUI is created.
	 *
         * @param sp Reference to the stored procedure.
	 */
	public void updateParameterPage(Procedure sp)
	{
		if (this.cbError != null)
		{
			// Selects item 3, the SQLEXCEPTION option. updateErrorSettings then sets only
			// bThrowSQLException, so any SQL*_OUT parameters are removed.
			this.cbError.setText(this.cbError.getItem(3));
			this.sSelectedError = this.cbError.getItem(3);
		}
		int os = getAssist().getOS();
		String lang = (String)getAssist().getDetail("sLanguage");
		RoutineParameterUtil params = getParameterUtil();
		// Error settings are synced only when the editor exists; setVisible calls this method only
		// after creating it.
		if (this.paramGUI != null)
		{
			this.paramGUI.updateParms(sp, os, lang, params);
			updateErrorSettings();
		}

	}

	public void widgetDefaultSelected(SelectionEvent e) {
	}
	public void widgetSelected(SelectionEvent e) {

		if (e.getSource().equals(this.cbError))
		{
		   // The combo is read-only, so the selected text is always one of the added items.
		   this.sSelectedError = this.cbError.getItem(this.cbError.getSelectionIndex());
		   updateErrorSettings();
		} 
	}

        /*
         * The update return parameters method is run from the
         * update error settings method to update the return
         * parameters.
         */
        protected void updateReturnParameters()
        {
                // Each call removes its parameter and appends it again if selected. With all three
                // selected, the list ends with SQLSTATE_OUT, SQLCODE_OUT and SQLMESSAGE_OUT, in
                // that order, after the user's parameters.
                changeReturnParameter("bReturnSQLState");
                changeReturnParameter("bReturnSQLCode");
                changeReturnParameter("bReturnSQLMessage");
        }

        /*
         * The change return parameter method removes the existing return
         * parameter and adds it again if it is selected.
         */
        @SuppressWarnings("unchecked")
        protected void changeReturnParameter(String id)
        {
                // Remove existing return parameters
                RoutineParameterUtil paramUtil = getParameterUtil();
                Iterator iter = paramUtil.iterator();
                while (iter.hasNext())
                {
                        RoutineParameter param = (RoutineParameter) iter.next();
                        // getReturnParameterName gives a non-null name for the three ids passed by
                        // updateReturnParameters.
                        if (param.getSqlName().equals(getReturnParameterName(id)))
                        {
                                paramUtil.remove(param);
                                // The scan restarts from the start after each removal instead of
                                // continuing over a changed list. Every matching entry, including
                                // duplicates, is dropped.
                                iter = paramUtil.iterator();
                        }
		}

                // Add return parameters
                if (((Boolean)getAssist().getDetail(id)))
                {
                        // The detail must hold a Boolean; updateErrorSettings sets all three
                        // before calling here. Each id maps to one fixed type: INTEGER with no
                        // length, CHAR(5) or VARCHAR(4000).
                        if (id == "bReturnSQLCode")
                        {
                                createReturnParameter(id, paramUtil, Types.INTEGER, 0, "INTEGER");
                        }
                        if (id == "bReturnSQLState")
                        {
                                createReturnParameter(id, paramUtil, Types.CHAR, 5, "CHAR");
                        }
                        if (id == "bReturnSQLMessage")
                        {
                                createReturnParameter(id, paramUtil, Types.VARCHAR, 4000, "VARCHAR");
                        }
                }
        }

          /*
           *  Create a fixed return parameter that can neither be changed
           *  nor removed and add it to the parameter list.
           */
 
          protected void createReturnParameter(String id, RoutineParameterUtil paramUtil, int type, int length, String typeName)
          {
                 Procedure sp = getAssist().getNewSP();
                 IConnectionProfile profile = getAssist().getConnectionProfile();
                 DatabaseDefinition dbDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);
                 // The data type is built for the database definition of the wizard's connection
                 // profile, so it matches the target server.
                 DataType rdbType = ModelFactory.getInstance().createDataType(dbDefinition,sp,type,typeName);
                 // Falls back to SQL when no language detail is stored.
                 String language = (String)getAssist().getDetail("sLanguage", "SQL");
                 RoutineParameter rp = new RoutineParameter(rdbType, typeName, dbDefinition, language, 5);
                 // The user cannot edit or delete these parameters in the table; only
                 // changeReturnParameter adds and removes them.
                 rp.setChangable(false);
                 rp.setRemoveable(false);
                 rp.setSqlName(getReturnParameterName(id));
                 rp.setJavaName(getReturnParameterName(id));
                 rp.setMode(1);
                 // A length of 0 means keep the type's own default; the INTEGER case passes 0.
                 if (length != 0) 
                 {
                     rp.setLength(length);
                 }
                 paramUtil.addElement(rp);
          }

          /*
           *  This method will return the name for the return parameter
           *  for the error handling.
           */
          protected String getReturnParameterName(String id)
          {
               // Matching ignores case, and any other id returns null. For example,
               // "bReturnSQLState" gives "SQLSTATE" + "_OUT" = "SQLSTATE_OUT"; toUpperCase leaves
               // these literals unchanged.
               String result = null;
               if (id.equalsIgnoreCase("bReturnSQLCode"))
               {
                   result = "SQLCODE".toUpperCase() + "_OUT";
               }
               if (id.equalsIgnoreCase("bReturnSQLState"))
               {
                   result = "SQLSTATE".toUpperCase() + "_OUT";
               }
               if (id.equalsIgnoreCase("bReturnSQLMessage"))
               {
                   result = "SQLMESSAGE".toUpperCase() + "_OUT";
               }
               return result;
           }

	public Composite getComposite()
	{
		return this.control;
	}
        
	/**
	 * Left empty; this page does its work in updateParameterPage and updateErrorSettings.
	 */
	public void updatePage()
	{
        }

	public boolean isCurrent()
	{
		return isCurrentPage();
	}

	public boolean validatePage()
	{
		// The page never blocks the wizard.
		return true;
	}

	private void updateErrorSettings()
	{
		SpCreateWizardAssist guide = getAssist();
		// All four flags are cleared first so only the chosen option's flags end true. For
		// example, the SQLSTATE-and-SQLCODE option sets bReturnSQLState and bReturnSQLCode and
		// leaves the other two false.
		guide.putDetail("bThrowSQLException", false);
		guide.putDetail("bReturnSQLState", false);
		guide.putDetail("bReturnSQLCode", false);
		guide.putDetail("bReturnSQLMessage", false);
		if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATE))
		{
			guide.putDetail("bReturnSQLState", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODE))
		{
			guide.putDetail("bReturnSQLCode", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATECODE))
		{
			guide.putDetail("bReturnSQLState", true);
			guide.putDetail("bReturnSQLCode", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLEXCEPTION))
		{
			guide.putDetail("bThrowSQLException", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLMSG))
		{
			guide.putDetail("bReturnSQLMessage", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLSTATEMSG))
		{
			guide.putDetail("bReturnSQLState", true);
			guide.putDetail("bReturnSQLMessage", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLCODEMSG))
		{
			guide.putDetail("bReturnSQLCode", true);
			guide.putDetail("bReturnSQLMessage", true);
		}
		else if (this.sSelectedError.equals(RoutinesMessages.SP_CREATE_TEMPLATE_OPTIONS_KEY_ERR_SQLALL))
		{
			guide.putDetail("bReturnSQLState", true);
			guide.putDetail("bReturnSQLCode", true);
			guide.putDetail("bReturnSQLMessage", true);
		}
		// Syncs the output parameters with the new flags, then refreshes the table so added or
		// removed rows appear. paramGUI must be non-null by this point.
		updateReturnParameters();
		this.paramGUI.getTable().refresh();
	}
}
