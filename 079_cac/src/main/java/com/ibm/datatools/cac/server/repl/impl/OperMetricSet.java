package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.models.server.cacserver.MetricElement;
import com.ibm.datatools.cac.models.server.cacserver.impl.MetricSetImpl;
import com.ibm.datatools.cac.oper.command.CacCmd;
import com.ibm.datatools.cac.server.oper.impl.IOperObject;
import com.ibm.datatools.cac.server.oper.impl.OperServer;
import com.ibm.datatools.cac.server.oper.util.RefreshManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

public class OperMetricSet extends MetricSetImpl implements IOperObject 
{
   /**
    * Maps each metric element name to its element; it is rebuilt by setElements().
    */
   HashMap elementMap = new HashMap();

   /**
    * This list is not read by any code shown here.
    */
   private List elements = new ArrayList();

   /**
    * Get the command object for invoking operations on the CAC Agent that
    * has discovered this metric set.
    * 
    * @return The command object
    */
   public CacCmd getCommand()
   {
      return getOperServer().getCommand();
   }

   /**
    * Convenience method to get the server that this metric set object is 
    * associated with
    * 
    * @return The server
    */
   public OperServer getOperServer()
   {
      return (OperServer) getCACServer();
   }

   /**
    * update all the elements of the metric set that are represented
    * by this object.
    */
   public synchronized void refresh()
   {
      RefreshManager.getInstance().refresh(this);
   }

   public boolean isSystemObject()
   {
      return false;
   }

   public EList getMetricElements()
   {
      return super.getMetrics();
   }
   
   public boolean eIsSet(EStructuralFeature eFeature)
   {
      // detect a get call of the metrics and load them if not loaded
      // this is just a heuristic
      // a workaround is to use eBasicIsSet()
      int id = eDerivedStructuralFeatureID(eFeature);
      // The number 2 is the derived feature ID the code treats as the metrics list.
      if (id == 2)
      {
         getMetrics();
      }
      return super.eIsSet(eFeature);
   }
   
   /**
    * Add the given metric elements to this metric set and build
    * the map of metric elements referenced by name
    * 
    * @param elements List of metric elements
    */
   public void setElements(EList elements)
   {
      EList elementList = getMetrics();
      // The new elements are appended, not swapped in, so the old metrics stay; the map is then
      // rebuilt over all of them, and if two elements share a name the later one wins.
      elementList.addAll(elements);
      elementMap.clear();
      Iterator i = elementList.iterator();
      while (i.hasNext())
      {
         MetricElement elem = (MetricElement) i.next();
         elementMap.put(elem.getName(), elem);
      }
   }

   /**
    * Return the named elements metric data
    * 
    * @param elementName Name of metric element to return
    * @return metric data
    */
   public MetricElement getElement(String elementName)
   {
      // Returns null for a name that was never added through setElements().
      return (MetricElement) elementMap.get(elementName);
   }
}
