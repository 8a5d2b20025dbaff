/*
 * Shows the restart queue of a catalog database as a caption and value row in a property sheet.
 * The constructor places the row under a given control. update reads getRestartQ from the capture
 * parameters, and getAttachedControl exposes the value label as the anchor for the next row.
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
 * Container widget for restart queue field
 */
public class RestartQueue extends AbstractGUIElement {

  private CLabel restartQueueText = null;

  private CLabel restartQueueLabel = null;

  public RestartQueue(Composite parent,
      TabbedPropertySheetWidgetFactory factory, Control above) {

    // label containing the actual text
    restartQueueText = factory.createCLabel(parent, "");
    // The value is indented 125 pixels, runs to the right edge, and sits 4 pixels below the
    // control above. The caption is laid out against it, so it is created first.
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 125);
    formData.right = new FormAttachment(100, 0);
    formData.top = new FormAttachment(above, 4,
        SWT.BOTTOM);
    restartQueueText.setLayoutData(formData);

    // label identifying the text
    restartQueueLabel = factory.createCLabel(parent, Messages.RestartQueue_0);
    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption ends 5 pixels before the value and is centered on it vertically.
    formData.right = new FormAttachment(restartQueueText, -5);
    formData.top = new FormAttachment(restartQueueText, 0, SWT.CENTER);
    restartQueueLabel.setLayoutData(formData);

  }//constructor

  @Override
  public void update(SQLObject source, boolean editEnabled) {

    // Non-database sources leave the current text in place.
    if (source instanceof CACCatalogDatabase) {
      CACCatalogDatabase catalogDb = (CACCatalogDatabase) source;
      CACCaptureParms parms = catalogDb.getCaptureParms();
      // Missing parameters show an empty value rather than a stale one.
      if(parms != null)
        restartQueueText.setText(parms.getRestartQ());
      else
        restartQueueText.setText("");
    }

  }//update

  /**
   * Later rows attach to this value label.
   */
  public Control getAttachedControl() {
    return restartQueueText;
  }//getAttachedControl

}//RestartQueue
