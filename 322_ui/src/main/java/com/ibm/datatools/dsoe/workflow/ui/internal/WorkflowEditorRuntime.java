/*
 * Keeps one shared runtime that turns class names into action and event-handler objects, creating
 * each one by reflection on first request and reusing it afterwards. getInstance lazily builds the
 * single runtime. getActionInstance and getHandlerInstance each look the name up in their own map;
 * on a miss they load the class, instantiate it with its no-argument constructor, store it and
 * return it. All three methods are synchronized, so map lookups and insertions happen one thread
 * at a time.
 */
package com.ibm.datatools.dsoe.workflow.ui.internal;

import com.ibm.datatools.dsoe.workflow.ui.api.IAction;
import com.ibm.datatools.dsoe.workflow.ui.api.IEventHandler;
import com.ibm.datatools.dsoe.workflow.ui.util.Utility;

import java.util.Hashtable;
import java.util.Map;

public class WorkflowEditorRuntime
{
  private static String CLASSNAME = WorkflowEditorRuntime.class.getName();

  private static  WorkflowEditorRuntime instance = null;

  private Map  actionInstances= null;

  private Map handlerInstances= null;

  private WorkflowEditorRuntime()
  {
    actionInstances= new Hashtable();
    handlerInstances=new Hashtable();   
  }

  /**
   * Synchronized so that two first callers cannot each build a runtime; every later call returns
   * the same object.
   */
  synchronized public static WorkflowEditorRuntime getInstance()
  {
    if (instance == null)
    {
      instance= new WorkflowEditorRuntime();
    }

    return instance;
  }

  synchronized public IAction getActionInstance(String className)
  {
    String methodName= "synchronized public IAction getActionInstance(String className)";
    if (Utility.isEmptyString(className))
    {
      if(Utility.isTraceEnabled()){       
        Utility.warningTrace(CLASSNAME,methodName,"Input parameter is null, and null is returned.");
      }           
      return null;
    }

    // One instance is kept per class name, so every caller asking for the same name shares one
    // IAction object and its state.
    IAction action= (IAction) actionInstances.get(className);

    if (action == null)
    {
      try
      {
        // Any failure is caught below as a Throwable and yields null, for example an unknown
        // class, a class that is not an IAction, or one without an accessible no-argument
        // constructor. Nothing is cached in that case, so the next call tries again.
        Class actionClass= Class.forName(className);
        action= (IAction) actionClass.newInstance();
        actionInstances.put(className, action);
        return action;
      }
      catch (Throwable e)
      {
        if(Utility.isTraceEnabled()){         
          Utility.exceptionTrace(e,CLASSNAME,methodName,new StringBuilder().append(e.getMessage())
              .toString());
        }
        return null;
      }
    }
    else
    {
      return action;
    }
  }
  
  synchronized public IEventHandler getHandlerInstance(String className)
  {
    String methodName= "synchronized public IAction getHandlerInstance(String className)";
    if (Utility.isEmptyString(className))
    {
      if(Utility.isTraceEnabled()){       
        Utility.warningTrace(CLASSNAME,methodName,"Input parameter is null, and null is returned.");
      }           
      return null;
    }

    // Uses the same lookup-then-create scheme as getActionInstance but its own map, so one class
    // name can be cached separately as an action and as a handler.
    IEventHandler handler= (IEventHandler) handlerInstances.get(className);

    if (handler == null)
    {
      try
      {
        Class actionClass= Class.forName(className);
        handler= (IEventHandler) actionClass.newInstance();
        handlerInstances.put(className, handler);
        return handler;
      }
      catch (Throwable e)
      {
        if(Utility.isTraceEnabled()){         
          Utility.exceptionTrace(e,CLASSNAME,methodName,new StringBuilder().append(e.getMessage())
              .toString());
        }
        return null;
      }
    }
    else
    {
      return handler;
    }
  }
}
