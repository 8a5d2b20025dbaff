/*
 * Edits a Datacom table's status/version through an editable combo that lists PROD, TEST and HIST,
 * with a label to its left. The value is committed only when focus leaves the combo or Enter fires
 * a default selection. At that point onLeaveText checks the text with isValidEntry, then either
 * issues a set command with the upper-cased, trimmed text or restores the model's value. update
 * must have supplied the CACDatacomTable before the combo is left, because onLeaveText reads it.
 */
package com.ibm.datatools.db2.cac.ui.properties.table;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.ui.properties.AbstractClassicGUIElement;
import com.ibm.db.models.db2.cac.CACDatacomTable;
import com.ibm.db.models.db2.cac.CACModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DatacomStatusVersion extends AbstractClassicGUIElement {
  private CCombo statusVersionCombo = null;
  private CACDatacomTable datacomTable = null;
  private Listener statusVersionComboListener = null;
  private CLabel statusVersionLabel = null;


  public DatacomStatusVersion(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    super();

    statusVersionCombo = factory.createCCombo(parent);
    // Four characters fits the list entries and the letter-plus-three-digits forms that
    // isValidEntry accepts.
    statusVersionCombo.setTextLimit(4);
    statusVersionCombo.add("PROD"); 
    statusVersionCombo.add("TEST"); 
    statusVersionCombo.add("HIST"); 

    statusVersionCombo.setEditable(true);
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    // Placed 4 pixels below the bottom of the attached control and stretched to the right edge.
    data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM); 
    statusVersionCombo.setLayoutData(data);
    statusVersionCombo.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
      }
    });
    
    statusVersionLabel = factory.createCLabel(parent, Messages.DatacomStatusVersion_0);
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    // The label runs from the left edge to 5 pixels before the combo and is centred on it
    // vertically.
    data.right = new FormAttachment(statusVersionCombo, -5);
    data.top = new FormAttachment(statusVersionCombo, 0, SWT.CENTER); 
    statusVersionLabel.setLayoutData(data);

    statusVersionComboListener = new Listener() {
      public void handleEvent(Event e) {
        onLeaveText(e);
      }
    };
    // Committing on focus loss or Enter, not on each keystroke, lets partial input like "T0" be
    // typed without being checked.
    statusVersionCombo.addListener(SWT.FocusOut, statusVersionComboListener);
    statusVersionCombo.addListener(SWT.DefaultSelection, statusVersionComboListener);
  }


  private void onLeaveText(Event e) {
    // Input that is blank or invalid is not stored. The combo goes back to the model value (blank
    // if none).
    if( statusVersionCombo.getText().trim().length() > 0  && isValidEntry() ) {
      // Compares the raw combo text, so typed "prod" differs from a stored "PROD" and issues a
      // command that stores "PROD" again.
      if (datacomTable.getStatusVersion() == null || !datacomTable.getStatusVersion().equals(statusVersionCombo.getText())) {
        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACDatacomTable_StatusVersion();
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DatacomStatusVersion_1, datacomTable, 
            feature, statusVersionCombo.getText().toUpperCase().trim()); 
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }
    }
    else {
      statusVersionCombo.setText(datacomTable.getStatusVersion() == null ? "" : datacomTable.getStatusVersion()); //$NON-NLS-1$
    }
  }


  @Override
  public void update(SQLObject obj, boolean readOnly) {
    if (obj instanceof CACDatacomTable) {
      datacomTable = (CACDatacomTable)obj;
      if (datacomTable.getStatusVersion() == null)
        statusVersionCombo.setText(""); 
      else
        statusVersionCombo.setText(datacomTable.getStatusVersion());
    }

    if (readOnly)  {
      if(statusVersionCombo.getEnabled())
        statusVersionCombo.setEnabled(false);
    }
    else {
      if(!statusVersionCombo.getEnabled()) {
        statusVersionCombo.setEnabled(true);
      }
    }
  }


  public Control getAttachedControl() {
    return statusVersionCombo;
  }


  /**
   * When no list entry is selected, typed text must be T plus three digits above zero, H plus
   * three digits up to 997, or an exact list entry, which is then selected. For example "t005"
   * passes as T005, "H998" and "T000" fail, and "test" passes through the list. Every accepted
   * value must also contain no space, period or dash.
   */
  private boolean isValidEntry() {
    String sVesion = statusVersionCombo.getText().toUpperCase().trim();
    if (statusVersionCombo.getSelectionIndex() == -1) {
      boolean validFormat = false;
      if (sVesion.length() == 4 &&
          (sVesion.substring(0, 1).equals("T") || sVesion.substring(0, 1).equals("H")) && 
          (isInteger(sVesion.substring(1, 2)) && isInteger(sVesion.substring(2, 3)) && isInteger(sVesion.substring(3)))) {
        // Parses the three digits after the letter, so "T000" gives 0 and fails the T rule, while
        // "H997" gives 997 and passes.
        int iValue = Integer.parseInt(sVesion.substring(1, sVesion.length()));

        if (sVesion.substring(0, 1).equals("T")) {
          if (iValue > 0)
            validFormat = true;
        }
        else if (sVesion.substring(0, 1).equals("H")) {
          if (iValue <= 997)
            validFormat = true;
        }
      }

      if (!validFormat && !matchingSchemaFound(sVesion))
        return false;       
    }


    // A value picked from the list skips the format test above and reaches this check directly.
    if (sVesion.lastIndexOf(' ') == -1 &&
        sVesion.lastIndexOf('.') == -1 &&
        sVesion.lastIndexOf('-') == -1) {
      return true;
    }
    else
      return false;
  }

  /**
   * Called only with one-character substrings, so it is true just for a single digit; a lone sign
   * character fails to parse.
   */
  protected boolean isInteger(String string){
    try{
      Integer.parseInt(string);
    }catch(NumberFormatException e){
      return false;
    }
    return true;
  }

  /**
   * Matching is exact against the upper-cased text, and a match also selects that entry in the
   * combo as a side effect.
   */
  private boolean matchingSchemaFound(String text) {
    int foundIndex = statusVersionCombo.indexOf(text);

    if (foundIndex > -1)
      statusVersionCombo.select(foundIndex);

    if (foundIndex > -1) 
      return true;
    else
      return false;
  }  
}
