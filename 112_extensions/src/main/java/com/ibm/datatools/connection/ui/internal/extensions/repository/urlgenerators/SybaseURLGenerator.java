/*
 * Builds Sybase JDBC URLs of the form jdbc:sybase:Tds:server:port/database from connection
 * properties, and parses such URLs back into properties. generateURL joins the server, port and
 * database values. parseURL passes the URL to the inner parser class, which fills its fields in
 * one pass when it is constructed. parseURL then copies only the port and server back out.
 */
package com.ibm.datatools.connection.ui.internal.extensions.repository.urlgenerators;

import com.ibm.datatools.connection.IDatabaseConnectionURLGenerator;

import java.util.Properties;

public class SybaseURLGenerator implements IDatabaseConnectionURLGenerator
{
    public String generateURL(Properties properties)
    {
        // build the URL from the given properties
        String url = "";
        // Null properties give an empty URL, and missing keys become empty parts. For example,
        // server db1, port 5000 and database sales give jdbc:sybase:Tds:db1:5000/sales.
        if (properties != null)
        {
            String database = properties.getProperty("database", "");
            String port = properties.getProperty("port", "");
            String server = properties.getProperty("server", "");
            
            url =
                "jdbc:sybase:Tds:" + server + ":" //$NON-NLS-1$ //$NON-NLS-2$
                    + port + "/" + database; //$NON-NLS-1$
        }
        return url;
    }
    
    public String generateOptionalProperties(Properties properties)
    {
        // This generator has no optional properties, so it returns an empty string for any input.
        return "";
    }
    
    /**
     * The result holds only the port and server keys; both are empty strings when the URL could
     * not be parsed.
     */
    public Properties parseURL(String url)
    {
        SybaseJDBCURL driverProperties = new SybaseJDBCURL(url);
        Properties properties = new Properties();
        properties.setProperty("port", driverProperties.getPort());
        properties.setProperty("server", driverProperties.getNode());
        return properties;
    }
    
    private class SybaseJDBCURL
    {
        private String subprotocol = "";
        private String node = "";
        private String port = "";
        private String databaseName = "";
        private String properties = "";
        
        public SybaseJDBCURL(String url)
        {
            parseURL(url);
        }
        
        /**
         * @return Returns the databaseName.
         */
        public String getDatabaseName()
        {
            return databaseName;
        }
        
        /**
         * @return Returns the node.
         */
        public String getNode()
        {
            return node;
        }
        
        /**
         * @return Returns the subprotocol.
         */
        public String getSubprotocol()
        {
            return subprotocol;
        }
        
        /**
         * Each step takes the text before the next colon, then cuts the text through that colon.
         * The subprotocol joins sybase and Tds with no separator. Tracing
         * jdbc:sybase:Tds:db1:5000/sales gives node db1, port 5000 and databaseName sales.
         */
        private void parseURL(String url)
        {
            // e.g. jdbc:sybase:Tds:node:port/dbName
            try
            {
                // When a delimiter is missing, indexOf returns -1 and substring(0, -1) throws, so
                // parsing stops; fields set before that point keep their values. A null URL also
                // throws here.
                String sybaseURL = url.substring(url.indexOf(':') + 1);
                // skip jdbc
                subprotocol = sybaseURL.substring(0, sybaseURL.indexOf(':'));
                sybaseURL = sybaseURL.substring(sybaseURL.indexOf(':') + 1);
                subprotocol +=
                    sybaseURL.substring(0, sybaseURL.indexOf(':'));
                sybaseURL = sybaseURL.substring(sybaseURL.indexOf(':') + 1);
                // skip subprotocol
                node = sybaseURL.substring(0, sybaseURL.indexOf(':'));
                // skip host
                sybaseURL = sybaseURL.substring(sybaseURL.indexOf(':') + 1);
                // skip port
                port = sybaseURL.substring(0, sybaseURL.indexOf('/'));
                sybaseURL = sybaseURL.substring(sybaseURL.indexOf('/') + 1);
                // the rest is the db name
                databaseName = sybaseURL;
            }
            
            catch (Exception e)
            {
                // IGNORE, the url must be all wrong
            }
        }
        /**
         * @return Returns the port.
         */
        public String getPort()
        {
            return port;
        }
        /**
         * @return Returns the properties.
         */
        public String getProperties()
        {
            return properties;
        }
        
    }
}
