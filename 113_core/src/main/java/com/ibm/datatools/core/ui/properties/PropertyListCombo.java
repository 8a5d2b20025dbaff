/*
 * Shows a drop-down combo of candidate values for one property and keeps its items parallel to
 * `listElements`, so combo item i is the label of `listElements.get(i)`. `setElement` asks the
 * `PropertyListSelector` for the values allowed for the edited object, copies them and adds one
 * label per value. `getValue` maps the selection index back into that list, and `setValue` appends
 * any value it has not seen to both lists before selecting it. When the optional
 * `ShowPropertiesButton` exists, it is pointed at the selected value after each selection and
 * after `setValue`.
 */
package com.ibm.datatools.core.ui.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

public class PropertyListCombo extends PropertyCompositeWidget {
    /**
     * A null value only blanks the combo text. Any other value is looked up with `equals`, and an
     * unknown value is appended to both `listElements` and the combo so the indexes stay parallel.
     * Example: list [A, B] and `setValue(C)` gives [A, B, C], adds C's label and selects index 2.
     * `listElements` is only assigned in `setElement`, so a non-null value needs that call to have
     * run first.
     */
    public void setValue(Object value) {
        if (value == null) {
            propertyListCombo.setText(""); //$NON-NLS-1$
        } else {
            if (!listElements.contains(value)) {
                listElements.add(value);
                propertyListCombo.add(labelProvider.getText(value));
            }

            propertyListCombo.select(listElements.indexOf(value));
        }

        // The button target is read back through `getValue`, so it follows the combo's actual
        // selection rather than the raw argument.
        if (showPropertiesButton != null) {
            showPropertiesButton.setTargetObject(getValue());
        }
    }

    /**
     * Clearing the combo first keeps its indexes in step with the rebuilt list. The selector's
     * list is copied so that appends made by `setValue` never reach it. Both lists are fully
     * rebuilt before the base class takes the element over.
     */
    public void setElement(final EObject element, boolean readOnly) {
        propertyListCombo.removeAll();
        final List propertyList = listSelector.getPropertyListValues(element);
        listElements = new ArrayList(propertyList.size());
        listElements.addAll(propertyList);

        final Iterator listElementsIterator = listElements.iterator();

        while (listElementsIterator.hasNext()) {
            propertyListCombo.add(labelProvider.getText(listElementsIterator.next()));
        }

        super.setElement(element, readOnly);
    }

    /**
     * `getSelectionIndex` is -1 when nothing is selected, which yields null. Otherwise the index
     * picks the parallel element, e.g. index 1 returns `listElements.get(1)`.
     */
    public Object getValue() {
        final int selectionIndex = propertyListCombo.getSelectionIndex();

        if (selectionIndex >= 0) {
            return listElements.get(propertyListCombo.getSelectionIndex());
        }

        return null;
    }

    /**
     * Only the selection is dropped; the items and `listElements` stay as they are.
     */
    public void clear() {
        propertyListCombo.deselectAll();
    }

