package com.ibm.datatools.logical.ui.properties.groupAttribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.LogicalPlugin;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.DomainTypeTreeLabelProvider;
import com.ibm.datatools.logical.ui.properties.attribute.AttributeTypeSelectionValidator;
import com.ibm.datatools.modeler.properties.column.DatatypeChangeEvent;
import com.ibm.datatools.logical.ui.properties.attributeGroup.GroupAttributeTypeTreeContentProvider;
import com.ibm.datatools.logical.ui.properties.common.DataTypeSelectionDialog;
import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.logical.util.DataTypeInstanceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.IPropertyElement;
import com.ibm.datatools.modeler.properties.common.TypeTreeLabelProvider;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.GroupAttribute;
import com.ibm.db.models.volumetrics.FieldVolumetrics;
import com.ibm.db.models.volumetrics.VolumetricsPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shows the group attribute's data type in a read-only text with a browse button. A change is
 * written as one composite command, and the callback listener is notified.
 */
public class DatatypeField extends AbstractGUIElement implements IPropertyElement {

  public static String DIALOG_TITLE = ResourceLoader.getResourceLoader().SELECT_A_TYPE;

  public static int YSPACE = 40;

  private Text m_dataTypeText;

  private Button m_dataTypeButton;

  private GroupAttribute m_groupAttribute = null;

  private Listener m_DomainListener = null;

  private Listener m_callbackListener;
  
  private TypeTreeLabelProvider labelProvider;

  /**
   * Loader for the localized strings used in the GUI.
   */
  protected static com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader resourceLoader = com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader.getResourceLoader();

  /**
   * Constructor
   * 
   * @param composite
   * @param attachedControl
   * @param callbackListener
   *            This Listener will get fired when the data type has been changed. The type of the
   *            event that is passed to handleEvent will be a DatatypeChangeEvent.
   */
  public DatatypeField(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl,
      Listener callbackListener) {

    this.m_callbackListener = callbackListener;

    // "Type" field
    m_dataTypeText = factory.createText(composite, "", SWT.FLAT | SWT.READ_ONLY); //$NON-NLS-1$
    FormData data = new FormData();
    // The text starts 110 pixels from the left edge and ends at 75% of the width. The label fills
    // the space to its left, and the button sits 5 pixels to its right. Both are centered
    // vertically on the text.
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(75, 0);
    data.top = new FormAttachment(0, 10);
    m_dataTypeText.setLayoutData(data);

    // Browse button used to bring up the list of data types.
    m_dataTypeButton = factory.createButton(composite, "...", SWT.PUSH); //$NON-NLS-1$
    data = new FormData();
    data.left = new FormAttachment(m_dataTypeText, 5);
    data.top = new FormAttachment(m_dataTypeText, 0, SWT.CENTER);
    m_dataTypeButton.setLayoutData(data);
    m_dataTypeButton.addSelectionListener(new SelectionListener() {

      public void widgetSelected(SelectionEvent e) {
        onBrowseDataType();
      }

      public void widgetDefaultSelected(SelectionEvent e) {
        // Nothing to do here.
      }
    });

    CLabel label = factory.createCLabel(composite, "", SWT.NONE); //$NON-NLS-1$
    label.setText(resourceLoader.queryString("DATATYPE_LABEL_TEXT")); //$NON-NLS-1$
    data = new FormData();
    data.left = new FormAttachment(0, 0);
    data.right = new FormAttachment(m_dataTypeText, -5);
    data.top = new FormAttachment(m_dataTypeText, 0, SWT.CENTER);
    label.setLayoutData(data);
  }

  @Override
  public void clearControls() {
      // Nothing to do here
  }
  
  @Override
  public void update(SQLObject obj, boolean readOnly) {
      if (obj != null) {
          if (obj != m_groupAttribute) {
              // Nothing to do here
          }
          m_groupAttribute = (GroupAttribute) obj;
          
          clearControls();
          
          // The callback fires on every non-null update, before the text is set, so the dependents
          // refresh even when the same attribute is shown again.
          m_callbackListener.handleEvent(new DatatypeChangeEvent(m_groupAttribute));
          
          String datatype = m_groupAttribute.getDataType();
          String name = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
          
          // A non-primitive type is looked up as a domain and shown decorated
          if (!DataTypeHelper.getInstance().isPrimitive(name)) {
              // The lookup uses the full stored type string within the attribute group's package.
              // If no domain matches, the extracted name is shown undecorated.
              Domain domain = LogicalPlugin.getDefault().getDomain(m_groupAttribute.getAttributeGroup().getPackage(), datatype);
              if (domain != null)
                  name = LogicalUIPlugin.getDefault().decorateDomain(domain);
          }       
          // When no name is extracted, the text keeps its previous value, because clearControls
          // does not touch it.
          if (name != null) {
              m_dataTypeText.setText(name);
          }
      } else {
          m_groupAttribute = null;
      }
  }

