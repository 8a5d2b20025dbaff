/*
 * Builds and runs the options page of the routine editor for DB2 user-defined functions. It is an
 * SWT panel with specific name, language, a package name for SQL functions, three display-only
 * check boxes, and schema and comment fields. The constructor lays the widgets out on a
 * three-column grid, fills them from the editor's routine through copyOptionsDataToPanel, switches
 * to view-only mode when needed and attaches listeners last. Modify and selection events set
 * bPanelDirty and ask the editor to update its dirty state. copyOptionsPanelDataTo writes schema
 * and description back to the routine and clears the flag, and refreshSection reloads the widgets
 * from the model with listeners detached.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import org.eclipse.datatools.modelbase.sql.routines.Source;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;

/**
 * The panel is its own modify and selection listener, so the one instance registered on every
 * widget handles all change events through modifyText and widgetSelected.
 */
public class UDFOptionsContentUI  implements IOptionsContentUI, ModifyListener,  SelectionListener {
				
	private AbstractMultiPageRoutineEditor editor = null;
	private Composite container = null;	
	
	// Dirty UI flag.
	private boolean bPanelDirty = false;
	 
	RoutineEditWidgetFactory factory;
	
	/**
	 * Set to true by setViewOnly; no code here sets it back to false.
	 */
	boolean viewOnly = false;
	
	/**
	 * Stays false while the constructor fills the widgets, so change events raised then are
	 * ignored by modifyText and widgetSelected; once set to true it stays true.
	 */
	protected boolean bInitialDataSet = false;

	protected DB2Version db2Version;
	protected Label tabDesc; 	
	protected Button stayResident;
	protected Button commitOnReturn;
	protected Button externalSec;
	protected Button containsSQL; 
	protected Button deterministic;
	protected Button dtministic;
	protected Button extAction;
	protected Button nullCall;
	protected Button finalCall;
	protected Button scratchPad;
	protected Text tscratchPad;
	protected Button allowParallel;
	protected Button dataInfo;
	protected Button staticDispatch; 
	protected Button federated; 
	protected Button threadsafe; 
	protected Text runtimeOpts; 
	protected Text installJarName; 
	protected Text specificName; 
	protected Text language;
	protected Text parameterStyle; 
	protected Text extName; 	
	protected Text db2Package; 
	protected Text wlmEnvironment; 
	protected Text asuTimeLimit; 
	protected Text collectionID; 
	protected Button db2; 
	protected Button user; 
	protected Button definer; 
	
	protected Label installJarNameLbl;	
	protected Label specNameLbl;	
	protected Label runtimeOptsLbl;
	protected Label db2PackageLbl;
	protected Label languageLbl;
	protected Label parameterStyleLbl;
	protected Label extNameLbl;
	protected Label externalSecLbl;
	protected Label asuTimeLimitLbl;
	protected Label collectionIDLbl;
	protected Label wlmEnvironmentLbl;
	Group UdfGrp;
	Group externalSecGrp;
	
	String lang;
	
	/**
	 * Computed once in the constructor from the editor's UDF and Java flags; later changes to the
	 * editor are not reflected here.
	 */
	boolean isJAVAUDF = false;
	
	boolean stayResidentValue;
	boolean commitOnReturnValue;		
	boolean deterministicValue;
	int spValue;
	int externalsecValue;
	String prevInstallJarName;
	String prevWLM;
	String prevASUTime;
	String prevCollid;
	boolean codeDirty=false;
	
	String udfType;

	String paramStyle;
	
	// Schema
    /** "schema" field */
    protected Text schemaField;
		
	// Comments
    protected Text commentsField;
	
	/**
	 * Casts the editor's routine to DB2UserDefinedFunction, so the editor must hold a UDF or the
	 * constructor throws ClassCastException before any widget is built.
	 */
	public UDFOptionsContentUI(AbstractMultiPageRoutineEditor editor, Composite container) {
			this.editor = editor;
		factory = RoutinesPlugin.getWidgetFactory();
		lang = editor.getLanguage();
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction)editor.getRoutine();
		  udfType = udf.getFunctionType();
		  paramStyle = udf.getParameterStyle();
          isJAVAUDF = (editor.isUDF() && editor.isJava());
		
