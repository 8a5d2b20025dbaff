package com.ibm.datatools.metadata.discovery.result;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EMap;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.Measurement;

/**
 * The discovery facts of a mapping line, kept in its annotations under keys starting with
 * "discovery.": the line's status, its ranking percentile, each published measurement (metric
 * name, description, distance) and the metrics' own (freelance) annotations.
 */
public class DiscoveryAnnotationObject {

	public static final String PREFIX = "discovery."; //$NON-NLS-1$
	public static final String STATUS = PREFIX + "status"; //$NON-NLS-1$
	public static final String STATUS_DISCOVERED = "discovered"; //$NON-NLS-1$
	public static final String PERCENTILE = PREFIX + "percentile"; //$NON-NLS-1$
	public static final String MEASUREMENT_COUNT = PREFIX + "measurements"; //$NON-NLS-1$
	private static final String MEASUREMENT = PREFIX + "measurement."; //$NON-NLS-1$
	private static final String FREELANCE = PREFIX + "annotation."; //$NON-NLS-1$

	private final EMap fAnnotations;

	public DiscoveryAnnotationObject(EMap annotations) {
		fAnnotations = annotations;
	}

	/** Writes the discovery facts of a discovered mapping into a line's annotations. */
	public static void createDiscoveryAnnotation(DiscoveredMapping m, EMap annotations) {
		annotations.put(STATUS, STATUS_DISCOVERED);
		annotations.put(PERCENTILE, String.valueOf(m.getRankingSequenceNumber()));
		Measurement[] measurements = m.getMeasurements();
		int n = 0;
		for (int i = 0; measurements != null && i < measurements.length; i++) {
			Measurement ms = measurements[i];
			if (ms == null || !ms.getPublish())
				continue;
			String key = MEASUREMENT + n + "."; //$NON-NLS-1$
			annotations.put(key + "metric", String.valueOf(ms.getMetricName())); //$NON-NLS-1$
			annotations.put(key + "description", String.valueOf(ms.getDescription())); //$NON-NLS-1$
			annotations.put(key + "distance", String.valueOf(ms.getDistance())); //$NON-NLS-1$
			n++;
		}
		annotations.put(MEASUREMENT_COUNT, String.valueOf(n));
		EMap freelance = m.getFreelanceAnnotation();
		if (freelance != null) {
			for (Iterator it = freelance.entrySet().iterator(); it.hasNext();) {
				Map.Entry e = (Map.Entry) it.next();
				annotations.put(FREELANCE + e.getKey(), String.valueOf(e.getValue()));
			}
		}
	}

	/** Whether an annotation key is one of the discovery facts (not a user annotation). */
	public static boolean isDiscoveryAnnotation(String key) {
		return key != null && key.startsWith(PREFIX);
	}

	/** The line's ranking percentile (100 for the best group), 0 where none is recorded. */
	public int percentile() {
		try {
			return Integer.parseInt((String) fAnnotations.get(PERCENTILE));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The published measurements of the line, in their recorded order. */
	public Measurement[] getMeasurements() {
		int n;
		try {
			n = Integer.parseInt((String) fAnnotations.get(MEASUREMENT_COUNT));
		} catch (NumberFormatException e) {
			return new Measurement[0];
		}
		ArrayList list = new ArrayList();
		for (int i = 0; i < n; i++) {
			String key = MEASUREMENT + i + "."; //$NON-NLS-1$
			Measurement ms = new Measurement();
			ms.setMetricName((String) fAnnotations.get(key + "metric")); //$NON-NLS-1$
			ms.setDescription((String) fAnnotations.get(key + "description")); //$NON-NLS-1$
			try {
				ms.setDistance(Double.parseDouble((String) fAnnotations.get(key + "distance"))); //$NON-NLS-1$
			} catch (RuntimeException e) {
				continue;
			}
			list.add(ms);
		}
		return (Measurement[]) list.toArray(new Measurement[list.size()]);
	}

	/** The metrics' own annotations of the line, under their own keys. */
	public EMap getMetricPublishedFreelanceAnnotations() {
		EMap result = new BasicEMap();
		for (Iterator it = fAnnotations.entrySet().iterator(); it.hasNext();) {
			Map.Entry e = (Map.Entry) it.next();
			String key = (String) e.getKey();
			if (key != null && key.startsWith(FREELANCE))
				result.put(key.substring(FREELANCE.length()), e.getValue());
		}
		return result;
	}
}
