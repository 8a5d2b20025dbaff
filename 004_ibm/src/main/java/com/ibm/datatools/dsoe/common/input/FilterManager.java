package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterDirectoryMissingException;
import com.ibm.datatools.dsoe.common.input.exception.FilterManagerInitializeFailException;
import com.ibm.datatools.dsoe.common.input.exception.FilterNotFoundException;
import com.ibm.datatools.dsoe.common.input.exception.InvalidFilterTypeException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Makes the filters of the statement sources and knows, from the filter templates, the conditions
 * each source offers and the kind of data of each column (CHAR_DATA, DATE, TIME, TIMESTAMP,
 * LOB_DATA or a number), by which the SQL collection generators write a condition's value.
 * A template is the file <TYPE>.xml (for a DB2 version, <TYPE>_V<version>.xml first) in the
 * configuration's filter template folder: a FILTER element holding one CONDITION element a
 * column, with its LHS, its default OP and RHS, and its DATATYPE. The column maps are filled
 * from the templates when they are first read.
 */
public class FilterManager
{
   private static final String className = FilterManager.class.getName();

   public static final Hashtable<String, String> PACKAGE_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> PLAN_PACKAGE_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> CACHE_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> CACHE_COLUMN_MAP_V10NFM = new Hashtable<String, String>();

   public static final Hashtable<String, String> QMF_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> QMFHPO_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> QM_STATIC_SQL_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> QM_DYNAMIC_SQL_COLUMN_MAP = new Hashtable<String, String>();

   public static final Hashtable<String, String> APPLSRC_COLUMN_MAP = new Hashtable<String, String>();

   private static final Hashtable<String, Condition[]> templates = new Hashtable<String, Condition[]>();

   /** The column map of a source kind, or null when the kind has none. */
   private static Hashtable<String, String> columnMap(String template)
   {
      if (template.equals("PACKAGE"))
         return PACKAGE_COLUMN_MAP;
      if (template.equals("PLAN"))
         return PLAN_PACKAGE_MAP;
      if (template.equals("CACHE"))
         return CACHE_COLUMN_MAP;
      if (template.equals("CACHE_V10NFM"))
         return CACHE_COLUMN_MAP_V10NFM;
      if (template.equals("QMF"))
         return QMF_COLUMN_MAP;
      if (template.equals("QMFHPO"))
         return QMFHPO_COLUMN_MAP;
      if (template.equals("QUERYMONITORSTATICSQL"))
         return QM_STATIC_SQL_COLUMN_MAP;
      if (template.equals("QUERYMONITORDYNAMICSQL"))
         return QM_DYNAMIC_SQL_COLUMN_MAP;
      if (template.equals("APPLSRC"))
         return APPLSRC_COLUMN_MAP;
      return null;
   }

   /** Reads the named template once; null when the folder holds no such file. */
   private static synchronized Condition[] template(String name) throws FilterManagerInitializeFailException
   {
      Condition[] conditions = templates.get(name);
      if (conditions != null)
         return conditions;
      File file = new File(InputConst.getFilterTemplatePath() + name + ".xml");
      if (!file.isFile())
         return null;
      try
      {
         Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
         NodeList list = root.getElementsByTagName("CONDITION");
         conditions = new Condition[list.getLength()];
         Hashtable<String, String> map = columnMap(name);
         for (int i = 0; i < list.getLength(); i++)
         {
            Element e = (Element) list.item(i);
            conditions[i] = new Condition(e.getAttribute("LHS"), e.getAttribute("OP"), e.getAttribute("RHS"));
            if (map != null && e.hasAttribute("DATATYPE"))
               map.put(e.getAttribute("LHS"), e.getAttribute("DATATYPE"));
         }
      }
      catch (Exception e)
      {
         if (InputConst.isTraceEnabled())
            InputConst.exceptionTraceOnly(e, className, "template(String)", "Failed to read the filter template " + file);
         throw new FilterManagerInitializeFailException(e, new OSCMessage(InputConst.FILTER_MANAGER_INIT_FAIL));
      }
      templates.put(name, conditions);
      return conditions;
   }

   /** The conditions a source offers, as its template lists them. */
   public static Condition[] listConditions(FilterType type) throws FilterManagerInitializeFailException
   {
      Condition[] conditions = template(type.toString());
      if (conditions == null)
         throw new FilterManagerInitializeFailException(null, new OSCMessage(InputConst.FILTER_MANAGER_INIT_FAIL));
      if (type == FilterType.CACHE)
         template("CACHE_V10NFM");
      return conditions.clone();
   }

   /** The conditions a source offers on a DB2 version: its version's template, else its own. */
   public static Condition[] listConditions(FilterType type, int db2Version) throws FilterManagerInitializeFailException
   {
      Condition[] conditions = template(type.toString() + "_V" + db2Version);
      return conditions != null ? conditions.clone() : listConditions(type);
   }

