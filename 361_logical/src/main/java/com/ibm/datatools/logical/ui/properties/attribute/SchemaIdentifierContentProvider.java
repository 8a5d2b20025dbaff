package com.ibm.datatools.logical.ui.properties.attribute;

import com.ibm.db.models.logical.Attribute;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Rows of an XML attribute's schema identifier table: the attribute's data type schema identifiers.
 */
public class SchemaIdentifierContentProvider implements IStructuredContentProvider
{
    public Object[] getElements(Object inputElement)
    {
        if (inputElement instanceof Attribute)
            return ((Attribute) inputElement).getDataTypeSchemaIdentifiers().toArray();
        return new Object[0];
    }

    public void dispose()
    {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
    {
    }
}
