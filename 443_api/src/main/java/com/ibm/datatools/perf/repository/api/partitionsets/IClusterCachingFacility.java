package com.ibm.datatools.perf.repository.api.partitionsets;

/**
 * Represents cluster caching facility (CF) for {@link IPartitionSet partition set}.
 *
 */
public interface IClusterCachingFacility extends IPartition {

	/**
	 * Returns the name of the current host on which the CF resides.
	 * <p>
	 * The host may differ from the {@link #getHostName() defined host} if
	 * the CF is switched to a different host, because the original host
	 * encounters an error. In this case, the {@link #getState() state}
	 * of the CF is <code>Alert</code>.
	 *
	 * @return the host on which the CF runs currently.
	 */
	String getCurrentHost();

	/**
	 * Returns the current state of the CF (either <code>"Alert"</code> or
	 * <code>"Normal"</code>).
	 *
	 * @return the state of the CF
	 * @see #getCurrentHost()
	 * @see #getAlert()
	 */
	String getState();

	/**
	 * Returns the alert message if the {@link #getState() state} of the CF is
	 * <code>"Alert"</code>. If the state is <code>"Normal"</code>, an
	 * empty string is returned.
	 *
	 * @return the currently active alert message or an empty string.
	 * @see #getState()
	 * @see #getCurrentHost()
	 */
	String getAlert();
}
