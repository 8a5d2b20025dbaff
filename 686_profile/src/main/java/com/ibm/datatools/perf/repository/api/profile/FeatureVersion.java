package com.ibm.datatools.perf.repository.api.profile;

import java.io.Serializable;

/**
 * The version of a feature: version, release, fix pack, build level and build date, as the repository stores them.
 */
public class FeatureVersion implements Serializable, Comparable<FeatureVersion>
{
	private static final long serialVersionUID = 1L;

	private final int version;
	private final int release;
	private final int fixpack;
	private final int buildLevel;
	private final String buildDate;

	public FeatureVersion(int version, int release, int fixpack, int buildLevel, String buildDate)
	{
		this.version = version;
		this.release = release;
		this.fixpack = fixpack;
		this.buildLevel = buildLevel;
		this.buildDate = buildDate;
	}

	public int getVersion()
	{
		return this.version;
	}

	public int getRelease()
	{
		return this.release;
	}

	public int getFixpack()
	{
		return this.fixpack;
	}

	public int getBuildLevel()
	{
		return this.buildLevel;
	}

	public String getBuildDate()
	{
		return this.buildDate;
	}

	/**
	 * Orders by version, release, fix pack and build level (the build date is informative only).
	 */
	public int compareTo(FeatureVersion other)
	{
		int[] mine = { this.version, this.release, this.fixpack, this.buildLevel };
		int[] theirs = { other.version, other.release, other.fixpack, other.buildLevel };
		for (int i = 0; i < mine.length; i++)
		{
			if (mine[i] != theirs[i])
			{
				return mine[i] < theirs[i] ? -1 : 1;
			}
		}
		return 0;
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof FeatureVersion && compareTo((FeatureVersion) o) == 0;
	}

	@Override
	public int hashCode()
	{
		return ((this.version * 31 + this.release) * 31 + this.fixpack) * 31 + this.buildLevel;
	}

	@Override
	public String toString()
	{
		return this.version + "." + this.release + "." + this.fixpack + "." + this.buildLevel; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
