package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwDropBufferpoolTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWBufferPool;

/**
 * The DROP BUFFERPOOL command deletes an existing buffer pool definition.
 */

public class LuwDropBufferpoolCommand extends LUWSQLDropCommand {
	/**
	 * Not assigned anywhere here; the buffer pool is passed to the superclass instead.
	 */
	protected LUWBufferPool m_BufferpoolBean = null;
	/**
	 * One template is shared by every buffer pool drop command of this class.
	 */
	private static final LuwDropBufferpoolTmpl m_template = new LuwDropBufferpoolTmpl();
	
	/**
	 * Create a new Drop BufferPool CHANGE COMMAND.
	 */
	public LuwDropBufferpoolCommand(LUWBufferPool p_Bufferpool) {
		super(p_Bufferpool, m_template);

		// Initialize with the super functionality.
	}

	/**
	 * Visitor design pattern.
	 * 
	 * @param visitor
	 *            Visitor design pattern pointer.
	 * @param data
	 *            Objects need to pass over the nodes.
	 */
	@Override
	public void accept(LuwChangeCommandVisitor visitor, Object data) {
		// Double dispatch selects the visitor overload for buffer pool drops.
		visitor.visit(this, data);
	}

	/**
	 * Return the mandatory copyright.
	 * 
	 * @return Copyright notice.
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Ltd. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
	}	
}
