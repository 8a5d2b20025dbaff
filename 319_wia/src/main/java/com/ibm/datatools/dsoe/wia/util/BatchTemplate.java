/*
 * Buffers the parameter arrays passed to addJob and hands them to the subclass's execute as one
 * flat list when a flush rule fires, then empties the buffer. The int constructor flushes when the
 * job count equals bsize. The no-argument form flushes once the summed length of String parameters
 * passes 1024. Callers end with finishBatch so that a partial batch is sent.
 */
package com.ibm.datatools.dsoe.wia.util;

import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

public abstract class BatchTemplate {
   /**
    * Holds one entry per addJob call, kept in call order.
    */
   private Collection<Object[]> paraList;

   private final int batchSize;

   /**
    * Counted only in length mode. For example, jobs with 600- and 500-character strings reach
    * 1100, which passes 1024 on the second call.
    */
   private int paraSize;

   public BatchTemplate(int bsize) {
      this.batchSize = bsize;
      paraList = new ArrayList<Object[]>(bsize);
   }

   public BatchTemplate() {
      this.batchSize = -1;
      paraList = new LinkedList<Object[]>();
      this.paraSize = 0;
   }

   public void addJob(Object... objs) throws ConnectionFailException, OSCSQLException,
         SQLException {
      paraList.add(objs);

      if (batchSize == -1) {// no fixed batch size: flush by accumulated string length
         for (Object obj : objs) {
            if (obj instanceof String) {
               paraSize += ((String) obj).length();
            }
         }
      }

      // If execute throws, paraList and paraSize keep their contents.
      if (isNeedExecute()) {
         execute(prepareParas());
         paraList.clear();
         this.paraSize = 0;
      }
   }

   private Collection<Object> prepareParas() throws ConnectionFailException, OSCSQLException,
         SQLException {
      // Jobs (a, b) and (c) flatten to [a, b, c], so execute receives no job boundaries.
      List<Object> batchParas = new ArrayList<Object>(paraList.size());

      for (Object[] paras : paraList) {
         for (Object para : paras) {
            batchParas.add(para);
         }
      }
      return batchParas;
   }

   /**
    * Sends whatever is still buffered, and nothing when the buffer is empty. The buffer is
    * cleared afterwards.
    */
   public void finishBatch() throws ConnectionFailException, OSCSQLException, SQLException {
      Collection<Object> paras = prepareParas();

      // An addJob call with no arguments buffers an empty array, which flattens to nothing and
      // stays in the buffer.
      if (!paras.isEmpty()) {
         execute(paras);
         paraList.clear();
         this.paraSize = 0;
      }
   }

   protected boolean isNeedExecute() {
      if (batchSize == -1) {
         if (paraSize > (1024)) {
            return true;
         } else {
            return false;
         }
      } else {
         if (paraList.size() == batchSize) {
            return true;
         } else {
            return false;
         }
      }
   }

   protected abstract void execute(Collection<Object> paras) throws ConnectionFailException,
         OSCSQLException, SQLException;
}
