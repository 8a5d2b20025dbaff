// Stand-in for the data access runtime's class com.ibm.pdq.runtime.factory.DataFactory (the database maker's, not to be used).
package com.ibm.pdq.runtime.factory;

import com.ibm.pdq.annotation.Call;
import com.ibm.pdq.annotation.Column;
import com.ibm.pdq.annotation.Select;
import com.ibm.pdq.annotation.Update;
import com.ibm.pdq.runtime.Data;
import com.ibm.pdq.runtime.ResultIterator;
import com.ibm.pdq.runtime.generator.GeneratorData;
import com.ibm.pdq.runtime.statement.Hook;
import com.ibm.pdq.runtime.statement.SqlStatementType;
import com.ibm.pdq.runtime.statement.StatementDescriptor;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Properties;

/**
 * Makes the data object on a connection: each descriptor's SQL is prepared with its cursor attributes and run by plain
 * JDBC (nothing is bound statically: the properties' execution mode changes nothing here). A data interface is
 * implemented by running the SQL of each method's Select, Update or Call annotation, its hook told before and after.
 */
public class DataFactory {
  public static Data getData(Connection connection) {
    return new JdbcData(connection);
  }

  public static Data getData(Connection connection, Properties properties) {
    return new JdbcData(connection);
  }

  /**
   * The hook is ignored here, as in the overload below. This inline data object runs its SQL
   * without calling pre or post, while pureQuery calls the hook around each method of the Data it
   * returns.
   */
  public static Data getData(Connection connection, Hook hook) {
    return new JdbcData(connection);
  }

  public static Data getData(Connection connection, Hook hook, Properties properties) {
    return new JdbcData(connection);
  }

  public static <T> T getData(Class<T> interfaceClass, Connection connection) {
    return getData(interfaceClass, connection, null, null);
  }

  public static <T> T getData(Class<T> interfaceClass, Connection connection, Properties properties) {
    return getData(interfaceClass, connection, null, properties);
  }

  public static <T> T getData(Class<T> interfaceClass, Connection connection, Hook hook) {
    return getData(interfaceClass, connection, hook, null);
  }

