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
 * File name: FSPFieldOptionsSpecificName.java<br>
 * <br>
 * Purpose: <br>
 * Component used to display a Federated Procedure's Specific Name<br>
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
public class FSPFieldOptionsSpecificName extends AbstractGUIElement
{
  // -----------------------------------------------------------------------------
  //
  // Data members
  //
  // -----------------------------------------------------------------------------
  private Text _sSpecificName = null;

  // -----------------------------------------------------------------------------
  //
  // Constructor
  //
  // -----------------------------------------------------------------------------

  /**
   * FSPFieldOptionsSpecificName Constructor
   */
  public FSPFieldOptionsSpecificName(Composite parent, TabbedPropertySheetWidgetFactory factory,
                                     Control attachedControl)
  {
    super();
    _sSpecificName = factory.createText(parent, "");

    // Position the field below the attached control, or at the top if there is none.
    final FormData data = new FormData();

    // With an attached control, the field takes that control's left and right edges and sits 4
    // pixels below it. Without one, it heads the column at the top of the parent, 110 pixels in.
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
    _sSpecificName.setLayoutData(data);
    final CLabel labelSpecificName = factory.createCLabel(parent, ResourceLoader.FSP_OPTIONS_SPECIFIC_NAME);

    // Position the label
    final FormData formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption ends 5 pixels before the field and is centred on it vertically.
    formData.right = new FormAttachment(_sSpecificName, -5);
    formData.top = new FormAttachment(_sSpecificName, 0, SWT.CENTER);
    labelSpecificName.setLayoutData(formData);
  }

  // -----------------------------------------------------------------------------
  //
  // Public methods
  //
  // -----------------------------------------------------------------------------
  /**
   * load the federated procedure's specific name
   */
  public void update(SQLObject sqlObj, boolean readOnly)
  {
    String sSpecificName = null;
    if (sqlObj != null)
    {
      if (sqlObj instanceof LUWCatalogFederatedProcedure)
      {
        final LUWCatalogFederatedProcedure fedProcedure = (LUWCatalogFederatedProcedure) sqlObj;
        sSpecificName = fedProcedure.getSpecificName();
      }
    }
    // Null when sqlObj is null, is not a federated procedure, or has no specific name. The field
    // is then cleared and kept read-only even if readOnly is false.
    if (sSpecificName == null)
    {
      // Clear the field
      _sSpecificName.setText("");

      // set things to read only
      _sSpecificName.setEditable(false);

    }
    else
    {
      // Editable only here, when a name exists and the caller did not ask for read-only.
      _sSpecificName.setText(sSpecificName);

      // set editable if not read only
      _sSpecificName.setEditable(!readOnly);
    }
  }

  /**
   * getAttachedControl: Supports terminal component
   */
  @Override
  public Control getAttachedControl()
  {
    // Used as the attachment point for the component laid out below this one.
    return _sSpecificName;
  }
}
