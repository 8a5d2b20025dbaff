/*
 * Builds the "Relationship Details" dialog for one logical relationship. setFKRelationship stores
 * the relationship and copies the owning entity's attributes, configureShell titles the shell as
 * child->parent, and createControls fills a child group (name and verb phrase, foreign key list)
 * and a parent group (parent name control, primary key list). The parent name control gets this
 * dialog, the inherited command list and monitor, and the attribute copy. updateUI refreshes the
 * key lists and then runs validateForeignKey, which compares the child end's foreign key with the
 * parent end's key and toggles the inherited warning label.
 */
package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.relationship.ChildNameAndVerbPhrase;
import com.ibm.datatools.logical.ui.properties.relationship.ForeignKeyList;
import com.ibm.datatools.logical.ui.properties.relationship.PrimaryKeyList;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.IGUIElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;

import java.util.HashSet;
import java.util.Iterator;
import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * The UpdateLogicalRelationshipDialog class is responsible to display some necessary information
 *  about foreignKey/parent entity/child entity on the "Relationship Details" dialog. 
 */
public class UpdateLogicalRelationshipDialog extends RelationshipDialog {

	private Vector dependentControls = new Vector();
	/**
	 * Elements in creation order: 0 child name and verb phrase, 1 foreign key list, 2 parent name,
	 * 3 primary key list; getControl looks controls up by these positions.
	 */
	private Vector typeDependentControls = new Vector();
	/**
	 * Null until setFKRelationship runs; configureShell falls back to the plain title and
	 * validateForeignKey logs an error while it is null.
	 */
	private Relationship relationship;
	/**
	 * A copy of the owning entity's attributes taken in setFKRelationship, passed to the parent
	 * name control.
	 */
	private HashSet<Attribute> originalChildEntityAttributes;
	ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
	
	/**
	 * Constructor 
	 * 
	 * @param parentShell the parent Shell instance.
	 */
	public UpdateLogicalRelationshipDialog(Shell parentShell) {
		super(parentShell);
 		// Replaces the default shell style with a titled, resizable one.
 		this.setShellStyle(SWT.TITLE | SWT.RESIZE);
	}
	
	/**
	 * Configure the shell of the dialog
	 * 
	 * @param shell the shell needs to be configured
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		
		String relationshipName = null;
		if(relationship != null) {
			// Child end first, then parent end: relationship R1 from Order to Customer gives "R1
			// (Order->Customer)" after the title and " - ".
			relationshipName = relationship.getName() + " (" + relationship.getChildEnd().getEntity()  //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
			.getName() + "->" + relationship.getParentEnd().getEntity().getName() + ")";   //$NON-NLS-1$//$NON-NLS-2$ //$NON-NLS-3$ 
		}
		
		if(relationshipName != null) {
	    	shell.setText(resourceLoader.queryString(ResourceLoader.UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE)
			+ " - " + relationshipName);  //$NON-NLS-1$
		}else{
			shell.setText(resourceLoader.queryString(ResourceLoader.UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE)
			);
		}
	}

	protected boolean isResizable() {
		return true;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		//only one OK button for this dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
	
	private Control getControl(final Vector list, final int index) {
		Control attachedControl = null ;
		ListIterator controls = list.listIterator( ) ;
		while (controls.hasNext( )) {
			int i = controls.nextIndex( ) ;
	
			if (i == index) {
				attachedControl = ((IGUIElement)controls.next( )).getAttachedControl( ) ;
				break ;
			}
			else {
				controls.next( ) ; //skip this element
			}				
		}
		return attachedControl;
	}

	/**
	 * Create all controls in the dialog
	 * 
	 * @param parent the parent Composite
	 */
	public void createControls(Composite parent) {
        FormData data;

		//Create the description help label at the top and two Group areas to manage the child entity on left
		//and parent entity on right.
		String infoStr = resourceLoader.queryString(ResourceLoader.UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_INFO);
		Label infoLabel = formToolKit.createLabel(parent, infoStr, SWT.WRAP);
		data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment (0, 5);
		infoLabel.setLayoutData(data);
		
    	final Group childGroup = factory.createGroup(parent, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader
			.CHILD_LABEL_TEXT);
		final Group parentGroup = factory.createGroup(parent, com.ibm.datatools.modeler.properties.util.resources.ResourceLoader
			.PARENT_LABEL_TEXT);

		// Lay out the child group area
		data = new FormData();
		// Unlike the generalization dialog, the groups start 20 pixels below the info label; the
		// child group takes the left 45 percent.
		data.top = new FormAttachment(infoLabel, 20);
		data.left = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);	
		data.right = new FormAttachment(45, 0);	
		childGroup.setLayoutData(data);	
		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		childGroup.setLayout(layout);
		
