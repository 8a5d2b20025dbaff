/*
 * Default base for dependency rules: each subclass overrides only the getters for what it actually
 * stores, and the remaining getters return null or false. The type and key getters are derived
 * from the specific dependent or prerequisite command when one is present, so a command-to-command
 * rule reports types and keys without storing them, while type-based rules override those getters
 * directly. toString combines the prerequisite and dependent descriptions from these getters.
 */
package com.ibm.datatools.ddl.service.command.order;

import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.dbtools.sql.pkey.PKey;

/**
 * DependencyRule provides an abstract base implementation of IDependencyRule for convenience, to
 * permit specialization of behavior in subclasses.
 */
public abstract class DependencyRule implements IDependencyRule {
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#addToCache(com.ibm.datatools.ddl.service.command.order.RuleCache)
	 */
	public abstract void addToCache(RuleCache cache);
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#appliesTo(com.ibm.datatools.ddl.service.command.ChangeCommand, com.ibm.datatools.ddl.service.command.ChangeCommand)
	 */
	public boolean appliesTo(ChangeCommand dep, ChangeCommand preq) {
		// The default matches nothing, so a subclass that does not override appliesTo never orders
		// any pair.
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getDependentCommand()
	 */
	public ChangeCommand getDependentCommand() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getDependentType()
	 */
	public Class<? extends ChangeCommand> getDependentType() {
		// This uses the runtime class of the stored command, so the exact subtype is reported
		// rather than a declared type.
		ChangeCommand cmd = getDependentCommand(); 
		if (cmd!=null)
			return cmd.getClass();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getDependentPKey()
	 */
	public PKey getDependentPKey() {
		ChangeCommand cmd = getDependentCommand(); 
		if (cmd!=null)
			return cmd.pkey();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getPrereqisiteCommand()
	 */
	public ChangeCommand getPrereqisiteCommand() {
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getPrerequisiteType()
	 */
	public Class<? extends ChangeCommand> getPrerequisiteType() {
		ChangeCommand cmd = getPrereqisiteCommand(); 
		if (cmd!=null)
			return cmd.getClass();
		return null;
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.datatools.ddl.service.command.order.IDependencyRule#getPrerequisitePKey()
	 */
	public PKey getPrerequisitePKey() {
		ChangeCommand cmd = getPrereqisiteCommand(); 
		if (cmd!=null)
			return cmd.pkey();
		return null;
	}
	/* 
	 * (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// Example: a prerequisite of type A with key ID k1 and a dependent of type B with no key
		// give "Name A(k1) -->  B", with two spaces before B because " --> " is followed by " ".
		// Both type getters must return non-null here, since getSimpleName is called on each
		// result.
		String ret = this.getClass().getSimpleName();
		Class<? extends ChangeCommand> type;
		PKey pkey;
		
		type = getPrerequisiteType();
		pkey = getPrerequisitePKey();
		ret += " " + type.getSimpleName();
		if (pkey!=null) {
			ret += "(" + pkey.getID() + ")";
		}
		ret += " --> "; 
		
		type = getDependentType();
		pkey = getDependentPKey();
		ret += " " + type.getSimpleName();
		if (pkey!=null) {
			ret += "(" + pkey.getID() + ")";
		}
		return ret;
	}
	
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	}
	
}