  		//Create layout of composite
		Composite composite = factory.createComposite(container, SWT.NONE);

		// Attaches the context help entry for UDF options to the page composite, so help requests
		// anywhere on the page open the same topic.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(composite ,"com.ibm.datatools.routines.infopop.udfproperties_options"); //$NON-NLS-1$
  		
		// Create layout for composite
		GridLayout gridLayout;		
			// Three columns: each label takes one cell and its field usually spans the other two,
			// so a label and its field fill one row.
			gridLayout = new GridLayout();
			gridLayout.numColumns = 3;
			gridLayout.verticalSpacing = 12;		
			composite.setLayout(gridLayout);		
		
  		createSpecificName(composite);	
  		createLanguage(composite);
  		// Both branches make the same test, so the package field is created only when the language
  		// is SQL (ignoring case), whatever isUNO returns; otherwise db2Package stays null.
  		if(this.editor.isUNO()){
  			if(lang.equalsIgnoreCase("SQL")){
  				createDb2Package(composite);
  			}
  		}
  		else
  		{
  			if(lang.equalsIgnoreCase("SQL")){
  				createDb2Package(composite);
  			}
  		}
  		
  		createAdditionalSettingsGroup(composite);
 		createSchemaGroup(composite);
    	createCommentsGroup(composite);

		factory.paintBordersFor(composite);
		// Fills the fields before bInitialDataSet is set and before listeners are attached, so the
		// initial values do not mark the panel dirty. setViewOnly runs afterwards, so the copy
		// sees the widgets as they were just created.
		copyOptionsDataToPanel((DB2UserDefinedFunction)editor.getRoutine());
			
		// From here on, widget changes count as user edits and mark the panel dirty.
		bInitialDataSet = true;		
		setPreviousValues();
		
		// A read-only editor or a non-Java routine puts the page in view-only mode.
		if (editor.getReadOnly() || !(editor.isJava()))
			setViewOnly();

