/*
 * Edits the precision, leading precision or length of a global variable's predefined data type
 * through one text box whose label changes to match. update records the owner and its type, then
 * updateControls checks which property the database supports and fills or hides the box. On focus
 * loss or Enter, onPrecisionChanged parses the text, clamps it between getMinLimit and
 * getMaxLimit, and writes it through PropertyUtil. It then calls update again, so the box always
 * shows the stored value. The owner, the type and the isDefaultValue flag are shared between these
 * methods.
 */
package com.ibm.datatools.db2.luw.ui.properties.variables;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.PropertyUtil;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;
import com.ibm.db.models.db2.luw.LUWGlobalVariable;

import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.IntervalDataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.osgi.service.prefs.Preferences;

/**
 * This Class is a precision gui elements 
 * It operates on an instance of an SQLObject ( or ModuleObject )
 * which contains a data type that has a "Precision" property
*/
public class  Precision extends AbstractGUIElement 
{
    protected final static Preferences instanceNode = new InstanceScope().getNode("com.ibm.datatools.core.ui");//$NON-NLS-1$
	private  CLabel                               m_precisionLabel      = null;
	private  Text                                 m_precisionEdit  = null;
	private  SQLObject                            m_owner          = null;
	private  PredefinedDataType                   m_pdt            = null;
	private  Listener                             m_precisionListener  = null;
    /**
     * Set on every update call and read by updateControls; when true, the leading precision is
     * replaced by its default and written back to the model.
     */
    private  boolean                              isDefaultValue   = false;
    
					
	 public Precision(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl)
	 {		 
	 	
		//Create Edit Control
		m_precisionEdit = factory.createText(composite, ""); 
		// Sits directly under attachedControl with the same left and right edges and 4 pixels of
		// space, so the column lines up with the controls above.
		FormData data = new FormData();        
        data.left = new FormAttachment(attachedControl, 0, SWT.LEFT );
        data.right = new FormAttachment(attachedControl, 0, SWT.RIGHT );
        data.top = new FormAttachment(attachedControl,  4, SWT.BOTTOM );        
        m_precisionEdit.setLayoutData(data);
        
        //Create the label for this control
		m_precisionLabel = factory.createCLabel(composite,"", SWT.NONE);
		m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);		
		data = new FormData();        
        data.left = new FormAttachment(0, 0 );
        // The label fills the space from the left edge to 5 pixels before the box and is
        // vertically centred on it.
        data.right = new FormAttachment(m_precisionEdit,  -5 );
        data.top = new FormAttachment(m_precisionEdit,  0, SWT.CENTER );
        m_precisionLabel.setLayoutData(data);
        
        AccessibilityUtils.associateLabelAndText(m_precisionLabel, m_precisionEdit);
        
		//Add in listener
		m_precisionListener  = new TextChangeListener()
        {
			protected void changeProperty(Event e) 
			{
				onPrecisionChanged(e);				
			}						
		};
        
