/*
 * Builds a preference page with two checkboxes that turn tracing of PAA and MAA messages on or
 * off, stored under the keys Trace.paaMessages and Trace.maaMessages in the plugin's preference
 * store. The constructor binds that store, createPageContents lays out one group holding each
 * checkbox followed by its wrapped explanation, and initHelp then attaches the pref_tracing help
 * context to the page's control.
 */
package com.ibm.datatools.cac.preferences;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.common.HelpContexts;
import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class TracingPreferencePage 
    extends FieldLayoutPreferencePage 
    implements IWorkbenchPreferencePage {
  
  /**
   * Default constructor. 
   */
  public TracingPreferencePage() {
    super();
    // Binding the plugin's store at construction makes it the page's store before
    // createPageContents adds any field editor.
    setPreferenceStore(CDAPlugin.getDefault().getPreferenceStore());
    setDescription(Messages.TRACING_PREFERENCES_DESCRIPTION);
  }

  /**
   * Creates contents of the preference page.
   */
  public Control createPageContents(Composite parent) {
   
    Composite defaults = new Composite(parent, SWT.NULL);
  
    // Use the GridLayout for this preference page.
    GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
    // The shared content layout gives 10-pixel margins at top, left and right and none at the
    // bottom.
    defaults.setLayout(gridLayout);
    
    //Create Method Trace Levels preferences section
    Group traceMethodsGroup = new Group(defaults, SWT.NONE);
    traceMethodsGroup.setText(Messages.TRACING_PREFERENCES_GROUP);
    traceMethodsGroup.setLayout(LayoutUtilities.getDefaultTabGridLayout());
    GridData traceMethodsGridData = new GridData(SWT.FILL, GridData.CENTER, true, false);
    // Adds 10 pixels above the group on top of the content margin.
    traceMethodsGridData.verticalIndent = 10;
    traceMethodsGroup.setLayoutData(traceMethodsGridData);
    
    // The JFace font registry owns this bold font, so the page does not dispose it.
    Font bold = JFaceResources.getFontRegistry().getBold(JFaceResources.DEFAULT_FONT);
    
    // Add PAA Message level preference item
    BooleanFieldEditor paaMessagesFieldEditor = 
      new BooleanFieldEditor("Trace.paaMessages", 
          Messages.TRACING_PREFERENCES_PAA_MESSAGE_BUTTON,
          traceMethodsGroup);
    // For a BooleanFieldEditor the description control is the checkbox itself, so its text is
    // drawn bold while the explanation below keeps the normal font.
    Control paaMessagesFieldEditorLabel = 
      paaMessagesFieldEditor.getDescriptionControl(traceMethodsGroup);
    paaMessagesFieldEditorLabel.setFont(bold);
    addField(paaMessagesFieldEditor);
    // The explanation is created after the editor so it follows the checkbox in the group's grid;
    // SWT.WRAP with a 350-pixel width hint makes long text wrap instead of widening the page, and
    // the 16-pixel indent sets it in under the checkbox.
    Label paaMessagesLabel = new Label(traceMethodsGroup, SWT.WRAP);
    paaMessagesLabel.setText(Messages.TRACING_PREFERENCES_PAA_MESSAGE_DESCRIPTION);
    GridData paaMessagesLabelGridData = new GridData();
    paaMessagesLabelGridData.horizontalIndent = 16;
    paaMessagesLabelGridData.widthHint = 350;
    paaMessagesLabel.setLayoutData(paaMessagesLabelGridData);
    
    // Add MAA Message level preference item
    BooleanFieldEditor maaMessagesFieldEditor = 
      new BooleanFieldEditor("Trace.maaMessages", 
          Messages.TRACING_PREFERENCES_MAA_MESSAGE_BUTTON,
          traceMethodsGroup);
    // Same pattern as the PAA entry: bold checkbox, field registered with the page, then an
    // indented wrapping explanation.
    Control maaMessagesFieldEditorLabel =
      maaMessagesFieldEditor.getDescriptionControl(traceMethodsGroup);
    maaMessagesFieldEditorLabel.setFont(bold);
    addField(maaMessagesFieldEditor);
    Label maaMessagesLabel = new Label(traceMethodsGroup, SWT.WRAP);
    maaMessagesLabel.setText(Messages.TRACING_PREFERENCES_MAA_MESSAGE_DESCRIPTION);
    GridData maaMessagesLabelGridData = new GridData();
    maaMessagesLabelGridData.horizontalIndent = 16;
    maaMessagesLabelGridData.widthHint = 350;
    maaMessagesLabel.setLayoutData(maaMessagesLabelGridData);
    
    initHelp();
    return defaults;
  }
  
  /**
   * Initializes a preference page.
   * 
   * @param workbench the workbench that's passed to the preference page
   * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
   */
  public void init(IWorkbench workbench) {
  }
  
  /**
   * Set up the help for this preference page
   */
  private void initHelp() {
    
    String helpContextId = HelpContexts
      .getHelpContextId("pref_tracing");
    CDAPlugin.getHelpSystem().setHelp(getControl(), helpContextId);

  }
  
}
