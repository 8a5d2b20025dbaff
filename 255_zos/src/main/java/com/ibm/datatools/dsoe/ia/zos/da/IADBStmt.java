package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBStmt extends IADBElement
{
    /**
     * Static, so the counter is shared by all statements in the JVM, not kept per session;
     * reSetSequence sets where it starts.
     */
    private static int sequence = 0;//sequence describe within a session, start with 0

    private int id;
    private int session_id;
    private int frequency;
    private double act_cost;
    private double original_cost;
    private double elapsed_time;
    private double est_cost_base;
    private double est_cost_1;
    private double est_cost_2;
    private double est_cost_3;
    private double est_cost_4;
    private double original_cpu_cost;
    private double est_cpu_cost_1;
    private double est_cpu_cost_2;

    private String problem_type;

    private double weight;

    private String sql_text;
    private String sql_schema;
    private int workload_id;

    /**
     * Clears every cost, id and text field before the object returns to the factory pool; keep
     * this list in step with the fields.
     */
    void dispose()
    {


        this.id = 0;
        this.session_id = 0;
        this.frequency = 0;
        this.act_cost = 0;
        this.original_cost  = 0;
        this.elapsed_time = 0;
        this.est_cost_base = 0;
        this.est_cost_1 = 0;
        this.est_cost_2 = 0;
        this.est_cost_3 = 0;
        this.est_cost_4 = 0;

        this.original_cpu_cost = 0;
        this.est_cpu_cost_1 = 0;
        this.est_cpu_cost_2 = 0;


        this.problem_type = null;
        this.weight = 0;
        this.sql_text = null;
        this.sql_schema = null;
        this.workload_id = 0;


        IADAFactory.drop(this);
    }
    public IADBStmt()
    {


    }

    /**
     * @return Returns act_cost.
     */
    public double getAct_cost()
    {
        return act_cost;
    }

    /**
     * @param act_cost The act_cost to set.
     */
    public void setAct_cost(double act_cost)
    {
        this.act_cost = act_cost;
    }

    /**
     * @return Returns elapsed_time.
     */
    public double getElapsed_time()
    {
        return elapsed_time;
    }

    /**
     * @param my_elapsed_time The elapsed_time to set.
     */
    void setElapsed_time(double my_elapsed_time)
    {
        this.elapsed_time = my_elapsed_time;
    }

    /**
     * @return Returns est_cost_1.
     */
    public double getEst_cost_1()
    {
        return est_cost_1;
    }

    /**
     * @param est_cost_1 The est_cost_1 to set.
     */
    public void setEst_cost_1(double est_cost_1)
    {
        this.est_cost_1 = est_cost_1;
    }

    /**
     * @return Returns est_cost_2.
     */
    public double getEst_cost_2()
    {
        return est_cost_2;
    }

    /**
     * @param est_cost_2 The est_cost_2 to set.
     */
    public void setEst_cost_2(double est_cost_2)
    {
        this.est_cost_2 = est_cost_2;
    }

    /**
     * @return Returns est_cost_3.
     */
    public double getEst_cost_3()
    {
        return est_cost_3;
    }

    /**
     * @param est_cost_3 The est_cost_3 to set.
     */
    public void setEst_cost_3(double est_cost_3)
    {
        this.est_cost_3 = est_cost_3;
    }

    /**
     * @return Returns est_cost_4.
     */
    public double getEst_cost_4()
    {
        return est_cost_4;
    }

    /**
     * @param est_cost_4 The est_cost_4 to set.
     */
    public void setEst_cost_4(double est_cost_4)
    {
        this.est_cost_4 = est_cost_4;
    }

    /**
     * @return Returns est_cost_base.
     */
    public double getEst_cost_base()
    {
        return est_cost_base;
    }

    /**
     * @param est_cost_base The est_cost_base to set.
     */
    public void setEst_cost_base(double est_cost_base)
    {
        this.est_cost_base = est_cost_base;
    }

    /**
     * @return Returns est_cpu_cost_1.
     */
    public double getEst_cpu_cost_1()
    {
        return est_cpu_cost_1;
    }

    /**
     * @param est_cpu_cost_1 The est_cpu_cost_1 to set.
     */
    void setEst_cpu_cost_1(double est_cpu_cost_1)
    {
        this.est_cpu_cost_1 = est_cpu_cost_1;
    }

    /**
     * @return Returns est_cpu_cost_2.
     */
    public double getEst_cpu_cost_2()
    {
        return est_cpu_cost_2;
    }

    /**
     * @param est_cpu_cost_2 The est_cpu_cost_2 to set.
     */
    void setEst_cpu_cost_2(double est_cpu_cost_2)
    {
        this.est_cpu_cost_2 = est_cpu_cost_2;
    }

    /**
     * @return Returns frequency.
     */
    public int getFrequency()
    {
        return frequency;
    }

    /**
     * @param frequency The frequency to set.
     */
    public void setFrequency(int frequency)
    {
        this.frequency = frequency;
    }

    /**
     * The next call to getNextSequence returns newSequence + 1, e.g. reset to 0 makes the next id
     * 1.
     */
    public static void reSetSequence(int newSequence)
    {
        sequence = newSequence;
    }

    /**
     * Not synchronized, so two threads taking ids at once can get the same value.
     */
    static int getNextSequence()
    {
        // Wraps to 1 instead of overflowing: after Integer.MAX_VALUE the next id is 1, never 0 or
        // negative.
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

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public double getOriginal_cost()
    {
        return original_cost;
    }

    public void setOriginal_cost(double origninal_cost)
    {
        this.original_cost = origninal_cost;
    }

    /**
     * @return Returns original_cpu_cost.
     */
    public double getOriginal_cpu_cost()
    {
        return original_cpu_cost;
    }

    /**
     * @param original_cpu_cost The original_cpu_cost to set.
     */
    void setOriginal_cpu_cost(double original_cpu_cost)
    {
        this.original_cpu_cost = original_cpu_cost;
    }


    /**
     * @return Returns problem_type.
     */
    public String getProblem_type()
    {
        return problem_type;
    }

    /**
     * @param problem_type The problem_type to set.
     */
    public void setProblem_type(String problem_type)
    {
        this.problem_type = problem_type;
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
     * @return Returns sql_schema.
     */
    public String getSql_schema()
    {
        return sql_schema;
    }

    /**
     * @param sql_schema The sql_schema to set.
     */
    public void setSql_schema(String sql_schema)
    {
        this.sql_schema = sql_schema;
    }

    /**
     * @return Returns sql_text.
     */
    public String getSql_text()
    {
        return sql_text;
    }

    /**
     * @param sql_text The sql_text to set.
     */
    public void setSql_text(String sql_text)
    {
        this.sql_text = sql_text;
    }

    /**
     * @return Returns weight.
     */
    public double getWeight()
    {
        return weight;
    }

    /**
     * @param weight The weight to set.
     */
    public void setWeight(double weight)
    {
        this.weight = weight;
    }

    /**
     * @return Returns workload_id.
     */
    public int getWorkload_id()
    {
        return workload_id;
    }

    /**
     * @param workload_id The workload_id to set.
     */
    public void setWorkload_id(int workload_id)
    {
        this.workload_id = workload_id;
    }

}