  /**
   * onBrowseDataType
   */
  private void onBrowseDataType() {

    // Invoke a dialog for the user to select a data type
    try {
        Object selected = openDialogBox();
        String datatype = null;
        if (selected != null) {
          if (selected instanceof SQLObject) {
            if (selected instanceof Domain) {
              // Make it full qualified name so it will be able to automatically discerned as domain.
              datatype = new StringBuilder(String.valueOf(((Domain)selected).getNamespace())).append("/").toString();
            }
            datatype = new StringBuilder(datatype == null ? "" : datatype).append(new DomainTypeTreeLabelProvider().getText(selected)).toString();
          } else if (selected instanceof String) {
            datatype = (String) selected;
          }
          // The text shows the selection as chosen. Normalizing happens only on the value that
          // gets stored.
          m_dataTypeText.setText(datatype);

          // Primitive types keep only their type name, anything else is an decorated domain
          if (DataTypeHelper.getInstance().isPrimitive(datatype)) {
            datatype = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
          } else {
            datatype = LogicalUIPlugin.getDefault().undecorateDomain(datatype);
          }
        }
        if (datatype != null) {

          // Requires an attribute to be set by update. openDialogBox needs it too.
          String attributeDataType = DataTypeInstanceHelper.getDefault().extractTypeName(m_groupAttribute.getDataType());

          // If the string returned from the browse dialog is different than the type name of the
          // attribute's data type, perform additional checks and then fire the appropriate command
          if (attributeDataType.compareTo(datatype) != 0) {

            // Create the command
            String label = resourceLoader.queryString("DATATYPE_CHANGE"); //$NON-NLS-1$
            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
            EStructuralFeature feature = m_groupAttribute.eClass().getEStructuralFeature("dataType"); //$NON-NLS-1$

            // If the data type supports length, then initialize the value
            try {
              // Types that take a length get a length of 10. If the helper throws, the type string
              // is kept unchanged.
              if (DataTypeInstanceHelper.getDefault().supportsLength(datatype)) {
                datatype = DataTypeInstanceHelper.getDefault().setLength(datatype, 10);
              }
            } catch (Exception e) {
              // ignore
            }
            cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, m_groupAttribute, feature, datatype));

            // If the selected datatype is a primitive of fixed length, then we
            // need to reset the value of the average length in Volumetrics if any.
            DataTypeHelper dtHelper = DataTypeHelper.getInstance();

            if (dtHelper.isPrimitive(datatype) && !dtHelper.isVaryingLength(datatype)) {
              // Get the set command against the average length feature in volumetrics.
              IDataToolsCommand resetCmd = reSetAverageLengthCommand();
              if (resetCmd != null && resetCmd.canExecute())
                cmd.compose(resetCmd);
            }
            // The data type change and the optional volumetrics reset run as one composite
            // command.
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
          }
        }
        // This fires even when the dialog was cancelled or the type did not change.
        m_callbackListener.handleEvent(new DatatypeChangeEvent(m_groupAttribute));
    } catch (InvalidOperationException invalidOperation) {
      // The message is shown, and the text reverts to the stored type name, replacing what was set
      // from the dialog.
      MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(),
          DatatypeField.resourceLoader.queryString("MESSAGE_TITLE"));
      String datatype = m_groupAttribute.getDataType();
      String name = DataTypeInstanceHelper.getDefault().extractTypeName(datatype);
      m_dataTypeText.setText(name);
    } 
  }
  
  private IDataToolsCommand reSetAverageLengthCommand() {
      
      EStructuralFeature feature = VolumetricsPackage.eINSTANCE.getFieldVolumetrics_AverageLength();
      // Only the first FieldVolumetrics extension is reset. Without one, null is returned and the
      // caller composes nothing.
      Iterator itor = this.m_groupAttribute.getExtensions().iterator();
      FieldVolumetrics fv = null;
      while (itor.hasNext()) {
          ObjectExtension oe = (ObjectExtension) itor.next();
          if (oe instanceof FieldVolumetrics) {
              fv = (FieldVolumetrics) oe;
              break;
          }
      }
      return (fv == null) ? null : CommandFactory.INSTANCE.createSetCommand(
              "", fv, feature, null);
  }

  /**
   * openDialogBox
   * 
   * @return the selected data type or domain, or null if the dialog was cancelled.
   */
  private Object openDialogBox() {

    // The slot stays null when the dialog is not confirmed with OK.
    Object[] returnValue = new Object[1];

    // Use the DataTypeSelectionDialog to display predefined type and domain.
    DataTypeSelectionDialog dlg = new DataTypeSelectionDialog(m_dataTypeText.getShell(), 
            labelProvider = new DomainTypeTreeLabelProvider(), new GroupAttributeTypeTreeContentProvider(this));
    dlg.setValidator(new AttributeTypeSelectionValidator(m_groupAttribute.getAttributeGroup().getPackage()));
    dlg.setInput(m_groupAttribute);
    dlg.setTitle(DIALOG_TITLE);
    // Single selection, so only the first result is read.
    dlg.setAllowMultiple(false);
    dlg.open();
    if (dlg.getReturnCode() == Dialog.OK) {
      returnValue[0] = dlg.getResult()[0];
    }
    return returnValue[0];
  }

  /**
   * @see com.ibm.datatools.modeler.properties.common.IPropertyElement#getObject()
   */
  @Override
  public EObject getObject() {
    return m_groupAttribute;
  }

  /**
   * @see com.ibm.datatools.modeler.properties.common.IPropertyElement#getAttachedControl()
   */
  @Override
  public Control getAttachedControl() {
    return m_dataTypeText;
  }
}
