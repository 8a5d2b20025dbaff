/*
 * Exposes Observable's protected setChanged so outside code can make notifyObservers notify.
 */
package com.ibm.datatools.routines.oledb.util;

import java.util.Observable;

public class SloshBucketObservable extends Observable
{
   public SloshBucketObservable()
   {
   }

   // change to public
   public void setChanged()
   {
      super.setChanged();
   }
}
