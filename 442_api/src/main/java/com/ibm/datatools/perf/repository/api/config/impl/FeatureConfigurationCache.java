/*
 * Caches feature configurations per feature and managed database and hands out deep copies, never
 * the cached objects themselves. Both maps use the same key, built from the feature ID and the
 * mdbID. One map holds the configuration and the other its serialized bytes, which copy reuses, so
 * each object is serialized at most once until it is replaced. getFeatureConfiguration checks each
 * hit against the repository's current modification timestamp, drops stale entries and returns
 * null on any miss. addFeatureConfiguration, both invalidateEntry methods and clearCache keep the
 * two maps in step.
 */
package com.ibm.datatools.perf.repository.api.config.impl;

import com.ibm.datatools.perf.repository.IRsApiTracer;
import com.ibm.datatools.perf.repository.RsApiTracer;
import com.ibm.datatools.perf.repository.api.config.impl.rs.pipeline.workers.GeneralAttributesWorker;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IFeatureConfiguration;
import com.ibm.db2pm.services.misc.PerformancePrinter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * getInstance hands out one shared instance, and Hashtable synchronizes each single map operation.
 */
public class FeatureConfigurationCache {
	private Hashtable<String, IFeatureConfiguration> cachedIFCs = null;
	/**
	 * Holds the serialized bytes of the entry stored under the same key in cachedIFCs; a missing
	 * value only means copy must serialize again.
	 */
	private Hashtable<String, ByteArrayOutputStream> cachedSerializedFCs = null;
	private static FeatureConfigurationCache fccInstance = null;
	private static PerformancePrinter performancePrinter = new PerformancePrinter(
			2, FeatureConfigurationCache.class);
	private static final RsApiTracer tracer = RsApiTracer
			.getTracer(FeatureConfigurationCache.class);

	private FeatureConfigurationCache() {
		cachedIFCs = new Hashtable<String, IFeatureConfiguration>();
		cachedSerializedFCs = new Hashtable<String, ByteArrayOutputStream>();

	}

	/**
	 * Creates the instance lazily; the method is synchronized so concurrent first calls cannot
	 * create two instances.
	 */
	public static final synchronized FeatureConfigurationCache getInstance() {
		if (fccInstance == null)
			fccInstance = new FeatureConfigurationCache();
		return fccInstance;
	}

	/**
	 * Deep-copies orig by writing it to bytes and reading them back, so the result is a new object
	 * graph. Returns null if serialization or deserialization throws IOException or
	 * ClassNotFoundException.
	 */
	protected Object copy(IFeatureConfiguration orig, int mdbID) {
		performancePrinter.setStartPoint("deep-clone");
		// The key is the feature ID, an underscore and the mdbID in decimal, so feature 12 with
		// mdbID 3 gives "12_3".
		String identifier = new StringBuilder(String.valueOf(orig.getFeature()
				.getFeatureID())).append('_').append(mdbID).toString();
		try {
			Object obj = null;
			try {
				ByteArrayOutputStream bos = null;
				bos = this.cachedSerializedFCs.get(identifier);
				// The first copy for a key serializes orig and stores the bytes; later copies go
				// straight to deserialization.
				if (bos == null) { // couldn't find cached serialized form
					tracer
							.trace(IRsApiTracer.TraceLevel.DEBUG,
									"Must serialize object on the fly, couldn't find cached serialized form.");
					// serialize now
					bos = new ByteArrayOutputStream();
					ObjectOutputStream out = new ObjectOutputStream(bos);
					out.writeObject(orig);
					out.flush();
					out.close();

					// cache serialized object
					this.cachedSerializedFCs.put(identifier, bos);
				}

				// Each call deserializes a fresh object from the stored bytes, so repeated calls
				// return distinct objects.
				ObjectInputStream in = new ObjectInputStream(
						new ByteArrayInputStream(bos.toByteArray()));
				obj = in.readObject();
			} catch (IOException e) {
				e.printStackTrace();
				tracer
						.trace(IRsApiTracer.TraceLevel.WARN,
								"Couldn't retrieve deep copy of feature configuration. Falling back to read procedure.");
			} catch (ClassNotFoundException cnfe) {
				cnfe.printStackTrace();
				tracer
						.trace(IRsApiTracer.TraceLevel.WARN,
								"Couldn't retrieve deep copy of feature configuration. Falling back to read procedure.");
			}
			// obj is still null here when either catch block ran.
			return obj;
		} finally {
			performancePrinter.setEndPoint("deep-clone");
		}
	}

