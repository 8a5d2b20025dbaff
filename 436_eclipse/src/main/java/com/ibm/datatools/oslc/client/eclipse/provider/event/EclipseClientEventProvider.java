/*
 * Sends the client information item to each listener once, at registration, and does nothing else;
 * item tracking calls are accepted and ignored.
 */
package com.ibm.datatools.oslc.client.eclipse.provider.event;

import com.ibm.datatools.oslc.core.client.event.EventListener;
import com.ibm.datatools.oslc.core.client.event.IEventProvider;
import com.ibm.datatools.oslc.core.client.model.Item;
import com.ibm.datatools.oslc.core.client.util.ClientUtil;

public class EclipseClientEventProvider implements IEventProvider
{
   @Override
   public void addEventListener( EventListener eventListener )
   {
      Item item = ClientUtil.getClientInfoItem();
      // The update runs inside addEventListener, before it returns.
      eventListener.update( item );
   }

   @Override
   public void addItem( Item item )
   {
   }

   @Override
   public void removeItem( Item item )
   {
   }
}
