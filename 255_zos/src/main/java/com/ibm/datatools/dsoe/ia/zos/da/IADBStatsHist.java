package com.ibm.datatools.dsoe.ia.zos.da;

import java.sql.Timestamp;

//NO TRANSLATION REQUIRED
public class IADBStatsHist extends IADBElement
{
    /**
     * One statistics history entry for a table or column group; card is a double, so large
     * cardinalities are not cut to int range.
     */
    private Timestamp time; //statistics history time
    private String tbcreator; //table schema
    private String tbname;//table name
    private String colgourcolno;//column group - column no string
    private double card;



    /**
     * Resets all fields, card to 0, so a pooled instance reused by IADAFactory starts empty.
     */
    void dispose()
    {


        this.time = null;
        this.tbcreator = null;
        this.tbname = null;
        this.colgourcolno = null;
        this.card = 0;


        IADAFactory.drop(this);
    }
    public IADBStatsHist()
    {
    }

    /**
     * @return Returns card.
     */
    double getCard()
    {
        return card;
    }

    /**
     * @param card The card to set.
     */
    void setCard(double card)
    {
        this.card = card;
    }

    /**
     * @return Returns colgourcolno.
     */
    String getColgourcolno()
    {
        return colgourcolno;
    }

    /**
     * @param colgourcolno The colgourcolno to set.
     */
    void setColgourcolno(String colgourcolno)
    {
        this.colgourcolno = colgourcolno;
    }

    /**
     * @return Returns tbcreator.
     */
    String getTbcreator()
    {
        return tbcreator;
    }

    /**
     * @param tbcreator The tbcreator to set.
     */
    void setTbcreator(String tbcreator)
    {
        this.tbcreator = tbcreator;
    }

    /**
     * @return Returns tbname.
     */
    String getTbname()
    {
        return tbname;
    }

    /**
     * @param tbname The tbname to set.
     */
    void setTbname(String tbname)
    {
        this.tbname = tbname;
    }

    /**
     * @return Returns time.
     */
    Timestamp getTime()
    {
        return time;
    }

    /**
     * @param time The time to set.
     */
    void setTime(Timestamp time)
    {
        this.time = time;
    }

}
