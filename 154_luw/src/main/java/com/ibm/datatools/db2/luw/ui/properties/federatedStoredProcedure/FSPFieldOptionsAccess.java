package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.db2.luw.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * ************************************************************************<br>
 * File name: FSPFieldOptionsAccess.java<br>
 * <br>
 * Purpose: <br>
 * Component used to display a Federated Procedure's access<br>
 * <br>
 * <br>
 * <br>
 * <br>
 * <br>
 * <br>
 * Classes extended: AbstractGUIElement<br>
 * Events fired: None<br>
 * ************************************************************************
 */
public class FSPFieldOptionsAccess extends AbstractGUIElement
{
  // -----------------------------------------------------------------------------
  //
  // Data members
  //
  // -----------------------------------------------------------------------------
  private Text _sSqlDataAccessText = null;

  // -----------------------------------------------------------------------------
  // Constructor
  // -----------------------------------------------------------------------------
  /**
   * FSPFieldOptionsAccess constructor
   */
  public FSPFieldOptionsAccess(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
  {
    super();

    _sSqlDataAccessText = factory.createText(parent, "");
    // Position the field below the attached control, or at the top if there is none.
    final FormData data = new FormData();

    // With an attached control, the field copies that control's horizontal extent and sits 4
    // pixels below it. Without one, it starts the column at the top of the parent, 110 pixels in,
    // like the schema field.
    if (attachedControl != null)
    {
      data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
      data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
      data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
    }
    else
    {
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      data.top = new FormAttachment(0, 0);
    }
    _sSqlDataAccessText.setLayoutData(data);

    final CLabel labelAccess = factory.createCLabel(parent, ResourceLoader.FSP_OPTIONS_ACCESS);

    // Position the label
    final FormData formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption ends 5 pixels before the field and is centred on it vertically.
    formData.right = new FormAttachment(_sSqlDataAccessText, -5);
    formData.top = new FormAttachment(_sSqlDataAccessText, 0, SWT.CENTER);
    labelAccess.setLayoutData(formData);

    // Starts read-only. Update can make it editable again, but only when a value is found and
    // readOnly is false.
    _sSqlDataAccessText.setEditable(false);
  }

  // -----------------------------------------------------------------------------
  //
  // Public methods
  //
  // -----------------------------------------------------------------------------
  /**
   * update method: loads the data access field
   */
  public void update(SQLObject obj, boolean readOnly)
  {
    String sSQLDataAccessName = null;

    if (obj != null)
    {
      if (obj instanceof LUWCatalogFederatedProcedure)
      {
        final LUWCatalogFederatedProcedure fedProcedure = (LUWCatalogFederatedProcedure) obj;
        sSQLDataAccessName = fedProcedure.getSqlDataAccess().getName();
      }
    }

    // Null when obj is null or is not a federated procedure. The field is then cleared and stays
    // read-only regardless of readOnly.
    if (sSQLDataAccessName == null)
    {
      // Clear the field
      _sSqlDataAccessText.setText("");

      // set things to read only
      _sSqlDataAccessText.setEditable(false);

    }
    else
    {
      _sSqlDataAccessText.setText(sSQLDataAccessName);

      // set editable if not read only
      _sSqlDataAccessText.setEditable(!readOnly);
    }
  }

  /**
   * getAttachedControl: Supports terminal component
   */
  @Override
  public Control getAttachedControl()
  {
    // Used as the attachment point for the component laid out below this one.
    return _sSqlDataAccessText;
  }
}
