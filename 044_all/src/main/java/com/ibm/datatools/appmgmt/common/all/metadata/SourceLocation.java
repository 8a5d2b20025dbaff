/*
 * Treats an ordered list of SourceInfo entries as one location whose project comes from the first
 * entry. It builds a text key from the entries, gathers or drops performance samples across all of
 * them, and copies them. Equality compares entries pairwise in order.
 */
package com.ibm.datatools.appmgmt.common.all.metadata;

import com.ibm.datatools.appmgmt.common.all.util.PerformanceInfoUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceLocation extends ArrayList<SourceInfo> {

   private static final long serialVersionUID = -8168223491984250676L;
   
   public static String generateKey(String projectName, String path, int lineNum, StringBuilder sb) {
      if (sb == null) {
         sb = new StringBuilder();
      }
      sb.append(projectName);
      sb.append('-');
      generateKey(path, lineNum, sb);
      
      return sb.toString();
   }
   
   public static String generateKey(String path, int lineNum, StringBuilder sb) {
      if (sb == null) {
         sb = new StringBuilder();
      }
      sb.append(path);
      sb.append(':');
      sb.append(lineNum);
      
      return sb.toString();
   }
   
   /**
    * Only the first entry contributes its project, and later entries follow with no separator, so
    * two entries give for example "P-a/B.java:12b/C.java:7"; an empty list gives an empty string.
    */
   public String generateKey() {
      StringBuilder sb = new StringBuilder();
      boolean needProject = true;
      
      for (SourceInfo si : this) {
         if (needProject) {
            generateKey(si.getProjectName(), si.getPath(), si.getLineNumber(), sb);
            needProject = false;
         } else {
            generateKey(si.getPath(), si.getLineNumber(), sb);
         }
      }
      
      return sb.toString();
   }

	public String getProjectName() {
		String project = null;
		if (this.size() > 0) {
			project = this.get(0).getProjectName();
		}
		return project;
	}

	public boolean hasPerformanceInfo() {
		boolean exists = false;

		for (SourceInfo si : this) {
			List<PerformanceInfo> piList = si.getPerformanceInfo();
			if (piList != null && piList.size() > 0) {
				exists = true;
				break;
			}
		}

		return exists;
	}

	/**
	 * Returns a new map owned by the caller, combining every entry's run-keyed samples through
	 * PerformanceInfoUtils.addMaps.
	 */
	public Map<Object, List<PerformanceInfo>> getPerformanceInfoByRunId() {
		HashMap<Object, List<PerformanceInfo>> perfInfoMap = new HashMap<Object, List<PerformanceInfo>>();
		for (SourceInfo si : this) {
			Map<Object, List<PerformanceInfo>> piMapForSourceInfo = si.getPerformanceInfoByRunId();
			PerformanceInfoUtils.addMaps(perfInfoMap, piMapForSourceInfo);
		}
		return perfInfoMap;
	}

	/**
	 * Pairs entries by index, so both locations must list matching positions in the same order; a
	 * size mismatch leaves this location unchanged.
	 */
	public void addPerformanceInfoFrom(SourceLocation other) {
		// not compatible
		if (other.size() != this.size()) {
			return;
		}

		for (int i = 0; i < this.size(); i++) {
			SourceInfo mySi = this.get(i);
			SourceInfo otherSi = other.get(i);
			mySi.addPerformanceInfoFrom(otherSi);
		}
	}

	public void removePerformanceInfoFor(Object runId) {
		for (SourceInfo si : this) {
			si.removePerformanceInfoFor(runId);
		}
	}

	/**
	 * Clones each SourceInfo into a new list; an entry whose clone throws is left out, so the copy
	 * can be shorter. The per-run sample lists stay shared, as SourceInfo.clone shares them.
	 */
	public SourceLocation deepClone() {

		SourceLocation newSourceLocation = new SourceLocation();

		for (int i = 0; i < this.size(); i++) {
			try {
				SourceInfo newSourceInfo = (SourceInfo) this.get(i).clone();
				newSourceLocation.add(newSourceInfo);
			} catch (CloneNotSupportedException cnse) {
				cnse.printStackTrace();
			}
		}
		return newSourceLocation;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;

		if (other == null) {
			return false;
		}

		if (!(other instanceof SourceLocation)) {
			return false;
		}

		SourceLocation otherLoc = (SourceLocation) other;
		// check that each list has the same number of items
		if (this.size() != otherLoc.size()) {
			return false;
		}

		boolean equal = true;
		for (int i = 0; i < this.size() && equal; i++) {
			equal = this.get(i).equals(otherLoc.get(i));
		}

		return equal;
	}

}
