/*
 * Runs the Informix explain_sql stored procedure for one SQL statement and returns the explain
 * output as text. obtainJoinInformation calls callExplain and prints the result. callExplain
 * unwraps the DTP connection adapter and loads an XML template from the plug-in bundle. It puts
 * the statement into that template, writes the document into a smart large object and binds it as
 * the procedure's BLOB input. It then reads the first non-null result BLOB back into a string.
 * Informix driver classes are only reached by reflection through the connection's class loader,
 * using the small create/invoke/getFieldValue helpers.
 */
package com.ibm.datatools.aqt.informixadvisor.model.logic;

import com.ibm.datatools.aqt.informixadvisor.Activator;
import com.ibm.datatools.aqt.informixadvisor.model.Join;
import com.ibm.datatools.aqt.informixadvisor.model.Query;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Blob;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Set;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionAdapter;
import org.osgi.framework.Bundle;

public class ExplainUtility {
	public static Set<Join> obtainJoinInformation(Connection conn, Query query) {
		try {
			final String explainString = callExplain(conn, query.getSqlStatement());
			System.out.println(explainString);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Returns the text of the first non-null BLOB in column 1 of the procedure's result set. It
	 * returns null when no row has one or when any exception occurs, because exceptions are
	 * printed and swallowed. The statement is closed in the finally block.
	 */
	public static String callExplain(Connection conn, String query) {
		CallableStatement cs = null;
		try {
			// Driver classes are loaded through the connection's own class loader, so the loader
			// is read again after unwrapping, because the native connection's class can differ
			// from the adapter's.
			ClassLoader cl = conn.getClass().getClassLoader();
			// unwrap the DTP connection adapter to reach the native Informix connection
			if (conn instanceof ConnectionAdapter) {
				// Reads the private "connection" field of the DTP adapter and restores its
				// accessibility flag afterwards.
				Field connectionField = ConnectionAdapter.class.getDeclaredField("connection");
				connectionField.setAccessible(true);
				conn = (Connection)connectionField.get(conn);
				cl = conn.getClass().getClassLoader();
				connectionField.setAccessible(false);
			}
			// Seven parameters: 1 and 2 are INTEGER outputs, 3 is a null string, 4 is the input
			// BLOB bound later, 5 is a null BLOB, and 6 and 7 are BLOB outputs.
			cs = conn.prepareCall(
					"{call informix.explain_sql(?, ?, ?, ?, ?, ?, ?)}");
			cs.registerOutParameter(1, java.sql.Types.INTEGER);
			cs.registerOutParameter(2, java.sql.Types.INTEGER);
			cs.setString(3, null);
			cs.setNull(5, java.sql.Types.BLOB);
			cs.registerOutParameter(6, java.sql.Types.BLOB);
			cs.registerOutParameter(7, java.sql.Types.BLOB);
	
			// openStream returns null on an IOException; stringFromStream then throws a
			// NullPointerException, which the outer catch turns into a null result.
			final InputStream template = openStream("explain/explain_in.xml");
			final String replacement;
			try {
				replacement  = stringFromStream(template);
			} finally {
				if (template != null) {
					template.close();
				}
			}
			// String.replace substitutes every {QUERY} occurrence with the trimmed statement;
			// getBytes uses the platform default charset.
			final String repla = replacement.replace("{QUERY}", query.trim());
			InputStream in = new ByteArrayInputStream(repla.getBytes());
			// The document is written in 8000-byte chunks, and Arrays.copyOf trims the last one.
			// For example, 20000 bytes are written as 8000, 8000 and 4000.
			int chunkSize = 8000;
			final byte[] chunkBuffer = new byte[chunkSize];
			
			// write the explain input document into a new smart large object
			Object ifxLob = createIfxLobDescriptor(cl, conn);
			Object lobLocator = createIfxLocator(cl);
			Object locator = createIfxSmartBlob(cl, conn);
			// IfxLoCreate opens the new large object read-write and returns an integer descriptor;
			// the same lobLocator is later wrapped in an IfxBblob for parameter 4.
			int lobFD = (Integer)invokeMethod(locator, "IfxLoCreate", new Object[] {ifxLob,
					getFieldValue(locator, "LO_RDWR"), lobLocator});
			int read;
			while ((read = in.read(chunkBuffer)) > 0) {
				invokeMethod(locator, "IfxLoWrite", new Object[] {lobFD, Arrays.copyOf(chunkBuffer, read)});
			}
			// The object is closed before it is bound, so the procedure sees the complete
			// document.
			invokeMethod(locator, "IfxLoClose", new Object[] {lobFD});
			cs.setBlob(4, (Blob)createIfxBblob(cl, lobLocator));

			final ResultSet rs = cs.executeQuery();
			while (rs.next()) {

				// Only one IfxLoRead is issued, so at most 8,000,000 bytes of the result BLOB are
				// returned.
				chunkSize = (8000 * 1000);
				byte[] b = new byte[chunkSize];
				Blob lob = rs.getBlob(1);
				if (lob != null)  {
					// The driver BLOB's locator is reopened read-only through a fresh
					// IfxSmartBlob, then closed and released before returning.
					Object l = invokeMethod(lob, "getLocator", null);
					Object lo = createIfxSmartBlob(cl, conn);
					lobFD = (Integer)invokeMethod(lo, "IfxLoOpen", new Object[] {l, getFieldValue(lo, "LO_RDONLY")});
					ByteArrayOutputStream output = new ByteArrayOutputStream();	
					int count = (Integer)invokeMethod(lo, "IfxLoRead", new Object[] {lobFD, b, chunkSize});
					output.write(b, 0, count);
					invokeMethod(lo, "IfxLoClose", new Object[] {lobFD});
					invokeMethod(lo, "IfxLoRelease", new Object[] {l});
					return output.toString();
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cs != null) {
				try {
					cs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}
		
		return null;
	}
    /**
     * Resolves the path relative to the plug-in bundle without $nl$-style argument substitution;
     * returns null if it cannot be opened.
     */
    protected static InputStream openStream(final String name) {
        final Bundle bundle = Activator.getDefault().getBundle();
        final IPath path = new Path(name);
        try {
				return FileLocator.openStream(bundle, path, false);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
    }
	
	protected static Object createIfxCblob(ClassLoader cl, Object locator) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, NoSuchMethodException, ClassNotFoundException {
		// getConstructor needs an exact parameter type match with the locator's runtime class.
		return cl.loadClass("com.informix.jdbc.IfxCblob").getConstructor(locator.getClass()).newInstance(locator);
	}

	protected static Object createIfxSmartBlob(ClassLoader cl, Connection conn) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
		// Uses the first public constructor reflection returns and passes the connection as its
		// single argument.
		return cl.loadClass("com.informix.jdbc.IfxSmartBlob").getConstructors()[0].newInstance(conn);
	}
	protected static Object createIfxLocator(ClassLoader cl) throws IllegalAccessException, InstantiationException, ClassNotFoundException {
		return cl.loadClass("com.informix.jdbc.IfxLocator").newInstance();
	}

	protected static Object createIfxLobDescriptor(ClassLoader cl, Connection conn) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, ClassNotFoundException {
		return cl.loadClass("com.informix.jdbc.IfxLobDescriptor").getConstructors()[0].newInstance(conn);
	}
	
	protected static Object createIfxBblob(ClassLoader cl, Object locator) throws IllegalArgumentException, SecurityException, InstantiationException, IllegalAccessException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
		return cl.loadClass("com.informix.jdbc.IfxBblob").getConstructor(locator.getClass()).newInstance(locator);
	}

	protected static Object getFieldValue(Object target, final String fieldName) throws SecurityException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
		// getField finds only public fields, inherited ones included; it is used here for the
		// driver's LO_RDWR and LO_RDONLY constants.
		final Field field = target.getClass().getField(fieldName);
		field.setAccessible(true);
		return field.get(target);
	}
	
	protected static Object invokeMethod(Object target, final String methodName, final Object[] arguments) throws SecurityException, NoSuchMethodException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		// A null argument array selects a no-argument method. Otherwise parameter types come from
		// getClassList and must match exactly: {lobFD, byte[]} resolves to (int, byte[]).
		if (arguments == null) {
			final Method method = target.getClass().getMethod(methodName);
			return method.invoke(target);
		}
		final Method method = target.getClass().getMethod(methodName, getClassList(arguments));
		return method.invoke(target, arguments);
	}
	
	// Integer arguments are mapped to the primitive int parameter type
	protected static Class<?>[] getClassList(final Object[] objects) {
		final Class<?>[] classes = new Class[objects.length];
		for (int i = 0; i < objects.length; i++) {
			// A null element throws a NullPointerException. Only Integer is unboxed, so {5, new
			// byte[3], 8000000} maps to {int, byte[], int}, while other wrapper types stay boxed.
			Class<?> currentClass = objects[i].getClass();
			if (currentClass == Integer.class) currentClass = Integer.TYPE;
			classes[i] = currentClass;
		}
		return classes;
	}

    protected static String stringFromStream(InputStream in) throws IOException {
        // Reads one character at a time with the default charset until end of stream; closing the
        // stream is left to the caller.
        final InputStreamReader reader = new InputStreamReader(in);
        final StringBuilder sb = new StringBuilder();
        while (true) {
            int b = reader.read();
            if (b == -1) break;
            sb.append((char)b);
        }
        return sb.toString();
    }
}
