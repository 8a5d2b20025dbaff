/*
 * Builds and runs the options page of a DB2 stored-procedure editor, as one two-column SWT form
 * whose rows depend on the server platform and the routine's language. The constructor reads the
 * platform flags from the editor's DB2Version, creates only the controls that apply, and fills
 * them from the routine with copyOptionsDataToPanel. It then records a snapshot of key values and
 * attaches itself as modify and selection listener. User edits set a dirty flag and tell the
 * editor. copyOptionsPanelDataTo writes the controls back into a procedure model, using the
 * snapshot to spot a changed jar name or specific name, and then clears the flag.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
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

/**
 * Acts as its own ModifyListener and SelectionListener: addListeners registers this instance on
 * every control that exists, so one pair of handlers serves the whole page. Many control fields
 * stay null when the platform or language does not use them, which is why nearly every method
 * checks for null first.
 */
public class SPOptionsContentUI implements IOptionsContentUI,
		ModifyListener, SelectionListener {

	private AbstractMultiPageRoutineEditor editor;
	
	private Composite container;	

	/**
	 * Set by either listener after the initial load and cleared only at the end of
	 * copyOptionsPanelDataTo; the editor reads it through isPanelDirty.
	 */
	private boolean bPanelDirty = false;
	
	/**
	 * False while the constructor does its first fill, so listener callbacks during that fill do
	 * not mark the page dirty.
	 */
	protected boolean bInitialDataSet = false;
	
	protected Label				tabDesc;	
	
	protected Button 			fenced;
	protected Button 			stayResident;
	protected Button 			commitOnReturn;
	protected Button 			deterministic;
	protected Button 			federated;
	protected Button 			threadsafe;
	protected Button			noSQL;
	protected Button 			containsSQL;
	protected Button 			readsSQL;
	protected Button			modifiesSQL;

	protected Text				resultSets;
	protected Text 				runtimeOpts;
	protected Text 				installJarName;
	protected Text 				specificName;
	protected Text 				language;
	protected Text				parameterStyle;
	protected Text				extName;
	protected Text				db2Package;
	protected Text				wlmEnvironment;
	protected Text			    asuTimeLimit;
	protected Text     			collectionID;
	protected Button            db2;
	protected Button            user;
	protected Button            definer;
	protected Label				specNameLbl;
	protected Label             resultSetsLbl;
	protected Label				installJarNameLbl;
	protected Label				runtimeOptsLbl;
	protected Label				SPLbl;
	protected Label             db2PackageLbl;
	protected Label             languageLbl;
	protected Label             parameterStyleLbl;
	protected Label             extNameLbl;
	protected Label             externalSecLbl;
	protected Label             asuTimeLimitLbl;
	protected Label             collectionIDLbl;
	protected Label             wlmEnvironmentLbl;
	protected Text  schemaField;
	protected Text  commentsField;
	
	Group SPGrp;
	Group externalSecGrp;
	String lang;
	int paramStyle = -1;


	boolean fencedValue;
	boolean stayResidentValue;
	boolean commitOnReturnValue;
	boolean deterministicValue;
	/**
	 * Snapshot of the data-access radio buttons taken in setPreviousValues: 1 contains SQL, 2
	 * modifies, 3 reads, 4 no SQL.
	 */
	int spValue;
	/**
	 * Snapshot of the external-security radio buttons, using the 0/1/2 codes from
	 * getExternalSecuritySelection.
	 */
	int externalsecValue;	
	/**
	 * Trimmed field texts captured by setPreviousValues; copyOptionsPanelDataTo compares against
	 * these to decide whether the jar and specific name must be written back.
	 */
	String prevSpecificName;
	String prevInstallJarName;
	String prevWLM;
	String prevASUTime;
	String prevCollid;
	boolean codeDirty = false;
	/**
	 * Set only by setViewOnly; widgetSelected checks it before changing the threadsafe checkbox.
	 */
	boolean viewOnly = false;

	/**
	 * Platform flags are fixed in the constructor and decide which controls exist; most later
	 * methods rely on them matching the controls that were built.
	 */
	boolean isUNOV8AndAbove = false;
	boolean isUNO = false;
	boolean isDBZOS = false;
	boolean isDB400 = false;
	boolean isCloudscape = false;
	RoutineEditWidgetFactory factory;

	/**
	 * Both options objects are filled in lazily by copyOptionsPanelDataTo and stay set afterwards,
	 * so later calls reuse the first values found.
	 */
	protected ZSeriesRoutineExtOptions      targetOptions390 = null;
	protected DB2ExtendedOptions targetOptions = null;
	protected IConnectionProfile profile;

	public SPOptionsContentUI(AbstractMultiPageRoutineEditor editor, Composite parentComposite)
	{
		// The editor supplies the routine, connection profile, version and language tests used by
		// everything below.
		this.editor = editor;

		factory = RoutinesPlugin.getWidgetFactory();
		DB2Routine routine = this.editor.getRoutine();
		profile = editor.getConnectionProfile();
		DB2Version version = editor.getVersion();
		isUNO = version.isUNO();
		// Version 8 or later is needed only for the threadsafe checkbox; non-UNO servers leave
		// this false whatever their version.
		isUNOV8AndAbove = (isUNO && version.isAtLeast(8));
		isDBZOS = version.isDB390();
		isDB400 = version.isDB400();
		isCloudscape = version.isDerby();	

		// Two columns: each label takes the left cell and its field the right one; a bare checkbox
		// takes one cell, so two checkboxes can share a row.
		Composite composite = factory.createComposite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		container = composite;

		// The specific name row is left out on z/OS, so specificName stays null there and
		// getSpecificNameText returns null.
		if (!isDBZOS)
			createSpecificName(composite);
		
		createResultsSets(composite);
		
		// Only Java routines get the jar field; setPreviousValues and copyOptionsPanelDataTo read
		// it under the same isJava test.
		if (editor.isJava())
			createInstallJarName(composite);
		
		
		createLanguage(composite);		
		createParameterStyle(composite);
		
		if(isUNO && editor.isSQL())
			createDb2Package(composite);

		if (!editor.isSQL()) {
			createExtName(composite);	
		}
		
		// For Java routines on UNO, or where the editor reports DB400 V5R3 or later, the fenced
		// checkbox is created here.
		if ((isUNO || editor.isDB400V53AndAbove()) && editor.isJava())
 {
			createFenced(composite);			
		}
		if (isUNOV8AndAbove && editor.isJava()) {
			createThreadsafe(composite);
		}
		// The z/OS-only controls; runtime options appear only for routines that are neither SQL
		// nor Java.
		if (isDBZOS)
 {
			createCollectionID(composite);
			createAsuTimeLimit(composite);
			createStayResident(composite);
			createCommitOnReturn(composite);
			if (!editor.isSQL() && !editor.isJava()) {
				createRuntimeOpts(composite);
			}
			createDeterministic(composite);
			createFenced(composite);
			createExternalSecurityGroup(composite);
		}
		
		// Data-access radios, schema and comments are created on every platform, so later code
		// reads them without null checks.
		createStoredProcedureGroup(composite);		
		createSchemaGroup(composite);
		createCommentsGroup(composite);
		
		factory.paintBordersFor(composite);
		// The fill runs with bInitialDataSet false and bForce true, so every control is loaded
		// from the model. The flag is then turned on before listeners are attached.
		bInitialDataSet = false;
		copyOptionsDataToPanel((DB2Procedure)routine, true);
		bInitialDataSet = true;
		setPreviousValues();
		// Routines that are read-only or not written in Java are shown without editing.
		if (editor.getReadOnly() || !editor.isJava())
			setViewOnly();
		// Listeners go on last, so the setText calls above cannot reach modifyText.
		addListeners();
	}

	public void setVisible(boolean visible)
	{ 
		container.setVisible(visible);
	}
	
	public Composite getContainter()
	{
		return container;
	}
	
	public void handleEvent(Event e)
	{
		Widget widget = e.widget;
		
	}
	
	/**
	 * Detaching the listeners first keeps the reload from marking the page dirty, since
	 * bInitialDataSet is already true at this point.
	 */
	public void refreshSection(boolean bForce)
	{
		removeListeners();
		// With bForce false, only controls the user cannot edit are reloaded, so pending edits are
		// kept.
		copyOptionsDataToPanel((DB2Procedure)editor.getRoutine(), bForce);
		addListeners();
	}
	
	protected void createDescLabel(Composite parent)
	{
		String desc;
		if(!editor.isJava() 
				&& !editor.isSQL() 
				&& !editor.getLanguage().equalsIgnoreCase("C"))
		{			
			desc = RoutinesMessages.SP_PROP_OPTIONS_DESC1;
		}
		else
		{
			desc = RoutinesMessages.SP_PROP_OPTIONS_DESC;
		}
		
		tabDesc = factory.createLabel(parent, desc, SWT.LEFT);
		tabDesc = factory.createLabel(parent, "", SWT.LEFT);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);
	}

	/**
	 * Result sets are shown only; the field is set non-editable and filled from the model.
	 */
	protected void createResultsSets(Composite parent)
	{
		resultSetsLbl = factory.createLabel(parent, RoutinesMessages.RESULT_SETS, SWT.LEFT);
		resultSets = factory.createText(parent, "", SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		resultSets.setLayoutData(data);
		resultSets.setEditable(false);
	}

	protected void createLanguage(Composite parent)
	{
		languageLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_LANGUAGE, SWT.LEFT);
		language = factory.createText(parent, "", SWT.NONE);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		language.setLayoutData(data);
		language.setEditable(false);
	}
	

	/**
	 * Parameter style is display-only, created both with SWT.READ_ONLY and as non-editable.
	 */
	protected void createParameterStyle(Composite parent)
	{
		parameterStyleLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_PARMSTYPE, SWT.LEFT);

		parameterStyle = factory.createText(parent, "", SWT.READ_ONLY);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		parameterStyle.setLayoutData(data);
		parameterStyle.setEditable(false);

	}

	
	/**
	 * On z/OS the checkbox shows the stored value but cannot be changed. Being disabled, it is
	 * also reloaded on every unforced refresh.
	 */
	protected void createFenced(Composite parent)
	{
		fenced = factory.createButton(parent,RoutinesMessages.SP_PROP_OPTIONS_FENCED, SWT.CHECK);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		fenced.setLayoutData(data);
		if(isDBZOS)
			fenced.setEnabled(false);
	}

	/**
	 * Starts unchecked; copyOptionsDataToPanel then sets it from the routine's threadsafe
	 * attribute.
	 */
	protected void createThreadsafe(Composite parent)
	{
		threadsafe = factory.createButton(parent,RoutinesMessages.SP_PROP_OPTIONS_THREADSAFE, SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		threadsafe.setLayoutData(gridData);
		threadsafe.setSelection(false);
	}

	protected void createFederated(Composite parent)
	{
		federated = factory.createButton(parent,RoutinesMessages.SP_PROP_OPTIONS_FEDERATED, SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		federated.setLayoutData(gridData);
		federated.setSelection(false);
	}

	protected void createInstallJarName(Composite parent)
	{
		installJarNameLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_JARID, SWT.LEFT);
		installJarName = factory.createText(parent, "", SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		installJarName.setLayoutData(gridData);
	}
	
	protected void createDb2Package(Composite parent) {
		factory.createLabel(parent,RoutinesMessages.SP_PROP_OPTIONS_PACKAGE, SWT.LEFT);
		db2Package = factory.createText(parent, "", SWT.NONE);		
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		db2Package.setLayoutData(gridData);
	}

	protected void createSpecificName(Composite parent)
	{
		specNameLbl = factory.createLabel(parent, RoutinesMessages.SP_CREATE_OPTIONS_SPECIFIC,	SWT.LEFT);
		specificName = factory.createText(parent,"", SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		specificName.setLayoutData(gridData);
	}

	/**
	 * Java routines label this field as the class name, others as the external name; either way it
	 * is read-only.
	 */
	protected void createExtName(Composite parent)
	{
		if(editor.isJava()) {
			extNameLbl = factory.createLabel(parent,RoutinesMessages.SP_PROP_OPTIONS_CLASSNAME, SWT.LEFT);
		}
		else {
			extNameLbl = factory.createLabel(parent,RoutinesMessages.SP_PROP_OPTIONS_EXTERNALNAME, SWT.LEFT);
		}
		extName = factory.createText(parent, "", SWT.NONE);
		extName.setEditable(false);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		extName.setLayoutData(gridData);
		
	}

	/**
	 * The four data-access radio buttons share one group, so SWT keeps at most one selected; the
	 * group spans both columns and lays them out two per row.
	 */
	protected void createStoredProcedureGroup(Composite parent)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 75;
		
		GridData gridData = new GridData(GridData.FILL_BOTH);
		gridData.horizontalSpan = 2;
		
		SPGrp = factory.createGroup(parent, RoutinesMessages.STORED_PROCEDURE, SWT.NONE);
		SPGrp.setLayoutData(gridData);
		SPGrp.setLayout(gridLayout);	
				
		containsSQL = factory.createButton(SPGrp, RoutinesMessages.SP_PROP_OPTIONS_CONTAINSQL, SWT.RADIO);	
		readsSQL = factory.createButton(SPGrp, RoutinesMessages.SP_PROP_OPTIONS_READSQL, SWT.RADIO);	
		modifiesSQL = factory.createButton(SPGrp, RoutinesMessages.SP_PROP_OPTIONS_MODIFYSQL, SWT.RADIO);	
		noSQL = factory.createButton(SPGrp, RoutinesMessages.SP_PROP_OPTIONS_NOSQL, SWT.RADIO);
		
		factory.paintBordersFor(SPGrp);
		
	}
	
	protected void createStayResident(Composite parent)
	{
		stayResident = factory.createButton(parent, RoutinesMessages.SP_CREATE_OPTIONS_STAY_RESIDENT, SWT.CHECK);
		GridData data = new GridData();
		stayResident.setLayoutData(data);
	}

	protected void createCommitOnReturn(Composite parent)
	{
		commitOnReturn = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_COMMITONRETURN, SWT.CHECK);
		GridData data = new GridData();
		commitOnReturn.setLayoutData(data);
	}

	protected void createCollectionID(Composite parent)
	{
		collectionIDLbl = factory.createLabel(parent, RoutinesMessages.SP_OPTIONS_COLLECTIONID_EDITOR_MN, SWT.LEFT);
		collectionID = factory.createText(parent, "", SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		collectionID.setLayoutData(gridData);
	}

	protected void createAsuTimeLimit(Composite parent)
	{
		asuTimeLimitLbl = factory.createLabel(parent, RoutinesMessages.SP_PROP_OPTIONS_ASUTIME_LIMIT, SWT.LEFT);
        asuTimeLimit = factory.createText(parent, "", SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		asuTimeLimit.setLayoutData(gridData);
	}

	protected void createRuntimeOpts(Composite parent)
	{
		runtimeOptsLbl = factory.createLabel(parent, RoutinesMessages.SP_CREATE_OPTIONS_RUNTIME, SWT.LEFT);
        runtimeOpts = factory.createText(parent, "", SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		runtimeOpts.setLayoutData(gridData);
	}
	
	protected void createDeterministic(Composite parent)
	{
		deterministic = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_DETERMINISTIC, SWT.CHECK);
		GridData gridData = new GridData();
		deterministic.setLayoutData(gridData);
	}
	
	/**
	 * Three columns hold the db2, user and definer radio buttons in one row; their order matches
	 * the 0, 1 and 2 codes used when reading and writing external security.
	 */
	protected void createExternalSecurityGroup(Composite parent)
	{
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 75;
		
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		
		externalSecGrp = factory.createGroup(parent, RoutinesMessages.SP_CREATE_OPTIONS_EXTERNAL_SECURITY, SWT.NONE);
		externalSecGrp.setLayoutData(gridData);
		externalSecGrp.setLayout(gridLayout);	
				
		db2 = factory.createButton(externalSecGrp, RoutinesMessages.SP_CREATE_OPTIONS_RDB2, SWT.RADIO);	
		user = factory.createButton(externalSecGrp, RoutinesMessages.SP_CREATE_OPTIONS_RUSER, SWT.RADIO);	
		definer = factory.createButton(externalSecGrp, RoutinesMessages.SP_CREATE_OPTIONS_RDEFINER, SWT.RADIO);	
		
		factory.paintBordersFor(externalSecGrp);
	}	


	/**
	 * Text fields get modify listeners and buttons get selection listeners; both end in the same
	 * dirty-marking path.
	 */
	public void addListeners()
	{  
		if (schemaField!=null)
		{
			schemaField.addModifyListener(this);
		}
		if (commentsField!=null)
		{
			commentsField.addModifyListener(this);
		}
		if (resultSets!=null)
			resultSets.addModifyListener(this);
		if (language!=null)
			language.addModifyListener(this);
		if (parameterStyle!=null)
			parameterStyle.addModifyListener(this);
		if (fenced!=null)
			fenced.addSelectionListener(this);
		if (threadsafe!=null){
			threadsafe.addSelectionListener(this);
		}
		if (installJarName!=null)
			installJarName.addModifyListener(this);
		if(db2Package!=null)
			db2Package.addModifyListener(this);		
		if (specificName!=null)
			specificName.addModifyListener(this);
		if (extName!=null)
			extName.addSelectionListener(this);
		if (containsSQL!=null)
			containsSQL.addSelectionListener(this);
		if (readsSQL!=null)
			readsSQL.addSelectionListener(this);
		if (modifiesSQL!=null)
			modifiesSQL.addSelectionListener(this);
		if (noSQL!=null)
			noSQL.addSelectionListener(this);
		if (stayResident!=null)
			stayResident.addSelectionListener(this);
		if (commitOnReturn!=null)
			commitOnReturn.addSelectionListener(this);
		if (collectionID!=null)
			collectionID.addModifyListener(this);
		if (asuTimeLimit!=null)
			asuTimeLimit.addModifyListener(this);
		if (runtimeOpts!=null)
			runtimeOpts.addModifyListener(this);
		if (deterministic!=null)
			deterministic.addSelectionListener(this);
		if (db2!=null)
			db2.addSelectionListener(this);
		if (user!=null)
			user.addSelectionListener(this);
		if (definer!=null)
			definer.addSelectionListener(this);					

		return;
	}
	

	/**
	 * Each control is skipped when null or already disposed, so this can run after the page has
	 * been torn down.
	 */
	public void removeListeners()
	{
		if(schemaField != null && !schemaField.isDisposed()){
		  schemaField.removeModifyListener(this);
		}
		if(commentsField != null && !commentsField.isDisposed()){
		  commentsField.removeModifyListener(this);
		}
		if (resultSets!=null && !resultSets.isDisposed())
			resultSets.removeModifyListener(this);
		if (language!=null  && !language.isDisposed())
			language.removeModifyListener(this);
		if (parameterStyle!=null && !parameterStyle.isDisposed())
			parameterStyle.removeModifyListener(this);
		if (fenced!=null  && !fenced.isDisposed())
			fenced.removeSelectionListener(this);
		if (threadsafe!=null  && !threadsafe.isDisposed()){
			threadsafe.removeSelectionListener(this);
		}
		if (installJarName!=null && !installJarName.isDisposed())
			installJarName.removeModifyListener(this);
	    if(db2Package != null && !db2Package.isDisposed())
		  db2Package.removeModifyListener(this);			
		if (specificName!=null && !specificName.isDisposed())
			specificName.removeModifyListener(this);
		if (extName!=null && !extName.isDisposed())
			extName.removeSelectionListener(this);
		if (containsSQL!=null && !containsSQL.isDisposed())
			containsSQL.removeSelectionListener(this);
		if (readsSQL!=null && !readsSQL.isDisposed())
			readsSQL.removeSelectionListener(this);
		if (modifiesSQL!=null && !modifiesSQL.isDisposed())
			modifiesSQL.removeSelectionListener(this);
		if (noSQL!=null && !noSQL.isDisposed())
			noSQL.removeSelectionListener(this);
		if (stayResident!=null && !stayResident.isDisposed())
			stayResident.removeSelectionListener(this);
		if (commitOnReturn!=null && !commitOnReturn.isDisposed())
			commitOnReturn.removeSelectionListener(this);
		if (collectionID!=null && !collectionID.isDisposed())
			collectionID.removeModifyListener(this);
		if (asuTimeLimit!=null && !asuTimeLimit.isDisposed())
			asuTimeLimit.removeModifyListener(this);
		if (runtimeOpts!=null && !runtimeOpts.isDisposed())
			runtimeOpts.removeModifyListener(this);
		if (deterministic!=null && !deterministic.isDisposed())
			deterministic.removeSelectionListener(this);
		if (db2!=null && !db2.isDisposed())
			db2.removeSelectionListener(this);
		if (user!=null && !user.isDisposed())
			user.removeSelectionListener(this);
		if (definer!=null && !definer.isDisposed())
			definer.removeSelectionListener(this);
	}

	/**
	 * Must run after the controls are filled; copyOptionsDataToPanel calls it at its end and the
	 * constructor calls it once more.
	 */
	public void setPreviousValues()
	{
	   // installJarName exists only for Java, so the Java test guards it like a null check.
	   if (editor.isJava())
		   prevInstallJarName = installJarName.getText().trim();
	   if(specificName != null)
	   prevSpecificName = specificName.getText().trim();
	   if (fenced != null)
		   fencedValue = fenced.getSelection();
	   // If no radio is selected, spValue keeps whatever it held before.
	   if(containsSQL != null && containsSQL.getSelection())
		   spValue = 1;
	   else if (readsSQL != null && readsSQL.getSelection())
		   spValue = 3;
	   else if(modifiesSQL != null && modifiesSQL.getSelection())
		   spValue = 2;
	   else if(noSQL != null && noSQL.getSelection())
		   spValue = 4;	
	   // These z/OS controls are read without null checks; they are always created under the same
	   // isDBZOS test.
	   if(isDBZOS){
		   prevASUTime = asuTimeLimit.getText().trim();
		   prevCollid = collectionID.getText().trim();
		   stayResidentValue = stayResident.getSelection();
		   commitOnReturnValue = commitOnReturn.getSelection();
		   externalsecValue = getExternalSecuritySelection();
		   deterministicValue = deterministic.getSelection();
	   }

	}

	/**
	 * The order of tests sets the priority: db2 gives 0, then user 1, then definer 2. With none
	 * selected or no buttons, the result is also 0.
	 */
	public int getExternalSecuritySelection()
	{
		int esecValue = 0;
		if((db2 != null) && db2.getSelection())
			esecValue  = 0;
		else if(user != null && user.getSelection())
			esecValue = 1;
		else if(definer != null && definer.getSelection())
			esecValue = 2;
		return esecValue;
	}
	
	
	/**
	 * Returns an empty string when there is no fenced checkbox. Otherwise it returns the same
	 * keyword pair that copyOptionsPanelDataTo stores in the model.
	 */
	public String getFenced()
	{
		String fencedS = "";
		if (fenced == null) return fencedS;
		if (fenced.getSelection()) {
			fencedS = "FENCED";
		}
		else {
			fencedS = "NOT FENCED";
		}		
        return fencedS;
	}

	public boolean isViewOnly()
	{
		return viewOnly;
	}
	
	/**
	 * Text fields are set non-editable and buttons disabled. That state also makes the unforced
	 * branches of copyOptionsDataToPanel reload those controls on every refresh.
	 */
	public void setViewOnly()
	{
		viewOnly = true;
		if (specificName!=null)				
			specificName.setEditable(false);	
		if (installJarName!=null)				
			installJarName.setEditable(false);	
		if (fenced!=null)				
			fenced.setEnabled(false);	
		if (federated!=null)				
			federated.setEnabled(false); 
		if (threadsafe!=null)				
			threadsafe.setEnabled(false);	
		if (containsSQL!=null)				
			containsSQL.setEnabled(false);	
		if (readsSQL!=null)				
			readsSQL.setEnabled(false);	
		if (modifiesSQL!=null)				
			modifiesSQL.setEnabled(false);	
		if (noSQL!=null)				
			noSQL.setEnabled(false);	
		if (collectionID!=null)
			collectionID.setEditable(false);
		if (asuTimeLimit!=null)
			asuTimeLimit.setEditable(false);
		if (runtimeOpts!=null)
			runtimeOpts.setEditable(false);
		if (stayResident!=null)
			stayResident.setEnabled(false);
		if (commitOnReturn!=null)
			commitOnReturn.setEnabled(false);
		if (deterministic!=null)
			deterministic.setEnabled(false);
		if (db2!=null)
			db2.setEnabled(false);
		if (user!=null)
			user.setEnabled(false);
		if (definer!=null)
			definer.setEnabled(false);
	}

		
	public DB2Procedure getRlSP()
	{	 
		return (DB2Procedure) editor.getRoutine();
	}
	
	/**
	 * Reads the control directly; containsSQL, readsSQL, modifiesSQL and noSQL are created on
	 * every platform.
	 */
	public boolean isContainsSQLSelected()
	{
		return containsSQL.getSelection();
	}

	/**
	 * No null check: commitOnReturn, deterministic and stayResident exist only on z/OS, so callers
	 * must test isDBZOS first.
	 */
	public boolean isCommitOnReturnSelected()
	{
		return commitOnReturn.getSelection();
	}

	public boolean isDeterministicSelected()
	{
		return deterministic.getSelection();
	}

	
	public boolean isModifiesSQLSelected()
	{
		return modifiesSQL.getSelection();
	}

	public boolean isReadsSQLSelected()
	{
		return readsSQL.getSelection();
	}

    public boolean isNoSQLSelected()
    {
        return noSQL.getSelection();
    }

	/**
	 * These three return false when their checkbox was never created, so a missing option reads as
	 * unselected.
	 */
	public boolean isFencedSelected()
	{
		if(fenced != null){
			return fenced.getSelection();
		}
		return false;
	}

	public boolean isFencedThreadsafeSelected()
	{
		if(threadsafe != null){
			return threadsafe.getSelection();
		}
		return false;
	}	
	public boolean isFederatedSelected()
	{
		if(federated != null){
			return federated.getSelection();
		}
		return false;
	}
	
	public boolean isStayResidentSelected()
	{
		return stayResident.getSelection();
	}

	/**
	 * No null check: collectionID and asuTimeLimit exist only on z/OS.
	 */
	public String getCollectionIDText()
	{
		return collectionID.getText().trim();
	}


	public String getAsuTimeLimitText()
	{
		return asuTimeLimit.getText().trim();
	}

	/**
	 * Null on z/OS, where the specific name field is not created; copyOptionsPanelDataTo then
	 * skips writing the specific name because its snapshot is null too.
	 */
	public String getSpecificNameText()
	{
		if(specificName != null){
		  return specificName.getText().trim();
		}
		return null;

	}

	/**
	 * Only valid for Java routines, where installJarName is created.
	 */
	public String getInstallJarNameText()
	{
		return installJarName.getText().trim();
	}

  	public String getPrevInstallJarName()
  	{
  		return prevInstallJarName;
  	}

	public String getPrevSpecificName()
	{
		return prevSpecificName;
	}

	/**
	 * The setters ignore a missing control, and most also ignore null text, so callers can pass
	 * model values through unchecked.
	 */
	public void setSpecificNameText(String text)
	{
		if(specificName != null){
			specificName.setText(text);
		}
	}

	public void setLanguageText(String text)
	{
		if(language != null && text != null){
			language.setText(text);
		}
	}

	
	public void setResultSetsText(String text)
	{
		if(resultSets != null && text != null){
			resultSets.setText(text);
		}
	}
	

	public void setInstallJarNameText(String text)
	{
		if(installJarName != null && text != null){
			installJarName.setText(text);
		}
	}

	public void setParameterStyleText(String text)
	{		
		if(parameterStyle != null && text != null){
		    parameterStyle.setText(text);
		}
		
	}
	
	public void setExtNameText(String text)
	{
		if(extName != null && text != null){
	        extName.setText(text);
		}
	}	

	public void setDb2PackageText(String text)
	{
		if(db2Package!= null && text != null){
			db2Package.setText(text);
		}
	}
	
	public void setAsuTimeLimitText(String text)
	{
		if(asuTimeLimit != null && text != null){
			asuTimeLimit.setText(text);
		}
	}

	public void setCollectionIDText(String text)
	{
		if(collectionID != null && text != null){
			collectionID.setText(text);
		}
	}

	public void setFencedSelected(boolean bool)
	{
		if(fenced != null){
			fenced.setSelection(bool);
		}
	}

	public void setFencedThreadsafeSelected(boolean bool)
	{
		if(threadsafe != null){
			threadsafe.setSelection(bool);
		}
	}

	public void setFederatedSelected(boolean bool)
	{
		if(federated != null){
			federated.setSelection(bool);
		}
	}

	public void setStayResidentSelected(boolean bool)
	{
		if (stayResident != null)
			stayResident.setSelection(bool);
	}

	public void setCommitOnReturnSelected(boolean bool)
	{
		if (commitOnReturn != null)
			commitOnReturn.setSelection(bool);
	}

	public void setDeterministicSelected(boolean bool)
	{
		if (deterministic != null)
			deterministic.setSelection(bool);		
	}
	
	public void setDb2Selected(boolean bool)
	{
		if(db2 != null){
			db2.setSelection(bool);
		}
	}

	public void setDefinerSelected(boolean bool)
	{
		if(definer != null){
			definer.setSelection(bool);
		}
	}

	public void setUserSelected(boolean bool)
	{
		if(user != null){
			user.setSelection(bool);
		}
	}	
	
	public void setContainsSQLSelected(boolean bool)
	{
		if (containsSQL != null)
			containsSQL.setSelection(bool);		
	}

	public void setModifiesSQLSelected(boolean bool)
	{
		if (modifiesSQL != null)
			modifiesSQL.setSelection(bool);		
	}

	public void setReadsSQLSelected(boolean bool)
	{
		if (readsSQL != null)
			readsSQL.setSelection(bool);		
	}

    public void setNoSQLSelected(boolean bool)
    {
        if (noSQL != null)
            noSQL.setSelection(bool);
    }
	/**
	 * True after any user edit since the last copyOptionsPanelDataTo.
	 */
	public boolean isPanelDirty()
	{
		return bPanelDirty;
	}

	/*
	 * This function sets the data in all controls based
	 * on the given procedure.
	 */
	public void copyOptionsDataToPanel(DB2Procedure initSP, boolean bForce)
	{
		// SQLAttribute reads attribute values of the given procedure by numeric index over the
		// profile's connection; each block below reads one index and writes its control.
		SQLAttribute initSPAttribute = new SQLAttribute(initSP,profile);
		Object attributeValue = null;
		DB2Routine routine = editor.getRoutine();
		// Each block runs when bForce is true, or when the control exists but cannot be edited by
		// the user. An unforced refresh therefore updates display-only controls and leaves the
		// user's pending edits alone.
		if (bForce || (!bForce && schemaField != null && !schemaField.getEditable()))
		{
			String schemaName;
			// An implicit schema, or no schema, shows as an empty field; copyOptionsPanelDataTo
			// maps an empty field back to an implicit schema.
			if (routine.getSchema()!=null && !routine.isImplicitSchema())
				schemaName  = routine.getSchema().getName();
			else
				schemaName = "";			
			schemaField.setText(schemaName);
		}
		if (bForce || (!bForce && commentsField != null && !commentsField.getEditable()))
		{
			commentsField.setText(routine.getDescription() != null ? routine.getDescription() : "");
		}
		if (bForce || (!bForce && specificName != null && !specificName.getEditable()))
		{
		    attributeValue = initSPAttribute.getAttributeValue(1);
		    if(attributeValue != null)
		    	setSpecificNameText((String)attributeValue);
		    else
		    	setSpecificNameText("");
		}
		if (bForce || (!bForce && language != null && !language.getEditable()))
		{
		    attributeValue = initSPAttribute.getAttributeValue(3);
		    if(attributeValue != null)
		    {
		    	// The value "SQLnative" is shown as "SQL"; any other non-null value is shown as it
		    	// is.
		    	if ("SQLnative".equals(attributeValue)) 
		    	{
		    	  setLanguageText("SQL");
		    	}
		    	else
		    	{
		    	  setLanguageText((String)attributeValue);
		    	}
		    }
			  
		}
		if (bForce || (!bForce && resultSets != null && !resultSets.getEditable()))
		{
			// This attribute comes back as an Integer and is shown as decimal text, for example 2
			// as "2".
			attributeValue = initSPAttribute.getAttributeValue(34);
			if (attributeValue!= null)
				setResultSetsText(((Integer)attributeValue).toString());
		}		
		if (bForce || (!bForce && parameterStyle != null && !parameterStyle.getEditable()))
		{
			attributeValue = initSPAttribute.getAttributeValue(4);
			if (attributeValue!= null)
				setParameterStyleText((String)attributeValue);			
		}

		if (editor.isJava()) {
			if (bForce || (!bForce && installJarName != null && !installJarName.getEditable()))
			{
				// When no jar is set, a jar with an empty name is made through ModelFactory so the
				// field shows empty text instead of failing on null.
				DB2Jar jar = initSP.getJavaOptions().getJar();
				if (jar==null) {
					jar = ModelFactory.getInstance().createDB2Jar("",initSP.getJavaOptions());
					jar.setName("");
				}
				String jarName = jar.getName();
				String jarSchema = jar.getSchema() != null ? jar.getSchema().getName() : null;
				// A non-empty jar schema is shown as prefix: schema "S1" and jar "J1" give
				// "S1.J1", the form that copyOptionsPanelDataTo splits again.
				if (jarSchema!=null && jarSchema.length()!=0)
					setInstallJarNameText(jarSchema + "."+jarName);
				else
					setInstallJarNameText(jarName);
						
			}
			if (bForce || (!bForce && extName != null && !extName.getEditable()))
			{
				String className = initSP.getJavaOptions().getClassName();
				if (className!=null)
					setExtNameText(initSP.getJavaOptions().getClassName());
			}
			if (bForce || (!bForce && fenced != null && !fenced.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(6);
				// Any value other than exactly "FENCED", including null, leaves the checkbox
				// cleared.
				if((attributeValue != null) && attributeValue.equals("FENCED"))
					setFencedSelected(true);
				else
					setFencedSelected(false);
			}
		}

		if (bForce || (!bForce && (db2Package!=null) && !db2Package.getEditable()))
		{
			// The package name lives on the DB2Source of UNO SQL procedures only; a null package
			// name leaves the field unchanged.
			if (isUNO && editor.isSQL()) {
			Source theSource = initSP.getSource();
			if(theSource!=null && (theSource instanceof DB2Source)) 
			{
			  String db2Package = ((DB2Source)theSource).getDb2PackageName();
			  if((db2Package != null)){
			     setDb2PackageText(db2Package);
			  }
			}
			}
		}

		if (bForce || (!bForce && (containsSQL!=null) && !containsSQL.getEnabled()))
		{	
			// Exactly one radio is set and the other three are cleared. A null or unmatched data
			// access leaves all four as they were.
			DataAccess dataAccess = initSP.getSqlDataAccess();		
            if (dataAccess != null ) { 
            	if(dataAccess.equals(DataAccess.get(DataAccess.CONTAINS_SQL)))
						
		{
				setContainsSQLSelected(true);
    			setModifiesSQLSelected(false);
	    		setReadsSQLSelected(false);
		    	setNoSQLSelected(false);
		    }else if (dataAccess.equals(DataAccess.get(DataAccess.MODIFIES_SQL_DATA)))
		{
    			setModifiesSQLSelected(true);
	    		setContainsSQLSelected(false);
		    	setReadsSQLSelected(false);
		    	setNoSQLSelected(false);
		    }else if (dataAccess.equals(DataAccess.get(DataAccess.READS_SQL_DATA)))
		{
			    setReadsSQLSelected(true);
	    		setContainsSQLSelected(false);
		    	setModifiesSQLSelected(false);
		    	setNoSQLSelected(false);
		    }else if (dataAccess.equals(DataAccess.get(DataAccess.NO_SQL)))
		{
		    	setNoSQLSelected(true);
		    	setContainsSQLSelected(false);
    			setModifiesSQLSelected(false);
	    		setReadsSQLSelected(false);
		    }
		}
	    }

		if(isDBZOS)
		{	
			if (bForce || (!bForce && collectionID != null && !collectionID.getEditable()))
			{
				attributeValue = initSPAttribute.getAttributeValue(20);
				if (attributeValue != null)
					setCollectionIDText((String)attributeValue);
			}
			
			if (bForce || (!bForce && asuTimeLimit != null && !asuTimeLimit.getEditable()))
			{
				// ASU time limit and external security come back as Integers; stay-resident,
				// commit-on-return and deterministic come back as Booleans. A null value leaves
				// the control as it was.
				attributeValue = initSPAttribute.getAttributeValue(22);
				if (attributeValue != null)
					setAsuTimeLimitText(((Integer)attributeValue).toString());
			}
			
			if (bForce || (!bForce && stayResident != null && !stayResident.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(23);
				if (attributeValue != null)
					setStayResidentSelected((Boolean) attributeValue);
			}

			if (bForce || (!bForce && commitOnReturn != null && !commitOnReturn.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(27);
				if (attributeValue != null)
					setCommitOnReturnSelected((Boolean) attributeValue);
			}
			
			if (bForce || (!bForce && deterministic != null && !deterministic.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(5);
				if(attributeValue != null)
					setDeterministicSelected((Boolean)attributeValue);					

			}
			
			if (bForce || (!bForce && db2 != null && !db2.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(25);

				int extSec = 0;
				if(attributeValue != null)
					extSec = ((Integer)attributeValue).intValue();

				// External security is stored as 0, 1 or 2, matching getExternalSecuritySelection:
				// 0 is db2, 1 is user, 2 is definer. A missing value defaults to 0. Any other
				// value changes nothing; otherwise the other buttons are cleared.
				switch (extSec)
				{
				case 0:
					setDb2Selected(true);
					setUserSelected(false);
					setDefinerSelected(false);
					break;
				case 1:
					setUserSelected(true);
					setDb2Selected(false);
					setDefinerSelected(false);
					break;
				case 2:
					setDefinerSelected(true);
					setDb2Selected(false);
					setUserSelected(false);
					break;
				}

			}			
			
		}
		// Covers both Java and z/OS routines, so the fenced checkbox on z/OS is loaded as well.
		if(editor.isJava() || isDBZOS){
			if (bForce || (!bForce && fenced != null && !fenced.getEnabled()))
			{
				attributeValue = initSPAttribute.getAttributeValue(6);
				if((attributeValue != null) && attributeValue.equals("FENCED"))
					setFencedSelected(true);
				else
					setFencedSelected(false);
			}
		}	

		if (bForce || (!bForce && threadsafe != null && !threadsafe.getEnabled()))
		{
			// Only the exact value "THREADSAFE" checks the box; any other value or null clears it.
			attributeValue = initSPAttribute.getAttributeValue(18);
			if ((attributeValue != null) && attributeValue.equals("THREADSAFE"))
				setFencedThreadsafeSelected(true);
			else
				setFencedThreadsafeSelected(false);
		}	

		// Refreshes the snapshot, so any difference found later by copyOptionsPanelDataTo comes
		// from edits made after this load.
		setPreviousValues();
	}



	// Copy information from the edit fields to the given procedure.
	public void copyOptionsPanelDataTo(DB2Routine aSP)
	{
		// Anything that is not a procedure is ignored and the dirty flag is not cleared.
		if (!(aSP instanceof DB2Procedure))
			return;
		
		DB2Procedure targetSP = (DB2Procedure) aSP;
			
		String specificName = null;

		String jarName=null;
		String jarSchema=null;
		boolean jarNameChanged = false;
		String jarID=null;

		
		// The description is always copied, whereas the schema is written only when its field is
		// editable, which is the Java case.
		targetSP.setDescription(commentsField.getText());	
		String schemaName = schemaField.getText().trim();
		if (schemaField.getEditable())
		{	
			// An empty schema field makes the schema implicit and removes it. Otherwise the
			// existing schema is renamed, or one is created through ModelFactory when there is
			// none.
			if (schemaName.equals("")) {
		       targetSP.setImplicitSchema(true);
		       targetSP.setSchema(null);
			}
	       	else
	       	{
	       		if (targetSP.getSchema()==null)
	       		{
	       			ModelFactory.getInstance().createSchema(targetSP, schemaName);
	       		}	       			
	       		else
		   		{
	       			targetSP.getSchema().setName(schemaName);
		   		}
	       		targetSP.setImplicitSchema(false);
	       		
	       	}  
		}

		// The first extended option of the procedure is used; on z/OS the same object is also used
		// as the z/OS options.
		if (targetOptions == null &&  targetSP.getExtendedOptions().iterator().hasNext()) {
			targetOptions =  (DB2ExtendedOptions)targetSP.getExtendedOptions().iterator().next();
		}
		if(targetOptions390 == null && isDBZOS){
		 	targetOptions390 =  (ZSeriesRoutineExtOptions)(targetOptions);
		}
				
		if(editor.isSQL() && editor.isUNO)
		{
			if(db2Package!=null)
			{	
				// Assumes the source of a UNO SQL procedure is a DB2Source, as the loading code
				// checks.
				DB2Source source = (DB2Source)targetSP.getSource();
				source.setDb2PackageName(db2Package.getText());
			}
		}	
		
		if(editor.isJava()){
		  jarID=getInstallJarNameText();
	        // The jar is parsed only when the trimmed text differs from the snapshot taken at
	        // load. Unchanged text leaves jarName, jarSchema and the model's jar untouched.
	        if(!getPrevInstallJarName().equals(jarID))
	   	    {
			    jarNameChanged = true;
		    	int i = Utility.getDot(jarID);  	     		

			    // With no split position (-1) the whole text is the jar name; with 0 the leading
			    // character is dropped. For example, a leading separator in ".J1" leaves "J1".
			    if (i == -1 || i == 0)
	      		{
			    	if (i == 0)
				       jarName=jarID.substring(1);
			    	else
		      	       jarName=jarID;
				 				 
				    // Unquoted names go through Utility.toUpperCase; names that contain a double
				    // quote are kept exactly as typed.
				    if (jarName.indexOf("\"") < 0)
		        	   jarName = Utility.toUpperCase(jarName);
		    	 }
		    	 else
		    	 {
		    		// Otherwise the text is split around position i: "S1.j1" with i = 2 gives
		    		// schema "S1" and name "j1", which then goes through Utility.toUpperCase.
		    		jarSchema = jarID.substring(0, i);
		    		jarName = jarID.substring(i + 1);
				     
		    		if(jarName.indexOf("\"") < 0) 
		    			jarName = Utility.toUpperCase(jarName);
		    	 }
			}
	    }
		
		specificName = getSpecificNameText();
		
		if(editor.isJava() && jarNameChanged){
	    	DB2Jar jar = targetSP.getJavaOptions().getJar();
	    	DB2Schema s = (DB2Schema)jar.getSchema();
	    	// With no schema typed, an existing jar schema is removed from the jar and from the
	    	// resource. With a new schema it is created and added to the resource. With a
	    	// different one the existing schema object is renamed.
	    	if (jarSchema==null  )  {
	    		if (s!=null) {
	    			jar.setSchema(null);
	    			targetSP.eResource().getContents().remove(s);
	    		}
	    	}
	    	else if (s==null) {
	    		DB2Schema db2JarSchema = ModelFactory.getInstance().createSchema(jarSchema);
	    		jar.setSchema(db2JarSchema);
	    	    targetSP.eResource().getContents().add(db2JarSchema);
	    	}
	    	else if (s!=null && !jarSchema.equals(s.getName())) {
	    		s.setName(jarSchema);
	    	}
			jar.setName(jarName);
	    }	
		
		// The tests run in the order contains, reads, modifies, no SQL; with none selected the
		// procedure's data access is not changed.
		if(isContainsSQLSelected()) {
        	   targetSP.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
		}
		else if(isReadsSQLSelected())	{
                  targetSP.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
		} 
		else if(isModifiesSQLSelected()) {
                  targetSP.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
		}
		else if(isNoSQLSelected()){
                  targetSP.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
		}

		// The specific name is written only when it was captured at load and has changed since, so
		// z/OS procedures never get one from this page.
		if (getPrevSpecificName() != null && !getPrevSpecificName().equals(specificName)){
			targetSP.setSpecificName(specificName);
		}

		// FENCED and THREADSAFE are written only when their checkbox exists. An absent checkbox
		// leaves the routine's value as it is.
		if (isFencedSelected()){
    	   targetSP.setFenced("FENCED");
 		} else if (fenced != null)
        {
    	   targetSP.setFenced("NOT FENCED");
        }  
		if(isFencedThreadsafeSelected()) {
	       targetSP.setThreadsafe("THREADSAFE");
 		} else if (threadsafe != null)
 	    {
	       targetSP.setThreadsafe("NOT THREADSAFE");
    	}
		
		if (isDBZOS) {
		  if(targetOptions390 != null){
			targetOptions390.setColid(getCollectionIDText());
		  }

		  String asuTimeLimitText = getAsuTimeLimitText();
		  if (asuTimeLimitText != null){
			  // Text that does not parse as an integer is stored as 0: "120" gives 120, while
			  // "abc" or "" gives 0.
			  int asuTimeLimit = 0;  
			  try{	  
				  asuTimeLimit = 
			    		(new Integer(asuTimeLimitText)).intValue();
			  }catch(Exception e){
				  //do nothing
			  }
			  if(targetOptions390 != null)
			    targetOptions390.setAsuTimeLimit(asuTimeLimit);
		  }

		  // These three settings exist only on the z/OS options object and are skipped when the
		  // procedure has none. Deterministic is set on the procedure itself.
		  if(targetOptions390 != null){
		    targetOptions390.setStayResident(isStayResidentSelected());
		    targetOptions390.setCommitOnReturn(isCommitOnReturnSelected());
		    targetOptions390.setExternalSecurity(getExternalSecuritySelection());
		  }
		  
		  targetSP.setDeterministic(isDeterministicSelected());
		  
		}	
		// Clearing the flag here means isPanelDirty reports false until the next user edit.
		bPanelDirty = false;
	}

	/*
	 * @see SelectionListener#widgetSelected(SelectionEvent e)
	 */
	public void widgetSelected(SelectionEvent e) {
		// Events before the initial fill are ignored; afterwards any button change marks the page
		// and the editor dirty.
		if (!bInitialDataSet)
			return;
		bPanelDirty = true;
		editor.updateDirtyStatus();		
		Object object = e.getSource();
		// Unchecking fenced forces threadsafe on and locks it; checking fenced again unlocks it
		// but keeps its current state. View-only pages skip this.
		if (object == fenced && !viewOnly && threadsafe!=null)
		{	if (fenced.getSelection())
				threadsafe.setEnabled(true);	
			else
			{
				threadsafe.setSelection(true);
				threadsafe.setEnabled(false);
			}
		}		
	}
	/*
	 * @see SelectionListener#widgetDefaultSelected(SelectionEvent e)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	@Override
	public void modifyText(ModifyEvent e) {
		// Same guard as widgetSelected: no dirty marking before the initial data is set.
		if (!bInitialDataSet)
			return;
		Object object = e.getSource();
		bPanelDirty = true;
		editor.updateDirtyStatus();		
	}
	

	protected final void createSchemaGroup(Composite parent)
	{
		factory.createLabel(parent, RoutinesMessages.STARTPAGE_SCHEMA_LBL_SCHEMA, SWT.NONE);
		Composite schemaGroup = factory.createComposite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		schemaGroup.setLayout(layout);
		schemaGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		schemaField = factory.createText(schemaGroup, "", SWT.NONE);
		// Only Java routines may edit the schema, which matches the editable test in
		// copyOptionsPanelDataTo.
		if (!editor.isJava())
			schemaField.setEditable(false);
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		schemaField.setLayoutData(data);
		factory.paintBordersFor(schemaGroup);
	}
	
	protected final void createCommentsGroup(Composite parent)
	{
		// Description
		Label commentsLabel = factory.createLabel(parent, RoutinesMessages.COMMENTS_LBL_UI_, SWT.NONE);
		GridData spec = new GridData();
		spec.horizontalSpan = 2;
		commentsLabel.setLayoutData(spec);
		commentsField= factory.createText(parent, "", SWT.NONE);

	
		// Spans both columns with a fixed size hint of 250 by 50 pixels.
		GridData data = new GridData(GridData.FILL_HORIZONTAL);
		data.widthHint=250;
		data.heightHint=50;
		data.horizontalSpan = 2;
		commentsField.setLayoutData(data);		
	}	
}
