package com.ibm.pdq.runtime.internal.repository.api;

/**
 * The version of a repository's tables (its SCHEMA_VERSION_T row), ordered by version, release and modification.
 * Repositories up to OPMVersion are those the performance monitor set up, which keep no runtime group captures.
 */
public class RepositoryVersion implements Comparable<RepositoryVersion> {

	/** The last version of the performance monitor's repositories (the loaders' 2.2.1 boundary). */
	public static final RepositoryVersion OPMVersion = new RepositoryVersion(2, 2, 1);

	private final int version;
	private final int release;
	private final int mod;

	public RepositoryVersion(int version, int release, int mod) {
		this.version = version;
		this.release = release;
		this.mod = mod;
	}

	public int compareTo(RepositoryVersion other) {
		if (version != other.version)
			return Integer.compare(version, other.version);
		if (release != other.release)
			return Integer.compare(release, other.release);
		return Integer.compare(mod, other.mod);
	}
}
