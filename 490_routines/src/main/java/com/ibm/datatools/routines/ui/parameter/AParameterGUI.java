package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/*
 * Abstract template class to build SPUDF parameter pages
 * This is an GUI object which has to be included in one panel.
 *
 */

public abstract class AParameterGUI implements SelectionListener
{
	// display for which GUI-Object
	public final static int FOR_WIZARD = 	0;
	public final static int FOR_PROPERTIES = 1;
	public final static int FOR_RETURNCOLUMNS = 2;
	public final static int FOR_WIZARDANDRETURNCOLUMNS = 3;
	public final static int FOR_IMPORTWIZARD = 4;
	public final static int FOR_WSUDFGEN = 5;
	public final static int FOR_MQUDFGEN = 6;
	public final static int FOR_MQUDFGEN_FIXED_LENGTH = 7;

	//Button identifiers. Buttons may not share the same id.
	public final static int ADD_BUTTON_ID = 0;
	public final static int CHANGE_BUTTON_ID = 1;
	public final static int REMOVE_BUTTON_ID = 2;
	public final static int MOVEUP_BUTTON_ID = 3;
	public final static int MOVEDOWN_BUTTON_ID = 4;
	public final static int INFOPOP_ARRAYLENGTH = 5;  //max number of info pops
	
	//Button ids for info pops.
	public final static int INFOPOP_BTN_ADD = 0;
	public final static int INFOPOP_BTN_CHANGE = 1;
	public final static int INFOPOP_BTN_REMOVE = 2;
	public final static int INFOPOP_BTN_MOVEUP = 3;
	public final static int INFOPOP_BTN_MOVEDOWN = 4;
	public final static int TOOLTIP_ARRAYLENGTH = 5;  //max number of TOOL TIPS
	
	//Button ids for tool tips.
	public final static int TOOLTIP_BTN_ADD = 0;
	public final static int TOOLTIP_BTN_CHANGE = 1;
	public final static int TOOLTIP_BTN_REMOVE = 2;
	public final static int TOOLTIP_BTN_MOVEUP = 3;
	public final static int TOOLTIP_BTN_MOVEDOWN = 4;
	/**
	 * Sole to hold all routine parameters.
	 */
	protected RoutineParameterUtil vParameter;
	protected IConnectionProfile connectionProfile;
	protected DatabaseDefinition dbDef; // default database definition used to to parse specific syntax
	protected DatabaseDefinition typeDBDef;
	
	protected String[] infoPops;  //Array of info pop texts
	protected String[] tooltips;  //Array of tooltips
	protected ParamGUITable partTable; // table of SQL parameter
	// Buttons
	protected Button bAdd = null;
	protected Button bChange = null;
	protected Button bRemove = null;
	protected Button bUp = null;
	protected Button bDown = null;
	// rest
	protected Label lblComment;
	protected Text txtComment;

	// framework to include parameter GUI
	protected Composite parentFrame;
	// framework to include all Buttons
	protected Composite cmpButtons;
	// framework to include all parameter GUI
	protected Composite paramGUI;

	protected String lang; // language
	protected Object theObject=null; // SQLObject
	protected int typeCol=0; // number of column for type
	protected int edCols=0;	// number of editable columns
	protected boolean isSP=false; // true if object is a stored procedure
	protected boolean isUDF=false; // true if object is a user-defined function
	protected int theOS=-1; // operating system
	protected DB2Version dbversion=null;
	protected int theStyle;
	protected int mode;
	protected int selectionRow; //the row of the parameter to be changed
	public boolean tableDirty = false;

	/**
	 * Constructor
	 *
	 * @param parent framework to include this GUI
	 * @param style SWT style parameter, see SWT documentation
	 * @param theObj SQL object
	 * @param aOS operating system
	 * @param language language to display
	 * @param aMode see attributes of this class FOR_WIZARD etc...
	 * @param params SP/UDF parameter already defined, this is a reference so parameter can
	 *	be modified by adding to the routine: add(RoutineParameter)
	 * @param conInfo connection info whose profile is used, may be null
	 */

