package com.ibm.datatools.db2.luw.ui.properties.federatedStoredProcedure;

import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedProcedure;
import com.ibm.datatools.core.db2.luw.load.catalog.LUWCatalogFederatedServer;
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
 * File name: FSPFieldGeneralServer.java<br>
 * <br>
 * Purpose: <br>
 * Component used to display a FSP's server<br>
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
public class FSPFieldGeneralServer extends AbstractGUIElement
{
  // -----------------------------------------------------------------------------
  //
  // Data members
  //
  // -----------------------------------------------------------------------------
  private Text m_sEditServer = null;

  // -----------------------------------------------------------------------------
  //
  // Constructor
  //
  // -----------------------------------------------------------------------------
  public FSPFieldGeneralServer(Composite parent, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
  {
    super();
    m_sEditServer = factory.createText(parent, "");
    // Position the field below the attached control
    final FormData data = new FormData();

    // Left and right edges follow the attached control, so this field is exactly as wide as the
    // field above it.
    data.left = new FormAttachment(attachedControl, 0, SWT.LEFT);
    data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT);
    // 4 pixels of gap below the attached control's bottom edge, the same gap the other chained
    // text fields use.
    data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);
    m_sEditServer.setLayoutData(data);

    final CLabel sLabelServer = factory.createCLabel(parent, ResourceLoader.FSP_SERVER);

    // Position the label
    final FormData formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption ends 5 pixels before the field and starts at the parent's left edge, filling the
    // label column.
    formData.right = new FormAttachment(m_sEditServer, -5);
    formData.top = new FormAttachment(m_sEditServer, 0, SWT.CENTER);
    sLabelServer.setLayoutData(formData);
  }

  // -----------------------------------------------------------------------------
  //
  // Public methods
  //
  // -----------------------------------------------------------------------------
  /**
   * update method: called when a new FSP is selected. Initializes
   * the server name value/status of field.
   */
  public void update(SQLObject obj, boolean readOnly)
  {
    String sServerName = null;

    if (obj != null)
    {
      if (obj instanceof LUWCatalogFederatedProcedure)
      {
        final LUWCatalogFederatedProcedure fedProcedure = (LUWCatalogFederatedProcedure) obj;
        final LUWCatalogFederatedServer fedServer = fedProcedure.getFederatedServer();
        // A procedure with no federated server is treated like a non-procedure: the field is shown
        // empty and read-only.
        if (fedServer != null)
        {
          sServerName = fedServer.getName();
        }
      }
    }

    // The field is editable only when a server name was found and readOnly is false. An empty
    // field is never editable, whatever readOnly says.
    if (sServerName == null)
    {
      // Clear the field
      m_sEditServer.setText("");
      // set things to read only
      m_sEditServer.setEditable(false);
    }
    else
    {
      m_sEditServer.setText(sServerName);
      // set editable if not read only
      m_sEditServer.setEditable(!readOnly);
    }
  }

  /**
   * getAttachedControl: Supports the chaining between the terminal of one component to
   * the attachment of the next component in the series.
   */
  @Override
  public Control getAttachedControl()
  {
    // Returned so the next component can attach its left, right and top edges to this field.
    return m_sEditServer;
  }
}
