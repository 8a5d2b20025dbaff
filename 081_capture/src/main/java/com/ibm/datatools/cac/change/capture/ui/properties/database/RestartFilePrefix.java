/*
 * Shows a value from a catalog database's capture parameters as a caption and value row in a
 * tabbed property sheet. The caption text is Messages.ConfigurePubTargetWizard_4, and update fills
 * the value from getRestartQ. getAttachedControl returns the value label so that later rows can
 * stack under it.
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
 * Container widget for restart file prefix field
 */
public class RestartFilePrefix extends AbstractGUIElement {

  private CLabel restartFilePrefixText = null;

  private CLabel restartFilePrefixLabel = null;

  public RestartFilePrefix(Composite parent,
      TabbedPropertySheetWidgetFactory factory, Control above) {

    // label containing the actual text
    restartFilePrefixText = factory.createCLabel(parent, "");
    // The value is indented 125 pixels and runs to the parent's right edge, 4 pixels under the
    // control above. It is built before the caption, whose FormData attaches to it.
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 125);
    formData.right = new FormAttachment(100, 0);
    formData.top = new FormAttachment(above, 4,
        SWT.BOTTOM);
    restartFilePrefixText.setLayoutData(formData);

    // label identifying the text
    restartFilePrefixLabel = factory.createCLabel(parent, Messages.ConfigurePubTargetWizard_4);
    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    // The caption's right edge is 5 pixels left of the value, and its top is centered on the
    // value.
    formData.right = new FormAttachment(restartFilePrefixText, -5);
    formData.top = new FormAttachment(restartFilePrefixText, 0, SWT.CENTER);
    restartFilePrefixLabel.setLayoutData(formData);

  }//constructor

  @Override
  public void update(SQLObject source, boolean editEnabled) {

    // Other source types are ignored, so the label keeps its old text.
    if (source instanceof CACCatalogDatabase) {
      CACCatalogDatabase catalogDb = (CACCatalogDatabase) source;
      CACCaptureParms parms = catalogDb.getCaptureParms();
      // With no capture parameters the label is cleared instead of keeping the previous database's
      // value.
      if(parms != null)
        restartFilePrefixText.setText(parms.getRestartQ());
      else
        restartFilePrefixText.setText("");
    }

  }//update

  /**
   * This is the control the next element's top attaches to.
   */
  public Control getAttachedControl() {
    return restartFilePrefixText;
  }//getAttachedControl

}//RestartFilePrefix
