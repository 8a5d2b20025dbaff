package com.ibm.datatools.logical.ui.properties.alternateKey;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.LogicalDataModelPackage;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Persistent property mapping physical model implementation
 * 
 * 
 */
public class Persistent
  extends AbstractGUIElement
{
  
  // SWT and other GUI elements for display
  private Button persistentCheckBox = null;

  // the AlternateKey that the user is currently viewing
  private AlternateKey alternateKey = null;  
  
  /**
   * Constructor for the Persistent.  Sets
   * up the control area and event handling.
   * @param composite the parent composite
   * @param factory the widget factory to be used to create the controls
   * @param attachedControl the control that the control layout will be attached to 
   */
  public Persistent(final Composite composite, TabbedPropertySheetWidgetFactory factory, final Control attachedControl)
  { 
    //create the checkbox
    persistentCheckBox = factory.createButton(composite, "", SWT.CHECK);
    // The checkbox uses the same 110-pixel left offset as the transform combo. Its label fills the
    // space to the left with a 5-pixel gap and is centred vertically on it.
    FormData data = new FormData();
    data.left = new FormAttachment(0, 110);
    data.top = new FormAttachment(0, 0);
    persistentCheckBox.setLayoutData(data);
    
    //create the label
    CLabel persistentLabel = factory.createCLabel(composite, ResourceLoader.getResourceLoader().queryString("PERSISTENT_LABEL_TEXT"));
    data = new FormData();
    data.left = new FormAttachment(0,0);
    data.right = new FormAttachment(persistentCheckBox, 0 - 5);
    data.top = new FormAttachment(persistentCheckBox, 0, SWT.CENTER);
    persistentLabel.setLayoutData(data);
 
    //add listener for when the checkbox is checked
    
    persistentCheckBox.addListener(SWT.Selection, new Listener()
    {
      public void handleEvent(Event event)
      {
        onPersistentToggled(persistentCheckBox, event);
      }
      
    });
  }

  /**
   * Clear the values from all controls in this GUI element.  Called by the 
   * container before an update is performed.  If this element does does not support
   * being reloaded by calling this method, then the clearControls method should not be overridden.  This
   * type of element will not restore the correct state of a multi-select if used as an attachment.
   * 
   */
  public void clearControls()
  {
    // Only the check state is reset here; enablement stays as the last update left it.
    persistentCheckBox.setSelection(false);
  }

  /**
   * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
   * 
   * This method is used by the containing property section to display this GUI element to the user.
   */
	public void update(SQLObject obj, boolean isReadOnly)
	{
		// The read-only state is applied first. The attribute check below then sets enablement
		// again whenever a key is given.
		super.EnableControls(!isReadOnly);
		
		// obj must be an AlternateKey or null; any other type throws ClassCastException.
		alternateKey = (AlternateKey)obj;
		
		if (alternateKey != null)
		{
			//update the Persistent checkbox for the given Alternate Key
						
			//search the attributes in an attempt to find a persistent attribute
			//if none are found, then disable.
			boolean oneAttributePersistent = false;
			// The key's flag is copied only when at least one of its attributes is persistent.
			// Otherwise, including a key with no attributes, the checkbox keeps its previous check
			// state and is disabled.
			Iterator i = alternateKey.getAttributes().iterator();
			while (i.hasNext())
			{
				if (((Attribute)i.next()).isPersistent())
				{
					persistentCheckBox.setSelection(alternateKey.isPersistent());
					oneAttributePersistent = true;
					break;
				}
			}
			if (oneAttributePersistent)
			{	
				persistentCheckBox.setEnabled(!isReadOnly);
			}
			else
			{
				persistentCheckBox.setEnabled(false);
			}
		}
		
	}
	  
  /**
   * One composite command sets the key's persistent flag and the same value on every attribute of
   * every foreign key that references this key. With no referencing foreign keys only the key
   * itself changes.
   */
  private void onPersistentToggled(final Object source, final Event event)
  {
    try
		{
		  String label = ResourceLoader.getResourceLoader().queryString("PERSISTENT_CHANGE");
		  // compose a master command and append the subcommands
      DataToolsCompositeTransactionalCommand cmd = 
        new DataToolsCompositeTransactionalCommand(label);
      // If no key has been shown yet, nothing is composed or executed.
      if (alternateKey != null)
      {
        // The check state is boxed here because the set command takes the new value as an object.
        Boolean isPersistent = persistentCheckBox.getSelection();
        // set Persistent state for the key and the attributes of its referencing foreign keys
        EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getAlternateKey_Persistent();
        cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, alternateKey, feature, isPersistent));

        Iterator fkIter = alternateKey.getReferencingForeignKeys().iterator();
        while (fkIter.hasNext())
        {
          ForeignKey fk = (ForeignKey)fkIter.next();

          Iterator attrIter = fk.getAttributes().iterator();
          while (attrIter.hasNext())
          {
            Attribute attr = (Attribute)attrIter.next();
            EStructuralFeature attrFeature = LogicalDataModelPackage.eINSTANCE.getAttribute_Persistent();
            cmd.compose(LogicalCommandFactory.INSTANCE.createSetCommand(label, attr, attrFeature, isPersistent));
          }
         
        }
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        
      }
		}
    catch(InvalidOperationException invalidOperation)
    {
      Shell activeShell = Display.getCurrent().getActiveShell();
      String localizedMessage = invalidOperation.getLocalizedMessage();
      // The title comes from the modeler's ResourceLoader, not the one imported here, hence the
      // fully qualified name.
      MessageBox.show(activeShell, localizedMessage, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader.MESSAGE_TITLE);
    }
		
  }
  
  /**
   * Return the Control object attached to this GUI element
   * @return Control
   */
  public Control getAttachedControl()
  {
    return persistentCheckBox;
  }
  
}
