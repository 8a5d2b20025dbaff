/*
 * Builds the options panel of a stored-procedure editor tab and keeps it in step with the routine
 * model. The constructor creates SWT controls according to connection-type flags and the editor's
 * routine language, so every later method null-checks the controls that may be absent.
 * copyOptionsDataToPanel reads indexed attribute values through an SQLAttribute wrapper into the
 * controls and ends by snapshotting control state in setPreviousValues. copyOptionsPanelDataTo
 * writes the controls back and compares the jar and specific-name text against that snapshot, so
 * unchanged names are not rewritten. The listener callbacks mark the panel and editor dirty only
 * once bInitialDataSet is true, and refreshSection detaches them while it reloads.
 */
package com.ibm.datatools.routines.editors;

import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.util.SQLAttribute;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.editors.util.GridUtil;
import com.ibm.datatools.routines.editors.util.RoutineEditWidgetFactory;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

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
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Source;

/**
 * One instance is registered as the modify listener of text fields and the selection listener of
 * buttons, so the callbacks receive events from every control and only the fenced checkbox is told
 * apart by source.
 */
public class SPOptionsContentUI implements ModifyListener, SelectionListener
{
	// fields
	private OptionsTab tab; // the tab we are displayed in.
	private Composite container; // our main control
	/**
	 * Set to true by either listener callback after initial loading, and cleared only at the end
	 * of copyOptionsPanelDataTo.
	 */
	private boolean bPanelDirty = false;
	/**
	 * Gates both listener callbacks; the constructor keeps it false during the first forced load
	 * and sets it true right after.
	 */
	protected boolean bInitialDataSet = false;

	/**
	 * Taken from the tab and cast to DB2Procedure wherever it is loaded or returned, so the tab
	 * must hold a procedure.
	 */
	private DB2Routine routine = null;

	protected Label tabDesc;
	protected Button fenced;
	protected Button stayResident;
	protected Button commitOnReturn;
	protected Button deterministic;
	protected Button federated;
	protected Button threadsafe;
	protected Button noSQL;
	protected Button containsSQL;
	protected Button readsSQL;
	protected Button modifiesSQL;
	protected Text resultSets;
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
	
	protected Label specNameLbl;
	protected Label resultSetsLbl;
	protected Label installJarNameLbl;
	protected Label runtimeOptsLbl;
	protected Label SPLbl;
	protected Label db2PackageLbl;
	protected Label languageLbl;
	protected Label parameterStyleLbl;
	protected Label extNameLbl;
	protected Label externalSecLbl;
	protected Label asuTimeLimitLbl;
	protected Label collectionIDLbl;
	protected Label wlmEnvironmentLbl;
	
	Group SPGrp;
	Group externalSecGrp;

	String lang;
	int paramStyle = -1;
	boolean fencedValue;
	boolean stayResidentValue;
	boolean commitOnReturnValue;
	boolean deterministicValue;
	/**
	 * Snapshot of the data-access radios as taken by setPreviousValues: 1 contains SQL, 3 reads, 2
	 * modifies, 4 no SQL; left unchanged when no radio is selected.
	 */
	int spValue;
	/**
	 * Uses the 0/1/2 encoding of getExternalSecuritySelection; filled only on z/OS connections.
	 */
	int externalsecValue;
	/**
	 * Stays null when the specific-name field was never created, which makes
	 * copyOptionsPanelDataTo skip writing the specific name.
	 */
	String prevSpecificName;
	String prevInstallJarName;
	String prevWLM;
	String prevASUTime;
	String prevCollid;

	// flags
	boolean codeDirty = false;
	boolean viewOnly = false;
	/**
	 * These connection flags are computed once in the constructor and decide which controls exist
	 * for the life of the panel.
	 */
	boolean isUNOV8AndAbove = false;
	boolean isUNO = false;
	boolean isDBZOS = false;
	boolean isDB400 = false;
	boolean isCloudscape = false;
	RoutineEditWidgetFactory factory;

	/**
	 * Cached from targetOptions by a cast in copyOptionsPanelDataTo, and only when isDBZOS holds.
	 */
	protected ZSeriesRoutineExtOptions targetOptions390 = null;
	/**
	 * Filled lazily from the first extended-options entry of the target procedure and reused on
	 * every later call.
	 */
	protected DB2ExtendedOptions targetOptions = null;

