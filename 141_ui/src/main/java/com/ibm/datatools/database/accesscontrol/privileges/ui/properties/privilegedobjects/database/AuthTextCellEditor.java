/*
 * A text cell editor whose value is a PrivilegeOffOnGrantable state instead of the typed text;
 * doSetValue stores the state and doGetValue returns it unchanged.
 */
package com.ibm.datatools.database.accesscontrol.privileges.ui.properties.privilegedobjects.database;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.widgets.Composite;

public class AuthTextCellEditor extends TextCellEditor
{
    // The off/on/grantable value for this column
    private PrivilegeOffOnGrantable value;
    
    public AuthTextCellEditor(Composite table)
    {
        super(table);
    }
    
	protected Object doGetValue() 
	{
		return this.value;
	}
	
	protected void doSetValue(Object value) 
	{
		// Any value of another type fails this assertion.
		Assert.isTrue(value instanceof PrivilegeOffOnGrantable);
		this.value = (PrivilegeOffOnGrantable) value;
	}
}
