/*
 * Shows a dialog where the user picks a configuration group from a tree of connected repositories
 * and types a configuration name. Selecting a group node stores that group, and selecting a
 * repository node resolves the repository's root group through its raw JDBC connection. Every
 * selection or name edit reruns validatePage, which enables OK only when both a group and a
 * non-blank name exist. Callers read the results through getSelectedGroup and getDefinitionName
 * once the dialog closes.
 */
package com.ibm.datatools.connection.repository.internal.ui.dialogs;

import com.ibm.datatools.appmgmt.connectionconfig.group.Group;
import com.ibm.datatools.appmgmt.connectionconfig.group.RootGroup;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Dialog to create a new configuration.
 */
public class CreateDefinitionDialog extends TitleAreaDialog {
	
	private RepositoryTree repositoryConnectionTree = null;

	private Group selectedGroup = null;
	private Text nameText = null;
	/**
	 * Starts empty rather than null so validatePage can call length() before any edit.
	 */
	private String name = "";
	
	/**
	 * Constructor
	 */
	public CreateDefinitionDialog(Shell parentShell) {
		super(parentShell);
	}
	
	protected Control createDialogArea(Composite parent) {
		Composite parentComposite = new Composite(parent, SWT.NONE);
		parentComposite.setLayout(new GridLayout());
		parentComposite.setLayoutData(new GridData(GridData.FILL_BOTH));		
		
		//Build the panel that displays the available profiles
		Label connectionProfileTypeLabel = new Label(parentComposite, SWT.NONE);
		connectionProfileTypeLabel.setLayoutData(new GridData());
		connectionProfileTypeLabel.setText(Messages.getString("CreateDefinitionDialog.ConfigurationRepositoriesLabelText")); //$NON-NLS-1$
		// The false flag hides data sources, so the tree shows only repositories and groups, and
		// every node can resolve to a group.
		repositoryConnectionTree = new RepositoryTree(parentComposite,SWT.SINGLE | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL, false);

		repositoryConnectionTree.addListener(SWT.Selection, 
			new Listener(){
				public void handleEvent(Event e) {
					handleRepositoryConnectionSelection(e);
		}});
		
		
		// Added to parent rather than parentComposite, so the name row is a separate block below
		// the tree.
		Composite nameComposite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		nameComposite.setLayout(layout);
		nameComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		//Add the label and text field for the configuration name 
		Label nameLabel = new Label(nameComposite,SWT.NONE);
		nameLabel.setText(Messages.getString("CreateDefinitionDialog.ConfigurationNameLabelText"));  //$NON-NLS-1$
		
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.CENTER;
		nameLabel.setLayoutData(gd);
		
		nameText = new Text(nameComposite, SWT.SINGLE | SWT.BORDER);
		gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		gd.grabExcessHorizontalSpace =true;
		nameText.setLayoutData(gd);
		nameText.addModifyListener(new  ModifyListener(){
			public void modifyText(ModifyEvent e) {
				handleNameChanged();}});
		
		// Loads only repositories that are currently connected.
		repositoryConnectionTree.populateTree();
		
		//Title
		getShell().setText(Messages.getString("CreateDefinitionDialog.CreateConfigurationTitlebarTest")); //$NON-NLS-1$
		setTitle(Messages.getString("CreateDefinitionDialog.SpecifyNameHeaderTitleText")); //$NON-NLS-1$
		setMessage(Messages.getString("CreateDefinitionDialog.SpecifyNameHeaderDescriptionText"));  //$NON-NLS-1$
		
		return parentComposite;
	}
	protected Control createButtonBar(Composite composite) {
		Control control= super.createButtonBar(composite);
		
		// Runs here because getButton returns the OK button only once the bar exists; at open
		// nothing is chosen, so OK starts disabled.
		validatePage();
		return control;
	}
	
	private void handleNameChanged() {
		// Trimmed so a name of only spaces counts as empty; for example, "  " becomes "" and keeps
		// OK disabled.
		name = nameText.getText().trim();
		validatePage();
	}
	public Group getSelectedGroup() {
		return selectedGroup;
	}
	public String getDefinitionName() {
		return name;
	}
	
	private void handleRepositoryConnectionSelection(Event event) {
		if (event.widget instanceof Tree) {
			Tree eventWidget = (Tree)event.widget;
			TreeItem[] treeItems = eventWidget.getSelection();
			if (treeItems.length>0) {
				// Only the first item is read, and the tree is single-select; items holding other
				// data leave selectedGroup unchanged.
				if (treeItems[0].getData() instanceof Group)  {
					selectedGroup = (Group) treeItems[0].getData();
				} else if (treeItems[0].getData() instanceof IConnectionProfile) {
					try {
						// Cleared first so that if the root-group lookup throws, the selection
						// stays null and OK stays disabled instead of keeping the previous group.
						selectedGroup = null;
						IConnectionProfile connectionProfile = (IConnectionProfile)treeItems[0].getData();
						selectedGroup = RootGroup.getRootGroup((Connection) connectionProfile.getManagedConnection("com.ibm.datatools.connection.repository.Connection").getConnection().getRawConnection()); //$NON-NLS-1$
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		validatePage();
	}
	
	
	
	/**
	 * OK is enabled exactly when a group is chosen and the trimmed name has at least one
	 * character.
	 */
	private void validatePage() {
		boolean isValid=true;
		if (selectedGroup==null) {
			isValid=false;
		}
		if (name.length()<1) {
			isValid=false;
		}
		if (isValid) {
			getButton(IDialogConstants.OK_ID).setEnabled(true);
		} else {
			getButton(IDialogConstants.OK_ID).setEnabled(false);
		}
	}
	
	protected boolean isResizable() {
		return true;
	}
	
	
}
