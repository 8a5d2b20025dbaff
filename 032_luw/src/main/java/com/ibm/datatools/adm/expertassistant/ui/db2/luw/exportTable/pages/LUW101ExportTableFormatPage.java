/*
 * Shows radio buttons for choosing the export file format, delimited or IXF, and writes the choice
 * into the export command model. The constructor stores the command and then builds the form,
 * whose buttons start in the state read from the command's current file format. Each button
 * reports to this object as its selection listener. widgetSelected filters events down to a newly
 * selected format button and passes it to updateModel, which sets the command's file-format
 * feature through AbstractCommandModelHelper. The body and both buttons are protected fields, so a
 * subclass can lay out more controls below them.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportFileFormatEnum;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.util.ExpertAssistantUIUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A page containing a series of radio buttons that allows the user to
 * make a selection of a format type to used on the export operation.
 */
public class LUW101ExportTableFormatPage extends AbstractGUIElement implements SelectionListener {

  /*
   * Dialog widget key
   */
  public static final String DELIMITED_BUTTON_ID =
      "LUWExportTableFormatPage.delimitedButton"; //$NON-NLS-1$

  public static final String IXF_BUTTON_ID = "LUWExportTableFormatPage.ixfButton"; //$NON-NLS-1$

  /**
   * Command model that supplies the initial format and receives each change; it must be set before
   * fillBody runs.
   */
  protected LUWExportCommand exportCommand = null;

  protected Button delimitedButton;

  protected Button ixfButton;

  /**
   * Initial label display lengths - initial window can be resized
   */
  protected final int DEFAULTLABELWIDTH = 600; // Width of DESCRIPTION labels

  /**
   * Body of the form created in fillBody; the page's controls, and those a subclass adds, are
   * placed in it with a FormLayout.
   */
  protected Composite body;

  /**
   * Constructor for LUW101ExportTableFormatPage
   */
  public LUW101ExportTableFormatPage(Composite propertySheetComposite,
      TabbedPropertySheetWidgetFactory formToolkit, LUWExportCommand command) {
    // The command is assigned before fillBody because fillBody reads its file format to preselect
    // a button; swapping the two lines would dereference a null command.
    this.exportCommand = command;
    this.fillBody(propertySheetComposite, formToolkit);
  }