  public static <T> T getData(Class<T> interfaceClass, Connection connection, Hook hook, Properties properties) {
    JdbcData data = new JdbcData(connection);
    // This stub builds the interface's implementation at run time as a proxy that runs each
    // method's annotated SQL. pureQuery's factory instead loads the implementation class that its
    // generator made for the interface ahead of time.
    Object proxy = Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[] { interfaceClass, Data.class },
        (self, method, args) -> {
          Object[] params = args == null ? new Object[0] : args;
          if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
            case "equals": return self == params[0];
            case "hashCode": return System.identityHashCode(self);
            default: return interfaceClass.getName() + "@" + Integer.toHexString(System.identityHashCode(self));
            }
          }
          if (method.getDeclaringClass() == Data.class) {
            try {
              return method.invoke(data, params);
            } catch (InvocationTargetException e) {
              throw e.getCause();
            }
          }
          Select select = method.getAnnotation(Select.class);
          Update update = method.getAnnotation(Update.class);
          Call call = method.getAnnotation(Call.class);
          SqlStatementType type = select != null ? SqlStatementType.QUERY : update != null ? SqlStatementType.UPDATE
              : call != null ? SqlStatementType.CALL : null;
          if (type == null)
            throw new UnsupportedOperationException(method.getName() + " has no SQL annotation");
          if (hook != null)
            hook.pre(method.getName(), (Data) self, type, params);
          Object result;
          if (select != null)
            result = data.query(select.sql(), method.getReturnType(), method.getGenericReturnType(), params);
          else if (update != null)
            result = data.update(update.sql(), params);
          else
            result = data.callSql(call.sql(), params);
          if (method.getReturnType() == void.class)
            result = null;
          if (hook != null)
            hook.post(method.getName(), (Data) self, result, type, params);
          return result;
        });
    return interfaceClass.cast(proxy);
  }

  private static final class JdbcData implements Data, GeneratorData {
    private final Connection connection;

    JdbcData(Connection connection) {
      this.connection = connection;
    }

    public void setAutoCommit(boolean autoCommit) {
      try {
        connection.setAutoCommit(autoCommit);
      } catch (SQLException e) {
        // Each SQLException here, and in the methods below, comes out as a plain RuntimeException
        // with it as the cause. pureQuery's runtime reports such errors as its
        // DataRuntimeException.
        throw new RuntimeException(e);
      }
    }

    public void commit() {
      try {
        connection.commit();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public void rollback() {
      try {
        connection.rollback();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public void close() {
      try {
        connection.close();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public <T> Iterator<T> queryIterator(String sql, Class<T> returnClass, Object... parameters) {
      return rows(sql, returnClass, parameters);
    }

    @SuppressWarnings("unchecked")
    public <T> T queryFirst(String sql, Class<T> returnClass, Object... parameters) {
      return (T) query(sql, returnClass, returnClass, parameters);
    }

    public int update(String sql, Object... parameters) {
      List<Object> values = new ArrayList<>();
      try (PreparedStatement ps = connection.prepareStatement(markers(sql, parameters, values))) {
        bind(ps, values);
        return ps.executeUpdate();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    /** a Call method: the first result set's rows as a list of maps where the call returns one, else the update count */
    Object callSql(String sql, Object... parameters) {
      List<Object> values = new ArrayList<>();
      try (CallableStatement cs = connection.prepareCall(markers(sql, parameters, values))) {
        bind(cs, values);
        if (!cs.execute())
          return cs.getUpdateCount();
        List<Object> list = new ArrayList<>();
        try (ResultSet rs = cs.getResultSet()) {
          while (rs.next())
            list.add(row(rs, Map.class));
        }
        return list;
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    /** a Select method's result: an iterator, list or array of rows, or the first row */
    Object query(String sql, Class<?> returnType, Type genericType, Object... parameters) {
      Class<?> rowClass = returnType;
      if (returnType.isArray())
        rowClass = returnType.getComponentType();
      else if (returnType == Iterator.class || returnType == ResultIterator.class || returnType == List.class)
        rowClass = elementClass(genericType);
      RowIterator<?> rows = rows(sql, rowClass, parameters);
      if (returnType == Iterator.class || returnType == ResultIterator.class)
        return rows;
      try {
        if (returnType == List.class || returnType.isArray()) {
          List<Object> list = new ArrayList<>();
          while (rows.hasNext())
            list.add(rows.next());
          if (returnType == List.class)
            return list;
          Object array = Array.newInstance(rowClass, list.size());
          for (int i = 0; i < list.size(); i++)
            Array.set(array, i, list.get(i));
          return array;
        }
        return rows.hasNext() ? rows.next() : null;
      } finally {
        if (returnType != Iterator.class && returnType != ResultIterator.class)
          rows.close();
      }
    }

    private <T> RowIterator<T> rows(String sql, Class<T> rowClass, Object... parameters) {
      List<Object> values = new ArrayList<>();
      try {
        PreparedStatement ps = connection.prepareStatement(markers(sql, parameters, values));
        bind(ps, values);
        return new RowIterator<>(ps, ps.executeQuery(), rowClass);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    private PreparedStatement prepare(StatementDescriptor sd, boolean call) throws SQLException {
      int[] a = sd.getStatementAttributes();
      return call ? connection.prepareCall(sd.getProcessedSql(), a[4], a[2], a[3])
          : connection.prepareStatement(sd.getProcessedSql(), a[4], a[2], a[3]);
    }

    public ResultSet queryResults(StatementDescriptor sd, Object... params) {
      try {
        PreparedStatement ps = prepare(sd, false);
        sd.handleParameters(ps, params);
        return ps.executeQuery();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public int update(StatementDescriptor sd, Object... params) {
      try (PreparedStatement ps = prepare(sd, false)) {
        sd.handleParameters(ps, params);
        return ps.executeUpdate();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public Object call(StatementDescriptor sd, Object... params) {
      try {
        CallableStatement cs = (CallableStatement) prepare(sd, true);
        sd.handleParameters(cs, params);
        cs.execute();
        return sd.handleCall(cs, params);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }
  }

  /** The rows of an open query; the statement is closed after the last row or by close. */
  private static final class RowIterator<T> implements ResultIterator<T> {
    private final PreparedStatement statement;
    private final ResultSet rs;
    private final Class<T> rowClass;
    private Boolean ahead;

    RowIterator(PreparedStatement statement, ResultSet rs, Class<T> rowClass) {
      this.statement = statement;
      this.rs = rs;
      this.rowClass = rowClass;
    }

    public boolean hasNext() {
      if (ahead == null) {
        try {
          ahead = !statement.isClosed() && rs.next();
        } catch (SQLException e) {
          throw new RuntimeException(e);
        }
        if (!ahead)
          close();
      }
      return ahead;
    }

    @SuppressWarnings("unchecked")
    public T next() {
      if (!hasNext())
        throw new NoSuchElementException();
      ahead = null;
      try {
        return (T) row(rs, rowClass);
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }

    public void close() {
      try {
        statement.close();
      } catch (SQLException e) {
        throw new RuntimeException(e);
      }
    }
  }

  private static Class<?> elementClass(Type type) {
    if (type instanceof ParameterizedType) {
      Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
      if (arg instanceof Class)
        return (Class<?>) arg;
      if (arg instanceof ParameterizedType)
        return (Class<?>) ((ParameterizedType) arg).getRawType();
    }
    return Map.class;
  }

  /**
   * The SQL with each marker as `?`, the value of each collected in order: `?` the next parameter, `?n` the n-th,
   * `?n.p` property p of the n-th, `:p` property p of the first; quoted text is left as it is.
   */
  static String markers(String sql, Object[] params, List<Object> values) {
    StringBuilder out = new StringBuilder();
    int next = 0;
    for (int i = 0; i < sql.length(); i++) {
      char c = sql.charAt(i);
      if (c == '\'' || c == '"') {
        int end = sql.indexOf(c, i + 1);
        end = end < 0 ? sql.length() - 1 : end;
        out.append(sql, i, end + 1);
        i = end;
      } else if (c == '?' || (c == ':' && i + 1 < sql.length() && Character.isJavaIdentifierStart(sql.charAt(i + 1))
          && (i == 0 || sql.charAt(i - 1) != ':'))) {
        int j = i + 1;
        while (j < sql.length() && Character.isDigit(sql.charAt(j)))
          j++;
        Object owner;
        if (c == ':')
          owner = params[0];
        else if (j > i + 1)
          owner = params[Integer.parseInt(sql.substring(i + 1, j)) - 1];
        else
          owner = params[next++];
        if (c == ':' || (j < sql.length() - 1 && sql.charAt(j) == '.' && Character.isJavaIdentifierStart(sql.charAt(j + 1)))) {
          int k = c == ':' ? j : j + 1;
          int e = k;
          while (e < sql.length() && Character.isJavaIdentifierPart(sql.charAt(e)))
            e++;
          values.add(property(owner, sql.substring(k, e)));
          j = e;
        } else {
          values.add(owner);
        }
        out.append('?');
        i = j - 1;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }

  private static void bind(PreparedStatement ps, List<Object> values) throws SQLException {
    for (int i = 0; i < values.size(); i++) {
      Object v = values.get(i);
      if (v != null) {
        ps.setObject(i + 1, v);
        continue;
      }
      int type = Types.VARCHAR;
      try {
        type = ps.getParameterMetaData().getParameterType(i + 1);
      } catch (SQLException e) {
        // the driver does not describe its parameters: null as a character value
      }
      ps.setNull(i + 1, type);
    }
  }

  /** a bean's property (its getter, is-method or public field, or the one whose Column names it), or a map's entry */
  private static Object property(Object owner, String name) {
    if (owner instanceof Map) {
      for (Map.Entry<?, ?> e : ((Map<?, ?>) owner).entrySet())
        if (name.equalsIgnoreCase(String.valueOf(e.getKey())))
          return e.getValue();
      return null;
    }
    try {
      for (Method m : owner.getClass().getMethods()) {
        String n = m.getName();
        if (m.getParameterCount() == 0 && m.getReturnType() != void.class && !Modifier.isStatic(m.getModifiers())
            && (names(m, n.startsWith("get") ? n.substring(3) : n.startsWith("is") ? n.substring(2) : null, name)))
          return m.invoke(owner);
      }
      for (Field f : owner.getClass().getFields())
        if (!Modifier.isStatic(f.getModifiers()) && names(f, f.getName(), name))
          return f.get(owner);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
    throw new IllegalArgumentException(owner.getClass().getName() + " has no property " + name);
  }

  private static boolean names(AccessibleObject member, String propertyName, String name) {
    Column column = member.getAnnotation(Column.class);
    if (column != null && name.equalsIgnoreCase(column.name()))
      return true;
    return propertyName != null && name.equalsIgnoreCase(propertyName);
  }

  /** the current row as rowClass: a map of the columns, the first column's value, or a bean whose properties are set */
  private static Object row(ResultSet rs, Class<?> rowClass) throws SQLException {
    ResultSetMetaData md = rs.getMetaData();
    if (Map.class.isAssignableFrom(rowClass)) {
      Map<String, Object> map = new LinkedHashMap<>();
      for (int i = 1; i <= md.getColumnCount(); i++)
        map.put(md.getColumnLabel(i), rs.getObject(i));
      return map;
    }
    if (rowClass.getName().startsWith("java.") || rowClass.isPrimitive())
      return value(rs, 1, rowClass);
    try {
      Object bean = rowClass.getDeclaredConstructor().newInstance();
      for (int i = 1; i <= md.getColumnCount(); i++)
        setProperty(bean, md.getColumnLabel(i), rs, i);
      return bean;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  private static void setProperty(Object bean, String column, ResultSet rs, int i)
      throws SQLException, ReflectiveOperationException {
    for (Method m : bean.getClass().getMethods())
      if (m.getParameterCount() == 1 && m.getName().startsWith("set") && names(m, m.getName().substring(3), column)) {
        m.invoke(bean, value(rs, i, m.getParameterTypes()[0]));
        return;
      }
    for (Field f : bean.getClass().getFields())
      if (!Modifier.isStatic(f.getModifiers()) && names(f, f.getName(), column)) {
        f.set(bean, value(rs, i, f.getType()));
        return;
      }
  }

  private static Object value(ResultSet rs, int i, Class<?> type) throws SQLException {
    if (type.isPrimitive()) {
      Class<?> boxed = type == int.class ? Integer.class : type == long.class ? Long.class
          : type == short.class ? Short.class : type == byte.class ? Byte.class : type == double.class ? Double.class
          : type == float.class ? Float.class : type == boolean.class ? Boolean.class : Character.class;
      Object v = rs.getObject(i, boxed);
      return v != null ? v : Array.get(Array.newInstance(type, 1), 0);
    }
    return type == Object.class ? rs.getObject(i) : rs.getObject(i, type);
  }
}
