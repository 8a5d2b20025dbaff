/*
 * Produces the text of a DB2 command that creates a database, either from a LUWDatabase model with
 * a codeset and territory or from a whole command string, and hands that text to a DB2DASCommand.
 * The model constructor also records the database's key from the plug-in's key provider. The
 * string constructor leaves the key and the model null. toString alone chooses the text, so
 * getDASCommand and any other caller see the same result.
 */
package com.ibm.datatools.changecmd.db2.luw.fe;

import com.ibm.datatools.changecmd.db2.luw.Activator;
import com.ibm.datatools.changecmd.db2.luw.LuwCmdChangeCommand;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwCreateDatabaseTmpl;
import com.ibm.datatools.changecmd.db2.luw.visitor.LuwCmdChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabase;
import com.ibm.dbtools.common.util.das.DASCommand;
import com.ibm.dbtools.common.util.das.DB2DASCommand;
import com.ibm.dbtools.sql.pkey.PKey;

public class LuwCreateDatabaseCommand extends LuwCmdChangeCommand{

    private static final LuwCreateDatabaseTmpl m_template = new LuwCreateDatabaseTmpl ();
    protected LUWDatabase m_Database;
    private String m_Codeset;
    private String m_Territory;
    private PKey m_pkey;
    protected String m_cmd;
    
    public LuwCreateDatabaseCommand (LUWDatabase p_db) {
        // The database key is computed once, here, and kept in m_pkey.
        m_pkey = Activator.getDefault().getPKeyProvider().identify(p_db);
        m_Database = p_db;
        // These defaults go to the template until setCodeset or setTerritory replaces them.
        m_Codeset = "UTF-8"; //$NON-NLS-1$
        m_Territory = "US"; //$NON-NLS-1$
        m_cmd = null;
    }
    /**
     * Carries a ready-made command. Codeset, territory and any later setDatabase call never reach
     * the output, because toString returns m_cmd whenever it is non-null.
     */
    public LuwCreateDatabaseCommand (String p_cmd) {
        m_cmd = p_cmd;
        m_pkey = null;
        m_Database = null;
        m_Codeset = "UTF-8"; //$NON-NLS-1$
        m_Territory = "US"; //$NON-NLS-1$
    }
    @Override
    public boolean requiresAttach ( ) { return true; }
    public LUWDatabase getDatabase () { return m_Database; }
    public void setDatabase (LUWDatabase p_Database) {
        m_Database = p_Database;
    }
    @Override
    public String toString () {
        if (m_cmd == null) {
            // The template receives the model, the codeset and the territory in that order. With
            // the defaults, the arguments are the database, "UTF-8" and "US".
            return m_template.generate(new Object[] {m_Database, getCodeset(), getTerritory()});
        }
        return m_cmd;
    }
    
    @Override
    public DASCommand getDASCommand() {
        DB2DASCommand cmd = new DB2DASCommand();
        // The text is regenerated on each call, so setter changes made before this point are
        // reflected.
        cmd.addCommand(toString());
        return cmd;
    }

    public static String copyright() {
        return "Licensed Materials - Property of IBM "  // $NON-NLS-1$
                + "5724-X85 "  // $NON-NLS-1$
                + "© Copyright IBM Corp. 2005, 2010. All Rights Reserved. "  // $NON-NLS-1$
                + "US Government Users Restricted Rights - Use, duplication or disclosure "  // $NON-NLS-1$
                + "restricted by GSA ADP Schedule Contract with IBM Corp."; // $NON-NLS-1$
    }
    public String getCodeset() {
        return m_Codeset;
    }
    public void setCodeset(String codeset) {
        m_Codeset = codeset;
    }
    public String getTerritory() {
        return m_Territory;
    }
    public void setTerritory(String territory) {
        m_Territory = territory;
    }
    
    @Override
    public void accept(LuwCmdChangeCommandVisitor visitor, Object data) {
        visitor.visit(this, data);
    }
}
