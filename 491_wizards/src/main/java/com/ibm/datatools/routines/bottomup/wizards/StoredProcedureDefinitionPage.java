/*
 * Collects the definition of a new stored procedure built from a parsed Java method: its name,
 * parameters, jar ID, collection, package and deploy settings, all stored in the shared
 * ImportWizardAssist held in iwa. initialize must run first, because createControl reads the
 * connection profile from iwa and builds only the name field. Each call to setVisible(true)
 * rebuilds the procedure model from iwa and the owning CreateSPWizard. It then disposes and
 * recreates the parameter group and the options group, and refills the schema selector. The
 * selection, modify and diagnosis listeners write each edit back into iwa, and isPageComplete
 * combines the SmartText diagnoses with a version check to decide whether the wizard may advance.
 */
package com.ibm.datatools.routines.bottomup.wizards;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.ui.widgets.CurrentSchemaComposite;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.model.ParameterType;
import com.ibm.datatools.routines.core.model.ParameterUtil;
import com.ibm.datatools.routines.core.parser.ClassInfo;
import com.ibm.datatools.routines.core.parser.DataTypeInfo;
import com.ibm.datatools.routines.core.parser.MethodInfo;
import com.ibm.datatools.routines.core.parser.ParameterInfo;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.ui.dialogs.SpDialogOptions390;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.BuildUtilities;
import com.ibm.datatools.routines.dbservices.util.DbUtil;
import com.ibm.datatools.routines.imports.ImportWizardAssist;
import com.ibm.datatools.routines.ui.parameter.AParameterGUI;
import com.ibm.datatools.routines.ui.parameter.ParameterGUIFactory;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Jar;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Schema;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.routines.DataAccess;
import org.eclipse.datatools.modelbase.sql.routines.Parameter;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class StoredProcedureDefinitionPage extends WizardPage implements SelectionListener, ModifyListener, DiagnosisListener
{

    /**
     * Shared wizard state; almost every method reads from it or writes to it, so the page has no
     * usable state until initialize has set it.
     */
    protected ImportWizardAssist iwa;

    /**
     * Owning wizard, cast in initialize; it supplies the parsed MethodInfo and the project
     * connection profile.
     */
    protected CreateSPWizard csw;

    protected Composite control;

    protected SmartText txtName;
    
    protected AParameterGUI paramGUI;

    /**
     * Parameter list taken from the current paramGUI; it is replaced whenever the parameter group
     * is rebuilt and refilled by paramUpdatePage.
     */
    protected RoutineParameterUtil params = null;

    protected Composite cmpParamGUI;
    
    /**
     * Together with the widgets below, these are disposed and recreated on every call to
     * optionsInitializeControls, so earlier references may point to disposed widgets.
     */
    protected Label lJarID, lCollID, lPackage, lFill;
	protected Label lblPackageSchema, lblRootpackage, lblDB2Package;
    
    protected SmartText txtJarID, txtPackageSchema;
	protected Text txtCollID, txtRootpackage, txtDB2Package;
    
    protected Button btnBrowse, btnAdvanced, btnDeploy, btnEnableDebug;

    protected Button btnPQ = null;
    protected Button btnBindPQ = null;
    
    protected Composite compJarID, compCollID, compPackageSchema, compDeploy;
    
    /**
     * Paired index by index with gdObjects: the GridData at position i belongs to the field beside
     * the label at position i, and setHorizontalIndentValues relies on that pairing.
     */
    protected ArrayList<Label> labels;
    
    /**
     * Layout data of the fields that are aligned after their labels; entries must be added in the
     * same order as their labels.
     */
    protected ArrayList<GridData> gdObjects;
    
    protected GridData gdLTargetSchema, gdTargetSchema,
                       gdLJarID, gdtxtJarID, gdLCollID, gdtxtCollID, gdbtnBrowse,
                       gdLDeployPDQ,gdBBuild,
                       gdBEnableDebug,  //model for the second column
                       gdbtnAdvanced;

    /**
     * Cached first extended option of the new procedure, filled by getCollid and
     * addDebugToCompileOpts.
     */
    protected DB2ExtendedOptions theExtOptions = null;

    /**
     * Advanced options dialog, created on the first Advanced click and reused on later clicks.
     */
    protected SpDialogOptions390 dOpts390;

    /**
     * Set only by initializeCreateOptions, and only when the OS code is 1.
     */
    protected ZSeriesRoutineExtOptions bldOptions390 = null;

    /**
     * Timestamp suffix used to build a default jar ID in createJarID.
     */
    protected String currentTime;

    /**
     * Mirrors the runtime checkbox; reset to false each time the options group is rebuilt.
     */
    protected boolean isDeployPQ;
    protected boolean isBindPQInterfaces;

	/**
	 * Current-schema selector; isPageComplete reads its validity and getSelectedSchemaName reads
	 * its value.
	 */
	protected CurrentSchemaComposite csc; 
	protected Group optionsGroup;
    protected Group paramGroup;

    public StoredProcedureDefinitionPage(String name)
    {
        // Only the title and description are set here; iwa and csw stay null until initialize
        // runs.
        super(name);
		setTitle(RoutinesMessages.BOTTOMUP_DEFINE_SP_TITLE);
		setDescription(RoutinesMessages.BOTTOMUP_DEFINE_SP_DESCRIPTION);
    }

    public void initialize(ImportWizardAssist iwa)
    {
        // Must run before createControl, which passes iwa's connection profile to the name field
        // constraints.
        this.iwa = iwa;
        // The cast requires this page to belong to a CreateSPWizard, or a ClassCastException is
        // thrown.
        csw = (CreateSPWizard) getWizard();
        Date now = new Date();
        // hh is the 12-hour clock and SS gives milliseconds padded to at least two digits, so the
        // formatted text is 14 or 15 characters long.
        SimpleDateFormat formatter = new SimpleDateFormat("yyMMddhhmmssSS");
        String formatted = formatter.format(now);
        // Drops the first digit of the two-digit year, leaving 13 or 14 digits to append to the
        // "SQL" prefix of a default jar ID.
        this.currentTime = formatted.substring(1, formatted.length());    	
    }
	
	/**
	 * Default selection method for all widgets supporting the SelectionListener
	 * interface if no other method is provided. <br>
	 * 
	 * @param e the selection event <br>
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{
		// Default selection (for example, Enter in a widget) needs no handling on this page.
		return;
	}

    /**
     * Method for handling selection events in widgets supporting the
     * SelectionListener interface. <br>
     * 
     * @param e the selection event <br>
     */
    public void widgetSelected(SelectionEvent e)
    {
        // Branches on the event source; equals on a field that is still null never matches, so
        // handlers for optional buttons run only once those buttons exist.
        Object source = e.getSource();
    	
        if (source.equals(btnDeploy))
        {
            // Stores the deploy choice, enables or disables the controls that depend on it, and
            // then revalidates so the wizard buttons follow the new state.
            iwa.setBuild(new Boolean(btnDeploy.getSelection()));
            updateBuildCheckboxes();
            validatePage();
        }
        else if (source.equals(btnEnableDebug))
        {
        	iwa.setEnableDebug(new Boolean(btnEnableDebug.getSelection()));
            // For OS code 1 the debug choice is also written to the advanced options map under
            // ADVOPTS_DEBUG, which the advanced dialog reads.
            if(iwa.getOS() == 1)
            {
            	iwa.getAdvOptions().put("ADVOPTS_DEBUG",new Boolean(
                                              btnEnableDebug.getSelection()));
            }
            // For Java sources the "-g" flag is merged into the compile options of the new
            // procedure.
            if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
            {
            	addDebugToCompileOpts();
            }
        }
        else if (source.equals(btnAdvanced))
        {
            // The first click builds the dialog seeded with the current collection ID; later
            // clicks push the current collection text, static flag, language and debug flag into
            // the existing dialog. btnAdvanced is made visible only for OS code 1, which is also
            // the only case where txtCollID is created.
            if (dOpts390 == null)
            {
                iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID",
                        iwa.getCollectionID());
                
                dOpts390 = new SpDialogOptions390(
                        this.getControl(),
                        iwa.getAdvOptions(),
                        iwa.getConnectionProfile(),iwa.getSrcLanguage(),iwa.isStatic(),false);
            }
            else
            {
                dOpts390.setPackage(txtCollID.getText());
                dOpts390.setStatic(iwa.isStatic());
                dOpts390.updateLanguage(iwa.getSrcLanguage());
                dOpts390.setForDebug(iwa.isEnableDebug());
            }

            //We are changing the value of the builder in the hashmap so I will
            // need to combine the schema/routine value so the page can parse it
            // out properly.
            String oldBuilderName = (String) iwa.getAdvOptions().get(
                    "ADVOPTS_BUILDER");
            // The map keeps the builder schema and name apart, but the dialog edits them as one
            // qualified value. For example, schema S1 and builder B1 become "S1.B1" here.
            iwa.getAdvOptions().put(
                    "ADVOPTS_BUILDER",
                    iwa.getAdvOptions().get("ADVOPTS_BUILDSCHEMA")
                            + "."
                            + iwa.getAdvOptions().get("ADVOPTS_BUILDER"));
            // On OK the qualified value is split back into schema (part 0) and name (part 1); any
            // missing part becomes an empty string, so "S1.B1" stores S1 and B1 again.
            if (dOpts390.open() == Dialog.OK)
            {
                String builder = (String) iwa.getAdvOptions().get("ADVOPTS_BUILDER");
                DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
                String buildSchema = SQLIdentifier.getIdentifierPart(builder,0, dbDef);
                String buildName = SQLIdentifier.getIdentifierPart(builder,1, dbDef);
                
                if (buildSchema == null)
                    buildSchema = "";
                if (buildName == null)
                    buildName = "";
                iwa.getAdvOptions().put("ADVOPTS_BUILDSCHEMA", buildSchema);
                iwa.getAdvOptions().put("ADVOPTS_BUILDER", buildName);

                // The dialog can change the root package, so it is copied from the map into iwa.
                iwa.setRootPackage(
                    (String)iwa.getAdvOptions().get("ADVOPTS_ROOTPKG")
                );
            }
            else
            {
                // On cancel the unqualified builder name is restored, so the map never keeps the
                // combined "schema.name" form.
                iwa.getAdvOptions().put("ADVOPTS_BUILDER", oldBuilderName);
            }
        }
        else if (source.equals(btnBrowse))
        {
            // Browsing needs a live connection; if reestablishConnection fails, nothing else
            // happens.
            ConnectionInfo info = iwa.getConnectionInfo();
            IConnectionProfile profile = info.getConnectionProfile();
            
            if (
            		ConnectionProfileUIUtility
            			.reestablishConnection(profile, iwa.isStatic(), false))
            {
            	//Force a new connection since the one stored with iwa will be closed.
                info = ConnectionProfileUtility.getConnectionInfo(profile);
                // The fresh ConnectionInfo replaces the stored one, which the comment above says
                // will be closed.
                iwa.setConnectionInfo(info);
                // The dialog opens with the current collection text preselected.
                DialogDCBrowserCollectionId dCollID = 
                       new DialogDCBrowserCollectionId(
                           this.getShell(),iwa.getConnectionInfo());
                Vector<String> selection = new Vector<String>();
                selection.addElement(txtCollID.getText());
                dCollID.display(selection);
                dCollID.open();
                
                // Only a confirmed, non-null result is written; setText fires modifyText, which in
                // turn copies the value into iwa and the advanced options map.
                if (!dCollID.isCancelled() && dCollID.getResult() != null)
                {
                    txtCollID.setText(dCollID.getResult());
                }
            }
        }
        else if (e.getSource().equals(btnPQ))
        {
        	// These two flags only mirror their checkboxes.
        	isDeployPQ = btnPQ.getSelection();
        }
        else if (e.getSource().equals(btnBindPQ))
        {
        	isBindPQInterfaces = btnBindPQ.getSelection();
        }
    }

    /**
     * Method for validating field values in the page to assure that all
     * required data fields have values and that all values are acceptable.
     */
    public boolean validatePage()
    {
    	// The initial true is overwritten by isPageComplete; updateButtons then lets the container
    	// refresh its Next and Finish buttons from the page state.
    	boolean result = true; 
    	result = isPageComplete();
    	getWizard().getContainer().updateButtons();
   	 
        return result;
    }
    
    /**
     * Checks whether a routine is present and all values on the page are valid.
     */
    public boolean isPageComplete()
    {
    	boolean result = true;
    	
    	// Without a parsed routine there is nothing to define, so the page is incomplete.
    	if(iwa.getRoutine() == null)
    	{
    		return false;
    	}
    	
    	// Check to see if any of the SmartTexts are in an invalid state.
    	if((txtName != null && txtName.isValueValid() == false) ||
    	   (txtJarID != null && txtJarID.isValueValid() == false) ||
    	   (txtPackageSchema != null && txtPackageSchema.isValueValid() == false) ||
    	   (csc != null && csc.isSelectionValid() == false) )
    	{
    		return false;
    	}
    	
        // For OS code 2 the target must be at least version 5 release 3; otherwise the page shows
        // an unsupported-version message.
        if(result && (iwa.getOS() == 2) && !isTargetDB400V53())
	      {
		      result = false; 
		      setErrorMessage(RoutinesMessages.ENTRYPAGE_ISERIESV53_UNSUPPORTED);
	      }
        
        return result;
    }

    /**
     * Method to determine whether the target build system is at iSeries V53 or later version 
     * 
     * @return Return boolean value stating if build target is at V53.
     * <br>
     */
    public boolean isTargetDB400V53()
    {
        // Major version 5 with release 3 or higher, or any higher major version, returns true.
        // Lower versions return false.
        if((iwa.getOS() == 2) && 
            ((iwa.getDB2Version().getVersion() > 5) ||
             ((iwa.getDB2Version().getVersion() == 5) && 
              (iwa.getDB2Version().getRelease() >= 3))))
        {
            // For example, version 5 release 3 and version 6 release 1 both pass, while version 5
            // release 2 does not.
            return true;
        }
        
        // Also reached whenever the OS code is not 2, whatever the version.
        return false;
    }

    /**
     * Method for handling modified events in widgets supporting the
     * ModifyListener interface. <br>
     * 
     * @param e the modify event <br>
     */
	public void modifyText(ModifyEvent e) 
	{
		// txtCollID is a plain Text and matches the source directly, while the SmartText fields
		// match through getChild because the event comes from their inner text widget.
		if (e.getSource().equals(txtCollID))
		{
			iwa.setCollectionID(txtCollID.getText());
			// Keeps the advanced options map in step with iwa, so that the next Advanced dialog
			// opens with the typed collection ID.
			iwa.getAdvOptions().put("ADVOPTS_COLLECTIONID", iwa.getCollectionID());
		}
		else if (txtJarID != null && !txtJarID.isDisposed() && e.getSource().equals(txtJarID.getChild()))
		{
			iwa.setJarID(txtJarID.getText());
		}
		else if (txtPackageSchema != null && !txtPackageSchema.isDisposed() && e.getSource().equals(txtPackageSchema.getChild()))
		{
			// The package schema is stored in the same iwa collection ID field that txtCollID
			// writes to.
			iwa.setCollectionID(txtPackageSchema.getText());
		}
		else if (e.getSource().equals(txtRootpackage))
		{
			// Root package edits go directly to iwa; no validation runs on this field.
			iwa.setRootPackage(txtRootpackage.getText());
		}
		else if (e.getSource().equals(txtDB2Package))
		{
			// The DB2 package field exists only for DB400 targets at version 5.3 or later with a
			// Java source.
			iwa.setDB2Package(txtDB2Package.getText());
		}
	}

	/*
	 * Define the listener method to call when revalidation occurs.
	 * 
	 * @param The DiagnosisEvent that occurred.
	 */
	public void diagnosisChanged(DiagnosisEvent event) {
		// Receives events from every field registered with an integer tag: 0 for the schema
		// selector, 1 for the name, 2 for the jar ID and 3 for the package schema.
		boolean valid = event.isValueValid();
		if (valid == true)
		{
			setErrorMessage(null);
		} else {
			Diagnosis diag = event.getDiagnosis();
			// A null diagnosis on an invalid value leaves any existing error message in place.
			if(diag != null)
			{
				setErrorMessage(diag.getDescriptionWithFirstDiagnosis());
			}
		}
		// The buttons are refreshed on every change, so Next and Finish follow isPageComplete.
		getWizard().getContainer().updateButtons();	  	
	}
	
	 public void createControl(Composite parent) 
    {
        // Two-column grid; only the name row is built here, and setVisible later appends the
        // parameter and options groups to this same composite.
        control = new Composite(parent, SWT.NONE);
        GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        control.setLayout(gridLayout);

        // Stored Procedure Name
        GridData gdLbl1 = new GridData();
        Label lblName = new Label(control, SWT.NONE);
        lblName.setText(RoutinesMessages.NAMEPAGE_LBL1);
        lblName.setLayoutData(gdLbl1);

        GridData gdTxtName = new GridData();
        gdTxtName.horizontalAlignment = SWT.FILL; 
        gdTxtName.grabExcessHorizontalSpace = true;
        
        // The name is validated as an SQL identifier of subtype StoredProcedure against iwa's
        // connection profile, so iwa must already be set.
        txtName = SmartFactory.createSmartText(control, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
        SmartConstraints c = txtName.getConstraints();
    	c.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
    	c.setConnectionProfile(iwa.getConnectionProfile());
    	c.setSubtype("StoredProcedure");
        txtName.addModifyListener(this);
        txtName.setLayoutData(gdTxtName);

        PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.bottomup.definesp");

        // JFace needs the top control registered before the wizard can show the page.
        this.setControl(control);
    }
	 
	 @Override
	 public void setVisible(boolean visible)
	 {
	     // All model and widget setup happens on each showing, so returning to the page rebuilds
	     // everything from iwa's current state.
	     if (visible)
	     {
	         // The project connection must be set before the profile is read back into iwa and
	         // passed to the name constraints.
	         csw.setProjectConnection();
	         iwa.setConnectionProfile(csw.getConProfile());
	         txtName.setText(iwa.getSQLRoutineName());
	         
	         SmartConstraints c = txtName.getConstraints();
	     	 c.setConnectionProfile(iwa.getConnectionProfile());
	     	 
	     	 // Non-DB400 targets get a new short root package name; DB400 targets get a default
	     	 // SQLJ package instead, and an IOException simply leaves it unset.
	     	 if (iwa.getDB2Version().isDB400() == false)
	     	 {
	     	     iwa.setRootPackage(DbUtil.getNewShortName());
	     	 }
	     	 else
	     	 {
	     	     try {
					iwa.setDB2Package(BuildUtilities.createDefaultSQLJPackage());
				} catch (IOException e) {
					// Do nothing - don't set DB2 Package.
				}
	     	 }
				 		
	         // The language is fixed to Java before every later step in this method, so those
	         // steps take their Java branches.
	         iwa.setSrcLanguage("Java");
	         
	         iwa.initExtendedOptionsWithPreferenceValues();
	         // The new procedure model is created after the preference defaults are loaded, and
	         // the 390 options are then applied to it.
	         iwa.setNewSP(ModelFactory.getInstance().createStoredProcedure(iwa.getProjectName(), iwa.getSrcLanguage()));
	         iwa.set390Options(iwa.getNewSP());

	         // With an implicit schema, initializeSchemaList does not add the routine's own schema
	         // to the selector list.
	         iwa.getRoutine().setImplicitSchema(true);
	         // The name and schema are converted to catalog format before getSPObject, whose
	         // createJarID builds the default jar ID from them.
	         initializeParsedRoutine(iwa.getRoutine());
	         getSPObject();
	         IConnectionProfile profile = iwa.getConnectionProfile();
	         // On the first showing params is still null, because the parameter GUI is only
	         // created in paramUpdatePage below, so this step is skipped.
	         if (profile != null && params != null)
	         {
	             DatabaseDefinition dbDefinition = ConnectionProfileUtility
	                     .getDatabaseDefinition(profile);
	             params.createValidParamTypes(dbDefinition, iwa.getSrcLanguage(), 5);
	         }
	         // Parameter group first, then options group: they are appended to control in this
	         // order, which fixes their vertical order under the name row.
	         this.paramUpdatePage();
	         this.optionsInitializeControls();
			 // The schema list can be filled only after optionsInitializeControls has created csc.
			 initializeSchemaList();
			 csc.setSelectionValues(iwa.getCurrentSchema(), true);
			 if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
			 {
                // Needs txtJarID, which optionsInitializeControls creates for non-SQL languages.
                setFileOptionPage();
             }
             initializeCreateOptions();

	         // The name field reports validity changes under tag 1.
	         txtName.addDiagnosisListener(this, new Integer(1));
	     }
	     
	     super.setVisible(visible);
	 }
	 
	 /**
	  * The extended options are updated from the parsed routine only for folder type 4 on a DB390
	  * target when the routine is a native SQL procedure.
	  */
	 protected void initializeParsedRoutine(DB2Routine routine) 
	 {
    	//Active invocation analysis...
    	if (iwa.getFolderType() == 4 && iwa.getDB2Version().isDB390() && 
    			Utility.isNativeSQLSP(routine, iwa.getConnectionProfile()))
    	{
    		iwa.updateExtendedOptionsWithParsedValues(routine);
    	}    		    			

        DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
        
    	//Convert the routine name and schema name to catalog format
        routine.setName(SQLIdentifier.toCatalogFormat(routine.getName(), dbDef));
        // A routine without a schema keeps only its name converted.
        if(routine.getSchema() != null){
	        String schemaName = routine.getSchema().getName(); 
	        routine.getSchema().setName(SQLIdentifier.toCatalogFormat(schemaName, dbDef));
        }
	 }
	 
    protected void getSPObject()
    {
        // Only Java sources are mapped onto the new procedure; for any other language nothing is
        // set.
        String language = iwa.getSrcLanguage();
        
        if (language.equalsIgnoreCase("Java"))
        {
            ClassInfo aClass = iwa.getJavaSPClassInfo();
            // The Java class, method, language and parameter style are set only when the parsed
            // class information is present and correct.
            if (aClass != null && iwa.isClassInfoCorrect())
            {
                iwa.getNewSP().getJavaOptions().setClassName(aClass.getClassName());
                // The method name comes from the routine's catalog name, not from the parsed
                // method.
                iwa.getNewSP().getJavaOptions().setMethodName(iwa.getCatRoutineName());
                iwa.getNewSP().setLanguage("Java");
                iwa.getNewSP().setParameterStyle("JAVA");
                // Fills iwa's jar ID if it is blank before the jar ID is split below.
                createJarID(iwa.getNewSP());

            	//Parse the schema/Jarid into the schema and jar name.
            	DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(iwa.getConnectionProfile());
            	// The jar ID is split into schema (index 0) and jar name (index 1); for example,
            	// "S1.SQL123" gives S1 and SQL123.
            	String [] idParts = SQLIdentifier.getIdentifierParts(iwa.getJarID(), dbDef);
            	String jarSchema = idParts[0];
            	String jarName = idParts[1];
            	
            	// Unquoted jar names are uppercased; a name containing a quote is kept as written.
            	if(jarName.indexOf("\"") < 0) //If there are no quotes...
            	{
            		jarName = Utility.toUpperCase(jarName);
            	}
            	            	
            	DB2Jar jar = iwa.getNewSP().getJavaOptions().getJar(); 
            	DB2Schema jarSchemaObj = jar.getSchema();
            	
            	// A new schema object is created only when the parsed schema differs from the
            	// jar's current schema, or when the jar has none; a null parsed schema leaves the
            	// jar's schema as it is.
            	if((jarSchemaObj != null && jarSchema != null && !jarSchema.equals(jarSchemaObj.getName())) ||
            	   (jarSchemaObj == null && jarSchema != null))
            	{
            		String jarSchemaName = SQLIdentifier.toCatalogFormat(jarSchema, dbDef);
            		jar.setSchema(ModelFactory.getInstance().createSchema(jarSchemaName));
            	}
            	
            	jar.setName(jarName);
            }
            // Every Java procedure is marked as modifying SQL data, even when the class
            // information was not usable.
            iwa.getNewSP().setSqlDataAccess(DataAccess.MODIFIES_SQL_DATA_LITERAL);
        }
    }
    
    /**
     * Does nothing when iwa already holds a non-blank jar ID, so a jar ID typed by the user or a
     * parsed one is kept.
     */
    public void createJarID(DB2Routine routine)
	  {
        // If JarID is null, create the JarID with qualified schema name and name.
        if (iwa.getJarID() == null || iwa.getJarID().trim().length() == 0) 
        {
        	// Cloudscape jar IDs reuse the routine name, qualified by the schema when one is set;
        	// for example, schema S1 and routine P1 give "S1.P1".
        	if(iwa.getDB2Version().isIBMCloudscape())
        	{
        		if (iwa.getRoutine().getSchema() == null ||
        				iwa.getRoutine().getSchema().getName().equals("") ) //schema not set
        			iwa.setJarID(iwa.getRoutine().getName());        		
        		else  //schema set
        		{
        			String schName = iwa.getRoutine().getSchema().getName(); 
        			String jarID = schName + "." + iwa.getRoutine().getName();
        			iwa.setJarID(jarID);
        		}
        		        		
        	}
	        else 
	        	if (iwa.getRoutine().getSchema() == null ||
        				iwa.getRoutine().getSchema().getName().equals("") )
	        			iwa.setJarID("SQL" + currentTime);
	        	else  //schema set
	        	{
                    String schName = iwa.getRoutine().getSchema().getName(); 
                    String jarID = schName + ".SQL" + currentTime;
        			iwa.setJarID(jarID);
	        	}
	      }
    }
    
    private void paramInitializeControls(Composite parent)
    {
        // The widgets of the previous parameter GUI are disposed before a new GUI is built, so
        // repeated showings do not stack parameter tables.
        if (paramGUI != null)
        {
            if (paramGUI.getParamGUI() != null && !paramGUI.getParamGUI().isDisposed())
            {
                paramGUI.getParamGUI().dispose();
            }
            if (paramGUI.getCmpButtons() != null && !paramGUI.getCmpButtons().isDisposed())
            {
                paramGUI.getCmpButtons().dispose();
            }
        }
        
        //Parameters Group
        GridData paramGrid = new GridData();
        // The group spans both page columns and takes up the spare space in both directions.
        paramGrid.horizontalSpan = 2;
        paramGrid.grabExcessHorizontalSpace = true;
        paramGrid.grabExcessVerticalSpace = true;
        paramGrid.horizontalAlignment = SWT.FILL;
        paramGrid.verticalAlignment = SWT.FILL;
        
		if(paramGroup != null)
		{
			paramGroup.dispose();
		}
        
        paramGroup = new Group(parent,SWT.NONE);
        paramGroup.setText(RoutinesMessages.PARAMPAGE_HEADER);
        paramGroup.setLayout(new GridLayout());
        paramGroup.setLayoutData(paramGrid);
        
        // The GUI edits iwa's current routine, so the parameter list belongs to the routine as it
        // is at this call.
        paramGUI = ParameterGUIFactory.getInstance()
        	.createParameterGUI(paramGroup, SWT.NONE, iwa
                .getRoutine(), iwa.getOS(), iwa.getSrcLanguage(), 
                4, null, 
                iwa.getConnectionProfile());
        
        // params is switched to the new GUI's list before createGUI, so later fills reach the
        // table that is shown.
        params = paramGUI.getParameters();
        paramGUI.createGUI();

        // Add help and tooltips for each button (add, change, remove, move up, move down)
        paramGUI.setInfoPop(0,
            "com.ibm.etools.subuilder.sp_parampage_add"); //$NON-NLS-1$
        paramGUI.setInfoPop(1,
            "com.ibm.etools.subuilder.sp_parampage_change"); //$NON-NLS-1$
        paramGUI.setInfoPop(2,
            "com.ibm.etools.subuilder.sp_parampage_remove"); //$NON-NLS-1$
        paramGUI.setInfoPop(3,
            "com.ibm.etools.subuilder.sp_parampage_moveup"); //$NON-NLS-1$
        paramGUI.setInfoPop(4,
            "com.ibm.etools.subuilder.sp_parampage_movedown"); //$NON-NLS-1$
        paramGUI.setToolTip(0, RoutinesMessages.TT_SP_PARAMPAGE_BTNADD);
        paramGUI.setToolTip(1, RoutinesMessages.TT_SP_PARAMPAGE_BTNCHANGE);
        paramGUI.setToolTip(2, RoutinesMessages.TT_SP_PARAMPAGE_BTNREMOVE);
        paramGUI.setToolTip(3, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEUP);
        paramGUI.setToolTip(4, RoutinesMessages.TT_SP_PARAMPAGE_BTNMOVEDOWN);
                
        GridData gdParamGUI = new GridData();
        gdParamGUI.horizontalAlignment = SWT.FILL;
        gdParamGUI.verticalAlignment = SWT.FILL;
        // Preferred size of the table area; grabbing excess space lets it grow beyond these hints.
        gdParamGUI.widthHint = 500;
        gdParamGUI.heightHint = 200;
        gdParamGUI.grabExcessHorizontalSpace = true;
        gdParamGUI.grabExcessVerticalSpace = true;
        cmpParamGUI = paramGUI.getParamGUI();
        cmpParamGUI.setLayoutData(gdParamGUI);

        Table tbl = paramGUI.getTable().getTable();
        // Column widths are recomputed each time the table is resized.
        tbl.addListener(SWT.Resize, new Listener()
        {
            public void handleEvent(Event e)
            {
            	paramGUI.resetColumnWidths();
            }       	
        });
        paramGUI.getTable().refresh();
        // Forces a new layout so that the newly created group appears in place of the disposed
        // one.
        control.layout(true);
    }
    
	public void paramUpdatePage()
	{
	    // Before createControl there is no composite, so the GUI is not rebuilt.
	    if (control != null) {
	        paramInitializeControls(control);
	    }

	    IConnectionProfile profile = iwa.getConnectionProfile();
	    DatabaseDefinition dbDef = ConnectionProfileUtility.getDatabaseDefinition(profile);
	    // After a rebuild, params is the new GUI's list, so this clears that list before it is
	    // refilled.
	    if (params != null)
	    {
	        params.removeAllElements();
	    }     
	    else
	    {
            params = paramGUI.getParameters();
	    }
	    
	    String language = iwa.getSrcLanguage();
	    
	    if (language.equalsIgnoreCase("Java"))
	    {
	        paramGUI.getButton(1).setEnabled(true);
	        paramGUI.getButton(1).setVisible(true);
		          
	        // Without parsed method information the list stays empty and the change button keeps
	        // its earlier state.
	        MethodInfo methodInfo = csw.methodInfo;
	        if(methodInfo == null) //can't do anything to it 
	            return;
	          
	        Vector<ParameterInfo> parms = methodInfo.getParameters();
	        // For folder type 4 the result-set count starts from zero and is rebuilt from the
	        // ResultSet parameters below.
	        if (iwa.getFolderType() == 4)
	        {
	            iwa.setResultSetsCount(0);
	        }
	          
	        if (parms.size() != 0)
	        {
	            for (int i = 0; i < parms.size(); i++)
	            {
	              ParameterInfo parm = parms.elementAt(i);
	              DataTypeInfo dataType = parm.getType();
	              String javaType = dataType.getTypeName();
	              String jType = dataType.getJavaParameterTypeName();
	              // For folder type 4, ResultSet parameters are counted instead of listed; for
	              // example, a method taking (String, java.sql.ResultSet, ResultSet) yields one
	              // parameter and a count of 2.
	              if (iwa.getFolderType() == 4 &&
	            		(jType.equalsIgnoreCase("java.sql.ResultSet") || jType.equalsIgnoreCase("ResultSet")) )
	              {
	            		  iwa.setResultSetsCount(iwa.getResultSetsCount()+1);
	              }
	              else
	              {
		              javaType = jType;
		              
		              Parameter rlParm = ModelFactory.getInstance().createParameter(iwa.getRoutine());
		              rlParm.setMode(parm.getMode());
		              rlParm.setName(parm.getName());
		              
		              if ("byte".equals(javaType))
		              {
		                  // A "byte" Java type is looked up as "byte[]".
		                  javaType = "byte[]";      
		              }
		      
		              Vector<ParameterType> paramTypesVec = ParameterUtil.getParameterTypesForJavaName(dbDef, javaType);
		      
		              // A Java type with no matching SQL type is skipped, so that parameter does
		              // not appear in the list.
		              if (!paramTypesVec.isEmpty())
		              {
		                  DataType pdType = paramTypesVec.elementAt(0).getType();
		                  // On UNO targets, when DECFLOAT is the first match and a second
		                  // candidate exists, the second candidate is used instead.
		                  if (pdType.getName().equalsIgnoreCase("DECFLOAT") && paramTypesVec.size() >= 2 && iwa.getDB2Version().isUNO())
		                      pdType = paramTypesVec.elementAt(1).getType();

		                  rlParm.setDataType(ModelUtil.getCopy(pdType));
				          RoutineParameter rParm = new RoutineParameter(rlParm, dbDef);
				          params.add(rParm );
              	      }
              	  }
	            }
	          
	            // Pushes the filled list into the GUI together with the new procedure, OS code and
	            // language.
	            paramGUI.updateParms(iwa.getNewSP(), iwa.getOS(), iwa.getSrcLanguage(), params);
	          }
	          else
	          {
	            paramGUI.getButton(1).setEnabled(false);
	          }
	          // The change button ends disabled whether or not parameters were found.
	          paramGUI.getButton(1).setEnabled(false);
	          if (iwa.getFolderType() == 4)
	          {
	            // The count becomes the procedure's maximum number of result sets, and is 0 when
	            // no ResultSet parameters were counted.
	            iwa.getNewSP().setMaxResultSets(iwa.getResultSetsCount());
	          }
	    }
	    else if (language.equalsIgnoreCase("SQL"))
	      {
	        // For SQL sources the change button is hidden and the list is rebuilt directly from
	        // the routine's own parameters.
	        paramGUI.getButton(1).setEnabled(false);
	        paramGUI.getButton(1).setVisible(false);
	        
	        params.clear();
	        
	        EList<Parameter> parms = iwa.getRoutine().getParameters(); 
            for (Iterator<Parameter> iter = parms.iterator(); iter.hasNext(); )
          {
            Parameter aParam = iter.next();
            RoutineParameter rp = new RoutineParameter(
                aParam, dbDef);
            params.add(rp);
          }
          
            paramGUI.getTable().refresh();
            return;
        }
    }
    
    protected void optionsInitializeControls()
	  {
		  Vector<Control> tabList = new Vector<Control>();

		  // Dispose of any controls created by an earlier call.
		  if(lJarID != null){
			  lJarID.dispose();
		  }
		  if(txtJarID != null){
			  txtJarID.dispose();
		  }
		  if(lCollID != null){
			  lCollID.dispose();
		  }
		  if(txtCollID != null){
			  txtCollID.dispose();
		  }
		  if(btnBrowse != null){
			  btnBrowse.dispose();
		  }
		  if(lPackage != null){
			  lPackage.dispose();
		  }
		  if(lFill != null){
			  lFill.dispose();
		  }
		  if(btnAdvanced != null){
			  btnAdvanced.dispose();
		  }
		  if(btnDeploy != null){
			  btnDeploy.dispose();
		  }
		  if(btnEnableDebug != null){
			  btnEnableDebug.dispose();
		  }
		  if(csc != null){
			  csc.dispose();
		  }
		  if(compJarID != null){
			  compJarID.dispose();
		  }
		  if(compCollID != null){
			  compCollID.dispose();
		  }

		  if(lblPackageSchema != null){
			  lblPackageSchema.dispose();
		  }
		  if(txtPackageSchema != null){
			  txtPackageSchema.dispose();
		  }
		  if(lblRootpackage != null){
			  lblRootpackage.dispose();
		  }
		  if(txtRootpackage != null){
			  txtRootpackage.dispose();
		  }
		  if(lblDB2Package != null){
			  lblDB2Package.dispose();
		  }
		  if(txtDB2Package != null){
			  txtDB2Package.dispose();
		  }
		  if(optionsGroup != null){
			  optionsGroup.dispose();
		  }
		  
		  //Options group spanning both columns of the page
		  GridData optionsGrid = new GridData();
		  optionsGrid.horizontalSpan = 2;
		  optionsGrid.grabExcessHorizontalSpace = true;
		  optionsGrid.horizontalAlignment = SWT.FILL;
		  
		  optionsGroup = new Group(control, SWT.NONE);
		  optionsGroup.setText(RoutinesMessages.OPTIONSPAGE_TITLE);
		  optionsGroup.setLayout(new GridLayout());
		  optionsGroup.setLayoutData(optionsGrid);
		  
		  int length = optionsGroup.getChildren().length;
		  for (int i= 0; i< length; i++)
		  {
			  if (optionsGroup.getChildren()[0] instanceof Composite )
				  optionsGroup.getChildren()[0].dispose();
		  }
		  
		  // Fresh lists for each rebuild, so that labels and layout data of disposed widgets are
		  // not aligned again.
		  labels = new ArrayList<Label>();
		  gdObjects = new ArrayList<GridData>();
		  
		  // The jar ID row and its static-package extras appear only for non-SQL sources.
		  if (!iwa.getSrcLanguage().equalsIgnoreCase("SQL"))
		  {
			  //Composite for jarID + CollectionID usage
			  GridData gdCompJarID = new GridData (GridData.FILL_HORIZONTAL);
			  gdCompJarID.horizontalSpan = 3;
			  compJarID = new Composite(optionsGroup, SWT.NONE);
			  compJarID.setLayoutData(gdCompJarID);
			  
			  GridLayout glCompJarID = new GridLayout();
			  glCompJarID.numColumns = 2;
			  glCompJarID.marginHeight = 0;
			  glCompJarID.marginWidth = 0;
			  compJarID.setLayout(glCompJarID);  
			  
			  //JarID label
			  gdLJarID = new GridData();
			  lJarID = new Label(compJarID, SWT.LEFT);
			  lJarID.setText(RoutinesMessages.OPTIONSPAGE_JARID);
			  lJarID.setLayoutData(gdLJarID);
			  labels.add(lJarID);
			  
			  //JarID text box
			  gdtxtJarID = new GridData(GridData.FILL_HORIZONTAL);
			  gdObjects.add(gdtxtJarID);
			  txtJarID = SmartFactory.createSmartText(compJarID, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
	          SmartConstraints c = txtJarID.getConstraints();
	          c.setDescription(SmartUtil.stripMnemonic(lJarID.getText()));
	          c.setConnectionProfile(iwa.getConnectionProfile());
	          c.setSubtype("Jar");
			  txtJarID.setLayoutData(gdtxtJarID);
			  tabList.add(txtJarID);
			  // The text is set before the listeners are attached, so filling the field does not
			  // trigger modifyText or a diagnosis.
			  txtJarID.setText(iwa.getJarID());
			  txtJarID.addDiagnosisListener(this, new Integer(2));
			  txtJarID.addModifyListener(this);
		      
	          // Static UNO targets always get a root package row, and at version 8.2 or later also
	          // an optional package schema row.
	          if(iwa.isStatic() && iwa.getDB2Version().isUNO())
	          {
	        	  if(iwa.getDB2Version().isAtLeast(8, 2))
	        	  {               
					  //Package Schema label, on its own composite
	        		  GridData gdCompPackageSchema = new GridData (GridData.FILL_HORIZONTAL);
	        		  gdCompPackageSchema.horizontalSpan = 3;
	        		  compPackageSchema = new Composite(optionsGroup, SWT.NONE);
	        		  compPackageSchema.setLayoutData(gdCompPackageSchema);
	        		  
	        		  GridLayout glCompPackageSchema = new GridLayout();
	        		  glCompPackageSchema.numColumns = 2;
	        		  glCompPackageSchema.marginHeight = 0;
	        		  glCompPackageSchema.marginWidth = 0;
	        		  compPackageSchema.setLayout(glCompPackageSchema);  
	        		  
					  GridData gdLblPackageSchema = new GridData();
					  lblPackageSchema = new Label(compPackageSchema, SWT.LEFT);
					  lblPackageSchema.setLayoutData(gdLblPackageSchema);
					  lblPackageSchema.setText(RoutinesMessages.SP_OPTIONS_PACKAGE_SCHEMA_IMPORT_MN);
					  labels.add(lblPackageSchema);
					  
	                  //Package Schema text box
	                  GridData gdPackageSchema = new GridData (GridData.FILL_HORIZONTAL);                  
	                  txtPackageSchema = SmartFactory.createSmartText(compPackageSchema, SWT.SINGLE | SWT.BORDER, SmartConstants.SQL_IDENTIFIER);
	                  SmartConstraints cPackageSchema = txtPackageSchema.getConstraints();
	                  // Not required, so an empty package schema is valid.
	                  cPackageSchema.setRequired(false);
	                  cPackageSchema.setDescription(SmartUtil.stripMnemonic(lblPackageSchema.getText()));
					  txtPackageSchema.addDiagnosisListener(this, new Integer(3));
					  txtPackageSchema.addModifyListener(this);
					  txtPackageSchema.setLayoutData(gdPackageSchema);
					  gdObjects.add(gdPackageSchema);
	        	  }
	        	  
	              createRootPackage(optionsGroup);
	          }
		  }	  
		  
		  // Only OS code 1 gets the collection ID row: a label, a text field and a Browse button
		  // in three columns.
		  if(iwa.getOS() == 1)
		  {
			  //Composite for collection ID
			  GridData gdCompCollID = new GridData (GridData.FILL_HORIZONTAL);
			  gdCompCollID.horizontalSpan = 3;
			  compCollID = new Composite(optionsGroup, SWT.NONE);
			  compCollID.setLayoutData(gdCompCollID);
			  
			  GridLayout glCompCollID = new GridLayout();
			  glCompCollID.numColumns = 3; //Extra column to keep consistency with the above alignment
			  glCompCollID.marginHeight = 0;
			  glCompCollID.marginWidth = 0;
			  compCollID.setLayout(glCompCollID);
				
		      //Collection ID label
			  gdLCollID = new GridData();
			  lCollID = new Label(compCollID, SWT.LEFT);
			  lCollID.setText(RoutinesMessages.OPTIONSPAGE_COLLECTIONID);
			  lCollID.setLayoutData(gdLCollID);
			  labels.add(lCollID);
			  
			  //Collection ID text
			  gdtxtCollID = new GridData();
			  gdtxtCollID.horizontalAlignment = GridData.FILL;
			  gdtxtCollID.grabExcessHorizontalSpace = true;
			  gdObjects.add(gdtxtCollID);
			  txtCollID = new Text(compCollID, SWT.SINGLE | SWT.BORDER);
			  txtCollID.setLayoutData(gdtxtCollID);
			  // getCollid can return null from the extended options, which is shown as an empty
			  // field.
			  String value = getCollid();
			  if (value == null)
			  value = "";
			  txtCollID.setText(value);
			  txtCollID.addModifyListener(this);
			  
			  gdbtnBrowse = new GridData();
			  gdbtnBrowse.horizontalAlignment = GridData.END;
			  btnBrowse = new Button(compCollID, SWT.PUSH);
			  btnBrowse.setText(RoutinesMessages.IMPORT_BROWSE);
			  btnBrowse.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNCOLLID);
			  btnBrowse.setLayoutData(gdbtnBrowse);
			  btnBrowse.addSelectionListener(this);
			  tabList.add(txtCollID);
			  tabList.add(btnBrowse);
		  }
		  
	      // DB400 targets at version 5.3 or later with a Java source add the DB2 package label and
	      // text as a new row of compJarID, which exists in this case because the source is not
	      // SQL.
	      if(iwa.getDB2Version().isDB400() && iwa.getDB2Version().isAtLeast(5, 3) && iwa.getSrcLanguage().equalsIgnoreCase("Java"))
	      {
				GridData gdLDB2Package = new GridData();
				lblDB2Package = new Label(compJarID, SWT.NONE);
				lblDB2Package.setText(RoutinesMessages.OPTIONSPAGE_DB2PACKAGE);
				lblDB2Package.setLayoutData(gdLDB2Package);
				
				GridData gdDB2Package = new GridData();
				gdDB2Package.horizontalAlignment = SWT.FILL;
				gdDB2Package.grabExcessHorizontalSpace = true;
				
				txtDB2Package = new Text(compJarID, SWT.BORDER | SWT.SINGLE);
				// Input is limited to 127 characters.
				txtDB2Package.setTextLimit(127);
				txtDB2Package.setLayoutData(gdDB2Package);
				txtDB2Package.setText(iwa.getDB2Package());
				txtDB2Package.addModifyListener(this);	      	
	      }
		  
		  //Align the text fields by indenting them past the widest label
		  int iHorizontalIdent = determineMaxStringLength(labels);
		  setHorizontalIndentValues(iHorizontalIdent, labels, gdObjects); 
		  
		  //Deploy checkbox
		  GridData gdBtnDeploy = new GridData ();
		  gdBtnDeploy.horizontalSpan = 3;
		  btnDeploy = new Button(optionsGroup, SWT.CHECK);
	      btnDeploy.setText(RoutinesMessages.OPTIONSPAGE_DEPLOY);
		  btnDeploy.setLayoutData(gdBtnDeploy);
		  btnDeploy.setSelection(false);
		  btnDeploy.setEnabled(false);
	      
          //Composite for deploy options
		  GridData gdCompDeploy = new GridData (GridData.FILL_HORIZONTAL);
		  gdCompDeploy.horizontalSpan = 3;
		  compDeploy = new Composite(optionsGroup, SWT.NONE);
		  compDeploy.setLayoutData(gdCompDeploy);

		  GridLayout glCompDeploy = new GridLayout();
		  glCompDeploy.numColumns = 3;
		  glCompDeploy.marginHeight = 0;
		  glCompDeploy.marginWidth = 0;
		  compDeploy.setLayout(glCompDeploy);
	      
	      // The schema selector reports validity changes under tag 0.
	      csc = new CurrentSchemaComposite(compDeploy, SWT.NONE, false, false);
		  GridData gdCSC = new GridData(GridData.FILL_HORIZONTAL);
		  gdCSC.horizontalSpan = 2;
		  gdCSC.horizontalAlignment = SWT.FILL;
		  gdCSC.grabExcessHorizontalSpace = true;
	      csc.setLayoutData(gdCSC);
	      
	      csc.addDiagnosisListener(this, new Integer(0));
					
		try {
			// Both flags reset to false, matching the unchecked state of the recreated checkboxes.
			isDeployPQ = false;
			isBindPQInterfaces = false;
			// The runtime checkboxes appear only when the project has the data nature and contains
			// pdq.jar or pdqmgmt.jar; if hasNature throws a CoreException, the checkboxes are not
			// created.
			if (iwa.getIProject().hasNature("com.ibm.datatools.javatool.core.datanature") && //$NON-NLS-1$
					(iwa.getIProject().findMember("pdq.jar") != null || //$NON-NLS-1$
					 iwa.getIProject().findMember("pdqmgmt.jar") != null)) { //$NON-NLS-1$
					gdLDeployPDQ = new GridData();
					gdLDeployPDQ.horizontalIndent = 18;
					gdLDeployPDQ.horizontalSpan = 3;
					gdLDeployPDQ.widthHint = 1024;
					// For OS code 1 only the bind option appears.
					if (iwa.getOS() != 1) {
						btnPQ = new Button(compDeploy, SWT.CHECK);
						btnPQ.setText(DeployUIPluginMessages.DEPLOY_PUREQUERY_RUNTIME_OPTION);
						btnPQ.setLayoutData(gdLDeployPDQ);
						btnPQ.addSelectionListener(this);
						btnPQ.setSelection(false);
					}
					btnBindPQ = new Button(compDeploy, SWT.CHECK);
					btnBindPQ.setText(DeployUIPluginMessages.DEPLOY_PUREQUERY_BIND_OPTION);
					btnBindPQ.setLayoutData(gdLDeployPDQ);
					btnBindPQ.addSelectionListener(this);
					btnBindPQ.setSelection(false);
			}
		} catch (CoreException e) {
		}
          DB2Version version = DB2Version.getSharedInstance(iwa.getConnectionProfile());
        // The debug checkbox is offered for OS code 3 with a non-Java source, or when the version
        // check for the given OS code passes; it is created unchecked and disabled.
        if ((iwa.getOS()==3 && !iwa.getSrcLanguage().equalsIgnoreCase("Java")) ||
                (iwa.getOS()==1 && version.isAtLeast(9, -1, 5)) ||
                (iwa.getOS()==2 && version.isAtLeast(5, 4)) ||
                (iwa.getOS()==3 && version.isAtLeast(9)))
        {            
            //Build checkbox for Enable Debugging
            gdBEnableDebug = new GridData();
            gdBEnableDebug.horizontalSpan = 2;
            btnEnableDebug = new Button(optionsGroup, SWT.CHECK);
            btnEnableDebug.setText(RoutinesMessages.OPTIONSPAGE_DEPLOYFORDEBUG);
            btnEnableDebug.setLayoutData(gdBEnableDebug);
            btnEnableDebug.setSelection(false);
            btnEnableDebug.setEnabled(false);            
        }
        
		  //Advanced options
		  lFill = new Label(optionsGroup, SWT.NONE);
		  GridData gdFill = new GridData();
		  lFill.setLayoutData(gdFill);
		    
		  gdbtnAdvanced = new GridData();
		  gdbtnAdvanced.horizontalSpan = 3;
		  btnAdvanced = new Button(optionsGroup, SWT.PUSH);
		  btnAdvanced.setText(RoutinesMessages.OPTIONSPAGE_ADVANCED);
		  btnAdvanced.setToolTipText(RoutinesMessages.TT_SP_OPTIONSPAGE_BTNADVANCED);
		  btnAdvanced.setLayoutData(gdbtnAdvanced);
		  btnAdvanced.addSelectionListener(this);
		  // Hidden by default and shown only for OS code 1.
		  btnAdvanced.setVisible(false);
		  tabList.add(btnAdvanced);
		  if (iwa.getOS() == 1)
		  {
			  btnAdvanced.setVisible(true);
		  }
		  

		  
		  // Applies the deploy checkbox state and the stored debug flag to the controls just
		  // created.
		  updateBuildCheckboxes();
		  control.layout(true);    	    	
	  }//optionsInitializeControls()
    
    /**
     * Common sub-method for adding the root package to the page.
     * 
     * @param parent Parent widget for the new controls.
     */
	private void createRootPackage(Composite parent) 
	{
        //Root Package label and text field
        GridData gdComp2 = new GridData();
        // A separate two-column composite keeps the root package label and field on one row.
        gdComp2.horizontalAlignment = SWT.FILL;
        gdComp2.horizontalSpan = 3;         
       
        Composite comp2 = new Composite(parent, SWT.NONE);
        comp2.setLayoutData(gdComp2);

        GridLayout glComp2 = new GridLayout();
        glComp2.numColumns = 2;
        glComp2.marginHeight = 0;
        glComp2.marginWidth = 0;
        comp2.setLayout(glComp2);        
    
        GridData gdLRootPkg = new GridData();
        lblRootpackage = new Label(comp2, SWT.NONE);
        lblRootpackage.setText(RoutinesMessages.OPTIONSPAGE_ROOTPACKAGE);
        lblRootpackage.setLayoutData(gdLRootPkg);
        // The label and gdRootPkg are both added here, keeping labels and gdObjects paired by
        // index.
        labels.add(lblRootpackage);
        
        GridData gdRootPkg = new GridData();
        gdRootPkg.horizontalAlignment = SWT.FILL;
        gdRootPkg.grabExcessHorizontalSpace = true;
		
        txtRootpackage = new Text(comp2, SWT.BORDER | SWT.SINGLE);
        txtRootpackage.setTextLimit(127);
        txtRootpackage.setLayoutData(gdRootPkg);
        // Shows the root package that setVisible stored in iwa.
        txtRootpackage.setText(iwa.getRootPackage());
        txtRootpackage.addModifyListener(this);
		gdObjects.add(gdRootPkg);        
	}
    
    public String getCollid()
    {
        String collid = "";
        
        // For Java the value comes from the first extended option of the new procedure, which is
        // also cached in theExtOptions; that value may be null.
        if (iwa.getSrcLanguage().equalsIgnoreCase("Java"))
        {
            if (!iwa.getNewSP().getExtendedOptions().isEmpty())
            {
                theExtOptions = (DB2ExtendedOptions)iwa.getNewSP().getExtendedOptions().iterator().next();  
            }
            if (theExtOptions != null)
            {
                collid = theExtOptions.getColid(); 
            }
        }
        else
        {
            collid = iwa.getCollectionID();
            // A null collection ID is returned as an empty string.
            if (collid == null || collid.equals(""))
            {
                collid = "";    
            }
        }
        return collid;
    }
    
    /**
     * Returns the widest preferred label width (-1 is SWT.DEFAULT, meaning no size hint), or 0 for
     * an empty list.
     */
    public static int determineMaxStringLength(ArrayList<Label> elements)
    {
    	int result = 0;
    	Iterator<Label> i = elements.iterator();
    	while(i.hasNext())
    	{
    		Object element = i.next();
    		if(element instanceof Label)
    		{
    			int x = ((Label)element).computeSize(-1,-1).x;
    			if(x > result)
    			{
    				result = x;
    			}
    		}
    	}
    	
    	return result;
    }
    
    /**
     * Each GridData gets the indent that pads its field past the label at the same index; labels
     * must have at least as many entries as gdObjects, or labels.get throws.
     */
    public static void setHorizontalIndentValues(int horizontalIndent, ArrayList<Label> labels, ArrayList<GridData> gdObjects)
    {
    	Iterator<GridData> it = gdObjects.iterator();
    	int i = 0;
    	while(it.hasNext())
    	{
    		GridData gd = it.next();
    		gd.horizontalIndent = horizontalIndent - labels.get(i).computeSize(-1,-1).x;
    		i++;
    	}
    }
    
	// Enables the deploy-dependent controls according to the deploy checkbox.
	private void updateBuildCheckboxes()
	  {
	      // The schema selector and both runtime checkboxes are enabled only while deploy is
	      // checked; btnDeploy and csc must already exist.
	      csc.setEnabled(btnDeploy.getSelection());   
	      
	      if(btnPQ != null){
	    	  btnPQ.setEnabled(btnDeploy.getSelection());
	      }
	      
	      if(btnBindPQ != null){
	    	  btnBindPQ.setEnabled(btnDeploy.getSelection());
	      }	  
	      
	      // refresh the enable debug checkbox.
	      if (btnEnableDebug != null && !btnEnableDebug.isDisposed())
	      {         
	    	  btnEnableDebug.setSelection(iwa.isEnableDebug());
	      }
	  }
    
    //   
    // Routine for adding debug to the Java options
    //
    
    protected void addDebugToCompileOpts()
    {
        // Uses the first extended option of the new procedure, or the one cached earlier by
        // getCollid when the list is empty.
        if (!iwa.getNewSP().getExtendedOptions().isEmpty())
        {
            theExtOptions = (DB2ExtendedOptions)iwa.getNewSP().getExtendedOptions().iterator().next();  
        }
        String compileOpt = theExtOptions.getCompileOpts();  
        // Null compile options are treated as empty before the "-g" flag is merged in.
        if (compileOpt == null)
        {
            compileOpt = "";
        }
        compileOpt = Utility.updateFlag(compileOpt, "-g", true);
        theExtOptions.setCompileOpts(compileOpt);
    }
	
	private void initializeSchemaList() {
		// Obtain the schemas that we can select from.
		ArrayList<String> names = new ArrayList<String>();

		DatabaseDefinition dbDef = ConnectionProfileUtility
				.getDatabaseDefinition(iwa.getConnectionProfile());

		ConnectionInfo conInfo = iwa.getConnectionInfo();

		// Add any schemas found in the database - return empty list if no
		// connection.
		if (conInfo != null) {
			Database db = conInfo.getSharedDatabase();
			if (db != null) {
				Iterator<Schema> it = db.getSchemas().iterator();
				while (it.hasNext()) {
					Schema schema = it.next();
					// Catalog names are converted to SQL format and trimmed so that they match the
					// current-schema value.
					names.add(SQLIdentifier.toSQLFormat(schema.getName().trim(),
							dbDef));
				}
			}
		}

		// Don't add no schema string.
		String currentSchema = iwa.getCurrentSchema();
		// A blank current schema is not added, and one already present is not added twice.
		if (currentSchema != null) {
			if (!names.contains(currentSchema)
					&& !currentSchema.trim().equals("")) {
				names.add(currentSchema);
			}
		}
		
		Schema schema = iwa.getRoutine().getSchema();
		// The routine's schema is added only when it was explicit; setVisible marks it implicit
		// before this call.
		if(schema != null && !iwa.getRoutine().isImplicitSchema()){        		
			String sqlName = SQLIdentifier.toSQLFormat(schema.getName(), dbDef);
			if (!names.contains(sqlName)){
				names.add(sqlName);
			}
		}

		String[] nameList = new String[names.size()];
		Iterator<String> nameIter = names.iterator();
		int i = 0;

		while (nameIter.hasNext()) {
			nameList[i] = nameIter.next().trim();
			i++;
		}

		// Sort alphabetically.
		Arrays.sort(nameList);

		// Replaces the selector's choices; setVisible then selects iwa's current schema.
		csc.populateFromListOfSchemas(nameList);
	}
	
	public String getSelectedSchemaName() {
		// Returns null when the selector is hidden, so callers can tell "no choice" from an empty
		// schema.
		if (csc.isVisible())
		{
			return csc.getCurrentSchema();
		}
		else
		{
			return null;
		}
	}

	public void setFileOptionPage() {
		// Only folder type 4 with a Java source copies values back into the fields; setting them
		// fires modifyText, which writes the same values back into iwa.
		if (iwa.getFolderType() == 4) 
		{
			String language = iwa.getSrcLanguage();
			if (language != null && language.equalsIgnoreCase("Java")) 
			{
				txtJarID.setText(iwa.getJarID());
				// Same condition under which optionsInitializeControls creates txtPackageSchema,
				// so the field exists here.
				if (iwa.isStatic() && iwa.getDB2Version().isUNO() && iwa.getDB2Version().isAtLeast(8, 2))
				{
	            	txtPackageSchema.setText(iwa.getCollectionID());
				}
			}
		}
		else {
			// no settings required for other folder types
			iwa.getFolderType();
		}
	}
	  
    /**
     * Method to prepare create options.
     */
    public void initializeCreateOptions()
    {
        //Elements needed for zSeries builds       
        DB2ExtendedOptions bldOptions = 
          (DB2ExtendedOptions)iwa.getRoutine().getExtendedOptions().iterator().next();
        
        // Assumes the routine has at least one extended option; next() throws on an empty list.
        if (iwa.getOS() == 1)
        {
            // When the first option is not a zSeries option, the routine's options are replaced by
            // a newly created one and the 390 options are reapplied.
            if (!(bldOptions instanceof ZSeriesRoutineExtOptions))
            {
                if (!iwa.getRoutine().getExtendedOptions().isEmpty()) {
                	iwa.getRoutine().getExtendedOptions().clear();
                }
                bldOptions = ModelFactory
                .getInstance().createExtendedOption(iwa.getRoutine(), iwa.getConnectionProfile(), iwa.getIProject());
                iwa.set390Options(iwa.getRoutine());            
            }
            bldOptions390 = (ZSeriesRoutineExtOptions)bldOptions;
            String collID = bldOptions390.getColid();  
            if (bldOptions390.getColid() != null)
            {
                collID = bldOptions390.getColid();   
            }
            // A missing collection ID is stored in iwa as an empty string.
            if (collID == null )
            {
                collID = "";
            }
            iwa.setCollectionID(collID);
        }       
    }
}
