/*
 * Shows one read-only row of a tabbed property sheet: a caption label on the left and a value
 * label beside it, placed under a given control. The constructor lays out both with FormData, and
 * update fills the value from the catalog database's capture parameters. getAttachedControl
 * returns the value label, so the next row can attach below this one.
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
 * Container for GUI element used to display the publication
 * target type of a catalog database.
 */
public class PubTargetType extends AbstractGUIElement {

  private CLabel pubTargetTypeText = null;

  private CLabel pubTargetTypeLabel = null;

  public PubTargetType(Composite parent,
      TabbedPropertySheetWidgetFactory factory, Control above) {

    // label containing the actual text
    pubTargetTypeText = factory.createCLabel(parent, "");
    // The value starts 125 pixels from the parent's left edge, reaches the right edge, and sits 4
    // pixels below the bottom of the control above. It is created first because the caption's
    // layout refers to it.
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 125);
    formData.right = new FormAttachment(100, 0);
    formData.top = new FormAttachment(above, 4,
        SWT.BOTTOM);
    pubTargetTypeText.setLayoutData(formData);

    // label identifying the text
    pubTargetTypeLabel = factory.createCLabel(parent, Messages.ConfigurePubTargetWizard_1);
    formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    formData.right = new FormAttachment(pubTargetTypeText, -5);
    // The caption ends 5 pixels left of the value and is centered on it vertically, so both share
    // one line.
    formData.top = new FormAttachment(pubTargetTypeText, 0, SWT.CENTER);
    pubTargetTypeLabel.setLayoutData(formData);

  }//constructor

  @Override
  public void update(SQLObject source, boolean editEnabled) {

    // A source of any other type leaves the previous text unchanged.
    if (source instanceof CACCatalogDatabase) {
      CACCatalogDatabase catalogDb = (CACCatalogDatabase) source;
      CACCaptureParms parms = catalogDb.getCaptureParms();
      // Null parameters get the same text as parameters whose isFileMgr is false.
      if((parms != null) && (parms.isFileMgr()))
        pubTargetTypeText.setText(Messages.ConfigurePubTargetWizard_2);
      else
        pubTargetTypeText.setText(Messages.ConfigurePubTargetWizard_3);
    }

  }//update

  public Control getAttachedControl() {
    return pubTargetTypeText;
  }//getAttachedControl

}//PubTargetType
