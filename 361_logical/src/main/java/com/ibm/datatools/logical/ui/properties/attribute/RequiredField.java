/*
 * Shows a check box beside another control that mirrors an attribute's required flag and sets it
 * through the command manager. update caches the attribute and sets the box; on toggle,
 * onRequiredToggled judges by key membership whether a change is allowed, then either runs a set
 * command or calls update to restore the box from the model. A foreign key member is blocked when
 * any relationship on its foreign keys is identifying or non-specific; otherwise an alternate key
 * member is blocked when any of its alternate keys uses a physical option other than unique index;
 * otherwise a primary key member is always blocked. The tests form an else-if chain, so only the
 * first membership found is judged.
 */
package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.InvalidOperationException;
import com.ibm.datatools.modeler.properties.util.MessageBox;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.AlternateKeyPhysicalOption;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A GUI element for controlling whether an attribute is required.
 */
public class RequiredField extends AbstractGUIElement {

	private Button requiredCheckBox = null;
	private Attribute attribute = null;
	protected static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Constructor
	 * 
	 * @param parent The Composite parent
	 * @param widgetFactory The TabbedPropertySheetWidgetFactory TabbedPropertySheetWidgetFactory
	 */
	public RequiredField(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory, Control attachedControl) {
		// Placed 20 pixels right of attachedControl and vertically centred on it.
		requiredCheckBox = widgetFactory.createButton(parent, "", SWT.FLAT | SWT.CHECK); //$NON-NLS-1$
		requiredCheckBox.setSize(new Point(140, 21));
		requiredCheckBox.setEnabled(true);
		FormData layoutData17 = new FormData();
		layoutData17.left = new FormAttachment(attachedControl, 20, SWT.RIGHT);
		layoutData17.top = new FormAttachment(attachedControl, 0, SWT.CENTER);
		requiredCheckBox.setLayoutData(layoutData17);

		requiredCheckBox.setText(ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_REQUIRED_TEXT")); //$NON-NLS-1$

		requiredCheckBox.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				onRequiredToggled(requiredCheckBox, event);
			}
		});
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#clearControls()
	 */
	public void clearControls() {
		requiredCheckBox.setSelection(false);
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#update(org.eclipse.datatools.modelbase.sql.schema.SQLObject, boolean)
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// Once the box is disposed the call does nothing, not even caching the attribute.
		if (getAttachedControl() != null && getAttachedControl().isDisposed() == false) {
			attribute = (Attribute) obj;
			if (attribute != null) {
				requiredCheckBox.setSelection(attribute.isRequired());
			}
			super.EnableControls(!isReadOnly);
		}
	}

	private void onRequiredToggled(Object source, Event event) {
		try {
			boolean canModify = true;
			// Tested first, so an attribute in both a foreign key and the primary key is judged
			// only by its relationships.
			if (attribute.isPartOfForeignKey()) {
				Iterator i = attribute.getAssociatedForeignKeys().iterator();
				while (i.hasNext()) {
					ForeignKey current = (ForeignKey) i.next();
					Iterator iterator = current.getRelationshipEnds().iterator();
					while (iterator.hasNext()) {
						RelationshipEnd end = (RelationshipEnd) iterator.next();
						Relationship relationship = end.getRelationship();
						// Relationship ends without a relationship add no restriction.
						if (relationship != null) {
							// The loops keep running after a block; the result is false if any one
							// relationship is identifying or non-specific.
							if (relationship.isIdentifying()) {
								canModify = false;
							}
							if (relationship.isNonSpecific()) {
								canModify = false;
							}
						}
					}
				}
			}
			else if (attribute.isPartOfAlternateKey()) {
				List<Key> keyList = attribute.getAssociatedKeys();
				Iterator<Key> iIterator = keyList.iterator();
				
				while(iIterator.hasNext()){
					Key key=iIterator.next();
					if(key instanceof AlternateKey){
						AlternateKey ak=(AlternateKey)key;
						// Compared by identity with the enum literal; the first alternate key with
						// another physical option ends the scan.
						if(AlternateKeyPhysicalOption.UNIQUE_INDEX_LITERAL!=ak.getPhysicalOption()){
							canModify=false;
							break;
						}
					}
				}
			}
			else if (attribute.isPartOfPrimaryKey()) {
				canModify = false;
			}

			// If there are no conflicts, execute the command
			if (canModify) {
				// The requested state, already applied to the box by SWT.
				Boolean required = requiredCheckBox.getSelection();
				// The feature is looked up by the name required on the attribute's own EClass.
				EStructuralFeature attributeRequiredFeature = attribute.eClass().getEStructuralFeature("required"); //$NON-NLS-1$
				ICommand setAttributeRequiredCommand = LogicalCommandFactory.INSTANCE.createSetCommand(
						resourceLoader.queryString("NOT_NULL_CHANGE"), attribute, attributeRequiredFeature, required); //$NON-NLS-1$
				DataToolsPlugin.getDefault().getCommandManager().execute(setAttributeRequiredCommand);
			}
			else {
				// Refresh the UI back to its logical state
				update(attribute, m_readOnly);
			}
		} catch (InvalidOperationException invalidOperation) {
			// Shows the command layer's localized message under a title from this loader.
			MessageBox.show(Display.getCurrent().getActiveShell(), invalidOperation.getLocalizedMessage(), resourceLoader
					.queryString("MESSAGE_TITLE")); //$NON-NLS-1$
		}
	}

	/**
	 * @see com.ibm.datatools.modeler.properties.common.AbstractGUIElement#getAttachedControl()
	 */
	public Control getAttachedControl() {
		return requiredCheckBox;
	}
}
