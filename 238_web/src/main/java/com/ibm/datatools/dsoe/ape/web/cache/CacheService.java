package com.ibm.datatools.dsoe.ape.web.cache;

import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The access plan explorer's cache of explained statements: an entry added gets a session id by
 * which the plan views and the web handlers find it again. A view showing an entry pings it; an
 * entry neither read nor pinged for the idle time is dropped when the next entry is added.
 */
public class CacheService {
	/** Idle time after which an entry is dropped (milliseconds). */
	static long idleTimeout = 30L * 60 * 1000;

	private static final CacheService instance = new CacheService();

	private final Map<String, CachedEntry> entries = new ConcurrentHashMap<String, CachedEntry>();

	public static CacheService getInstance() {
		return instance;
	}

	/**
	 * Adds an entry and returns its new session id.
	 */
	public String addEntry(CachedEntry entry) {
		long now = System.currentTimeMillis();
		for (Iterator<CachedEntry> it = entries.values().iterator(); it.hasNext();) {
			if (now - it.next().lastAccess > idleTimeout) {
				it.remove();
			}
		}
		String id = UUID.randomUUID().toString();
		entry.lastAccess = now;
		entries.put(id, entry);
		return id;
	}

	/**
	 * The entry of a session id, or null when there is none (never added, removed or dropped).
	 */
	public CachedEntry getEntry(String id) {
		CachedEntry entry = id == null ? null : entries.get(id);
		if (entry != null) {
			entry.lastAccess = System.currentTimeMillis();
		}
		return entry;
	}

	/**
	 * Keeps the entry of a session id from being dropped as idle.
	 */
	public void pingEntry(String id) {
		getEntry(id);
	}

	public void removeEntry(String id) {
		if (id != null) {
			entries.remove(id);
		}
	}
}
