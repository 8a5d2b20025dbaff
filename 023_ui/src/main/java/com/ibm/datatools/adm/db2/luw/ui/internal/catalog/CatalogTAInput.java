/*
 * Holds the form values for the catalog command task assistant and turns them into one command
 * string. A flag picks between two field sets: the database fields build a CATALOG DATABASE
 * statement and the node fields a CATALOG ... NODE statement. Every setter stores its value and
 * then calls updated(). Every string starts as EMPTY, so isValid and generateCommands test
 * length() with no null check, which holds only while setters are not given null. isValid checks
 * the required fields for the chosen kind, and generateCommands appends only the non-empty parts.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.catalog;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;

/**
 * A Simple Task Assistant Input for the Catalog Command.
 * 
 */
public class CatalogTAInput extends TaskAssistantInput {
    
    public static String copyright() {
        String cpyRgt = "Licensed Materials - Property of IBM 5724-X85 \251 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
        return cpyRgt;
    }
    
    // Common Contents. For both database catalog and node catalog.
    private boolean databaseCatalog = true;
    /**
     * Declared above the field initializers that read it, because Java does not allow those
     * initializers to refer to a field declared later by its simple name.
     */
    public final String EMPTY = ""; //$NON-NLS-1$

    //------------------------------------------------------
    // Database Catalog Contents
    private String databaseName = EMPTY;
    private String alias = EMPTY;
    private String path = EMPTY;
    /**
     * Node name for the database form's AT NODE clause; the node form keeps its own name in
     * nodeName2, so the two never share a value.
     */
    private String nodeName1 = EMPTY;
    private String authentication = EMPTY;
    /**
     * isValid demands a principal name whenever this is true, but generateCommands writes that
     * name only inside an AUTHENTICATION clause.
     */
    private boolean onPrincipal = false;
    private String principalName = EMPTY;
    private String databaseComment = EMPTY;

    public boolean isDatabaseCatalog() {
        return databaseCatalog;
    }

    /**
     * Switching kind also calls updated(), since isValid and generateCommands read entirely
     * different fields for each kind. The other kind's values are kept, not cleared.
     */
    public void setDatabaseCatalog(boolean databaseCatalog) {
        this.databaseCatalog = databaseCatalog;
        updated();
    }

    public String getDatabaseName() {
        return databaseName;
    }

    public void setDatabaseName(String databaseName) {
        this.databaseName = databaseName;
        updated();
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
        updated();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
        updated();
    }

    public String getNodeName1() {
        return nodeName1;
    }

    public void setNodeName1(String nodeName1) {
        this.nodeName1 = nodeName1;
        updated();
    }

    public String getAuthentication() {
        return authentication;
    }

    public void setAuthentication(String authentication) {
        this.authentication = authentication;
        updated();
    }

    public boolean isOnPrincipal() {
        return onPrincipal;
    }

    public void setOnPrincipal(boolean onPrincipal) {
        this.onPrincipal = onPrincipal;
        updated();
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
        updated();
    }

    public String getDatabaseComment() {
        return databaseComment;
    }

    public void setDatabaseComment(String databaseComment) {
        this.databaseComment = databaseComment;
        updated();
    }

