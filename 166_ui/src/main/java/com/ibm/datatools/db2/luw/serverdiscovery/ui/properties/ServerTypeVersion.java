/*
 * Property-sheet element that shows a server's type and version in two read-only white text
 * fields, each with a label to its left. The constructor lays out all four controls with FormData
 * attachments, so the composite passed in must use FormLayout. update writes the LUWServer values
 * into the fields, and getAttachedControl exposes the version field for laying out controls below
 * it.
 */
package com.ibm.datatools.db2.luw.serverdiscovery.ui.properties;

import com.ibm.datatools.db2.luw.serverdiscovery.ui.ServerDiscoveryUIResources;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import com.ibm.db.models.db2.luw.LUWServer;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ServerTypeVersion extends AbstractGUIElement
{
  private Text typeText;
  private Text versionText;
  
  private static final String SERVER_TYPE = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_TYPE;
  private static final String SERVER_VERSION = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_SERVER_VERSION;
  private static final String UNKNOWN = ServerDiscoveryUIResources.DATATOOLS_DB2_LUW_SERVERDISCOVERY_UI_PROPERTIES_UNKNOWN;
  
  public ServerTypeVersion(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
  {
     // Create Edit Area and put a text area in it.
     
     // Type field     
    typeText = new Text(composite, SWT.READ_ONLY);
    typeText.setText(UNKNOWN);
    typeText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
  
       FormData data = new FormData();
       // Each field starts 110 pixels from the left edge and stretches to the right edge, leaving
       // the left strip for its label.
       data.left = new FormAttachment(0, 110);
       data.right = new FormAttachment(100, 0);
       data.top = new FormAttachment(0, 0);
       typeText.setLayoutData(data);
       
       // Label for type field
      CLabel Label = factory.createCLabel(composite, SERVER_TYPE);
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      // The label spans from the left edge to 5 pixels before its field and is centered vertically
      // on it.
      data.right = new FormAttachment(typeText, -5);
      data.top = new FormAttachment(typeText, 0, SWT.CENTER); 
      Label.setLayoutData(data);
    
      // Version field     
      versionText = new Text(composite, SWT.READ_ONLY);
      versionText.setText(UNKNOWN);
      versionText.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_WHITE));
    
         data = new FormData();
      data.left = new FormAttachment(0, 110);
      data.right = new FormAttachment(100, 0);
      // The version field sits 30 pixels below attachedControl. With the null passed from
      // DiscoveredServerDetails, the attachment has no control and the offset is measured from the
      // top of the composite, below the type field at 0.
      data.top = new FormAttachment(attachedControl, 30);
      versionText.setLayoutData(data);
         
      Label = factory.createCLabel(composite, SERVER_VERSION);
      data = new FormData();
      data.left = new FormAttachment(0, 0);
      data.right = new FormAttachment(versionText, -5);
      data.top = new FormAttachment(versionText, 0, SWT.CENTER); 
      Label.setLayoutData(data);
     
  }
  
  /**
   * Shows the type and version of the server; what it does not say stays unknown.
   */
  public void update(SQLObject obj, boolean readOnly)
  {
    // An object other than LUWServer gets null for both values, and null or empty values show as
    // unknown. A server with type "DB2" and version "" shows DB2 and unknown.
    String type = obj instanceof LUWServer ? ((LUWServer) obj).getServerType() : null;
    String version = obj instanceof LUWServer ? ((LUWServer) obj).getServerVersion() : null;
    typeText.setText(type == null || type.length() == 0 ? UNKNOWN : type);
    versionText.setText(version == null || version.length() == 0 ? UNKNOWN : version);
  }
  
  /**
   * Returns the version field as the anchor for controls placed after this element.
   */
  public Control getAttachedControl()
  {
    return versionText;
  }
}
