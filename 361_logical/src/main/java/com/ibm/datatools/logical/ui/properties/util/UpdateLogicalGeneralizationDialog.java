/*
 * Builds and drives the "Generalization Details" dialog for a single generalization.
 * setFKRelationship stores the generalization and snapshots the subtype's attributes,
 * configureShell titles the shell from it, and createControls lays out a subtype group (name and
 * foreign key list) and a supertype group (name and primary key list). The supertype name control
 * receives this dialog, the inherited command list and monitor, and the attribute snapshot, and
 * calls updateUI after a key change so both key lists are re-read from the generalization.
 * validateForeignKey compares the sizes of the two keys and shows or hides the inherited warning
 * label.
 */
package com.ibm.datatools.logical.ui.properties.util;

import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.properties.generalization.SubTypeForeignKeyList;
import com.ibm.datatools.logical.ui.properties.generalization.SubTypeName;
import com.ibm.datatools.logical.ui.properties.generalization.SuperTypePrimaryKeyList;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Key;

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
 * The UpdateLogicalGeneralizationDialog shows the information of Generalization and its member
 * objects (foreign key, subtype Entity and supertype Entity).
 * 
 *
 */
public class UpdateLogicalGeneralizationDialog extends
		RelationshipDialog {

	/**
	 * Set by setFKRelationship and null until then; configureShell and validateForeignKey both
	 * handle the null case, while createControls passes the field straight to every control's
	 * update.
	 */
	private Generalization generalization;
    ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    private Vector dependentControls = new Vector();
	/**
	 * Holds the GUI elements in creation order: 0 subtype name, 1 subtype foreign key list, 2
	 * supertype name, 3 supertype primary key list; getControl indexes into this order, so
	 * inserting an element earlier shifts which control the later ones attach to.
	 */
	private Vector typeDependentControls = new Vector();
	/**
	 * A copy of the subtype's attributes taken when the generalization is set, so later edits to
	 * the subtype's attribute list do not change it; handed to the supertype name control for its
	 * key migration commands.
	 */
	private HashSet<Attribute> originalSubtypeEntityAttributes;

	/**
	 * Constructor
	 * 
	 * @param shell the parent shell 
	 */
	protected UpdateLogicalGeneralizationDialog(final Shell shell) {
		super(shell);
 		// Replaces the default shell style with a titled, resizable one; isResizable below also
 		// returns true.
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
		if(generalization != null) {
			// For example, name Gen1, subtype Car and supertype Vehicle give "Gen1
			// (Car->Vehicle)", which is appended to the localized title after " - ".
			relationshipName = generalization.getName() + " (" + generalization.getSubtype()
			.getName() + "->" + generalization.getSupertype().getName() + ")";  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
		}
		
		if(relationshipName != null) {
	    	shell.setText(resourceLoader.queryString(
				ResourceLoader.UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_TITLE) + " - " + relationshipName); //$NON-NLS-1$
		}else{
			shell.setText(resourceLoader.queryString(
					ResourceLoader.UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_TITLE)
			);
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.ui.dialogs.RelationshipDialog#setFKRelationship(org.eclipse.emf.ecore.EObject)
	 */
	public void setFKRelationship(EObject relationship){
		generalization = (Generalization)relationship;
		Entity subtypeEntity = generalization.getSubtype();
		// Copies into a new set instead of keeping the live attribute list, and a missing subtype
		// yields an empty set; a relationship that is not a Generalization fails the cast above.
		originalSubtypeEntityAttributes = subtypeEntity!=null?new HashSet<Attribute>(subtypeEntity.<Attribute>getAttributes()):new HashSet<Attribute>();
	}
	
	protected boolean isResizable() {
		return true;
	}
	
	/**
	 * Edits made through the controls are not held back for a confirm step: SuperTypeNameForDialog
	 * executes each command at once and records it in the shared list.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		//only one OK button for this dialog.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true);
	}
	
	/**
	 * Returns the attached control of the element at the given index, or null when the list is
	 * shorter; e.g. index 2, after subtype name, foreign key list and supertype name were added,
	 * returns the supertype name's control. Every element walked past index must be an
	 * AbstractGUIElement or the cast fails.
	 */
	private Control getControl(final Vector list, final int index) {
		Control attachedControl = null ;
		ListIterator controls = list.listIterator( ) ;
		while (controls.hasNext( )) {
			int i = controls.nextIndex( ) ;
	
			if (i == index) {
				attachedControl = ((AbstractGUIElement)controls.next( )).getAttachedControl( ) ;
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
	public void createControls(Composite parent){
    	//Create the description help label at the top and two Group areas to manage the subtype entity on left
		//and supertype entity on right.
		String infoStr = resourceLoader.queryString(
			ResourceLoader.UpdateLogicalGeneralizationDialog_GENERALIZATION_DETAILS_INFO
		);
		Label infoLabel = formToolKit.createLabel(parent, infoStr, SWT.WRAP);
		FormData data = new FormData();
		data.left = new FormAttachment(0, 5);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment (0, 5);
		infoLabel.setLayoutData(data);
		
		final Group subTypeGroup = factory.createGroup(parent, com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
			.getResourceLoader().queryString("SUBTYPE_LABEL_TEXT")); //$NON-NLS-1$
		final Group superTypeGroup = factory.createGroup(parent, com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader
			.getResourceLoader().queryString("SUPERTYPE_LABEL_TEXT")); //$NON-NLS-1$

		// Lay out the subtype group area
		data = new FormData();
		// Both groups start 4 pixels below the info label, and the subtype group spans the left 45
		// percent of the width.
		data.top = new FormAttachment(infoLabel, 4);
		data.left = new FormAttachment(0, 0);
		data.bottom = new FormAttachment(100, 0);	
		data.right = new FormAttachment(45, 0);	
		subTypeGroup.setLayoutData(data);	
		FormLayout layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		subTypeGroup.setLayout(layout);
		
		// Create the components in the subtype group area
		SubTypeName subTypeName = new SubTypeName(subTypeGroup, factory, infoLabel);
		subTypeName.update(generalization, false);
		typeDependentControls.add(subTypeName);
		
		// Attaches under the subtype name at index 0 and, like the supertype name control, also
		// takes this dialog, the inherited command list and monitor.
		SubTypeForeignKeyListForDialog subTypeForeignKeyList = new SubTypeForeignKeyListForDialog( subTypeGroup , factory, getControl(typeDependentControls, 0), commands, monitor, this);
		subTypeForeignKeyList.update(generalization, false);
		typeDependentControls.add(subTypeForeignKeyList);
	    
		// Lay out the supertype group area
		data = new FormData();
		data.top = new FormAttachment(infoLabel, 4);
		// Starts 5 pixels to the right of the subtype group and stretches to the right edge.
		data.left = new FormAttachment(subTypeGroup, 5, SWT.RIGHT);
		data.right = new FormAttachment(100, 0);
		data.bottom = new FormAttachment(100, 0);			
		superTypeGroup.setLayoutData(data);	
		layout = new FormLayout();
		layout.marginHeight = 5;
		layout.marginWidth = 5;
		layout.spacing = 7;
		superTypeGroup.setLayout(layout);
		
		//	Create the components in the supertype group area
		SuperTypeNameForDialog superTypeName = new SuperTypeNameForDialog( superTypeGroup, factory , infoLabel, this, commands , monitor);
		superTypeName.update(generalization, false);
		// Set after update; in the shown code the set is read when getChangeKeyMigrationCommand
		// builds a migration command, so it has to be in place before the user changes the key.
		superTypeName.setOriginalSubtypeEntityAttributes(this.originalSubtypeEntityAttributes);
		typeDependentControls.add(superTypeName);
		
		SuperTypePrimaryKeyListForDialog superTypePrimaryKeyList = new SuperTypePrimaryKeyListForDialog(superTypeGroup, factory,
				getControl(typeDependentControls, 2), commands, monitor);
		superTypePrimaryKeyList.update(generalization, false);
		typeDependentControls.add(superTypePrimaryKeyList);
		
		dependentControls.addAll(typeDependentControls);
    }  	
	
	/**
	 * Update all components in the UI.
	 */
	public void updateUI() {
		// Called from SuperTypeNameForDialog after a key change; only the two key list types are
		// refreshed, and the name controls keep what they showed.
		for (Iterator it = typeDependentControls.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (obj instanceof SuperTypePrimaryKeyList) {
		    	((SuperTypePrimaryKeyList) obj).update(generalization , false);
			}
			if (obj instanceof SubTypeForeignKeyList) {
		    	((SubTypeForeignKeyList) obj).update(generalization , false);
			}
		}
	}	
	
	/**
	 *  Checks if the foreign key members length equals to alternate's and displays an error if they
	 *  do not match.
	 */
	public void validateForeignKey() {
        // With no label to show the result on, the check is not made at all.
        if(warningLabel == null) {
            return;
        }

		if (generalization == null) {
            String msg = "The relationship is null.";  //$NON-NLS-1$
			LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, msg, null);
            warningLabel.setVisible(false);
            return;
        }

		ForeignKey foreignKey = generalization.getForeignKey();
		Key alternateKey = generalization.getAlternateKey();
		if (foreignKey != null && alternateKey != null){
			EList keys1 = foreignKey.getAttributes();
			EList keys2 = alternateKey.getAttributes();
			// For example, a foreign key with two attributes against an alternate key with three
			// shows the red length warning; equal counts hide it.
			if (keys1.size() != keys2.size()){
             warningLabel.setVisible(true);
				warningLabel.setText(resourceLoader
						.queryString(ResourceLoader.UpdateLogicalGeneralizationDialog_KEY_MEMBERS_LENGTH_ERROR));
             warningLabel.setForeground(warningLabel.getDisplay().getSystemColor(
                     SWT.COLOR_RED));
				}
			else{
				warningLabel.setVisible(false);
			}
		}		
		else {
			String gerName = generalization.getName();
			String msg = null;
			// When both keys are missing only the foreign key is reported, since it is tested
			// first. With the name Gen1 the log reads "The foreign key of the generalization,
			// Gen1, is null."; a null name leaves nothing between the two commas.
			if (foreignKey == null) {
				msg = "The foreign key of the generalization, ";  //$NON-NLS-1$
				if (gerName != null) {
					msg += gerName;
				}
				msg += ", is null.";  //$NON-NLS-1$
			} else {
				msg = "The alternate key of the generalization, ";  //$NON-NLS-1$
				if (gerName != null) {
					msg += gerName;
				}
				msg += ", is null.";  //$NON-NLS-1$
			}
			LogicalUIPlugin.getDefault().writeLog(IStatus.ERROR, 0,
					msg, null);
			warningLabel.setVisible(false);
		}
	}
}
