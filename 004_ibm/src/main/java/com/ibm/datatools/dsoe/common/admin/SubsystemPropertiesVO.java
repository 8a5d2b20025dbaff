package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;

import java.io.File;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The status of the tool's tables on one subsystem (database), by qualifier and table type, kept
 * in memory and in the file BASEPATH/<subsystem ID>.xml (root SUBSYS_PROP with the database
 * version and the time written, one TABLE_STATUS element a status, as TableStatusManager writes
 * it). The statuses hold while the database's version is the one they were taken on.
 */
class SubsystemPropertiesVO
{
   static final String BASEPATH = TableStatusManager.BASEPATH;

   private String subsystemId;

   private String dbVersion;

   private boolean valid;

   private final ArrayList<TableStatus> statuses = new ArrayList<TableStatus>();

   SubsystemPropertiesVO()
   {
   }

   /** An empty, valid set for the connection's subsystem at its current version. */
   SubsystemPropertiesVO(Connection conn)
   {
      subsystemId = TableManager.getSubsystemID(conn);
      dbVersion = versionOf(conn);
      valid = true;
   }

   private static String versionOf(Connection conn)
   {
      try
      {
         return TableManager.getDBVersion(conn);
      }
      catch (Exception e)
      {
         return null;
      }
   }

   /**
    * Reads the subsystem's file. It is valid when the file exists, names the database's current
    * version and holds the status of the given table type and qualifier.
    */
   void loadData(Connection conn, TableType tableType, String qualifier) throws XMLParserFailException
   {
      subsystemId = TableManager.getSubsystemID(conn);
      statuses.clear();
      valid = false;
      File file = new File(BASEPATH + File.separator + subsystemId + ".xml");
      if (!file.exists())
         return;
      Document doc;
      try
      {
         doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
      }
      catch (Exception e)
      {
         throw new XMLParserFailException(e, null);
      }
      Element root = doc.getDocumentElement();
      dbVersion = root.hasAttribute("VERSION") ? root.getAttribute("VERSION") : null;
      NodeList list = root.getElementsByTagName("TABLE_STATUS");
      for (int i = 0; i < list.getLength(); i++)
         statuses.add(new TableStatus(list.item(i)));
      String current = versionOf(conn);
      valid = current != null && current.equals(dbVersion) && getTableStatus(qualifier, tableType) != null;
   }

   boolean isValid()
   {
      return valid;
   }

   /** Whether the statuses held were taken on the database's current version. */
   boolean isInMemoryCacheValid(Connection conn)
   {
      String current = versionOf(conn);
      return valid && current != null && current.equals(dbVersion);
   }

   TableStatus getTableStatus(String qualifier, TableType tableType)
   {
      for (TableStatus s : statuses)
         if (same(s, qualifier, tableType))
            return s;
      return null;
   }

   private static boolean same(TableStatus s, String qualifier, TableType tableType)
   {
      return s.getQualifier() != null && s.getQualifier().equals(qualifier) && s.getTableType() != null
            && tableType != null && s.getTableType().toString().equals(tableType.toString());
   }

   /** Adds the status, in place of one of the same qualifier and table type. */
   void addTableStatus(TableStatus status)
   {
      for (int i = 0; i < statuses.size(); i++)
         if (same(statuses.get(i), status.getQualifier(), status.getTableType()))
         {
            statuses.set(i, status);
            return;
         }
      statuses.add(status);
   }

   ArrayList<TableStatus> getAllCachedTableStatus()
   {
      return new ArrayList<TableStatus>(statuses);
   }

   void clearCachedTableStatus()
   {
      statuses.clear();
   }

   /** Writes every status held to the subsystem's file. */
   void toXML() throws XMLParserFailException
   {
      try
      {
         Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
         Element root = doc.createElement("SUBSYS_PROP");
         doc.appendChild(root);
         if (dbVersion != null)
            root.setAttribute("VERSION", dbVersion);
         root.setAttribute("TIME_STAMP", new Timestamp(System.currentTimeMillis()).toString());
         for (TableStatus s : statuses)
         {
            Node n = s.toXML(doc);
            root.appendChild(n);
         }
         File dir = new File(BASEPATH);
         if (!dir.exists())
            dir.mkdirs();
         Transformer t = TransformerFactory.newInstance().newTransformer();
         t.setOutputProperty(OutputKeys.INDENT, "yes");
         t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
         t.transform(new DOMSource(doc), new StreamResult(new File(BASEPATH + File.separator + subsystemId + ".xml")));
      }
      catch (Exception e)
      {
         throw new XMLParserFailException(e, null);
      }
   }
}
