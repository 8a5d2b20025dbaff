/*
 * Supplies a structured viewer with four rows for an OperatorInfo input: name, address, port and
 * user. Each row is a two-item Vector holding a localized label and the value. Any other input
 * yields null, and dispose and inputChanged keep no state.
 */
package com.ibm.datatools.cac.console.ui.properties;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.server.oper.connection.OperatorInfo;

import java.util.Vector;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class OperatorInfoContentProvider implements
        IStructuredContentProvider
{

    public void dispose ()
    {

    }

    public void inputChanged (Viewer viewer, Object oldInput, Object newInput)
    {

    }

    /**
     * Returns one row per operator attribute, each row holding the label and
     * the value.
     */
    public Object[] getElements (Object inputElement)
    {
        // Rows are built in a fixed order, so the first row is always the name, and values are
        // taken from the getters without conversion, so the port row holds whatever getPort
        // returns.
        if (inputElement instanceof OperatorInfo)
        {
        	Vector vOperatorInfo = new Vector();
        	Vector v = new Vector();
        	v.addElement(Messages.OperatorInfoContentProvider_1);
        	v.addElement( ((OperatorInfo)inputElement).getName() );
        	vOperatorInfo.add(v);
        	
        	v = new Vector();
        	v.addElement(Messages.OperatorInfoContentProvider_2);
        	v.addElement( ((OperatorInfo)inputElement).getAddress() );
        	vOperatorInfo.add(v);
        	
        	v = new Vector();
        	v.addElement(Messages.OperatorInfoContentProvider_3);
        	v.addElement( ((OperatorInfo)inputElement).getPort() );
        	vOperatorInfo.add(v);
        	
        	v = new Vector();
        	v.addElement(Messages.OperatorInfoContentProvider_4);
        	v.addElement( ((OperatorInfo)inputElement).getUser() );
        	vOperatorInfo.add(v);
        	
        	return vOperatorInfo.toArray();
        }
        return null;
    }

}
