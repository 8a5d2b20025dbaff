/*
 * Edits a multi-valued feature with a text field and a new/delete toolbar above a `PropertyList`.
 * Typed text becomes an element through the `EFactory` of the feature's type. Data types are
 * parsed from the string, while classes are instantiated and given the text through
 * `nameAttribute`. The new button is enabled only while the text is non-empty, and the delete
 * button only while list entries are selected. Getting and setting the value goes straight to the
 * list.
 */
package com.ibm.datatools.core.ui.properties;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;

public class PropertyListEditor extends PropertyGroupWidget {
    public void setValue(Object value) {
        propertyList.setValue(value);
    }

    public Object getValue() {
        return propertyList.getValue();
    }

    /**
     * The feature must be an `EReference` or an `EAttribute`, otherwise the cast in the `else`
     * branch fails. `nameAttribute` is only used when the feature's type is a class.
     */
    protected PropertyListEditor(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            EAttribute nameAttribute, PropertyWidgetToolkit toolkit) {
        super(parent, feature, label, toolkit);

        if (feature instanceof EReference) {
            attributeType = ((EReference) feature).getEReferenceType();
        } else {
            attributeType = ((EAttribute) feature).getEAttributeType();
        }

        // The factory comes from the package that owns the element type, so created elements have
        // the model's own classes.
        elementFactory = attributeType.getEPackage().getEFactoryInstance();
        this.nameAttribute = nameAttribute;

        // The parent is cast to `Composite`; fill-both layout data is only set when its layout is
        // a `GridLayout`, since other layouts take other data types.
        if (((Composite) parent).getLayout() instanceof GridLayout) {
            setLayoutData(new GridData(GridData.FILL_BOTH));
        }

        PropertyComposite propertyEditorComposite = toolkit.createPropertyComposite(this);

        if (getLayout() instanceof GridLayout) {
            propertyEditorComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        }

        // Two columns hold the text field and the toolbar on one row.
        GridLayout propertyEditorGridLayout = new GridLayout(2, false);
        propertyEditorGridLayout.marginHeight = 2;
        propertyEditorGridLayout.marginWidth = 2;
        propertyEditorComposite.setLayout(propertyEditorGridLayout);

        propertyText = toolkit.createText(propertyEditorComposite, "", SWT.LEFT | SWT.SINGLE); //$NON-NLS-1$
        propertyText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        propertyText.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Empty text disables adding, e.g. clearing the field to "" greys out the new
                // button.
                newToolItem.setEnabled(!propertyText.getText().equals("")); //$NON-NLS-1$
            }
        });

        ToolBar toolbar = toolkit.createToolbar(propertyEditorComposite, SWT.FLAT);

        newToolItem = toolkit.createToolItem(toolbar, ResourceLoader.getResourceLoader().queryImageFromRegistry(
                "new.gif"), //$NON-NLS-1$
                ResourceLoader.properties_PropertyListEditor_newToolItemToolTip
                );
        // Starts disabled because the text field starts empty.
        newToolItem.setEnabled(false);
        newToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                addElement(propertyText.getText());
            }
        });

        deleteToolItem = toolkit.createToolItem(toolbar, ResourceLoader.getResourceLoader().queryImageFromRegistry(
                "delete.gif"), //$NON-NLS-1$
                ResourceLoader.properties_PropertyListEditor_deleteToolItemToolTip
                );
        // Starts disabled because nothing is selected yet.
        deleteToolItem.setEnabled(false);
        deleteToolItem.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                removeElements();
            }
        });

        // The list is created on this group, not on the text/toolbar composite, so it sits below
        // that row.
        propertyList = toolkit.createPropertyList(this, feature);
        propertyList.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                deleteToolItem.setEnabled(propertyList.getSelectionCount() > 0);
            }
        });
    }

    protected Control getMainControl() {
        return propertyList.getMainControl();
    }

    /**
     * For a data type the factory parses the text, e.g. "42" for an integer type yields an
     * `Integer`. For a class a new instance is created with its name attribute set to the text.
     * Only after a successful add is the field cleared and the new button disabled.
     */
    private void addElement(String text) {
        if (attributeType instanceof EDataType) {
            Object element;
            try {
                element = elementFactory.createFromString((EDataType) attributeType, text);
            } catch (RuntimeException ex) {
                // Text the data type cannot parse is left in the field and nothing is added.
                return;
            }
            propertyList.add(element);
        } else {
            // Any classifier that is not an `EDataType` is an `EClass` in Ecore, so this cast
            // holds for every remaining case.
            EObject elementToAdd = elementFactory.create((EClass) attributeType);
            elementToAdd.eSet(nameAttribute, text);
            propertyList.add(elementToAdd);
        }

        newToolItem.setEnabled(false);
        propertyText.setText(""); //$NON-NLS-1$
    }

    /**
     * After removal no entries stay selected, so the delete button is turned off until the next
     * selection.
     */
    private void removeElements() {
        propertyList.removeSelected();
        deleteToolItem.setEnabled(false);
    }

    private final EClassifier attributeType;
    private final EFactory elementFactory;
    private final EAttribute nameAttribute;
    private final Text propertyText;
    private final ToolItem newToolItem;
    private final ToolItem deleteToolItem;
    private final PropertyList propertyList;
}
