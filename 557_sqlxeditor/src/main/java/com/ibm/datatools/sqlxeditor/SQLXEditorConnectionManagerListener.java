package com.ibm.datatools.sqlxeditor;

import java.sql.Connection;

import org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener;

/**
 * This listener is used to detect when a ConnectionInfo instance is deleted,
 * renamed, connected, or disconnected.
 * 
 */
public class SQLXEditorConnectionManagerListener implements
        ConnectionManagerListener {
    /**
     * Stays null only if the constructor is given null; removal events are then ignored.
     */
    private SQLXEditor myEditor = null;

    /**
     * Construct a new listener object, attached to an SQLX editor.
     * 
     * @param editor
     *            editor to which this listener is to be attached.
     */
    public SQLXEditorConnectionManagerListener(SQLXEditor editor) {
        super();
        myEditor = editor;
    }

    /*
     * @see
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener
     * #connectionInfoCreated(org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo)
     */
    public void connectionInfoCreated(ConnectionInfo cInfo) {
        // nothing needs to be done here
    }

    /*
     * @see
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener
     * #connectionInfoRemoved(java.lang.String)
     */
    public void connectionInfoRemoved(String oldName) {
        /*
         * Looks like a ConnectionInfo object has been removed. If it is referred to
         * by our editor, clear the reference.
         */
        if (myEditor != null) {
            // Only a removal changes the editor's reference. Renames, connects and disconnects
            // leave it as it is, so after a rename the editor keeps the old object.
            ConnectionInfo cInfo = myEditor.getConnectionInfo();
            // An editor with no connection info has nothing to clear.
            if (cInfo != null) {
                /*
                 * Looks like we have a valid connection info. Safe to continue
                 * processing.
                 */
            	String myName = cInfo.getName();
            	// Names are compared ignoring case, so removing "DB1" also clears an editor bound
            	// to "db1". A null oldName never matches, because equalsIgnoreCase returns false
            	// for null.
            	if (myName != null) {
            		/*
            		 * If we have a name...
            		 */
            		if (myName.equalsIgnoreCase(oldName)) {
            			/*
            			 * ... and it is the same as the one that was removed, then
            			 * clear our reference.
            			 */
            			myEditor.setConnectionInfo(null);
            		}
            	}
            }
        }
    }

    /*
     * @see
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener
     * #connectionInfoRenamed(java.lang.String,
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo)
     */
    public void connectionInfoRenamed(String oldName, ConnectionInfo cInfo) {
        // nothing needs to be done here
    }

    /*
     * @see
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener
     * #connected(org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo,
     * java.sql.Connection)
     */
    public void connected(ConnectionInfo cInfo, Connection conn) {
        // nothing needs to be done here
    }

    /*
     * @see
     * org.eclipse.wst.rdb.internal.core.connection.ConnectionManagerListener
     * #disconnected(org.eclipse.wst.rdb.internal.core.connection.ConnectionInfo,
     * java.sql.Connection)
     */
    public void disconnected(ConnectionInfo cInfo, Connection conn) {
        // nothing needs to be done here
    }

}
