/*
 * Shows where an attribute reference points, in a disabled text field with a label and a button
 * that opens the properties of the referenced group attribute. update resolves the referenced
 * GroupAttribute through the plugin, points the button at it and shows its qualified name, or else
 * the reference's stored URI. Each setText fires the modify listener, which calls uriChanged.
 * uriChanged may run a migrate command on the reference. The listener is detached once the URI is
 * found already migrated or a migrate command has run, so later text changes no longer trigger it.
 */
package com.ibm.datatools.logical.ui.properties.attributeReference;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.properties.ShowPropertiesButton;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.GroupAttribute;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * A class to participate in the properties view for properties associated with
 * referencing groupattributes potentially in another XMI file.
 *  
 */
public class ReferenceDetails extends AbstractGUIElement {

	/**
	 * Read-only display of the path; its modify events drive the migration check in uriChanged.
	 */
	private Text uriText = null;

	/**
	 * Reference shown by the last update; null after an update with null, which makes uriChanged a
	 * no-op.
	 */
	private AttributeReference attributeRef = null;

	private ShowPropertiesButton showPropertiesButton;

	private CLabel uriLabel = null;

	private EObject m_sqlObject = null;

	private ModifyListener modifyListener = null;

	public ReferenceDetails(Composite composite,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		// The field starts 110 pixels from the left edge and ends at 95% of the width; the label
		// fills the gap up to 5 pixels before it and is vertically centred on it.
		uriText = factory.createText(composite, "");
		FormData data = new FormData();
		data.left = new FormAttachment(0, 110);
		data.right = new FormAttachment(95, 0);
		data.top = new FormAttachment(0, 0);
		uriText.setLayoutData(data);
		uriLabel = factory.createCLabel(composite, ResourceLoader
				.getResourceLoader().queryString("ATTRIBUTE_GROUP_PATH_TEXT"));
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(uriText, -5);
		data.top = new FormAttachment(uriText, 0, SWT.CENTER);
		uriLabel.setLayoutData(data);

		// Right-aligned 5 pixels from the edge, sharing the text field's top and bottom.
		showPropertiesButton=new ShowPropertiesButton(composite,factory);
		data = new FormData();
		data.right = new FormAttachment(100, -5);
		data.top = new FormAttachment(uriText, 0, SWT.TOP);
		data.bottom = new FormAttachment(uriText, 0, SWT.BOTTOM);
		showPropertiesButton.setLayoutData(data);
		
		modifyListener = new ModifyListener( ) {
			public void modifyText(ModifyEvent e) {
				uriChanged();
			}
		};

		uriText.addModifyListener(modifyListener);

		// Disabled so the user cannot type; the only text changes come from update, and each one
		// still fires modifyListener.
		uriText.setEnabled(false);
	}

	public void update(SQLObject obj, boolean readOnly) {

		if (obj != null) {
			if (obj instanceof AttributeReference) {
				String path = null;

				attributeRef = (AttributeReference) obj;
				path = attributeRef.getReferenceURI();
				String groupAttrPath = null;

				if (attributeRef != null) {
					
					// The button is retargeted only when the group attribute resolves and the
					// button is not yet disposed.
					GroupAttribute groupAttribute=LogicalUIPlugin.getDefault().getGroupAttribute(attributeRef);
					if(!showPropertiesButton.isDisposed() && groupAttribute!=null){
						showPropertiesButton.setTargetObject(groupAttribute);
					}
					if(groupAttribute!=null){
						groupAttrPath = NamespaceHelper.getQualifiedName(groupAttribute);
					}
				}
				
				// The resolved qualified name wins whenever it differs from the stored URI. If it
				// did not resolve, a non-empty stored URI is shown; if neither is available the
				// field is cleared.
				if (groupAttrPath != null && !groupAttrPath.equals(path)) {
					uriText.setText(groupAttrPath);
				}else if (path != null && path.length() > 0) {
					uriText.setText(path);
				}
				else {
					uriText.setText("");
				}
			}

		}
		else {
			// Forgetting the reference keeps uriChanged from acting on a stale object.
			attributeRef = null;
			clearControls();
		}
	}

	public Control getAttachedControl() {
		return uriText;
	}

	private void uriChanged() {

		if (attributeRef != null) {
			String referenceURI = attributeRef.getReferenceURI();
			
			// A reference without a URI has nothing to migrate.
			if (referenceURI == null) {
				return;
			}
			// Treated as migrated when the URI does not start with "platform:/resource/" but
			// contains a slash. For example, "a/b" has no prefix and a slash at index 1, so it
			// counts as migrated; "platform:/resource/x" starts with the prefix, and "abc" has no
			// slash, so both go on to migration.
			if(referenceURI.indexOf("platform:/resource/")!=0 && referenceURI.indexOf("/")>=0){
				// already in the migrated form, stop listening for changes
				uriText.removeModifyListener(modifyListener);
				return;
			}
			
			IDataToolsCommand cmd = LogicalCommandFactory.INSTANCE.createMigrateAttributeReference(attributeRef);
			// With no command the listener stays attached, so the next text change tries again.
			if(cmd!=null){
				DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				uriText.removeModifyListener(modifyListener);
			}
		}
	}
}
