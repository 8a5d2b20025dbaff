/*
 * Builds the details section for an alternate key: a transform option combo on top and, beneath
 * it, a check box for keeping the key unique over its business period without overlaps. The combo
 * is registered as a GUI element of the base section, and the check box is managed here. refresh()
 * reads the combo's text after the base refresh and shows the check box only when the unique-index
 * option is shown and the key's entity has a business-time period. Toggling the box runs one set
 * command on the key and then calls refresh() again, so visibility and state are recomputed from
 * the model.
 */
package com.ibm.datatools.logical.ui.properties.alternateKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.modeler.properties.common.AbstractDMDetailsSection;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.TemporalPeriod;
import com.ibm.db.models.logical.TemporalPeriodType;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

/**
 * Creates a Details section for AlternateKeys.  Enables the 
 * specification of physical transformation options.
 * 
 * 
 */

public class AlternateKeyTransformOptionDetails
  extends AbstractDMDetailsSection
{
  private Button uniqueOverBusinessPeriodButton;
  private Listener uniqueOverBusinessPeriodButtonHandler = null;
  private AlternateKeyTransformOption alternateKeyTransformOption = null;
 
  /**
   * Create Alternate Key Transform Option UI controls for the Details View.
   * @param parent the parent composite to hold the controls
   * @param page the property sheet page supplying the widget factory
   */
  public void createControls(Composite parent, TabbedPropertySheetPage page)
  {
    
    super.createControls(parent, page.getWidgetFactory());   
 
    Composite composite = getWidgetFactory().createFlatFormComposite(parent);
    // Passing null as the attached control means the transform option's layout is not tied to
    // another control.
    alternateKeyTransformOption = new AlternateKeyTransformOption(composite, page.getWidgetFactory(), null);
    addGUIElement(alternateKeyTransformOption);
    
    Composite alternateKeyComposite = getWidgetFactory().createFlatFormComposite(parent);
    GridLayout layout = new GridLayout();
    layout.numColumns = 1;
    layout.marginLeft = 10;
    layout.marginWidth = 5;
    layout.marginHeight = 5;
    alternateKeyComposite.setLayout(layout);
    
    // make the background color custom white.
    alternateKeyComposite.setBackground(alternateKeyComposite.getDisplay().getSystemColor(SWT.COLOR_WHITE));
    
    // Reads the widget factory through the inherited factory field, which the earlier
    // super.createControls call is expected to have set.
    uniqueOverBusinessPeriodButton =
      factory.createButton(alternateKeyComposite, ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL, SWT.CHECK);
    uniqueOverBusinessPeriodButton.setToolTipText(ResourceLoader.UNIQUE_BUSINESS_PERIOD_LABEL);
    
    uniqueOverBusinessPeriodButtonHandler = new Listener()
    {
        public void handleEvent(Event e)
        {
          onUniqueOverBusinessPeriodButtonSelectionChanged(e);
        }
        
        private void onUniqueOverBusinessPeriodButtonSelectionChanged(Event e)
        {
          // The listener is detached while the command runs and reattached before refresh(), so
          // selection events raised in between are not handled as new user toggles.
          uniqueOverBusinessPeriodButton.removeListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler);
          DataToolsCompositeTransactionalCommand cmd =
                 new DataToolsCompositeTransactionalCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP);
          boolean uniqueOverBusPeriod = uniqueOverBusinessPeriodButton.getSelection();
          // If the selected element is not an alternate key, no command is executed, but the
          // listener is still restored and the section refreshed.
          if (getElement() instanceof AlternateKey)
          {
            AlternateKey key = (AlternateKey)getElement();
            cmd.compose(
                new SetCommand(ResourceLoader.BUS_TIME_WITHOUT_OVERLAP,
                    key,
                    LogicalDataModelPackage.eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps(),
                    uniqueOverBusPeriod));
            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
          }
          uniqueOverBusinessPeriodButton.addListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler);
          refresh();  
        }
    };
    
    uniqueOverBusinessPeriodButton.addListener(SWT.Selection, uniqueOverBusinessPeriodButtonHandler);
  }
   
  /**
   * Refresh the details section with the current selection
   * 
   */
  public void refresh()
  {
    super.refresh();
    // Each refresh starts with the box hidden and unchecked, so it stays hidden unless every
    // condition below holds; its enabled state is not reset here.
    uniqueOverBusinessPeriodButton.setVisible(false);
    uniqueOverBusinessPeriodButton.setSelection(false);
    // The combo's displayed text is compared with the unique-index label, so the box can only
    // appear for that option.
    if (((CCombo)alternateKeyTransformOption.getAttachedControl()).getText().equals(AlternateKeyTransformOption.UNIQUE_INDEX_OPTION_TEXT))
    {
      if (getElement() instanceof AlternateKey)
      {
        AlternateKey key = (AlternateKey)getElement();
        Entity entity = key.getEntity();
        List periods = entity.getPeriods();
        Iterator periodsIterator = periods.iterator();
        boolean hasBusinessPeriod = false;
        boolean isBusAttrPartOfAk = false;
        while (periodsIterator.hasNext())
        {
          TemporalPeriod period = (TemporalPeriod)periodsIterator.next();
          if (period.getType().equals(TemporalPeriodType.BUSINESS_TIME_LITERAL))
          {
            hasBusinessPeriod = true;
            // A business period counts as part of the key when either its begin or its end
            // attribute belongs to the key; the first such period ends the search.
            if (key.getAttributes().contains(period.getBeginAttribute()) ||
                key.getAttributes().contains(period.getEndAttribute()))
            {
              isBusAttrPartOfAk = true;
              break;
            }
          }
        }
        if (hasBusinessPeriod)
        {
          uniqueOverBusinessPeriodButton.setVisible(true);
          // For example, if a key contains a period's begin attribute, the box is shown but
          // disabled even when the section is editable.
          if (isBusAttrPartOfAk)
          {
            uniqueOverBusinessPeriodButton.setEnabled(false);          
          }
          else
          {
            // Otherwise the box is editable only when the inherited read-only flag is false.
            uniqueOverBusinessPeriodButton.setEnabled(!m_readOnly);
          }
          // The box is checked only when the key's flag is true; otherwise it keeps the unchecked
          // state set at the start of refresh.
          if (key.isBusinessPeriodWithoutOverlaps())
          {
             uniqueOverBusinessPeriodButton.setSelection(true);
          }            
        }
      }
    }   
  }

}
