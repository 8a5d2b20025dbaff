package com.ibm.datatools.server.routines.wizard.pages;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.ReuseStringBuffer;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.preferences.RoutinePreferences;
import com.ibm.datatools.server.routines.ServerRoutinesPlugin;
import com.ibm.datatools.server.routines.util.ServerRoutinesMessages;
import com.ibm.datatools.server.routines.util.ServerRoutinesUtility;
import com.ibm.datatools.server.routines.wizard.PackageConnectionWizard;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * New Package Name Page for New Package From Server Wizard.
 * This class represents a Wizard Page used to enter the name of
 * a new DB2 package.
 * 
 */

public class SpPackageVersionNamePage extends WizardPage implements DiagnosisListener, ModifyListener, SelectionListener, FocusListener {
	
    Label lblLocName, lblPkgName, lblCollid, lblSourceCollId, lblVerId, lblBindOptions, lblTargetDatabase ;
    GridData gdLCollID, gdLlocName, gdtxtLocName, gdtxtCollID, gdbtnBrowse, gdSelectConnection, gdbtnConnection,
    gdConnection, gdLTargetDatabase, gdTargetDatabase;
    DialogTextField dtfBindOpts;
    Text tBindOpts,  txtCollID, txtSourceCollId,txtPkgName, txtVerId, txtLocName;
    Group grpConnection;  
    GridLayout glConnection;
    Composite control;
	Combo cbCollid;                               //Browse Section Collection ID
	Combo cbTargetDatabase;
	Button btnBrowse;                       		//Browse button
	Button btnConnection;
	
	protected ArrayList connections;
	
    /**
     * statement context.
     */
    protected int context = 0;

    /**
     * Bitmask indicating which diagnoser is inavlid.
     */
    protected int diagnoserFlags = 0;

    /**
     * Extended build options
     */
	protected DB2ExtendedOptions bldOptions;
	protected ZSeriesRoutineExtOptions bldOptions390;
    
    //The Target connectionInfo should be same as the initial Connection the first time
    private boolean isRemoteCon = false;   
    