    /**
     * Read-only combo that always gets a properties button.
     */
    protected PropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
        this(parent, feature, label, true, listSelector, labelProvider, toolkit);
    }

    /**
     * Read-only combo where the caller chooses whether the properties button is created.
     */
    protected PropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature feature, String label,
            PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit, boolean suppressShowProperties) {
        this(parent, feature, label, true, listSelector, labelProvider, toolkit, suppressShowProperties);
    }

    /**
     * A null label provider falls back to JFace's `LabelProvider`, whose text for an element is
     * its `toString()`.
     */
    protected PropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature feature, String label, boolean readOnly,
            PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit, boolean suppressShowProperties) {
        super(parent, feature, label, toolkit);

        this.listSelector = listSelector;
        this.labelProvider = labelProvider != null ? labelProvider : new LabelProvider();

        // `READ_ONLY` limits input to picking an existing item. Without it the user can also type
        // into the field.
        propertyListCombo = toolkit.createCCombo(this, SWT.DROP_DOWN | (readOnly ? SWT.READ_ONLY : SWT.NONE));

        // The button is pinned to the right edge and stretched one pixel above and below the combo
        // so the two line up.
        if (!suppressShowProperties) {
            showPropertiesButton = new ShowPropertiesButton(this, toolkit);

            FormData formLayoutData = new FormData();
            formLayoutData.right = new FormAttachment(100, 0);
            formLayoutData.top = new FormAttachment(propertyListCombo, -1, SWT.TOP);
            formLayoutData.bottom = new FormAttachment(propertyListCombo, 1, SWT.BOTTOM);
            showPropertiesButton.setLayoutData(formLayoutData);

            // Both plain and default selection retarget the button, so it always shows properties
            // of the value now selected.
            propertyListCombo.addSelectionListener(new SelectionListener() {
                public void widgetSelected(SelectionEvent e) {
                    showPropertiesButton.setTargetObject(getValue());
                }

                public void widgetDefaultSelected(SelectionEvent e) {
                    showPropertiesButton.setTargetObject(getValue());
                }
            });

            formLayoutData = new FormData();

            // Without a label control the combo gets an empty `FormData` and is not attached to
            // the button.
            if (getLabelControl() != null) {
                formLayoutData.left = new FormAttachment(getLabelControl(), 0, SWT.RIGHT);
                formLayoutData.right = new FormAttachment(showPropertiesButton);
            }

            propertyListCombo.setLayoutData(formLayoutData);
        } else {
            // With no button the combo runs from the label, or the default left position, to the
            // right edge.
            FormData formLayoutData = new FormData();
            formLayoutData.right = new FormAttachment(100, 0);

            if (getLabelControl() != null) {
                formLayoutData.left = new FormAttachment(getLabelControl(), 0, SWT.RIGHT);
            }

            propertyListCombo.setLayoutData(formLayoutData);
        }

        // This listener pushes the selected value to the model feature through the base class.
        propertyListCombo.addSelectionListener(getSetAttributeListener());
        propertyListCombo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                ((CCombo) e.widget).setFocus();
            }
        });
    }

    /**
     * Same layout and wiring as the button branch of the constructor above, with the properties
     * button always created.
     */
    protected PropertyListCombo(PropertyWidgetContainer parent, EStructuralFeature feature, String label, boolean readOnly,
            PropertyListSelector listSelector, ILabelProvider labelProvider, PropertyWidgetToolkit toolkit) {
        super(parent, feature, label, toolkit);

        this.listSelector = listSelector;
        this.labelProvider = labelProvider != null ? labelProvider : new LabelProvider();

        propertyListCombo = toolkit.createCCombo(this, SWT.DROP_DOWN | (readOnly ? SWT.READ_ONLY : SWT.NONE));
        showPropertiesButton = new ShowPropertiesButton(this, toolkit);

        FormData formLayoutData = new FormData();
        formLayoutData.right = new FormAttachment(100, 0);
        formLayoutData.top = new FormAttachment(propertyListCombo, -1, SWT.TOP);
        formLayoutData.bottom = new FormAttachment(propertyListCombo, 1, SWT.BOTTOM);
        showPropertiesButton.setLayoutData(formLayoutData);

        propertyListCombo.addSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                showPropertiesButton.setTargetObject(getValue());
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                showPropertiesButton.setTargetObject(getValue());
            }
        });

        formLayoutData = new FormData();

        if (getLabelControl() != null) {
            formLayoutData.left = new FormAttachment(getLabelControl(), 0, SWT.RIGHT);
            formLayoutData.right = new FormAttachment(showPropertiesButton);
        }

        propertyListCombo.setLayoutData(formLayoutData);

        propertyListCombo.addSelectionListener(getSetAttributeListener());
        propertyListCombo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                ((CCombo) e.widget).setFocus();
            }
        });
    }

    public ShowPropertiesButton getShowPropertiesButton() {
        return showPropertiesButton;
    }

    public Control getMainControl() {
        return propertyListCombo;
    }

    /**
     * Returns the live list rather than a copy, so changing it breaks the index mapping used by
     * `getValue`.
     */
    public List getList(){
       return listElements;
    }
    private final PropertyListSelector listSelector;
    private final ILabelProvider labelProvider;
    /**
     * Parallel to the combo items. It is null until `setElement` runs.
     */
    protected List listElements;
    protected CCombo propertyListCombo;
    protected ShowPropertiesButton showPropertiesButton;
}
