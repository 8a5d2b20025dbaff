package com.ibm.datatools.db2.routines.deploy.ui.wizard;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.dialogs.DialogTextField;
import com.ibm.datatools.common.util.DB2Version;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPlugin;
import com.ibm.datatools.db2.routines.deploy.ui.DeployUIPluginMessages;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployAdapterFactoryLabelProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployElementsContentProvider;
import com.ibm.datatools.db2.routines.deploy.ui.providers.DB2DeployItemProvider;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.core.ui.commonwidgets.BrowseJarNamesDialog;
import com.ibm.datatools.routines.core.ui.commonwidgets.DialogDCBrowserCollectionId;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.IActionListener;
import com.ibm.db.models.db2.DB2ExtendedOptions;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.internal.core.SPDUtils;
import com.ibm.icu.text.MessageFormat;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.routines.Routine;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Options wizard page for deploying DB2 routines: builds the tree of routines to deploy
 * and handles the selections on the tree and on the browse and apply buttons.
 */
public class DeployWizardRoutineOptionsPage extends WizardPage implements FocusListener,
		SelectionListener, ModifyListener, IActionListener
{
	protected CheckboxTreeViewer treeViewer;
	// DeployWizard instance
	protected DeployWizard dw;
	protected String language;
	protected String platform = "";
	protected boolean isFolder;
	protected boolean isNativeSQL;
	protected boolean isNonInlineUDF;
	// UI component names
	protected SmartText jdkHomeText;
	protected Text txtCompOpts;
	protected Text txtSqljLocation;
	protected Text txtCollID;
	protected Text txtWLM;
	protected SmartText txtJarName;
	protected Text txtSourceLocation;
	// Main buttons names
	protected Button btnBrowseJdkHome;
	protected Button btnApplyToAll;
	protected Button btnApplyDefaults;
	protected Button btnApplyGlobals;
	// Sub buttons names
	protected Button btnEnableDebug;
	protected Button btnBrowseSqlj;
	protected Button btnBrowseJarName;
	protected Button btnDSNTJSPP;
	protected Button btnBrowseCollID;
	protected Button btnBrowseSource;
	// Dialog text fields
	protected DialogTextField dtfRuntime1;
	protected DialogTextField dtfCompileOpts;
	protected DialogTextField dtfBindOpts;
	// Combo names
	protected Combo cBuildName;

	protected Label lblUseDSNTJSPP;

	protected BrowseJarNamesDialog dlgBrowseJarNames;

	private DB2Routine selectedRoutine;
	private Routine	 routine;

	// Properties of the last values
	private Hashtable hDefaultOptionsSQLSP;
	private Hashtable hDefaultOptionsSQLSPNative;
	private Hashtable hDefaultOptionsJavaSP;
	private Hashtable hDefaultOptionsPLSQLSP;

	private String sqljTranslatorPath;

	public boolean hasSQLJ;

	private ConnectionInfo conInfo;

	protected DB2Version db2Version;

	// The language categories of the selected routines from the properties
	// page
	protected ArrayList lSQLSPNative;
	protected ArrayList lSQLSP;
	protected ArrayList lJavaSP;
	protected ArrayList lUDF;
	protected ArrayList lOtherRoutine;
	protected ArrayList lPLSQLSP;
	protected ArrayList lNonInlineUDF;
	protected ArrayList lSPLSP;

	protected List selectedRoutines;
	protected boolean traverseDone = false;
	protected DB2DeployAdapterFactoryLabelProvider labelProvider;

	public void updateProvider()
	{
		DB2DeployItemProvider itemSQLSP = null;
		DB2DeployItemProvider itemSQLSPNative = null;
		DB2DeployItemProvider itemsJavaSP = null;
		DB2DeployItemProvider itemsUDF = null;
		DB2DeployItemProvider itemsNonInlineUDF = null;
		DB2DeployItemProvider itemsOtherRoutine = null;
		DB2DeployItemProvider itemSPLSP = null;

		ArrayList folder = new ArrayList();

		// Folder layout depends on the server. On z/OS from 9.5 native and generated-C SQL
		// procedures get separate folders, on IDS only SPL procedures get one, and everywhere else
		// PL/SQL and SQL procedures each get a folder. Java, UDF, non-inline UDF and other folders
		// are added on every server. Empty categories never produce a folder.
		if (db2Version.isDB390() && db2Version.isAtLeast(9,-1,5))
		{
			if (!lSQLSPNative.isEmpty()) {
				itemSQLSPNative = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_NATIVE,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSPNative);

				folder.add(itemSQLSPNative);
			}

			if (!lSQLSP.isEmpty()) {
				itemSQLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP_GEN_C,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSP);

				folder.add(itemSQLSP);
			}
		} else if (db2Version.isIDS()) {
			if (!lSPLSP.isEmpty()) {
				itemSPLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SPLSP,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSPLSP);

				folder.add(itemSPLSP);
			}
		} else {
			if (!lPLSQLSP.isEmpty()) {
				// The PL/SQL folder uses the same SQL procedure title as the SQL folder below, and
				// itemSQLSP is reassigned when both lists are non-empty; only the folder list is
				// used afterwards.
				itemSQLSP = new DB2DeployItemProvider(
						DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lPLSQLSP);

				folder.add(itemSQLSP);
			}
			
			if (!lSQLSP.isEmpty()) {
				// Triggers get their own folder name
				String folderName = DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_SQLSP;
				if (SPDUtils.isDeployTrigger(selectedRoutines)) {
					folderName = DeployUIPluginMessages.DEPLOY_TRIGGER_FOLDER_NAME;
				}
				itemSQLSP = new DB2DeployItemProvider(
						folderName,
						DeployUIPlugin.getDefault().getImage("folder_open"),
						treeViewer.getTree(), lSQLSP);
				folder.add(itemSQLSP);
			}
		}
		if (!lJavaSP.isEmpty()) {
			itemsJavaSP = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_JAVASP,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lJavaSP);

			folder.add(itemsJavaSP);
		}

		if (!lUDF.isEmpty()) {
			itemsUDF = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_UDF,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lUDF);

			folder.add(itemsUDF);
		}

		if (!lNonInlineUDF.isEmpty()) {
			itemsNonInlineUDF = new DB2DeployItemProvider(
					DeployUIPluginMessages.DEPLOY_ROUTINEOPT_PAGE_NONINLINEUDF,
					DeployUIPlugin.getDefault().getImage("folder_open"),
					treeViewer.getTree(), lNonInlineUDF);

			folder.add(itemsNonInlineUDF);
		}

		if (!lOtherRoutine.isEmpty()) {
			itemsOtherRoutine = new DB2DeployItemProvider(
					getOtherDeployFolderTitle(),
					getOtherDeployFolderImage(),
					treeViewer.getTree(), lOtherRoutine);

			folder.add(itemsOtherRoutine);
		}

		setProvider(folder);
	}
	
	/*
	 * Title of the folder holding the other routines.
	 */
    protected String getOtherDeployFolderTitle()
    {
    	return DeployUIPluginMessages.DEPLOY_TITLE;
    }
    /*
     * Image of the folder holding the other routines.
     */
    protected Image getOtherDeployFolderImage()
    {
      return DeployUIPlugin.getDefault().getImage("folder_open");
    }  

	/**
	 * Wraps the folders in a synthetic root, which is the viewer input and is not shown as a
	 * folder of its own. Replacing the input resets traverseDone, so any later traversal of the
	 * tree runs again against the new items.
	 */
	private void setProvider(ArrayList folder)
	{
		DB2DeployItemProvider parent = null;
		parent = new DB2DeployItemProvider("Parent", folder);

		treeViewer.setContentProvider(new DB2DeployElementsContentProvider());
		// The label provider is rebuilt each time because it takes the source connection of the
		// wizard. Procedures get their project name appended in brackets, for example "PROC1
		// [MyProject]"; routines with no project keep the plain label.
		labelProvider = new DB2DeployAdapterFactoryLabelProvider(dw.getSourceConnectionInfo()){
			@Override
			public String getText(Object element)
			{
				String name = super.getText(element);
				if (element instanceof Procedure)
				{
					IProject currentProject = DeployWizardRoutineOptionsPage.this.getCurrentProject(element);
					if (currentProject != null)
						name += MessageFormat.format(" [{0}]", new Object[]{currentProject.getName()});
				}
				return name;
			}
		};
		treeViewer.setLabelProvider(labelProvider);

		treeViewer.setInput(parent);

		treeViewer.expandAll();
		
		traverseDone = false;
	}
	
	/**
	 * Procedures are mapped to their original procedure before the project lookup; other routines
	 * are looked up directly. Returns null for any other element or when no project is found.
	 */
	protected IProject getCurrentProject(Object element)
	{
		IProject currentProject = null;
		if (element instanceof Procedure)
			currentProject = ProjectHelper.getProject(getOriginalProcedure((Procedure) element));
		else if (element instanceof Routine)
			currentProject = ProjectHelper.getProject((Routine)element);
		
		return currentProject;
	}

	public void widgetSelected(SelectionEvent e)
	{

		// Click BrowseJDK Home
		if (e.getSource().equals(btnBrowseJdkHome))
		{
			DirectoryDialog fileDialog = new DirectoryDialog(Display.getCurrent().getActiveShell(),SWT.OPEN);
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_FC_TITLE);
			fileDialog.setMessage(DeployUIPluginMessages.DEPLOY_JAVAOPTIONS_FC_DESC);
			String javaHome = jdkHomeText.getText();
			// The dialog starts at the current JDK home when one is entered; blank or
			// whitespace-only text is ignored.
			if (javaHome != null && javaHome.trim().length() > 0)
				fileDialog.setFilterPath(javaHome.trim());
			// Open JDK Home Folder Dialog
			String fname = fileDialog.open();
			// A cancelled dialog returns null and leaves the field unchanged. The version fields
			// are refreshed only after a new path is set.
			if (fname != null && fname.trim().length() > 0) {
				safeSetText(jdkHomeText, fname.trim());
				populateVersionFields();
			}
		}
		// Click Tree or check or uncheck box items
		else if (e.getSource().equals(treeViewer.getTree()))
		{
			// Selection events whose detail is 17 return here, so they neither uncheck children,
			// refresh the options panel nor recompute page completion.
			if (e.detail == 17) return;
			if (e.detail == SWT.CHECK)
			{
				// Uncheck the children of every unchecked top-level item
				TreeItem[] itms2chk = treeViewer.getTree().getItems();
				// Only top-level folders are checked here: an unchecked folder clears all of its
				// children, while a checked folder leaves the children as they are.
				for (int ii = 0; ii < itms2chk.length; ii++)
				{
					if (!itms2chk[ii].getChecked())
						uncheckChildren(itms2chk[ii].getItems());
				}
			}

			Iterator it = ((IStructuredSelection) treeViewer.getSelection()).iterator();
			if (it.hasNext())
			{
				Object selectedObject = it.next();

				// The order matters: the panel values are written back to the previously selected
				// routine before the local fields switch to the new selection, so edits are not
				// lost or written onto the wrong routine.
				updatePreviouslySelectedRoutine();
				updateLocalVariablesBySelection(selectedObject);
				updateOptionsPanel(selectedRoutine);
				updateOptionsPanelValues();
			}

			setPageComplete(isPageComplete());
		}
		// Click Apply Globals Button
		else if (e.getSource().equals(btnApplyGlobals))
		{
			// update the global setting to the selected routines
			updateDefaultOptionsToExtendedOptions(this.selectedRoutine);

			updateOptionsPanelValues();
		}
		// Click Apply Defaults Button
		else if (e.getSource().equals(btnApplyDefaults))
		{
			createDefaultOptions();
			updateOptionsPanelValues();
		}
		// Click Apply to All Routines Button
		else if (e.getSource().equals(btnApplyToAll))
		{
			Iterator it = null;

			// The panel values are stored as the defaults for the current category first; each
			// routine in the category below then gets those defaults through
			// updateDefaultOptionsToExtendedOptions. Native SQL and non-inline UDFs share the
			// native table from version 9.5 onward on z/OS.
			if (db2Version.isDB390() && db2Version.isAtLeast(9,-1,5) && (isNativeSQL || isNonInlineUDF))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSPNative);
			else if(this.language.equalsIgnoreCase("SQL"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsSQLSP);
			else if(this.language.equalsIgnoreCase("PL/SQL"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsPLSQLSP);
			else if(this.language.equalsIgnoreCase("Java"))
				updateOptionsPanelValuesToHashTable(hDefaultOptionsJavaSP);

			// The routine list is chosen separately from the defaults table. Non-inline UDFs get
			// their own list only from version 10.5, while their values go into the native table
			// from 9.5, so at 9.5 a non-inline UDF falls through to the language checks.
			if( db2Version.isDB390() && db2Version.isAtLeast(9,-1,5) && isNativeSQL)
				it = lSQLSPNative.iterator();
			else if( db2Version.isDB390() && db2Version.isAtLeast(10,-1,5) && isNonInlineUDF)
				it = lNonInlineUDF.iterator();
			else if (this.language.equalsIgnoreCase("SQL"))
			{
				//if this is a UDF or SPs with SQL language, then apply the global settings to udf
				if (lUDF.size() > 0)
					it = lUDF.iterator();
				else
					it = lSQLSP.iterator();
			}
			else if (this.language.equalsIgnoreCase("Java"))
				it = lJavaSP.iterator();
			else if (this.language.equalsIgnoreCase("PL/SQL"))
				it = lPLSQLSP.iterator();
			else if (this.language.equalsIgnoreCase("SPL"))
				it = lSPLSP.iterator();

			// The iterator is only set for the categories matched above; any other language leaves
			// it null at this point.
			while (it.hasNext())
			{
				DB2Routine routine = (DB2Routine) it.next();
				updateDefaultOptionsToExtendedOptions(routine);
			}
		}

		// Click Browse SQLJ Button
		else if (e.getSource().equals(btnBrowseSqlj))
		{

			FileDialog sqljFileDialog = new FileDialog(getShell(), SWT.OPEN);

			String sqljLocation = txtSqljLocation.getText();
			// The current translator path seeds both the file name and the filter path of the
			// dialog. The remembered path changes only on a non-blank choice.
			if (sqljLocation != null && sqljLocation.length() > 0) {
				sqljFileDialog.setFileName(sqljLocation);
				sqljFileDialog.setFilterPath(sqljLocation);
			}

			String fname = sqljFileDialog.open();
			if (fname != null && !fname.trim().equals("")) {
				sqljTranslatorPath = fname;
				safeSetText(txtSqljLocation, sqljTranslatorPath);
			}
		}
		// Click Browse CollID Button
		else if (e.getSource().equals(btnBrowseCollID))
		{
			DialogDCBrowserCollectionId dCollID = new DialogDCBrowserCollectionId(getShell(), conInfo);
			Vector v = new Vector();
			v.addElement(txtCollID.getText());
			dCollID.display(v);

			dCollID.open();
			// The collection ID changes only when the dialog is not cancelled and returns a
			// result.
			if (!dCollID.isCancelled() && dCollID.getResult() != null)
			{
				safeSetText(txtCollID, dCollID.getResult());
			}
		}
		// Click Browse JarName button
		else if (e.getSource().equals(btnBrowseJarName))
		{
			// The jar name dialog is created once and reused on later clicks.
			if(this.dlgBrowseJarNames == null)
				this.dlgBrowseJarNames = new BrowseJarNamesDialog(getShell());

			this.dlgBrowseJarNames.display(this.txtJarName.getText(), this.conInfo);
			this.dlgBrowseJarNames.open();

			if (!this.dlgBrowseJarNames.isCancelled() && this.dlgBrowseJarNames.getResult() != null) {
				safeSetText(txtJarName, this.dlgBrowseJarNames.getResult());				
			}

			//////////////////////////////////////////////////////////////////
			// Force re-validation
			//////////////////////////////////////////////////////////////////

			determinePageCompletion();

			this.getWizard().getContainer().updateButtons();
		}
		// Click Use DSNTJSPP check box
		else if (e.getSource().equals(btnDSNTJSPP))
		{
			// Checked uses the DSNTJSPP environment keys (WLMENVJ, COMPENVJ, BINDENVJ); unchecked
			// uses the ...JU keys. The debug toggle follows the compile options just loaded.
			if (btnDSNTJSPP.getSelection())
			{

				safeSetText(txtWLM,(String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJ"));
				String jcopts = (String)  hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJ");
				safeSetText(dtfCompileOpts,jcopts);
				safeToggleEnableDebugging(jcopts);
				safeSetText(dtfBindOpts,(String)  hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJ"));
				// A builder is filled in only when none is chosen. It is written as
				// SCHEMA.BUILDER, or as BUILDER alone when the build schema is empty. The build
				// schema entry must be present, or the equals call fails.
				if (this.cBuildName.getText().equals(""))
				{
					if (  ((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")).equals(""))
					{
						selectOrAddItem((String)  hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"));
					}
					else
					{
						selectOrAddItem(
								((String) hDefaultOptionsJavaSP.get("ADVOPTS_BUILDSCHEMA")) + "." + ((String)  hDefaultOptionsJavaSP.get("ADVOPTS_BUILDER"))
						);
					}
				}
			}
			else
			{
				safeSetText(txtWLM,(String) hDefaultOptionsJavaSP.get("ADVOPTS_WLMENVJU"));
				String jcopts = (String)  hDefaultOptionsJavaSP.get("ADVOPTS_COMPENVJU");
				safeSetText(dtfCompileOpts,jcopts);
				safeToggleEnableDebugging(jcopts);
				safeSetText(dtfBindOpts,(String)  hDefaultOptionsJavaSP.get("ADVOPTS_BINDENVJU"));
			}

			// From version 9 on z/OS the DSNTJSPP checkbox and its label are always disabled; on
			// other versions the dependent fields follow the SQLJ state of the folder or of the
			// selected routine.
			if( db2Version.isDB390() && db2Version.isAtLeast(9)){
				lblUseDSNTJSPP.setEnabled(false);
				btnDSNTJSPP.setEnabled(false);
			}
			else
			{
				lblUseDSNTJSPP.setEnabled(true);
				btnDSNTJSPP.setEnabled(true);

				if (isFolder)
					enableUseDSNTJSSPFields(hasSQLJ, btnDSNTJSPP.getSelection());
				else
					enableUseDSNTJSSPFields(Utility.isSQLJ(this.selectedRoutine),
							btnDSNTJSPP.getSelection());
			}

		}
		else if (e.getSource().equals(btnBrowseSource))
		{
			Button button = (Button) e.widget;
			String[] extensions = {"*.java; *.sqlj","*.sql","*.*"};

			FileDialog fileDialog = new FileDialog(getShell(),SWT.NONE);
			fileDialog.setText(DeployUIPluginMessages.DEPLOY_OPTIONS_SOURCE_DIALOG);
			fileDialog.setFilterPath(null);
			fileDialog.setFilterExtensions(extensions);
			// Open Dialog Folder
			String filename = fileDialog.open();
			// Only an existing regular file is accepted, and only when the button carries no data.
			if (filename != null && new File(filename.trim()).isFile() && (button.getData() == null) ) {
				safeSetText(txtSourceLocation,filename);
			}
		}
		// Click EnableDebug Button
		else if (e.getSource().equals(btnEnableDebug))
		{
			if (this.language.equalsIgnoreCase("Java")) {
				boolean debug = btnEnableDebug.getSelection();
				String copts = null;
				// An open compile-options text field means the page is used before deployment;
				// otherwise the deploy dialog field is used. The same field is read and written
				// back.
				if( this.txtCompOpts != null && !this.txtCompOpts.isDisposed() )	// called from pre-deploy
					copts = this.txtCompOpts.getText();
				else														// called from deploy
					copts = this.dtfCompileOpts.getText();
				// Adds or removes the -g flag according to the debug checkbox.
				copts = Utility.updateFlag(copts, "-g", debug);
				if( this.txtCompOpts != null && !this.txtCompOpts.isDisposed() )	// called from pre-deploy
					safeSetText(this.txtCompOpts, copts);
				else
					safeSetText(this.dtfCompileOpts, copts);
			}
			else if ( this.platform.equalsIgnoreCase("DB2 UDB zSeries") &&
					this.language.equalsIgnoreCase("SQL"))
			{
				if( db2Version.isAtLeast(9,-1,5) &&
						(isNativeSQL || isNonInlineUDF) )
				{
					enableV9NativeSQLFields(btnEnableDebug.getSelection());
					// When debugging is enabled, use the remembered WLM environment if there is one
					if (btnEnableDebug.getSelection()){
						String rememberedWlm = this.getPersistedValue("BLD_SQL_390_WLM_ENVIRONMENT_UPDATED");
						if (rememberedWlm != null && rememberedWlm.length() > 0){
							safeSetText(this.txtWLM, rememberedWlm);
						}
					}
				}
				else
				if( btnEnableDebug.getSelection() )
				{
					// A folder always takes the test defaults. A single routine keeps its own
					// options when they were saved for debug and otherwise takes the test
					// defaults. A routine with no extended options is left unchanged.
					if(isFolder) {
						safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
						safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));

					}
					else{
						ZSeriesRoutineExtOptions options = null;
						if (!this.selectedRoutine.getExtendedOptions().isEmpty())
						{
							options = DeployWizard.castOptionsToZSeries(this.selectedRoutine,
									(DB2ExtendedOptions) this.selectedRoutine.getExtendedOptions().get(0));

							if(options.isForDebug())
							{
								safeSetText(dtfRuntime1,options.getRunTimeOpts());
								safeSetText(dtfCompileOpts,options.getCompileOpts());
							}
							else
							{
								safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIMETEST"));
								safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILETEST"));

							}
						}
					}
				}
				else
				{
					// Mirror of the debug case: a routine keeps its options only when they were
					// not saved for debug; otherwise the non-debug defaults are used.
					if(isFolder) {
						safeSetText(dtfRuntime1,(String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
						safeSetText(dtfCompileOpts,(String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));

					}
					else{
						ZSeriesRoutineExtOptions options = null;
						if (!this.selectedRoutine.getExtendedOptions().isEmpty())
						{
							options = DeployWizard.castOptionsToZSeries(this.selectedRoutine,
									(DB2ExtendedOptions) this.selectedRoutine.getExtendedOptions().get(0));

							if (!options.isForDebug())
							{
								safeSetText(dtfRuntime1, options.getRunTimeOpts());
								safeSetText(dtfCompileOpts, options.getCompileOpts());
							}
							else
							{
								safeSetText(dtfRuntime1, (String) hDefaultOptionsSQLSP.get("ADVOPTS_RUNTIME"));
								safeSetText(dtfCompileOpts, (String) hDefaultOptionsSQLSP.get("ADVOPTS_COMPILE"));
							}
						}
					}
				}
			}

		}
	}
}