		// Changes are committed only when the box loses focus or Enter is pressed, not on each
		// keystroke.
		m_precisionEdit.addListener(SWT.FocusOut,m_precisionListener);
		m_precisionEdit.addListener(SWT.DefaultSelection,m_precisionListener);			
	 }

	 

	/**
	 * This method cleans out this property section's widgets
	 */

	public void clearControls()
    {
        m_precisionEdit.setText("");
    }
    
    /**
     * The flag is stored first because updateControls reads it. For an owner that is not an
     * LUWGlobalVariable, only m_owner changes and m_pdt keeps its previous value.
     */
    public void update(SQLObject obj, boolean readOnly, boolean isDefaultValue)
    {
        this.isDefaultValue = isDefaultValue;
    	
        m_owner = obj;
    	if ( obj instanceof LUWGlobalVariable)
    	{
    		LUWGlobalVariable var = (LUWGlobalVariable)obj;
            DataType dataType = var.getDataType();
    		Database db = SQLObjectUtilities.getDatabase(var);

    		//Determine if the object we're dealing with is already a predefined
    		//data type;  If so we're gonna do stuff with it
    		if ( dataType instanceof PredefinedDataType )
    		{
                m_pdt = (PredefinedDataType)dataType;
    			// Only a predefined type can carry these properties, so the box is editable only
    			// in this branch.
    			updateControls(db);
    			m_precisionEdit.setEditable(true);
    		}
    		else
    		{
    			// A user-defined or module type clears m_pdt; updateControls still runs to reset
    			// the label and visibility, and onPrecisionChanged then does nothing.
    			m_pdt = null;
    			updateControls(db);
    			m_precisionEdit.setEditable(false);	
    		}			
    	}		
        super.update(obj, readOnly);
        // Label text and box visibility may have changed, so the parent is repainted.
        m_precisionEdit.getParent().redraw();
    }
    public void update(SQLObject obj, boolean readOnly)
    {
        // This is the path used after edits; it never resets the leading precision to its default.
        update(obj, readOnly, false);
    }
    /**
     * Shows the leading precision, precision or length of the data type,
     * whichever the database supports, or hides the edit control.
     */		

	private void updateControls(Database db)
	{
		// The checks run in a fixed order: leading precision, then precision, then length, and the
		// box is hidden when none applies.
		if ( PropertyUtil.isLeadingPrecisionSupported(db, m_pdt))
		{
            int leadingPrecision = 0;
            if (isDefaultValue)
            {
                // The default is derived from the interval type's leading qualifier and stored at
                // once, so displaying with the flag set also changes the model.
                leadingPrecision = PropertyUtil.getDefaultLeadingPrecision(
                    m_owner, m_pdt, ((IntervalDataType)m_pdt).getLeadingQualifier());
                PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, leadingPrecision);
            }
            else
            {
                leadingPrecision = PropertyUtil.getLeadingPrecision(m_pdt);
            }
            
            // A negative result leaves the previous text in the box.
            if ( leadingPrecision >= 0 )
			{
                m_precisionEdit.setText(new Integer(leadingPrecision).toString());
			}

			m_precisionEdit.setVisible(true);
			m_precisionLabel.setText(ResourceLoader.LEADING_PRECISION_LABEL_TEXT);
        }
        else if ( PropertyUtil.isPrecisionSupported(db, m_pdt))
		{
			int precision = PropertyUtil.getPrecision(m_pdt);
							
			if ( precision >= 0 )
			{
				m_precisionEdit.setText(new Integer(precision).toString());
			}

			m_precisionEdit.setVisible(true);	
			m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);
		}
		else if ( PropertyUtil.isLengthSupported(db, m_pdt))
		{
	
			int length = PropertyUtil.getLength(m_pdt);
            PredefinedDataTypeDefinition pdtDef = 
                AbstractGUIElement.getDBDefinition(db).
                    getPredefinedDataTypeDefinition(m_pdt.getName());
            // A length equal to the large-value specifier length is shown as the specifier name
            // rather than as a number.
            if ( pdtDef.isLargeValueSpecifierSupported() && 
                 length == pdtDef.getLargeValueSpecifierLength())
            {
                m_precisionEdit.setText(pdtDef.getLargeValueSpecifierName());
            }
            else if ( length >= 0 )
            {
				m_precisionEdit.setText(new Integer(length).toString());
			}
			m_precisionEdit.setVisible(true);	
			m_precisionLabel.setText(ResourceLoader.LENGTH_LABEL_TEXT);
		}
		else
		{
			// With nothing to edit, the label falls back to the precision text and the box is
			// hidden.
			m_precisionLabel.setText(ResourceLoader.PRECISION_LABEL_TEXT);			
			m_precisionEdit.setVisible(false);
		}		
	}

	/**
	 * This method determines whether we should change the property
	 * then fires a precision changed property command if we should and
	 * then resets the widgets.
	 */

	private void onPrecisionChanged(Event e)
	{
		// Without a predefined type there is no property to set.
		if ( m_pdt == null )
		{
			return;
		}
		try
		{
			try
			{	
	            String precisionText = m_precisionEdit.getText();
	            // Typing the specifier name is accepted and turned back into its length before it
	            // is stored.
	            if ( PropertyUtil.isLargeValueSpecifierSupported(m_owner, m_pdt) && 
	                 precisionText.equals(PropertyUtil.getLargeValueSpecifierName(m_owner, m_pdt)) )
	            {
	                int precision = PropertyUtil.getLargeValueSpecifierLength(m_owner, m_pdt);
	                PropertyUtil.setPrecisionAndLength(m_owner, m_pdt, precision);
	            }
	            else
	            {
	                //set precision
	    			int precision = Integer.parseInt(m_precisionEdit.getText());
	                    
	    			//check for minimum and maximum values
	                int limit = getMaxLimit();
	                // A limit of zero or less means no bound. For example, with a maximum of 31,
	                // an entry of 40 is stored as 31.
	                if(precision > limit && limit > 0)
	                {
	                    precision = limit;
	                }
	                
	                limit = getMinLimit();
	                // With a scale of 5, an entry of 3 is raised to 5; with no scale, an entry of
	                // 0 becomes 1.
	                if( precision < limit && limit > 0)
	                {
	                    precision = limit;
	                }
	    			//Set the appropriate values
	    			PropertyUtil.setPrecisionAndLength(m_owner,m_pdt, precision);
	            }
	            //update the UI with new changes
	    		update(m_owner,m_readOnly);
			}
			catch(NumberFormatException nfe)
			{				
				// Non-numeric text is dropped: the refresh puts the stored value back in the box.
				update(m_owner,m_readOnly);
			}
		}
		catch(Exception exc)
		{
			// Other failures are printed and the view is refreshed from the model when an owner
			// exists.
			exc.printStackTrace();
            if (m_owner != null)
            {
    			update(m_owner,m_readOnly);
            }
		}

	}
    /**
     * getMaxLimit will return the maxLimit based on property types
     */
    private int getMaxLimit()
    {
        // Stays -1 when no property applies, and the caller treats that as no upper bound.
        int maximumPrecision = -1;
        if( PropertyUtil.isLeadingFieldQualifierSupported(m_owner, m_pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumLeadingPrecision(m_owner,m_pdt,((IntervalDataType)m_pdt).getLeadingQualifier());
            
        }
        else if(PropertyUtil.isPrecisionSupported(m_owner,m_pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumPrecision(m_owner,m_pdt);
        }
        else if(PropertyUtil.isLengthSupported(m_owner,m_pdt))
        {
            maximumPrecision = PropertyUtil.getMaximumLength(m_owner,m_pdt);
        }
        
        return maximumPrecision;
    }
    /**
     * getMinLimit will return the minLimit based on property types
     * @return int
     */
    private int getMinLimit()
    {
        // Precision is at least 1 and at least the scale. For example, a scale of 4 gives a
        // minimum of 4.
        int minPrecision = 1;
        int scale = 0;
        
        // here we assume that precision has to be atleast as big as scale
        if(PropertyUtil.isScaleSupported(m_owner,m_pdt))
        {
            scale = PropertyUtil.getScale(m_pdt);
        }
        
        if(scale > 0)
        {
            minPrecision = scale;
        }
        
        return minPrecision;
    }
	public Control getAttachedControl()
	{
		// The next element, such as Scale, is laid out below this box.
		return m_precisionEdit;
	}
	public void EnableControls(boolean enable) 
	{
		// This changes whether the text can be edited, not the control's enabled state.
		m_precisionEdit.setEditable(enable);
	}
}
