package com.ibm.cac.poolmgr;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.sql.ConnectionEvent;
import javax.sql.ConnectionEventListener;

import com.ibm.cac.jdbc.PooledConnection;

/**
 * Pool of the pool manager driver: a "jdbc:cac:poolmgr:REST" URL is connected as "jdbc:cac:REST"
 * through the driver dx; up to the pool size of closed connections per URL and user are kept and
 * handed out again instead of connecting anew. A connection that met an error is not kept.
 */
public class PoolManager implements ConnectionEventListener {
	private static final String POOL_PREFIX = "jdbc:cac:poolmgr:";

	public com.ibm.cac.jdbc.Driver dx;
	private final int size;
	private final Map<String, List<PooledConnection>> free = new HashMap<>();
	private final Map<PooledConnection, String> keys = new HashMap<>();

	public PoolManager(int size) throws SQLException {
		this.size = size;
		try {
			dx = new com.ibm.cac.jdbc.Driver();
		} catch (Exception e) {
			throw new SQLException(e.getMessage());
		}
	}

	public synchronized java.sql.Connection getConnection(String url, String uid, String password) throws SQLException {
		String key = url + "\u0000" + uid;
		List<PooledConnection> list = free.get(key);
		PooledConnection pc = list == null || list.isEmpty() ? null : list.remove(list.size() - 1);
		if (pc == null) {
			String target = url.startsWith(POOL_PREFIX) ? "jdbc:cac:" + url.substring(POOL_PREFIX.length()) : url;
			Properties info = new Properties();
			if (uid != null)
				info.setProperty(dx.szUserID, uid);
			if (password != null)
				info.setProperty(dx.szUserPassword, password);
			java.sql.Connection physical = dx.connect(target, info);
			if (physical == null)
				throw new SQLException("Not a data server URL: " + url, "08001");
			pc = new PooledConnection(physical);
			pc.addConnectionEventListener(this);
			keys.put(pc, key);
		}
		return pc.getConnection();
	}

	public synchronized void connectionClosed(ConnectionEvent event) {
		PooledConnection pc = (PooledConnection) event.getSource();
		List<PooledConnection> list = free.computeIfAbsent(keys.get(pc), k -> new ArrayList<>());
		if (list.size() < size) {
			list.add(pc);
			return;
		}
		discard(pc);
	}

	public synchronized void connectionErrorOccurred(ConnectionEvent event) {
		discard((PooledConnection) event.getSource());
	}

	private void discard(PooledConnection pc) {
		keys.remove(pc);
		try {
			pc.close();
		} catch (SQLException e) {
			// already unusable
		}
	}
}
