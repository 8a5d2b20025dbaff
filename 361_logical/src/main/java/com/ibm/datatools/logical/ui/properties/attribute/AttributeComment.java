/*
 * Edits the comment of a logical data model attribute in a properties view, using a multi-line
 * text box and a button that replaces the comment with documentation taken from the attribute's
 * domain. update() remembers the attribute and read-only flag, copies its "description" feature
 * into the text, puts the domain documentation into the button tooltip and sets which controls are
 * enabled. When the text loses focus or gets a default selection, a changed value is written back
 * through a set command on the plugin's command manager, and the view then refreshes. The replace
 * button also refreshes after it acts, so the box always shows the stored value.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.AttributeCommentUtility;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Attribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * AttributeComment
 * "Comment" section of Logical Data Modeling Properties view for Attribute
 */
public class AttributeComment extends AbstractGUIElement {

	private StyledText                      m_commentText                  = null;
    /**
     * Set only by update(); while still null, onLeaveText does nothing, so edits made before the
     * first update are never written to the model.
     */
    private EObject                         m_sqlObject                    = null;
    private Listener                        m_attributeCommentTextListener = null;

	private Button m_replaceButton;

	public AttributeComment(Composite parent,
			TabbedPropertySheetWidgetFactory widgetFactory,
			Control previousElement) {
        
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		
		m_commentText = new StyledText(parent, SWT.FLAT | SWT.V_SCROLL | SWT.MULTI | SWT.WRAP);
		// Asks the Eclipse forms border painter to draw a tree-style border, since the SWT.FLAT
		// text has none of its own.
		m_commentText.setData("FormWidgetFactory.drawBorder","treeBorder");
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The 50x50 hints only set the preferred size; FILL_BOTH still lets the box grow with the
		// section.
		gd.widthHint = 50;
		gd.heightHint = 50;
		m_commentText.setLayoutData(gd);
		
        // Add listener to comment text 
        m_attributeCommentTextListener = new TextChangeListener()
        {
            protected void changeProperty(Event e)
            {
                onLeaveText(e)  ;
            }
        } ;
        // Plain typing does not change the model; the value is saved only on focus loss or default
        // selection, which keeps it to one command per edit.
        m_commentText.addListener(SWT.FocusOut,         m_attributeCommentTextListener);
        m_commentText.addListener(SWT.DefaultSelection, m_attributeCommentTextListener);
        
		m_replaceButton = widgetFactory.createButton(parent, ResourceLoader.COMMENT_ATTRIBUTE_BUTTON, SWT.PUSH);
		
		Listener listener = new Listener(){
			public void handleEvent(Event event) {
				onReplaceSelected(event);
			}			
		};
		m_replaceButton.addListener(SWT.Selection, listener);
		
	}

	/**
	 * A non-null obj must be an Attribute, because it is cast without a check; the flag is stored
	 * so that later refreshes reuse it.
	 */
	public void update(EObject obj, boolean isReadOnly) {
		
		m_readOnly = isReadOnly;
		m_sqlObject = obj;
		
        String desc = null;
        if (m_sqlObject != null) {
            String domainName = ((Attribute) m_sqlObject).getDataType();
	    // Description is EAttribute of Object so must use eClass().getEStructureFeature to find and then eGet.
	    	desc = (String) m_sqlObject.eGet(m_sqlObject.eClass().getEStructuralFeature("description"));
            // A null description is shown as an empty box, and onLeaveText treats that pair as
            // unchanged.
            if(desc == null)
                m_commentText.setText("");
            else
                m_commentText.setText(desc);
            
			// The domain documentation is put into the tooltip placeholder so the user can see
			// what the replace button would write.
			String domainComment = AttributeCommentUtility.getDomainDocumentation(domainName, (Attribute) m_sqlObject);
			String tip =  NLS.bind(ResourceLoader.COMMENT_ATTRIBUTE_BUTTON_TOOLTIP, domainComment); 
			m_replaceButton.setToolTipText(tip); 
            
        }


		if (m_sqlObject != null) {
			Attribute attr = (Attribute) m_sqlObject;
			// An attribute that has an attribute reference is always locked, even when the view is
			// not read-only.
			if (attr.getAttributeReference() != null) {
				EnableControls(false);
			} else {
				EnableControls(!isReadOnly);
			}
		}
	}
	
	public void update(SQLObject obj, boolean isReadOnly) {
		update((EObject) obj, isReadOnly);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#EnableControls(boolean)
	 */
	public void EnableControls(boolean enable) {
		// Here the replace button is enabled only when enable is true and the attribute's type
		// has a domain.
		if (enable && AttributeCommentUtility.hasDomainForType((Attribute) m_sqlObject)) {
			m_replaceButton.setEnabled(true);
		} else {
			m_replaceButton.setEnabled(false);
		}
		super.EnableControls(enable);
	}
    
    
    /**
     * Writes only real changes. For example, a null description with an empty box returns early,
     * "abc" against "abc" returns early, and "abc" against "abd" runs a set command.
     */
    private void onLeaveText(Event e) {
        if (null == m_sqlObject)
        {
            return ;
        }
        
		// Description is EAttribute of Object so must use eClass().getEStructureFeature to find and then eGet.
		 String description = (String) m_sqlObject.eGet(m_sqlObject.eClass().getEStructuralFeature("description"));

		if (description == null)
		{
			// do they want the same as we have?
			if (m_commentText.getText().length()==0 || m_commentText.getText().equals(""))
				return;
		}
		else if (description.compareTo(m_commentText.getText()) == 0)
			return;
		
        // Get the description EStructuralFeature
        //
		EStructuralFeature descriptionEstructuralFeature =
                     m_sqlObject.eClass().getEStructuralFeature("description");
		
        ICommand cmd = CommandFactory.INSTANCE.createSetCommand(
                ResourceLoader.COMMENT_CHANGE, m_sqlObject, descriptionEstructuralFeature, m_commentText.getText());
        DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        // Reloads from the model, so the text, tooltip and enabled state match the value just
        // stored.
        update(m_sqlObject, m_readOnly);
   
    }
    
	private void onReplaceSelected(Event e){
		AttributeCommentUtility.replaceAttributeDocumentation((Attribute)m_sqlObject);
		// Refreshes so the replaced documentation shows up in the text box.
		update(m_sqlObject,m_readOnly);
	}

    /**
     * The text box is the control that later elements use for layout.
     */
    public Control getAttachedControl() {
        return m_commentText;
    }

}
