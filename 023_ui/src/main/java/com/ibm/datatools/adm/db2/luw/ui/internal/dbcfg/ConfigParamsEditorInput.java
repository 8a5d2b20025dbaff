/*
 * Identifies what a configuration editor shows: a database plus an editor type, with the instance
 * name fetched through the database's connection when the input is created. The workbench compares
 * inputs with equals to find an editor that is already open. Type -1 inputs match by database
 * name, and other types match by instance name.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.dbcfg;

import java.sql.Connection;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class ConfigParamsEditorInput implements IEditorInput {
	
	private Database m_database;
	private String m_dbmName;
	private int m_commandType;
    
    public ConfigParamsEditorInput (Database p_database, int commandType) {
    	m_database = p_database;
    	Connection connection = ((ICatalogObject)p_database).getConnection();
    	m_commandType = commandType;
		try {
			// On failure the instance name stays null, and such an instance editor then matches
			// no other editor.
			m_dbmName = ConfigParamsCommandHandler.getDbmName(connection);
		} catch (ConfigParameterException e) {
			e.printStackTrace();
		}
    }

	public boolean exists() {
		if (m_database != null) {
			return true;
		}
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		// Name and tooltip are the database name for both editor types, including instance
		// editors.
		return m_database.getName();
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return m_database.getName();
	}

	public Object getAdapter(Class p_adapter) {
		return null;
	}

    public Database getDatabase() {
    	return m_database;
    }
    
    public String getDbmName() {
    	return m_dbmName;
    }
    
    public int getEditorType() {
    	return m_commandType;
    }

    @Override
    public boolean equals(Object p_object) {
        if(!(p_object instanceof ConfigParamsEditorInput)) {
            return false;
        }
        ConfigParamsEditorInput existingEditor = (ConfigParamsEditorInput)p_object;
        int newEditorCommandType = this.getEditorType();
        int existingEditorCommandType = existingEditor.getEditorType();
        // Inputs of different types never match, so a database editor and an instance editor can
        // be open at the same time for the same database.
        if (newEditorCommandType != existingEditorCommandType)
        	return false;
        if (newEditorCommandType == -1) {
            if(this.getName().equals(existingEditor.getName())) {
                return true;
            }
        }
        else {
            // A null instance name on this input never matches, and a null on the other input
            // makes equals return false.
            if(this.getDbmName() != null && this.getDbmName().equals(existingEditor.getDbmName())) {
                return true;
            }        	
        }
        return false;
    }

	public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00A9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
	}
}
