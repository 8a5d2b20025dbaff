package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class	IADBTabRef 	extends 	IADBElement
{
    /**
     * Static and shared by every table reference in the JVM; reSetSequence sets the starting point
     * of the next ids.
     */
    private static int sequence = 0;//sequence describe within a session, start with 0

    private int id;
    private int session_id;
    private int stmt_id;
    private int qblockno;
    private int table_id;
    private int winner_index_id;
    private String  access_type;
    private int 			match_cols;
    private String  	 	correlation_name;
    private int tabno; //table number





    /**
     * Resets every field so the instance can be handed out again by IADAFactory; new fields need a
     * reset here too.
     */
    void dispose()
    {


        this.id  = 0;
        this.session_id = 0;
        this.stmt_id = 0;
        this.qblockno  = 0;
        this.table_id  = 0;
        this.winner_index_id = 0;
        this.access_type  = null;
        this.match_cols = 0;
        this.correlation_name = null;
        this.tabno  = 0;


        // Dropped only after the reset; the caller must not use this object afterwards.
        IADAFactory.drop(this);
    }
    public IADBTabRef()
    {


    }

    /**
     * @return Returns access_type.
     */
    public String getAccess_type()
    {
        return access_type;
    }

    /**
     * @param access_type The access_type to set.
     */
    public void setAccess_type(String access_type)
    {
        this.access_type = access_type;
    }

    /**
     * @return Returns correlation_name.
     */
    public String getCorrelation_name()
    {
        return correlation_name;
    }

    /**
     * @param correlation_name The correlation_name to set.
     */
    public void setCorrelation_name(String correlation_name)
    {
        this.correlation_name = correlation_name;
    }

    /**
     * After reSetSequence(n), getNextSequence returns n + 1.
     */
    public static void reSetSequence(int newSequence)
    {
        sequence = newSequence;
    }

    /**
     * Same wrap rule as statements: past Integer.MAX_VALUE the next id is 1. Not thread-safe.
     */
    static int getNextSequence()
    {
        if(sequence < Integer.MAX_VALUE)
        {
            sequence++;
        }
        else
        {
            sequence = 1;
        }

        return sequence;
    }
    /**
     * @return Returns id.
     */
    public int getId()
    {
        return id;
    }

    /**
     * @param id The id to set.
     */
    public void setId(int id)
    {
        this.id = id;
    }

    /**
     * @return Returns match_cols.
     */
    public int getMatch_cols()
    {
        return match_cols;
    }

    /**
     * @param match_cols The match_cols to set.
     */
    public void setMatch_cols(int match_cols)
    {
        this.match_cols = match_cols;
    }

    /**
     * @return Returns qblockno.
     */
    public int getQblockno()
    {
        return qblockno;
    }

    /**
     * @param qblockno The qblockno to set.
     */
    public void setQblockno(int qblockno)
    {
        this.qblockno = qblockno;
    }

    /**
     * @return Returns session_id.
     */
    public int getSession_id()
    {
        return session_id;
    }

    /**
     * @param session_id The session_id to set.
     */
    public void setSession_id(int session_id)
    {
        this.session_id = session_id;
    }

    /**
     * @return Returns stmt_id.
     */
    public int getStmt_id()
    {
        return stmt_id;
    }

    /**
     * @param stm_t_id The stmt_id to set.
     */
    public void setStmt_id(int stm_t_id)
    {
        this.stmt_id = stm_t_id;
    }

    /**
     * @return Returns table_id.
     */
    public int getTable_id()
    {
        return table_id;
    }

    /**
     * @param table_id The table_id to set.
     */
    public void setTable_id(int table_id)
    {
        this.table_id = table_id;
    }

    /**
     * @return Returns tabno.
     */
    public int getTabno()
    {
        return tabno;
    }

    /**
     * @param tabno The tabno to set.
     */
    public void setTabno(int tabno)
    {
        this.tabno = tabno;
    }

    /**
     * @return Returns winner_index_id.
     */
    public int getWinner_index_id()
    {
        return winner_index_id;
    }

    /**
     * @param winner_index_id The winner_index_id to set.
     */
    public void setWinner_index_id(int winner_index_id)
    {
        this.winner_index_id = winner_index_id;
    }

}
