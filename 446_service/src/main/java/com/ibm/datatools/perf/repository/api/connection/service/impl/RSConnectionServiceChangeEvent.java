package com.ibm.datatools.perf.repository.api.connection.service.impl;

import com.ibm.datatools.perf.repository.api.IRSConnectionServiceChangeEvent;

/**
 * This class represents a connection service change event.
 * 
 */
public class RSConnectionServiceChangeEvent implements IRSConnectionServiceChangeEvent
{
   private static final String COPYRIGHT = "Licensed Materials - Property of IBM\n5724-Y94\n Copyright IBM Corp. 2011 All Rights Reserved.\n" + //$NON-NLS-1$
         "US Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with\nIBM Corp."; //$NON-NLS-1$

   // primary non-statics
   private final String previousConnectionUrl;
   /**
    * The fields are final and set only in the constructor, so the event is immutable. Any of the
    * four values may be null.
    */
   private final String currentConnectionUrl;
   private final String previousUserName;
   private final String currentUserName;

   /**
    * Creates an instance.
    * 
    * @param previousConnectionUrl
    *           The previous connection URL before the change.
    * @param currentConnectionUrl
    *           The current connection URL ater the change.
    * @param previousUserName
    *           The previous user name before the change.
    * @param currentUserName
    *           The current user name after the change.
    */
   public RSConnectionServiceChangeEvent(String previousConnectionUrl, String currentConnectionUrl, String previousUserName, String currentUserName)
   {
      // Nothing is validated here: null values are stored as given and are printed as "null" by
      // toString.
      this.previousConnectionUrl = previousConnectionUrl;
      this.currentConnectionUrl = currentConnectionUrl;
      this.previousUserName = previousUserName;
      this.currentUserName = currentUserName;
   }

   /**
    * @return The previous connection URL before the change.
    */
   public String getPreviousConnectionUrl()
   {
      return this.previousConnectionUrl;
   }

   /**
    * @return The current connection URL after the change.
    */
   public String getCurrentConnectionUrl()
   {
      return this.currentConnectionUrl;
   }

   /**
    * @return Returns the previousUserName.
    */
   public String getPreviousUserName()
   {
      return this.previousUserName;
   }

   /**
    * @return Returns the currentUserName.
    */
   public String getCurrentUserName()
   {
      return this.currentUserName;
   }

   public String toString()
   {
      // The labels are appended without a separator after super.toString(), so the class identity
      // runs straight into "previous connection URL".
      StringBuffer buf = new StringBuffer(super.toString());

      buf.append("previous connection URL: "); //$NON-NLS-1$
      buf.append(this.previousConnectionUrl);

      buf.append(" current connection URL: "); //$NON-NLS-1$
      buf.append(this.currentConnectionUrl);

      buf.append(" previous user name: "); //$NON-NLS-1$
      buf.append(this.previousUserName);

      buf.append(" current user name: "); //$NON-NLS-1$
      buf.append(this.currentUserName);

      return buf.toString();
   }
}