	public AParameterGUI(Composite parent, int style, Object theObj, int aOS, String language, int aMode,
			RoutineParameterUtil params, ConnectionInfo conInfo)
	  {
		// A null ConnectionInfo is passed on as a null profile, so the profile is then looked up
		// from the project of theObj.
		this(parent, style, theObj, aOS, language, aMode, params, conInfo == null ? null : conInfo.getConnectionProfile());
	}

	public AParameterGUI(Composite parent, int style, Object theObj, int aOS, String language, int aMode,
			RoutineParameterUtil params)
	{
		this(parent, style, theObj, aOS, language, aMode, params, (IConnectionProfile)null);
		
	}
	
	public AParameterGUI(Composite parent, int style, Object theObj, int aOS, String language, int aMode,
			RoutineParameterUtil params, IConnectionProfile connectionProfile)
	{
		// The default constructor allocates infoPops and tooltips; they must exist before any
		// setter writes to them. At that point no buttons exist, so the setters only fill the
		// arrays.
		this();	//call default constructor so that info pops and tool tips can be set up first
		this.parentFrame = parent;
		this.theObject = theObj;
		this.theOS = aOS;
		this.lang = language;
		this.vParameter = params;
		this.theStyle = style;
		this.mode = aMode;
		// With no profile given, theObject is cast to SQLObject to find its project, so theObj
		// must then be an SQLObject or null.
		if(connectionProfile == null) this.setConnectionProfile(ProjectHelper.getConnectionProfile(ProjectHelper.getProject((SQLObject)this.theObject)));
		else this.setConnectionProfile(connectionProfile);
		// isSP and isUDF are set here and in setObject; setObject clears the flag of the other
		// kind of object.
		if (theObj instanceof DB2Procedure){
			this.isSP = true;
		} else
		if (theObj instanceof DB2UserDefinedFunction){
			this.isUDF = true;
		}
	}
	//Constructor.  default constructor to get buttons up with info pops and tool tips
	public AParameterGUI()
	{
		initInfoPops();
		initToolTips();
	}

	/**
	 * @param connProfile connection profile
	 * @return database definition used for the parameter types
	 */
	protected DatabaseDefinition getDatabaseDefinitionForTypes(IConnectionProfile connProfile)
	{
		return ConnectionProfileUtility.getDatabaseDefinition(connProfile);
	}

	public void setParent(Composite parent)
	{
		this.parentFrame = parent;
	}

	public void setObject(Object theObj)
	{
		this.theObject = theObj;
		if (theObj instanceof DB2Procedure){
			this.isSP = true;
			this.isUDF = false;
		} else
		if (theObj instanceof DB2UserDefinedFunction){
			this.isUDF = true;
			this.isSP = false;
		}
	}

	public void setOS( int aOS)
	{
		this.theOS = aOS;
	}

	public void setLanguage(String language)
	{
		this.lang = language;
	}

	public void setStyle(int style)
	{
		this.theStyle = style;
	}