	/**
	 * Returns a copy of the cached entry only while the repository timestamp still matches it.
	 * Otherwise it removes the entry and returns null, as it also does when nothing is cached.
	 */
	public IFeatureConfiguration getFeatureConfiguration(int mdbID,
			Feature feature, Connection connection) {
		String identifier = new StringBuilder(String.valueOf(feature
				.getFeatureID())).append('_').append(mdbID).toString();
		IFeatureConfiguration rawIFC = this.cachedIFCs.get(identifier);
		if (rawIFC != null) {
			if (isEntryValid(rawIFC, mdbID, connection)) {

				tracer.trace(IRsApiTracer.TraceLevel.DEBUG,
						"Returning FC from cache");
				IFeatureConfiguration ifc = (IFeatureConfiguration) copy(
						rawIFC, mdbID);
				// A failed copy (null) or one that is not an RSAPIFeatureConfigurationCommon falls
				// through to invalidation. The clone gets the cached timestamp, the value
				// isEntryValid just matched.
				if ((rawIFC instanceof RSAPIFeatureConfigurationCommon)
						&& (ifc instanceof RSAPIFeatureConfigurationCommon)) {
					((RSAPIFeatureConfigurationCommon) ifc)
							.setModificationTimestamp(((RSAPIFeatureConfigurationCommon) rawIFC)
									.getModificationTimestamp());
					return ifc;
				}
			}
		
			// Reached for stale entries and failed copies alike, so the next call for this key is
			// a plain miss.
			invalidateEntry(mdbID, feature);
			
			
		}
		return null;
	}

	/**
	 * Valid only when the repository's current timestamp for this mdbID and feature equals the
	 * entry's. Any difference, older or newer, invalidates, and a null current timestamp counts as
	 * invalid.
	 */
	private boolean isEntryValid(IFeatureConfiguration ifc, int mdbID,
			Connection connection) {
		Timestamp currentTmstmp = GeneralAttributesWorker
				.getCurrentModificationTstForRSFC(connection, mdbID, ifc
						.getFeature());
		if (currentTmstmp == null)
			return false;

		return currentTmstmp.equals(ifc.getModificationTimestamp());
	}

	public void addFeatureConfiguration(int mdbID, IFeatureConfiguration ifc) {
		String identifier = new StringBuilder(String.valueOf(ifc.getFeature()
				.getFeatureID())).append('_').append(mdbID).toString();
		this.cachedIFCs.put(identifier, ifc);
		// Drops the old bytes so copy serializes the new object instead of rebuilding the replaced
		// one.
		this.cachedSerializedFCs.remove(identifier);
	}

	public void invalidateEntry(int mdbID, Feature feature) {
		String identifier = new StringBuilder(String.valueOf(feature
				.getFeatureID())).append('_').append(mdbID).toString();
		this.cachedIFCs.remove(identifier);
		this.cachedSerializedFCs.remove(identifier);
	}

	/**
	 * Removes every key whose text contains the decimal mdbID, along with its serialized bytes.
	 * Removal goes through the iterator so the key set can change during the loop.
	 */
	public void invalidateEntry(int mdbID) {
		// remove everything from cache which is for this MDBID
		Iterator<String> keyIter = this.cachedIFCs.keySet().iterator();
		while (keyIter.hasNext()) {
			String identifier = keyIter.next();
			if (identifier.indexOf(String.valueOf(mdbID)) >= 0) {
				keyIter.remove();
				this.cachedSerializedFCs.remove(identifier);
			}
		}
	}

	public void clearCache() {
		this.cachedIFCs.clear();
		this.cachedSerializedFCs.clear();
	}

}
