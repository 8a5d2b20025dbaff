package com.ibm.datatools.dsoe.common.input;

import com.ibm.datatools.dsoe.common.exception.XMLParserFailException;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;

import java.sql.Timestamp;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

/**
 * A statement: its text, its attributes (source, owner, name ...) and the SQLInfo objects the
 * tuning jobs attached to it. The SQLInfo objects are kept by type (the SQLInfo interface the object
 * implements, e.g. ExplainInfo's name), newest first. Made and pooled by SQLFactory; release()
 * returns it to the pool.
 */
public class SQLImpl implements SQL, SQLAttributes
{
   private String text;

   private HashMap attributes = new HashMap();

   private HashMap infos = new HashMap();

   private HashMap sqlInfoList;

   private boolean released;

   public String getText()
   {
      return text;
   }

   public void setText(String text)
   {
      this.text = text;
   }

   public Object getAttr(String name)
   {
      return attributes.get(name);
   }

   public Object setAttr(String name, Object value)
   {
      return attributes.put(name, value);
   }

   public void setAttributes(HashMap attributes)
   {
      this.attributes = attributes;
   }

   public SQLAttributes getAttributes()
   {
      return this;
   }

   public Object get(String name)
   {
      return attributes.get(name);
   }

   public Set getNames()
   {
      return attributes.keySet();
   }

   public HashMap listInfo()
   {
      return infos;
   }

   public void setInfo(HashMap sqlInfoList)
   {
      infos = sqlInfoList;
   }

   /** The type an SQLInfo object is kept under: the SQLInfo interface its class implements. */
   static String typeOf(SQLInfo info)
   {
      for (Class c = info.getClass(); c != null; c = c.getSuperclass())
         for (Class i : c.getInterfaces())
            if (i != SQLInfo.class && SQLInfo.class.isAssignableFrom(i))
               return i.getName();
      return info.getClass().getName();
   }

   /** The newest SQLInfo object of the type, or null. */
   public SQLInfo getInfo(String infoName)
   {
      LinkedList list = (LinkedList) infos.get(infoName);
      return list == null || list.isEmpty() ? null : (SQLInfo) list.getFirst();
   }

   /** The SQLInfo object of the type that began at the given time, or null. */
   public SQLInfo getInfo(String infoName, Timestamp ts)
   {
      LinkedList list = (LinkedList) infos.get(infoName);
      if (list != null)
         for (Iterator it = list.iterator(); it.hasNext();)
         {
            SQLInfo info = (SQLInfo) it.next();
            if (info != null && ts != null && ts.equals(info.getBeginTime()))
               return info;
         }
      return null;
   }

   public boolean addInfo(SQLInfo sqlInfo)
   {
      if (sqlInfo == null)
         return false;
      String type = typeOf(sqlInfo);
      LinkedList list = (LinkedList) infos.get(type);
      if (list == null)
      {
         list = new LinkedList();
         infos.put(type, list);
      }
      list.addFirst(sqlInfo);
      return true;
   }

   /** Removes the SQLInfo object of the type that began at the given time; all of the type when infoTS is null. */
   public boolean removeInfo(String infoName, Timestamp infoTS)
   {
      LinkedList list = (LinkedList) infos.get(infoName);
      if (list == null)
         return false;
      if (infoTS == null)
      {
         infos.remove(infoName);
         return true;
      }
      for (Iterator it = list.iterator(); it.hasNext();)
      {
         SQLInfo info = (SQLInfo) it.next();
         if (info != null && infoTS.equals(info.getBeginTime()))
         {
            it.remove();
            return true;
         }
      }
      return false;
   }

   /** Drops its text, attributes and SQLInfo objects and returns it to SQLFactory's pool. */
   public void release()
   {
      if (released)
         return;
      text = null;
      attributes = new HashMap();
      infos = new HashMap();
      sqlInfoList = null;
      released = true;
      SQLFactory.drop(this);
   }

   public boolean isReleased()
   {
      return released;
   }

   void setIsReleased(boolean released)
   {
      this.released = released;
   }

   public boolean saveSQL(String outFile, WithSQLInfo withSQLInfo) throws OSCIOException
   {
      return SQLManager.saveSQL(this, outFile, withSQLInfo == null ? 0 : withSQLInfo.getCode());
   }

   public SQL loadSQL(String inFile, WithSQLInfo withSQLInfo) throws OSCIOException, XMLParserFailException
   {
      return SQLManager.loadSQL(inFile, withSQLInfo != null && withSQLInfo != WithSQLInfo.EXCLUDE);
   }

   public void setSqlInfoList(HashMap sqlInfoList)
   {
      this.sqlInfoList = sqlInfoList;
   }

   public HashMap getSqlInfoList()
   {
      return sqlInfoList;
   }
}
