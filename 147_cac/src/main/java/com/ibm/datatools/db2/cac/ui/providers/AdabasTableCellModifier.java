/*
 * Lets a JFace table viewer edit Adabas column rows in place: only the name and null-value cells
 * (headings 0 and 4) accept edits, while getValue supplies text for headings 0 to 6. modify takes
 * the edited TableItem and cleans the input with validateInput or validateNullValue. It then
 * checks the result with isColumnNameValid or isValidNullValue, writes it to the CACAdabasColumn
 * and refreshes the viewer. The validators report problems through the update page's message area,
 * and on success they clear the error and mark the page complete. An exception in getValue yields
 * "", and one in modify is absorbed before the refresh.
 */
package com.ibm.datatools.db2.cac.ui.providers;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.wizards.adabas.AdabasWizard;
import com.ibm.datatools.db2.cac.ui.wizards.adabas.AdabasWizardColumnUpdatePage;
import com.ibm.db.models.db2.cac.CACAdabasColumn;
import com.ibm.db.models.db2.cac.CACArray;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class AdabasTableCellModifier implements ICellModifier
{
	/**
	 * Viewer whose input Vector is scanned for duplicate names and which is refreshed after an
	 * edit.
	 */
	private TableViewer tableViewer = null;
	/**
	 * Page that receives validation messages; null when the one-argument constructor is used.
	 */
	private AdabasWizardColumnUpdatePage updatePage = null;
	private AdabasWizard wizard;
	
	/**
	 * Leaves updatePage and wizard null, so only the three-argument constructor supplies what the
	 * type-name and validation paths use.
	 */
	public AdabasTableCellModifier(TableViewer tableViewer)
	{
		this.tableViewer = tableViewer; 
	}
	
	
	public AdabasTableCellModifier(TableViewer tableViewer , 
											 AdabasWizardColumnUpdatePage page,
											 AdabasWizard wizard)
	{
		this.tableViewer = tableViewer;
		this.updatePage= page;
		this.wizard = wizard;
	}

	/**
	 * Only the name (heading 0) and null-value (heading 4) cells are editable; every other
	 * property returns false.
	 */
	public boolean canModify(Object element, String property) 
	{	
		if(property.equals(ClassicConstants.ADABAS_HEADINGS[0]))
			return true;
		
		if(property.equals(ClassicConstants.ADABAS_HEADINGS[4]))
			return true;
				
		return false;
	}

	/**
	 * Receives the model element itself; anything that is not a CACAdabasColumn yields "", as does
	 * a property outside headings 0 to 6 or any exception.
	 */
	public Object getValue(Object element, String property)
	{
		try
		{
				if(element instanceof CACAdabasColumn)
			{					
				CACAdabasColumn column = 	(CACAdabasColumn)	element;	
				
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[0]))
					return column.getName();
				
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[1]))
					{ 
						DatabaseDefinition dbDef = wizard.getDatabaseDefinition();
	    			DataType dt = column.getDataType();
	    			String completeStr;
	    			// Predefined types get the database definition's formatted name, other types
	    			// their plain name, and a missing type gives "".
	    			if (dt != null) {
		    			 if (dt instanceof PredefinedDataType)
							completeStr = dbDef.getPredefinedDataTypeFormattedName((PredefinedDataType)dt);
							else	completeStr = dt.getName();
	    			} else return "";
			    	return completeStr;
					}
						
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[2]))
					{
						if( column.getFieldName() !=null)
						return column.getFieldName();
						else return "";
					}
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[3]))
					{
						if( column.getFdtFormat() !=null)
						return column.getFdtFormat();
						else return "";
					}
				
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[4]))
					{
						if( column.getNullValue() !=null)
							return column.getNullValue();
									else return "";
					}
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[5]))
				{
					// Heading 5 is "Y" only when the first array entry has maxOccurs above 0; no
					// arrays, or maxOccurs of 0, gives "N".
					if( column.getArrays().size()>0)
					{
						if(((CACArray)column.getArrays().get(0)).getMaxOccurs() > 0 )
							return "Y";
					}
					return "N";
				}
				if(property.equals(ClassicConstants.ADABAS_HEADINGS[6]))
				{
					if(!column.isDE())
					return "N";
					else return "Y";
				}
			
			}
				else return "";
		}
		
		catch(Exception e)
		{
			return "";
		}
		
		return "";  
	}

	/**
	 * Unlike getValue, the element here is the TableItem, whose data holds the column.
	 */
	public void modify(Object element, String property, Object value) 
	{

		try
		{
			TableItem item = 	(TableItem)	element;
			CACAdabasColumn column =(CACAdabasColumn)item.getData();	
			
			String sValue;
			
			if(property.equals(ClassicConstants.ADABAS_HEADINGS[0]))
			{
				if(value != null){
					// Blank or whitespace-only names are ignored, so the name can never be
					// cleared.
					if(((String)value).trim().length()>0)
					{
						sValue = validateInput(((String)value).trim().toUpperCase());
						// The name is set only if it differs from the current trimmed name and
						// passes validation; for example "my-col.1" becomes "MYCOL1" before the
						// checks.
						if(!(column.getName().trim()).equals(sValue) && isColumnNameValid(sValue, column))
							column.setName(sValue);
					} 
				}
			}
			
			else if(property.equals(ClassicConstants.ADABAS_HEADINGS[4]))
			{
				if(value!=null){
					// All spaces are removed and letters uppercased first, so "x'0 1'" becomes
					// "X'01'".
					sValue =((String)value).replace(" ", "").toUpperCase();
					sValue = validateNullValue(sValue);
					
					// An empty result passes validation, so an empty edit sets the null value to
					// "".
					if(isValidNullValue(sValue)){
						column.setNullValue(sValue);
					}
				}
			}
			// Runs after either branch even when the value was rejected, so the cell redisplays
			// the model's value.
			tableViewer.refresh();
			
		}
		catch (Exception e)
		{
			
		return;
		}
	}

	/**
	 * Validates that the name contains no illegal characters.  
	 * Also validates that no other column currently exists with this name.
	 * @param columnName A column name
	 * @param column The column being renamed
	 * @return True if name is valid, false otherwise
	 */
	private boolean isColumnNameValid(String columnName, 
														CACAdabasColumn column)
	{
		// Names containing a space, dot or hyphen are rejected with a message.
		if (columnName.lastIndexOf(' ') != -1 || 
			 columnName.lastIndexOf('.') != -1 ||
			 columnName.lastIndexOf('-') != -1)
			{
			updatePage.updateMessage(Messages.AdabasTableCellModifier_14);
			return false;
			}
			
		if (duplicateColumnName(columnName, column)){
			
			updatePage.updateMessage(Messages.AdabasTableCellModifier_15);
			return false;
		}
    
		// Success clears any error shown and marks the page complete.
		updatePage.updateError(null);
		updatePage.setPageComplete(true);
		return true;
	}
	
	/**
	 * Returns true if a column currently exists with column name
	 * @param column A column name
	 * @return true if a column currently exists with column name
	 */
	protected boolean duplicateColumnName(String column,
												            CACAdabasColumn adabasColumn)
	{   
		// Expects the viewer input to be a Vector of CACAdabasColumn; a null or empty input means
		// no duplicate.
		Vector vColumns = (Vector)tableViewer.getInput();
		if (vColumns != null && vColumns.size() > 0)
		{
			Iterator columnList = vColumns.iterator();
			CACAdabasColumn c;
			while(columnList.hasNext())
			{
				c = (CACAdabasColumn)columnList.next();
				// The column being renamed is skipped by identity, so keeping its own name is not
				// a clash; the comparison is case-sensitive, but names arrive uppercased.
				if (c == adabasColumn)
					continue;
				if (c.getName().equals(column))
				{
					return true;
				}
			}
		}
		return false;
		
	}
	
	
	private boolean isValidNullValue(String s){
		   if(s.length()>0){
			   
			   // A value starting X' is treated as hex: at most 35 characters, a closing quote
			   // required and a second quote present; for example "X'1" fails the closing-quote
			   // check.
			   if(s.length() > 1 && s.charAt(0) == 'X' && s.charAt(1) == '\''){
				   	if(s.length()>35)
				   	{
				   		updatePage.updateMessage(Messages.AdabasTableCellModifier_16);
						return false;
				   	}
				   	if(s.charAt(s.length()-1) != '\''){
				   		
				   		updatePage.updateMessage(Messages.AdabasTableCellModifier_17);
						return false;
				   	}
				   	
				   	if(s.indexOf("'")==s.lastIndexOf("'"))
				   	{	
				   		updatePage.updateMessage(Messages.AdabasTableCellModifier_17);
						return false;
				   	}
				   	
				   	// Checks the characters from index 2 up to length-3 with isValidNumbers.
				   	for(int i=2;i<s.length()-2;i++)
				   	{
				   		if(!isValidNumbers(s.charAt(i)))
				   		{
				   			updatePage.updateMessage(Messages.AdabasTableCellModifier_18);
							return false;
				   		}
				   	}
			   }
			   else { 
				   // Non-hex values may be at most 16 characters.
				   if(s.length()>16)
				   {
					   	
					   	updatePage.updateMessage(Messages.AdabasTableCellModifier_19);
						return false;
				   }
			   		
			   	}
		   }
		   	
		   	updatePage.updateError(null);
			updatePage.setPageComplete(true);
		   	return true;
	}
	
	
	/**
	 * Accepts digits, uppercase A to F and the single quote; lowercase letters are rejected, which
	 * is why callers uppercase first.
	 */
	private boolean isValidNumbers(char s)
	{
		if( s!= '0'&&	s!= '1'&&	s!= '2'&&	s!= '3'&&	s!= '4'&&	s!= '5'&&	s!= '6'&&	s!= '7'&&	s!= '8'&&	s!= '9'
				&&
				s!= 'A'&&	s!= 'B'&&	s!= 'C'&&	s!= 'D'&&	s!= 'E'&&	s!= 'F' &&	s!= '\'')
			return false;
		else return true;
				
	}
	
	/**
	 * Removes every hyphen, space and dot, then trims and uppercases; an empty string is returned
	 * as is.
	 */
	private String validateInput(String s)
	{
		StringBuffer sb = new StringBuffer();
		
		if(s.length()>0){
		for(int i=0; i<s.length(); i++)	{
		  if(!(s.charAt(i) == '-'||
			    s.charAt(i) == ' '||
				s.charAt(i) == '.'))
			  sb.append(s.charAt(i));
		  }
		  return s=sb.toString().trim().toUpperCase();
		}
		else return s;	
	}
	
	/**
	 * Truncates a null value at the first blank or invalid hex digit
	 * and limits it to 35 characters for hex values, 16 otherwise.
	 */
	private String validateNullValue(String s)
	{
		  String s2 = s.toUpperCase();
		  StringBuffer sb = new StringBuffer();
		   boolean flag = false;
		   boolean hex = false;
		   
		   // Copies characters until a space or, in hex mode, a character isValidNumbers rejects;
		   // for example "X'1G'" keeps "X'1", and "ABCDEFGHIJKLMNOPQR" is later cut to its first
		   // 16 characters.
		   if(s2.length()>0){
			   
			   for(int i=0; i<s2.length(); i++)
			   {
				   	flag = false;
				   
				   if(i==0 )
				   {
					   flag = true; 
				   }
				   else if(i==1){
					   
						   // Hex mode starts only when the first two characters are X and a quote;
						   // other values are copied up to the first space.
						   if(s2.charAt(0) == 'X' && s2.charAt(i) == '\''){
							   flag = true;
							   hex = true;
						   }
						   else
						   {
							   flag = true;
						   }
					   }
				   else if(hex){
					  
						   flag = isValidNumbers(s2.charAt(i));
					   
				   }
				   
				   else {
					   flag = true;
				   } 
				   
				   if(s.charAt(i) == ' ')
					   break;
				   
				   if(flag)
				   {
					   sb.append(s.charAt(i));
				   }
				   else {
					   break;  
				   }
				   
				   
				   }
			   s = sb.toString().toUpperCase().trim();
			   
			   // Hex values are cut to 35 characters and others to 16, the same limits
			   // isValidNullValue enforces.
			   if(hex)
			   {
				   if(s.length()>35)
					   s = s.substring(0,35);
				   return s;
			   }
			   else {
				    if(s.length()>16)
				    	s = s.substring(0,16);
				   
				   return s;
			   }
			   
		   }
		   else return s;
		 
	}
	
}
