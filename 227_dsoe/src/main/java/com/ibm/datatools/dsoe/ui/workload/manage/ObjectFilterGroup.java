/*
 * Builds a bordered group holding a three-column table of object filters (qualifier, name, type),
 * with Add and Remove buttons, and converts between those rows and Condition pairs. The table
 * viewer's input list is the one store of rows: update replaces it from conditions, the add dialog
 * appends to it, Remove deletes the selected row, and getConditions reads it back. Each row
 * becomes two conditions, name first and then qualifier, and update reads conditions in the same
 * pairs. After each add or remove, the owning wizard page's check is called so the page can
 * re-validate.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ArraysUtil;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCWizardPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class ObjectFilterGroup
{
  /**
   * Class name passed to the tracer when update meets a condition with a null left side.
   */
  static final String className = ObjectFilterGroup.class.getName();
  private Composite parent;
  public TableViewer tableViewer;
  public Table filterTable;
  private Button addObject;
  private Button removeObject;
  /**
   * Combined with the selection in updateStatus; false keeps Remove disabled whatever is selected.
   */
  private boolean editable = true;
  OSCWizardPage page;
  private static final String[] COLUMN_NAMES = { OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER,
      OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME, OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE };
  /**
   * Static and not final: a constructor given tooltips replaces this array for every instance,
   * including ones built earlier, because the dialog reads it each time it opens.
   */
  private static String[] COLUMN_NAMES_TOOLTIP = { OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_QUALIFIER_TOOLTIP,
      OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_NAME_TOOLTIP, OSCUIMessages.PACKDEP_FILTER_TABLE_OBJECT_TYPE_TOOLTIP };
  private String objCondPrefix = "";
  private String objQualifierCol = "";
  private String objNameCol = "";
  private String objTypeCol = "";
  private String objDepFilterTitle = "";
  private String objDepFilterDescription = "";
  /**
   * Type codes the group accepts, in combo order; the parallel OBJTYPESTRING holds their display
   * labels at the same indexes.
   */
  private String[] OBJTYPE;
  private String[] OBJTYPESTRING;
  /**
   * Maps type codes to display labels; only "I" and "T" are filled here, and the map is public and
   * shared by all instances.
   */
  public static HashMap<String, String> OBJTYPEMAP = new HashMap<String, String>();
  static
  {
    OBJTYPEMAP.put("I", OSCUIMessages.PACKDEP_FILTER_TABLE_INDEX);
    OBJTYPEMAP.put("T", OSCUIMessages.PACKDEP_FILTER_TABLE_TABLE);
  }

  public ObjectFilterGroup(Composite parent, OSCWizardPage page, String objDepFilterTitle, String objDepFitlerDescription,
      String objCondPrefix, String[] objtype, String objQualifierCol, String objNameCol, String objTypeCol,
      String[] tooltips)
  {
    this.parent = parent;
    this.objDepFilterTitle = objDepFilterTitle;
    this.objDepFilterDescription = objDepFitlerDescription;
    this.objCondPrefix = objCondPrefix;
    // Both arrays get one slot per code; a code with no label, or an empty label, in OBJTYPEMAP
    // leaves its label slot null.
    this.OBJTYPE = new String[objtype.length];
    this.OBJTYPESTRING = new String[objtype.length];
    if (tooltips != null)
    {
      COLUMN_NAMES_TOOLTIP = tooltips;
    }
    String tmpObj = "";
    for (int i = 0; i < objtype.length; i++)
    {
      OBJTYPE[i] = objtype[i];
      tmpObj = OBJTYPEMAP.get(objtype[i]);
      if (tmpObj != null && !tmpObj.equals(""))
      {
        OBJTYPESTRING[i] = OBJTYPEMAP.get(objtype[i]);
      }
    }
    this.objQualifierCol = objQualifierCol;
    this.objNameCol = objNameCol;
    this.objTypeCol = objTypeCol;
    this.page = page;
    // Widgets are built inside the constructor, so every field the layout reads must be set above
    // this call.
    createContent();
  }

  public void createContent()
  {
    GUIUtil.createSpacer(parent);
    Group filterByObject = new Group(parent, SWT.NONE);
    // An empty title falls back to the generic filter-by-object text.
    if (objDepFilterTitle.equals(""))
    {
      filterByObject.setText(OSCUIMessages.FILTER_BY_OBJECT);
    }
    else
    {
      filterByObject.setText(objDepFilterTitle);
    }
    filterByObject.setLayout(new GridLayout());
    filterByObject.setLayoutData(GUIUtil.createGrabHorizon());
    String labelText = objDepFilterDescription;
    Label descLabel = new Label(filterByObject, SWT.WRAP);
    descLabel.setText(labelText);
    GridData gd = new GridData();
    gd.grabExcessHorizontalSpace = true;
    gd.horizontalAlignment = SWT.FILL;
    gd.widthHint = 600;
    descLabel.setLayoutData(gd);
    tableViewer = new TableViewer(filterByObject, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION
        | SWT.BORDER);
    filterTable = tableViewer.getTable();
    filterTable.setToolTipText("");
    filterTable.setLinesVisible(true);
    filterTable.setHeaderVisible(true);
    GridData data = new GridData(GridData.FILL_HORIZONTAL);
    // Sized to show six rows before scrolling.
    data.heightHint = filterTable.getItemHeight() * 6;
    data.widthHint = 600;
    filterTable.setLayoutData(data);
    for (int i = 0; i < COLUMN_NAMES.length; i++)
    {
      TableColumn column = new TableColumn(filterTable, SWT.NONE);
      column.setText(COLUMN_NAMES[i]);
    }
    tableViewer.setContentProvider(new ObjDepFilterContentProvider());
    tableViewer.setLabelProvider(new ObjDepFilterLabelProvider());
    filterTable.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        updateStatus();
      }
    });
    // Widths are set after the columns exist; indexes 0 to 2 match the three entries of
    // COLUMN_NAMES.
    TableColumn[] columns = filterTable.getColumns();
    columns[0].setWidth(200);
    columns[1].setWidth(250);
    columns[2].setWidth(150);
    GUIUtil.createSpacer(filterByObject);
    Composite buttons = new Composite(filterByObject, SWT.NONE);
    data = new GridData(GridData.FILL_HORIZONTAL);
    buttons.setLayoutData(data);
    GridLayout layout = new GridLayout();
    // Three columns: a leading spacer, then Add and Remove side by side.
    layout.numColumns = 3;
    buttons.setLayout(layout);
    GUIUtil.createSpacer(buttons);
    addObject = new Button(buttons, SWT.NONE);
    addObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON);
    addObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_ADD_BUTTON_TOOLTIP);
    removeObject = new Button(buttons, SWT.NONE);
    removeObject.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON);
    removeObject.setToolTipText(OSCUIMessages.PACKDEP_FILTER_TABLE_REMOVE_BUTTON_TOOLTIP);
    addObject.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        addObjectFilter();
      }
    });
    removeObject.addSelectionListener(new SelectionAdapter()
    {
      public void widgetSelected(SelectionEvent e)
      {
        removeObjectFilter();
      }
    });
    GUIUtil.createSpacer(parent);
    // Run once at build time so Remove starts disabled, as nothing is selected yet.
    updateStatus();
  }

  @SuppressWarnings("unchecked")
  protected void removeObjectFilter()
  {
    // The input holds ObjDepFilter rows despite the Condition cast; removal matches the row object
    // stored as the selected item's data.
    List<Condition> input = (List<Condition>) tableViewer.getInput();
    if (input != null)
    {
      // Relies on updateStatus keeping Remove disabled when no row is selected, since
      // getSelectionIndex returns -1 then.
      input.remove(filterTable.getItem(filterTable.getSelectionIndex()).getData());
      tableViewer.refresh();
      page.check();
    }
    // Called after removal because the selection is gone, which disables Remove again.
    updateStatus();
  }

  @SuppressWarnings("unchecked")
  protected void addObjectFilter()
  {
    ObjectFilterDialog dialog = new ObjectFilterDialog(parent);
    // open blocks until the dialog closes; the dialog's name, qualifier and type fields then hold
    // the trimmed values captured in okPressed.
    int result = dialog.open();
    if (result == Dialog.OK)
    {
      ObjDepFilter odf = new ObjDepFilter();
      odf.name = dialog.name;
      odf.qualifier = dialog.qualifier;
      odf.type = dialog.type;
      List<ObjDepFilter> input = (List<ObjDepFilter>) tableViewer.getInput();
      // First addition before any update call: start a new list and install it as the viewer input
      // below.
      if (input == null)
      {
        input = new ArrayList<ObjDepFilter>();
      }
      // Rows with a blank field are not added, though the dialog's OK button is only enabled when
      // all three values are non-empty.
      if ((odf.qualifier != null) && !odf.qualifier.trim().equals("") && (odf.name != null)
          && !odf.name.trim().equals("") && (odf.type != null) && !odf.type.trim().equals(""))
      {
        input.add(odf);
      }
      tableViewer.setInput(input);
      tableViewer.refresh();
      page.check();
    }
  }

  private void updateStatus()
  {
    removeObject.setEnabled(editable && (filterTable.getSelectionIndex() != -1));
  }

  /**
   * Walks conditions in pairs: a name condition whose left side is OBJECT_INDNAME or
   * OBJECT_TABNAME, followed by a condition whose right side is taken as the qualifier, whatever
   * that one's left side is. For example, [OBJECT_INDNAME=IX1, OBJECT_INDSCHEMA=S1] yields one row
   * with name IX1, qualifier S1, type "I". Any other condition is skipped on its own. The previous
   * rows are replaced, not merged.
   */
  public void update(Condition cs[])
  {
    ArrayList<ObjDepFilter> input = new ArrayList<ObjDepFilter>();
    for (int i = 0; i < cs.length; i++)
    {
      String name = cs[i].getLhs();
      if (name != null)
      {
        String bname = null;
        String bcreator = null;
        String btype = null;
        String lhs = cs[i].getLhs();
        if (lhs.equalsIgnoreCase("OBJECT_INDNAME"))
        {
          bname = cs[i].getRhs();
          bcreator = cs[i + 1].getRhs();
          btype = "I";
        }
        else if (lhs.equalsIgnoreCase("OBJECT_TABNAME"))
        {
          bname = cs[i].getRhs();
          bcreator = cs[i + 1].getRhs();
          btype = "T";
        }
        if ((bname != null) && (bcreator != null) && (btype != null))
        {
          ObjDepFilter odf = new ObjDepFilter();
          odf.name = bname;
          odf.qualifier = bcreator;
          odf.type = btype;
          input.add(odf);
          // Skips the qualifier condition just consumed, so together with the loop's own increment
          // the index moves two places.
          i++;
        }
      }
      else
      {
        // Reached only for a null left side; the condition is logged when tracing is enabled and
        // otherwise skipped.
        if (name == null)
        {
          if (Tracer.isEnabled())
          {
            Tracer.trace(0, className, "update( Condition[] )", "null condition name detected");
          }
        }
      }
    }
    tableViewer.setInput(input);
    updateStatus();
  }

  /**
   * Enables Add and Remove directly, then updateStatus narrows Remove to the case where a row is
   * selected.
   */
  public void setEditable(boolean b)
  {
    this.editable = b;
    addObject.setEnabled(b);
    removeObject.setEnabled(b);
    updateStatus();
  }

  @SuppressWarnings("unchecked")
  public List<Condition> getConditions()
  {
    List<Condition> conditions = new ArrayList<Condition>();
    List<Object> input = (List<Object>) tableViewer.getInput();
    if (input != null)
    {
      for (int i = 0; i < input.size(); i++)
      {
        ObjDepFilter odf = (ObjDepFilter) input.get(i);
        String op = "=";
        // A % or _ anywhere in the value switches the operator to LIKE; otherwise it is an
        // equality test. Example: name EMP% and qualifier SCH1 on a row whose type is the "T"
        // literal give OBJECT_TABNAME LIKE EMP% and OBJECT_TABSCHEMA = SCH1.
        if ((odf.name.indexOf("%") != -1) || (odf.name.indexOf("_") != -1))
        {
          op = "LIKE";
        }
        String lhs = "";
        // A type matching neither branch leaves the left side empty, but the condition is still
        // emitted.
        if (odf.type == "I")
        {
          lhs = "OBJECT_INDNAME";
        }
        else if (odf.type == "T")
        {
          lhs = "OBJECT_TABNAME";
        }
        conditions.add(new Condition(lhs, op, odf.name));
        // Reset so the qualifier's operator is decided by its own value, not carried over from the
        // name.
        op = "=";
        if ((odf.qualifier.indexOf("%") != -1) || (odf.qualifier.indexOf("_") != -1))
        {
          op = "LIKE";
        }
        lhs = "";
        if (odf.type == "I")
        {
          lhs = "OBJECT_INDSCHEMA";
        }
        else if (odf.type == "T")
        {
          lhs = "OBJECT_TABSCHEMA";
        }
        conditions.add(new Condition(lhs, op, odf.qualifier));
      }
      return conditions;
    }
    else
    {
      return conditions;
    }
  }

  /**
   * One table row; fields start empty and are filled from the dialog or from update.
   */
  class ObjDepFilter
  {
    String qualifier = "";
    String name = "";
    String type = "";
  }

  private class ObjDepFilterContentProvider implements IStructuredContentProvider
  {
    @SuppressWarnings("unchecked")
    public Object[] getElements(Object element)
    {
      if (element instanceof List)
      {
        List<Condition> list = (List<Condition>) element;
        // Any input that is not a list shows an empty table.
        return (Object[]) list.toArray(new ObjDepFilter[list.size()]);
      }
      else
      {
        return new Object[0];
      }
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
  }

  private class ObjDepFilterLabelProvider extends LabelProvider implements ITableLabelProvider
  {
    public Image getColumnImage(Object element, int columnIndex)
    {
      return null;
    }

    public String getColumnText(Object element, int columnIndex)
    {
      if (element instanceof ObjDepFilter)
      {
        ObjDepFilter condition = (ObjDepFilter) element;
        if (columnIndex == 0)
        {
          return condition.qualifier;
        }
        else if (columnIndex == 1)
        {
          return condition.name;
        }
        else if (columnIndex == 2)
        {
          // Looks up the row's code in OBJTYPE and shows the label at the same index; a negative
          // or out-of-range index shows empty text.
          int index = ArraysUtil.find(OBJTYPE, condition.type);
          if ((index >= 0) && (index < OBJTYPESTRING.length))
          {
            return OBJTYPESTRING[index];
          }
          return "";
        }
      }
      return "";
    }
  }

  /**
   * Modal editor for one row: a qualifier text, a name text and a read-only type combo listing
   * OBJTYPESTRING. OK starts disabled, and checkOKBtnStatus enables it only when all three values
   * are non-empty.
   */
  private class ObjectFilterDialog extends Dialog
  {
    private Text nameText;
    private Text qualifierText;
    String qualifier;
    String name;
    String type;
    private Composite parent;
    private Combo typeCombo;
    private Button okBtn;

    protected ObjectFilterDialog(Composite parent)
    {
      super(parent.getShell());
      this.parent = parent;
    }

    @Override
    protected Control createDialogArea(Composite parent)
    {
      Composite top = new Composite(parent, SWT.NONE);
      GridLayout layout = new GridLayout();
      layout.verticalSpacing = 10;
      layout.horizontalSpacing = 20;
      layout.marginWidth = 30;
      layout.marginHeight = 30;
      layout.numColumns = 2;
      top.setLayout(layout);
      top.setLayoutData(GUIUtil.createGrabBoth());
      Label label = new Label(top, SWT.LEFT);
      label.setText(COLUMN_NAMES[0]);
      qualifierText = new Text(top, SWT.BORDER);
      qualifierText.setToolTipText(COLUMN_NAMES_TOOLTIP[0]);
      qualifierText.setLayoutData(GUIUtil.createGrabHorizon());
      qualifierText.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent event)
        {
          checkOKBtnStatus();
        }
      });
      label = new Label(top, SWT.LEFT);
      label.setText(COLUMN_NAMES[1]);
      nameText = new Text(top, SWT.BORDER);
      nameText.setToolTipText(COLUMN_NAMES_TOOLTIP[1]);
      nameText.setLayoutData(GUIUtil.createGrabHorizon());
      nameText.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent event)
        {
          checkOKBtnStatus();
        }
      });
      label = new Label(top, SWT.LEFT);
      label.setText(COLUMN_NAMES[2]);
      typeCombo = new Combo(top, SWT.BORDER | SWT.READ_ONLY);
      typeCombo.setToolTipText(COLUMN_NAMES_TOOLTIP[2]);
      // Item i of the combo corresponds to OBJTYPE[i], which okPressed relies on to turn the
      // chosen label back into a code.
      typeCombo.setItems(OBJTYPESTRING);
      // Preselects the first entry so a type code is chosen from the start.
      typeCombo.select(0);
      typeCombo.setLayoutData(GUIUtil.createGrabHorizon());
      typeCombo.addModifyListener(new ModifyListener()
      {
        public void modifyText(ModifyEvent event)
        {
          checkOKBtnStatus();
        }
      });
      applyDialogFont(top);
      return top;
    }

    @Override
    protected void createButtonsForButtonBar(Composite parent)
    {
      // Created disabled; the modify listeners turn it on once both texts have content.
      okBtn = createButton(parent, Dialog.OK, IDialogConstants.OK_LABEL, true);
      okBtn.setEnabled(false);
      createButton(parent, Dialog.CANCEL, IDialogConstants.CANCEL_LABEL, false);
    }

    @Override
    protected void okPressed()
    {
      // Values are copied into fields before super.okPressed closes the dialog, so the caller can
      // read them after the widgets are disposed.
      if ((nameText != null) && (nameText.getText() != null))
      {
        name = nameText.getText().trim();
      }
      else
      {
        name = "";
      }
      if ((qualifierText != null) && (qualifierText.getText() != null))
      {
        qualifier = qualifierText.getText().trim();
      }
      else
      {
        qualifier = "";
      }
      if ((typeCombo != null) && (typeCombo.getSelectionIndex() >= 0))
      {
        // Translates the selected label's index into the type code stored on the row.
        type = OBJTYPE[typeCombo.getSelectionIndex()];
      }
      else
      {
        type = "";
      }
      super.okPressed();
    }

    @Override
    protected void configureShell(Shell shell)
    {
      super.configureShell(shell);
      shell.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_DIALOG_TITLE);
      // Places the dialog relative to the composite that opened it.
      GUIUtil.positionShell(shell, parent);
    }

    /**
     * Runs on every edit; it also refreshes the name, qualifier and type fields, then enables OK
     * only when each trimmed value has at least one character, so whitespace-only input keeps OK
     * disabled.
     */
    private void checkOKBtnStatus()
    {
      if ((nameText != null) && (nameText.getText() != null))
      {
        name = nameText.getText().trim();
      }
      else
      {
        name = "";
      }
      if ((qualifierText != null) && (qualifierText.getText() != null))
      {
        qualifier = qualifierText.getText().trim();
      }
      else
      {
        qualifier = "";
      }
      if ((typeCombo != null) && (typeCombo.getSelectionIndex() >= 0))
      {
        type = OBJTYPE[typeCombo.getSelectionIndex()];
      }
      else
      {
        type = "";
      }
      if (okBtn != null)
      {
        boolean isEnabled = ((name != null) && (name.length() > 0)) && ((qualifier != null) && (qualifier.length() > 0))
            && ((type != null) && (type.length() > 0));
        okBtn.setEnabled(isEnabled);
      }
    }
  }
}
