/*
 * Creates the property-section controls for the export format choice. After base setup, it makes a
 * flat form composite. When the sheet page is an ExpertAssistantPropertySheetPage, it takes the
 * export command from that page's editor input and adds a LUW101ExportTableFormatPage bound to it,
 * offering the delimited and IXF formats.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantInput;
import com.ibm.datatools.adm.expertassistant.ui.editor.configuration.ExpertAssistantPropertySheetPage;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * LUW101ExportTableFormatSection. Wraps the export format details page.
 */
public class LUW101ExportTableFormatSection extends AbstractDMDetailsSection {

  /*
   * @see
   * org.eclipse.ui.views.properties.tabbed.AbstractPropertySection# createControls(org.eclipse
   * .swt.widgets.Composite,
   * org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage)
   */
  public void createControls(Composite parent, TabbedPropertySheetPage aTabbedPropertySheetPage) {

    super.createControls(parent, aTabbedPropertySheetPage.getWidgetFactory());
    final Composite composite =
        getWidgetFactory().createFlatFormComposite(parent);
    if (aTabbedPropertySheetPage instanceof ExpertAssistantPropertySheetPage) {

      final ExpertAssistantPropertySheetPage psp =
          (ExpertAssistantPropertySheetPage) aTabbedPropertySheetPage;

      // The input must be an ExpertAssistantInput whose admin command is an LUWExportCommand;
      // otherwise the casts below throw ClassCastException. The page receives this same command
      // reference, so its selections change the editor's command object directly.
      final IEditorInput input = psp.getInput();

      final LUWExportCommand exportCommand =
          (LUWExportCommand) ((ExpertAssistantInput) input).getAdminCommand();

      addGUIElement(new LUW101ExportTableFormatPage(composite, aTabbedPropertySheetPage
          .getWidgetFactory(), exportCommand));
    }
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }

}
