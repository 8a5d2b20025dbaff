/*
 * Deletes the data source definitions behind the data source nodes selected in the tree, after a
 * single confirmation. run walks the viewer's selected tree items. For each DataSourceNode whose
 * data source has a connection, it deletes the definition by name, commits, and then refreshes
 * either the parent group or, for a root-level definition, the enclosing connection profile. A
 * failure on one item shows a message and moves on to the next, and setCommonViewer must be called
 * before run.
 */
package com.ibm.datatools.connection.repository.internal.ui.actions.popup;

import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSource;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceException;
import com.ibm.datatools.appmgmt.connectionconfig.datasource.DataSourceWriter;
import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;
import com.ibm.datatools.connection.internal.repository.util.RepositoryUtils;
import com.ibm.datatools.connection.repository.internal.ui.util.RepositoryUIUtils;
import com.ibm.datatools.connection.repository.ui.nodes.DataSourceNode;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * This action class manages drop database definition object in Connection Configuration
 * Repository.
 */
public class DropDefinitionAction extends Action
{
	private static final String TEXT = Messages.getString("DropDefinitionAction.DeleteConfigurationMenuText"); //$NON-NLS-1$
	
	/**
	 * Recorded by selectionChanged, but run works from the viewer's tree selection instead.
	 */
	protected SelectionChangedEvent event;
	protected CommonViewer viewer;
	
	/**
	 * Public constructor for creating a DropDefinitionAction.
	 */
	public DropDefinitionAction()
	{
		setText(TEXT); 
		setToolTipText(TEXT); 
	}
	
	/**
	 * Sets the CommonViewer object.
	 * @param viewer
	 */
	public void setCommonViewer(CommonViewer viewer)
	{
		this.viewer = viewer;
	}
	
	/**
	 * Updates the corresponding SelectionChangedEvent.
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event)
    {
		this.event = event;
    }
	
	/**
	 * Drop definition action will delete the selected definitions from 
	 * repository.
	 */
	public void run()
	{
		TreeItem[] treeItemsSelection = viewer.getTree().getSelection();

		// With nothing selected, no question is asked and nothing happens.
		if (treeItemsSelection != null && treeItemsSelection.length > 0)
		{
			// One question covers the whole selection; answering No leaves every item untouched.
			boolean isProceedWithDelete = MessageDialog.openQuestion(Display.getCurrent().getActiveShell(), 
					Messages.getString("DropDefinitionAction.MessageTitle"), //$NON-NLS-1$
					Messages.getString("DropDefinitionAction.AreYouSureDeleteMessageText") //$NON-NLS-1$
			);      
			
			if (isProceedWithDelete)
			{
				for (int index = 0; index < treeItemsSelection.length; index++)
				{
					Object treeSelection = treeItemsSelection[index].getData();

					// Other node types in the selection are skipped without a message.
					if (treeSelection instanceof DataSourceNode)
					{
						DataSource datasource = ((DataSourceNode)treeSelection).getDataSource();
						// A data source with no connection is skipped silently and its parent is
						// not refreshed.
						if (datasource.getConnection() != null)
						{
							try
							{
								DataSourceWriter writer = new DataSourceWriter(datasource.getConnection());
								writer.delete(datasource.getName());
								// Each item is committed on its own, so deletes done before a
								// later failure stay in effect.
								writer.commit(); 
							}
							catch (Exception e)
							{
								// SQL errors are sorted by state and code into permission,
								// unique-name and generic messages, a DataSourceException shows
								// its own message text, and anything else gets the generic
								// message.
								if(e instanceof SQLException)
								{
									SQLException sqle = (SQLException)e;
									String state = sqle.getSQLState();
									int code = sqle.getErrorCode();
									if(RepositoryUtils.isPermissionsError(state, code))
									{
										new DisplayMessage(Messages.getString("DropDefinitionAction.MessageTitleText"), //$NON-NLS-1$
												Messages.getString("DropDefinitionAction.NoAuthorityMessageText")).run(); //$NON-NLS-1$
									}
									else if(RepositoryUtils.isUniqueNameError(state, code) )
									{
										new DisplayMessage(Messages.getString("DropDefinitionAction.MessageTitleText"), //$NON-NLS-1$
												Messages.getString("DropDefinitionAction.MustBeUniqueMessageText")).run(); //$NON-NLS-1$
									}
									else 
									{
										new DisplayMessage(Messages.getString("DropDefinitionAction.MessageTitleText"), //$NON-NLS-1$
												Messages.getString("DropDefinitionAction.GenericFailureMessageText")).run();  //$NON-NLS-1$
									}
								}
								else if(e instanceof DataSourceException)
								{
									new DisplayMessage(Messages.getString("DropDefinitionAction.MessageTitleText"), ((DataSourceException)e).getMessage()).run(); //$NON-NLS-1$
								}
								else 
								{
									new DisplayMessage(Messages.getString("DropDefinitionAction.MessageTitleText"), //$NON-NLS-1$
											Messages.getString("DropDefinitionAction.GenericFailureMessageText")).run();  //$NON-NLS-1$
								}
								// Skips the refresh for an item that failed and moves on to the
								// next selected item.
								continue;
							}
							Group parentGroup = ((DataSourceNode)treeSelection).getDataSourceReference().getParent();
							// A definition directly under the root group is refreshed through the
							// connection profile found above its tree item; any other definition
							// refreshes its parent group node.
							if (parentGroup instanceof RootGroup)
							{
								IConnectionProfile connectionProfile = RepositoryUIUtils.getInstance().findParentConnectionProfile(treeItemsSelection[index]);
								viewer.refresh(connectionProfile);
							}
							else viewer.refresh(parentGroup);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Private inner class for display messages.
	 */
	private class DisplayMessage implements Runnable
	{
		protected String title;
		protected String message;
		
		public DisplayMessage(String title, String message)
		{
			this.title = title;
			this.message = message;
		}
		
		/**
		 * Opens a blocking information dialog on the viewer's shell, so the delete loop resumes
		 * only after the user closes it.
		 */
		public void run()
		{
			MessageDialog.openInformation(viewer.getControl().getShell(), title, message);
		}
	}
}
