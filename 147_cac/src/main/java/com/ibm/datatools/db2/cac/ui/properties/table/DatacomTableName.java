/*
 * Edits a Datacom table's name in a 32-character text field with a label to its left. Each
 * keystroke goes through dialogChanged, which drops disallowed characters and upper-cases the
 * rest. Leaving the field by focus out or Enter runs onLeaveText. That method first trims trailing
 * dashes through validateEntry, then stores non-blank text with a set command or restores the
 * model's name. update supplies the CACDatacomTable that onLeaveText writes to.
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
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DatacomTableName extends AbstractClassicGUIElement {
  private Text tableNameText = null;
  private CACDatacomTable datacomTable = null;
  private Listener tableNameTextListener = null;
  private CLabel tableNameLabel = null;

 
  public DatacomTableName(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
    super();

    tableNameText = factory.createText(parent, ""); //$NON-NLS-1$
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM); 
    tableNameText.setLayoutData(data);
    // Input is capped at 32 characters.
    tableNameText.setTextLimit(32);
    tableNameText.addModifyListener(new ModifyListener() {
      public void modifyText(ModifyEvent e) {
        dialogChanged();
      }
    });
    
    tableNameLabel = factory.createCLabel(parent, Messages.DatacomTableName_0);
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(tableNameText, -5);
    data.top = new FormAttachment(tableNameText, 0, SWT.CENTER); 
    tableNameLabel.setLayoutData(data);

    tableNameTextListener = new Listener() {
      public void handleEvent(Event e) {
        onLeaveText(e);
      }
    };
    tableNameText.addListener(SWT.FocusOut, tableNameTextListener);
    tableNameText.addListener(SWT.DefaultSelection, tableNameTextListener);
  }


  /**
   * Blank text is restored to the stored name when there is one; if there is none, the field
   * simply stays blank.
   */
  private void onLeaveText(Event e) {
    validateEntry();
    if(tableNameText.getText().trim().length() > 0 ) {
      // Compares the untrimmed text with the stored name, but the command stores the trimmed text.
      if (datacomTable.getDatacomTableName() == null || !datacomTable.getDatacomTableName().equals(tableNameText.getText())) {
        EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACDatacomTable_DatacomTableName();
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.DatacomTableName_1, datacomTable, 
            feature, tableNameText.getText().trim()); 
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      }
    }
    else if(datacomTable.getDatacomTableName() != null) {
      tableNameText.setText(datacomTable.getDatacomTableName());
    }
  }
  
  /**
   * Strips one trailing dash per pass, so "AB--" becomes "AB". setText is called only when a dash
   * was removed, and it triggers dialogChanged again through the modify listener.
   */
  private void validateEntry() {
    boolean dashFound = false;
    String sRecordName = tableNameText.getText().trim();
    //trailing dashes are removed
    
    for(;;){
      if(sRecordName.length() > 0 && sRecordName.charAt(sRecordName.length()-1) == '-'){
        sRecordName = sRecordName.substring(0,sRecordName.length()-1);  
        dashFound = true;
      }
      else{
        break;
      }
    }
    
    //Replace the actual text box value w/ the modified tableName
    if(dashFound)
    tableNameText.setText(sRecordName);
    
  }


  /**
   * A non-Datacom object keeps the previous table and text; the enabled state changes only when it
   * differs from what readOnly asks for.
   */
  @Override
  public void update(SQLObject obj, boolean readOnly) {
    if (obj instanceof CACDatacomTable) {
      datacomTable = (CACDatacomTable)obj;
      if (datacomTable.getDatacomTableName() == null)
        tableNameText.setText(""); 
      else
        tableNameText.setText(datacomTable.getDatacomTableName());
    }

    if (readOnly)  {
      if(tableNameText.getEnabled())
        tableNameText.setEnabled(false);
    }
    else {
      if(!tableNameText.getEnabled()) {
        tableNameText.setEnabled(true);
      }
    }
  }


  public Control getAttachedControl() {
    return tableNameText;
  }

  /**
   * Runs on every keystroke. Only uppercase letters, digits and - _ $ @ # and the cent sign are
   * kept, and those symbols are dropped in the first position. Lowercase letters are kept and
   * upper-cased: "ab1" becomes "AB1".
   */
  private void dialogChanged() {
    String tableName = tableNameText.getText();
    boolean validChar = true;
    StringBuffer sb = new StringBuffer();
    
    for( int i = 0; i < tableName.length(); i++ ){
      // Upper-casing a character and then testing isUpperCase accepts any letter that has an
      // upper-case form, so lowercase letters pass here and are upper-cased when the text is
      // rewritten.
      if( !Character.isUpperCase(Character.toUpperCase(tableName.charAt(i))) &&
          !Character.isDigit(tableName.charAt(i)) ){
        
         // 'Valid' symbols are: $ # @ - _ and the cent sign
        if( tableName.charAt(i) == '-' || tableName.charAt(i) == '_' ||
            tableName.charAt(i) == '$' || tableName.charAt(i) == '\u00a2' ||
            tableName.charAt(i) == '@' || tableName.charAt(i) == '#')
        {
          // They can't start a tableName
          if( (i == 0) && (tableName.charAt(0) == '-' || tableName.charAt(0) == '_' ||
              tableName.charAt( 0 ) == '$' || tableName.charAt(0) == '\u00a2' ||
              tableName.charAt( 0 ) == '@' || tableName.charAt(0) == '#') ){
            validChar = false;
          }
        }
        else{
          validChar = false;
        }
      }
      
      if( validChar ){
        sb.append(tableName.charAt(i));
      }
      else{
        // Resets the flag so each character is judged on its own.
        validChar = true;
      }
    }

    // The text is rewritten only when a character was dropped or a letter was lowercase. After
    // setText fires this listener again, the second pass finds the texts equal and stops, so the
    // listener does not loop.
    if(!tableName.equals(sb.toString().toUpperCase())) {
      // Saves the caret so it can be put back after setText instead of staying wherever setText
      // leaves it.
      int position = tableNameText.getCaretPosition();
      tableNameText.setText(sb.toString().trim().toUpperCase());
      tableNameText.setSelection(position);
    }
  }
}
