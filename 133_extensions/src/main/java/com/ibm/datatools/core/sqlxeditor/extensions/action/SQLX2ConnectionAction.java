/*
 * A connect action built from the SQL editor resource bundle with the key prefix
 * "SQLEditor.connectAction." and the "sql_editor" image; the two-argument constructor passes a
 * caller's bundle and prefix straight to the superclass.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.actions.SQLXConnectAction;

import java.util.ResourceBundle;

/**
 * Connect action that uses the SQL editor resources and image.
 */
public class SQLX2ConnectionAction extends SQLXConnectAction 
{
	
	public SQLX2ConnectionAction() {
		this(SQLXEditorResources.getResourceBundle(), "SQLEditor.connectAction."); //$NON-NLS-1$
		setImageDescriptor(SQLXEditorResources
				.getImageDescriptor("sql_editor")); //$NON-NLS-1$
	}


    public SQLX2ConnectionAction(ResourceBundle bundle, String prefix)
    {
    	super(bundle, prefix);  	   
    }


}