		// Create the components in the child group area
		//Create the child name and verb phrase
		ChildNameAndVerbPhrase foreignKey = new ChildNameAndVerbPhrase(childGroup, factory, null);
		foreignKey.update(relationship, false);
		typeDependentControls.add(foreignKey);
		
		ForeignKeyListForDialog fkey = new ForeignKeyListForDialog(childGroup, factory,
			getControl(typeDependentControls, 0), commands, monitor, this);
		fkey.update(relationship, false);
		typeDependentControls.add(fkey);
		//Lay out the parent group area
		data = new FormData();
		data.top = new FormAttachment(infoLabel, 20);
		// Starts 5 pixels right of the child group and runs to the right edge.
		data.left = new FormAttachment(childGroup, 5, SWT.RIGHT);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);			
		parentGroup.setLayoutData(data);	
		layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		parentGroup.setLayout(layout);
		
		//Create the parent name and key composite.
		ParentNameAndVerbPhraseForDialog parent1 = new ParentNameAndVerbPhraseForDialog(parentGroup, factory,
			getControl(typeDependentControls, 1), this, commands, monitor);
		// Set before update, so the attribute copy is present from the first update onward.
		parent1.setOriginalChildEntityAttributes(originalChildEntityAttributes);
		parent1.update(relationship, false);
		typeDependentControls.add(parent1);
		
		PrimaryKeyList key = new PrimaryKeyList(parentGroup, factory,
			getControl(typeDependentControls, 2));
		key.update(relationship, false);
		typeDependentControls.add(key);

		dependentControls.addAll(typeDependentControls);
    }

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.dialogs.RelationshipDialog#setFKRelationship(org.eclipse.emf.ecore.EObject)
	 */
	public void setFKRelationship(EObject fkRelationship){
		relationship = (Relationship)fkRelationship;
		// Reads the owning entity, not an end's entity, and copies its attributes into a new set;
		// a null owner gives an empty set, and a non-Relationship argument fails the cast.
		Entity childEntity = relationship.getOwningEntity();
		originalChildEntityAttributes = childEntity!=null?new HashSet<Attribute>(childEntity.<Attribute>getAttributes()):new HashSet<Attribute>();
	}

	/**
	 * Update all components in the UI.
	 */
	public void updateUI() {
		// Only the key lists are refreshed; name controls keep their content.
		for (Iterator it = typeDependentControls.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof PrimaryKeyList) {
				((PrimaryKeyList) obj).update(relationship , false);
			}
			if (obj instanceof ForeignKeyList) {
				((ForeignKeyList) obj).update(relationship , false);
			}
		}
		// Runs after the refresh so the size check sees the current keys.
		validateForeignKey();
	}	

	/**
	 *  Checks if the foreign key members length equals to alternate's and displays an error if they
	 *  do not match.
	 */
	public void validateForeignKey() {
        if (warningLabel == null) {
            return;
        }
        if (relationship == null) {
            String msg = "The relationship is null.";  //$NON-NLS-1$
			LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					msg, null);

            warningLabel.setVisible(false);
            return;
        }

		// The child end's key is cast to ForeignKey, so a key of another type fails the cast; the
		// parent end's key is the one its size must match.
		ForeignKey foreignKey = (ForeignKey) relationship.getChildEnd().getKey();
		Key alternateKey = relationship.getParentEnd().getKey();
		if (foreignKey != null && alternateKey != null){
			EList keys1 = foreignKey.getAttributes();
			EList keys2 = alternateKey.getAttributes();
			// For example, a foreign key with one attribute against a parent key with two shows
			// the red warning; matching counts hide it.
			if (keys1.size() != keys2.size()){
                warningLabel.setVisible(true);
				warningLabel.setText(resourceLoader
						.queryString(ResourceLoader.UpdateLogicalRelationshipDialog_KEY_MEMBERS_LENGTH_ERROR));
                warningLabel.setForeground(warningLabel.getDisplay().getSystemColor(
                    SWT.COLOR_RED));
			} else {
				warningLabel.setVisible(false);
			}
		}
		else {
			String rName = relationship.getName();
			String msg = null;
			// The foreign key is tested first, so it alone is reported when both keys are missing;
			// for R1 the log reads "The foreign key of the relationship, R1, is null.".
			if (foreignKey == null) {
				msg = "The foreign key of the relationship, ";  //$NON-NLS-1$
				if (rName != null) {
					msg += rName;
				}
				msg += ", is null.";  //$NON-NLS-1$
			} else {
				msg = "The alternate key of the relationship, ";  //$NON-NLS-1$
				if (rName != null) {
					msg += rName;
				}
				msg += ", is null.";  //$NON-NLS-1$
			}
			LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					msg, null);
			warningLabel.setVisible(false);
		}
	}

}
