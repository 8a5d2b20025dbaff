/*
 * Describes one place in application source, by project, package, class, method, signature, path,
 * line and native method, plus an optional label and label type, and collects PerformanceInfo
 * objects for that place in lists keyed by run id. equals rests on the location fields alone, so
 * two objects with different labels or performance data still compare equal. Performance lists are
 * created on first add, merged from other objects, moved between run ids or dropped per run, and
 * flattened on request.
 */
package com.ibm.datatools.appmgmt.profiler.client.config;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class SourceInfo implements Cloneable
{
    // application side fields
    private String packageName = "";
    private String className;
    private String methodName;
    private String methodSignature;
    private String path;
    private int lineNumber;
    private String nativeMethod;
    private String projectName;

    private String label = null;
    
    private String labelType = null;
    
    // information collected by profiler, keyed by run id
    private HashMap<Object, List<PerformanceInfo>> performanceInfoMap = null;

    /**
     * Leaves every field but packageName null or zero; only the performance map is created.
     */
    public SourceInfo()
    {
        this.performanceInfoMap = new HashMap<Object, List<PerformanceInfo>>();
    }

    public SourceInfo(String projectName, String packageName, String className, String methodName, String methodSignature, String path, int lineNumber, String nativeMethod, String label, String labelType)
    {
        this.performanceInfoMap = new HashMap<Object, List<PerformanceInfo>>();
        
        this.projectName = projectName;
        if (packageName == null)
        {
            this.packageName = "";
        }
        else
        {
            this.packageName = packageName;
        }
        this.className = className;
        this.methodName = methodName;
        this.methodSignature = methodSignature;
        this.path = path;
        this.lineNumber = lineNumber;
        this.nativeMethod = nativeMethod;
        this.label = label;
        this.labelType = labelType;
    }

    public String getClassName()
    {
        return className;
    }
    public void setClassName(String className)
    {
        this.className = className;
    }
    public String getNativeMethod()
    {
        return nativeMethod;
    }
    public void setNativeMethod(String nativeMethod)
    {
        this.nativeMethod = nativeMethod;
    }
    public int getLineNumber()
    {
        return lineNumber;
    }
    public void setLineNumber(int lineNumber)
    {
        this.lineNumber = lineNumber;
    }
    public String getMethodName()
    {
        return methodName;
    }
    public void setMethodName(String methodName)
    {
        this.methodName = methodName;
    }
    public String getPath()
    {
        return path;
    }
    public void setPath(String path)
    {
        this.path = path;
    }
    public String getPackageName()
    {
        return packageName;
    }
    public void setPackageName(String packageName)
    {
        if (packageName == null)
        {
            this.packageName = "";
        }
        else
        {
            this.packageName = packageName;
        }
    }
    public String getProjectName()
    {
        return projectName;
    }
    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }
    public String getMethodSignature()
    {
        return methodSignature;
    }
    public void setMethodSignature(String methodSignature)
    {
        this.methodSignature = methodSignature;
    }
    
    /**
     * Text after the last dot in path, e.g. "src/Dao.java" gives "java"; null when path is null,
     * has no dot or ends with one. The dot is searched in the whole path, so "lib.v2/Dao" gives
     * "v2/Dao".
     */
    public String getFileExtension() {
        String extension = null;
        if (path != null) {
            int lastIndex = path.lastIndexOf('.');
            if (lastIndex >= 0 && lastIndex < path.length() - 1) {
                extension = path.substring(lastIndex + 1);
            }
        }
        return extension;
    }

    /**
     * Fields are checked one by one and the first mismatch returns false; a null or non-SourceInfo
     * argument is unequal.
     */
    public boolean equals(Object info) {
    	
        if (!(info instanceof SourceInfo)) {
            return false;
        }
        
        SourceInfo target = (SourceInfo)info;
        
        // Check for equality of primary information;
        
        if (!compareString(this.className, target.className)) {
        	return false;
        }
        
        if (this.lineNumber != target.lineNumber) {
        	return false;
        }
        
        if (!compareString(this.methodName, target.methodName)) {
        	return false;
        }
        
        if (!compareString(this.methodSignature, target.methodSignature)) {
        	return false;
        }
        
        if (!compareString(this.nativeMethod, target.nativeMethod)) {
        	return false;
        }
        
        if (!compareString(this.packageName, target.packageName)) {
        	return false;
        }
        
        if (!compareString(this.path, target.path)) {
        	return false;
        }
        
        if (!compareString(this.projectName, target.projectName)) {
        	return false;
        }

        return true;
    }

    /**
     * Two nulls are equal; one null and one non-null are not; otherwise String.equals decides.
     */
    private static boolean compareString(String str1, String str2) {
    	boolean equal = false;
    	
    	if ((str1 == null) && (str2 == null)) {
    		equal = true;
    	}
    	else if ((str1 != null) && (str2 != null)) {
    		equal = str1.equals(str2);
    	}
    	
    	return equal;
    }    
    
    /**
     * The list for a run id is created on first use; the same info added twice is stored twice.
     */
    public void addPerformanceInfo(Object runId, PerformanceInfo info) {
        List<PerformanceInfo> piList = this.performanceInfoMap.get(runId);
        if (piList == null) {
            piList = new ArrayList<PerformanceInfo>();
            this.performanceInfoMap.put(runId, piList);
        }
        piList.add(info);
    }
    
    /**
     * Returns null when no run id is recorded, otherwise a new list joining every run's list in
     * the map's iteration order, which HashMap does not define.
     */
    public List<PerformanceInfo> getPerformanceInfo() {
        List<PerformanceInfo> piList = null;

        Collection<List<PerformanceInfo>> piLists = performanceInfoMap.values();
        
        if (piLists.size() > 0) {
            piList = new ArrayList<PerformanceInfo>();
            for (List<PerformanceInfo> l : piLists) {
                piList.addAll(l);
            }
        }
        
        return piList;
    }
    
    /**
     * Returns the live map, so changes made through it alter this object's data.
     */
    public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId()
    {
        return this.performanceInfoMap;
    }

    /**
     * Moves the whole list to newRunId, replacing any list already under that key; nothing changes
     * when oldRunId has no list.
     */
    public void changeRunId(Object oldRunId, Object newRunId) {
        List<PerformanceInfo> piList = this.performanceInfoMap.remove(oldRunId);
        if (piList != null) {
            this.performanceInfoMap.put(newRunId, piList);
        }
    }
    
    /**
     * Reads the other object's map directly; the PerformanceInfo objects become shared, not
     * copied.
     */
    public void addPerformanceInfoFrom(SourceInfo other) {
    	addPerformanceInfoFrom(other.performanceInfoMap);
    }

    /**
     * Each entry is appended through addPerformanceInfo, so lists under an existing run id grow
     * instead of being replaced.
     */
    public void addPerformanceInfoFrom(Map<Object, List<PerformanceInfo>> perfInfoMap) {
        Set<Entry<Object, List<PerformanceInfo>>> entries = perfInfoMap.entrySet();

        for (Entry<Object, List<PerformanceInfo>> entry : entries)
        {
            Object runId = entry.getKey();
            
            List<PerformanceInfo> piList = entry.getValue();
            for (PerformanceInfo pi: piList) {
                addPerformanceInfo(runId, pi);
            }
        }
    }

    /**
     * Drops every PerformanceInfo recorded for that run id; unknown ids are ignored.
     */
    public void removePerformanceInfoFor(Object runId) {
        this.performanceInfoMap.remove(runId);
    }

    /**
     * Strings and the line number are shared values; the map is copied but its lists are not, so
     * adding to an existing run id on either object changes both, while new run ids stay separate.
     */
    public Object clone() throws CloneNotSupportedException
    {
        SourceInfo newSourceInfo = (SourceInfo)super.clone();
        
        newSourceInfo.packageName = this.packageName;
        newSourceInfo.className = this.className;
        newSourceInfo.methodName = this.methodName;
        newSourceInfo.methodSignature = this.methodSignature;
        newSourceInfo.path = this.path;
        newSourceInfo.lineNumber = this.lineNumber;
        newSourceInfo.nativeMethod = this.nativeMethod;
        newSourceInfo.projectName = this.projectName;
        // shallow copy so the clone gets its own map
        newSourceInfo.performanceInfoMap = (HashMap)this.performanceInfoMap.clone();
        newSourceInfo.label = this.label;
        newSourceInfo.labelType = this.labelType;
        
        return newSourceInfo;
    }

	public String getLabel()
	{
		return label;
	}

	public void setLabel(String label)
	{
		this.label = label;
	}

	public String getLabelType()
	{
		return labelType;
	}

	public void setLabelType(String labelType)
	{
		this.labelType = labelType;
	}

}
