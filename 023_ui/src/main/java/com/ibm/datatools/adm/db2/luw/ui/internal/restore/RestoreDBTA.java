package com.ibm.datatools.adm.db2.luw.ui.internal.restore;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.AbstractFormPage;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistant;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantPage;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * This is the class of the editor for the Database Restore Task Assistant
 */
public class RestoreDBTA extends TaskAssistant {

	public static String copyright() {
		return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. "+
		"All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule " +
		"Contract with IBM Corp."; //$NON-NLS-1$
	}
	public static final String EDITOR_ID = "datatools.adm.ui.RestoreDbEditor"; //$NON-NLS-1$
	public static final String GENERAL_DESCRIPTION = IAManager.DB_RESTORE_GENERAL_DESCRIPTION;

	/**
	 * The name of the database object to undergo the restore operation
	 */
	private String name;

	/**
	 * Returns the general description for the restore database wizard
	 * 
	 * @return the <code>String</code> of the general description
	 */
	@Override
	protected String getGeneralDesc() {
		return GENERAL_DESCRIPTION;
	}

	@Override
	protected AbstractFormPage createFormPage(Composite parent) {
		taPage = new TaskAssistantPage(this, parent, IAManager.DB_RESTORE_TITLE + " " + name); //$NON-NLS-1$
		// The selection provider is installed only once the page exists, so impacted-object
		// queries see this editor as their source.
		getSite().setSelectionProvider(new ImpactedObjectSelectionProvider(this));
		return taPage;
	}

	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);

		// A database selection names the task. Without one, the connection profile's name is used
		// instead.
		Object o = ((TaskAssistantInput)(input)).getDb();
		if (o != null) {
			name = ((SQLObject)(o)).getName();
		} else {
			name = ((TaskAssistantInput)(input)).getCp().getName();
		}
		
		// The editor tab shows the restore title followed by the same name used for the page
		// title.
		setPartName(IAManager.DB_RESTORE_TITLE + " " + name); //$NON-NLS-1$
	}
}
