/*
 * A transformation configuration tab with a single checkbox that controls the "profileOption"
 * Boolean in the transform context. createContents builds the checkbox, and toggling it marks the
 * tab dirty. populateContext prefers packed tab data stored in the context under the tab id, then
 * clears it; otherwise it copies the checkbox state. populateTab pushes the context value back
 * into the checkbox, so createContents must run before it.
 */
package com.ibm.datatools.transform.ldm.uml2.ui;

import com.ibm.datatools.transform.ldm.uml2.l10n.LdmToUmlTransformMessages;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.internal.config.SafeStringPacker;
import com.ibm.xtools.transform.ui.AbstractTransformConfigTab;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;

public class LdmToUmlTransformPropertyTab extends AbstractTransformConfigTab {
  /**
   * Context key under which the Boolean profile option is stored.
   */
  public static final String profileOptionPropId = "profileOption"; //$NON-NLS-1$

  private Button profileOptionCheckbox;

  /**
   * Also the context key for the packed tab data that populateContext reads once and then clears.
   */
  public static final String TAB_ID = "com.ibm.datatools.transform.ldm.uml2.ui.LdmToUmlTransformOptionTab"; //$NON-NLS-1$

  public LdmToUmlTransformPropertyTab(ITransformationDescriptor transDesc) {
    super(transDesc, TAB_ID, LdmToUmlTransformMessages.LdmToUmlTransform_PropertyTab_Title);
    setMessage(LdmToUmlTransformMessages.LdmToUmlTransform_PropertyTab_Message);
  }

  @Override
  public Control createContents(Composite parent) {
    Composite tab = new Composite(parent, 0);
    GridLayout gridLayout = new GridLayout();
    tab.setLayout(gridLayout);
    tab.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL | GridData.VERTICAL_ALIGN_FILL));
    // Empty label used as a spacer above the checkbox
    new Label(tab, 0);
    profileOptionCheckbox = new Button(tab, SWT.CHECK);
    profileOptionCheckbox.setText(LdmToUmlTransformMessages.LdmToUmlTransform_PropertyTab_ProfileOptionCheckbox);
    profileOptionCheckbox.setToolTipText(LdmToUmlTransformMessages.LdmToUmlTransform_PropertyTab_ProfileOptionCheckboxTooltip);
    profileOptionCheckbox.addSelectionListener(new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        setDirty();
      }
    });
    return tab;
  }

  /**
   * Reads the second packed value, so info must unpack to at least two values; Boolean.valueOf
   * gives true only for "true" in any case, so any other text or null gives false.
   */
  private void populateContextFromTabData(ITransformContext context, String info) {
    SafeStringPacker unpacker = new SafeStringPacker(info);
    String[] values = unpacker.getValues();
    context.setPropertyValue(profileOptionPropId, Boolean.valueOf(values[1]));
  }

  public void populateContext(ITransformContext context) {
    // See if the property values were previously set
    String tabData = (String) context.getPropertyValue(getTabId());
    // Without packed data, the checkbox decides, and a checkbox not yet created yields false.
    if (tabData != null) {
      // Initialize the context with the property values and clear the temporary value
      populateContextFromTabData(context, tabData);
      // Clearing the packed data makes later calls follow the checkbox.
      context.setPropertyValue(getTabId(), null);
    } else {
      // Update the property values based on the checkbox
      context
        .setPropertyValue(profileOptionPropId, Boolean.valueOf(profileOptionCheckbox != null && profileOptionCheckbox.getSelection()));
    }
  }

  public void populateTab(ITransformContext context) {
    // Update the checkbox based on the property values
    Boolean profile = (Boolean) context.getPropertyValue(profileOptionPropId);
    // A missing property leaves the box unchecked.
    profileOptionCheckbox.setSelection(profile != null && profile.booleanValue());
  }
}
