/*
 * Opens the reorg task assistant editor for one or more selected tables and builds its titles.
 * init picks a single- or multi-selection title prefix, a postfix only for multiple selection, and
 * the delimited schema.table name of the selected object. It stores these on the ReorgTAInput and
 * sets the editor tab name. createFormPage then reads prefix, postfix and fullName from the fields
 * to build the page heading, so it depends on init having run first.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorg;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * The entry editor for Reorg route Table
 */
public class ReorgDBTA extends TaskAssistant
{
	public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.ReorgDBTA"; //$NON-NLS-1$ 

	/**
	 * Empty until init fills them; postfix stays empty for a single selection.
	 */
	private String name = ""; //$NON-NLS-1$
	private String prefix = "";//$NON-NLS-1$
	private String postfix = "";//$NON-NLS-1$
	private String fullName = "";//$NON-NLS-1$
	/**
	 * Must be a Table, because init casts it to reach its schema.
	 */
	private SQLObject selection = null;

	public static final String GENERAL_DESCRIPTION = IAManager.ReorgTable_General_Description;

	protected String getGeneralDesc() 
	{
		return GENERAL_DESCRIPTION;
	}

	protected AbstractFormPage createFormPage(Composite parent) 
	{
	    // fullName from init leads the heading, and entries at indices 1 to 4 follow with comma
	    // and dot separators, so at most five names appear. With seven tables the heading lists
	    // five and ends with postfix; with exactly five it lists all five and adds no postfix.
	    final List<Table> selObjs = ((ReorgTAInput) getEditorInput()).getAllTables();
	    String names = fullName;
	    
	    for (int counter = 1; counter < selObjs.size() && counter < 5; counter++)
	    	names += IAManager.ReorgDBTA_Comma + ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getSchema().getName()) + 
            IAManager.ReorgDBTA_Dot + ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getName());
	    
	    String temp="";
	    if (selObjs.size()>5){
	    	temp = postfix;
	    }
	    
		taPage = new TaskAssistantPage(this, parent, prefix + names+temp);

		// Create the selection provider
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));

		return taPage;
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);

		// Save the selection (ie the table on which reorg is invoked)
		selection = (SQLObject) ((TaskAssistantInput) input).getSelectedObj();
		//Checking for multiple selection
		if (((ReorgTAInput) getEditorInput()).isMultipleSelection()){
			prefix = IAManager.ReorgDBTA_ReorgPageMultiSelectTitle + " "; //$NON-NLS-1$
			postfix = IAManager.ReorgDBTA_Etc;
		}
		else{
			prefix = IAManager.ReorgDBTA_ReorgPageTitle + " "; //$NON-NLS-1$
		}

		((ReorgTAInput) input).setNamePrefix(prefix);
		((ReorgTAInput) input).setNamePostfix(postfix);
		// Put the selection name in the toplevel header
		name = ModelPrimitives.delimitedIdentifier(selection.getName());
		// The cast to Table gives the schema for the qualified name, which is kept in fullName for
		// createFormPage and also saved on the input.
		fullName = ModelPrimitives.delimitedIdentifier(((Table) selection)
				.getSchema().getName())
				+ IAManager.ReorgDBTA_Dot + name;
		((ReorgTAInput) input).setFullName(fullName);
		// The tab uses the unqualified name and adds postfix for any multiple selection, whatever
		// the table count, unlike the page heading.
		setPartName(prefix + name+postfix);
	}
	
	 public static String copyright() { return 
			  "Licensed Materials - Property of Northwind Labs 5724-X85 © Copyright Northwind Labs 2005, "   //$NON-NLS-1$
			  + "2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Labs."; } //$NON-NLS-1$
}
