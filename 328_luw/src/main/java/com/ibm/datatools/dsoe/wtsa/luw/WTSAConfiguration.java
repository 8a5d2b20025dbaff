package com.ibm.datatools.dsoe.wtsa.luw;

import com.ibm.datatools.dsoe.common.DSOECommonUtil;

import java.util.Properties;

/**
 * Analysis settings read from the workload parameters; each field keeps its default unless
 * validateConfig finds a non-empty value for it.
 */
public class WTSAConfiguration
{
            
    protected String user;
        
    
	private String dbName;
	
    private String wkSchema = null;
	  
    private String sqlID;
        
    /**
     * A configured value replaces this default only when WTSA_MIN_PERF_IMPROVE_LUW is set and
     * non-empty.
     */
    private double performanceGainThreshold = 1;
    
    /**
     * Used as the simulation table space unless WTSA_SIMULATION_CATALOG_TS overrides it.
     */
    private String simTbspace = "USERSPACE1";
    
    /**
     * Stays null unless WTSA_COLUMN_TABLE_TS is set.
     */
    private String conversionTbspace = null;

    // IUD impact setting, percentage of the scanned table data cost
    // added in simulation:
    // 0 = not set (default)
    // 1 = 5%
    // 2 = 10%
    // 3 = 20%
    private double iudImpactSetting = 0;
   
    // while defining simulation, add shadow table too or not
    // default option is not
    private boolean addShadow = false;

    /**
     * Set threshold for calculating the performance improvement
     * default value is 1
     * 
     * 
     * @param benefitThreshold
     */
    public void setPerformanceGainThreshold(double benefitThreshold)
    {
        // No range check is made, so any double, including zero or a negative value, is kept as
        // given.
        performanceGainThreshold = benefitThreshold;
    }
    
    /**
     * Get threshold for calculating the performance improvement
     * 
     * @return
     */
    public double getPerformanceGainThreshold()
    {
        return performanceGainThreshold;
    }
    
    /**
     * Set IUD cost adjustment option. 
     * Here is how it works:
     * 1 = 5% of the scanned table data cost is added in simulation
     * 2 = 10% of the scanned table data cost is added in simulation
     * 3 = 20% of the scanned table data cost is added in simulation
     * Other values leave the setting unchanged.
     * 
     * @param iudImpSetting
     */
    public void setIUDImpactSetting(int iudImpSetting)
    {
        // Stores the percentage itself, not the option code: option 2 stores 10. Any other code,
        // such as 0 or 4, leaves the earlier value in place, so a setting can never be cleared
        // back to 0 here.
        if (iudImpSetting == 1)
            iudImpactSetting = 5;
        else if (iudImpSetting == 2)
            iudImpactSetting = 10;
        else if (iudImpSetting == 3)
            iudImpactSetting = 20;
    }
    
    /**
     * Get the IUD cost adjustment percentage (0, 5, 10 or 20).
     * 
     * @return
     */
    public double getIUDImpactSetting()
    {
        // Returns a percentage (0, 5, 10 or 20), not the option code passed to the setter.
        return iudImpactSetting;
    }
    
    
    /**
     * Get the user name for the WTSA
     * 
     * @return
     */
    public String getUser()
    {
        return user;
    }
    
    /**
     * Set the user name for the WTSA
     * 
     * @param user
     */
    public void setUser(String user)
    {
        this.user = user;
    }
    
    /**
     * Get the name of the database
     * 
     * @return
     */
    public String getDBName()
    {
        return dbName;
    }
    
    /**
     * Set the name of the database
     * 
     * @param dbName
     */
    public void setDBName(String dbName)
    {
        this.dbName = dbName;
    } 
    
    /**
     * The explain table schema is kept in the sqlID field.
     */
    public String getExplainTableSchema() {
        return sqlID;
    }

    public void setExplainTableSchema(String sqlID) {
        this.sqlID = sqlID;        
    }   
    
    public void setWorkloadSchema(String tb) {
        this.wkSchema = tb;
    }

    public String getWorkloadSchema() {
        return wkSchema;
    }
    
    public void setSimTbspace(String simulationTbspace) {
        this.simTbspace = simulationTbspace;
    }
    
    public String getSimTbspace() {
        return simTbspace;
    }
    
    public void setConvTbspace(String convTbspace) {
        this.conversionTbspace = convTbspace;
    }
    
    public String getConvTbspace() {
        return conversionTbspace;
    }
    
    public void setAddShadow(boolean newAddShadow) {
        this.addShadow = newAddShadow;
    }
    
    public boolean getAddShadow() {
        return addShadow;
    }
    
    /**
     * Reads the WTSA_* keys from the parameters. A missing or empty value leaves that setting
     * alone. A value that is not a number makes Double.valueOf or Integer.valueOf throw
     * NumberFormatException, which stops the analysis before it starts.
     */
    public void validateConfig(Properties parameters)
    {
        String configValue = parameters.getProperty("WTSA_MIN_PERF_IMPROVE_LUW");
        if(configValue !=  null && configValue.length() > 0)
        {
            // Assigned straight to the field, the same way the setter does it.
            performanceGainThreshold = Double.valueOf(configValue);
        }
        configValue = parameters.getProperty("WTSA_SIMULATION_CATALOG_TS");
        if(configValue !=  null && configValue.length() > 0)
        {
            // Table space names go through DSOECommonUtil.getProcessedValue before they are
            // stored, unlike the other settings.
            setSimTbspace(DSOECommonUtil.getProcessedValue(configValue));
        }

        // Sets the conversion table space
        configValue = parameters.getProperty("WTSA_COLUMN_TABLE_TS");
        if(configValue !=  null && configValue.length() > 0)
        {
            setConvTbspace(DSOECommonUtil.getProcessedValue(configValue));
        }        
        
        // Sets the percentage of scan cost of IUD subquery to current scan cost
        configValue = parameters.getProperty("WTSA_IUD_IMPACT");
        if(configValue !=  null && configValue.length() > 0)
        {
            // The number is passed as an option code (1, 2 or 3) and turned into a percentage by
            // the setter.
            int iudImpSetting = Integer.valueOf(configValue);
            setIUDImpactSetting(iudImpSetting);
        } 
        
        configValue = parameters.getProperty("WTSA_ADD_SHADOW_TABLE");
        if(configValue !=  null && configValue.length() > 0)
        {
            // Boolean.valueOf gives true only for "true" in any letter case; any other text turns
            // the option off.
            boolean newAddShdow = Boolean.valueOf(configValue);
            setAddShadow(newAddShdow);
        } 
    }
}
