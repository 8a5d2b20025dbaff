/*
 * Modal dialog that edits one CACArray owned by a CACColumn. createDialogArea builds label/field
 * pairs filled from the array, and initializeBounds later relabels the buttons, applies the
 * depending-on rule and loads the null value once every widget exists. Modify listeners keep the
 * null-related fields consistent: choosing a depending-on column clears and disables null column,
 * null-all and null value, while choosing a null column or checking null-all enables the null
 * value again. okPressed validates, parses the numbers, writes each attribute with its own set
 * command through the shared command manager, and then closes. Columns are looked up by name in
 * the owning table's column list.
 */
package com.ibm.datatools.db2.cac.ui.properties.array;

import com.ibm.datatools.cac.common.ControlDecorationHandler;
import com.ibm.datatools.cac.common.ExtendedDialog;
import com.ibm.datatools.cac.common.FieldHandler;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.db.models.db2.cac.CACArray;
import com.ibm.db.models.db2.cac.CACColumn;
import com.ibm.db.models.db2.cac.CACModelPackage;

import java.util.Iterator;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class ModifyArrayParamsDialog extends ExtendedDialog {
 
 private Label nullValueLabel = null;
 private Text levelText = null;
 
 private Text maxOccursText = null;
 /**
  * Left without the private modifier, so other classes in this package can reach this field.
  */
 Text nullValueText = null;
 private Text offsetText = null;
 private Text lengthText = null;

 private Combo dependOnCombo = null;
 private Combo nullColumnCombo = null;

 private Button nullAllButton = null;

 /**
  * Column that owns the array; its table's column list fills both combos and is searched to turn
  * combo names back into columns.
  */
 private CACColumn cacColumn = null;
 /**
  * Read to fill every field, and the target of every set command in okPressed.
  */
 private CACArray selectedArray;
 /**
  * Kept in a field so validateNullValue can detach it while rewriting the text and attach it
  * again, so its own setText does not re-enter it.
  */
 private ModifyListener modifyListener = null;
 /**
  * Kept so validateDependOn and dialogChanged can switch the required-value decoration along with
  * the null value field.
  */
 private ControlDecorationHandler nullTextHandler;
 
 
 /**
  * The shell style makes the dialog resizable, closable and application modal; the column and
  * array are only stored here and first read when the dialog area is built.
  */
 public ModifyArrayParamsDialog(Shell parentShell, CACColumn cacColumn, CACArray selectedArray) {
  super(parentShell);
  setShellStyle(SWT.RESIZE | SWT.BORDER | SWT.CLOSE | SWT.APPLICATION_MODAL
    | SWT.TITLE);
  
  this.cacColumn = cacColumn;
  this.selectedArray = selectedArray;
 }

 /**
  * Fields go into a two-column grid, label on the left and control on the right. The numeric texts
  * get their stored values before their listener is attached, so filling them runs no validation
  * or dialogChanged.
  */
 protected Control createDialogArea(Composite parent) {
  
  getShell().setText(Messages.ModifyArrayParamsDialog_0);
  Composite parentComposite = new Composite(parent, SWT.NULL);
  GridLayout gridLayout = new GridLayout();
  gridLayout.marginHeight = convertVerticalDLUsToPixels(IDialogConstants.VERTICAL_MARGIN);
  gridLayout.marginWidth = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_MARGIN);
  gridLayout.horizontalSpacing = convertHorizontalDLUsToPixels(IDialogConstants.HORIZONTAL_SPACING);
  gridLayout.numColumns = 2;
  gridLayout.verticalSpacing = 9;
        // Adds 16 pixels to the right margin on top of the grid default.
        gridLayout.marginRight = gridLayout.marginRight + 16;

        GridData data = new GridData(GridData.GRAB_HORIZONTAL | GridData.FILL_VERTICAL | GridData.FILL_BOTH);
        data.widthHint = 350;
        parentComposite.setLayoutData(data);
        parentComposite.setLayout(gridLayout);

  Label label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.COL_LEVEL + ":");
  FieldHandler.adjustForRequiredAlignment(label);
  
  levelText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
  data = new GridData(GridData.FILL_HORIZONTAL);
  levelText.setLayoutData(data);
  // The level is shown but cannot be edited, yet okPressed still parses it and writes it back.
  levelText.setEnabled(false);
  levelText.setTextLimit(2);
  levelText.setText(Integer.toString(selectedArray.getLevel()));
  levelText.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    ClassicConstants.validateDigitNumbers(levelText);
    dialogChanged();
   }
  });
  
  
  label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.ColumnMaximumOccurs_0);
  FieldHandler.adjustForRequiredAlignment(label);
  
  maxOccursText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
  data = new GridData(GridData.FILL_HORIZONTAL);
  maxOccursText.setLayoutData(data);
  maxOccursText.setEnabled(true);
  // A two-character limit, or the stored value's length if that is longer, caps max occurs for typed input.
  maxOccursText.setTextLimit(Math.max(2, Integer.toString(selectedArray.getMaxOccurs()).length()));
  maxOccursText.setText( Integer.toString(selectedArray.getMaxOccurs()));
  maxOccursText.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    ClassicConstants.validateDigitNumbers(maxOccursText);
    dialogChanged();
   }
  });
  
  
  label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.ColumnDependOn_0);
  FieldHandler.adjustForRequiredAlignment(label);
  

  // Read-only, so only listed column names or the blank first item can be chosen.
  dependOnCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
  // Items are added before setText, because on a read-only combo setText takes effect only when
  // the text matches an existing item.
  initDependOnCombo();
  if(selectedArray.getOccursDependingOn() != null){
   dependOnCombo.setText(selectedArray.getOccursDependingOn().getName());
  }      
  GridData gd = new GridData(GridData.FILL_HORIZONTAL);
  dependOnCombo.setLayoutData(gd);
  dependOnCombo.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    validateDependOn();
    dialogChanged();
   }

  });


