/*
 * Opens the table space restore task assistant for the first selected database or table space,
 * passing along whether the database uses archive logging. selectionChanged recomputes enablement
 * from the first element, and the provider can also call shouldBeEnabled directly. The action uses
 * the restore database label and the same restore icon.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.RestoreTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.restore.pages.DB2LuwRestoreIntroPage;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.db.models.db2.luw.LUWTableSpace;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RestoreTablespaceAction extends Action {
    public static String copyright() {
        return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$    
    }
    
    private static final String TEXT = IAManager.RestoreDatabaseAction_Label;

	protected SelectionChangedEvent event;
	protected CommonViewer viewer;
	private Database db;
	private LUWTableSpace tbsp;

	public RestoreTablespaceAction(){
	    super();
	    setText(TEXT);
	    setToolTipText(TEXT);
	    setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/restore.gif"));
	}
	
	public void setCommonViewer(CommonViewer viewer) {
	    this.viewer = viewer;
	}
	
	public boolean shouldBeEnabled(Object o){
	    IConnectionProfile cp = ModelHelper.getConnectionProfile(o);        
	    if (cp == null) return false;        
	    ModelHelper mh = new ModelHelper(cp);
	    if (!mh.isDB2UDB()) return false;
	    // Example: archive logging off with a table space selected makes this true, so the method
	    // returns false; a database with logging off is still allowed if the version check passes.
	    boolean isCircularAndTablespace= !mh.isArchiveLogging() && o instanceof LUWTableSpace;
	    // A version newer than V8.2 is also required.
	    if (mh.versionGreaterThan("V8.2") && !isCircularAndTablespace) {
	        return true;
	    }
	    return false;
	}
	
	public void selectionChanged(SelectionChangedEvent event) {
	    this.event = event;
	    super.setEnabled(shouldBeEnabled(((IStructuredSelection)event.getSelection()).getFirstElement()));
	}
	
	public void run(){
		// The first element must be an SQLObject, or the cast fails.
		SQLObject selection = (SQLObject)((IStructuredSelection)event.getSelection()).getFirstElement();

		// Always uses the restoretb contributor, whereas the database action chooses between two.
		RestoreTAInput input = new RestoreTAInput(selection, "com.ibm.datatools.database.restoretb"); //$NON-NLS-1$	
		
		IConnectionProfile cp = ModelHelper.getConnectionProfile(selection);
		ModelHelper mh = new ModelHelper(cp);
		// As in the database action, the database comes from the selection itself or from the
		// table space's root element.
		if (selection instanceof Database) {
			db = (Database)selection;
		}
		else if (selection instanceof LUWTableSpace)
		{
			tbsp = (LUWTableSpace)selection ;
			db = (Database)DB2LuwRestoreIntroPage.containmentService.getRootElement(tbsp);	
		}

		    		// The archive logging flag is copied from the helper into the input so the
		    		// editor sees the current mode.
		    		input.setArchiveLogging(mh.isArchiveLogging());
			new TaskAssistantHelper().startTaskAssistant(
					selection,"datatools.adm.ui.RestoreTbEditor", "com.ibm.datatools.database.restoretb", input);    //$NON-NLS-1$ //$NON-NLS-2$
	}
}