	/**
	 * load the UI elements, based on the current routine type
	 */
	public SPOptionsContentUI(OptionsTab tab)
	{
		this.tab = tab;

		// Every control below comes from this factory, which also paints borders on the composites
		// and groups.
		factory = RoutinesPlugin.getWidgetFactory();

		// A one-column container inside the tab composite; setVisible toggles it and getContainter
		// hands it to callers.
		container = factory.createComposite(tab.getComposite(),
				SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		container.setLayout(layout);
		container.setLayoutData(GridUtil.createFill());

		routine = tab.getRoutine();

		// The routine must be set first, because the connection info and all the type flags are
		// derived from it.
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
		isUNO = Utility.isUNO(conInfo);
		isUNOV8AndAbove = Utility.isUNOV8AndAbove(conInfo);
		isDBZOS = Utility.isDBZOS(conInfo);
		isDB400 = Utility.isDB400(conInfo);
		isCloudscape = Utility.isIBMCloudscape(conInfo);

  		// A two-column grid: each label and text pair fills one row, while single checkboxes take
  		// one cell so two of them can share a row.
  		Composite composite = factory.createComposite(container, SWT.NONE);
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.verticalSpacing = 12;
		composite.setLayout(gridLayout);

		createDescLabel(composite);
		// The specific-name field is left out on z/OS, so specificName stays null there and
		// getSpecificNameText returns null.
		if (!isDBZOS) { 
			createSpecificName(composite);
		}
		createResultsSets(composite);
		
		// Created only for Java routines; setPreviousValues and copyOptionsPanelDataTo dereference
		// installJarName under the same isJava test.
		if ( tab.getEditor().isJava() ) {
			createInstallJarName(composite);
		}
		createLanguage(composite);
		createParameterStyle(composite);
		
		// The package field exists only for SQL routines on UNO connections, the same pair of
		// conditions copyOptionsDataToPanel checks before loading it.
		if(isUNO && tab.getEditor().isSQL()) {
			createDb2Package(composite); 
		}
		// Every non-SQL routine gets the external-name field; createExtName then picks the
		// class-name or external-name label.
		if(!(tab.getEditor().isSQL())){
			createExtName(composite);
		}
		
		if(isUNO || tab.getEditor().isDB400V53AndAbove()) {
			if ( tab.getEditor().isJava() ) {
				createFenced(composite);
			}
		}
		
		if (isUNOV8AndAbove) {
			if (tab.getEditor().isJava())
				createThreadsafe(composite);
		}
		
		// These z/OS controls are created nowhere else, so the getters that read them without a
		// null check (isStayResidentSelected, getCollectionIDText, getAsuTimeLimitText,
		// isCommitOnReturnSelected, isDeterministicSelected, getExternalSecuritySelection) need
		// isDBZOS to be true.
		if (isDBZOS) {
			createCollectionID(composite);
			createAsuTimeLimit(composite);
			
			createStayResident(composite);
			createCommitOnReturn(composite);
			// Runtime options appear only for languages that are neither SQL nor Java.
			if(!(tab.getEditor().isSQL()) && !(tab.getEditor().isJava()))
				createRuntimeOpts(composite);
			createDeterministic(composite);
			createFenced(composite);
			createExternalSecurityGroup(composite);
		}
		// The data-access group is created for every routine, which is why isContainsSQLSelected
		// and its siblings read the radios without null checks.
		createStoredProcedureGroup(composite);
		factory.paintBordersFor(composite);

		// initialize the content based on the contained defintions of this
		// routine, force it initially
		bInitialDataSet = false;
		// The first load is forced so every created control gets the model value; with
		// bInitialDataSet false, no change made here can mark the panel dirty.
		copyOptionsDataToPanel((DB2Procedure) routine, true);
		bInitialDataSet = true;
		// save initial states of Editable controls
		setPreviousValues();

		// Read-only editors and all non-Java routines are shown view-only, so only Java routines
		// can be edited in this panel.
		if (tab.getEditor().getReadOnly() || !(tab.getEditor().isJava()))
		{
			// set into viewonly mode
			setViewOnly();
		}

		// Listeners are attached last, after all programmatic setText and setSelection calls of
		// the first load.
		addListeners();
	}

	/**
	 * make it visible or invisible
	 */
	public void setVisible(boolean visible)
	{
		container.setVisible(visible);
	}

	/**
	 * Swaps the tab and routine but keeps the existing controls and connection flags; the controls
	 * show the new routine only after a later refreshSection.
	 */
	public void setTabPage(OptionsTab newTab)
	{
		tab = newTab;
		routine = tab.getRoutine();
	}

	/**
	 * return my main component
	 */
	public Composite getContainter()
	{
		return container;
	}

	

	public void handleEvent(Event e)
	{
		Widget widget = e.widget;
	}

	
	/**
	 * Listeners are removed around the reload so the programmatic updates do not reach modifyText
	 * or widgetSelected; with bForce false only read-only or disabled controls are reloaded.
	 */
	public void refreshSection(boolean bForce)
	{
		removeListeners();
		copyOptionsDataToPanel((DB2Procedure) routine, bForce);
		addListeners();
	}

	
	/**
	 * Languages other than Java, SQL and C (compared case-insensitively) get the alternate
	 * description; for those routines getLanguage must return non-null.
	 */
	protected void createDescLabel(Composite parent)
	{
		String desc = RoutinesMessages.SP_PROP_OPTIONS_DESC;
		if (!(tab.getEditor().isJava()) && !(tab.getEditor().isSQL())) {			
			if(!tab.getEditor().getLanguage().equalsIgnoreCase("C")) {
				desc = RoutinesMessages.SP_PROP_OPTIONS_DESC1;	
			}
		}

		tabDesc = factory.createLabel(parent, desc, SWT.LEFT);
		GridData gridData = new GridData();
		// Spans both grid columns so the description sits alone on the first row.
		gridData.horizontalSpan = 2;
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		tabDesc.setLayoutData(gridData);
	}

	/**
	 * Result sets are display-only; copyOptionsDataToPanel fills the field with the integer
	 * attribute as text.
	 */
	protected void createResultsSets(Composite parent)
	{
		
		resultSetsLbl = factory.createLabel(parent,
				RoutinesMessages.RESULT_SETS, SWT.LEFT);
		resultSets = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		resultSets.setEditable(false);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		resultSets.setLayoutData(data);
		resultSets.setEditable(false);
	}

	protected void createLanguage(Composite parent)
	{
		languageLbl = factory.createLabel(parent,
				RoutinesMessages.SP_PROP_OPTIONS_LANGUAGE, SWT.LEFT);
		language = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		
		language.setLayoutData(data);
		language.setEditable(false);
	}

	protected void createParameterStyle(Composite parent)
	{
		parameterStyleLbl = factory.createLabel(parent,
				RoutinesMessages.SP_PROP_OPTIONS_PARMSTYPE, SWT.LEFT);
		
		// Created with the READ_ONLY style and also made non-editable, so the unforced reload path
		// always refreshes it from the model.
		parameterStyle = factory.createText(parent, "", SWT.READ_ONLY); //$NON-NLS-1$
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		
		parameterStyle.setLayoutData(data);
		parameterStyle.setEditable(false);
	}

	/**
	 * On z/OS the checkbox is created disabled, which keeps the user from changing it and lets an
	 * unforced reload always refresh it from the model.
	 */
	protected void createFenced(Composite parent)
	{
		fenced = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_FENCED, SWT.CHECK);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		fenced.setLayoutData(data);
		if (isDBZOS) {
			fenced.setEnabled(false);
		}
	}

