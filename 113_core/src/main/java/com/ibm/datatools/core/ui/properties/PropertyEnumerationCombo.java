/*
 * Read-only drop-down property widget for EMF enum attributes. The constructor fills the combo
 * from the enum's literals, keeping those the filter accepts, and records each accepted Enumerator
 * in the enumerators list at the same index as its label. setValue and getValue translate between
 * Enumerator values and combo indices through that list, and selection changes are handed to the
 * inherited set-attribute listener.
 */
package com.ibm.datatools.core.ui.properties;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EEnumLiteral;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Control;

public class PropertyEnumerationCombo extends PropertyCompositeWidget {
    private CCombo propertyEnumerationCombo;
    /**
     * Parallel to the combo items: entry i is the Enumerator shown as item i.
     */
    private List enumerators;
        
    public void setValue(Object value) {
    	if (value != null) {
    		// indexOf gives -1 for an enumerator that is not in the list, such as one the filter
    		// left out.
    		propertyEnumerationCombo.select(enumerators.indexOf(value));
    	} else {
    		propertyEnumerationCombo.setText("");
    	}
    }

    public Object getValue() {
    	// A negative index means nothing is selected, which is reported as null.
    	if (propertyEnumerationCombo.getSelectionIndex() < 0) {
    		return null;
    	} else {
    		return enumerators.get(propertyEnumerationCombo.getSelectionIndex());
    	}
    }

    public void clear() {
        propertyEnumerationCombo.deselectAll();
    }
    
    protected PropertyEnumerationCombo(PropertyWidgetContainer parent,
            EStructuralFeature attribute,
            String label,
            ILabelProvider labelProvider,
            EnumeratorFilter filter,
            PropertyWidgetToolkit toolkit) {
        super(parent, attribute, label, toolkit);

        propertyEnumerationCombo = toolkit.createCCombo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
        final FormData formLayoutData = new FormData();
        // Without a label control, no attachments are set and the combo gets an empty FormData.
        if (getLabelControl() != null) {
            formLayoutData.left = new FormAttachment(getLabelControl(), 0, SWT.RIGHT);
            formLayoutData.right = new FormAttachment(100, 0);
        }
        propertyEnumerationCombo.setLayoutData(formLayoutData);
        propertyEnumerationCombo.addSelectionListener(getSetAttributeListener());
        propertyEnumerationCombo.addFocusListener(new FocusAdapter() {
            public void focusGained(FocusEvent e) {
                ((CCombo)e.widget).setFocus(); 
            }
        });
        
        // Defaults: a plain LabelProvider for item text, and a filter that accepts every literal.
        if (labelProvider == null) {
            labelProvider = new LabelProvider();
        }
        if (filter == null) {
        	filter = new EnumeratorFilter() {
        		public boolean filter(Enumerator enumerator) {
        			return true;
        		}
        	};
        }
        // The list is sized for all literals. It keeps the enum's literal order and holds only the
        // enumerators the filter accepts.
        enumerators = new ArrayList(((EEnum) attribute.getEType()).getELiterals().size()); 	// hold values in the order in which they will be displayed
        Iterator enumeratorsIterator = ((EEnum) attribute.getEType()).getELiterals().iterator();
        while (enumeratorsIterator.hasNext()) {
            Enumerator enumerator = ((EEnumLiteral) enumeratorsIterator.next()).getInstance();
            if (filter.filter(enumerator)) {
            	enumerators.add(enumerator);
                propertyEnumerationCombo.add(labelProvider.getText(enumerator));
            }
        }
    }

    public Control getMainControl() {
        return propertyEnumerationCombo;
    }
    
    public List getEnumerators() {
    	return enumerators;
    }
    
    public interface EnumeratorFilter {
    	public boolean filter(Enumerator enumerator);
    }
}