	public void setMode(int aMode)
	{
		this.mode = aMode;
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile)
	{
		// A null profile falls back to the project of theObject; a null theObject keeps the null
		// profile and leaves dbversion, dbDef and typeDBDef unchanged.
		if(connectionProfile == null && (theObject != null)) this.connectionProfile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject((SQLObject)theObject));
		else this.connectionProfile = connectionProfile;
		if(this.connectionProfile != null)
		{
			// dbversion, dbDef and typeDBDef all use the resolved profile.
			this.dbversion = DB2Version.getSharedInstance(this.connectionProfile);
			this.dbDef = ConnectionProfileUtility.getDatabaseDefinition(this.connectionProfile);
			typeDBDef = this.getDatabaseDefinitionForTypes(this.connectionProfile);
		}
		// The parameter list is created only once, on first call, and uses whatever typeDBDef is
		// set at that moment; later profile changes do not rebuild it.
		if(vParameter == null) vParameter = new RoutineParameterUtil(this.typeDBDef, lang, ParameterUtil.getObjectType(theObject));
	}
	
	/**
	 * Returns the parameter
	 *
	 * @return RoutineParameterUtil
	 *
	 */
	public RoutineParameterUtil getParameters()
	{
		return vParameter;
	}
	
	public DatabaseDefinition getDatabaseDefinitionForTypes()
	{
		return typeDBDef;
	}

	//Set info pop string.  Translated string passed in as obj.  See constant list above for ids
	public void setInfoPop( int i, String obj)
	{
		// An id outside 0..INFOPOP_ARRAYLENGTH-1 is not stored and falls through to the default
		// case, so it is silently ignored.
		if ( ( i>=0 ) && ( i < INFOPOP_ARRAYLENGTH) )
			infoPops[ i ] = obj;
		// The help is attached only when the button already exists; infoPops set before createGUI
		// are kept in the array but are not applied to buttons created later.
		switch ( i )
		{
			case INFOPOP_BTN_ADD:
				if ( bAdd != null )
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bAdd, infoPops[ INFOPOP_BTN_ADD ] );
				break;
			case INFOPOP_BTN_CHANGE:
				if ( bChange != null )
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bChange, infoPops[ INFOPOP_BTN_CHANGE ] );
				break;
			case INFOPOP_BTN_REMOVE:
				if ( bRemove != null )
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bRemove, infoPops[ INFOPOP_BTN_REMOVE ] );
				break;
			case INFOPOP_BTN_MOVEUP:
				if ( bUp != null )
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bUp, infoPops[ INFOPOP_BTN_MOVEUP ] );
				break;
			case INFOPOP_BTN_MOVEDOWN:
				if ( bDown != null )
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bDown, infoPops[ INFOPOP_BTN_MOVEDOWN] );
				break;
			default:
				break;
		}
	}

	protected void initInfoPops()
	{
		infoPops = new String[ INFOPOP_ARRAYLENGTH ];
		setInfoPop( INFOPOP_BTN_ADD, "" );
		setInfoPop( INFOPOP_BTN_CHANGE, "" );
		setInfoPop( INFOPOP_BTN_REMOVE, "" );
		setInfoPop( INFOPOP_BTN_MOVEUP, "" );
		setInfoPop( INFOPOP_BTN_MOVEDOWN, "" );
	}

	//Set tool tip string.  Translated string passed in as obj.  See constant list above for ids
	public void setToolTip( int i, String obj)
	{
		// Unlike setInfoPop, an out-of-range id skips the switch entirely.
		if ( ( i>=0 ) && ( i < TOOLTIP_ARRAYLENGTH ) )
		{
			tooltips[ i ] = obj;
			switch ( i )
			{
				case TOOLTIP_BTN_ADD:
					if ( bAdd != null )
						bAdd.setToolTipText( tooltips[ i ] );
					break;
				case TOOLTIP_BTN_CHANGE:
					if ( bChange != null )
						bChange.setToolTipText( tooltips[ i ] );
					break;
				case TOOLTIP_BTN_REMOVE:
					if ( bRemove != null )
						bRemove.setToolTipText( tooltips[ i ] );
					break;
				case TOOLTIP_BTN_MOVEUP:
					if ( bUp != null )
						bUp.setToolTipText( tooltips[ i ] );
					break;
				case TOOLTIP_BTN_MOVEDOWN:
					if ( bDown != null )
						bDown.setToolTipText( tooltips[ i ] );
					break;
				default:
					break;
			}
		}
	}

	protected void initToolTips()
	{
		tooltips = new String[ TOOLTIP_ARRAYLENGTH ];
		// Null clears any tool tip text; as with info pops, values stored before the buttons exist
		// are not applied when createButton runs.
		setToolTip( TOOLTIP_BTN_ADD, null );
		setToolTip( TOOLTIP_BTN_CHANGE, null );
		setToolTip( TOOLTIP_BTN_REMOVE, null );
		setToolTip( TOOLTIP_BTN_MOVEUP, null );
		setToolTip( TOOLTIP_BTN_MOVEDOWN, null );
	}

	public void updateParms(Object theObj, int aOS, String language, RoutineParameterUtil params)
	{
		this.theObject = theObj;
		this.theOS = aOS;
		this.lang = language;
		this.vParameter = params;
		if (partTable!=null)
			partTable.setInput(vParameter);
	}

	protected void setButtonState()
	{
		RoutineParameter parm;
		Button b;
		int nr;

		// In view-only mode the buttons stay as disableButtons left them, whatever the selection.
		if (this.viewOnly) return;
		if (vParameter.size()==0)
		{
			b = this.getButton(ADD_BUTTON_ID);
			if (b!=null)
				b.setEnabled(true);
			b = this.getButton(CHANGE_BUTTON_ID);
			if (b!=null)
				b.setEnabled(false);
			b = this.getButton(REMOVE_BUTTON_ID);
			if (b!=null)
				b.setEnabled(false);
			b = this.getButton(MOVEUP_BUTTON_ID);
			if (b!=null)
				b.setEnabled(false);
			b = this.getButton(MOVEDOWN_BUTTON_ID);
			if (b!=null)
				b.setEnabled(false);
		} else {
			// With no row selected the first row is selected, so after this method the table
			// always has a selection when it is not empty.
			nr = partTable.getTable().getSelectionIndex();
			if (nr<0)
			{
				nr=0;
				partTable.getTable().setSelection(0);
			}
			// Change and Remove follow the flags of the selected parameter; a null entry leaves
			// them in their previous state.
			parm = (RoutineParameter) vParameter.get(nr);
			b = this.getButton(ADD_BUTTON_ID);
			if (b!=null)
				b.setEnabled(true);
			b = this.getButton(CHANGE_BUTTON_ID);
			if (b!=null && parm != null)
			{
				b.setEnabled(parm.isChangable());
			}
			b = this.getButton(REMOVE_BUTTON_ID);
			if (b!=null && parm != null)
			{
				b.setEnabled(parm.isRemoveable());
			}
			b = this.getButton(MOVEUP_BUTTON_ID);
			if (b!=null)
				b.setEnabled(true);
			b = this.getButton(MOVEDOWN_BUTTON_ID);
			if (b!=null)
				b.setEnabled(true);
			// Up is disabled on the first row and Down on the last; with a single row both are
			// disabled.
			if (nr==0)
			{
				b = this.getButton(MOVEUP_BUTTON_ID);
				if (b!=null)
					b.setEnabled(false);
			}
			if (nr==vParameter.size()-1)
			{
				b = this.getButton(MOVEDOWN_BUTTON_ID);
				if (b!=null)
					b.setEnabled(false);
			}
		}
	}

	public void viewOnly()
	{
		viewOnly = true;
		disableButtons();
		if (this.txtComment != null)
			this.txtComment.setEditable(false);
		if (this.txtComment !=null)
			this.txtComment.removeSelectionListener(this);

	}

	public void disableButtons()
	{
		if (bAdd != null)
			bAdd.setEnabled(false);
		if ( bChange != null)
			bChange.setEnabled(false);
		if ( bRemove != null)
			bRemove.setEnabled(false);
		if ( bUp != null)
			bUp.setEnabled(false);
		if ( bDown != null)
			bDown.setEnabled(false);
		if ( txtComment != null)
			txtComment.setEditable(false);
	}

	public void createGUI()
	{
		// setup parameter GUI
		paramGUI = new Composite(parentFrame, theStyle);
		GridLayout glParamGUI = new GridLayout();
		glParamGUI.numColumns = 2;
		paramGUI.setLayout(glParamGUI);

		// create parameter table
		createTable(paramGUI);

		//Buttons are created in the order returned by getButtonOrder().
		GridLayout glCButtons = new GridLayout();
		GridData gdCButtons = new GridData();
		// The button column spans three rows to the right of the table; the layout has two
		// columns, so the table and this composite share the first row.
		gdCButtons.verticalSpan = 3;
		gdCButtons.verticalAlignment = GridData.BEGINNING;
		cmpButtons = new Composite(paramGUI, SWT.NULL);
		cmpButtons.setLayout(glCButtons);
		cmpButtons.setLayoutData(gdCButtons);
		createButtons();
                 
                 // create comment text
		lblComment = new Label(paramGUI, SWT.LEFT);
		lblComment.setText(RoutinesMessages.SP_CREATE_PARAMETERS_COMMENT);
		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.heightHint = 30;
		gridData4.verticalAlignment = GridData.END;
		txtComment = new Text(paramGUI, SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		// The comment is shown read-only; it only mirrors the comment of the selected parameter.
		txtComment.setEditable(false);
		txtComment.setLayoutData(gridData4);
	       PlatformUI.getWorkbench().getHelpSystem().setHelp(txtComment, "com.ibm.etools.subuilder.spudf_parameters_comment");
		// Runs after the table and all buttons exist, so the first state covers every control.
		this.setButtonState();
	}


	//Return an int array of button constants in the correct order.
	public int[] getButtonOrder()
	{
		//See constants (ADD_BUTTON_ID, CHANGE_BUTTON_ID, etc.) for button ids
		int[] order = { ADD_BUTTON_ID, CHANGE_BUTTON_ID, REMOVE_BUTTON_ID, MOVEUP_BUTTON_ID, MOVEDOWN_BUTTON_ID };
		int [] result = order;
		
		return result;
	}

	private void createButtons()
	{
		// Subclasses can override getButtonOrder to drop or reorder buttons; getButton returns
		// null for any not created, which every caller checks.
		int [] mode = getButtonOrder();
		for (int i=0; i < mode.length; i++)
			createButton( mode[ i ] );
	}
	
	public Button getButton(int id)
	{
		if (id == ADD_BUTTON_ID)
			return bAdd;
		else if (id == CHANGE_BUTTON_ID)
			return bChange;
		else if (id == REMOVE_BUTTON_ID)
			return bRemove;
		else if (id == MOVEUP_BUTTON_ID)
			return bUp;
		else if (id == MOVEDOWN_BUTTON_ID)
			return bDown;
		else
			return null;
	}

	//See constants such as ADD_BUTTON_ID for ids of buttons to be created
	public void createButton(int id)
	{
		// setup add button
		if (id == ADD_BUTTON_ID){
			GridData gdBtnAdd = new GridData();
			gdBtnAdd.horizontalAlignment = GridData.FILL;
			bAdd = new Button(cmpButtons, SWT.PUSH );
			bAdd.setText(RoutinesMessages.SP_CREATE_PARAMETERS_ADD);
			bAdd.setLayoutData(gdBtnAdd);
			bAdd.addSelectionListener(this);
		}
		// setup change button
		if (id == CHANGE_BUTTON_ID){
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bChange = new Button(cmpButtons, SWT.PUSH);
			bChange.setText(RoutinesMessages.SP_CREATE_PARAMETERS_CHANGE);
			bChange.setLayoutData(gridData1);
			bChange.addSelectionListener(this);
		}
		// setup remove button
		if (id == REMOVE_BUTTON_ID){
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bRemove = new Button(cmpButtons, SWT.PUSH);
			bRemove.setText(RoutinesMessages.SP_CREATE_PARAMETERS_REMOVE);
			bRemove.setLayoutData(gridData1);
			bRemove.addSelectionListener(this);
		}
		// setup move up, move down buttons
		if (id == MOVEUP_BUTTON_ID){
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bUp = new Button(cmpButtons, SWT.PUSH);
			bUp.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEUP);
			bUp.setLayoutData(gridData1);
			bUp.addSelectionListener(this);
		}
		if (id == MOVEDOWN_BUTTON_ID){
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bDown = new Button(cmpButtons, SWT.PUSH );
			bDown.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEDOWN);
			bDown.setLayoutData(gridData1);
			bDown.addSelectionListener(this);
		}
		// Called after each single button, so with buttons not yet created the null checks in
		// setButtonState are needed.
		this.setButtonState();
	}

        public void createTable( Composite cmp )
	{
		// setup SQL parameter table

		GridData tGridData = new GridData();
		tGridData.grabExcessHorizontalSpace = true;
		tGridData.grabExcessVerticalSpace = true;
                tGridData.horizontalAlignment = GridData.FILL;
		tGridData.verticalAlignment = GridData.FILL;
		partTable = new ParamGUITable( cmp );
		partTable.getTable().setLayoutData(tGridData);
		partTable.getTable().addSelectionListener(this);
	}

	public Composite getParamGUI()
	{
		return paramGUI;
	}

	public Composite getCmpButtons()
	{
		return cmpButtons;
	}

	public Text getCommentControl()
	{
		return txtComment;
	}

	public TableViewer getTable()
	{
		return partTable;
	}

	public void widgetSelected(SelectionEvent e) {
		boolean dirty = false;
		// The table must be created before any event arrives, since its source is compared first.
		if (e.getSource().equals(partTable.getTable())) {
			selectTableEvent();
		} else if (e.getSource().equals(bAdd)) {
			dirty = addButtonEvent();
	 	} else if (e.getSource().equals(bChange)) {
			dirty = changeButtonEvent();
		} else if (e.getSource().equals(bRemove)) {
			removeButtonEvent();
			// Remove, Up and Down always mark the table dirty, even when nothing moved; Add and
			// Change report it themselves.
			dirty = true;
	 	} else if (e.getSource().equals(bUp)) {
			upButtonEvent();
			dirty = true;
		} else if (e.getSource().equals(bDown)) {
			downButtonEvent();
			dirty = true;
	 	}

		partTable.refresh();

		// tableDirty only goes from false to true here; resetTableDirty is the only way back.
		if (!tableDirty) tableDirty = dirty;
		setButtonState();
	}

	public boolean isTableDirty()
	{
		return tableDirty;
	}

	public void resetTableDirty()
	{
		tableDirty = false;
	}

	public void widgetDefaultSelected(SelectionEvent e) {
		//do nothing
	}

	protected boolean addButtonEvent() {
		return true;
	}

	protected boolean changeButtonEvent() {
		return false;
	}

	protected void removeButtonEvent() {
		int nr;
		nr = partTable.getTable().getSelectionIndex();

		// A selection index of -1 passes this check, so removal relies on a row being selected;
		// setButtonState keeps one selected while the list is not empty.
		if (nr < vParameter.size()) {
			vParameter.remove(nr);
		}
		partTable.refresh();

		// After removing the last row the selection moves to the new last row, e.g. removing row 4
		// of 5 selects row 3; an emptied list leaves nr at -1 and clears the comment.
		if (nr == vParameter.size()) nr--;
		if (nr >= 0) {
			partTable.getTable().select(nr);
			selectTableEvent();
		}
		else
			if(txtComment!=null)
				txtComment.setText("");
	}

	protected void upButtonEvent() {
		int nr;
		nr = partTable.getTable().getSelectionIndex();
		// Row 0 cannot move up; the selection index is not moved along with the row.
		if (nr > 0) {
			RoutineParameter parm = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
			vParameter.remove(nr);
			vParameter.add(nr - 1, parm);
			partTable.refresh();
		}
	}

	public ConnectionInfo getConnectionInfo()
	{
		return ConnectionProfileUtility.getConnectionInfo(connectionProfile, false);
	}

	public IConnectionProfile getConnectionProfile()
	{
		return connectionProfile;
	}

	protected void selectTableEvent() {
		int nr;
		String cmt;

		nr = partTable.getTable().getSelectionIndex();
                // A missing selection gives index -1 here, so this expects a selected row.
                RoutineParameter parm = (RoutineParameter) vParameter.get(nr);
		cmt = parm.getComment();
		partTable.refresh();
		if(this.txtComment!=null)
			this.txtComment.setText( (cmt==null) ? "" : cmt);
		setButtonState();
		if (this.bChange != null && this.bChange.isVisible())
		{
			bChange.isEnabled();
		}
	}

	protected void downButtonEvent() {
		int nr;
		nr = partTable.getTable().getSelectionIndex();
		// Swapping with the next row; the old ISelection is set again so the moved element stays
		// selected. Nothing moves while no row is selected.
		if (nr >= 0 && nr < vParameter.size() - 1) {
			ISelection sel = partTable.getSelection();
			RoutineParameter parm = (RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
			vParameter.remove(nr);
			vParameter.add(nr + 1, parm);
			partTable.setSelection(sel);
		}
	}

	//Resets the column widths from the weights of getTableColumnWeights(), scaled to the width of the table.
	public void resetColumnWidths()
	{
		Table tbl = this.getTable().getTable();             

		int [] weights = this.getTableColumnWeights();
		int weightsum = 0;
		for (int i=0; i < weights.length; i++)
			weightsum += weights[i];

		TableColumn[] cols = tbl.getColumns();
		// Only as many columns as both arrays have are resized; extra columns keep their width.
		int count = Math.min( weights.length, cols.length );
		int tablewidth = tbl.getSize().x;

		for (int i=0; i < count; i++)
			cols[ i ].setWidth( ( weights[ i ] * tablewidth ) / weightsum );
	}

	//These methods must be overridden by subclasses.

	protected abstract int getTableColumnCount();

	protected abstract String[] getTableHeadings();

	protected abstract int[] getTableColumnWeights();

	protected abstract String provideColumnText(Object element, int columnIndex);

	protected abstract Image provideColumnImage(Object element, int columnIndex);

	public class ParamGUITableContentProvider implements IStructuredContentProvider {

		public Object[] getElements(Object input) {
			// The input must be a Vector; vParameter is passed as input, so RoutineParameterUtil
			// is used as one here.
			return ((Vector) input).toArray();
		}

		public void dispose() {
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		}
	}

	public class ParamGUITableLabelProvider extends LabelProvider implements ITableLabelProvider {


		public String getColumnText(Object object, int columnIndex) {
			return provideColumnText(object, columnIndex);
		}

		public Image getColumnImage(Object element, int columnIndex) {
			return provideColumnImage(element, columnIndex);
		}
	}

	public class ParamGUITable extends TableViewer
	{
		public int MAX_COL_NUMBER = 5;
		protected String[] headings = null;
		protected String[] headtips = null;
		protected Table table = null;


		public ParamGUITable( Composite parent )
		{
			// The table style is fixed here, so the style given to this GUI applies only to the
			// outer composite.
			super( new Table( parent, SWT.FULL_SELECTION | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL ) );
			table = getTable();
			table.setLinesVisible(true);
	                table.setHeaderVisible(true);

			GridData gdTable = new GridData();
			// Width and height hints of 1 keep the table from asking for its full content size, so
			// the grid grows it only through the grab flags.
			gdTable.widthHint = 1;
			gdTable.heightHint = 1;
			gdTable.horizontalAlignment = GridData.FILL;
			gdTable.verticalAlignment = GridData.FILL;
			gdTable.grabExcessHorizontalSpace = true;
			gdTable.grabExcessVerticalSpace = true;
                        table.setLayoutData(gdTable);

		    //Number of columns, their weights and names come from the subclass.
			int columncount = getTableColumnCount();
			String[] headings = getTableHeadings();
			int[] columnweights = getTableColumnWeights();


			// define weights and widths of table columns
			TableLayout layout = new TableLayout();
			TableColumn[] columns = new TableColumn[ columncount ];




			// getTableHeadings and getTableColumnWeights must each have at least columncount
			// entries, or this loop throws.
			for (int i=0; i < columncount; i++)
			{
				layout.addColumnData( new ColumnWeightData( columnweights[ i ], true ) );   //Add column weights to layout
				columns[ i ] = new TableColumn(table, SWT.NONE);                            //Create a table column
				columns[ i ].setText(headings[i]);                                           //Set column header
			}
			table.setLayout(layout);
			


			setColumnProperties(headings);
			setLabelProvider(new ParamGUITableLabelProvider());
			setContentProvider(new ParamGUITableContentProvider());
			// vParameter must be set before createGUI, since the viewer is bound to it here;
			// updateParms rebinds it later.
			setInput(vParameter);
		}

		public int getSelectedRow()
		{
			return 0;
		}
	}

	protected boolean viewOnly = false;

        /**
         * Return the fully qualifed SQL type name.
         * @param parameter SQL parameter to get the name from
         * @return String name
         */
        protected String getQualifiedSQLTypeName( RoutineParameter parameter) {
        	String name = parameter.getQualifiedSQLTypeName();

        	return name;
                  
        }

}
