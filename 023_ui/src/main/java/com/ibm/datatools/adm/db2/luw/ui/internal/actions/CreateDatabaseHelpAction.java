/*
 * Menu action whose run opens the workbench help system on one fixed help context id, whatever is
 * selected.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;
import org.eclipse.ui.navigator.CommonViewer;

public class CreateDatabaseHelpAction extends Action {

    private final static String TEXT = IAManager.CreateDatabaseHelpActionLabel;

	/**
	 * Help context id handed to the workbench help system when the action runs.
	 */
	private static final String contextId = "com.ibm.datatools.adm.doc.topics.chxutconfigparms.dita"; //$NON-NLS-1$
    protected SelectionChangedEvent event;
    protected CommonViewer viewer;
    private Database db;

    public CreateDatabaseHelpAction() {
        super();
        setText(TEXT);
        setToolTipText(TEXT);
    }

    public void setCommonViewer(CommonViewer viewer) {
        this.viewer = viewer;
    }

    public void selectionChanged(SelectionChangedEvent event) {
        this.event = event;
    }

    public void run() {
    	
    	// PlatformUI.getWorkbench throws IllegalStateException if no workbench is running, so run
    	// works only inside a running workbench.
    	IWorkbenchHelpSystem help =  PlatformUI.getWorkbench().getHelpSystem();
    	// Displays the help registered for the context id.
    	help.displayHelp (contextId);

    }

    public static String copyright() {
        return "Licensed Materials - Property of Example 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
