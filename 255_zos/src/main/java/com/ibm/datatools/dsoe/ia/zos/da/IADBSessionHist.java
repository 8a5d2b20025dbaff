package com.ibm.datatools.dsoe.ia.zos.da;

//NO TRANSLATION REQUIRED
public class IADBSessionHist extends IADBElement
{
    /**
     * One history row of index advisor session settings, kept per phase; instances come from and
     * go back to IADAFactory, so dispose() resets every field before dropping.
     */
    private int session_id;
    private String phase;
    private int index_space;
    private int max_index_per_table;
    private int max_key_per_index;
    private String max_index_list;
    private String runstats;
    private String incremental;
    private int qw_policy;
    private int  index_expansion_threshold;
    private int recommend_policy;
    private int resume;
    private String stop_at_any_phase;
    private int clusterratio;//clustering ratio threshold
    private String enable_large_index_page;
    private String index_creator;//specify the schema name used to generate indexes
    private String skip_rca;
    private int freepage;//FREEPAGE option for index advised
    private int pctfree;//PCTFREE option for index advised
    private double index_recommend_threshold;

    private int generation_policy;
    private int high_signif_thresh;
    private int med_signif_thresh;


    /**
     * Clears every field so a pooled instance handed out again carries no values from its last
     * use; a field added to this class must also be reset here.
     */
    void dispose()
    {


        this.session_id = 0;
        this.phase = null;
        this.index_space = 0;
        this.max_index_per_table = 0;
        this.max_key_per_index = 0;
        this.max_index_list = null;
        this.runstats = null;
        this.incremental = null;
        this.qw_policy = 0;
        this.index_expansion_threshold = 0;
        this.recommend_policy = 0;
        this.resume = 0;
        this.stop_at_any_phase = null;
        this.clusterratio = 0;
        this.enable_large_index_page = null;
        this.index_creator = null;
        this.skip_rca = null;
        this.freepage = 0;
        this.pctfree = 0;
        this.index_recommend_threshold = 0;


        this.generation_policy = 0;
        this.high_signif_thresh = 0;
        this.med_signif_thresh = 0;


        // Returns the object to the factory last, after all fields are reset; the instance must
        // not be used by the caller after this call.
        IADAFactory.drop(this);
    }


    public IADBSessionHist()
    {


    }

    /**
     * @return Returns clusterratio.
     */
    public int getClusterratio()
    {
        return clusterratio;
    }

    /**
     * @param clusterratio The clusterratio to set.
     */
    public void setClusterratio(int clusterratio)
    {
        this.clusterratio = clusterratio;
    }

    /**
     * @return Returns enable_large_index_page.
     */
    public String getEnable_large_index_page()
    {
        return enable_large_index_page;
    }

    /**
     * @param enable_large_index_page The enable_large_index_page to set.
     */
    public void setEnable_large_index_page(String enable_large_index_page)
    {
        this.enable_large_index_page = enable_large_index_page;
    }

    /**
     * @return Returns freepage.
     */
    public int getFreepage()
    {
        return freepage;
    }

    /**
     * @param freepage The freepage to set.
     */
    public void setFreepage(int freepage)
    {
        this.freepage = freepage;
    }

    /**
     * @return Returns incremental.
     */
    public String getIncremental()
    {
        return incremental;
    }

    /**
     * @param incremental The incremental to set.
     */
    public void setIncremental(String incremental)
    {
        this.incremental = incremental;
    }

    /**
     * @return Returns index_creator.
     */
    public String getIndex_creator()
    {
        return index_creator;
    }

    /**
     * @param index_creator The index_creator to set.
     */
    public void setIndex_creator(String index_creator)
    {
        this.index_creator = index_creator;
    }

    /**
     * @return Returns index_expansion_threshold.
     */
    public int getIndex_expansion_threshold()
    {
        return index_expansion_threshold;
    }

    /**
     * @param index_expansion_threshold The index_expansion_threshold to set.
     */
    public void setIndex_expansion_threshold(int index_expansion_threshold)
    {
        this.index_expansion_threshold = index_expansion_threshold;
    }

    /**
     * @return Returns index_recommend_threshold.
     */
    public double getIndex_recommend_threshold()
    {
        return index_recommend_threshold;
    }

    /**
     * @param index_recommend_threshold The index_recommend_threshold to set.
     */
    void setIndex_recommend_threshold(double index_recommend_threshold)
    {
        // Package-private, unlike most setters here, so only code in this package can change the
        // recommend threshold.
        this.index_recommend_threshold = index_recommend_threshold;
    }

