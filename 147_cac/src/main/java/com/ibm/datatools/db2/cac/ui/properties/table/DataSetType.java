/*
 * Shows a pair of radio buttons that choose how a sequential or native VSAM table's data set is
 * named, and writes that choice to the model. update records which kind of table is shown and
 * reads its name type and data capture setting, then sets the buttons to match. Selecting a button
 * stores the new name type and calls updateFileNameType. That method resizes, clears and enables
 * the data set name text owned by the SeqVsamCommonTableDetails passed in, then issues a set
 * command if the model holds a different value. Both table references start null, so no command is
 * issued until update has supplied a table.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.cac.CACModelPackage;
import com.ibm.db.models.db2.cac.CACNativeVSAMTable;
import com.ibm.db.models.db2.cac.CACSeqTable;
import com.ibm.db.models.db2.cac.NameType;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DataSetType extends AbstractGUIElement {
  private Button ddButton;
  private Button dsButton;
  /**
   * Starts as DS until update reads the model's value; each button handler overwrites it before
   * calling updateFileNameType.
   */
  private NameType nameType = NameType.DS_LITERAL;
  /**
   * Read from the shown table in update; the value CHANGES_LITERAL forces DS and locks both
   * buttons.
   */
  DataCaptureType dataCaptureType = null;
  /**
   * After update, at most one of vsamTable and seqTable is non-null, and updateFileNameType writes
   * to whichever one is set.
   */
  private CACNativeVSAMTable vsamTable = null;
  private CACSeqTable seqTable = null;
  private SeqVsamCommonTableDetails tableDetails = null;

  /**
   * The DS radio sits 110 pixels from the left edge and the DD radio 5 pixels to its right, with
   * both tops aligned to attachedControl.
   */
  DataSetType(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl, SeqVsamCommonTableDetails details) {
    super();

    tableDetails = details;
    dsButton = factory.createButton(parent, Messages.DataSetType_0, SWT.RADIO);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.top = new FormAttachment(attachedControl, 0); 
    dsButton.setLayoutData(data);
    dsButton.addSelectionListener(new SelectionAdapter(){
      public void widgetSelected(SelectionEvent e) {
        // SWT sends widgetSelected to a radio button when it loses selection as well as when it
        // gains it; returning here lets only the newly selected button act, so one click causes
        // one update.
        if (!dsButton.getSelection()) {
          return;
        }
        nameType = NameType.DS_LITERAL;
        updateFileNameType();
      }
    });

    ddButton = factory.createButton(parent, Messages.DataSetType_1, SWT.RADIO);
    data = new FormData();
    data.left = new FormAttachment(dsButton, 5);
    data.top = new FormAttachment(attachedControl, 0); 
    ddButton.setLayoutData(data);
    ddButton.addSelectionListener(new SelectionAdapter(){
      public void widgetSelected(SelectionEvent e){         
        if (!ddButton.getSelection()) {
          return;
        }
        nameType = NameType.DD_LITERAL;
        updateFileNameType();
      }
    });


    // Registered after the name-type handlers, so for each button event it runs after them.
    SelectionListener selectionListener = new SelectionListener() {
      public void widgetSelected(SelectionEvent e) {
        setEvent((Button) e.getSource());
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
      }
    };
    parent.layout();
    getDDButton().addSelectionListener(selectionListener);
    getDSButton().addSelectionListener(selectionListener);
  }


  /**
   * A name type whose value is 0 gets an 8-character limit and any other value gets 44. Switching
   * to the type with value 0 therefore shortens the field to 8. The text is always cleared, so a
   * name typed for one type never carries over to the other. The set command is skipped when the
   * model already holds the same value.
   */
  protected void updateFileNameType(){
    if(nameType.getValue() != 0){   
      //DatasetName text field set to 44 char limit
      tableDetails.getDataSetName().getDatasetText().setTextLimit(44);
    }
    else{
      tableDetails.getDataSetName().getDatasetText().setTextLimit(8);
    }
    //Reset the Text field with empty string ""
    tableDetails.getDataSetName().getDatasetText().setText("");
    //enable the text field
    tableDetails.getDataSetName().getDatasetText().setEnabled(true);

    // Only one table reference is consulted, VSAM first. update clears the field of the other
    // kind, so only the table currently shown is set.
    if (vsamTable != null) {
      if (nameType.getValue() != vsamTable.getNameType().getValue()) {
        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACNativeVSAMTable_NameType();
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DataSetType_2, vsamTable, 
            feature, nameType);
        // Runs through the plugin's command manager, as every model change in these elements does,
        // rather than setting the feature directly.
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }
    }
    else if (seqTable != null) {
      if (nameType.getValue() != seqTable.getNameType().getValue()) {
        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACSeqTable_NameType();
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DataSetType_2, seqTable, 
            feature, nameType);
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }
    }    
  }


  /**
   * Buttons are disabled only if they are currently enabled, but they are always re-enabled when
   * editable; the data capture branch below may disable them again.
   */
  @Override
  public void update(SQLObject obj, boolean readOnly) {
    if (readOnly) {
      if (ddButton.getEnabled()) {
        ddButton.setEnabled(false);
        dsButton.setEnabled(false);
      }
    }
    else {
      ddButton.setEnabled(true);
      dsButton.setEnabled(true);
    }

    // Any other kind of object leaves the previous table references, nameType and dataCaptureType
    // unchanged.
    if (obj instanceof CACNativeVSAMTable) {
      vsamTable = (CACNativeVSAMTable)obj;
      seqTable = null;
      nameType = vsamTable.getNameType();
      dataCaptureType = vsamTable.getDataCapture();
    }
    else if (obj instanceof CACSeqTable) {
      seqTable = (CACSeqTable)obj;
      vsamTable = null;
      nameType = seqTable.getNameType();
      dataCaptureType = seqTable.getDataCapture();
    }

    // With change data capture, the name type is forced to DS and both buttons are locked, even if
    // editing is allowed. Only when editable and the stored type is not DS does updateFileNameType
    // clear the name text and issue a set command.
    if (dataCaptureType == DataCaptureType.CHANGES_LITERAL) {
      dsButton.setSelection(true);
      ddButton.setSelection(false);
      dsButton.setEnabled(false);
      ddButton.setEnabled(false);
      // storedType keeps the model's value so that updateFileNameType, which then writes DS to the
      // model, runs only when the model differs from DS.
      NameType storedType = nameType;
      nameType = NameType.DS_LITERAL;
      if (!readOnly && storedType != NameType.DS_LITERAL) {
        updateFileNameType();
      }
    }
    else if (nameType.getValue() == 1) {
      dsButton.setSelection(true);
      ddButton.setSelection(false);
    }
    else if (nameType.getValue() == 0) {
      ddButton.setSelection(true);
      dsButton.setSelection(false);
    }
    else {
      ddButton.setSelection(false);
      dsButton.setSelection(false);
    }
  }
  
  
  protected void setEvent(Button button) {
    Boolean newVal;
    if (button.getSelection())
      newVal = Boolean.TRUE;
    else
      newVal = Boolean.FALSE;
  }

  protected Button getDSButton() {
    return dsButton;
  }

  protected Button getDDButton() {
    return ddButton;
  }


  /**
   * Returns the DS button, the leftmost control on this row, so the element below can anchor to
   * it.
   */
  public Control getAttachedControl() {
    return dsButton;
  }
  
}