//  nullColumn
  label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.ColumnNullColumn_0);
  FieldHandler.adjustForRequiredAlignment(label);

  nullColumnCombo = new Combo(parentComposite, SWT.DROP_DOWN | SWT.READ_ONLY);
  // Unlike the depending-on list, this list holds every column of the table, including the array's
  // own column.
  initNullColumnCombo();
  if(selectedArray.getNullColumn() != null){
   nullColumnCombo.setText(selectedArray.getNullColumn().getName());
  }      
  gd = new GridData(GridData.FILL_HORIZONTAL);
  nullColumnCombo.setLayoutData(gd);
  nullColumnCombo.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    dialogChanged();
   }

  });

  // Invisible placeholder that fills the left grid cell, so the checkbox sits in the right-hand
  // column.
  label = new Label(parentComposite, SWT.NULL);
  label.setVisible(false);
  
  nullAllButton = new Button(parentComposite, SWT.CHECK);
  gd = new GridData(GridData.FILL_HORIZONTAL);
  nullAllButton.setLayoutData(gd);
  nullAllButton.setText(Messages.ColumnNullAll_0);
  nullAllButton.setSelection( selectedArray.isNullAll());
  nullAllButton.setFont(parentComposite.getFont());
  nullAllButton.addSelectionListener(new NullAllSelectionListener(this));
  
  nullValueLabel = new Label(parentComposite, SWT.NULL);
  nullValueLabel.setText(Messages.ColumnArrayNullValue_0);

  // Left empty here; initNullValueText fills it from initializeBounds once the null-all state and
  // the handler exist.
  nullValueText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
  data = new GridData(GridData.FILL_HORIZONTAL);
  nullValueText.setLayoutData(data);
  nullValueText.setEnabled(true);
  nullTextHandler = FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.COLUMN_NULL_VALUE_REQUIRED, nullValueText);
  
  modifyListener= new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    validateNullValue();
    dialogChanged();
   }
  };
  nullValueText.addModifyListener(modifyListener);
  
  
  label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.ColumnArrayOffset_0);

  offsetText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
  data = new GridData(GridData.FILL_HORIZONTAL);
  offsetText.setLayoutData(data);
  offsetText.setEnabled(true);
  offsetText.setText(Integer.toString(selectedArray.getOffset()));
  // The offset and length decorators are not kept in fields, so nothing in this dialog switches
  // them on or off.
  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.COLUMN_OFFSET_VALUE_REQUIRED, offsetText);
  
  offsetText.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    ClassicConstants.validateDigitNumbers(offsetText);
    dialogChanged();
   }
  });
     
  label = new Label(parentComposite, SWT.NULL);
  label.setText(Messages.ColumnArrayLength_0);

  lengthText = new Text(parentComposite, SWT.SINGLE | SWT.BORDER);
  data = new GridData(GridData.FILL_HORIZONTAL);
  lengthText.setLayoutData(data);
  lengthText.setEnabled(true);
  lengthText.setText(Integer.toString(selectedArray.getLength()));
  FieldHandler.createRequiredDecorator(getFieldHandler(), Messages.COLUMN_LENGTH_VALUE_REQUIRED, lengthText);
  
  lengthText.addModifyListener(new ModifyListener() {
   public void modifyText(ModifyEvent e) {
    ClassicConstants.validateDigitNumbers(lengthText);
    dialogChanged();
   }
  });
  
  return parentComposite;
 }
 
 /**
  * Only enables the null value label, text and decoration, and only when a null column is chosen
  * or null-all is checked; disabling is left to validateDependOn. The null checks let it run
  * before createDialogArea has built these widgets.
  */
 void dialogChanged(){
  //nullColumn
  if (nullColumnCombo != null &&
    nullAllButton != null &&
          nullValueText != null &&
    (((nullColumnCombo.getText().trim().length() > 0) || nullAllButton.getSelection()))) {
   nullValueLabel.setEnabled(true);   
         nullValueText.setEnabled(true); 
         nullTextHandler.setEnabled(true);
  }
   }

 /**
  * Runs after both the dialog area and the button bar exist, so the OK and Cancel buttons can be
  * relabelled and validateDependOn sees every widget. initNullValueText runs last, so its setText
  * passes through validateNullValue with the null-all checkbox already set.
  */
 protected void initializeBounds() {
  super.initializeBounds();
   getButton(OK).setText(Messages.DatabaseAuthDialog_5);
   getButton(CANCEL).setText(Messages.DatabaseAuthDialog_6);
   validateDependOn();
   initNullValueText();
   
 }

 protected void okPressed() {
  // If the field handler rejects the input, nothing is written and the dialog stays open.
  if (!getFieldHandler().validateInput())
   return;
  try{
   // Numbers are parsed before any command runs, so a parse failure writes nothing and keeps the
   // dialog open.
   Integer offset = new Integer(offsetText.getText().trim());
   Integer length = new Integer(lengthText.getText().trim());
   // An empty max-occurs field is stored as 0.
   int maxOccurs = 0;
   if(maxOccursText.getText().trim().length() > 0){
    maxOccurs = Integer.parseInt(maxOccursText.getText().trim());
   }
   EStructuralFeature feature = CACModelPackage.eINSTANCE.getCACArray_Level();
   // Each attribute is set by its own command.
   ICommand cmd = CommandFactory.INSTANCE.createSetCommand(Messages.COL_LEVEL, selectedArray, feature, new Integer(levelText.getText().trim())); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

   feature = CACModelPackage.eINSTANCE.getCACArray_Offset();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnArrayOffset_0, selectedArray, feature, offset); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   
   feature = CACModelPackage.eINSTANCE.getCACArray_Length();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnArrayLength_0, selectedArray, feature, length); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   
   feature = CACModelPackage.eINSTANCE.getCACArray_MaxOccurs();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnMaximumOccurs_0, selectedArray, feature, new Integer(maxOccurs)); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
   
   
   feature = CACModelPackage.eINSTANCE.getCACArray_NullAll();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnNullAll_0, selectedArray, feature, new Boolean(nullAllButton.getSelection())); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

   feature = CACModelPackage.eINSTANCE.getCACArray_NullValue();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnArrayNullValue_0, selectedArray, feature, nullValueText.getText().trim()); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

   feature = CACModelPackage.eINSTANCE.getCACArray_OccursDependingOn();
   // A blank selection, or a name that matches no column, gives null and so clears the reference.
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnDependOn_0, selectedArray, feature, getOccursDependingOnColumn(dependOnCombo.getText())); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);

   feature = CACModelPackage.eINSTANCE.getCACArray_NullColumn();
   cmd = CommandFactory.INSTANCE.createSetCommand(Messages.ColumnNullColumn_0, selectedArray, feature, 
     getNullColumn(nullColumnCombo.getText())); 
   DataToolsPlugin.getDefault().getCommandManager().execute(cmd);


  }catch(NumberFormatException ex){
   // The parse message is shown in an error box titled like the dialog, and the early return keeps
   // the dialog open.
   MessageDialog.openError(getShell(), getShell().getText(), ex.getMessage());
   return;
  }catch(Exception ex){
   // Any other exception is only traced; the dialog still closes below, keeping whatever commands
   // already ran.
   LogUtils.getInstance().writeTrace(ex.getMessage(), ex);   
  }
  close();
 }

 /**
  * Scans the owning table's columns in order and returns the first CACColumn whose name equals the
  * given name. Entries that are not CACColumn are skipped, and null is returned when nothing
  * matches.
  */
 private CACColumn getOccursDependingOnColumn(String dependingOnName){
  Iterator iter = cacColumn.getTable().getColumns().iterator();
  while (iter.hasNext()) {
   Object curElement = iter.next();
   if (!(curElement instanceof CACColumn)) continue;        
   CACColumn elem = (CACColumn)curElement;
   if(elem.getName().equals(dependingOnName))
    return (CACColumn)curElement;
  }
  return null;
 }

 /**
  * Same name lookup as getOccursDependingOnColumn, used for the null column combo.
  */
 private CACColumn getNullColumn(String nullColumn){
  Iterator iter = cacColumn.getTable().getColumns().iterator();
  while (iter.hasNext()) {
   Object curElement = iter.next();
   if (!(curElement instanceof CACColumn)) continue;        
   CACColumn elem = (CACColumn)curElement;
   if(elem.getName().equals(nullColumn))
    return (CACColumn)curElement;
  }
  return null;
 }

 /**
  * Starts with a blank item, then lists the columns that come before the array's own column and
  * stops at the first column with that name. For example, with columns A, B, C and the array on B,
  * the items are "", "A".
  */
 private void initDependOnCombo(){
  dependOnCombo.removeAll();
  dependOnCombo.add("");
  Iterator iter = cacColumn.getTable().getColumns().iterator();
  while (iter.hasNext()) {
   Object curElement = iter.next();
   if (!(curElement instanceof CACColumn)) continue;        
   CACColumn elem = (CACColumn)curElement;
   if(elem.getName().equals(cacColumn.getName()))
    break;
   dependOnCombo.add(elem.getName());   
  }
 }
 
 private void initNullColumnCombo(){
  nullColumnCombo.removeAll();
  nullColumnCombo.add("");
  Iterator iter = cacColumn.getTable().getColumns().iterator();
  while (iter.hasNext()) {
   Object curElement = iter.next();
   if (!(curElement instanceof CACColumn)) continue;        
   CACColumn elem = (CACColumn)curElement;
   nullColumnCombo.add(elem.getName());   
  }
 }

 /**
  * Index 0 is the blank item and -1 means no selection, so only index 1 or more counts as a chosen
  * column. In that case null column, null value and null-all are cleared first and then disabled.
  * Because disabling comes after all the clearing, any enabling done by dialogChanged from the
  * clearing listeners is undone.
  */
 private void validateDependOn(){
  
  if(dependOnCombo.getSelectionIndex() > 0){
   if(nullColumnCombo != null) 
    nullColumnCombo.setText("");
   if(nullValueText != null)
    nullValueText.setText("");
   if(nullAllButton != null)
    nullAllButton.setSelection(false); 
   if(nullColumnCombo != null)  
    nullColumnCombo.setEnabled(false);
   if(nullValueText != null){
    nullValueText.setEnabled(false); 
    nullValueLabel.setEnabled(false);
       nullTextHandler.setEnabled(false);
   }
   if(nullAllButton != null)
    nullAllButton.setEnabled(false); 
  }else{
   if(nullColumnCombo != null)  
    nullColumnCombo.setEnabled(true);
   if(nullValueText != null){
    nullValueText.setEnabled(true);
    nullValueLabel.setEnabled(true);
       nullTextHandler.setEnabled(true);
   }
   if(nullAllButton != null)
    nullAllButton.setEnabled(true); 
  }
 }

 
 /**
  * Reduces the typed null value to its longest prefix that fits the expected format, and sets the
  * text limit as it goes. Checks use an uppercased copy, but characters are copied from the
  * original, so a lowercase x or lowercase hex letters stay as typed. With null-all checked, a
  * leading X allows 5 characters with quotes at positions 1 and 4, and any other first character
  * allows 1. Without null-all, X followed by a quote allows 67 hex characters; otherwise anything
  * is allowed up to 32. For example, without null-all "x'0G1" becomes "x'0".
  */
 private void validateNullValue(){
  if(modifyListener != null)
   nullValueText.removeModifyListener(modifyListener);

  String s = nullValueText.getText();
  String s2 = s.toUpperCase();

  StringBuffer sb = new StringBuffer();

  boolean flag = false;
  boolean hex = false;
  if(s2.length() > 0){
   for(int i=0;i<s2.length();i++)
    {
     flag = false;
     if( nullAllButton.getSelection() ){
      if(i == 0){
       if(s2.charAt(i) == 'X')
        nullValueText.setTextLimit(5);
       else
        nullValueText.setTextLimit(1);        
       flag = true;
      }
      else if(i==1 || i==4){
       if(s2.charAt(0) == 'X' && s2.charAt(i) == '\'')
        flag = true;
      }else{
       flag = isValidNumbers(s2.charAt(i));
      }
     }else{
      if(i==0)
       flag = true;
      else if(i==1){
       if(s2.charAt(0) == 'X' && s2.charAt(i) == '\''){
        nullValueText.setTextLimit(67);
        flag = true;
        hex = true;
       }else {
        nullValueText.setTextLimit(32);   // Maximum length of Char format is 32.
        flag = true;
       }
      }else if(hex){
       flag = isValidNumbers(s2.charAt(i));
      }else {
       flag = true;
      }
     }


     // A space or the first invalid character ends the scan, and everything after it is dropped.
     if(s.charAt(i) == ' ' || !flag  ){     
      break;
     }else{
      sb.append(s.charAt(i));
     }
    }     
   
   // The text is rewritten only when something was dropped; it is then trimmed and the caret moves
   // to the end.
   if(!s.equals(sb.toString()) ){
    nullValueText.setText(sb.toString().trim());
    nullValueText.setSelection(sb.toString().length());
   }
  }

  if(modifyListener != null)
    nullValueText.addModifyListener(modifyListener);
 }

 /**
  * A missing stored value shows as empty, and the text limit is set only when a value exists. This
  * setText already goes through validateNullValue, which may shorten the value.
  */
 private void initNullValueText(){
  String sNullValue = selectedArray.getNullValue();
   
  if( sNullValue != null){
   nullValueText.setText(sNullValue);
  }else{
   nullValueText.setText(""); 
  }
  
  if( sNullValue != null){
   updateNullValueTextLimit(sNullValue);
  }else{
   nullValueText.setText(""); 
  }
 }

 /**
  * With null-all checked, a value containing x' or X' gets limit 5 and any other value gets limit
  * 1. Otherwise an X' prefix gets 67 and anything else gets 32. A value longer than its limit is
  * cleared rather than cut; for example, "ABC" with null-all checked has limit 1 and becomes "".
  * The caller must pass a non-null value, because its length or case is read on every path.
  */
 void updateNullValueTextLimit( String sNullValue )
 {
  if( nullAllButton.getSelection() ){
   if(sNullValue != null && sNullValue.length() > 0){
    if(sNullValue.indexOf("x'") > -1 || sNullValue.indexOf("X'") > -1){
     nullValueText.setTextLimit(5);
     if(sNullValue.length() > 5)
      nullValueText.setText(""); 
    }else{
     nullValueText.setTextLimit(1);
     if(sNullValue.length() > 1)
      nullValueText.setText(""); 
    }
   }else{
    nullValueText.setTextLimit(1); 
    if(sNullValue.length() > 1)
     nullValueText.setText("");
   }
  }else if(sNullValue.toUpperCase().startsWith("X'")){
   nullValueText.setTextLimit(67);
   if(sNullValue.length() > 67)
    nullValueText.setText("");
  }else{
   nullValueText.setTextLimit(32);   // Maximum length of Char format is 32.
   if(sNullValue.length() > 32)
    nullValueText.setText("");
  }
 }

 /**
  * True for 0–9, uppercase A–F and the single quote; validateNullValue passes uppercased
  * characters, so lowercase hex letters count as valid too.
  */
 private boolean isValidNumbers(char s) {
    if (s!='0'&&s!='1'&&s!='2'&&s!='3'&&s!='4'&&s!='5'&&s!='6'  && 
         s!='7'&&s!='8'&&s!='9'&&s!='A'&&s!='B'&&s!='C'&&s!='D'  && 
         s!='E'&&s!='F'&&s!='\'' ) 
    return false; 
    else
    return true; 
 }

 /**
  * Returns no help context id.
  */
 public String getHelpId()
 {
  return null;
 }
 
 protected Control createButtonBar(Composite parent) {
  Control control = super.createButtonBar(parent);
  // The help control held by the superclass is disabled once the button bar is built.
  help.setEnabled(false);
  
  return control;
 }

}