   /** The kind of data of a source's column, or null when its template does not list it. */
   public static String getColumnDataType(FilterType type, String columnName) throws FilterManagerInitializeFailException
   {
      listConditions(type);
      Hashtable<String, String> map = columnMap(type.toString());
      String dataType = map == null ? null : map.get(columnName);
      if (dataType == null && type == FilterType.CACHE)
         dataType = CACHE_COLUMN_MAP_V10NFM.get(columnName);
      return dataType;
   }

   /** A filter of the type with the given conditions. */
   public static Filter createFilter(FilterType type, List conditions) throws FilterCreateFailException
   {
      if (type == null)
         throw new FilterCreateFailException(null, new OSCMessage(InputConst.INVALID_FILTER_TYPE));
      FilterImpl filter = new FilterImpl();
      filter.setType(type);
      filter.setConditions(new ArrayList(conditions == null ? new ArrayList() : conditions));
      return filter;
   }

   /*
    * Named filters are kept one file a filter, <name>.xml in the folder of their type under the
    * workspace's filter folder: a FILTER element (its NAME, TYPE and DESCRIPTION) holding one
    * CONDITION element a condition (LHS, OP, RHS), as the templates hold theirs.
    */

   private static File filterFolder(FilterType type)
   {
      return new File(InputConst.getFilterPath() + type.toString());
   }

   /** The names of the filters saved with this type, sorted; the type's folder must exist. */
   public static String[] listFilterNames(FilterType type) throws FilterDirectoryMissingException
   {
      File[] files = filterFolder(type).listFiles((dir, name) -> name.endsWith(".xml"));
      if (files == null)
         throw new FilterDirectoryMissingException(null, new OSCMessage(InputConst.FILTER_DIRECTORY_MISSING));
      String[] names = new String[files.length];
      for (int i = 0; i < files.length; i++)
         names[i] = files[i].getName().substring(0, files[i].getName().length() - 4);
      java.util.Arrays.sort(names);
      return names;
   }

   /** The filter of this type saved under the name. */
   public static Filter loadFilter(FilterType type, String name)
         throws FilterNotFoundException, XMLParserFailException, InvalidFilterTypeException, FilterCreateFailException
   {
      if (type == null)
         throw new InvalidFilterTypeException(null, new OSCMessage(InputConst.INVALID_FILTER_TYPE));
      return loadFilter(type, new File(filterFolder(type), name + ".xml"));
   }

   /** The filter written in the file, which must be of the given type when it names one. */
   public static Filter loadFilter(FilterType type, File file)
         throws FilterNotFoundException, XMLParserFailException, InvalidFilterTypeException, FilterCreateFailException
   {
      if (!file.isFile())
         throw new FilterNotFoundException(null, new OSCMessage(InputConst.FILTER_NOT_FOUND));
      Element root;
      try
      {
         root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getDocumentElement();
      }
      catch (Exception e)
      {
         if (InputConst.isTraceEnabled())
            InputConst.exceptionTraceOnly(e, className, "loadFilter(FilterType, File)", "Failed to read the filter " + file);
         throw new XMLParserFailException(e, new OSCMessage("01010603", file.getPath()));
      }
      if (type == null || root.hasAttribute("TYPE") && !root.getAttribute("TYPE").equals(type.toString()))
         throw new InvalidFilterTypeException(null, new OSCMessage(InputConst.INVALID_FILTER_TYPE));
      NodeList list = root.getElementsByTagName("CONDITION");
      List<Condition> conditions = new ArrayList<Condition>();
      for (int i = 0; i < list.getLength(); i++)
      {
         Element e = (Element) list.item(i);
         conditions.add(new Condition(e.getAttribute("LHS"), e.getAttribute("OP"), e.getAttribute("RHS")));
      }
      Filter filter = createFilter(type, conditions);
      filter.setName(root.getAttribute("NAME"));
      filter.setDescription(root.hasAttribute("DESCRIPTION") ? root.getAttribute("DESCRIPTION") : null);
      return filter;
   }

   /** Saves the filter under the name in its type's folder (made when missing), replacing one of the same name. */
   public static void saveFilter(Filter filter, String name) throws OSCIOException
   {
      File folder = filterFolder(filter.getType());
      File file = new File(folder, name + ".xml");
      try
      {
         folder.mkdirs();
         Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
         Element root = doc.createElement("FILTER");
         root.setAttribute("NAME", name);
         root.setAttribute("TYPE", filter.getType().toString());
         if (filter.getDescription() != null)
            root.setAttribute("DESCRIPTION", filter.getDescription());
         doc.appendChild(root);
         for (Condition c : filter.getConditions())
         {
            Element e = doc.createElement("CONDITION");
            e.setAttribute("LHS", c.getLhs() == null ? "" : c.getLhs());
            e.setAttribute("OP", c.getOp() == null ? "" : c.getOp());
            e.setAttribute("RHS", c.getRhs() == null ? "" : c.getRhs());
            root.appendChild(e);
         }
         Transformer t = TransformerFactory.newInstance().newTransformer();
         t.setOutputProperty(OutputKeys.INDENT, "yes");
         t.transform(new DOMSource(doc), new StreamResult(file));
      }
      catch (Exception e)
      {
         throw new OSCIOException(e, new OSCMessage("01010601", file.getPath()));
      }
   }

