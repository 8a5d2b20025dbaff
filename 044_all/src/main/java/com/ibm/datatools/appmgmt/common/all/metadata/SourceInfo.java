/*
 * Holds one source position (project, package, class, method, signature, native method, path and
 * line) plus label fields and performance samples grouped under an arbitrary run-id key. Identity
 * in equals and hashCode rests on the eight position fields only, so label, labelType and the
 * samples can change without moving the object in a hash set or map. Samples are added one at a
 * time or merged from another map, re-keyed, dropped per run, and read either flattened or as the
 * live map. clone gives a new outer map whose per-run lists are shared with the original.
 */
package com.ibm.datatools.appmgmt.common.all.metadata;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceInfo implements Cloneable {

    /**
     * Never null: both the constructor and setPackageName turn a null argument into an empty
     * string.
     */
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
    
    /**
     * Maps each run id to the samples recorded for that run; addPerformanceInfo creates a key's
     * list only when its first sample arrives, so lists created here start with one entry.
     */
    private HashMap<Object, List<PerformanceInfo>> performanceInfoMap = new HashMap<Object, List<PerformanceInfo>>();

    public SourceInfo() {
        super();
    }

    public SourceInfo(String projectName, String packageName, String className, String methodName,
            String methodSignature, String path, int lineNumber, String nativeMethod, String label, String labelType) {
        super();
        this.projectName = projectName;
        if (packageName == null) {
            this.packageName = "";
        } else {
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

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getNativeMethod() {
        return nativeMethod;
    }

    public void setNativeMethod(String nativeMethod) {
        this.nativeMethod = nativeMethod;
    }

    public int getLineNumber() {
        return lineNumber;
    }


    public void setLineNumber(int lineNumber) {
        this.lineNumber = lineNumber;
    }

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        if (packageName == null) {
            this.packageName = "";
        } else {
            this.packageName = packageName;
        }
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getMethodSignature() {
        return methodSignature;
    }

    public void setMethodSignature(String methodSignature) {
        this.methodSignature = methodSignature;
    }

    /**
     * Returns the text after the last dot of path, or null when path is null, has no dot, or ends
     * in a dot: "src/A.java" has its last dot at index 5 of length 10, giving "java", while
     * "src/A." gives null.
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
     * Uses null-tolerant string equality on the eight position fields and ignores label, labelType
     * and performance data, which keeps it consistent with hashCode.
     */
    @Override
    public boolean equals(Object info) {
        if (!(info instanceof SourceInfo)) {
            return false;
        }

        SourceInfo target = (SourceInfo) info;
        if (!compareString(className, target.className)) {
            return false;
        } else if (lineNumber != target.lineNumber) {
            return false;
        } else if (!compareString(methodName, target.methodName)) {
            return false;
        } else if (!compareString(methodSignature, target.methodSignature)) {
            return false;
        } else if (!compareString(nativeMethod, target.nativeMethod)) {
            return false;
        } else if (!compareString(packageName, target.packageName)) {
            return false;
        } else if (!compareString(path, target.path)) {
            return false;
        } else if (!compareString(projectName, target.projectName)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Applies the usual 17/31 fold over the same fields equals checks, with a null string counting
     * as 0.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + hashString(className);
        result = 31 * result + lineNumber;
        result = 31 * result + hashString(methodName);
        result = 31 * result + hashString(methodSignature);
        result = 31 * result + hashString(nativeMethod);
        result = 31 * result + hashString(packageName);
        result = 31 * result + hashString(path);
        result = 31 * result + hashString(projectName);
        return result;
    }

    private static int hashString(String str) {
        return str == null ? 0 : str.hashCode();
    }

    /**
     * Returns true when both are null, or when both are non-null and equal; one null and one
     * non-null gives false.
     */
    private static boolean compareString(String str1, String str2) {
        boolean equal = false;
        if (str1 == null && str2 == null) {
            equal = true;
        } else if (str1 != null && str2 != null) {
            equal = str1.equals(str2);
        }
        return equal;
    }

    /**
     * Creates the run's list on first use, so samples for one run accumulate in insertion order; a
     * null runId is a valid HashMap key and forms its own group.
     */
    public void addPerformanceInfo(Object runId, PerformanceInfo info) {
        List<PerformanceInfo> piList = performanceInfoMap.get(runId);
        if (null == piList) {
            piList = new ArrayList<PerformanceInfo>();
            performanceInfoMap.put(runId, piList);
        }
        piList.add(info);
    }

    /**
     * Copies every run's samples into one new list, with runs in HashMap iteration order; returns
     * null rather than an empty list when no run id is present, so callers must check for null.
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

    public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {

        // Note that we are returning the actual raw data here, not a copy.

        return performanceInfoMap;
    }

    /**
     * Moves the whole list to the new key; if newRunId already had a list, HashMap.put replaces it
     * and its samples drop out of the map. Nothing happens when oldRunId is absent.
     */
    public void changeRunId(Object oldRunId, Object newRunId) {
        List<PerformanceInfo> piList = performanceInfoMap.remove(oldRunId);
        if (piList != null) {
            performanceInfoMap.put(newRunId, piList);
        }
    }

    public void addPerformanceInfoFrom(SourceInfo other) {
        addPerformanceInfoFrom(other.performanceInfoMap);
    }

    /**
     * Merges through addPerformanceInfo one sample at a time, so runs already present here are
     * appended to rather than replaced, and the source map's list objects are not adopted.
     */
    public void addPerformanceInfoFrom(Map<Object, List<PerformanceInfo>> perfInfoMap) {

        for (Map.Entry<Object, List<PerformanceInfo>> entry : perfInfoMap.entrySet()) {
            Object runId = entry.getKey();
            List<PerformanceInfo> piList = entry.getValue();

            for (PerformanceInfo pi : piList) {
                addPerformanceInfo(runId, pi);
            }
        }
    }
    
    public void removePerformanceInfoFor(Object runId) {
        performanceInfoMap.remove(runId);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        SourceInfo newSourceInfo = (SourceInfo) super.clone();
        newSourceInfo.packageName = packageName;
        newSourceInfo.className = className;
        newSourceInfo.methodName = methodName;
        newSourceInfo.methodSignature = methodSignature;
        newSourceInfo.path = path;

        newSourceInfo.lineNumber = lineNumber;
        newSourceInfo.nativeMethod = nativeMethod;
        newSourceInfo.projectName = projectName;
        // HashMap.clone is shallow: the clone can add or remove run ids without touching the
        // original, but each per-run list is the same object in both, so appending to an existing
        // run through either copy shows in both.
        newSourceInfo.performanceInfoMap = (HashMap<Object, List<PerformanceInfo>>) performanceInfoMap.clone();

        newSourceInfo.label = this.label;
        newSourceInfo.labelType = this.labelType;
        
        return newSourceInfo;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
    
    public String getLabelType() {
        return labelType;
    }
    
    public void setLabelType(String labelType) {
        this.labelType = labelType;
    }

}