		// Listeners are attached after all setText calls above, so filling the panel never fires
		// modifyText.
		addListeners();
	}
	
	/**
	 * Takes a trimmed snapshot of the jar name only for a Java UDF on UNO with the field present;
	 * in any other case prevInstallJarName keeps its earlier value, null at first.
	 */
	public void setPreviousValues(){
		if(isJAVAUDF && editor.isUNO() && installJarName != null){
		prevInstallJarName = installJarName.getText().trim();
		}
	}
	
	/**
	 * This method gets invoked when the user makes changes to Routines editor UI
	 */
	public void handleEvent(Event e) {
		Widget widget = e.widget;
	}
		
	/** 
	 * This method saves the data from the UI panel back into the UDF
	 * @param targetSP
	 */	
	public void copyOptionsPanelDataTo(DB2Routine targetSP) {
		// The description is copied back on every call, even in view-only mode, unlike the schema
		// below.
		targetSP.setDescription(commentsField.getText());
		
		String schemaName = schemaField.getText().trim();
		// Schema editability acts as the gate: createSchemaGroup makes the field read-only for
		// non-Java routines, so their schema is never written back.
		if (schemaField.getEditable()) { // not enabled in view only mode
			// Text that is empty or only whitespace trims to "", which makes the routine use an
			// implicit schema and drops its schema object; for example "  " clears the schema.
			if(schemaName.equals("")) //$NON-NLS-1$
			{
				targetSP.setImplicitSchema(true);
				targetSP.setSchema(null);
			}
			else {
				// Without a schema object a new one is made through ModelFactory with the typed
				// name; otherwise the existing object is renamed in place, which affects anything
				// else that refers to it.
				if (targetSP.getSchema() == null ) {
					ModelFactory.getInstance().createSchema(targetSP, schemaName );
				} else {
					targetSP.getSchema().setName(schemaName);
				}
				targetSP.setImplicitSchema(false);
			}
		}
								
		// Clears only this panel's flag; the editor's dirty status is not refreshed here.
		bPanelDirty = false;				
	}
	
	/**
	 * Schema and description are read from the editor's routine, not from aUDF, while the other
	 * values come from aUDF through SQLAttribute with the editor's connection profile. A routine
	 * that is not a UDF changes nothing.
	 */
	public void copyOptionsDataToPanel(DB2Routine aUDF) {
		DB2Routine routine = (DB2Routine)editor.getRoutine();

		if (aUDF instanceof DB2UserDefinedFunction) 
		{
			DB2UserDefinedFunction initUDF = (DB2UserDefinedFunction)aUDF;
			
			// Schema
			if (schemaField != null) {
				String schemaName;
				// An implicit schema is shown as an empty field, the reverse of the rule in
				// copyOptionsPanelDataTo, so saving an unchanged page keeps the schema implicit.
				if (routine.getSchema() != null && ! routine.isImplicitSchema() ){
					schemaName = routine.getSchema().getName();
				} else {
					schemaName = ""; //$NON-NLS-1$
				}
				schemaField.setText(schemaName);
			}
			
			// Comments.
			if (commentsField != null) {
				commentsField.setText(
					(routine.getDescription()!=null ? routine.getDescription() : ""));     //$NON-NLS-1$
			}

			SQLAttribute initUDFAttribute = new SQLAttribute(initUDF, editor.getConnectionProfile());
			Object attributeValue = null;
				
			if (specificName != null)
			{
				// specific name
				attributeValue = initUDFAttribute.getAttributeValue(1);
				// A missing specific name clears the field, whereas a missing language leaves the
				// old text, because setLanguageText ignores null.
				if (attributeValue != null )
					setSpecificNameText((String)attributeValue);
				else
					setSpecificNameText(""); //$NON-NLS-1$
			}

			// language
			attributeValue = initUDFAttribute.getAttributeValue(3);
			if (attributeValue != null )
				setLanguageText((String)attributeValue);
			

			// The package is filled only for SQL functions on UNO whose source is a DB2Source;
			// when the field was not created, setDb2PackageText does nothing.
			if(editor.isUNO() && editor.isSQL()){
				Source theSource = initUDF.getSource();
		        if (theSource != null && theSource instanceof DB2Source)
		        {
		            String db2Package = ((DB2Source)theSource).getDb2PackageName();
		            if(db2Package != null)
		            	setDb2PackageText(db2Package);
		        }
			}	

			// SQL data access
			attributeValue =initUDFAttribute.getAttributeValue(8);
			if (attributeValue != null )
			{
				// Only the exact string "CONTAINS SQL" checks the box; any other value, or null,
				// unchecks it.
				if(((String)(attributeValue)).equals("CONTAINS SQL")) //$NON-NLS-1$
				{
					setContainsSQLSelected(true);
				}
				else{
					setContainsSQLSelected(false);
				}
			}
			else{
				setContainsSQLSelected(false);
			}

			// deterministic
			attributeValue = initUDFAttribute.getAttributeValue(5);
			// The value is cast to Boolean, so the attribute must yield a Boolean here or a
			// ClassCastException follows.
			if (attributeValue != null && getDtministic() != null)
				setDtministicSelected((Boolean)attributeValue);

			// external action
			attributeValue = initUDFAttribute.getAttributeValue(9);
			if (attributeValue != null && getExtAction() != null)
				setExtActionSelected((Boolean)attributeValue);

			// Refreshes the jar-name snapshot so it matches the values just loaded.
			setPreviousValues();
		}
	}

	/**
	 * Language and package fields are already non-editable from creation, and the schema field
	 * already is for non-Java routines; this adds the specific name and the remaining widgets.
	 */
	public void setViewOnly() {
		viewOnly = true;

		if (specificName != null)
			specificName.setEditable(false);
		if (editor.isJava() && installJarName != null){	
			installJarName.setEditable(false);}
		if (threadsafe != null)
			threadsafe.setEnabled(false);
				
			// Not null-checked: the constructor always calls createAdditionalSettingsGroup before
			// this method can run.
			containsSQL.setEnabled(false);
				
	}
	
	protected void createDescLabel(Composite parent) {

		String desc;
		// Java UDFs and SQL or C functions get the first description text; every other language
		// gets the alternate one.
		if (isJAVAUDF || lang.equalsIgnoreCase("SQL") || lang.equalsIgnoreCase("C") ) {
			desc = RoutinesMessages.UDF_PROP_OPTIONS_DESC ;
		} else {	
			desc = RoutinesMessages.UDF_PROP_OPTIONS_DESC1;
		}
		tabDesc = factory.createLabel(parent, desc, SWT.LEFT);		

		tabDesc = factory.createLabel(parent, "", SWT.LEFT); //$NON-NLS-1$
		
		GridData gridData = new GridData();
	gridData.horizontalSpan = 3;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);		
	}
	
	protected void createSpecificName(Composite parent) {
		specNameLbl = factory.createLabel(parent, RoutinesMessages.SP_CREATE_OPTIONS_SPECIFIC, SWT.LEFT);

		specificName = factory.createText(parent, "", SWT.NORMAL); //$NON-NLS-1$
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;	
		gridData.horizontalSpan=2;
		specificName.setLayoutData(gridData);		
	}
	
		protected void createLanguage(Composite parent) {
		languageLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_LANGUAGE, SWT.LEFT);

		// Read-only: the language is only shown, filled from the model by copyOptionsDataToPanel.
		language = factory.createText(parent, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
		language.setEditable(false);
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;	
		gridData.horizontalSpan=2;
		language.setLayoutData(gridData);		
	}
			
	protected void createDb2Package(Composite parent) {
		db2PackageLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_PACKAGE, SWT.LEFT);

		db2Package = factory.createText(parent, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
		db2Package.setEditable(false);
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;	
		gridData.horizontalSpan=2;
		db2Package.setLayoutData(gridData);		
	}

	protected void createExtName(Composite parent) {
		extNameLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_CLASSNAME, SWT.LEFT);

		extName = factory.createText(parent, "", SWT.SINGLE | SWT.BORDER); //$NON-NLS-1$
		extName.setEditable(false);
		
		// Unlike the other fields, the class name takes a single grid cell.
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		extName.setLayoutData(gridData);		
	}

	protected void createAdditionalSettingsGroup(Composite parent) {
		GridLayout gridLayout;
			gridLayout = new GridLayout();
			gridLayout.numColumns = 3;
			// The wide horizontal spacing spreads the three check boxes across the group's single
			// row.
			gridLayout.horizontalSpacing = 100;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;	
		gridData.horizontalSpan=3;
		
		UdfGrp = factory.createGroup(parent, RoutinesMessages.UDF_PROP_OPTIONS_UDF, SWT.NONE);
		UdfGrp.setLayoutData(gridData);
		UdfGrp.setLayout(gridLayout);

		containsSQL = factory.createButton(UdfGrp, RoutinesMessages.SP_PROP_OPTIONS_CONTAINSQL, SWT.CHECK);
		// All three boxes are disabled at creation, so they only show model values and the user
		// cannot toggle them.
		containsSQL.setEnabled(false);
		
		dtministic = factory.createButton(UdfGrp, RoutinesMessages.UDF_PROP_OPTIONS_DETERMINISTIC, SWT.CHECK);
		dtministic.setEnabled(false);
		extAction = factory.createButton(UdfGrp, RoutinesMessages.UDF_PROP_OPTIONS_EXTERNALACTION, SWT.CHECK);
		extAction.setEnabled(false);
	}
	
	public int getExternalSecuritySelection() {
		int esecValue = 0;	
				return esecValue;
	} 

	public boolean isViewOnly(){
		return viewOnly;		
	}
	
	public DB2UserDefinedFunction getRlUDF() {
		return (DB2UserDefinedFunction) editor.getRoutine();
	}
	
	public boolean isContainsSQLSelected() {
		return containsSQL.getSelection();
	}

	public boolean isDtministicSelected() {
		return dtministic.getSelection();
	}
	
	/**
	 * Returns false when the box was never created, instead of failing.
	 */
	public boolean isExtActionSelected() {
		if(extAction!=null)
			return extAction.getSelection();
		return false;
	}

	 /**
	  * Returns null, not "", when the field does not exist, so callers can tell the two cases
	  * apart.
	  */
	 public String getSpecificNameText()
	{
		if(specificName != null)
			return specificName.getText().trim();
		else
			return null;
	}

	public Object getDeterministic() {
		return deterministic;
	}
	
	/**
	 * Widget getters return Object and are used as presence checks, as copyOptionsDataToPanel does
	 * before setting a box.
	 */
	public Object getDtministic() {
		return dtministic;
	}
	
	public Object getExtAction() {
		return extAction;
	}
	
	public Object getNullCall() {
		return nullCall;
	}
	
	public Object getFinalCall() {
		return finalCall;
	}
	
	public Object getAllowParallel() {
		return allowParallel;
	}
	
	public Object getDataInfo() {
		return dataInfo;
	}
	
	public String getTScratchPadText() {
		return this.tscratchPad.getText().trim();
	}	
	
	public void setSpecificNameText(String text) {
		if(specificName != null )
			specificName.setText(text);		
	}	
	
	/**
	 * Null text or an absent field leaves the current text unchanged.
	 */
	public void setLanguageText(String text) {
		if (text != null && language != null) {
			language.setText(text);
		}		
	}
	
	public void setExtNameText(String text) {
		if (text != null && extName != null) {
			extName.setText(text);
		}		
	}	

	public void setParameterStyleText(String text) {
		if (text != null && parameterStyle != null) {
			parameterStyle.setText(text);
		}		
	}

	public void setTScratchPadText(String text) {
		if (text != null && tscratchPad != null) {
			tscratchPad.setText(text);
		}		
	}		

	public void setAsuTimeLimitText(String text) {
		if (text != null && asuTimeLimit != null) {
			asuTimeLimit.setText(text);
		}		
	}	

	public void setCollectionIDText(String text) {
		if (text != null && collectionID != null) {
			collectionID.setText(text);
		}		
	}

	public void setStayResidentSelected(boolean selected) {
	}	

	public void setCommitOnReturnSelected(boolean selected) {
	}
	
	public void setDeterministicSelected(boolean selected)
	{
	}	


	public void setNullCallSelected(boolean selected) {
	}	
	
	/**
	 * No null check, unlike the text setters; this relies on the box existing, which the
	 * constructor ensures.
	 */
	public void setContainsSQLSelected(boolean selected) {
		containsSQL.setSelection(selected);		
	}

	public void setDtministicSelected(boolean selected) {
		dtministic.setSelection(selected);		
	}
	
	public void setExtActionSelected(boolean selected) {
		extAction.setSelection(selected);		
	}

	public void setFederatedSelected(boolean selected) {
		federated.setSelection(selected);		
	}
	
	public void setDb2PackageText(String text) {
		if(db2Package != null && text!=null)
			db2Package.setText(text);		
	}
	
	public boolean isPanelDirty(){
		return this.bPanelDirty;
	}
	
	/**
	 * Programmatic and user selections both land here; only those after initial loading mark the
	 * panel dirty and notify the editor.
	 */
	public void widgetSelected(SelectionEvent e) {
		if (bInitialDataSet) {
			 Object src = e.getSource();
			bPanelDirty = true;
			 editor.updateDirtyStatus();
		 	}
		}
	
	  public void widgetDefaultSelected(SelectionEvent e)
	  {
		  
	  }

	  // Marks the panel dirty when the text of a field changes.
	public void modifyText(ModifyEvent e) {
		// Events raised before bInitialDataSet becomes true come from the initial fill and are
		// ignored.
		if (bInitialDataSet) {
			Object src = e.getSource();
			bPanelDirty = true;
			editor.updateDirtyStatus();
		}
	}		
	
	/**
	 * bInitialDataSet is already true by now, so removing the listeners is what stops the reload's
	 * setText calls from marking the panel dirty. They are added again afterwards, keeping one
	 * registration per widget.
	 */
	public void refreshSection() {
		removeListeners();	
		DB2UserDefinedFunction udf = (DB2UserDefinedFunction)editor.getRoutine();
		copyOptionsDataToPanel(udf);
		addListeners();
	}	
	
	/**
	 * The flag has no effect; this reloads the same way as refreshSection().
	 */
	public void refreshSection(boolean bForce) {
		refreshSection();			
	}
	
	
	/* Add Listeners */
	public void addListeners()
	{
		// Each widget is checked for null because some exist only in certain cases (the package
		// field only for SQL). Text fields get modify listeners and check boxes get selection
		// listeners.
		if(schemaField != null)
			schemaField.addModifyListener(this);
		if(commentsField != null)
			commentsField.addModifyListener(this);
		if(specificName != null )
			specificName.addModifyListener(this);
		if(language != null )
			language.addModifyListener(this);
		if(db2Package != null )
			db2Package.addModifyListener(this);
		if(containsSQL != null )
			containsSQL.addSelectionListener(this);
		if(deterministic != null )
			deterministic.addSelectionListener(this);
		if(extAction != null )
			extAction.addSelectionListener(this);
	}
	
	/* Remove Listeners */
	public void removeListeners()
	{	
		// Disposed widgets are skipped, since SWT throws SWTException when a method is called on a
		// disposed widget, for example after the editor is closed.
		if(schemaField != null && !schemaField.isDisposed()) schemaField.removeModifyListener(this);
		if(commentsField != null && !commentsField.isDisposed()) commentsField.removeModifyListener(this);

		if(specificName != null && !specificName.isDisposed())
			specificName.removeModifyListener(this);
		if(language != null && !language.isDisposed() )
			language.removeModifyListener(this);
		if(db2Package != null && !db2Package.isDisposed() )
			db2Package.removeModifyListener(this);
		if(containsSQL != null && !containsSQL.isDisposed() )
			containsSQL.removeSelectionListener(this);
		if(deterministic != null && !deterministic.isDisposed() )
			deterministic.removeSelectionListener(this);
		if(extAction != null && !extAction.isDisposed() )
			extAction.removeSelectionListener(this);
	}
	
	
	/**
	 * Create the group containing the routine schema information.
	 * 
	 * @param parent Composite -- the parent container
	 */
	protected final void createSchemaGroup(Composite parent) {
		
		// Schema (label, field)
		factory.createLabel(parent, RoutinesMessages.STARTPAGE_SCHEMA_LBL_SCHEMA, SWT.NONE);
		// The label goes straight into the parent grid, while the text sits in its own one-column
		// composite that fills the remaining width.
		Composite schemaGroup = factory.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		schemaGroup.setLayout(layout);
		schemaGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		schemaField = factory.createText(schemaGroup, "", SWT.NONE); //$NON-NLS-1$
		
		// Non-Java routines get a read-only schema, which also makes copyOptionsPanelDataTo skip
		// the schema write-back.
		if (!(editor.isJava())) {
			schemaField.setEditable(false);
		}
				
		GridData data = new GridData(GridData.FILL_HORIZONTAL); 
		schemaField.setLayoutData(data);
		// Borders are painted on this inner composite because the text's parent is schemaGroup,
		// which the paintBordersFor call on the outer composite does not cover.
		factory.paintBordersFor(schemaGroup);
		 
	}
	
	
	/**
	 * Create the group containing the routine comments information.
	 * 
	 * @param parent Composite -- the parent container
	 */
	protected final void createCommentsGroup(Composite parent) {
		
		// Comments (label, field)
		Label commentsLabel = factory.createLabel(parent, RoutinesMessages.COMMENTS_LBL_UI_, SWT.NONE);
		// The label spans two columns and the field spans two more; the hints below ask for a
		// field about 250 by 50 pixels.
		GridData spec = new GridData();
		spec.horizontalSpan = 2;
		commentsLabel.setLayoutData(spec);
		
		commentsField = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint = 250; 
		data.heightHint = 50;
		data.horizontalSpan = 2;
		commentsField.setLayoutData(data);
	}	
    

}
