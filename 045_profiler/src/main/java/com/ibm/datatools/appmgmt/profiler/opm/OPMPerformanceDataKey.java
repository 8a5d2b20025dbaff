package com.ibm.datatools.appmgmt.profiler.opm;

/**
 * Key identifying application performance data by package name, package
 * version, consistency token, section number and statement hash code.
 */
public class OPMPerformanceDataKey {

    /**
     * Written in place of any null key part, so a null part and the literal text "<null>" give the
     * same string.
     */
    private static final String NullIndicator = "<null>";
    
    /**
     * Any part may be null; the key defines no equals or hashCode, so two keys with equal parts
     * are still different map keys.
     */
    private Long statementHashCode = null;
	private String packageName = null; // Three tuple (package name, section number, package version number)
	private String consistencyToken = null; // Consistency Token identifier for the package version.
	private String packageVersion = null; // If one exists. 
	private Integer sectionNumber = null; // A section number represents a single statement within a package.

	public OPMPerformanceDataKey(
			String packageName,
			String packageVersion,
			String consistencyToken,
			Integer sectionNumber,
			Long statementHashCode) {
		this.statementHashCode = statementHashCode;
		this.packageName = packageName;
		this.consistencyToken = consistencyToken;
		this.packageVersion = packageVersion;
		this.sectionNumber = sectionNumber;
	}

	public Long getStatementHashCode() {
		return statementHashCode;
	}

	public void setStatementHashCode(Long statementHashCode) {
		this.statementHashCode = statementHashCode;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getConsistencyToken() {
		return consistencyToken;
	}

	public void setConsistencyToken(String consistencyToken) {
		this.consistencyToken = consistencyToken;
	}

	public String getPackageVersion() {
		return packageVersion;
	}

	public void setPackageVersion(String packageVersion) {
		this.packageVersion = packageVersion;
	}

	public Integer getSectionNumber() {
		return sectionNumber;
	}

	public void setSectionNumber(Integer sectionNumber) {
		this.sectionNumber = sectionNumber;
	}	
	
   /**
     * Return a string respresentation of the application performance data key. The following format is used:
     * pkgName:packageNamesectionNum:sectionNumber pkgVersion:packageVersion token:consistencyToken stmtHash:statementHashCode
     * with "&lt;null&gt;" in place of any null value.
     * 
     * @param packageName The package name
     * @param packageVersion  of the package the statement is contained in
     * @param consistencyToken Consistency Token identifier for the package version.
     * @param sectionNumber identifies the section in the package in which the sqlStatement is located
     * @param statementHashCode The hash code of the sql statement.
     * @return A string representation of the key entries.
     */
    public static String StringValueOf(
        String packageName, String packageVersion, String consistencyToken, Integer sectionNumber, Long statementHashCode) {

        // Example: package P, section 3, version null, token T and hash 42 give
        // "pkgName:PsectionNum:3 pkgVersion:<null> token:T stmtHash:42".
        StringBuilder sb = new StringBuilder();
        
        sb.append("pkgName:");
        
        if (packageName != null) {
            sb.append(packageName);
        } else {
            sb.append(OPMPerformanceDataKey.NullIndicator);
        }

        // Unlike the later labels, this one has no leading space, so the section label runs on
        // straight after the package name.
        sb.append("sectionNum:");
        if (sectionNumber != null) {
            sb.append(sectionNumber);
        } else {
            sb.append(OPMPerformanceDataKey.NullIndicator);
        }

        sb.append(" pkgVersion:");
        if (packageVersion != null) {
            sb.append(packageVersion);
        } else {
            sb.append(OPMPerformanceDataKey.NullIndicator);
        }
        
        sb.append(" token:");
        if (consistencyToken != null) {
            sb.append(consistencyToken);
        } else {
            sb.append(OPMPerformanceDataKey.NullIndicator);
        }

        sb.append(" stmtHash:");
        if (statementHashCode != null) {
            sb.append(statementHashCode);
        } else {
            sb.append(OPMPerformanceDataKey.NullIndicator);
        }
        
        return(sb.toString());
    }	

    /**
     * @return A string representation of the key entries.
     * @see StringValueOf
     */
    @Override
    public String toString() {
        // Delegates to StringValueOf so that instances and loose values format the same way.
        return (OPMPerformanceDataKey.StringValueOf(
        		this.packageName, this.packageVersion, this.consistencyToken, this.sectionNumber, this.statementHashCode));
    }

}