    /**
     * @return Returns index_space.
     */
    public int getIndex_space()
    {
        return index_space;
    }

    /**
     * @param index_space The index_space to set.
     */
    public void setIndex_space(int index_space)
    {
        this.index_space = index_space;
    }

    /**
     * @return Returns max_index_list.
     */
    public String getMax_index_list()
    {
        return max_index_list;
    }

    /**
     * @param max_index_list The max_index_list to set.
     */
    public void setMax_index_list(String max_index_list)
    {
        this.max_index_list = max_index_list;
    }

    /**
     * @return Returns max_index_per_table.
     */
    public int getMax_index_per_table()
    {
        return max_index_per_table;
    }

    /**
     * @param max_index_per_table The max_index_per_table to set.
     */
    public void setMax_index_per_table(int max_index_per_table)
    {
        this.max_index_per_table = max_index_per_table;
    }

    /**
     * @return Returns max_key_per_index.
     */
    public int getMax_key_per_index()
    {
        return max_key_per_index;
    }

    /**
     * @param max_key_per_index The max_key_per_index to set.
     */
    public void setMax_key_per_index(int max_key_per_index)
    {
        this.max_key_per_index = max_key_per_index;
    }

    /**
     * @return Returns pctfree.
     */
    public int getPctfree()
    {
        return pctfree;
    }

    /**
     * @param pctfree The pctfree to set.
     */
    public void setPctfree(int pctfree)
    {
        this.pctfree = pctfree;
    }

    /**
     * @return Returns phase.
     */
    public String getPhase()
    {
        return phase;
    }

    /**
     * @param phase The phase to set.
     */
    public void setPhase(String phase)
    {
        this.phase = phase;
    }

    /**
     * @return Returns qw_policy.
     */
    public int getQw_policy()
    {
        return qw_policy;
    }

    /**
     * @param qw_policy The qw_policy to set.
     */
    public void setQw_policy(int qw_policy)
    {
        this.qw_policy = qw_policy;
    }

    /**
     * @return Returns recommend_policy.
     */
    public int getRecommend_policy()
    {
        return recommend_policy;
    }

    /**
     * @param recommend_policy The recommend_policy to set.
     */
    public void setRecommend_policy(int recommend_policy)
    {
        this.recommend_policy = recommend_policy;
    }

    /**
     * @return Returns resume.
     */
    public int getResume()
    {
        return resume;
    }

    /**
     * @param resume The resume to set.
     */
    public void setResume(int resume)
    {
        this.resume = resume;
    }

    /**
     * @return Returns runstats.
     */
    public String getRunstats()
    {
        return runstats;
    }

    /**
     * @param runstats The runstats to set.
     */
    public void setRunstats(String runstats)
    {
        this.runstats = runstats;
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
     * @return Returns skip_rca.
     */
    public String getSkip_rca()
    {
        return skip_rca;
    }

    /**
     * @param skip_rca The skip_rca to set.
     */
    public void setSkip_rca(String skip_rca)
    {
        this.skip_rca = skip_rca;
    }

    /**
     * @return Returns stop_at_any_phase.
     */
    public String getStop_at_any_phase()
    {
        return stop_at_any_phase;
    }

    /**
     * @param stop_at_any_phase The stop_at_any_phase to set.
     */
    public void setStop_at_any_phase(String stop_at_any_phase)
    {
        this.stop_at_any_phase = stop_at_any_phase;
    }


    /**
     * @return Returns generation_policy.
     */
    int getGeneration_policy()
    {
        // Generation policy and the two significance thresholds are package-private and reset to 0
        // in dispose(), like the public settings.
        return generation_policy;
    }

    /**
     * @param generation_policy The generation_policy to set.
     */
    void setGeneration_policy(int generation_policy)
    {
        this.generation_policy = generation_policy;
    }


    /**
     * @return Returns high_signif_thresh.
     */
    int getHigh_signif_thresh()
    {
        return high_signif_thresh;
    }

    /**
     * @param high_signif_thresh The high_signif_thresh to set.
     */
    void setHigh_signif_thresh(int high_signif_thresh)
    {
        this.high_signif_thresh = high_signif_thresh;
    }


    /**
     * @return Returns med_signif_thresh.
     */
    int getMed_signif_thresh()
    {
        return med_signif_thresh;
    }

    /**
     * @param med_signif_thresh The med_signif_thresh to set.
     */
    void setMed_signif_thresh(int med_signif_thresh)
    {
        this.med_signif_thresh = med_signif_thresh;
    }


}
