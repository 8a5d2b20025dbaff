/*
 * Relationship dialog that shows and edits one foreign key. The caller sets the key with
 * setFKRelationship before the shell is configured, because the title is built from the key and
 * its tables and createControls reads the key. createControls lays out a child group (role and
 * multiplicity, foreign key list) beside a parent group (role and multiplicity, parent type),
 * passing the dialog-specific controls the dialog itself plus its commands list and monitor.
 * ParentTypeForDialog runs its changes immediately and calls updateUI, which refreshes the list
 * and parent-type controls and checks that the key's member count matches its unique constraint or
 * index, showing a red warning when it does not.
 */
package com.ibm.datatools.modeler.properties.util;

import com.ibm.datatools.core.ui.dialogs.RelationshipDialog;
import com.ibm.datatools.modeler.properties.PropertiesUIPlugin;
import com.ibm.datatools.modeler.properties.common.IGUIElement;
import com.ibm.datatools.modeler.properties.relationship.ChildRoleAndMultiplicity;
import com.ibm.datatools.modeler.properties.relationship.ForeignKeyList;
import com.ibm.datatools.modeler.properties.relationship.ParentRoleAndMultiplicity;
import com.ibm.datatools.modeler.properties.relationship.ParentType;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import java.util.ListIterator;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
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

public class UpdateRelationshipDialog  extends RelationshipDialog {
	/**
	 * Receives every control made by createControls, added only after all four type-dependent
	 * controls exist.
	 */
	private Vector dependentControls;
	// use typeDependentControls to save Child Role and Multiplicity, Foreign
	// Key List, Parent Role and Multiplicity and Parent Type
	private Vector typeDependentControls;
	private Group m_child;
	private Group m_parent;
	private ForeignKey foreignKey;
	
	public UpdateRelationshipDialog(Shell parent) {
		super(parent);
		dependentControls = new Vector();
		typeDependentControls = new Vector();
		// The style is title plus resize; SWT.CLOSE is not included.
		this.setShellStyle(SWT.TITLE|SWT.RESIZE);
	}
	
	protected void configureShell(Shell newShell) {
        super.configureShell(newShell);
        String relationshipName = null;
        if (foreignKey != null) {
        	// The referenced-table branch assumes a non-null base table; a key without one throws
        	// NullPointerException here.
        	// an Oracle derived table is read by feature name: the served SQL model has none
        	EStructuralFeature derived = foreignKey.eClass().getEStructuralFeature("referencedOracleDerivedTable"); //$NON-NLS-1$
        	// Read through EMF reflection: if the feature is absent or its value is null, the
        	// referenced-table branch below is used.
        	ENamedElement derivedTable = derived == null ? null : (ENamedElement) foreignKey.eGet(derived);
        	if (foreignKey.getBaseTable() != null && derivedTable != null) {
        		// The derived table's name becomes the target of the arrow.
        		relationshipName = new StringBuilder(String.valueOf(foreignKey.getName())).append(" (").append(foreignKey.getBaseTable().getName()).append("->").
        						   append(derivedTable.getName()).append(")").toString();
    		} else {
        		// A key FK1 on ORDERS referencing CUSTOMER gives "FK1 (ORDERS->CUSTOMER)";
        		// String.valueOf turns a null key name into "null".
        		relationshipName = new StringBuilder(String.valueOf(foreignKey.getName())).append(" (").append(foreignKey.getBaseTable().getName()).append("->").
						   append(foreignKey.getReferencedTable().getName()).append(")").toString();    			
    		}
        }
        // Without a key the title is just the base text; with one it is the base text, " - ", then
        // the relationship name.
        if (relationshipName != null) {
	        newShell.setText(new StringBuilder(String.valueOf(ResourceLoader.UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE)).
	        		append(" - ").append(relationshipName).toString());
        } else {
	        newShell.setText(ResourceLoader.UpdateLogicalRelationshipDialog_RELATIONSHIP_DETAILS_TITLE);        	
        }
    }
	protected boolean isResizable() {
        return true;
    }
	
	/**
	 * Replaces the default button bar with a single OK button, made the default button.
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		  // create OK button
        createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL,
				true);
    }
	
      /**
       * Steps a ListIterator to the given index and returns that element's attached control, or
       * null when the index is negative or past the end; index 2 with three elements returns the
       * third element's control.
       */
      private Control getControl(Vector v,int index){
      		ListIterator controls = v.listIterator();
      		while(controls.hasNext()){
	      		if(controls.nextIndex() == index){
		  			return ((IGUIElement)controls.next()).getAttachedControl();
	      		}else{
	      			controls.next();
	      		}
      		}
      		return null;   
      }
    
