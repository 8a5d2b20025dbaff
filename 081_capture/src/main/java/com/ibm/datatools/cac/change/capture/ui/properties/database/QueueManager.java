/*
 * Shows the queue manager name of a catalog database as a caption and value pair in a property
 * sheet. The constructor places the pair under the given control, and update copies getQMgr from
 * the capture parameters into the value label. The value label is also the control the next row
 * attaches to.
 */
package com.ibm.datatools.cac.change.capture.ui.properties.database;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.db2.cac.CACCaptureParms;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Container for GUI element used to display the queue manager name
 * of a catalog database.
 *
 */
public class QueueManager extends AbstractGUIElement {
  private CLabel queueManagerText = null;
  private CLabel queueManagerLabel = null;

  public QueueManager(Composite parent, TabbedPropertySheetWidgetFactory factory, Control above) {
    // label containing the actual text
    queueManagerText = factory.createCLabel(parent, "");
    // The value label is indented 125 pixels, stretches to the right edge, and sits 4 pixels below
    // the control above. The caption's FormData refers to it, so it has to exist before the
    // caption.
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 125);
    formData.right = new FormAttachment(100, 0);
    formData.top = new FormAttachment(above, 4, SWT.BOTTOM);
    queueManagerText.setLayoutData(formData);

    // label identifying the text
    queueManagerLabel = factory.createCLabel(parent, Messages.QueueManager_0);
    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption stops 5 pixels short of the value and is centered on its height.
    formData.right = new FormAttachment(queueManagerText, -5);
    formData.top = new FormAttachment(queueManagerText, 0, SWT.CENTER);
    queueManagerLabel.setLayoutData(formData);
  
  }
  @Override
  public void update(SQLObject source, boolean editEnabled) {
    if (source instanceof CACCatalogDatabase) {
      CACCatalogDatabase catalogDb = (CACCatalogDatabase) source;
      CACCaptureParms captureParms = catalogDb.getCaptureParms();
      // When there are no parameters the label is blanked, so a name from an earlier selection is
      // not left on screen.
      if (captureParms != null) {
        queueManagerText.setText(captureParms.getQMgr());
      }else{
        queueManagerText.setText("");
      }
    }
  }

  /**
   * Rows below attach to the full-width value label rather than the caption, whose top follows the
   * value.
   */
  public Control getAttachedControl() {
    return queueManagerText;
  }
}