   /** Deletes the filter of this type saved under the name; false when there is none. */
   public static boolean deleteFilter(FilterType type, String name)
   {
      return new File(filterFolder(type), name + ".xml").delete();
   }

   /*
    * The SQL procedures of a DB2 for z/OS subsystem (routines of type P in language SQL of the
    * catalog) chosen by the conditions: each an SYSIBM.SYSROUTINES column (plain or qualified), an
    * operator (=, <>, <, >, <=, >=, LIKE, NOT LIKE, IN, NOT IN: the values of IN comma separated)
    * and a value, given as a parameter.
    */
   private static final String SQLPROC_QUERY = "SELECT SCHEMA, OWNER, COLLID, NAME, VERSION, PARM_COUNT, ORIGIN, EXTERNAL_NAME"
         + " FROM SYSIBM.SYSROUTINES WHERE ROUTINETYPE = 'P' AND LANGUAGE = 'SQL'";

   private static final java.util.List<String> SQLPROC_OPS = java.util.Arrays.asList("=", "<>", "<", ">", "<=", ">=",
         "LIKE", "NOT LIKE", "IN", "NOT IN");

   /** The SQL procedures (Procedure) the conditions choose, in schema and name order. */
   public static List<Procedure> listSQLProcedures(java.sql.Connection conn, List conditions)
         throws com.ibm.datatools.dsoe.common.da.exception.OSCSQLException
   {
      StringBuilder sql = new StringBuilder(SQLPROC_QUERY);
      List<String> values = new ArrayList<String>();
      if (conditions != null)
      {
         for (Object o : conditions)
         {
            Condition c = (Condition) o;
            String column = c.getLhs() == null ? "" : c.getLhs().trim().toUpperCase();
            if (column.startsWith("SYSIBM.SYSROUTINES."))
               column = column.substring("SYSIBM.SYSROUTINES.".length());
            String op = c.getOp() == null ? "" : c.getOp().trim().toUpperCase().replaceAll("\\s+", " ");
            if (!column.matches("[A-Z_][A-Z0-9_]*") || !SQLPROC_OPS.contains(op) || c.getRhs() == null)
               continue;
            sql.append(" AND ").append(column).append(' ').append(op);
            if (op.endsWith("IN"))
            {
               String[] items = c.getRhs().split(",");
               sql.append(" (");
               for (int i = 0; i < items.length; i++)
               {
                  sql.append(i == 0 ? "?" : ", ?");
                  values.add(unquote(items[i].trim()));
               }
               sql.append(')');
            }
            else
            {
               sql.append(" ?");
               values.add(unquote(c.getRhs().trim()));
            }
         }
      }
      sql.append(" ORDER BY SCHEMA, NAME");
      List<Procedure> procs = new ArrayList<Procedure>();
      try
      {
         java.sql.PreparedStatement ps = conn.prepareStatement(sql.toString());
         try
         {
            for (int i = 0; i < values.size(); i++)
               ps.setString(i + 1, values.get(i));
            java.sql.ResultSet rs = ps.executeQuery();
            while (rs.next())
               procs.add(new SQLProcedure(trim(rs.getString(1)), trim(rs.getString(2)), trim(rs.getString(3)),
                     trim(rs.getString(4)), trim(rs.getString(5)), rs.getInt(6), trim(rs.getString(7)), trim(rs.getString(8))));
            rs.close();
         }
         finally
         {
            ps.close();
         }
      }
      catch (java.sql.SQLException e)
      {
         if (InputConst.isTraceEnabled())
            InputConst.exceptionTraceOnly(e, className, "listSQLProcedures", "Failed to list the SQL procedures");
         throw new com.ibm.datatools.dsoe.common.da.exception.OSCSQLException(e, null, e.getErrorCode(), e.getSQLState());
      }
      return procs;
   }

   private static String unquote(String value)
   {
      return value.length() > 1 && value.startsWith("'") && value.endsWith("'") ? value.substring(1, value.length() - 1) : value;
   }

   private static String trim(String value)
   {
      return value == null ? null : value.trim();
   }

   /** A row of SYSIBM.SYSROUTINES. */
   private static class SQLProcedure implements Procedure
   {
      private final String schema, owner, collID, name, version, origin, externalName;

      private final int parmCount;

      SQLProcedure(String schema, String owner, String collID, String name, String version, int parmCount,
            String origin, String externalName)
      {
         this.schema = schema;
         this.owner = owner;
         this.collID = collID;
         this.name = name;
         this.version = version;
         this.parmCount = parmCount;
         this.origin = origin;
         this.externalName = externalName;
      }

      public String getSchema() { return schema; }

      public String getOwner() { return owner; }

      public String getCollID() { return collID; }

      public String getName() { return name; }

      public String getVersion() { return version; }

      public int getParmCount() { return parmCount; }

      public String getOrigin() { return origin; }

      public String getExternalName() { return externalName; }
   }
}
