package com.ibm.datatools.db2.internal.ui.explorer.providers.content.node;

import com.ibm.datatools.db2.ui.node.IJarNode;

/**
 * The explorer's folder of the JAR files (DB2Jar) of a schema.
 */
public class JarNode extends VirtualNode implements IJarNode
{
    public JarNode(Object parent, String schema, String name)
    {
        super(parent, schema, name);
    }

    public String getGroupID()
    {
        return "core.db2.DB2Jar"; //$NON-NLS-1$
    }
}
