/*
 * Holds one dependency entry read from the dependencyFilter extension: display type, object type,
 * icon and default value, set once in the constructor and only read afterwards.
 */
package com.ibm.datatools.filter.ui.dependency;

public class SQLObjectDependency {

    private String sqlObjectDisplayType;
    private String sqlObjectType;
    private String icon;
    private String defaultValue;
    
    /**
     * SQLObjectDependencyFilterService passes extension attribute values straight in, so any of
     * the four may be null when the attribute is absent.
     */
    public SQLObjectDependency(String sqlObjectDisplayType, String sqlObjectType, String icon, String defaultValue)
    {
        this.sqlObjectDisplayType = sqlObjectDisplayType;
        this.sqlObjectType = sqlObjectType;
        this.icon = icon;
        this.defaultValue = defaultValue;
    }
    
    public String getSqlObjectDisplayType() {
        return sqlObjectDisplayType;
    }
    public String getSqlObjectType() {
        return sqlObjectType;
    }
    public String getIcon() {
        return icon;
    }
    public String getDefaultValue() {
        return defaultValue;
    }
    
}
