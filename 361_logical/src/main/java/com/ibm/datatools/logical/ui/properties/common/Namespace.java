/*
 * Shows and edits namespaces: the target namespace of a logical package, and the namespace of
 * other namespaced elements. update fills the text field. A root package shows its full target
 * namespace, while nested packages and other elements show only the local name from
 * NamespaceHelper; the full value goes into the tooltip. enableControl makes the field editable
 * only for a root package when not read-only. When focus leaves the field or Enter is pressed,
 * onLeaveText writes a changed root namespace through a set command. setNamespace writes a given
 * value the same way and then refreshes the field.
 */
package com.ibm.datatools.logical.ui.properties.common;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.NamespacedElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The Namespace Property Control - <br>
 * <p>
 * Creates and controls the Namespace Property <br>
 * 
 */
public class Namespace extends AbstractGUIElement {

	/**
	 * Foreground colours that enableControl applies to the text and label to show whether editing
	 * is allowed.
	 */
	private Color enabledColor;
	private Color disabledColor;
	
	private Text namespaceText = null;
	
	private SQLObject sqlObject = null;
	
	private Listener namespaceTextListener = null;
	
	private Label namespaceLabel = null;
	
	public Namespace( Composite composite,
					  TabbedPropertySheetWidgetFactory factory,
					  Control attachedControl )
	{
		namespaceText = factory.createText(	composite, "" );
		FormData data = new FormData();
		data.left = new FormAttachment( 0, 110 );
		data.right = new FormAttachment( 100, 0 );
		// With an attached control the field sits 4 pixels below it; otherwise it is placed at the
		// top of the composite.
		if (attachedControl != null) {
			data.top = new FormAttachment(attachedControl, 4, SWT.BOTTOM);			
		} else {
			data.top = new FormAttachment(0, 0);
		}		
		namespaceText.setLayoutData( data );
		
		namespaceLabel = factory.createLabel( composite, ResourceLoader.getResourceLoader().queryString("NAMESPACE_LABEL_TEXT"));
		data = new FormData();
		data.left = new FormAttachment( 0, 0 );
		data.right = new FormAttachment( namespaceText, -5 );
		data.top = new FormAttachment( namespaceText, 0, SWT.CENTER );
		namespaceLabel.setLayoutData( data );
		
		
		Display display = PlatformUI.createDisplay();
		disabledColor = display.getSystemColor(SWT.COLOR_GRAY); 			
	
		// The overridden changeProperty routes focus loss and Enter to onLeaveText.
		namespaceTextListener = new TextChangeListener() {
			public void changeProperty( Event e )
 			{
				onLeaveText(e);
 			}
 		};
		namespaceText.addListener(SWT.FocusOut, namespaceTextListener );
		namespaceText.addListener(SWT.DefaultSelection, namespaceTextListener);		
	}

	private void onLeaveText( Event e )
	{
		String namespace = null;

		// only a root package's target namespace can be edited
		if (sqlObject instanceof com.ibm.db.models.logical.Package){
			com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package)sqlObject;
			// Nested packages are never written, because their field holds only the local name.
			if (pkg.getParent() != null)
				return;
			
			namespace = ((com.ibm.db.models.logical.Package)sqlObject).getTargetNamespace();
			
			// A null namespace with an empty field is no change.
			if(namespace == null){
				if (namespaceText.getText().length() == 0 ||
					namespaceText.getText().equals("")){
					return;
				}			
			}
			else{
				if (namespace.compareTo(namespaceText.getText()) == 0){
					return;
				}
				else if (namespaceText.getText().length() == 0) {
					update(sqlObject, m_readOnly);
					return;
				}
			}
			
			// The feature is taken from the package metadata, so the command always targets the
			// package's target namespace.
			EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace(); 
			ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), sqlObject, feature, namespaceText.getText());
		    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
					
		}   
	}

	public void update( SQLObject obj, boolean readOnly )
	{
		String name = null;		
		sqlObject = obj;
		// The read-only flag is kept for enableControl and for the refreshes from onLeaveText and
		// setNamespace.
		m_readOnly = readOnly;
		if(sqlObject != null && sqlObject instanceof com.ibm.db.models.logical.Package){
			
			// Root packages show the full target namespace; nested ones show its local part.
			name = "";
			if(((com.ibm.db.models.logical.Package)sqlObject).getParent() == null)
				name = ((com.ibm.db.models.logical.Package)sqlObject).getTargetNamespace();
			else
				name = NamespaceHelper.getLocalName(((com.ibm.db.models.logical.Package)sqlObject).getTargetNamespace());
		
			if (name == null){
				namespaceText.setText("");
			}else{
				namespaceText.setText(name);
			}
			
			namespaceText.setToolTipText(((com.ibm.db.models.logical.Package)sqlObject).getTargetNamespace());
		}
		else if(sqlObject != null && sqlObject instanceof NamespacedElement){
			
			// Non-package elements show the local part of their namespace.
			name = NamespaceHelper.getLocalName(((NamespacedElement)sqlObject).getNamespace());
		
			if (name == null){
				namespaceText.setText("");
			}else{
				namespaceText.setText(name);
			}
			
			namespaceText.setToolTipText(((NamespacedElement)sqlObject).getNamespace());
		}
		// Also runs when the object is null or not namespaced; that case falls to the non-editable
		// branch.
		enableControl();
	}

	public Control getAttachedControl()
	{
		return namespaceText;
	}
	
	/**
	 * Editability depends on whether the object is a root package and on the readOnly flag.
	 */
	private void enableControl(){
		
	    // Editable only when all three hold: not read-only, a package, and no parent package.
	    if(!m_readOnly && sqlObject instanceof com.ibm.db.models.logical.Package && ((com.ibm.db.models.logical.Package)sqlObject).getParent() == null) {
			namespaceText.setEditable(true);
			namespaceText.setForeground(enabledColor);
			namespaceLabel.setForeground(enabledColor);
		} else {
			namespaceText.setEditable(false);
			namespaceText.setForeground(disabledColor);
			namespaceLabel.setForeground(disabledColor);
		}		
	}

	/**
	 * ns must be non-null, since compareTo is called on it. The check is against the displayed
	 * text, which for a root package is the full namespace. The object must be a package, because
	 * the command sets the package target namespace feature. update then redisplays the new value.
	 */
	public void setNamespace(String ns) {
		if (ns.compareTo(namespaceText.getText()) == 0){
			return;
		}
		EStructuralFeature feature = LogicalDataModelPackage.eINSTANCE.getPackage_TargetNamespace();
		ICommand cmd=CommandFactory.INSTANCE.createSetCommand(ResourceLoader.getResourceLoader().queryString("NAMESPACE_CHANGE"), sqlObject, feature, ns);
	    DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
		
		update(sqlObject, m_readOnly);
	}
}
