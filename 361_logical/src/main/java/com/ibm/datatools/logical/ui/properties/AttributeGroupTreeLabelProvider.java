package com.ibm.datatools.logical.ui.properties;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.logical.util.NamespaceHelper;
import com.ibm.datatools.modeler.properties.common.TypeTreeLabelProvider;
import com.ibm.db.models.logical.AttributeGroup;

import org.eclipse.swt.graphics.Image;

/**
 * A label provider for Attribute Group selector Tree view.
 */
public class AttributeGroupTreeLabelProvider extends TypeTreeLabelProvider {

    /**
     * Resource bundle used by all labels in this section.
     */
    private static final ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

    /**
     * The logical model image.
     */
    private static final Image LOGICAL_MODEL = resourceLoader.queryImage("com/ibm/datatools/logical/ui/properties/util/icons/logical_model.gif"); //$NON-NLS-1$

    /**
     * {@inheritDoc}
     */
    public String getText(Object element) {

        // Attribute groups are labelled with their namespace-qualified name from NamespaceHelper,
        // not their simple name.
        if (element instanceof AttributeGroup) {
            AttributeGroup attributeGroup = (AttributeGroup) element;
            String qname = NamespaceHelper.getQualifiedName(attributeGroup);
            return qname;
        }
        
        // Every element that is not an attribute group keeps the label from TypeTreeLabelProvider.
        return super.getText(element);
    }

}
