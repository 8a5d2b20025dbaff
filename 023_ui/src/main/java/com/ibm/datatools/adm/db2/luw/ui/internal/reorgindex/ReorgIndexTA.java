/*
 * Editor for reorganizing indexes that builds its titles from the selection. init runs first: it
 * reads the selected table or index from the input and builds a delimited, schema-qualified name.
 * It also picks a title prefix and postfix from the object kind and from whether several objects
 * are selected, stores all three on the input, and sets the part name. createFormPage then adds up
 * to four more selected objects to the qualified name and uses the result as the page title.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.reorgindex;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class ReorgIndexTA extends TaskAssistant {

    /**
     * Identifier string for this editor.
     */
    public static final String EDITOR_ID = "datatools.adm.db2.luw.ui.ReorgIndexTA"; //$NON-NLS-1$
    
    //The selected table or index
    private SQLObject selection = null;
    
    //The selected table or index name
    private String name = "";
    
    // prefix String put in front of the name
    private String prefix = "";
    
    // postfix String after the name
    private String postfix = "";
    
    //Full name plus the schema name
    private String fullName = "";
    
	/**
	 * Description text that getGeneralDesc returns.
	 */
	public static final String GENERAL_DESCRIPTION = IAManager.ReorgIndex_General_Description;

    /* (non-Javadoc)
     * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#getGeneralDesc()
     */
    protected String getGeneralDesc() {
        return GENERAL_DESCRIPTION;
    }

	/* (non-Javadoc)
	 * @see com.ibm.datatools.adm.ui.internal.editor.TaskAssistant#createFormPage(org.eclipse.swt.widgets.Composite)
	 */
	protected AbstractFormPage createFormPage(Composite parent) {
		// When true, names come from the tables; otherwise they come from the index-name list at
		// the same position, so both lists must line up with selObjs.
		boolean tableObjectsSelected = ((ReorgIndexTAInput)getEditorInput()).isAllIndexes();
		List<Table> selObjs = ((ReorgIndexTAInput)getEditorInput()).getAllTables();
		List<String> objectNames = ((ReorgIndexTAInput)getEditorInput()).getAllIndexNames();
		String names = fullName;
		String temp ="";
		
		// Element 0 is already in fullName, so the loop adds elements 1 through 4 at most. For
		// example, with 7 selected tables the title holds 5 names, and because 7 > 5 the postfix
		// is appended; with exactly 5 all five are shown and no postfix is added.
		for(int counter = 1; counter <selObjs.size()&&counter<5 ;counter++){
			names = names+IAManager.ReorgIndexTA_Comma+
        	ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getSchema().getName())+
        	IAManager.ReorgIndexTA_Dot;  
			if(tableObjectsSelected){
			    names = names+    		 
		        	ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getName());  
			}else{
			    names = names+    		 
		        	ModelPrimitives.delimitedIdentifier(objectNames.get(counter));  			
			}
		}
		if (selObjs.size()>5)
			temp = postfix;
    	// prefix and postfix are the values set in init; for a single selection the postfix is
    	// empty.
    	taPage = new TaskAssistantPage(this, parent, prefix + names + temp);
    	// Registers an ImpactedObjectSelectionProvider for this assistant with the editor site.
    	getSite().setSelectionProvider(new TaskAssistant.ImpactedObjectSelectionProvider(this));

        return taPage;

	}

	/**
	 * super.init must run first so that getEditorInput returns this input for the casts below.
	 */
	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		super.init(site, input);
		selection = (SQLObject)((TaskAssistantInput)input).getSelectedObj();
		// name is the bare delimited object name, without the schema.
		name = ModelPrimitives.delimitedIdentifier(selection.getName());
		// Any selection that is not a Table is cast to Index, so the input must hold one of these
		// two kinds.
		if(selection instanceof Table){
    		fullName = ModelPrimitives.delimitedIdentifier(((Table)selection).getSchema().getName())+
    				   IAManager.ReorgIndexTA_Dot+
    				   name;
			// With multiple selection, the multi-select title is used and the postfix is set; a
			// single selection keeps the postfix empty.
			if(((ReorgIndexTAInput)getEditorInput()).isMultipleSelection()){
		   		prefix = IAManager.ReorgIndexTA_ReorgPageMultiSelectTitle+" "; //$NON-NLS-1$
		   		postfix = IAManager.ReorgIndexTA_Etc;
			}else{
		   		prefix = IAManager.ReorgIndex_ReorgPageTitle+" "; //$NON-NLS-1$
			}

		}
		else{
    		fullName = ModelPrimitives.delimitedIdentifier(((Index)selection).getSchema().getName())+
			   IAManager.ReorgIndexTA_Dot+
			   name;
			if(((ReorgIndexTAInput)getEditorInput()).isMultipleSelection()){
		   		prefix = IAManager.ReorgIndexTA_ReorgIndexMultiSelectTitle+" "; //$NON-NLS-1$
		   		postfix = IAManager.ReorgIndexTA_Etc;
			}else{
		   		prefix = IAManager.ReorgIndexTA_ReorgIndexTitle+" "; //$NON-NLS-1$
			}
		}
		((ReorgIndexTAInput)input).setNamePrefix(prefix);
		((ReorgIndexTAInput)input).setNamePostfix(postfix);
		((ReorgIndexTAInput)input).setFullName(fullName);
		// The part name uses the bare name, while the input keeps the schema-qualified full name
		// for the page title.
		setPartName(prefix+name+postfix);
	}
	
	/**
	 * Returns a fixed license notice string and plays no part in the editor's behavior.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 " +
			   "\u00a9 Copyright Example Corp. 2005, 2010. " +
			   "All Rights Reserved. US Government Users Restricted Rights - " +
			   "Use, duplication or disclosure restricted by GSA ADP Schedule " +
			   "Contract with Example Corp.";
	}

}
