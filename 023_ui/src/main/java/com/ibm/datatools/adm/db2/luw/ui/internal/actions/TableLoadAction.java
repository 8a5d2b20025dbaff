package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IconManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.tableload.TableLoadTAInput;
import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.PartitionedInstance;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantHelper;
import com.ibm.db.models.db2.luw.LUWTable;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.Viewer;

/**
 * This action is a common action that sits on items in the Navigator.
 * It's purpose is to popup load table task assistant
 * 
 */
public class TableLoadAction extends Action {

	// Action label.
	private static final String LABEL = IAManager.TableLoadAction_Load;

	// Local instance variables
	protected SelectionChangedEvent event;
	protected Viewer viewer;

	/**
	 * Action constructor.
	 */
	public TableLoadAction() {
		// The same label serves as both menu text and tooltip.
		setText(LABEL);
		setToolTipText(LABEL);
		setImageDescriptor(
				IconManager.getImageDescriptor( "platform:/plugin/com.ibm.datatools.adm.db2.luw.ui/icons/load_load_utility.png" )); //$NON-NLS-1$
		
	}

	/**
	 * To be called before the action is linked to any UI elements
	 * 
	 * @param viewer The viewer that contains the selected items
	 */
	public void setViewer(Viewer viewer) {
		this.viewer = viewer;
	}

	/**
	 * To be called whenever the selection changes
	 */
	public void selectionChanged(SelectionChangedEvent evt) {
		// Only the latest event is kept; run reads its selection, so this must be set before run
		// is called.
		event = evt;
	}

	/**
	 * When this action is run, it starts up the appropriate task assistant.
	 */
	public void run() {
		
		// The first element of the selection must be an LUWTable; the cast two lines down throws
		// ClassCastException for anything else, and a null event or empty selection fails here
		// before any task assistant opens.
		EObject selobj = (EObject)
			(((IStructuredSelection) event.getSelection()).getFirstElement());
		
		ContainmentService containmentService = RDBCorePlugin.getDefault().getContainmentService();
		// The root element of the table's containment tree is taken to be the Database that owns
		// it, which is what the connection lookup below needs.
		Database database = (Database)containmentService.getRootElement((LUWTable) selobj);
		
		ConnectionInfo m_connInfo = (ConnectionInfo) ConnectionUtil.getConnectionForEObject(database);
		IConnectionProfile connProfile = m_connInfo.getConnectionProfile();
		PartitionedInstance instanceModel = new PartitionedInstance(connProfile);
		String ID;
		// The partitioned check picks the ID passed in the input, so the task assistant can tell a
		// partitioned instance from a single-partition one.
		if(instanceModel.isPartitioned()){
			ID = "com.ibm.datatools.table.tableloaddpf"; //$NON-NLS-1$
		}else{
			ID = "com.ibm.datatools.table.tableload"; //$NON-NLS-1$
		}
		
		TableLoadTAInput input = new TableLoadTAInput(selobj,ID);
		
		// The third argument is always the non-partitioned ID, whatever ID the input was built
		// with.
		new TaskAssistantHelper().startTaskAssistant(selobj, "datatools.adm.db2.luw.ui.TableLoadEditor",
				"com.ibm.datatools.table.tableload", input);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp."; //$NON-NLS-1$
	}
	


}
