/*
 * Wizard page that collects a routine name, optionally schema-qualified, in one SQL-identifier
 * text field. Each edit goes from modifyText to setName, which splits off the schema and stores
 * the bare name in the ImportWizardAssist. setName also marks the routine's schema as implicit
 * when no schema was given. Validation results arrive in diagnosisChanged, which keeps one bit per
 * diagnoser in diagnoserFlags, and the page counts as complete only while every bit is clear.
 * initialize must run before createControl, which reads the connection info and default name from
 * iwa.
 */
package com.ibm.datatools.routines.ui.importwizard;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.controls.support.SmartFactory;
import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisEvent;
import com.ibm.datatools.common.ui.diagnoser.util.DiagnosisListener;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.imports.ImportWizardAssist;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;

public class IRWNamePage extends WizardPage implements ModifyListener, DiagnosisListener
{
  // -- instance variables --
  protected Composite control;
  /**
   * Stays null until createControl runs, which isDefaultRoutineNameChanged checks for.
   */
  SmartText txtName;
  private ImportWizardAssist iwa;
  /**
   * Schema part found by the last setName call; it is empty when the name had no schema.
   */
  protected String schemaName = "";
  /**
   * Bit set of diagnosers currently reporting an invalid value; zero means the entered name passed
   * every check.
   */
  protected int diagnoserFlags = 0;
  /**
   * Name the assist held before any user edit, kept for comparison in isDefaultRoutineNameChanged.
   */
  private String defaultRoutineName;

  // -- constructors --
  public IRWNamePage(String pageName)
  {
    super(pageName);
    setTitle(RoutinesMessages.NAMEPAGE_TITLE);
    setDescription(RoutinesMessages.NAMEPAGE_DESC_SP+" "+RoutinesMessages.WIZARD_PRESERVE_CASE);
  }

  // -- instance methods --
  public void initialize(ImportWizardAssist iwa)
  {
    this.iwa = iwa;
  }//initialize()

  public void createControl(Composite parent)
  {
    control = new Composite(parent,SWT.NULL);
    GridLayout gridLayout = new GridLayout();
    gridLayout.numColumns = 2;
    control.setLayout(gridLayout);

    // Routine Name
    GridData gdLbl1 = new GridData();
    Label lblName = new Label(control,SWT.NONE);
    lblName.setText(RoutinesMessages.NAMEPAGE_LBL1);
    lblName.setLayoutData(gdLbl1);
    
    GridData gdTxtName = new GridData();
    gdTxtName.horizontalAlignment = SWT.FILL;
    gdTxtName.grabExcessHorizontalSpace = true;
    txtName = SmartFactory.createSmartText(control,SWT.BORDER|SWT.SINGLE,SmartConstants.SQL_IDENTIFIER);
    SmartConstraints c = txtName.getConstraints();
    c.setDescription(SmartUtil.stripMnemonic(lblName.getText()));
    // Throws NullPointerException if initialize has not yet supplied iwa.
    c.setConnectionInfo(iwa.getConnectionInfo());
    c.setSubtype("StoredProcedure");
    // The Integer 1 comes back as the event context in diagnosisChanged and is used as this
    // field's bit index.
    txtName.addDiagnosisListener(this,new Integer(1));
    txtName.addModifyListener(this);
    txtName.setLayoutData(gdTxtName);

    defaultRoutineName = iwa.getNewRoutineName();

    // context help
    PlatformUI.getWorkbench().getHelpSystem().setHelp(control, "com.ibm.datatools.routines.infopop.importwiz_name");
    setControl(control);
  }//createControl()

  public boolean isCurrent()
  {
    return this.isCurrentPage();
  }


