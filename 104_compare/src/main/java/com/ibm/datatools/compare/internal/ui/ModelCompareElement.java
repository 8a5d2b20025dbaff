/*
 * Wraps an EMF object as a typed, optionally editable element for the Eclipse compare framework,
 * giving it a name, a type key and the image registered for that type.
 */
package com.ibm.datatools.compare.internal.ui;

import org.eclipse.compare.CompareUI;
import org.eclipse.compare.IEditableContent;
import org.eclipse.compare.ITypedElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.graphics.Image;

public class ModelCompareElement implements ITypedElement, IEditableContent {
    private EObject value;
    /**
     * Default type key when the two-argument constructor is used; getImage passes it to
     * CompareUI.getImage to look up the icon.
     */
    private String type = "dbmp";
    private boolean editable = false;
    
    public ModelCompareElement(EObject data, boolean editable) {
        value = data;
        this.editable = editable;
    }
    
    public ModelCompareElement(EObject data, String type, boolean editable) {
        value = data;
        this.type = type;
        this.editable = editable;
    }

    public String getName() {
    	String name = null;
    	// The name comes from ENamedElement; any other object, or a null name, yields the
    	// localized unnamed text.
    	if(value instanceof ENamedElement) {
    		name = ((ENamedElement)value).getName();
    	}
    	if(name == null) {
    		name = Messages.ModelCompareElement_UNNAMED;
    	}
        return name;
    }

    public Image getImage() {
        return CompareUI.getImage(getType());
    }

    public String getType() {
        return type;
    }

    public EObject getEObject() {
        return value;
    }

    public boolean isEditable() {
        return editable;
    }
    
    public void setContent(byte[] newContent) {
    }
    
    public ITypedElement replace(ITypedElement child, ITypedElement other) {
        return null;
    }

}
