/*
 * Drop command for a federated user mapping, built from the mapping model object and a shared
 * template. Like the server drop, it lists the parent of the mapping's own key together with
 * whatever keys the superclass returns.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropUserMappingTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWUserMapping;
import com.ibm.dbtools.sql.pkey.PKey;

import java.util.ArrayList;
import java.util.Collection;

public class LuwDropUserMappingCommand extends LUWSQLDropCommand {
	
    /**
     * Static, so every user mapping drop command shares this template.
     */
    private static final LuwDropUserMappingTmpl m_template =
            new LuwDropUserMappingTmpl();

    /**
	 * @param p_obj must be User Mapping
	 */
	public LuwDropUserMappingCommand(LUWUserMapping p_obj) {
		super(p_obj, m_template);
	}

	/**
	 * Returns the copyright notice.
	 */
	public static String copyright(){
		return "Licensed Materials - Property of Northwind Tools 5724-X85 \u00a9 Copyright Northwind Tools 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Northwind Tools.";
	}

    @Override
    public void accept(LuwChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
    
    // Also includes the parent's key
    @Override
    public Collection<PKey> pkeys() {
    	Collection<PKey> result = super.pkeys();
    	if (result == null) {
    		// super.pkeys() may return null, and a new list lets the parent key still be added.
    		result = new ArrayList<PKey>();
    	}
    	// Adds the parent of this command's own key without a duplicate check, so an empty result,
    	// for example, ends with exactly one entry.
    	result.add(pkey().getParentPKey());
    	return result;
    }
}
