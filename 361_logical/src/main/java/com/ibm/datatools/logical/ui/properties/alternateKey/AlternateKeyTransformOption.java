package com.ibm.datatools.logical.ui.properties.alternateKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Transform option mapping physical model implementation for Alternate Keys.
 * 
 * 
 */

public class AlternateKeyTransformOption
  extends AbstractGUIElement
{
  private CCombo alternateKeyTransformCombo = null;
  private AlternateKey alternateKey = null;
  private Listener alternateKeyOptionListener = null;
  private Label alternateKeyOptionLabel = null;
  private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
  
  /**
   * onSelection and update compare item text, not index. The combo entries must therefore be
   * exactly these strings. The index text is public because the details section compares the combo
   * text with it.
   */
  private static String UNIQUE_CONSTRAINT_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("UNIQUE_CONSTRAINT_OPTION_TEXT");
  public static String UNIQUE_INDEX_OPTION_TEXT = ResourceLoader.getResourceLoader().queryString("UNIQUE_INDEX_OPTION_TEXT");
  
  /**
   * Constructor for the Alternate Key Transform Option.  Sets
   * up the control area and event handling.
   * @param composite the parent composite
   * @param factory the widget factory to be used to create the controls
   * @param attachedControl control to be attached to
   */
  public AlternateKeyTransformOption(final Composite composite, TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
  { 
    //create the CCombo
    
    alternateKeyTransformCombo = factory.createCCombo(composite, SWT.FLAT | SWT.READ_ONLY | SWT.SINGLE);
    // The combo starts 110 pixels from the left edge and stretches to the right edge. The label
    // fills the space to its left with a 5-pixel gap and is centred vertically on the combo.
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.right = new FormAttachment(100, 0);
    data.top = new FormAttachment(0, 0);
    alternateKeyTransformCombo.setLayoutData(data);
    
    //create the label
    alternateKeyOptionLabel = factory.createLabel(composite, ResourceLoader.getResourceLoader().queryString("TRANSFORM_AS_TEXT"), SWT.NONE);
    data = new FormData();
    data.left = new FormAttachment(0,0);
    data.right = new FormAttachment(alternateKeyTransformCombo, 0 - 5);
    data.top = new FormAttachment(alternateKeyTransformCombo, 0, SWT.CENTER);
    alternateKeyOptionLabel.setLayoutData(data);
    
    // setup the event handler for changes to the Transform Option
    alternateKeyOptionListener = new Listener() {
      public void handleEvent(Event e) {
        onSelection(e);
      }
    };
    // A plain selection and a default selection both go to the same handler.
    alternateKeyTransformCombo.addListener(SWT.Selection, alternateKeyOptionListener);
    alternateKeyTransformCombo.addListener(SWT.DefaultSelection, alternateKeyOptionListener);
    
    //and populate the options
    alternateKeyTransformCombo.add(UNIQUE_CONSTRAINT_OPTION_TEXT);
    alternateKeyTransformCombo.add(UNIQUE_INDEX_OPTION_TEXT);
    // Item 0, the unique constraint entry, is shown until update reads the actual key.
    alternateKeyTransformCombo.select(0);
    
  }
  
  private void onSelection(Event e) 
  {
    try
    {
      String selectedOption = null;
      int i = alternateKeyTransformCombo.getSelectionIndex();
      if (i >= 0)
      {
        selectedOption = alternateKeyTransformCombo.getItem(i);
      }
      DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"));
      EStructuralFeature feature = null;
      AlternateKeyPhysicalOption physicalOption = null;
      if (selectedOption.equalsIgnoreCase(UNIQUE_CONSTRAINT_OPTION_TEXT))
      {
        physicalOption = AlternateKeyPhysicalOption.DEFAULT_CONSTRAINT_LITERAL;
        // if we switch away from the last option in the list, then remove
        // the uniqueOverBusinessPeriod property.
        feature = LogicalDataModelPackage.eINSTANCE.getAlternateKey_BusinessPeriodWithoutOverlaps();
        // Choosing unique constraint also sets businessPeriodWithoutOverlaps to false. This is
        // composed before the physical option is set.
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), alternateKey, feature, false));
      }
      else if (selectedOption.equalsIgnoreCase(UNIQUE_INDEX_OPTION_TEXT))
      {
        physicalOption = AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL;
      }
      
      if (physicalOption != null)
      {
        // The feature is looked up by its name on the key's EClass, so renaming "physicalOption"
        // in the model makes this lookup return null.
        feature = alternateKey.eClass().getEStructuralFeature("physicalOption");
        cmd.compose(CommandFactory.INSTANCE.createSetCommand(resourceLoader.queryString("PHYSICAL_OPTION_CHANGE"), alternateKey, feature, physicalOption));
      }
      DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
      
    }
    catch(InvalidOperationException invalidOperation)
    {
      MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader.queryString("MESSAGE_TITLE"));
      // After a refused change the combo returns to item 0, whatever was selected before.
      alternateKeyTransformCombo.select(0);
    }
    
  }
  /**
   * This method is used by the containing property section to display this GUI element to the user.
   */
	public void update(SQLObject obj, boolean isReadOnly)
	{
		// Objects that are not AlternateKeys leave both the stored key and the combo unchanged.
		if (obj != null && obj instanceof AlternateKey)
		{
		  alternateKey = (AlternateKey)obj;
		  
		  // fetch the current physicalOption value and select the appropriate GUI element
		  int physicalOption = alternateKey.getPhysicalOption().getValue();
          // Values 0 and 1 map to the two combo entries as marked. Any other value keeps the
          // current selection.
          switch (physicalOption) 
          {
            case 0: // unique constraint
               alternateKeyTransformCombo.select(alternateKeyTransformCombo.indexOf(UNIQUE_CONSTRAINT_OPTION_TEXT));
               break;
            case 1: // unique index
              alternateKeyTransformCombo.select(alternateKeyTransformCombo.indexOf(UNIQUE_INDEX_OPTION_TEXT));
              break;
            default:
               break;
          }     
	
		}
		
	}

  /**
   * Return the Control object attached to this GUI element to allow the parent object to position the controls
   * @return Control
   */
  public Control getAttachedControl()
  {
    // The details section casts this control to CCombo and reads its text.
    return alternateKeyTransformCombo;
  }
  
}
