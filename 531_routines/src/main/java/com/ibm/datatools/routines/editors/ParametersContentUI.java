/*
 * Shows a routine's parameters in an editable table and, for Java routines, the routine's method
 * name in a read-only text box. The constructor builds the widgets, loads the routine's parameters
 * into rpu (the list behind the table), switches to view-only for read-only or non-Java routines,
 * and only then listens to button 1. Pressing that button after the first load marks the panel
 * dirty when the table reports changes, and tells the editor. refreshSection reloads from the
 * model, but a non-forced reload leaves unsaved table edits alone.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.db.models.db2.DB2JavaOptions;
import com.ibm.db.models.db2.DB2Procedure;

import java.util.Iterator;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ParametersContentUI implements Listener, SelectionListener
{
	
	private AbstractMultiPageRoutineEditor editor;
	private Composite container;
	private GeneralTab			fPage;					// Tab Page
	protected Group 				SPGrp;
	protected Group 				externalSecGrp;
	protected RoutineEditWidgetFactory 		factory;
	private FormToolkit toolkit;
	protected int 					paramStyle = -1;
	/**
	 * True only for a UNO server at exactly version 8.
	 */
	protected boolean 				isUNOV8 = false;
	protected boolean 				bViewOnly = false;
	/**
	 * Set by widgetSelected when the table has changes; while it is true, a non-forced reload
	 * skips the parameter list so edits are kept. setPanelDirty(false) clears it.
	 */
	protected boolean 				bPanelDirty = false;
	protected boolean 				disablePanel = false;
	protected boolean 				dirty = false;
	/**
	 * False during the constructor's first load, so button selections during that load cannot mark
	 * the panel dirty.
	 */
	protected boolean 				bInitialDataSet = false;
	/**
	 * allowLOB is false for UNO Java routines and true otherwise; the constructor always sets
	 * clearDisabled to true.
	 */
	protected boolean 			allowLOB,			// allowed LOB parms,
								clearDisabled;		// and disable Clear button

	protected Text 					method;
	protected Label 				tabDesc;
	protected Label 				methodsLbl;
	protected AParameterGUI 		paramGUI = null;
	/**
	 * The parameter list behind the table, created in createParameterGUI and handed to the
	 * parameter GUI factory, so the table shows whatever this list holds.
	 */
	protected RoutineParameterUtil 	rpu;

	private Text name_txt;
	
	//constructor
	public ParametersContentUI(AbstractMultiPageRoutineEditor editor, Composite parentComposite, FormToolkit toolkit)
	{
		this.editor= editor;	
		this.toolkit = toolkit;
		factory=RoutinesPlugin.getWidgetFactory();
		
		container= this.toolkit.createComposite(parentComposite,SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		container.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		DB2Version version = editor.getVersion();
		isUNOV8 = version.isUNO() && version.isExactly(8);
		
		allowLOB = true;
		clearDisabled = true;
		if (version.isUNO() && this.editor.isJava())
			allowLOB = false;
		
		Composite sub= this.toolkit.createComposite(container,SWT.NONE);
		GridLayout grid= new GridLayout();
		grid.numColumns= 1;
		grid.verticalSpacing = 12;
		sub.setLayout(grid);
		sub.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		// method stays null for non-Java routines; copyParametersDataToPanel touches it only when
		// the routine is Java.
		if (this.editor.isJava())
			createMethod(sub);		

		// Must run before copyParametersDataToPanel, because it creates rpu and paramGUI, which
		// that method reads.
		createParameterGUI(sub);
		factory.paintBordersFor(sub);
		bInitialDataSet = false;
		copyParametersDataToPanel(true);  // sets default
		bInitialDataSet = true;
		// Non-Java routines are always view-only here, like read-only ones.
		if(editor.getReadOnly() || !this.editor.isJava())
		{
			paramGUI.viewOnly();
			setViewOnly();
		}
		// Registered last, so the first load cannot trigger widgetSelected.
		addListeners();

	}
	
	/**
	 * With bForce true, both the method name and the parameter list reload. Otherwise the method
	 * name reloads only when its text box exists and is not editable, and the parameters reload
	 * only when the panel is not dirty. A reload clears rpu and adds one RoutineParameter per
	 * model parameter: three parameters give three rows. For Java routines the routine is cast to
	 * DB2Procedure.
	 */
	protected void copyParametersDataToPanel(boolean bForce) {
		if (editor.isJava()) {
			if (bForce || (!bForce && method != null && !method.getEditable())) {
				DB2JavaOptions javaProcedure=((DB2Procedure)editor.getRoutine()).getJavaOptions();
				// A routine with no method name shows an empty box.
				if(javaProcedure.getMethodName()==null)
					method.setText(""); //$NON-NLS-1$
				else
				method.setText(javaProcedure.getMethodName());
			}
			
		}
		if ((bForce || (!bForce && paramGUI != null && !bPanelDirty))) {
			// Clearing first keeps repeated reloads from adding duplicate rows.
			rpu.clear();
			EList parms = editor.getRoutine().getParameters();
			
			IConnectionProfile profile = editor.getConnectionProfile();			
			DatabaseDefinition databaseDefinition = ConnectionProfileUtility.getDatabaseDefinition(profile);

			for (Iterator iter = parms.iterator(); iter.hasNext();) {
				Parameter aParam = (Parameter) iter.next();
				RoutineParameter rp = new RoutineParameter(aParam, databaseDefinition);
				rpu.add(rp);
			}
			// With no parameters the panel becomes view-only and button 1 is disabled.
			if (parms.size() == 0) {
				setViewOnly();
				paramGUI.getButton(1).setEnabled(false);
			}
			paramGUI.getTable().refresh();
		} 
	}
	public void setVisible(boolean visible)
	{
		container.setVisible(visible);
	}
	
	Text getNameText() {
		return name_txt;
	}

	public org.eclipse.swt.widgets.Composite getContainter() {
		return container;
	}
	
	
	public void handleEvent(Event e)
	{
		Widget widget= e.widget;
	}
	
	public void setTabPage(GeneralTab aNew) 
	{
		fPage = aNew;
	}

	/**
	 * The listener is removed before the reload and added back after it. addListeners adds this
	 * object again each time, so removing it first keeps it registered only once.
	 */
	public void refreshSection(boolean bForce)
	{
		removeListeners();
		copyParametersDataToPanel(bForce);
		addListeners();
	}

	
	/**
	 * Picks one of four messages: Java or not, crossed with procedure or function.
	 */
	protected void createDescLabel(Composite parent) {
		String desc;
		if (editor.isJava()) {
			if (editor.getRoutine() instanceof DB2Procedure)
				desc = RoutinesMessages.SP_PROP_PARAMETERS_DESC;
			else
				desc = RoutinesMessages.UDF_PROP_PARAMETERS_DESC;
		} else {
			if(editor.getRoutine() instanceof DB2Procedure)
			desc = RoutinesMessages.SP_PROP_PARAMETERS_DESC1;
			else
				desc = RoutinesMessages.UDF_PROP_PARAMETERS_DESC1;
			
		}
		tabDesc = toolkit.createLabel(parent, desc, SWT.NONE);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);
	}
	
	/**
	 * The text box is created non-editable; copyParametersDataToPanel and methodSetText fill it.
	 */
	protected void createMethod(Composite parent) {
		methodsLbl = toolkit.createLabel(parent, RoutinesMessages.SP_PROP_METHOD, SWT.LEFT );
			
		Composite methodGroup = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		methodGroup.setLayout(layout);
		methodGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		method= toolkit.createText(methodGroup,"",SWT.NONE);
		method.setEditable(false);
		GridData gridData = new GridData(GridData.FILL_HORIZONTAL);		
		method.setLayoutData(gridData);
		factory.paintBordersFor(methodGroup);
	}

	protected void createParameterGUI(Composite parent)
	{
		Composite paramGUIGroup = toolkit.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		paramGUIGroup.setLayout(layout);
		paramGUIGroup.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		rpu=new RoutineParameterUtil();
		// The platform code comes from the editor's DB2 version and goes to the factory with the
		// routine, its language and the connection profile.
		int os =Utility.getOs(editor.getVersion());	
		IConnectionProfile profile = editor.getConnectionProfile();
		paramGUI = ParameterGUIFactory.getInstance().createParameterGUI(paramGUIGroup, SWT.NONE, editor.getRoutine(), os, editor.getLanguage(),1,rpu,profile);
		paramGUI.createGUI();	
		setToolTip();
		Composite cmpParamGUI=paramGUI.getParamGUI();
		cmpParamGUI.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		factory.paintBordersFor(paramGUIGroup);
		factory.paintBordersFor(cmpParamGUI);
		
		factory.paintBordersFor(paramGUI.getCmpButtons());
		factory.paintBordersFor(cmpParamGUI.getParent());
		
		Table tbl = paramGUI.getTable().getTable();
		// Column widths are worked out again every time the table is resized.
		tbl.addListener(SWT.Resize, new Listener() {public void handleEvent(Event e) {paramGUI.resetColumnWidths();}});
		
	}
	
	
	public void addListeners()
	{
		// Only button 1 is watched; setToolTip gives it the change tooltip.
		if(paramGUI.getButton(1)!=null)
		{
			paramGUI.getButton(1).addSelectionListener(this);
		}
	}
	
	public void removeListeners()
	{
		if(paramGUI.getButton(1)!=null)
		{
			// SWT throws an exception when a listener is removed from a disposed widget, so a
			// disposed button is skipped.
			if (! paramGUI.getButton(1).isDisposed())
			{
				paramGUI.getButton(1).removeSelectionListener(this);
			}
		}
	}
	
	public void widgetSelected(SelectionEvent e)
	{
			// Ignored during the first load; after it, only a table that reports changes marks the
			// panel dirty.
			if(bInitialDataSet && paramGUI.isTableDirty())
				{
					bPanelDirty = true;
					editor.updateDirtyStatus();
				}
	}
	
	public void setViewOnly()
	{
		bViewOnly = true;
	}
	
	public void widgetDefaultSelected(SelectionEvent e){}
	
	
	
	/**
	 * Adds one row without clearing, unlike copyParametersDataToPanel. The database definition
	 * comes from the editor, not from the connection profile.
	 */
	public void setTableData(Parameter param)
	{
		DatabaseDefinition databaseDefinition = editor.getDatabaseDefinition();
		RoutineParameter rp= new RoutineParameter(param, databaseDefinition);
			
		rpu.add(rp);
		paramGUI.getTable().refresh();
	
	}
	
	
	public RoutineParameterUtil getParams()
	{
		return rpu;
	}

	public boolean isPanelDirty() {
		return bPanelDirty;
	}

	public void setPanelDirty(boolean dirty) {
		bPanelDirty = dirty;
		// Clearing also resets the table's dirty state, so the next button press reacts only to
		// new changes.
		if (!dirty)
			paramGUI.resetTableDirty();
	}

	
	public void methodSetText(String text)
	{
		// A null text is ignored and the current method name stays.
		if(text!=null)
		{
			method.setText(text);
		}
	}

	public DB2Procedure getRlSP() {
		DB2Procedure rlSP = (DB2Procedure)editor.getRoutine();
		return rlSP;
	}

	
	public boolean isContentDirty() {
		return false;
	}
	
	public TableViewer getTableViewer()
	{
		return  paramGUI.getTable();
	}

	/**
	 * Indexes 0 to 4 get the add, change, remove, move up and move down tooltips, in that order.
	 */
	protected void setToolTip() {

		paramGUI.setToolTip(0,RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
		paramGUI.setToolTip(1,RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
		paramGUI.setToolTip(2,RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
		paramGUI.setToolTip(3,RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
		paramGUI.setToolTip(4,RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);
	}
	

	
}