    //---------------------------------------------------------------------
    // Node Catalog Contents
    private boolean admin = false;
    private String nodeName2 = EMPTY;
    /**
     * Inserted as given between CATALOG [ADMIN] and NODE in the node statement.
     */
    private String tcpip = EMPTY;
    private String host = EMPTY;
    private String service = EMPTY;
    private String security = EMPTY;
    private String os = EMPTY;
    private String nodeComment = EMPTY;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
        updated();
    }

    public String getTcpip() {
        return tcpip;
    }

    public void setTcpip(String tcpip) {
        this.tcpip = tcpip;
        updated();
    }

    public String getNodeName2() {
        return nodeName2;
    }

    public void setNodeName2(String node) {
        nodeName2 = node;
        updated();
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
        updated();
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
        updated();
    }

    public String getSecurity() {
        return security;
    }

    public void setSecurity(String security) {
        this.security = security;
        updated();
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
        updated();
    }

    public String getNodeComment() {
        return nodeComment;
    }

    public void setNodeComment(String nodeComment) {
        this.nodeComment = nodeComment;
        updated();
    }

    //-------------------------------------------------------------------------
    public CatalogTAInput(Object selectedObj, String contrib_id) {
        super(selectedObj, contrib_id);
        // Replaces taName after the parent constructor has run, giving the task the catalog
        // command name.
        this.taName = IAManager.Catalog_Command;
    }

    /**
     * For a database entry, the input is valid when a name is given, unless onPrincipal is set and
     * the principal name is empty. For a node entry, both node name and host are required, and a
     * non-admin node also needs a service. For example, admin false with node "N1", host "h" and
     * service "" is invalid, while the same values with admin true are valid. Security, OS, TCP/IP
     * and comment fields never affect the result.
     */
    public boolean isValid() {
        boolean  b = false;
        if(isDatabaseCatalog()){
            if(getDatabaseName().length() != 0) {
                b = true;
                if(isOnPrincipal() && getPrincipalName().length() == 0) b = false;
            }
        } else {
            if(isAdmin() && getNodeName2().length()!=0 && getHost().length() != 0) b = true;
            else if(!isAdmin() && getNodeName2().length()!=0 && getHost().length() != 0 && getService().length() != 0) b =true;
        }
        return b;
    }

    /**
     * Always returns a one-element array. Each optional clause is added only when its field is
     * non-empty, preceded by one space, so empty fields leave no stray keywords. isValid is not
     * called here, so an empty database name still gives the bare CATALOG DATABASE.
     */
    public String[] generateCommands() {
        String[] commands = new String[1];
        StringBuffer buf = new StringBuffer();
        if(isDatabaseCatalog()){
            // For example, name SAMPLE, alias S and comment c give: CATALOG DATABASE SAMPLE AS S
            // WITH "c".
            buf.append("CATALOG DATABASE");    //$NON-NLS-1$
            if(getDatabaseName().length() != 0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getDatabaseName());
            }
            if(getAlias().length() != 0){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("AS");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getAlias());
            }
            // The ON path clause wins: when a path is set, nodeName1 is left out even if it is
            // filled.
            if(getPath().length() !=0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("ON");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getPath());
            } else if(getNodeName1().length() !=0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("AT NODE");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getNodeName1());
            }
            // With authentication X, onPrincipal true and principal p, this appends "
            // AUTHENTICATION X p". With no authentication, the principal is never written.
            if(getAuthentication().length()!=0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("AUTHENTICATION");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getAuthentication());
                if(isOnPrincipal() && getPrincipalName().length() != 0) {
                    buf.append(" ");    //$NON-NLS-1$
                    buf.append(getPrincipalName());
                }
            }
            if(getDatabaseComment().length()!=0){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("WITH");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append('"');
                buf.append(getDatabaseComment());
                buf.append('"');
            }
            commands[0] = buf.toString();
        }
        else {
            // For example, admin false, tcpip TCPIP, node N1, host h and service 50000 give:
            // CATALOG TCPIP NODE N1 REMOTE h SERVER 50000.
            buf.append("CATALOG");    //$NON-NLS-1$
            if(isAdmin()){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("ADMIN");    //$NON-NLS-1$
            }
            if(getTcpip().length() != 0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getTcpip());
            }
            if(getNodeName2().length() != 0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("NODE");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getNodeName2());
            }
            if(getHost().length() != 0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("REMOTE");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getHost());
            }
            // SERVER and SECURITY are left out for admin nodes, consistent with isValid not
            // requiring a service when admin is true.
            if(!isAdmin() && getService().length() != 0){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("SERVER");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getService());
            }
            if(!isAdmin() && getSecurity().length() != 0){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("SECURITY");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getSecurity());
            }
            if(getOs().length() != 0) {
                buf.append(" ");    //$NON-NLS-1$
                buf.append("OSTYPE");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append(getOs());
            }
            if(getNodeComment().length()!=0){
                buf.append(" ");    //$NON-NLS-1$
                buf.append("WITH");    //$NON-NLS-1$
                buf.append(" ");    //$NON-NLS-1$
                buf.append('"');
                buf.append(getNodeComment());
                buf.append('"');
            }
            commands[0] = buf.toString();        
        }
        return commands;
    }
}
