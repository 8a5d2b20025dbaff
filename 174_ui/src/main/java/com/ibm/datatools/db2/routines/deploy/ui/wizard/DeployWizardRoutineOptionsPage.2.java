package com.ibm.datatools.db2.routines.deploy.ui.wizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Text;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;

/**
 * Wizard page for per-routine deploy options. One instance listens to the routine tree and its
 * buttons (selection), the option text fields (modify), and the JAR ID and package schema fields
 * (diagnosis), and tells each source apart by comparing it with its fields.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener, SelectionListener, ModifyListener, DiagnosisListener
{
	protected TreeViewer treeViewer;
	protected String language;
	protected String platform = "";
	protected boolean isFolder;
	protected boolean isNativeSQL;
	protected Text txtCompOpts;
	protected Text txtSqljLocation;
	protected Text txtCollID;
	protected Text txtWLM;
	protected SmartText txtJarName;
	protected SmartText txtPackageSchema;
	protected Text txtSourceLocation;
	protected Button btnApplyToAll;
	protected Button btnApplyDefaults;
	protected Button btnApplyGlobals;
	protected Button btnEnableDebug;
	protected Button btnBrowseSqlj;
	protected Button btnBrowseJarName;
	protected Button btnDSNTJSPP;
	protected Button btnBrowseCollID;
	protected Button btnBrowseSource;
	protected DialogTextField dtfRuntime1;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfBindOpts;
	protected Combo cBuildName;
	protected BrowseJarNamesDialog dlgBrowseJarNames;
	private DB2Routine selectedRoutine;
	private Hashtable hDefaultOptionsSQLSP;
	private Hashtable hDefaultOptionsSQLSPNative;
	private Hashtable hDefaultOptionsJavaSP;
	private String sqljTranslatorPath;
	protected boolean hasSQLJ;
	private ConnectionInfo conInfo;
	private DB2Version db2Version;

	// Routines whose JAR ID is currently reported as invalid by the diagnoser
	private ArrayList invalidJarIDRoutines = new ArrayList();

	// Routines whose package schema is currently reported as invalid by the diagnoser
	private ArrayList invalidPackageSchemaRoutines = new ArrayList();

	/**
	 * Create flag accessor for any diagnosis listeners
	 */
	protected int diagnoserFlags = 0;

	protected ArrayList lSQLSPNative;
	protected ArrayList lSQLSP;
	protected ArrayList lJavaSP;

	/**
	 * Handler for widget selection.
	 *
	 * @param e The fired event.
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// Provides handling for selecting of new routines. Need to get both old
		// routine selection and new routine selection so that the content of the
		// options panel can be refreshed updating variables and associating
		// new settings with the previously selected routine.
		if ( e.getSource().equals(treeViewer.getTree()) )
		{
			// Only the first selected element is used. An empty selection changes nothing, and the
			// previous routine stays current.
			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if ( it.hasNext() )
			{
				Object selectedObject = it.next();
				// Order matters. The edits in the panel belong to the routine that was selected
				// before, so they are saved first. Only then does selectedRoutine move to the new
				// object, after which the panel is rebuilt and refilled.
				updatePreviouslySelectedRoutine();
				updateLocalVariablesBySelection(selectedObject);
				updateOptionsPanel(selectedRoutine);
				updateOptionsPanelValues();
				determinePageCompletion();
				getWizard().getContainer().updateButtons();
			}		
		}
		//
		// Apply Global button handling
		//
		else if ( e.getSource().equals(this.btnApplyGlobals) )
		{
			// Copies the global default table into the selected routine's extended options. The
			// panel is then refilled so that it shows the values just applied.
			updateDefaultOptionsToExtendedOptions(selectedRoutine);
			updateOptionsPanelValues();
		}
		//
		// Apply Defaults button handling
		//
		else if ( e.getSource().equals(this.btnApplyDefaults) )
		{
			// Rebuilds the defaults tables. The panel is then refilled from them.
			createDefaultOptions();
			updateOptionsPanelValues();
		}
		//
		// Apply to All button handling
		//
		else if ( e.getSource().equals(this.btnApplyToAll) )
		{
			// The same three-way test, native SQL on DB2 for z/OS 9 or later, then SQL, then Java,
			// must be used in both chains. The defaults table and the routine list have to stay
			// paired.
			if ( db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			else if ( language.equalsIgnoreCase("SQL") )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
			else if ( language.equalsIgnoreCase("Java") )
				updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);
			
			// If none of the branches below matches, it stays null and the loop throws. This
			// handler assumes the language is SQL or Java.
			Iterator it = null;
			
			if ( db2Version.isDB390() && db2Version.isAtLeast(9) && isNativeSQL )
				it = lSQLSPNative.iterator();
			else if ( language.equalsIgnoreCase("SQL") )
				it = lSQLSP.iterator();
			else if ( language.equalsIgnoreCase("Java") )
				it = lJavaSP.iterator();
			
			while( it.hasNext() )
			{
				DB2Routine routine = (DB2Routine) it.next();
				updateDefaultOptionsToExtendedOptions(routine);
			}
		}
		else if ( e.getSource().equals(this.btnBrowseSqlj) )
		{
		    FileDialog sqljFileDialog = new FileDialog(getShell(), SWT.OPEN);
		    String sqljLocation = this.txtSqljLocation.getText();
		    if (sqljLocation != null && sqljLocation.length() > 0) {
		    	sqljFileDialog.setFileName(sqljLocation);
		    	// The current text is used as both the file name and the start folder, so the
		    	// dialog opens near the existing translator.
		    	sqljFileDialog.setFilterPath(sqljLocation);
		    }
			String fname = sqljFileDialog.open();
		    if (fname != null) {
		    	// An empty or blank choice leaves the stored path and the field as they were.
		    	if (!fname.trim().equals("")) {
		    		this.sqljTranslatorPath = fname;
		    		this.txtSqljLocation.setText(this.sqljTranslatorPath);
		    	}
		    }

		}
		else if ( e.getSource().equals(this.btnBrowseCollID) )
		{  //CollID
			DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(getShell(), this.conInfo);
			Vector v = new Vector();
			v.addElement(this.txtCollID.getText());
			dCollID.display(v);
			dCollID.open();
			// The field changes only on a confirmed, non-null choice. Setting it fires modifyText,
			// which updates the package from the collection ID.
			if (!dCollID.isCancelled() && dCollID.getResult() != null) {
				this.txtCollID.setText(dCollID.getResult());
			}
		
		}
		else if ( e.getSource().equals(this.btnBrowseJarName) )
		{  //JarName
			
			// The dialog is built once and reused on later clicks.
			if ( this.dlgBrowseJarNames == null ) {
				this.dlgBrowseJarNames = new BrowseJarNamesDialog(this.getShell());
			}
		
			ArrayList elements = (ArrayList) new ArrayList();
			elements.add(txtJarName.getText());
			this.dlgBrowseJarNames.display(elements, this.conInfo);
			this.dlgBrowseJarNames.open();
			
			if(!this.dlgBrowseJarNames.isCancelled()) {

				if (this.dlgBrowseJarNames.getResult() != null) {
					this.txtJarName.setText(this.dlgBrowseJarNames.getResult());
				}
			}
			// Page completion is checked again even after a cancel, and the wizard buttons are
			// refreshed to match.
			this.determinePageCompletion();
			
			this.getWizard().getContainer().updateButtons();
		}
		//
		// For Java routines, check box handling for using JSSP
		//
		else if ( e.getSource().equals(this.btnDSNTJSPP) )
		{
			if ( this.btnDSNTJSPP.getSelection() )
			{
				// value based on usage of JSSP true
				this.txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				this.dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ"));
				this.dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
				
				// A build name that is already filled in is kept. An empty build schema preference
				// gives the bare builder name, for example "BLD". Otherwise the schema and builder
				// are joined, for example "SYS" and "BLD" give "SYS.BLD".
				if ( this.cBuildName.getText().equals("") )
				{
					// Auto-default based on preferences
					if ( ((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")).equals("") )
						this.cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					else
						// Settings stored separately, combine to create Build Name
						this.cBuildName.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA") + "." + (String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
				}
			}
			else
			{
				// value based on usage of JSSP false
				this.txtWLM.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				this.dtfCompileOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU"));
				this.dtfBindOpts.setText((String) hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));	
			}
			
			// For a folder, use the folder-wide SQLJ setting instead of the selected routine's
			if ( this.isFolder )
				enableUseDSNTJSSPFields(this.hasSQLJ, this.btnDSNTJSPP.getSelection());
			else
				enableUseDSNTJSSPFields(Utility.isSQLJ(selectedRoutine), this.btnDSNTJSPP.getSelection());
		}
		//
		// Browse button handling
		//
		else if ( e.getSource().equals(this.btnBrowseSource) )
		{
			Button button = (Button)(e.widget);
	
			// File filters for the source location
			String[] extensions = {"*.java; *.sqlj", "*.sql", "*.*"};
			FileDialog fileDialog = new FileDialog(this.getShell(), SWT.NONE);

			// Browse/File Dialog specific
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_DIALOG);
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);

			// Get filename via file dialog
			String filename = fileDialog.open();
	
			// Update source location only for an existing file
			if ( filename != null && (new File(filename.trim()).isFile()) )
			{							
				// Only a button with no attached data updates this field.
				if (button.getData() == null)	// null implies regular source
				{
					txtSourceLocation.setText(filename);
				}
			}
	
		}
		//
		// Enable debug handling
		//
		else if ( e.getSource().equals(this.btnEnableDebug) )
		{
			// SQL routines on DB2 UDB zSeries
			if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") && this.language.equalsIgnoreCase("SQL") )
			{
				// SQL Native routines v9 of DB2 UDB for z/OS
				if ( db2Version.isAtLeast(9) && this.isNativeSQL )
				{
					enableV9NativeSQLFields(this.btnEnableDebug.getSelection());
					
					ZSeriesRoutineExtOptions options = null;
					// Assumes the routine already has at least one extended options entry, because
					// it is not checked here. The debug flag is stored on the routine at once
					// rather than only in the panel.
					options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
					options.setForDebug(this.btnEnableDebug.getSelection());
				}
				else
				{
					if ( this.btnEnableDebug.getSelection() )
					{
						if ( this.isFolder )
						{
							this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
							this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
						}
						else
						{
							ZSeriesRoutineExtOptions options = null;
							
							// A routine with no extended options keeps the panel as it is.
							if ( !selectedRoutine.getExtendedOptions().isEmpty() )
							{
								options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
								
								// The routine's own options are shown only when they were saved
								// for the same debug state the user is switching to. Otherwise the
								// test or regular defaults for that state are loaded.
								if ( options.isForDebug() )
								{
									// The modify listener is detached so that filling in saved
									// compile options does not fire modifyText and reset the debug
									// checkbox from the -g flag.
									this.dtfCompileOpts.getTextWidget().removeModifyListener(this);
									this.dtfRuntime1.setText(options.getRunTimeOpts());
									this.dtfCompileOpts.setText(options.getCompileOpts());
									this.dtfCompileOpts.getTextWidget().addModifyListener(this);	
								}
								else
								{
									this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
									this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));
								}
							}
						}
					}
					else
					{
						if ( this.isFolder )
						{
							this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
							this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
						}
						else
						{
							ZSeriesRoutineExtOptions options = null;
							
							if ( !selectedRoutine.getExtendedOptions().isEmpty() )
							{
								options = (ZSeriesRoutineExtOptions) selectedRoutine.getExtendedOptions().get(0);
								
								if ( !options.isForDebug() )
								{
									this.dtfRuntime1.setText(options.getRunTimeOpts());
									this.dtfCompileOpts.getTextWidget().removeModifyListener(this);
									this.dtfCompileOpts.setText(options.getCompileOpts());
									this.dtfCompileOpts.getTextWidget().addModifyListener(this);
								}
								else
								{
									this.dtfRuntime1.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
									this.dtfCompileOpts.setText((String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
								}
							}
						}
					}
				}
			}
			else if ( this.language.equalsIgnoreCase("Java") )
			{
				// For Java, debug is the -g compiler flag. Toggling the checkbox adds or removes
				// -g in whichever compile options field this platform uses, zSeries or not.
				boolean debug = this.btnEnableDebug.getSelection();
				String copts = null;
	
				// this is where the -g option is handled for java routines
				if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") )
					copts = this.dtfCompileOpts.getText();
				else
					copts = this.txtCompOpts.getText();
				
				copts = Utility.updateFlag( copts, "-g", debug );
				
				if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") )
					this.dtfCompileOpts.setText(copts);
				else
					this.txtCompOpts.setText(copts);
			}
		}
	}

	public void widgetDefaultSelected(SelectionEvent e)
	{
	}

	/**
	 * Handler for modifications in the text widgets
	 *
	 * @param e The fired event.
	 */
	public void modifyText(ModifyEvent e) 
	{
		if ( e.getSource().equals(this.txtCompOpts) )
		{
			if ( this.btnEnableDebug != null && (!this.btnEnableDebug.isDisposed()) )
			{
				if ( !this.language.equalsIgnoreCase("SQL") )
				{
					// Keeps the checkbox in step when -g is typed by hand. SQL routines are
					// skipped because their debug state is not a -g flag.
					boolean debug = Utility.isFlagSet(this.txtCompOpts.getText(), "-g");
					this.btnEnableDebug.setSelection(debug);
				}
			}
		}
		//
		// Handling for compile options if available
		//
		else if ( this.dtfCompileOpts != null && (!this.dtfCompileOpts.isDisposed()) && e.getSource().equals(this.dtfCompileOpts.getTextWidget()) )
		{
			if ( this.btnEnableDebug != null && (!this.btnEnableDebug.isDisposed()) )
			{
				if ( !this.language.equalsIgnoreCase("SQL") )
				{
					boolean debug = Utility.isFlagSet(this.dtfCompileOpts.getText(), "-g");
					this.btnEnableDebug.setSelection(debug);
				}
			}
		}
		//
		// Collection ID field handling
		//
		else if ( e.getSource().equals(this.txtCollID) )
		{
			setPackage(this.txtCollID.getText());
		}
		//
		// Source Location updates
		//
		else if ( e.getSource().equals(this.txtSourceLocation) )
		{
			String filename = this.txtSourceLocation.getText();
			
			DB2Source source = null;
			
			if ( this.selectedRoutine.getSource() != null )
			{
				// This inner test repeats the outer one, so createSource is never reached. A
				// routine with no source leaves source null, and no file name is stored.
				if ( this.selectedRoutine.getSource() != null )
					source = (DB2Source) this.selectedRoutine.getSource();
				else
					source = (DB2Source) ModelFactory.getInstance().createSource(selectedRoutine);
			}
	
			// The package name and, for procedures, the class name come from the file path. An
			// invalid path clears the file name, so page completion can see that it is missing.
			if ( filename != null && filename.length() > 0 && (new File(filename.trim()).isFile()) )
			{
				if ( source != null )
				{
					source.setFileName(filename);
					source.setPackageName(RoutineUtilities.getPackagename(filename));
					
					// Java Procedure specific handling for class name
					if ( this.selectedRoutine instanceof DB2Procedure )
					{
						DB2Procedure procedure = (DB2Procedure) this.selectedRoutine;
						
						// The Java options object is created when absent, before the class name is
						// set on it.
						if ( procedure.getJavaOptions() == null )
							procedure.setJavaOptions(DB2ModelFactory.eINSTANCE.createDB2JavaOptions());
						
						procedure.getJavaOptions().setClassName(RoutineUtilities.getClassName(filename));
					}
				}
			}
			else
			{
				if ( source != null )
					source.setFileName("");	
			}
			determinePageCompletion();
			
			getWizard().getContainer().updateButtons();
		}
	}

	
	public void diagnosisChanged(DiagnosisEvent event)
	{
		boolean valid = event.isValueValid();
		Object context = event.getContext(this);
		Object sourceObject = event.getSource();

		//-----------------------------------------------------------
		// Diagnoser flags handling
		//-----------------------------------------------------------
		final int i = ((Integer) context).intValue();
		// Each diagnosed field owns one bit, chosen by the Integer context registered for this
		// page. A failing field sets its bit and a passing field clears it, so the error stays
		// shown until every field is valid again.
		this.diagnoserFlags = SmartUtil.setFlag(this.diagnoserFlags, i, !valid);	
		if (this.diagnoserFlags != 0) {
			Diagnosis diag = event.getDiagnosis();
			if (diag != null) {
				showDiagnosis(diag);
			}
			
			// The routine that gets blamed is the one selected when the event fires. The previous
			// routine must be saved before selection moves, or the error would be recorded against
			// the wrong routine.
			if ( sourceObject.equals(this.txtJarName) )
			{
				// Book keeping on which routines have errors
				if ( !this.invalidJarIDRoutines.contains(this.selectedRoutine) )
					this.invalidJarIDRoutines.add(this.selectedRoutine);
			}
			else if ( sourceObject.equals(this.txtPackageSchema) )
			{
				// Book keeping on which routines have errors
				if ( !this.invalidPackageSchemaRoutines.contains(this.selectedRoutine) )
					this.invalidPackageSchemaRoutines.add(this.selectedRoutine);
			}

		} else {
			// Removal happens only while every flag is clear. Between events one routine can still
			// be listed although its own field has become valid.
			if ( sourceObject.equals(this.txtJarName) )
			{
				// Book keeping on which routines have errors
				if ( this.invalidJarIDRoutines.contains(this.selectedRoutine) )
					this.invalidJarIDRoutines.remove(this.selectedRoutine);
			}
			else if ( sourceObject.equals(this.txtPackageSchema) )
			{
				// Book keeping on which routines have errors
				if ( this.invalidPackageSchemaRoutines.contains(this.selectedRoutine) )
					this.invalidPackageSchemaRoutines.remove(this.selectedRoutine);
			}
		}
		
		/////////////////////////////////////////////////
		// Update Page completion and next button enablement
		/////////////////////////////////////////////////
		this.determinePageCompletion();
		
		this.getWizard().getContainer().updateButtons();
	}
	
	/**
	 * Shows only the first diagnosis in the description as the page error.
	 */
	protected void showDiagnosis(final Diagnosis diag) {
		if (diag != null) {
			this.setErrorMessage(diag.getDescriptionWithFirstDiagnosis() );
		}
	}
}