  /**
   * A null name resets both parts to empty. Otherwise the routine name is taken from parts[1] only
   * when it is non-null and non-empty, and the schema from parts[0].
   */
  public void setName(String name)
  {
    String text = "";
    schemaName = "";

    if (name != null)
    {
      String[] parts = SmartUtil.divideIdentifier(name,'"');

      if (parts[1] != null)
        if (parts[1].length() > 0) text = parts[1]; // make sure not null or empty

      schemaName = parts[0];
    }

    // update the java routine
    iwa.setNewRoutineName(text); // set routine name


    // A whitespace-only schema counts as no schema.
    if (schemaName != null && !schemaName.trim().equals(""))
    // user specified a rooutine schema (maybe)
      iwa.getRoutine().setImplicitSchema(false); // not relogin schema
    else
      // no routine schema specified
      iwa.getRoutine().setImplicitSchema(true); // use relogin schema later
  }

  public void modifyText(ModifyEvent e)
  {
    // Reacts only to events from the inner text widget, so events from other sources do not
    // overwrite the stored name.
    if (e.getSource().equals(txtName.getChild())) setName(txtName.getText());
  }//modifyText()


  public void diagnosisChanged(DiagnosisEvent event)
  {
    boolean valid = event.isValueValid();
    Object context = event.getContext(this);
    int index = ((Integer)context).intValue();
    // Sets the bit at index when the value is invalid and clears it when valid; for example, index
    // 1 turning invalid makes the flags nonzero and the page incomplete.
    this.diagnoserFlags = SmartUtil.setFlag(diagnoserFlags,index,!valid);

    if (diagnoserFlags == 0)
    {
      this.setPageComplete(true);
      this.setErrorMessage(null);
    }
    else
    {
      this.setPageComplete(false);
      Diagnosis diag = event.getDiagnosis();
      // With no diagnosis object there is no message to show, so validatePage is called instead.
      if (diag != null) showDiagnosis(diag);
      else validatePage();
    }
  }//diagnosisChanged()


  public String getDefaultRoutineName() {
    return defaultRoutineName;
  }

  public String getRoutineName() {
    // get the name of the routine on the UI.
    return txtName.getText().trim();
  }

  /**
   * Returns false before the controls exist; otherwise compares the default with the name that
   * setName last stored in the assist.
   */
  public boolean isDefaultRoutineNameChanged() {
    if (txtName == null)
      return false;
    return !defaultRoutineName.equals(iwa.getNewRoutineName());
  }

  protected void showDiagnosis(Diagnosis diag)
  {
    if (diag != null)
    {
      String errorstr = diag.getDescriptionWithFirstDiagnosis();
      this.setErrorMessage(errorstr);
    }
  }//showDiagnosis

  /**
   * SQL source routines skip this page.
   */
  protected boolean showNamePage()
  {
    boolean retval = true;
    if ( iwa.getSrcLanguage().equalsIgnoreCase("SQL") )
      retval = false;
    return retval;
  }

  /**
   * On show, the field is rebuilt from the stored schema and routine name; on hide, the typed text
   * is saved back through setName before the page is hidden.
   */
  public void setVisible(boolean visible)
  {
    if ( visible )
    {
      // if SQL src language then disable for input.
      //       else enable to input
      if ( iwa.getSrcLanguage().equalsIgnoreCase("SQL") )
        txtName.setEnabled(false);
      else
        txtName.setEnabled(true);

      if (schemaName != null && !schemaName.equals(""))
        txtName.setText(schemaName + "." + iwa.getNewRoutineName());
      else  // no schema specified in function name
        txtName.setText(iwa.getNewRoutineName());
    }
    else
    {
      // store the entered name when leaving the page
      setName(txtName.getText());
    }

    super.setVisible(visible);
  }

  public boolean validatePage()
  {
    if (this.isPageComplete())
      return true;
    else
      return false;
  } //validatePage

  public boolean canFlipToNextPage()
  {
    return this.isPageComplete();
  }


  /**
   * The result depends only on diagnoserFlags, not on the value passed to setPageComplete; those
   * calls still make the wizard container refresh its buttons.
   */
  public boolean isPageComplete()
  {
    if (diagnoserFlags == 0)
      return true;
    else
      return false;
  }//isPageComplete()

/**
 *  Return the schema name specified, if any.
 */
  public String getSchemaName()
  {
        return schemaName;
  }

}//IRWNamePage
