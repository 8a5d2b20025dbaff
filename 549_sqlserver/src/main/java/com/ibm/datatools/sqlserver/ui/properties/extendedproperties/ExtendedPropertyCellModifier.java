package com.ibm.datatools.sqlserver.ui.properties.extendedproperties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.sqlserver.internal.ui.util.ResourceLoader;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for <em><b>Extended Property</b></em> properties page's table cells.  This class manages
 * the "Name" and "Value" columns' cell editing.
 */
public class ExtendedPropertyCellModifier implements ICellModifier
{
	private ExtendedProperty m_exProperty = null;  //Shared ExtendedProperty needed to access the TableViewer
	
	/**
	 * Construct the ExtendedProperty's cell modifier. 
	 */
	public ExtendedPropertyCellModifier(ExtendedProperty udp)
	{
		m_exProperty = udp;
	}
	
	/**
	 * Determine if the given property can be modified.
	 * 
	 * @param element, must be a MapEntry
	 * @param property, must be one of the ExtendedProperty.COLUMN_LABELS 
	 * @return always true.
	 */
	public boolean canModify(Object element, String property)
	{
		return true;
	}

	/**
	 * Return the value of the given property for the given element.
	 * 
	 * @param element, must be a MapEntry
	 * @param property, must be one of the ExtendedProperty.COLUMN_LABELS 
	 * @return the corresponding key or value, or an empty string if not found
	 */
	public Object getValue(Object element, String property)
	{
		// The element is assumed to be a map entry row; any other type throws ClassCastException.
		EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)element;
		String temp = null;
		String result = "";
		// An unknown property, or a null key or value, yields "" rather than null.
		if(property.equals(ExtendedProperty.COLUMN_LABELS[0])) //the Name column
		{
			temp = entry.getTypedKey();
			if(temp != null)
				result = temp;
		}
		else if (property.equals(ExtendedProperty.COLUMN_LABELS[1]))  //the value column
		{
			temp = entry.getTypedValue();
			if(temp != null)
				result = temp;
		}
		return result;		
	}
	
	/**
	 * Modify the "Name" or "value" column for the row associated with the given element.  A name change
	 * renames the key in the "SSEP" annotation; a value change sets the entry's value through a set command.
	 * 
	 * @param element The TableItem of the edited row.
	 * @param property One of {ExtendedProperty.COLUMN_LABELS}.
	 * @param value The new value of the property.
	 */
	public void modify(Object element, String property, Object value)
	{
		if(element == null)
		{
			return;
		}
		
		try
		{
			TableItem item = (TableItem)element; 
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)item.getData();
						
			if( property.equals(ExtendedProperty.COLUMN_LABELS[0]) ) //checking name column
			{
				// An unchanged name is skipped so no command or history entry is recorded; the
				// cast assumes the editor hands over a String.
				if( item.getText().compareTo((String)value) == 0 )
				{
					return;
				}
				EModelElement me = m_exProperty.getModelElement();
				if (null == me)
				{
					return;
				}
				// Entries live under the "SSEP" annotation; with no such annotation the rename is
				// silently dropped.
				EAnnotation ssep = me.getEAnnotation("SSEP");
				if (null != ssep)
				{				
					ICommand cmd = CommandFactory.INSTANCE.createModifyAnnotationEntryKeyCommand(
							ResourceLoader.MODIFY_EXTENDED_PROPERTY_NAME, ssep, entry.getKey(), value.toString());
					// The table row and history are refreshed even when the command refuses to
					// run, so the display can show a name the model never took.
					if (cmd.canExecute())
					{
						DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					}
					m_exProperty.update(entry, new String[]{property});
					m_exProperty.updateHistory((String)value);
				}				
				return;
			}
			
			if( property.equals(ExtendedProperty.COLUMN_LABELS[1]) ) //checking value column
			{
				// Column 1 is the value column; an identical value issues no set command.
				if( ((String)getValue(entry, property)).compareTo((String)value) == 0 )
				{
					return;
				}
				// The value is written through a command on the entry's "value" feature rather
				// than setValue, so the change goes through the command manager.
				EStructuralFeature feature = entry.eClass().getEStructuralFeature("value");
				ICommand cmd= CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_EXTENDED_PROPERTY_VALUE, entry, feature, value.toString());
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				m_exProperty.update(entry, new String[]{property});
			}
		}
		catch(Exception e)
		{
			// Any failure, including a bad cast of element or value, is printed and swallowed so
			// the cell editor stays usable.
			e.printStackTrace();
		}
	}
}
