/*
 * Defines the editor for rebinding one or more database packages. The work needs init to run
 * first. It picks a title prefix and postfix from the number of selected packages and pushes them
 * to the input. It also derives the first package's bare name and schema-qualified name, and it
 * sets the tab name from the prefix, bare name and postfix. createFormPage then uses the qualified
 * name and the other selected packages to build the page title.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.rebind;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;
import com.ibm.db.models.db2.luw.LUWDatabasePackage;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.List;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class RebindTA extends TaskAssistant {

    /**
     * The delimited name of the selected package, without its schema; set in init.
     */
    private String name = ""; //$NON-NLS-1$
    private String prefix = ""; //$NON-NLS-1$
    private String postfix = ""; //$NON-NLS-1$
    /**
     * The delimited name in schema.name form; set in init and also used as the first entry of the
     * page title.
     */
    private String fullName = ""; //$NON-NLS-1$
    
    /**
     * @return the copyright
     */
    public static String copyright(){
        return "Licensed Materials - Property of Northwind Systems 5724-X85 © Copyright Northwind Systems Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Systems Ltd."; //$NON-NLS-1$
    }
    
    public static final String EDITOR_ID = "com.ibm.datatools.adm.db2.luw.ui.internal.rebind.RebindTA"; //$NON-NLS-1$

    protected String getGeneralDesc() {
        return IAManager.RebindTA_General_Description;
    }

    protected AbstractFormPage createFormPage(Composite parentComp) {
        // The page title lists up to five selected packages; more are
        // indicated by the postfix.
        List<LUWDatabasePackage> selObjs = ((RebindTAInput) getEditorInput()).getSelPkgObjects();
		
        // The title starts from fullName, which init set from the selected object, so the loop
        // below starts at index 1. Indices 1 to 4 are appended, giving at most five names in all.
        String names = fullName;
        for(int counter = 1; counter < selObjs.size() && counter < 5; ++counter) {
            names +=  IAManager.RebindTA_Comma + ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getSchema().getName()) + IAManager.RebindTA_Dot + ModelPrimitives.delimitedIdentifier(selObjs.get(counter).getName());
        }
        String temp = ""; //$NON-NLS-1$
        // The postfix appears only when more than five packages are selected. With 5 packages
        // there is no postfix. With 7, the title lists indices 0 to 4 followed by the postfix.
        if(selObjs.size()> 5)
         temp = postfix;
        taPage = new TaskAssistantPage(this, parentComp, prefix + names+temp); 

        getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
        return taPage;
    }
    
    public void init(IEditorSite site, IEditorInput input)
    throws PartInitException {
        super.init(site, input);
        
        // With several packages the prefix is the multi-select title and the postfix marks that
        // more follow. With one package the prefix is the rebind command and the postfix stays
        // empty.
        if(((RebindTAInput) getEditorInput()).isMultipleSelection()) {
            prefix = IAManager.RebindTA_RebindPageMultiSelectTitle + " "; //$NON-NLS-1$
            postfix = IAManager.RebindTA_Etc;
        } else {
            prefix = IAManager.Rebind_Command + " "; //$NON-NLS-1$
        }
        
        ((RebindTAInput)input).setNamePrefix(prefix);
        ((RebindTAInput)input).setNamePostfix(postfix);
        
        name = ModelPrimitives.delimitedIdentifier(((LUWDatabasePackage)((RebindTAInput) getEditorInput()).getSelectedObj()).getName());
        fullName = ModelPrimitives.delimitedIdentifier(((LUWDatabasePackage)((RebindTAInput) getEditorInput()).getSelectedObj()).getSchema().getName()) + IAManager.RebindTA_Dot + name;
        ((RebindTAInput)input).setFullName(fullName);

        // The tab shows the bare name, while the page title built in createFormPage shows
        // qualified names.
        setPartName(prefix + name + postfix);
    }
    
}
