/*
 * Builds DROP TRIGGER with the trigger's qualified name. The trigger is held as a DB2Trigger, set
 * from the argument or cast from the Change, but is passed on as a plain Trigger.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.DB2Trigger;

import org.eclipse.datatools.modelbase.sql.tables.Trigger;

public class LuwDropTriggerCommand extends LUWSQLDropCommand {
	private final DB2Trigger trigger;
	private final static String DROP_TRIGGER = "DROP TRIGGER"; //$NON-NLS-1$

	public LuwDropTriggerCommand(DB2Trigger trigger) {
		super(trigger);
		this.trigger = trigger;
	}

	public LuwDropTriggerCommand(Change triggerChange) {
		super(triggerChange);
		trigger = (DB2Trigger) changeObject;
	}

	@Override
	protected void getDDL_internal() {
		// The upcast fixes the argument's static type to Trigger, and that type decides which
		// getQualifiedName overload Java binds at compile time. Removing the cast could bind a
		// different overload and change the generated name.
		appendWithSpace(DROP_TRIGGER, getQualifiedName((Trigger) trigger));
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " + 
			   "\ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users " + 
			   "Restricted Rights - Use, duplication or disclosure restricted by GSA " + 
			   "ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
}
