package com.ibm.datatools.aqt.isaomodel2;

import java.io.Serializable;
import java.util.Comparator;

/**
 * The <code>SourceOrTargetVersion</code> interface encapsulates common methods 
 * of source and target versions.
 */
public interface SourceOrTargetVersion {
	
	/**
	 * Returns the human readable description
	 */
	public SDescription getDescription();
	/**
	 * Returns the version
	 */
	public String getVersion();
	/**
	 * Returns the simplified version string.
	 */
	public String getSimpleVersion();
	
	/**
	 * The class <code>SourceOrTragetVersionComparator</code> is a version comparator for <code>
	 * SourceOrTargetVersion</code>s.
	 */
	public class SourceOrTragetVersionComparator implements Comparator<SourceOrTargetVersion>, Serializable {
		/**
		 * Fixed UID keeps serialized comparators, such as those held by sorted collections,
		 * readable across builds.
		 */
		private static final long serialVersionUID = 3444994066416841201L;

		/**
		 * Compares the simple versions if possible. Otherwise compares the whole version strings using 
		 * <code>compareVersionStrings(String, String)</code>
		 */
		@Override public int compare(SourceOrTargetVersion o1, SourceOrTargetVersion o2) {
			return compareStatic(o1, o2);
		}

		/**
		 * Compares the simple versions if possible. Otherwise compares the whole version strings using 
		 * <code>compareVersionStrings(String, String)</code>
		 */
		public static int compareStatic(SourceOrTargetVersion o1, SourceOrTargetVersion o2) {
			if (o1 == o2) return 0; //same object
			if (o1 == null) return -1; //null < !null
			if (o2 == null) return 1; //!null > null
			String v1 = o1.getSimpleVersion();
			String v2 = o2.getSimpleVersion();
			// Simple versions are compared with their digit runs taken as numbers, so "9" sorts
			// before "10"; this path is used only when both are non-empty.
			if (v1 != null && v2 != null && v1.length() > 0 && v2.length() > 0) {
				return SourceOrTargetVersionComparator.compareSimpleVersions(v1, v2);
			}
			v1 = o1.getVersion();
			v2 = o2.getVersion();
			// Reference equality catches two nulls, which the following null checks would
			// otherwise order inconsistently.
			if (v1 == v2) return 0; //same objects
			if (v1 == null) return -1; //null < !null
			if (v2 == null) return 1; //!null > null
			return compareVersionStrings(v1, v2);
		}
		
		/**
		 * Compares the version strings numerically, component by component.
		 * If all common components are equal, the string with fewer components is smaller.
		 * For example: "3.2" > "2.9"; "9" < "12"; "9" > "8.2"; "7.5" < "7.5.9"
		 */
		public static int compareVersionStrings(String v1, String v2) {
			/*non-numeric suffixes of the components are stripped away*/
			int[] iV1 = getIntArrayFromVersionNumber(v1);
			int[] iV2 = getIntArrayFromVersionNumber(v2);
			int l = Math.min(iV1.length, iV2.length);
			for (int i = 0; i < l; i++) {
				if (iV1[i] > iV2[i]) return 1;
				if (iV1[i] < iV2[i]) return -1;
			}
			// With equal common components, the string with more components is greater: "7.5" <
			// "7.5.0".
			return iV1.length < iV2.length ? -1 : iV1.length == iV2.length ? 0 : 1; 
		}
		
		private static int[] getIntArrayFromVersionNumber(String vS) {
			// The regex is a character class matching only '.', so quotes are not separators; a
			// string with no dot yields one component. Trailing empty components are dropped by
			// split, so "7.5." equals "7.5".
			String[] vA = vS.split("['.']");
			int[] iA = new int[vA.length];
			for (int i = 0; i < iA.length; i++) {
				try {
					iA[i] = Integer.parseInt(vA[i]);
				} catch (Exception e) { //use the leading digits only, at most 8
					// A component with no leading digits, such as "beta", counts as 0, so "1.beta"
					// equals "1.0".
					iA[i] = 0;
					String v = vA[i];
					if (v != null && v.length() > 0) {
						int j = 0;
						for (; j < v.length(); j++) {
							if (!Character.isDigit(v.charAt(j))) break;
						}
						// Capping at 8 leading digits keeps the parse within int range;
						// "123456789x" becomes 12345678.
						if (j >= 8) {
							try {
								iA[i] = Integer.parseInt(v.substring(0, 8));
							} catch (Exception e2) {
								; //ignore the version number
							}
						} else {
							try {
								iA[i] = Integer.parseInt(v.substring(0, j));
							} catch (Exception e2) {
								; //ignore the version number
							}
						}
					}
				}
			}
			return iA;
		}
	}

}
