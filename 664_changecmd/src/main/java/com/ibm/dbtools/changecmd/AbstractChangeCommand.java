package com.ibm.dbtools.changecmd;

import com.ibm.dbtools.sql.internal.pkey.PKeyRegistry;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A change command of one object, known by its key.
 */
public abstract class AbstractChangeCommand implements ChangeCommand {

	protected PKey m_pkey;

	/** A command of no particular object: it gets the default key. */
	public AbstractChangeCommand() {
		this(PKeyRegistry.getDefaultPKey());
	}

	public AbstractChangeCommand(PKey pkey) {
		m_pkey = pkey;
	}

	public PKey pkey() {
		return m_pkey;
	}

	public Collection<PKey> pkeys() {
		Collection<PKey> pkeys = new ArrayList<PKey>(1);
		pkeys.add(pkey());
		return pkeys;
	}

	public void accept(ChangeCommandVisitor visitor, Object data) {
		visitor.visit(this, data);
	}
}