	  public void createControls(Composite composite) {
	        String text=ResourceLoader.UpdateRelationshipDialog_RELATIONSHIP_DETAILS_INFO;
	        Label direction = formToolKit.createLabel(composite, text,SWT.WRAP);
	        FormData data = new FormData();
	        data.left = new FormAttachment(0,5);
	        data.right = new FormAttachment(100,0);
	        data.top = new FormAttachment(0,5);
	        direction.setLayoutData(data);
	  
		//Child Group
		  m_child = factory.createGroup(composite, ResourceLoader.CHILD_LABEL_TEXT);
	      formToolKit.paintBordersFor(m_child);
	      data = new FormData();
	      data.top=new FormAttachment(direction,20);
	      data.left = new FormAttachment(0,0);
	      data.right = new FormAttachment(50,-5);
	      data.bottom = new FormAttachment(100,0);
	      m_child.setLayoutData(data); 
	      FormLayout layout = new FormLayout();
	      layout.marginHeight = 5;
	      layout.marginWidth = 5;
	      m_child.setLayout(layout);
	      	// Child Role and Multiplicity  
	        ChildRoleAndMultiplicity c1 = new ChildRoleAndMultiplicity(m_child, factory, null);
	        c1.update(foreignKey, false);
	        // Order matters: each new control is attached below the one at the previous index, so
	        // c2 uses index 0 (c1), p1 uses 1 (c2) and p2 uses 2 (p1).
	        typeDependentControls.add(c1);
	      	// Foreign Key List      
	        ForeignKeyList c2 = new ForeignKeyListForDialog(m_child, factory,getControl(typeDependentControls,0), commands, monitor, this);
	        c2.update(foreignKey, false);      
	        typeDependentControls.add(c2);
	      	
	      //Parent Group
	        m_parent = factory.createGroup(composite, ResourceLoader.PARENT_LABEL_TEXT);
	        formToolKit.paintBordersFor(m_parent);
	        data = new FormData();
	        data.height = 150;
	        data.top=new FormAttachment(direction,20);
	        data.left = new FormAttachment(50,5);
	        data.right = new FormAttachment(100,0);
	        data.bottom = new FormAttachment(100,0);
	        m_parent.setLayoutData(data);
	        layout = new FormLayout();
	        layout.marginHeight = 5;
	        layout.marginWidth = 5;
	        m_parent.setLayout(layout);
	       
	        // Attached to the foreign key list at index 1 even though that control sits in the
	        // child group.
	        ParentRoleAndMultiplicity p1 = new ParentRoleAndMultiplicity(m_parent, factory, getControl(typeDependentControls,1));
	        p1.update(foreignKey, false);
	        typeDependentControls.add(p1);
	         
	        ParentType p2 = new ParentTypeForDialog(m_parent, factory,getControl(typeDependentControls,2), commands, monitor, this);
	        p2.update(foreignKey, false);
	        typeDependentControls.add(p2);
	       
	        // dependentControls is filled only here, after all four controls are built.
	        dependentControls.addAll(typeDependentControls);
	}
		
	public void setFKRelationship(EObject foreignKey){
		// The cast throws ClassCastException for anything but a ForeignKey; null is accepted,
		// giving the plain title and a logged error on validation.
		this.foreignKey=(ForeignKey)foreignKey;
	}
	
	
	public void updateUI(){
		Object control = null;
		ListIterator controls = typeDependentControls.listIterator();
        while(controls.hasNext()){
        	control = controls.next();
        	// Only the parent-type and foreign key list controls are refreshed; the role and
        	// multiplicity controls keep their state.
        	if(control instanceof ParentType){
        		((ParentType)control).update(foreignKey, false);
        	}
        	if(control instanceof ForeignKeyList){
        		((ForeignKeyList)control).update(foreignKey, false);
        	}
        }
		// Validation runs after the refresh so the warning reflects the updated key.
		validateForeignKey();		
	}
	
    public void validateForeignKey() {
        // Does nothing while warningLabel is null.
        if (warningLabel == null)
            return;
        if (foreignKey == null) {
            String message = "The foreign key is null.";
            PropertiesUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, message, null);
            warningLabel.setVisible(false);
            return;
        }
        UniqueConstraint uc = foreignKey.getUniqueConstraint();
        Index ui = foreignKey.getUniqueIndex();
        // A key with neither a unique constraint nor a unique index is logged as an error, and the
        // warning is hidden rather than shown.
        if (uc == null && ui == null) {
            String message = "Both of the unique constraint and the unique index of the foreign key, ";
            String foreignKeyName = foreignKey.getName();
            if (foreignKeyName != null)
                message += foreignKeyName;
            message += ", are null.";
            PropertiesUIPlugin.getDefault().writeLog(IStatus.ERROR, 0, message, null);
            warningLabel.setVisible(false);
            return;
        }
        // If it's a unique constraint, check if the length of key members of FK
        // matches that of the unique constraint columns)
        if ((uc != null && foreignKey.getMembers().size() != uc.getMembers().size())
                // If it's a unique index, check if the length of key members of FK
                // matches that of the unique index columns)
                || (ui != null && foreignKey.getMembers().size() != ui.getMembers().size())) {
            // A two-column key against a three-column unique constraint shows the red warning;
            // when both a constraint and an index are set, a mismatch with either one triggers it.
            warningLabel.setVisible(true);
            warningLabel.setText(ResourceLoader.UpdateRelationshipDialog_KEY_MEMBERS_LENGTH_ERROR);
            warningLabel.setForeground(warningLabel.getDisplay().getSystemColor(SWT.COLOR_RED));
            return;
        }
        // The counts match, so any earlier warning is cleared.
        warningLabel.setVisible(false);

    }
}
