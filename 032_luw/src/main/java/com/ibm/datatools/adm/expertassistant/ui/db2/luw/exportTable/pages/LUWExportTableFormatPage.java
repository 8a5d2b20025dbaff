package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportWSFModifierEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A page containing a series of radio buttons and a selection combo that allows the user to
 * make a selection of a format type to used on the export operation.
 */
public class LUWExportTableFormatPage extends LUW101ExportTableFormatPage implements
    SelectionListener {

  /*
   * Dialog widget key
   */
  public static final String WSF_BUTTON_ID = "LUWPre101ExportTableFormatPage.wsfButton"; //$NON-NLS-1$

  /**
   * UI test keys for the WSF controls.
   */
  public static final String WSFFORMAT_COMBO_ID =
      "LUWPre101ExportTableFormatPage.wsfFormatCombo"; //$NON-NLS-1$

  protected Button wsfButton;

  protected Combo wsfFormatCombo;

  /**
   * Item order matters. updateModel passes the combo's selection index to
   * LUWExportWSFModifierEnum.get, so item i must match the modifier with value i.
   */
  private final String[] wsfFormatTypes =
      new String[] {IAManager.EXPORT_TABLE_TARGET_WSF_FORMAT_DEFAULT,
          IAManager.EXPORT_TABLE_TARGET_WSF_FORMAT_LOTUS1_1A,
          IAManager.EXPORT_TABLE_TARGET_LOTUS_SYMPHONY_10,
          IAManager.EXPORT_TABLE_TARGET_LOTUS_2OR_SYMPHONY_11,
          IAManager.EXPORT_TABLE_TARGET_DBCS,};

  /**
   * Constructor for LUWExportTableFormatPage
   */
  public LUWExportTableFormatPage(Composite composite,
      TabbedPropertySheetWidgetFactory formToolkit, LUWExportCommand command) {
    // The superclass builds the body and the IXF button first. fillBodyForWSF attaches its
    // controls to both, so it must run afterwards.
    super(composite, formToolkit, command);
    this.fillBodyForWSF(formToolkit);

  }

  /**
   * Adds the WSF format button and its format combo to the page body
   */
  public void fillBodyForWSF(TabbedPropertySheetWidgetFactory formToolkit) {
    // Read again here so the WSF button's initial state matches the model.
    final LUWExportFileFormatEnum currentFileFormat = this.exportCommand.getFileFormat();

    // WSF type
    this.wsfButton = formToolkit.createButton(this.body, IAManager.EXPORT_TABLE_TARGET_WSF_LABEL,
        SWT.RADIO);
    this.wsfButton.setData("org.eclipse.swtbot.widget.key", WSF_BUTTON_ID); //$NON-NLS-1$
    this.wsfButton.addSelectionListener(this);
    this.wsfButton.setSelection(currentFileFormat == LUWExportFileFormatEnum.WSF);
    final FormData wsfButtonData = new FormData();
    // The WSF button stacks 7 pixels under IXF, left-aligned with it.
    wsfButtonData.top = new FormAttachment(this.ixfButton, 7, SWT.BOTTOM);
    wsfButtonData.left = new FormAttachment(this.ixfButton, 0, SWT.LEFT);
    this.wsfButton.setLayoutData(wsfButtonData);

    // WSD params
    final Label wsfFormatLabel =
        formToolkit.createLabel(this.body, IAManager.EXPORT_TABLE_TARGET_WSF_FORMAT_LABEL);
    final FormData wsfFormatLabelData = new FormData();
    wsfFormatLabelData.top = new FormAttachment(this.wsfButton, 7, SWT.BOTTOM);
    wsfFormatLabelData.left = new FormAttachment(this.wsfButton, 0, SWT.LEFT);
    wsfFormatLabel.setLayoutData(wsfFormatLabelData);

    // Read only, so the user can pick only the listed modifiers.
    this.wsfFormatCombo =
        new Combo(this.body, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN | SWT.MULTI);
    this.wsfFormatCombo.setData("org.eclipse.swtbot.widget.key", //$NON-NLS-1$
        LUWExportTableFormatPage.WSFFORMAT_COMBO_ID);
    this.wsfFormatCombo.addSelectionListener(this);
    this.wsfFormatCombo.setItems(this.wsfFormatTypes);
    // Starts at the item matching the model's modifier. A programmatic select sends no selection
    // event, so the modifier is written only when the user picks an item.
    this.wsfFormatCombo.select(this.exportCommand.getWsfModifier().getValue());
    // define the combo label
    AccessibilityUtils.associateLabelAndText(wsfFormatLabel, this.wsfFormatCombo);
    final FormData wsfFormatComboData = new FormData();
    wsfFormatComboData.top = new FormAttachment(wsfFormatLabel, 0, SWT.TOP);
    wsfFormatComboData.left = new FormAttachment(wsfFormatLabel, 7, SWT.RIGHT);
    this.wsfFormatCombo.setLayoutData(wsfFormatComboData);

    // Enabling is controlled by WSF button
    this.wsfFormatCombo.setEnabled(currentFileFormat == LUWExportFileFormatEnum.WSF);

  }

  /**
   * Sent when default selection occurs in the control. This implementation ignores it.
   * 
   * @param e An event containing information about the selection.
   */
  public void widgetDefaultSelected(SelectionEvent e) {
    // Ignore default selection
  }

  /**
   * Sent when selection occurs in the control. This implementation updates the model
   * from the selected button or the WSF format combo.
   * 
   * @param e An event containing information about the selection.
   */
  public void widgetSelected(SelectionEvent e) {
    final Control control = (Control) e.widget;
    Button button = null;
    Combo combo = null;

    if (control instanceof Button) {
      button = (Button) control;
    }
    else if (control instanceof Combo) {
      combo = (Combo) control;
    }

    if (button != null) {
      // Only a WSF button that has just been selected is handled here. Everything else, including
      // its deselection event, goes to the superclass, which ignores buttons other than DEL and
      // IXF.
      if (button == this.wsfButton && button.getSelection()) {
        this.updateModel(button);
      }
      else {
        super.widgetSelected(e);
      }
    }

    // Every combo selection writes the modifier, even when the same item is picked again.
    if (combo != null) {
      if (combo == this.wsfFormatCombo) {
        this.updateModel(combo);
      }
    }
  }

  /**
   * Update the model from the current gui
   * 
   * @param widget
   */
  public void updateModel(Widget widget) {
    final LUWExportCommandPackage exportPackageInstance = LUWExportCommandPackage.eINSTANCE;

    final EAttribute exportFileFormatFeature =
        exportPackageInstance.getLUWExportCommand_FileFormat();
    final EAttribute exportWsfModifierFeature =
        exportPackageInstance.getLUWExportCommand_WsfModifier();

    // Turning on WSF also enables the modifier combo before the format is written.
    if (widget == this.wsfButton && this.wsfButton.getSelection()) {
      this.wsfFormatCombo.setEnabled(true);
      AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand,
          exportFileFormatFeature, LUWExportFileFormatEnum.WSF);

    }
    else if (widget == this.wsfFormatCombo) {
      final LUWExportWSFModifierEnum selectedModifier =
          LUWExportWSFModifierEnum.get(this.wsfFormatCombo.getSelectionIndex());
      AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand,
          exportWsfModifierFeature, selectedModifier);

    }

    else {
      // Disables the combo when DEL or IXF replaces WSF. The superclass then writes the new
      // format, or nothing for other widgets.
      if ((widget == this.ixfButton || widget == this.delimitedButton)
          && !this.wsfButton.getSelection()) {
        this.wsfFormatCombo.setEnabled(false);
      }
      super.updateModel(widget);
    }

  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

}
