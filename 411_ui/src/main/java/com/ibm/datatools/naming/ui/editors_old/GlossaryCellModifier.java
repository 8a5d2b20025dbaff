package com.ibm.datatools.naming.ui.editors_old;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.ClassType;
import com.ibm.db.models.naming.Word;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.swt.widgets.TableItem;

/**
 * Cell modifier for the glossary word table; the property string is a column index as text ("0" to
 * "5"), and every edit goes through the plugin command manager as a set command.
 */
public class GlossaryCellModifier implements ICellModifier{
	private static final CommandFactory factory = CommandFactory.INSTANCE;
	private GlossaryEditor0 m_editor;
	public GlossaryCellModifier(GlossaryEditor0 editor)
	{
		m_editor = editor;
	}
	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#canModify(Object, String)
	 * This method is invoked when the user attempts to edit a cell.
	 * Return false to indicate that a given value or property is not editable; 
	 * Return true to indicate that a given property may be modified.
	 */
	public boolean canModify(Object element, String property) 
	{		
		return true;
	}

	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#getValue(Object, String)
	 * Returns the value for the given property of the given element.
	 * Although the cell editors used to edit cell values always work with strings, 
	 * this method can return values of other types. 
	 * In cases where the property value is not a string, 
	 * the cell editor must be initialized with a compatible value, 
	 * and this value type used to apply any changes. 
	 * Each ICellEditorValidator associated with the editors should be ready to back both types.
	 */
	public Object getValue(Object element, String property){
		// An index outside 0 to 5 falls through the switch and returns null.
		Object value = null; 
		Word word = (Word)element;
		// Property names must be numeric strings; anything else makes parseInt throw
		// NumberFormatException.
		int columnIndex = Integer.parseInt(property);
		
		switch (columnIndex) {
		case 0:
			value = word.getName();
			break;
		case 1:
			value = word.getAbbreviation();
			break;
		case 2:
			value = word.getAlternateAbbreviation();
			break;
		case 3:
			// Classification maps to combo index 1 or 2 for those values; every other value,
			// including 0, shows as 0.
			if (word.getClassification().getValue() == 1) 
			{
				value = new Integer(1);
			}
			else if (word.getClassification().getValue() == 2) 
			{
				value = new Integer(2);
			}
			else 
			{
				value = new Integer(0);
			}
			break;
		case 4:
			value = new Boolean(word.isModifier());
			break;
		case 5:
			value = word.getDescription();
			break;
	  }
	  
		return value;
	}
	/**
	 * @see org.eclipse.jface.viewers.ICellModifier#modify(Object, String, Object)
	 * This method saves the modified value into the appropriate field of the model object.
	 */
	public void modify(Object element, String property, Object value)
	{
		ICommand cmd = null;
		
		try {
			// Unlike getValue, the element here is the TableItem, so the Word is read from its
			// data.
			TableItem item = (TableItem)element;
			Word word = (Word)item.getData();
			int columnIndex = Integer.parseInt(property);
			
			switch(columnIndex)
			{
			case 0:
				String valueStr = (String)value;
				//Name cannot be null
				if( !(valueStr.equals( word.getName() )) )
				{
					EStructuralFeature attribute = word.eClass().getEStructuralFeature(1);
					cmd = factory.createSetCommand
					  (NamingUIResources.datatools_naming_ui_MODIFY_NAME, word, attribute, valueStr == null? "" : valueStr); //$NON-NLS-1$ 
				}
				break;
			case 1:
				valueStr = (String)value;
				if( !(valueStr.equals( word.getAbbreviation() )) )
				{
					EStructuralFeature abbreviationAttribute = word.eClass().getEStructuralFeature("abbreviation"); //$NON-NLS-1$
					cmd = factory.createSetCommand
					  (NamingUIResources.datatools_naming_ui_MODIFY_ABBREVIATION, word, abbreviationAttribute, valueStr == null? "" : valueStr); //$NON-NLS-1$
				}
				break;
			
			case 2:
				valueStr = (String)value;
				if( !(valueStr.equals( word.getAlternateAbbreviation() )) )
				{
					EStructuralFeature altAbbreviationAttribute = word.eClass().getEStructuralFeature("alternateAbbreviation"); //$NON-NLS-1$
					
					cmd = factory.createSetCommand
					  (NamingUIResources.datatools_naming_ui_MODIFY_ALT_ABBREVIATION, word, altAbbreviationAttribute, valueStr == null? "" : valueStr); //$NON-NLS-1$
				}
				break;
			
			// Index 1 sets PRIME_LITERAL and 2 sets CLASS_LITERAL; null or any other index sets
			// NONE_LITERAL. A command is built only when the stored value differs.
			case 3:
				EStructuralFeature classificationAttribute = word.eClass().getEStructuralFeature("classification"); //$NON-NLS-1$				
				
				if (null != value && ((Integer)value).intValue() == 1)
				{
					if (word.getClassification().getValue() != 1)
					{	
						cmd = factory.createSetCommand
						   (NamingUIResources.datatools_naming_ui_MODIFY_CLASSIFICATION, word, classificationAttribute,ClassType.PRIME_LITERAL);
					}
				}			
				else if (null != value && ((Integer)value).intValue() == 2)
				{
					if (word.getClassification().getValue() != 2)
					{	
						cmd = factory.createSetCommand
						   (NamingUIResources.datatools_naming_ui_MODIFY_CLASSIFICATION, word, classificationAttribute,ClassType.CLASS_LITERAL);
					}	
				}
				else
				{
					if (word.getClassification().getValue() != 0)
					{	
						cmd = factory.createSetCommand
						   (NamingUIResources.datatools_naming_ui_MODIFY_CLASSIFICATION, word, classificationAttribute,ClassType.NONE_LITERAL);
					}	
				}								 
				break;
				
			case 4:
				// A null checkbox value is stored as false; a set command is built even when the
				// value is unchanged.
				Boolean val = (Boolean)value;
				if( val == null )
					val = false;
				EStructuralFeature modifierAttribute = word.eClass().getEStructuralFeature("modifier"); //$NON-NLS-1$
				cmd = factory.createSetCommand
						   (NamingUIResources.datatools_naming_ui_MODIFY_MODIFIER, word, modifierAttribute,val);
				break;
				
			case 5:
				valueStr = (String)value;
				// Null is turned into "" before comparing, so the description is never set to
				// null.
				if( valueStr == null )
					valueStr = "";
				//Comment will not be NULL and hence cannot be set to null
				if(!valueStr.equals(word.getDescription()))
				{
					EStructuralFeature descriptionAttribute = word.eClass().getEStructuralFeature(3);
					cmd = factory.createSetCommand
					   (NamingUIResources.datatools_naming_ui_MODIFY_DESCRIPTION, word, descriptionAttribute,valueStr);
				}
				break;								
			}
			// A null cmd means the value was unchanged and nothing is executed, so nothing is
			// recorded.
			if( cmd != null )
			{
				DataToolsPlugin.getDefault().getCommandManager().execute( cmd );
			}
		}
		catch( Exception e )
		{
			// Any failure, including a bad cast or parse, is only printed; the model stays as it
			// was.
			e.printStackTrace();
		}

	}
	
}
