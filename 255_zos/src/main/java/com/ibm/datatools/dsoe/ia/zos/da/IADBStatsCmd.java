package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBStatsCmd extends IADBElement
{
    /**
     * Both fields are cleared in dispose() before the object goes back to IADAFactory.
     */
    private String stage; //string which tell that this command can be run at which stage
    private String cmd_text;//String which is the text of RUNSTATS command to be spawned

    void dispose()
    {


        this.stage = null;
        this.cmd_text = null;


        // Hands the reset object back to the factory; callers must drop their reference
        // afterwards.
        IADAFactory.drop(this);
    }
    public IADBStatsCmd()
    {
    }

    /**
     * @return Returns cmd_text.
     */
    String getCmd_text()
    {
        return cmd_text;
    }

    /**
     * @param cmd_text The cmd_text to set.
     */
    void setCmd_text(String cmd_text)
    {
        this.cmd_text = cmd_text;
    }

    /**
     * @return Returns stage.
     */
    String getStage()
    {
        return stage;
    }

    /**
     * @param stage The stage to set.
     */
    void setStage(String stage)
    {
        this.stage = stage;
    }

}
