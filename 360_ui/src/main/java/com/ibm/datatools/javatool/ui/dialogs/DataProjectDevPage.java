/*
 * Property page for a project that lets the user choose the current schema source (the database
 * user ID or a typed schema name) and set a schema generation option. createContents builds two
 * radio buttons, a schema text field checked by an SQL-schema diagnoser, and a check box, each
 * seeded from ProjectHelper for the page's project. Diagnosis events keep a bit flag field whose
 * nonzero value drives the error message, and isValid holds the page back while a typed schema is
 * invalid. performOk writes the choices back through ProjectHelper, first asking whether to
 * rebuild when the schema setting changed, and schedules a build job on Yes.
 */
package com.ibm.datatools.javatool.ui.dialogs;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.ArrayList;

import org.eclipse.core.resources.IProject;
import org.eclipse.jdt.internal.ui.util.CoreUtility;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.PropertyPage;

/**
 * <code>DataProjectDevPage</code> is the PropertyPage displayed from
 * a Data Development project
 * 
 *
 */
public class DataProjectDevPage
extends PropertyPage
implements SelectionListener, DiagnosisListener {

   
   private final static int SIZING_TEXT_FIELD_WIDTH = 100;
   private SmartText currentSchemaText;
   private Button useDBUserId, specifyCurrentSchema, generateSchema;
   /**
    * One bit per diagnoser, set while that diagnoser reports an invalid value; the bit index is
    * the Integer context given to addDiagnosisListener, and only the schema text registers (index
    * 0), so zero means the schema text is valid.
    */
   private int diagnoserFlags = 0;
   
   public DataProjectDevPage() {
      super();
   }
	
   protected Control createContents(Composite parent) {
	   Composite composite = createDefaultComposite(parent);
	   addCurrentSchemaStuff(composite);
	   addGenerateSchema(composite);
	   // Called once the widgets exist so the Apply button and container buttons reflect isValid
	   // for the values just loaded.
	   updateApplyButton();
	   getContainer().updateButtons();
	   // register listeners
	   currentSchemaText.addDiagnosisListener(this, new Integer(0));

	   PlatformUI.getWorkbench().getHelpSystem().setHelp(composite,
		      "com.ibm.datatools.javatool.ui.dataProjectDevPage");//$NON-NLS-1$
	   return composite;
   }
   
   protected void addCurrentSchemaStuff(Composite composite) {
	      
	      //Begin - Current schema selection
	      Composite curSchemaButtonGroup = new Composite(composite, SWT.NONE);
	      GridLayout layout = new GridLayout();
	      layout.numColumns = 1;
	      layout.marginWidth = 0;
	      curSchemaButtonGroup.setLayout(layout);
	      GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	      curSchemaButtonGroup.setLayoutData(gd);
	      
	      useDBUserId= new Button(curSchemaButtonGroup, SWT.RADIO);
	      useDBUserId.setText(ResourceLoader.DataProjectDevPage_AUTH_ID);
	      // Only specifyCurrentSchema gets a selection listener; because both radios share a
	      // parent, selecting this one deselects the other, which still fires that listener.
	      useDBUserId.setSelection(ProjectHelper.isCurrentSchemaToUserID(getProject()));
                  
	      specifyCurrentSchema= new Button (curSchemaButtonGroup, SWT.RADIO);
	      specifyCurrentSchema.setText(ResourceLoader.DataProjectDevPage_SPEC_CUR_SCHEMA);
	      specifyCurrentSchema.addSelectionListener(this);
	      // Exactly one of the two radios starts selected, the opposite of the stored user ID
	      // setting.
	      specifyCurrentSchema.setSelection(!useDBUserId.getSelection());
         
	      Composite curSchemaGroup = new Composite(curSchemaButtonGroup, SWT.NONE);
	      layout = new GridLayout();
	      layout.numColumns = 2;
	      layout.marginWidth = 0;
	      curSchemaGroup.setLayout(layout);
	      gd = new GridData(GridData.FILL_HORIZONTAL);
	      // Indents the label and text by 18 pixels so they sit under the "specify" radio they
	      // belong to.
	      gd.horizontalIndent = 18;
	      curSchemaGroup.setLayoutData(gd);
            
	      Label currentSchemaLabel = new Label(curSchemaGroup, SWT.NONE);
	      currentSchemaLabel.setText(ResourceLoader.DataProjectDevPage_CUR_SCHEMA);
         
	      currentSchemaText = SmartFactory.createSmartText(curSchemaGroup, SWT.BORDER | SWT.SINGLE, 
                                                   SmartConstants.SQL_SCHEMA);
	      gd = new GridData(GridData.FILL_HORIZONTAL);
	      gd.widthHint = SIZING_TEXT_FIELD_WIDTH;
	      currentSchemaText.setLayoutData(gd);
	      currentSchemaText.setFont(composite.getFont());
	      // The field is editable only while the "specify" radio is selected; widgetSelected keeps
	      // this in step afterwards.
	      currentSchemaText.setEnabled(specifyCurrentSchema.getSelection());
	      
   }

   protected void addGenerateSchema(Composite aParentComposite){
     
      generateSchema = new Button(aParentComposite, SWT.CHECK | SWT.LEFT);
      generateSchema.setText(ResourceLoader.DataProjectDevPage_GENERATE_SCHEMA);
      generateSchema.setToolTipText(ResourceLoader.DataProjectDevPage_TT_GENERATE_SCHEMA);
      // The check box shows the negation of the stored flag, and performOk negates it again on
      // save, so an unchanged box writes back the same value.
      generateSchema.setSelection(!ProjectHelper.isGenerateSchema(getProject()));
      GridData data = new GridData();
      data.horizontalSpan = 2;
      generateSchema.setLayoutData( data );
      
   }
   
   /**
    * Returns null when the page's element is not an IProject, and that null is then passed to
    * every ProjectHelper call.
    */
   protected IProject getProject(){
	   IProject project = null;
	   if (getElement() instanceof IProject){
		   project = (IProject) getElement();
	   }
	   return project;
	   
   }
   
   protected Composite createDefaultComposite(Composite parent) {
	   Composite composite = new Composite(parent, SWT.NULL);
	   GridLayout layout = new GridLayout();
	   layout.numColumns = 2;
	   composite.setLayout(layout);

	   GridData data = new GridData();
	   data.verticalAlignment = GridData.FILL;
	   data.horizontalAlignment = GridData.FILL;
	   composite.setLayoutData(data);

	   return composite;
   }
    

   public boolean performOk() {
      boolean doBuild = false;
      IProject project = getProject();
      
      boolean useDBUserIdValue = useDBUserId.getSelection();
      boolean oldUseDBUserIdValue = ProjectHelper.isCurrentSchemaToUserID(project);
      String oldCurrentSchema = ProjectHelper.getCurrentSchema(project);
      // Prompts when the radio choice changed, or when an explicit schema is kept but its text
      // differs from the stored one; for example, stored "A", "specify" still selected, text "B"
      // prompts, while stored "A" with text "A" does not.
      if (oldUseDBUserIdValue !=useDBUserIdValue ||
          ((!useDBUserIdValue && ! currentSchemaText.getText().equals(oldCurrentSchema)))) {
          //ask if project should be rebuilt
          MessageDialog dialog = new MessageDialog(
              getShell(),
              ResourceLoader.DataProjectDevPage_SchemaChangedTitle,
              null,
              ResourceLoader.DataProjectDevPage_RebuildProjectMsg,
              MessageDialog.QUESTION,
              new String[] { IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL },
              2);
           // Button indices are 0 Yes, 1 No, 2 Cancel (the default); Yes schedules a build, No
           // saves without one, and any other result returns false so nothing is saved and the
           // page stays open.
           int res = dialog.open();
           if (res == 0) doBuild = true;
           else if (res != 1) return false;
      }
      ProjectHelper.setCurrentSchemaToUserID(project,useDBUserId.getSelection());
      // The schema text is saved only in "specify" mode; choosing the user ID leaves the
      // previously stored schema unchanged.
      if (specifyCurrentSchema.getSelection()) {
        ProjectHelper.setCurrentSchema(project ,currentSchemaText.getText());
      }
      ProjectHelper.setGenerateSchema(project,!generateSchema.getSelection());
      
      // Update project build if project rebuild was requested
      if (doBuild)
         CoreUtility.getBuildJob(project).schedule();
      
      return true;
   }

   public boolean isValid() {

	   // specifyCurrentSchema is null until createContents runs, so an early call reports valid.
	   if (specifyCurrentSchema!=null){
		   if (specifyCurrentSchema.getSelection() &&
				   !currentSchemaText.isValueValid()) {
			   return false;
		   }
	   }
	
      // Messages are cleared only on the valid path; the invalid path leaves whatever error
      // diagnosisChanged set.
      setErrorMessage(null);
      setMessage(null);
      return true;
   }
   
   public void widgetSelected(SelectionEvent e) {
	      Object obj = e.getSource();
	      // Fires both when the radio is selected and when selecting the other radio deselects it,
	      // so the text field is enabled or disabled either way.
	      if (obj == specifyCurrentSchema) {
	         currentSchemaText.setEnabled(specifyCurrentSchema.getSelection());
	         if (specifyCurrentSchema.getSelection()) {
	            currentSchemaText.setFocus();
	         }
	         updateApplyButton();
	         getContainer().updateButtons();
	      }
   }
   
   public void diagnosisChanged(DiagnosisEvent event) {
	      boolean valid = event.isValueValid();
	      Object context = event.getContext(this);
	      // The context is the Integer registered in createContents, 0 for the schema text.
	      int index = ((Integer) context).intValue();
	      // Sets bit index when the value is invalid and clears it when valid, so the error
	      // message clears only once every flagged diagnoser turns valid again.
	      diagnoserFlags = SmartUtil.setFlag(diagnoserFlags, index, !valid);
              
	      if (diagnoserFlags == 0)
	            setErrorMessage(null);
	      else {
	            Diagnosis diag = event.getDiagnosis();
	            if (diag != null)
	               showDiagnosis(diag);
	      }
          
	      updateApplyButton();
	      getContainer().updateButtons();
   }
    
   protected void showDiagnosis(Diagnosis diag) {
      if (diag != null) {
          
         final ArrayList list = diag.getDiagnoses();
             
         // Shows the description followed by a space and the first entry of the diagnoses list.
         setErrorMessage(diag.getDescription() + " " +
                         list.get(0));
      }
   }
   
   public void widgetDefaultSelected(SelectionEvent e) {
      // do nothing
   }
   
   /**
    * Resets to the user ID radio, an empty and disabled schema field, and a selected check box,
    * which performOk stores as a false generate flag.
    */
   protected void performDefaults(){
      useDBUserId.setSelection(true);
      specifyCurrentSchema.setSelection(false);
      currentSchemaText.setText("");
      currentSchemaText.setEnabled(false);
      generateSchema.setSelection(true);

      super.performDefaults();
            
      getContainer().updateButtons();
      
   }
      
   public void setVisible(boolean b){
      if ( b ){
         // populate descriptor text fields
         String currentSchema = ProjectHelper.getCurrentSchema(getProject());
         // Each time the page is shown the field is refilled from the stored schema, replacing
         // unsaved text; a null stored schema leaves the field as it is.
         if ( null != currentSchema ) currentSchemaText.setText(currentSchema);         
      }
      super.setVisible(b);
   }

}