    String myDBName = null;
    String labelName;
    ConnectionInfo myConInfo;
    DB2Procedure myProc;
    String myProduct;
    String myVersion;   
    String myBindOpts;
    private Color backgroundColor;
    
    
	/**
	 * Constructor
	 * 
	 * @param pageName
	 * @param title
	 * @param desc
	 */
	public SpPackageVersionNamePage(String pageName, String title, String desc, ConnectionInfo conInfo, DB2Procedure thisProc) {
		super(pageName);
		setTitle(title);
		setDescription(desc);
		myConInfo = conInfo;
		// conInfo must carry a connection profile, because the name, product and version are read
		// from it at construction.
		IConnectionProfile profile = myConInfo.getConnectionProfile();
		myDBName = ConnectionProfileUtility.getDatabaseName(profile);	
		DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);	
		myProduct = dbDef.getProduct();
		myVersion = dbDef.getVersion();
		// Populate extended options if they exist
		myProc = thisProc;
		List ebo = myProc.getExtendedOptions();
		if (ebo!=null && ebo.size()>0) {
			// Only the first extended option of the procedure is used. If the list is empty or
			// null, bldOptions stays null, and getSourceCollIdText and the Browse handler both
			// read from it.
			this.bldOptions = (DB2ExtendedOptions) ebo.iterator().next();
		}			
		connections = new ArrayList();
	}
	
	
    /**
     * Create the Collection ID section of the dialog.
     * 
     * @param parent -
     *            parent container composite for controls
     */
    protected void createCollidSection(Composite parent) {
    	Composite compCollID = parent;
		Composite comp2;
    	
    		// The label, text and button are created only when absent or disposed, so existing
    		// widgets are reused. The inner composite, however, is created on every call.
    		if (this.lblCollid == null || this.lblCollid.isDisposed()) {
    			gdLCollID = new GridData();
    			this.lblCollid = new Label(parent, SWT.LEFT);
    			this.lblCollid.setText(ServerRoutinesMessages.NewPackageNamePage_collidLabel);
    			lblCollid.setLayoutData(gdLCollID);
    		}    		

			// *********************************************
			// Define the second composite
			// *********************************************
			GridData gdComp2 = new GridData();
			// The second composite fills the two grid columns next to the label, so the text field
			// and Browse button share that space.
			gdComp2.horizontalSpan = 2;
			gdComp2.horizontalAlignment = GridData.FILL;
			comp2 = new Composite(parent, SWT.NULL);
			comp2.setLayoutData(gdComp2);

			GridLayout glComp2 = new GridLayout();
			glComp2.numColumns = 2;
			glComp2.marginHeight = 0;
			glComp2.marginWidth = 0;
			comp2.setLayout(glComp2);
			compCollID = comp2;
			
			// *********************************************
			// Layout
			// *********************************************
			if (this.txtCollID == null || this.txtCollID.isDisposed()) {
    			this.gdtxtCollID = new GridData(GridData.FILL_HORIZONTAL);  			
    			txtCollID = new Text(compCollID, SWT.BORDER | SWT.READ_ONLY);
    			txtCollID.setLayoutData(gdtxtCollID);    			
    			txtCollID.setEditable(true);   			
            }
			
	         if (this.btnBrowse == null || this.btnBrowse.isDisposed() ) {   
	      		this.gdbtnBrowse = new GridData(GridData.HORIZONTAL_ALIGN_END);
	      		btnBrowse = new Button(compCollID, SWT.PUSH);
	      		btnBrowse.setText(ServerRoutinesMessages.NewPackageNamePage_BROWSE);	
	      		btnBrowse.setToolTipText(ServerRoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID); 
	      		btnBrowse.setLayoutData(gdbtnBrowse);
	      		btnBrowse.addSelectionListener(this);
	         }  
    	}
   
    /*
     * Create page Controls.
     * @param parent
     * (non-Javadoc)
     * @see org.eclipse.jface.dialogs.DialogPage#createControl(org.eclipse.swt.widgets.Composite)
     */
    public void createControl(Composite parent) {
    	
    	control = createParentComposite(parent);    	
        setControl(control);
        backgroundColor = getShell().getDisplay().getSystemColor(SWT.COLOR_WIDGET_BACKGROUND);        
        setDescription(getDefaultDescription());

        // The creation order fixes the row order in the three-column grid: source collection,
        // package name, version, then the target location group.
        createSourceCollIdSection(control);
        createPackageNameSection(control);
        createVersionIdSection(control);
        createLocationSection(control);   
        
        setImageDescriptor(ServerRoutinesPlugin.getDefault().getImageDescriptor("wiz_package")); //$NON-NLS-1$
     }
	
	/** 
	 * Create parent composite with three columns.
	 * @param parent
	 * @return Composite
	 */
	protected Composite createParentComposite(Composite parent) {
		control = new Composite(parent, SWT.NULL);
		GridLayout gl = new GridLayout();
		gl.numColumns = 3;
		control.setLayout(gl);

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		control.setLayoutData(gd);
		
		return control;
	}
    
	/** Create the location group.
	 * @param parent
	 **/
	protected void createLocationSection(Composite parent) {	
		this.grpConnection = new Group(parent, SWT.NONE);
		grpConnection.setText(ServerRoutinesMessages.NewPackageNamePage_TargetLocation);
		this.gdConnection = new GridData();
		gdConnection.horizontalSpan = 3;
		gdConnection.horizontalAlignment = GridData.FILL;
		gdConnection.grabExcessHorizontalSpace = true;
		grpConnection.setLayoutData(gdConnection);
		
		this.glConnection = new GridLayout();
		glConnection.numColumns = 3;
		grpConnection.setLayout(glConnection);
		
		gdLTargetDatabase = new GridData();
		lblTargetDatabase = new Label(grpConnection, SWT.NONE);
		lblTargetDatabase.setAlignment(SWT.RIGHT);		
		lblTargetDatabase.setLayoutData(gdLTargetDatabase);
		lblTargetDatabase.setText(ServerRoutinesMessages.NewPackageNamePage_locationLabel);
		
		// *********************************************
		// Define the second composite and controls
		// *********************************************
		GridData gdComp2 = new GridData(GridData.FILL_BOTH);
		gdComp2.horizontalSpan = 2;
		
		Composite compOptions = new Composite(grpConnection, SWT.NULL);
		compOptions.setLayoutData(gdComp2);		

		GridLayout glComp2 = new GridLayout();
		glComp2.numColumns = 2;
		glComp2.marginHeight = 0;
		glComp2.marginWidth = 0;
		compOptions.setLayout(glComp2);

		cbTargetDatabase = new Combo(compOptions, SWT.READ_ONLY );			
		gdTargetDatabase = new GridData(GridData.FILL_HORIZONTAL);		
		cbTargetDatabase.setLayoutData(gdTargetDatabase);

		// A row is selected only when a database name is known. Otherwise the combo text stays
		// empty and validatePage reports the page incomplete.
		if (myDBName!=null) {
			cbTargetDatabase.add(myDBName);
			cbTargetDatabase.select(0);
		}

		cbTargetDatabase.addSelectionListener(this);
		cbTargetDatabase.addModifyListener(this);
		cbTargetDatabase.setEnabled(true);
		
		gdSelectConnection = new GridData();		
		btnConnection = new Button(compOptions, SWT.PUSH);
		btnConnection.setText(ServerRoutinesMessages.NewPackageNamePage_Connection);
		btnConnection.setLayoutData(gdbtnConnection);		
		btnConnection.addSelectionListener(this);	

		createCollidSection(grpConnection);
		createBindOptsSection(grpConnection);

		
	}
	
    /**
     * Creates the section showing the package name
     * 
     * @param parent - parent container composite for controls
     */
    protected void createPackageNameSection(Composite parent) {
        lblPkgName = new Label(parent, SWT.NONE);
        lblPkgName.setText(ServerRoutinesMessages.NewPackageNamePage_packageNameLabel);
        GridData gd = new GridData();
        lblPkgName.setLayoutData(gd);

    	// Initialize package name with current package
        txtPkgName = new Text(parent, SWT.SINGLE | SWT.BORDER);
        txtPkgName.setText(getPkgNameText());
        gd = new GridData (GridData.FILL_HORIZONTAL);
        gd.horizontalSpan = 2;
        txtPkgName.setLayoutData(gd);
        txtPkgName.setEditable(false);
    }


    /**
     * Creates the section showing the version ID
     * 
     * @param parent - parent container composite for controls
     */
    protected void createVersionIdSection(Composite parent) {
        lblVerId = new Label(parent, SWT.NONE);
        lblVerId.setText(ServerRoutinesMessages.NewPackageNamePage_versionIDLabel);
        GridData gd = new GridData();
        lblVerId.setLayoutData(gd);

    	// Initialize version field with the procedure's version
        txtVerId = new Text(parent, SWT.SINGLE | SWT.BORDER);
        txtVerId.setText(getVersionNameText());
        gd = new GridData(GridData.FILL_HORIZONTAL);        
        gd.horizontalSpan = 2;
        txtVerId.setLayoutData(gd);
        txtVerId.setEditable(false);
    }
    
    /**
     * Creates the section showing the source collection ID
     * 
     * @param parent - parent container composite for controls
     */
    protected void createSourceCollIdSection(Composite parent) {
        lblSourceCollId = new Label(parent, SWT.NONE);
        lblSourceCollId.setText(ServerRoutinesMessages.NewPackageNamePage_collidLabel1);
        GridData gd = new GridData();
        lblSourceCollId.setLayoutData(gd);

    	// Initialize field with the source collection ID
        txtSourceCollId = new Text(parent, SWT.SINGLE | SWT.BORDER);
        txtSourceCollId.setText(getSourceCollIdText());
        gd = new GridData(GridData.FILL_HORIZONTAL);        
        gd.horizontalSpan = 2;
        txtSourceCollId.setLayoutData(gd);
        txtSourceCollId.setEditable(false);
    }

    
    /**
     * Create the Bind Options section of the dialog.
     * 
     * @param parent - parent container composite for controls
     */
    protected void createBindOptsSection(Composite parent) {
    	
    	labelName = ServerRoutinesMessages.NewPackageNamePage_bindOptionsLabelMN;
	
    	//******************************
        //Bind Option Label
        //******************************   
			GridData gdBuild10 = new GridData();
			gdBuild10.horizontalSpan = 1;
    		lblBindOptions = new Label(parent, SWT.NONE);
    		lblBindOptions.setText(labelName);
    		lblBindOptions.setLayoutData(gdBuild10);
    	
    	//**************************
        //Bind Option Text
        //**************************

			GridData gdBuild11 = new GridData();		
			gdBuild11.horizontalSpan = 1;

    		tBindOpts = new Text(parent, SWT.SINGLE | SWT.BORDER);
    		// backgroundColor is set in createControl before the sections are built. Building this
    		// section earlier would pass a null color.
    		tBindOpts.setBackground(backgroundColor);
    		tBindOpts.setLayoutData(gdBuild11);		
    		tBindOpts.addFocusListener(this);
    		// The single space passes the length check in setPackage, so the field starts out
    		// showing "PACKAGE( )" rather than staying blank.
    		setPackage(" ");
  
    		//*************************************************
            //Bind Option Text Button
            //*************************************************
    	
			GridData gdBuild12 = new GridData(GridData.FILL_HORIZONTAL);
			gdBuild12.horizontalSpan = 1;
    		dtfBindOpts = new DialogTextField(parent, SWT.BORDER, ServerRoutinesMessages.NewPackageNamePage_bindOptionsLabel, null);
    		dtfBindOpts.setButtonToolTipText(ServerRoutinesMessages.TT_SP_ZOPTIONS_BTNBINDOPTS);
			// The limit allows at most 1024 characters of bind options.
			dtfBindOpts.getTextWidget().setTextLimit(1024);    		
    		dtfBindOpts.setLayoutData(gdBuild12);	
			dtfBindOpts.getTextWidget().setTextLimit(1024);
			
			// Set the existing extended option defaults
			if (myProc.getLanguage().equalsIgnoreCase("SQL")) { //$NON-NLS-1$
				dtfBindOpts.setText(RoutinePreferences.getPreferenceStore().getString("BLD_SQL_390_BIND_OPTIONS")); //$NON-NLS-1$
			} else if (myProc.getLanguage().equalsIgnoreCase("Java")) { //$NON-NLS-1$
				dtfBindOpts.setText(RoutinePreferences.getPreferenceStore().getString("BLD_JAVA_390_BIND_OPTIONS")); //$NON-NLS-1$
			}
    }    

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.WizardPage#canFlipToNextPage()
	 */
	public boolean canFlipToNextPage() {
		// This page never offers Next. The wizard can only finish from here.
		return false;
	}

    /**
     * Utility method to return the valid version ID
     * text of this page.
     * @return String Version ID.
     */
    public String getVersionNameText(){    	
    	String s = myProc.getVersion();
		// A missing version is shown as an empty field.
		if (s==null) s="";  
    	return s;
    }
    
    /**
     * Utility method to return the Source Coll ID
     * text of this page.
     * @return String Source collection id.
     */
    public String getSourceCollIdText(){
    	
    	// The source collection id is chosen in this order: the explicit colid, then the value of
    	// a PACKAGE option in the bind options, then "NULLID".
    	String s = bldOptions != null ? bldOptions.getColid() : null;

    	if (s== null || s.length()==0){
    		s = bldOptions != null ? bldOptions.getBindOpts() : null;
    		
    		if (s!=null && s.length()>0) {    	
    			// Bind options are split on the space character (0x20), so each option is one
    			// space-separated token.
    			char d = 0x0020;
    			String opts = s;
    			s = null;
    			int count = Utility.getOptionCount(opts, d);
    			Vector opt = null;
    			for ( int i=0; i<count; i++) {
			    	// The code treats element 1 of the returned vector as the option keyword and
			    	// element 2 as its value. For "PACKAGE(COLL1) QUALIFIER(Q)" the first option
			    	// yields "COLL1".
			    	opt = Utility.getOption(opts, i, d);
			    	if (((String) opt.get(1)).equalsIgnoreCase("PACKAGE")) {
			    		s = ((String) opt.get(2));
			    		break;
			    	}
    			}
    		}
    		
    		// This covers both a null and an empty bind options string, so the method never
    		// returns null or an empty string.
    		if (s==null || s.length()==0) {
    			s="NULLID";
    		}
    	}
    	return s;
    }


    /**
     * Utility to set BindOpsPackage.
     * @param cid Collection id.
     */
    public void setPackage(String cid){ 	
    	if (tBindOpts!=null && !tBindOpts.isDisposed()){
    			// Null or empty ids are ignored and the previous text stays. Before
    			// createBindOptsSection runs, tBindOpts is null and this call does nothing.
    			if (cid!=null && cid.length()>0){
    				tBindOpts.setText("PACKAGE("+cid+")");
    			}
    		}
		}

    /**
     * Utility method to return the DB2 package name
     * of the procedure.
     * @return String Package name.
     */
    public String getPkgNameText(){
    	// This returns an empty string when there is no procedure. Otherwise the procedure must
    	// have a DB2Source.
    	String db2package = "";
    	DB2Routine myRtn = myProc;
		if (myRtn!=null) {
			DB2Source source = (DB2Source) myRtn.getSource();
			db2package = source.getDb2PackageName();
		}
        return db2package;
    }

    
    /**
     * Returns the standard description for this page.
     * 
     * 
     * @return String
     */
    public String getDefaultDescription() {
        String s = ServerRoutinesMessages.NewPackageNamePage_desc;  
       
        return s;
    }
    

    public String getNewCollid() {
        // Surrounding blanks are removed. The text widget must already have been created.
        return this.txtCollID.getText().trim();
    }
    
    /**
     * Utility method to return New Bind Options
     * @return String New Bind options.
     */
    public String getBindOpts() {
	    // Surrounding blanks are removed from the returned bind options.
	    return this.dtfBindOpts.getText().trim();
    }

    /**
     * Indicates if the source connection profile is a different host
        * than the target database.
     * 
     * @return boolean
     */
    public boolean isConnectionRemote() {
    	return this.isRemoteCon;
    }
    

	/**
	 * Handles both browse and connection button selected events.
	 * 
	 * @see SelectionListener#widgetSelected(SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e) {

		Object source = e.getSource();
		// *************************************************************
        //  Handle Browse button for Bind Collection id on source connection.
        // *************************************************************		
		if (source.equals(btnBrowse)) {

			// Get connection info and establish a connection
			IConnectionProfile profile = myConInfo.getConnectionProfile();
			// Browsing needs a live connection. myConInfo is refreshed from the profile so the
			// dialog uses the reconnected info.
			if (ConnectionProfileUIUtility.reestablishConnection(profile, true,	false)) {
				myConInfo = ConnectionProfileUtility.getConnectionInfo(profile);	
				DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(
						getShell(), myConInfo );
				Vector v = new Vector();
				// The current text is passed as the initial value, and the LOCAL value comes from
				// the extended options.
				v.addElement(txtCollID.getText());
						
				// Get the current LOCAL value from the bldOptions 
				String value = bldOptions != null ? bldOptions.getColid() : null;
							
				dCollID.displayLocal(v, value);
				dCollID.open();

				// Set the returned value to the text field and
				//  modify Bind Options field to reflect change.
				if (!dCollID.isCancelled()) {
					// A non-cancelled dialog can still return null. In that case the text and bind
					// options keep their values.
					if (dCollID.getResult() != null) {
						txtCollID.setText(dCollID.getResult());
						// Keeps the PACKAGE(...) bind option in step with the chosen collection
						// id.
						setPackage(dCollID.getResult());						
						}
					}
			}
		}
        // ************************************************************
        //  Based on Change Connection Button.  Open connection dialog.
        // *************************************************************
            else if (source.equals(btnConnection)) {
                        
                PackageConnectionWizard conWizard = new PackageConnectionWizard(cbTargetDatabase.getText(), myProduct, myVersion, myConInfo);
                conWizard.setNeedsProgressMonitor(true);

                WizardDialog dialog = new WizardDialog(PlatformUI
                            .getWorkbench().getActiveWorkbenchWindow()
                            .getActivePage().getWorkbenchWindow().getShell(),
                            conWizard);
                dialog.setMinimumPageSize(300, 350);
                dialog.create();
                dialog.getShell().setText(ServerRoutinesMessages.NewPackageFromServerWizard_title);
                if (dialog.open() == Window.OK) {
                	// The list is rebuilt before the new name is set, so the combo contains that
                	// name.
                	initializeDatabaseList();
                    if (conWizard.getConInfo() != null && !conWizard.getConInfo().getName().equals("")) { //$NON-NLS-1$
                        // Setting the text fires modifyText, which resolves the connection by
                        // name. The explicit setConInfo call then stores the wizard's info
                        // directly.
                        cbTargetDatabase.setText(conWizard.getConInfo().getName());
                        setConInfo(conWizard.getConInfo());
                        // Once a connection is chosen through the wizard, the flag stays true for
                        // the life of the page.
                        isRemoteCon = true;
                    }
                }

                            
                }

	}

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		// Nothing to do here
		
	}
	
	
	/**
	 * Initializes the list of connections and the
	 * target database combo.
	 */
	private void initializeDatabaseList(){	
		
		// Get All possible connections by vendor type and parent 
		// connection profile for use in list.

		ConnectionInfo[] connectionList = ServerRoutinesUtility.getConnections(myProduct, myVersion, myConInfo);
		
		// Fall back to the current connection if none are found
		if (connectionList.length == 0) {
			connectionList = new ConnectionInfo[] { myConInfo };
		}

		connections.clear();
		// removeAll also empties the combo text, so the processTargetDatabaseModified call below
		// usually finds no name and stores a null connection until a name is set.
		cbTargetDatabase.removeAll();
		
		ArrayList<String> names = new ArrayList<String>(connectionList.length);

		for (int i = 0; i < connectionList.length; i++) {
			ConnectionInfo con = (ConnectionInfo) connectionList[i];
			connections.add(con);
			// Names are trimmed to match the lookup in getConInfo.
			names.add((String)con.getName().trim());
		}
		// Only the displayed names are sorted. The connections list keeps its original order,
		// which is fine because getConInfo looks entries up by name, not by index.
		Collections.sort(names);

		for (int i =0; i<names.size();i++) {			
			cbTargetDatabase.add(names.get(i));
		}

		// initialized lets set myconInfo to default to null
		myConInfo = null;
		
		// This must run after the combo is repopulated, because it reads the combo text.
		processTargetDatabaseModified();
	}	
	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.wizard.IWizardPage#isPageComplete()
	 */
	public boolean isPageComplete() {
        // Completion depends only on a target database name being present. Diagnoser results are
        // applied separately through setPageComplete.
        return validatePage();
	}


	/**
	 * This method performs validation of all user inputs on this wizard page.
	 * @return boolean - true if the page is validated and complete.
	 */
	public boolean validatePage() {
		
		if (cbTargetDatabase.getText().length() == 0) {
			return false;
		}		
		return true;
	}
	
 
	/**
	 * Gets the name of the selected database as a string.
	 * @return String name of selected database.
	 */
	public String getSelectedDBName()
	{
		return myDBName;
	}

	
	/**
	 * Gets the selected connectionInfo.
	 * @return ConnectionInfo selected connection profile.
	 */
	public ConnectionInfo getSelectedConnection()
	{	
		return myConInfo;
	}
	
    
    /**
     * @see com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener#diagnosisChanged(com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent)
     */
    public void diagnosisChanged(DiagnosisEvent event) {

        boolean valid = event.isValueValid();
        Object context = event.getContext(this);
        // The diagnoser context must be an Integer. It gives the bit index for that diagnoser in
        // diagnoserFlags.
        int index = ( (Integer) context).intValue();
        // The bit is set while that diagnoser's value is invalid and cleared when it becomes
        // valid.
        diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);

        // The page is complete and the error cleared only when no diagnoser bit remains set.
        if (diagnoserFlags == 0) {
            setPageComplete(true);
            setErrorMessage(null);
        } else {
            setPageComplete(false);
            Diagnosis diag = event.getDiagnosis();
            if (diag != null) {
                showDiagnosis(diag);
            } else {
                validatePage();
            }
        }
    }


    /**
     * Shows the diagnosis.
     * 
     * @param diag - The diagnosis to be displayed.
     */
    protected void showDiagnosis(Diagnosis diag) {
        if (diag != null) {
            ArrayList list = diag.getDiagnoses();

            ReuseStringBuffer db = ReuseStringBuffer.getBuffer();
            // The message is the description followed by the first diagnosis, so the list must
            // hold at least one entry.
            db.append(diag.getDescription()).append(" ").append(list.get(0)); //$NON-NLS-1$
            setErrorMessage(ReuseStringBuffer.toString(db));
        }
    }
    
	/**
	 * Update the target database connection after the connection has changed 
	 **/
	private void processTargetDatabaseModified() {
		
		ConnectionInfo con = null;
		// An empty combo text leads to setConInfo(null).
		if (cbTargetDatabase.getText().length() > 0 ) {			
			IConnectionProfile profile = getConInfo(cbTargetDatabase.getText().toString()).getConnectionProfile();
			
	        // The connection is used only if reconnecting succeeds. Otherwise myConInfo becomes
	        // null.
	        boolean ok = (cbTargetDatabase.getText().length() > 0 && ConnectionProfileUIUtility.reestablishConnection(profile, true, true));			
			if (ok) { 
				con = ConnectionProfileUtility.getConnectionInfo(profile);
			}
		}
		setConInfo(con);
	}
	

	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.ModifyListener#modifyText(org.eclipse.swt.events.ModifyEvent)
	 */
	public void modifyText(ModifyEvent e) {
		if (e.getSource().equals(cbTargetDatabase)) {
			processTargetDatabaseModified();
		}		
		setPageComplete(isPageComplete());
	}
	
	
	/**
	 * Returns an connectionFrofile/Information corresponding to the name passed.
	 **/
	private ConnectionInfo getConInfo(String name) {		
		ConnectionInfo result = null;
		Iterator it = connections.iterator();
		while (it.hasNext()) {
			ConnectionInfo con = (ConnectionInfo) it.next();
			// The first connection whose trimmed name matches is returned. If none matches, the
			// result is null.
			if (con.getName().trim().equals(name)) {
				result = con;
				break;
			}
		}
		return result;
	}
	
	
	/** 
	 * Sets the connection info and updates the database name,
	 * product and version from it.
	 * @param - ConnectionInfo
	 **/
	public void setConInfo(ConnectionInfo conInfo) {
	
		this.myConInfo = conInfo;
		// A null value clears the connection but leaves myDBName, myProduct and myVersion from the
		// last non-null connection.
		if (conInfo!=null) {
			IConnectionProfile profile = conInfo.getConnectionProfile();
			// These fields drive getSelectedDBName and the product and version passed to the
			// connection wizard and getConnections.
			myDBName = ConnectionProfileUtility.getDatabaseName(profile);
			DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);	
			myProduct = dbDef.getProduct();
			myVersion = dbDef.getVersion();	
		}
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusGained(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusGained(FocusEvent e) {

		if (e.getSource().equals(tBindOpts)) {
			//Display Bind options Diag on focus gained on Bind Options
			dtfBindOpts.getTextWidget().setFocus();
		}
		
	}


	/* (non-Javadoc)
	 * @see org.eclipse.swt.events.FocusListener#focusLost(org.eclipse.swt.events.FocusEvent)
	 */
	public void focusLost(FocusEvent e) {
		// Nothing is required here
		
	}
	
}