  /**
   * Fill out the body of the page
   * 
   * @param parent
   * @param formToolkit
   */
  public void fillBody(Composite parent, TabbedPropertySheetWidgetFactory formToolkit) {
    // Read once to preselect a button; if the format is neither DEL nor IXF, both buttons start
    // unselected.
    final LUWExportFileFormatEnum currentFileFormat = this.exportCommand.getFileFormat();

    final Form form = formToolkit.createForm(parent);
    this.body = form.getBody();
    final FormLayout bodyLayout = new FormLayout();
    bodyLayout.marginHeight = 10;
    bodyLayout.marginWidth = 10;
    this.body.setLayout(bodyLayout);

    form.setText(IAManager.EXPORT_TABLE_TARGET_TITLE);
    formToolkit.decorateFormHeading(form);

    // Description Text
    final Control exportTableDetailsIntroductionLabel = ExpertAssistantUIUtilities.createFormText(
        formToolkit, this.body, IAManager.EXPORT_TABLE_TARGET_DETAILS, SWT.WRAP);
    final FormData exportTableDetailsIntroductionLabelData = new FormData();
    exportTableDetailsIntroductionLabelData.width = DEFAULTLABELWIDTH;
    exportTableDetailsIntroductionLabelData.top = new FormAttachment(0, 0);
    exportTableDetailsIntroductionLabelData.left = new FormAttachment(0, 0);
    exportTableDetailsIntroductionLabel.setLayoutData(exportTableDetailsIntroductionLabelData);

    final Control exportTableFormatLabel = ExpertAssistantUIUtilities.createFormText(formToolkit,
        this.body, IAManager.EXPORT_TABLE_TARGET_FORMAT_LABEL);
    final FormData exportTableFormatLabelData = new FormData();
    // The format label sits 28 pixels below the introduction text, which is fixed at 600 pixels
    // wide at the top left of the body.
    exportTableFormatLabelData.top =
        new FormAttachment(exportTableDetailsIntroductionLabel, 28, SWT.BOTTOM);
    exportTableFormatLabelData.left = new FormAttachment(0, 0);
    exportTableFormatLabel.setLayoutData(exportTableFormatLabelData);

    // Button group
    final Composite buttonGroup = formToolkit.createComposite(this.body);
    buttonGroup.setLayout(new FormLayout());
    final FormData buttonGroupData = new FormData();
    buttonGroupData.top = new FormAttachment(exportTableFormatLabel, 0, SWT.BOTTOM);
    buttonGroupData.left = new FormAttachment(0, 0);
    // The button group spans the full width of the body and starts directly under the format
    // label, so button offsets are measured from the group's edges.
    buttonGroupData.right = new FormAttachment(100, 0);
    buttonGroup.setLayoutData(buttonGroupData);

    // Delimeter type button
    this.delimitedButton = formToolkit.createButton(buttonGroup,
        IAManager.EXPORT_TABLE_TARGET_DELIMITED_LABEL, SWT.RADIO);
    this.delimitedButton
        .setData("org.eclipse.swtbot.widget.key", LUWExportTableFormatPage.DELIMITED_BUTTON_ID); //$NON-NLS-1$
    this.delimitedButton.addSelectionListener(this);
    // setSelection sends no selection event, so building the page never writes to the model; only
    // user clicks do.
    this.delimitedButton.setSelection(currentFileFormat == LUWExportFileFormatEnum.DEL);
    final FormData delimitedButtonData = new FormData();
    delimitedButtonData.top = new FormAttachment(0, 7);
    delimitedButtonData.left = new FormAttachment(0, 10);
    this.delimitedButton.setLayoutData(delimitedButtonData);

    // IXF type button
    this.ixfButton = formToolkit.createButton(buttonGroup,
        IAManager.EXPORT_TABLE_TARGET_IXF_LABEL, SWT.RADIO);
    this.ixfButton.setData("org.eclipse.swtbot.widget.key", LUWExportTableFormatPage.IXF_BUTTON_ID); //$NON-NLS-1$
    this.ixfButton.addSelectionListener(this);
    this.ixfButton.setSelection(currentFileFormat == LUWExportFileFormatEnum.IXF);
    final FormData ixfButtonData = new FormData();
    // The IXF button stacks 7 pixels under the delimited button and shares its left edge, which is
    // inset 10 pixels from the group and 7 from its top.
    ixfButtonData.top = new FormAttachment(this.delimitedButton, 7, SWT.BOTTOM);
    ixfButtonData.left = new FormAttachment(this.delimitedButton, 0, SWT.LEFT);
    this.ixfButton.setLayoutData(ixfButtonData);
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
   * from the selected format button.
   * 
   * @param e An event containing information about the selection.
   */
  public void widgetSelected(SelectionEvent e) {
    // Every event from a registered control arrives here; e.widget is cast to Control, and
    // anything other than a Button is ignored.
    final Control control = (Control) e.widget;
    Button button = null;

    if (control instanceof Button) {
      button = (Button) control;
    }

    if (button != null) {
      if (button == this.delimitedButton || button == this.ixfButton) {
        // In SWT, clicking one radio button also fires a selection event for the button that loses
        // its selection. This check drops that event, so only the newly chosen format reaches
        // updateModel. For example, moving from delimited to IXF yields two events, and only the
        // IXF one, with getSelection true, updates the model.
        if (button.getSelection()) {
          this.updateModel(button);
        }
      }
    }
  }

  /**
   * Update the model from the current gui
   * 
   * @param widget
   */
  public void updateModel(Widget widget) {
    // Takes the file-format attribute from the export package singleton and sets it only for a
    // format button that is currently selected. Any other widget, or an unselected button, leaves
    // the command unchanged. LUWExportTableFormatPage overrides this method and delegates here for
    // the delimited and IXF cases.
    final LUWExportCommandPackage exportPackageInstance = LUWExportCommandPackage.eINSTANCE;

    final EAttribute exportFileFormatFeature =
        exportPackageInstance.getLUWExportCommand_FileFormat();

    if (widget == this.delimitedButton && this.delimitedButton.getSelection()) {
      AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand,
          exportFileFormatFeature, LUWExportFileFormatEnum.DEL);

    }
    else if (widget == this.ixfButton && this.ixfButton.getSelection()) {
      AbstractCommandModelHelper.setModelSingleFeatureValue(this.exportCommand,
          exportFileFormatFeature, LUWExportFileFormatEnum.IXF);
    }

  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

}
