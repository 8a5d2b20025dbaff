/*
 * Supplies the cell text and images for a JFace table viewer that lists objects. Each text call
 * fetches a properties provider from a factory, maps the column index to a property id, and reads
 * the object's value for that id. A null value falls back to the default label text.
 */
package com.ibm.datatools.dse.db2.luw.ui.internal.listview;

import com.ibm.datatools.dse.ui.internal.objectlist.prop.IPropertiesProvider;
import com.ibm.datatools.dse.ui.internal.listview.PropertiesProviderFactory;

import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ObjectListLabelProvider extends LabelProvider implements
        ITableLabelProvider
{
	public static String copyright(){
		return "Licensed Materials - Property of Acme Software 5724-V14 \ufffd Copyright Acme Software 2005, 2008. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Software."; //$NON-NLS-1$
	}

    public ObjectListLabelProvider()
    {
    }

    public String getColumnText(Object obj, int index)
    {

    	IPropertiesProvider pp = PropertiesProviderFactory.getPropertiesProvider();
        String propid = pp.getColumnPropertyId(index);
        Object valobj = pp.getValue(obj, propid);
        // A non-String value, such as the Integer 5, becomes "5" through toString.
        if (valobj != null && !(valobj instanceof String))
            valobj = valobj.toString();
        if (valobj != null){
            return (String) valobj;
        }

        return this.getText(obj);

    }

    public Image getColumnImage(Object obj, int index)
    {
        // Only the first column may carry an image.
        if (index != 0)
            return null;
       
       return getImage(obj);
    }

    /**
     * Returns null for every object, so no column shows an image.
     */
    public Image getImage(Object obj)
    {
        boolean isSchema = obj instanceof Schema;
        boolean isTable = obj instanceof Table;

        return null;
    }

}