	/**
	 * Starts unchecked; widgetSelected enables it only while fenced is checked.
	 */
	protected void createThreadsafe(Composite parent)
	{
		threadsafe = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_THREADSAFE,
				SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 1;
		threadsafe.setLayoutData(gridData);
		threadsafe.setSelection(false);
	}

	/**
	 * Spans both columns; setViewOnly and the federated getter and setter all null-check this
	 * checkbox.
	 */
	protected void createFederated(Composite parent)
	{
		federated = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_FEDERATED,
				SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalSpan = 2;
		federated.setLayoutData(gridData);
		federated.setSelection(false);
	}

	/**
	 * Holds the jar in the form schema.name or just name, the same form copyOptionsPanelDataTo
	 * parses back.
	 */
	protected void createInstallJarName(Composite parent)
	{
		installJarNameLbl = factory.createLabel(parent,
				RoutinesMessages.SP_PROP_OPTIONS_JARID, SWT.LEFT);
		installJarName = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		installJarName.setLayoutData(gridData);
	}
	
	/**
	 * The label is not kept in a field, so setViewOnly can only lock the text itself.
	 */
	protected void createDb2Package(Composite parent){
		factory.createLabel(parent,
				RoutinesMessages.SP_PROP_OPTIONS_PACKAGE, SWT.LEFT);
		db2Package = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		db2Package.setLayoutData(gridData);
	}

