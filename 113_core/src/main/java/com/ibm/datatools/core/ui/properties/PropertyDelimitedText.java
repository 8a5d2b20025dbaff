/*
 * Text property widget that shows a list-valued attribute as a single string, with the items
 * joined by one delimiter character, and splits the text back into a new BasicEList when read.
 */
package com.ibm.datatools.core.ui.properties;

import java.util.Iterator;
import java.util.StringTokenizer;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class PropertyDelimitedText extends PropertyText { 

    private final String delimitor;

    protected PropertyDelimitedText(PropertyWidgetContainer parent,
            EStructuralFeature attribute,
            char delimitor, 
            String label,
            int style, 
            PropertyWidgetToolkit toolkit) {
        super(parent, attribute, label, style, toolkit);
        this.delimitor = (new Character((char) delimitor)).toString();
    }
    
    /**
     * The value must be an EList. Items are joined by toString with the delimiter only between
     * them, so [a, b, c] with ',' gives "a,b,c". Null clears the text.
     */
    public void setValue(Object value) {
    	if (value != null) {
	        Iterator valueIterator = ((EList) value).iterator();
	        StringBuffer valueBuffer = new StringBuffer();
	        while (valueIterator.hasNext()) {
	            valueBuffer.append(valueIterator.next().toString());
	            if (valueIterator.hasNext()) {
	                valueBuffer.append(delimitor);
	            }
	        }
	        super.setValue(valueBuffer.toString());
    	} else {
    		super.setValue(null);
    	}
    }
    
    /**
     * StringTokenizer skips empty tokens, so "a,,b" reads back as two items. An item whose text
     * contains the delimiter comes back split into several items.
     */
    public Object getValue() {
        StringTokenizer delimitedValuesTokens = new StringTokenizer( (String) super.getValue(), delimitor);
        EList list = new BasicEList(delimitedValuesTokens.countTokens());
        while (delimitedValuesTokens.hasMoreTokens()) {
            list.add(delimitedValuesTokens.nextToken());
        }
        return list;
    }
    
}
