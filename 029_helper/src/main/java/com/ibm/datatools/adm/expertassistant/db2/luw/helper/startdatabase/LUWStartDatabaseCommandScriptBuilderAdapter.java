/*
 * Builds the start-database script as one ACTIVATE DATABASE statement, naming the database taken
 * from the connection profile.
 */
package com.ibm.datatools.adm.expertassistant.db2.luw.helper.startdatabase;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.expertassistant.db2.luw.helper.LUWGenericCommandScriptBuilderAdapter;
import com.ibm.datatools.adm.expertassistant.ddl.AbstractCommandScriptBuilder;

import java.util.ArrayList;

public class LUWStartDatabaseCommandScriptBuilderAdapter extends LUWGenericCommandScriptBuilderAdapter {

    /**
     * Constructs a new LUWStartDatabaseCommandScriptBuilderAdapter object.
     *
     * @param ac AdminCommand object
     * @param scriptBuilder AbstractCommandScriptBuilder object
     */
    public LUWStartDatabaseCommandScriptBuilderAdapter(AdminCommand ac, AbstractCommandScriptBuilder scriptBuilder) {
        super(ac, scriptBuilder);
    }

    @Override
    public ArrayList<String> generateScriptStatements(AdminCommand ac) {
        // Each call makes a new list that holds exactly one statement.
        ArrayList<String> scriptStatements = new ArrayList<String>();

        StringBuilder stmt = new StringBuilder();

        // The trailing space separates the keyword from the name, so a database named SAMPLE gives
        // ACTIVATE DATABASE followed by whatever delimitedIdentifier returns for SAMPLE.
        stmt.append("ACTIVATE DATABASE ");
        // The name comes from the connection profile; this method never reads the ac argument.
        stmt.append((this.delimitedIdentifier(connectionUtilities.getDatabaseNameFromProfile())));

        scriptStatements.add(stmt.toString());

        return scriptStatements;
    }

    /**
     * Returns the same fixed legal notice string as the model helper adapters.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Acme Widgets 5724-L29 \ufffd Copyright Acme Widgets 2005, 2013. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Acme Widgets.";
    }
}