	protected void createSpecificName(Composite parent)
	{
		specNameLbl = factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_SPECIFIC, SWT.LEFT);
		specificName = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);

		specificName.setLayoutData(gridData);
	}

	/**
	 * The label depends on whether the routine is Java; the field is never editable and is filled
	 * from the Java class name.
	 */
	protected void createExtName(Composite parent)
	{
		if ( tab.getEditor().isJava() ) {
			extNameLbl = factory.createLabel(parent,
					RoutinesMessages.SP_PROP_OPTIONS_CLASSNAME, SWT.LEFT);
		}
		else {
			extNameLbl = factory.createLabel(parent,
					RoutinesMessages.SP_PROP_OPTIONS_EXTERNALNAME, SWT.LEFT);
		}
		extName = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		extName.setEditable(false);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		
		extName.setLayoutData(gridData);
	}

	/**
	 * The four radio buttons share one group, so a user click selects one and SWT clears its
	 * siblings within the group.
	 */
	protected void createStoredProcedureGroup(Composite parent)
	{
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 2;
		gridLayout.horizontalSpacing = 75; 
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;

		SPGrp = factory.createGroup(parent, RoutinesMessages.STORED_PROCEDURE, SWT.NONE);
		SPGrp.setLayoutData(gridData);
		SPGrp.setLayout(gridLayout);

		containsSQL = factory.createButton(SPGrp,
				RoutinesMessages.SP_PROP_OPTIONS_CONTAINSQL, SWT.RADIO);;
		
		readsSQL = factory.createButton(SPGrp,
				RoutinesMessages.SP_PROP_OPTIONS_READSQL, SWT.RADIO);
		
		modifiesSQL = factory.createButton(SPGrp,
				RoutinesMessages.SP_PROP_OPTIONS_MODIFYSQL, SWT.RADIO);

		noSQL = factory.createButton(SPGrp,
				RoutinesMessages.SP_PROP_OPTIONS_NOSQL, SWT.RADIO);

		factory.paintBordersFor(SPGrp);
	}

	protected void createStayResident(Composite parent)
	{
		stayResident = factory.createButton(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_STAY_RESIDENT, SWT.CHECK);
		GridData data = new GridData();
		stayResident.setLayoutData(data);
	}

	protected void createCommitOnReturn(Composite parent)
	{
		commitOnReturn = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_COMMITONRETURN,SWT.CHECK);
		GridData data = new GridData();
		commitOnReturn.setLayoutData(data);
	}
	
	protected void createCollectionID(Composite parent)
	{
		collectionIDLbl = factory.createLabel(parent,
				RoutinesMessages.SP_OPTIONS_COLLECTIONID, SWT.LEFT);
		collectionID = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		collectionID.setLayoutData(gridData);
	}
	
	protected void createAsuTimeLimit(Composite parent)
	{
		asuTimeLimitLbl = factory.createLabel(parent,
				RoutinesMessages.SP_PROP_OPTIONS_ASUTIME_LIMIT, SWT.LEFT);
		asuTimeLimit = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		asuTimeLimit.setLayoutData(gridData);
	}	
	protected void createRuntimeOpts(Composite parent) {
		runtimeOptsLbl= factory.createLabel(parent,
				RoutinesMessages.SP_CREATE_OPTIONS_RUNTIME, SWT.LEFT);
		runtimeOpts = factory.createText(parent, "", SWT.NONE); //$NON-NLS-1$
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		runtimeOpts.setLayoutData(gridData);

	}

	protected void createDeterministic(Composite parent)
	{
		deterministic = factory.createButton(parent, RoutinesMessages.SP_PROP_OPTIONS_DETERMINISTIC,
				SWT.CHECK);
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		deterministic.setLayoutData(gridData);
	}
	
	/**
	 * A three-column group so the three security radios sit in a single row.
	 */
	protected void createExternalSecurityGroup(Composite parent)
	{
		
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 3;
		gridLayout.horizontalSpacing = 75;
		
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 2;

		externalSecGrp = factory
				.createGroup(parent, RoutinesMessages.SP_CREATE_OPTIONS_EXTERNAL_SECURITY, SWT.NONE);
		externalSecGrp.setLayoutData(gridData);
		externalSecGrp.setLayout(gridLayout);

		db2 = factory.createButton(externalSecGrp,
				RoutinesMessages.SP_CREATE_OPTIONS_RDB2, SWT.RADIO);;
		
		user = factory.createButton(externalSecGrp,
				RoutinesMessages.SP_CREATE_OPTIONS_RUSER, SWT.RADIO);;
		
		definer = factory.createButton(externalSecGrp,
				RoutinesMessages.SP_CREATE_OPTIONS_RDEFINER, SWT.RADIO);

		factory.paintBordersFor(externalSecGrp);
	}

	
	

	/**
	 * Text fields get modify listeners and buttons get selection listeners; each is null-checked
	 * because the constructor creates only a subset of the controls.
	 */
	public void addListeners()
	{
		if (resultSets != null)
			resultSets.addModifyListener(this);
		if (language != null)
			language.addModifyListener(this);
		if (parameterStyle != null)
			parameterStyle.addModifyListener(this);
		if (fenced != null)
			fenced.addSelectionListener(this);
		if(threadsafe != null)
			threadsafe.addSelectionListener(this);
		if (installJarName != null)
			installJarName.addModifyListener(this);
		if (db2Package != null )
			db2Package.addModifyListener(this);
		if (specificName != null)
			specificName.addModifyListener(this);
		if (extName != null)
			extName.addSelectionListener(this);
		if (containsSQL != null)
			containsSQL.addSelectionListener(this);
		if (readsSQL != null)
			readsSQL.addSelectionListener(this);
		if (modifiesSQL != null)
			modifiesSQL.addSelectionListener(this);
		if (noSQL != null)
			noSQL.addSelectionListener(this);
		if (stayResident != null)
			stayResident.addSelectionListener(this);
		if (commitOnReturn != null)
			commitOnReturn.addSelectionListener(this);
		if (collectionID != null)
			collectionID.addModifyListener(this);
		if (asuTimeLimit != null)
			asuTimeLimit.addModifyListener(this);
		if(runtimeOpts != null)
			runtimeOpts.addModifyListener(this);
		if (deterministic != null)
			deterministic.addSelectionListener(this);
		if (db2 != null)
			db2.addSelectionListener(this);
		if (user != null)
			user.addSelectionListener(this);
		if (definer != null)
			definer.addSelectionListener(this);
	}

	/**
	 * Also skips disposed widgets, so it can run after the tab's controls have been disposed.
	 */
	public void removeListeners()
	{
		if (resultSets != null)
			if (!resultSets.isDisposed())
				resultSets.removeModifyListener(this);
		if (language != null)
			if (!language.isDisposed())
				language.removeModifyListener(this);
		if (parameterStyle != null)
			if (!parameterStyle.isDisposed())
				parameterStyle.removeModifyListener(this);
		if (fenced != null)
			if (!fenced.isDisposed())
				fenced.removeSelectionListener(this);
		if (threadsafe != null)
			if (!threadsafe.isDisposed())
				threadsafe.removeSelectionListener(this);
		if (installJarName != null)
			if (!installJarName.isDisposed())
				installJarName.removeModifyListener(this);
		if (db2Package != null )
			if( !db2Package.isDisposed())
				db2Package.removeModifyListener(this);
		if (specificName != null)
			if (!specificName.isDisposed())
				specificName.removeModifyListener(this);
		if (extName != null)
			if (!extName.isDisposed())
				extName.removeSelectionListener(this);
		if (containsSQL != null)
			if (!containsSQL.isDisposed())
				containsSQL.removeSelectionListener(this);
		if (readsSQL != null)
			if (!readsSQL.isDisposed())
				readsSQL.removeSelectionListener(this);
		if (modifiesSQL != null)
			if (!modifiesSQL.isDisposed())
				modifiesSQL.removeSelectionListener(this);
		if (noSQL != null)
			if (!noSQL.isDisposed())
				noSQL.removeSelectionListener(this);
		if (stayResident != null)
			if (!stayResident.isDisposed())
				stayResident.removeSelectionListener(this);
		if (commitOnReturn != null)
			if (!commitOnReturn.isDisposed())
				commitOnReturn.removeSelectionListener(this);
		if (collectionID != null)
			if (!collectionID.isDisposed())
				collectionID.removeModifyListener(this);
		if (asuTimeLimit != null)
			if (!asuTimeLimit.isDisposed())
				asuTimeLimit.removeModifyListener(this);
		if(runtimeOpts != null)
			if(!runtimeOpts.isDisposed())
				runtimeOpts.removeModifyListener(this);
		if (deterministic != null)
			if (!deterministic.isDisposed())
				deterministic.removeSelectionListener(this);
		if (db2 != null)
			if (!db2.isDisposed())
				db2.removeSelectionListener(this);
		if (user != null)
			if (!user.isDisposed())
				user.removeSelectionListener(this);
		if (definer != null)
			if (!definer.isDisposed())
				definer.removeSelectionListener(this);
	}

	/**
	 * Records the values copyOptionsPanelDataTo compares against; it reads installJarName under
	 * isJava and the z/OS controls under isDBZOS without null checks, relying on the constructor's
	 * creation rules.
	 */
	public void setPreviousValues () {
		
		if (tab.getEditor().isJava())
			prevInstallJarName = installJarName.getText().trim();
		if (specificName != null)
		  prevSpecificName = specificName.getText().trim();
		if (fenced != null)
			fencedValue = fenced.getSelection();
		if (containsSQL != null && containsSQL.getSelection()){
			spValue = 1;
		}
		else if (readsSQL != null && readsSQL.getSelection()) {
			spValue = 3;
		}
		else if (modifiesSQL != null && modifiesSQL.getSelection()) {
			spValue = 2;
		}
		else if (noSQL != null && noSQL.getSelection()) {
			spValue = 4;
		}
		if (isDBZOS) {
			prevASUTime = asuTimeLimit.getText().trim();
			prevCollid = collectionID.getText().trim();
			stayResidentValue = stayResident.getSelection();
			commitOnReturnValue = commitOnReturn.getSelection();
			externalsecValue = getExternalSecuritySelection();
			deterministicValue = deterministic.getSelection();
		}
	}
	
	/**
	 * 0 = DB2, 1 = user, 2 = definer
	 */
	public int getExternalSecuritySelection () {
		// Returns 0 when the db2 radio is selected and also when none of the three is; requires
		// all three radios to exist.
		int esecValue = 0;
		if (db2.getSelection())
			esecValue = 0;
		else if (user.getSelection())
			esecValue = 1;
		else if (definer.getSelection())
			esecValue = 2;
		return esecValue;
	}
	
	/**
	 * Returns the empty string when the fenced control was not created, otherwise the FENCED or
	 * NOT FENCED keyword.
	 */
	public String getFenced ()
	{
		String fencedS = "";
		if ( fenced == null ) {
			return fencedS;
		}
		if (fenced.getSelection()) {
			fencedS = "FENCED";
		} else {
			fencedS = "NOT FENCED";
		}
		return fencedS;
	}

	/**
	 *  whether the panel is in view-only mode.
	 */
	public boolean isViewOnly()
	{
		return viewOnly;
	}
	
	/**
	 *  put the panel into view-only mode.
	 */
	public void setViewOnly()
	{
		viewOnly = true;

		if (viewOnly)
		{
			tabDesc.setVisible(false);
		}
		if (specificName != null)
			specificName.setEditable(false);
		if (installJarName != null)
			installJarName.setEditable(false);
		if (db2Package != null)
			db2Package.setEditable(false);
		if (fenced != null)
			fenced.setEnabled(false);
		if (federated != null)
			federated.setEnabled(false);
		if (threadsafe != null ) 
			threadsafe.setEnabled(false);
		if (containsSQL != null)
			containsSQL.setEnabled(false);
		if (readsSQL != null)
			readsSQL.setEnabled(false);
		if (modifiesSQL != null)
			modifiesSQL.setEnabled(false);
		if (noSQL != null)
			noSQL.setEnabled(false);
		if (collectionID != null)
			collectionID.setEditable(false);
		if (asuTimeLimit != null)
			asuTimeLimit.setEditable(false);
		if (runtimeOpts != null)
			runtimeOpts.setEditable(false);
		if (stayResident!= null)
			stayResident.setEnabled(false);
		if (commitOnReturn != null)
			commitOnReturn.setEnabled(false);
		if (deterministic != null)
			deterministic.setEnabled(false);
		if (db2 != null)
			db2.setEnabled(false);
		if (user != null)
			user.setEnabled(false);
		if (definer != null)
			definer.setEnabled(false);
		
	}
	
	public DB2Procedure getRlSP()
	{
		return (DB2Procedure)routine;
	}

	public boolean isContainsSQLSelected()
	{
		return containsSQL.getSelection();
	}
	
	/**
	 * Reads commitOnReturn without a null check, so it must be called only on z/OS connections;
	 * isStayResidentSelected and isDeterministicSelected have the same requirement.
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
	 * Returns false when the checkbox was not created, so callers cannot tell an absent control
	 * from an unchecked one.
	 */
	public boolean isFencedSelected()
	{
		if (fenced != null)
			return fenced.getSelection();
		else
			return false;
	}
	
	public boolean isFencedThreadsafeSelected()
	{
		if(threadsafe != null)
			return threadsafe.getSelection();
		else 
			return false;
	}
	
	public boolean isFederatedSelected()
	{
		if(federated != null)
			return federated.getSelection();
		else 
			return false;
	}


	public boolean isStayResidentSelected()
	{
		return stayResident.getSelection();
	}

	public String getCollectionIDText()
	{
		return collectionID.getText().trim();
	}

	public String getAsuTimeLimitText()
	{
		return asuTimeLimit.getText().trim();
	}
	
	/**
	 * Returns null on z/OS, where the field is absent; callers must handle null.
	 */
	public String getSpecificNameText()
	{
		if ( specificName != null ) {
			return specificName.getText().trim();
		}
		else return null;
	}

	/**
	 * Only valid for Java routines, the only ones that create this field.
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
	 * Unlike the other setters this passes text through unchecked; SWT's Text.setText rejects
	 * null, so copyOptionsDataToPanel passes an empty string instead.
	 */
	public void setSpecificNameText( String text )
	{
		if (specificName != null)
			specificName.setText(text);
	}

	/**
	 * A null value leaves the field's previous content in place.
	 */
	public void setLanguageText(String text)
	{
		if (language != null && text != null)
			language.setText(text);
	}

	public void setResultSetsText( String text)
	{
		if (resultSets != null && text != null)
			resultSets.setText(text);
	}
	public void setInstallJarNameText(String text)
	{
		if (installJarName != null && text != null)
			installJarName.setText(text);
	}
	
	public void setParameterStyleText(String text)
	{
		if (parameterStyle != null && text != null)
			parameterStyle.setText(text);
	}
	
	public void setExtNameText(String text)
	{
		if (extName != null && text != null)
			extName.setText(text);
	}
	
	public void setDb2PackageText(String text){
		if (db2Package != null && text != null )
			db2Package.setText(text);
	}
	
	public void setAsuTimeLimitText(String text)
	{
		if (asuTimeLimit != null && text != null) {
			asuTimeLimit.setText(text);
		}
			
	}
	
	public void setCollectionIDText(String text)
	{
		if (collectionID != null && text != null)
			collectionID.setText(text);
	}
	
	public void setFencedSelected(boolean bool)
	{
		if (fenced != null)
			fenced.setSelection(bool);
	}
	
	public void setFencedThreadsafeSelected(boolean bool)
	{
		if (threadsafe != null)
			threadsafe.setSelection(bool);
	}
	
	public void setFederatedSelected(boolean bool)
	{
		if (federated != null)
			federated.setSelection(bool);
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

	/**
	 * Radio setters touch only their own button; setting one programmatically does not clear its
	 * siblings, so callers clear them explicitly.
	 */
	public void setDb2Selected(boolean bool)
	{
		if (db2 != null)
			db2.setSelection(bool);
	}
	
	public void setDefinerSelected(boolean bool)
	{
		if (definer != null)
			definer.setSelection(bool);
	}
							
	public void setUserSelected(boolean bool)
	{
		if (user != null)
			user.setSelection(bool);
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
	 * True from the first user edit after loading until copyOptionsPanelDataTo next runs.
	 */
	public boolean isPanelDirty()
	{
		return bPanelDirty;
	}
	/**
	 * copy our UI data from the routine model into local stash
	 * 
	 * @param initSP
	 *            - the stored procedure to be edited
	 * @param bForce -
	 *            should we force the current UI edit state to be overwritten.
	 *            True implies the UI state is invalidated (e.g. because of a
	 *            tab-out) and a full refresh from the routine is necessary.
	 */
	public void copyOptionsDataToPanel(
			DB2Procedure initSP, boolean bForce)
	{
		// Values are looked up by index and cast to String, Integer or Boolean per field; a value
		// of another type would throw ClassCastException.
		SQLAttribute initSPAttribute = new SQLAttribute(initSP);
		
		Object attributeValue = null;
		// Pattern used for every field: a forced load refreshes all present controls, while an
		// unforced one refreshes only non-editable or disabled controls, so pending edits in
		// editable fields survive; e.g. after setViewOnly an unforced refresh reloads everything.
		if(bForce || (!bForce && specificName != null && !specificName.getEditable())) {
			attributeValue =initSPAttribute.getAttributeValue(1);
			if (attributeValue != null) {
				setSpecificNameText((String) attributeValue);
			}
			else {
				// A null name clears the field instead of leaving stale text from an earlier
				// routine.
				setSpecificNameText("");
			}
		}
		
		
		if (bForce || (!bForce && language != null && !language.getEditable())) {
			attributeValue = initSPAttribute.getAttributeValue(3);
			if (attributeValue != null)
				setLanguageText((String) attributeValue);
		}
		
		if (bForce || (!bForce && resultSets != null && !resultSets.getEditable())) {
			// The Integer is shown as decimal text, e.g. 2 becomes "2".
			attributeValue = initSPAttribute.getAttributeValue(34);
			if (attributeValue != null)
				setResultSetsText(((Integer) attributeValue).toString());
		}
		
		if (bForce || (!bForce && parameterStyle != null && !parameterStyle.getEditable())){
			attributeValue = initSPAttribute.getAttributeValue(4);
			if (attributeValue != null)
				setParameterStyleText((String) attributeValue);
		}
		
		if ( tab.getEditor().isJava() ) {
			if (bForce || (!bForce && installJarName != null && !installJarName.getEditable())) {
				// Java options are expected to exist for a Java routine; when no jar is attached,
				// a new jar with an empty name is created so the field shows an empty string.
				DB2Jar jar = initSP.getJavaOptions().getJar();
				if (jar == null) {
					jar =
							ModelFactory
									.getInstance().createDB2Jar("", initSP.getJavaOptions());
					jar.setName("");
				}
				String jarName = jar.getName();
				String jarSchema = jar.getSchema() != null ? jar.getSchema().getName(): null;
				
				// A schema named SCH and a jar named MYJAR display as "SCH.MYJAR"; a missing or
				// empty schema name shows just "MYJAR".
				if (jarSchema == null || jarSchema.length() == 0)
					setInstallJarNameText(jarName);
				else
					setInstallJarNameText(jarSchema + "." + jarName);
			}

			if (bForce || (!bForce && extName != null && !extName.getEditable())) {
				String className = initSP.getJavaOptions().getClassName();
				if (className != null )
					setExtNameText (initSP.getJavaOptions().getClassName());
			}
			// Only the exact string FENCED checks the box; null or any other value unchecks it.
			if (bForce || (!bForce && fenced  != null && !fenced.getEnabled())) {
				attributeValue = initSPAttribute.getAttributeValue(6);
				if (attributeValue != null && attributeValue.equals("FENCED"))
					setFencedSelected(true);
				else
					setFencedSelected(false);
			}
		}
		
		if((bForce || ( !bForce && db2Package != null && !db2Package.getEditable()))
				&& isUNO && tab.getEditor().isSQL()){
			Source theSource = initSP.getSource();
			// The package name is read only from DB2Source sources; another source type, or a null
			// name, leaves the field unchanged.
			if(theSource != null && theSource instanceof DB2Source){
				String db2Package = ((DB2Source)theSource).getDb2PackageName();
				if(db2Package != null )
					setDb2PackageText(db2Package);
			}
		}
		
		// The whole radio group reloads based on whether containsSQL is enabled, since setViewOnly
		// disables all four together.
		if (bForce || (!bForce && containsSQL != null && !containsSQL.getEnabled())) {
			DataAccess dataAccess = initSP.getSqlDataAccess();
			if (dataAccess != null) {
				// Ordinal 1 maps to contains SQL, 3 to modifies, 2 to reads and 0 to no SQL; any
				// other value leaves the radios as they were.
				if (dataAccess.equals(DataAccess.get(1))) {
					// The other three are cleared explicitly because programmatic selection of an
					// SWT radio does not deselect its siblings.
					setContainsSQLSelected(true);
					setModifiesSQLSelected(false);
					setReadsSQLSelected(false);
					setNoSQLSelected(false);
				} else if (dataAccess.equals(DataAccess.get(3))) {
					setModifiesSQLSelected(true);
					setContainsSQLSelected(false);
					setReadsSQLSelected(false);
					setNoSQLSelected(false);
				} else if (dataAccess.equals(DataAccess.get(2))) {
					setReadsSQLSelected(true);
					setContainsSQLSelected(false);
					setModifiesSQLSelected(false);
					setNoSQLSelected(false);
				} else if (dataAccess.equals(DataAccess.get(0))) {
					setNoSQLSelected(true);
					setContainsSQLSelected(false);
					setModifiesSQLSelected(false);
					setReadsSQLSelected(false);
				}
			}
		}

		if (isDBZOS) {
			if (bForce || (!bForce && collectionID != null && !collectionID.getEditable())) {
				attributeValue = initSPAttribute.getAttributeValue(20);
				if (attributeValue != null)
					setCollectionIDText((String) attributeValue);
			}
			if (bForce || (!bForce && asuTimeLimit != null && !asuTimeLimit.getEditable())) { 
				attributeValue = initSPAttribute.getAttributeValue(22);
				// The ASU time limit arrives as an Integer and is shown as text, e.g. 0 becomes
				// "0".
				if (attributeValue != null)
					setAsuTimeLimitText(((Integer) attributeValue).toString());
			}
			if (bForce || (!bForce && stayResident != null && !stayResident.getEnabled())) {
				attributeValue = initSPAttribute.getAttributeValue(23);
				if (attributeValue != null)
					setStayResidentSelected(((Boolean) attributeValue).booleanValue());
			}
			if (bForce || (!bForce && commitOnReturn != null && !commitOnReturn.getEnabled())) {
				attributeValue = initSPAttribute.getAttributeValue(27);
				if (attributeValue != null)
					setCommitOnReturnSelected(((Boolean) attributeValue).booleanValue());
			}
			if (bForce || (!bForce && deterministic != null && !deterministic.getEnabled() )) {
				attributeValue = initSPAttribute.getAttributeValue(5);
				if (attributeValue != null)
					setDeterministicSelected(((Boolean) attributeValue).booleanValue());
			}
			if (bForce || (!bForce && db2 != null && !db2.getEnabled())) {
				attributeValue = initSPAttribute
						.getAttributeValue(25);
				// A null attribute counts as 0 and selects the db2 radio; values outside 0 to 2
				// select nothing, and only the matching radio is set.
				int extSec = 0;
				if (attributeValue != null)
					extSec = ((Integer) attributeValue).intValue();
				switch (extSec) {
				case 0:
					setDb2Selected(true);
					break;
				case 1:
					setUserSelected(true);
					break;
				case 2:
					setDefinerSelected(true);
					break;
				}
			}
		}
		// The Java branch above already loaded fenced from attribute 6. This load covers every
		// language, so fenced also shows the model value for non-Java routines.
		if ( bForce || (!bForce && fenced  != null && !fenced.getEnabled()) ) {
			attributeValue = initSPAttribute.getAttributeValue(6);
			if (attributeValue != null && attributeValue.equals("FENCED"))
				setFencedSelected(true);
			else
				setFencedSelected(false);
		}
		// Only the exact string THREADSAFE checks the box; anything else, including null, unchecks
		// it.
		if (bForce || (!bForce && threadsafe  != null && !threadsafe.getEnabled()) ) {
			attributeValue = initSPAttribute.getAttributeValue(18);
			if (attributeValue != null && attributeValue.equals("THREADSAFE"))
				setFencedThreadsafeSelected(true);
			else
				setFencedThreadsafeSelected(false);
		}
		// The snapshot is retaken after every load, so later writes compare against what the model
		// held when last loaded.
		setPreviousValues();
	}
	
	/**
	 * copy the data from our fields back into the live routine model.
	 */
	public void copyOptionsPanelDataTo(DB2Procedure targetSP)
	{
		String specificName = null;
		String jarName = null;
		String jarSchema = null;
		boolean jarNameChanged = false;
		// The first extended-options entry is cached on first use; if the procedure has none, the
		// classpath and z/OS option writes below are skipped.
		if (targetOptions == null) {
			if(targetSP.getExtendedOptions().iterator().hasNext()){
				DB2ExtendedOptions tempOptions = null;
				tempOptions = (DB2ExtendedOptions)((targetSP.getExtendedOptions()).iterator().next());
				targetOptions = tempOptions;
			}
		}
		// On z/OS the cached options must be ZSeriesRoutineExtOptions, otherwise this cast throws
		// ClassCastException.
		if (targetOptions390 == null && isDBZOS && targetOptions != null)
			targetOptions390 = (ZSeriesRoutineExtOptions) targetOptions;

		String jarID = null;
		if ( tab.getEditor().isJava() ) {
			jarID = getInstallJarNameText();
			// The jar text is parsed only when it differs from the snapshot; i is the index
			// returned by Utility.getDot, with -1 meaning no separator.
			if (!getPrevInstallJarName().equals(jarID)) {
				jarNameChanged = true;
				int i = Utility.getDot(jarID);
				if (i != -1 && i != 0) // both schema and jar names there, get both of them
				{
					// For "MYSCHEMA.myjar" i is 8, giving schema "MYSCHEMA" and jar "myjar"; only
					// the jar part goes through Utility.toUpperCase, and only when it has no
					// double quote.
					jarSchema = jarID.substring(0, i);
					jarName = jarID.substring(i + 1);
					if (jarName.indexOf("\"") < 0)
						jarName = Utility.toUpperCase(jarName);
					
				} else // just the jar name is specified
				{
					// A leading separator, as in ".myjar" with i equal to 0, drops the first
					// character and leaves the schema null.
					if(i == 0) {
						jarName = jarID.substring(1);
					} else {
						jarName = jarID;
					}
					if (jarName.indexOf("\"") < 0)
						jarName = Utility.toUpperCase(jarName);
				}
			}
			String classpathJar = "";
			// The classpath from the files tab is written on every save of a Java routine, whether
			// or not the jar name changed.
			classpathJar = tab.getEditor().getFilesTabPage().getContentUI().getJarClasspath();
			if (targetOptions != null)
				targetOptions.setClasspathCompileJars(classpathJar);
		}
		specificName = getSpecificNameText();

		if ( tab.getEditor().isJava() && jarNameChanged)
		{
			// The procedure must already have a jar here, since its schema is read without a null
			// check.
			DB2Jar jar = targetSP.getJavaOptions().getJar();
			DB2Schema s = jar.getSchema();

			// No schema in the text removes any existing one; a different name attaches a new
			// schema object; the same name keeps the current schema.
			if (jarSchema == null)
			{
				if (s != null)
				{
					jar.setSchema(null);
				}
			}
			else if (s == null || (s != null && !jarSchema.equals(s.getName())))
				jar.setSchema(ModelFactory.getInstance().createSchema(jarSchema));
			// The name set here has been through any case conversion above, so it can differ from
			// the text the user typed.
			jar.setName(jarName);
		}

		// copy all the data
		if (isContainsSQLSelected())
			targetSP.setSqlDataAccess(DataAccess.CONTAINS_SQL_LITERAL);
		else if (isReadsSQLSelected())
			targetSP.setSqlDataAccess(DataAccess.READS_SQL_DATA_LITERAL);
		else if (isModifiesSQLSelected())
			targetSP.setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
		else if (isNoSQLSelected())
			targetSP.setSqlDataAccess(DataAccess.NO_SQL_LITERAL);
		
		// Written only when a snapshot exists and the trimmed text changed; on z/OS the snapshot
		// is null, so the specific name is never written there.
		if (getPrevSpecificName() != null && !getPrevSpecificName().equals(specificName))
			targetSP.setSpecificName(specificName);
		// Fenced and threadsafe are written as keywords on every save whenever their checkbox
		// exists, changed or not.
		if (fenced != null) {
			if (isFencedSelected())
				targetSP.setFenced("FENCED");
			else
				targetSP.setFenced("NOT FENCED");
		}
		if (threadsafe != null) {
			if (isFencedThreadsafeSelected())
				targetSP.setThreadsafe("THREADSAFE");
			else
				targetSP.setThreadsafe("NOT THREADSAFE");
		}

		if (isDBZOS) {
			if (targetOptions390 != null)
				targetOptions390.setColid(getCollectionIDText());
			
			// The trimmed text is never null; text that does not parse, such as "abc" or an empty
			// field, leaves the limit at 0, while " 120 " trims to "120" and stores 120.
			String asuTimeLimitText = getAsuTimeLimitText();
			if (asuTimeLimitText != null) {
				int asuTimeLimit = 0;
				try {
					asuTimeLimit = new Integer(asuTimeLimitText).intValue();
				} catch (Exception e) {
				}
				if (targetOptions390 != null)
					targetOptions390.setAsuTimeLimit(asuTimeLimit);
			}
			if (targetOptions390 != null) {
				targetOptions390.setStayResident(isStayResidentSelected());
				targetOptions390.setCommitOnReturn(isCommitOnReturnSelected());
				targetOptions390.setExternalSecurity(getExternalSecuritySelection());
			}
			// Deterministic is set on the procedure itself rather than on the extended options, so
			// it is written even when no options were found.
			targetSP.setDeterministic(isDeterministicSelected());
		}
		
		// Once the model holds the panel values, isPanelDirty reports false until the next user
		// edit.
		bPanelDirty = false;
	}

	//
	// interface SelectionListener (listens to button events)
	// //////////////////////////////////////////////////////
	//

	/**
	 * Sent when selection occurs in the control.
	 * <p>
	 * 
	 * @param evt
	 *            an event containing information about the selection
	 */
	public void widgetSelected(SelectionEvent evt)
	{
		// Events before the first load completes are ignored, so programmatic selection during
		// setup cannot mark the panel dirty.
		if (bInitialDataSet)
		{
			bPanelDirty = true;
			// Marks the panel dirty and asks the editor to recompute its own dirty state, which
			// presumably polls isPanelDirty.
			tab.getEditor().updateDirtyStatus();
			
			Object object = evt.getSource();
			// Threadsafe is enabled only while fenced is checked; in view-only mode it stays
			// disabled, and while disabled it is reloaded from the model on unforced refreshes.
			if ( object == fenced ) {
				if (!viewOnly && threadsafe != null) {
					if ( fenced.getSelection() ) {
						threadsafe.setEnabled(true);
					} else {
						threadsafe.setEnabled(false);
					}
				}
			}
		}
	}

	
	/**
	 * Sent when default selection occurs in the control. An example of a
	 * default selection is double-clicking on a list.
	 * <p>
	 * 
	 * @param evt
	 *            an event containing information about the default selection
	 */
	public void widgetDefaultSelected(SelectionEvent evt)
	{
	}

	/**
	 * Called to notify the listener that the text for an object has
	 * been modified.
	 *
	 * @param e
	 *      The ModifyEvent object.
	 */
	public void modifyText(ModifyEvent e)
	{
		// Any text change after setup marks the panel dirty and refreshes the editor's dirty
		// state, whichever field raised it.
		if (bInitialDataSet)
		{
			e.getSource();
			bPanelDirty = true;
			tab.getEditor().updateDirtyStatus();
		}
	}
}
