/*
 * Opens a restore task assistant for the first selected database or table space and chooses
 * between the database and table space restore editors. A first input is built with the database
 * restore contributor. If that input reports archive logging, it is replaced by one using the
 * table space contributor and editor, and the two ids travel together. shouldBeEnabled requires
 * DB2 UDB newer than V8.2. selectionChanged only stores the event that run needs.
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
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonViewer;

public class RestoreDatabaseAction extends Action
{
	public static String copyright()
	{
		return "Licensed Materials - Property of Example Software 5724-X85 © Copyright Example Software 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Software."; //$NON-NLS-1$	
	}
	
    private static final String TEXT = IAManager.RestoreDatabaseAction_Label;

    protected SelectionChangedEvent event;
    protected CommonViewer viewer;
    /**
     * Filled by run from the selection; a selected table space also yields its root database.
     */
    private Database db;
    private LUWTableSpace tbsp;

    public RestoreDatabaseAction() {
        super();
        setText(TEXT);
        setToolTipText(TEXT);
        setImageDescriptor(IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/restore.gif"));
    }
    
    public void setCommonViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
    }
    
    public void run(){
        Object selection = ((IStructuredSelection)event.getSelection()).getFirstElement();
        String editor_id = "datatools.adm.ui.RestoreDbEditor";  //$NON-NLS-1$
        RestoreTAInput input  = null;
        // A database is taken directly; for a table space, the database is the root element found
        // by the restore page's containment service. Other types leave both fields unchanged.
        if (selection instanceof Database) 
            db = (Database)selection;
        else if (selection instanceof LUWTableSpace){
            tbsp = (LUWTableSpace)selection ;
            db = (Database)DB2LuwRestoreIntroPage.containmentService.getRootElement(tbsp);   
        }       
        // Built first to ask whether archive logging applies.
        input = new RestoreTAInput(selection, "com.ibm.datatools.database.restore"); //$NON-NLS-1$
        // Example: archive logging true gives the restoretb contributor with RestoreTbEditor;
        // false keeps the restore contributor with RestoreDbEditor.
        if(input.isArchiveLogging()){
            input = new RestoreTAInput(selection, "com.ibm.datatools.database.restoretb");  //$NON-NLS-1$
            editor_id = "datatools.adm.ui.RestoreTbEditor"; //$NON-NLS-1$
        }

        // The contributor id is read from whichever input was kept, so it stays matched with
        // editor_id.
        new TaskAssistantHelper().startTaskAssistant(selection, editor_id, input.getContributorId(), input);
    }
    
    public boolean shouldBeEnabled(Object o) {
        IConnectionProfile cp = ModelHelper.getConnectionProfile(o);        
        if (cp == null) return false;        
        ModelHelper mh = new ModelHelper(cp);        
        // Both conditions must hold; the helper performs the version comparison.
        if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) {
            return true;
        }
        return false;
    }

}
