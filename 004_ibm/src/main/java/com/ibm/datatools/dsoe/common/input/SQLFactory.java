package com.ibm.datatools.dsoe.common.input;

import java.util.LinkedList;

/** 
 * Thread-safe pool of SQL objects.
 */
public class SQLFactory
{

    /**
     * The canonical name of the class of SQL
     */
    private static final String className = "com.ibm.datatools.dsoe.sc.input.SQLFactory";

    /**
     * Number of objects currently in use
     */
    private static int objInUse = 0; // number of object currently in use

    /**
     * Released SQLImpl objects wait here for reuse; generate() and drop() change it only while
     * holding the class lock.
     */
    protected static LinkedList objectPool = new LinkedList(); // Pooled (reusable) objects

    protected static synchronized SQLImpl generate()
    {
        String methodName = "SQLImpl generate()";
        if (InputConst.isTraceEnabled())
        {
            InputConst.entryTraceOnly(className, methodName, "Began to generate an SQL object.");
        }
        // Counted whether the object is reused or new, so objInUse tracks objects handed out, not
        // objects created.
        objInUse++;
        if (objectPool.size() > 0) // if there is one or more object ready for re-use 
        {
            SQLImpl newobject = (SQLImpl) objectPool.getFirst(); // get the first object from pool
            objectPool.removeFirst(); // and delete it from pool 
            // A reused object is marked as not released before it is handed out again.
            newobject.setIsReleased(false);
            if (InputConst.isTraceEnabled())
            {
                InputConst.exitTraceOnly(className, methodName, "Succeeded to get an SQL object from the pool.");
            }
            return newobject;
        }
        else
        // if there is not any object for re-use, including the case when it is created for the 1st time 
        {
            if (InputConst.isTraceEnabled())
            {
                InputConst.exitTraceOnly(className, methodName, "Succeeded to generate an new QL object since the pool is empty.");
            }
            return new SQLImpl();
        }
    }

    /**
     * Adds to the tail while generate() takes from the head, so pooled objects are reused oldest
     * first. Dropping the same object twice puts it in the pool twice and lowers objInUse twice.
     */
    protected static synchronized void drop(SQLImpl freeObject)
    {
        String methodName = "void drop(SQLImpl freeSQL)";
        if (InputConst.isTraceEnabled())
        {
            InputConst.entryTraceOnly(className, methodName, "Began to drop an SQL object.");
        }
        objectPool.addLast(freeObject); //never pick from last, so using addLast is fine
        objInUse--;
        if (InputConst.isTraceEnabled())
        {
            InputConst.exitTraceOnly(className, methodName, "Succeeded to drop an SQL object.");
        }
    }

    //in case we need to check how many objects are in use
    public static synchronized int countObjectInUse()
    {
        // Equals generate() calls minus drop() calls; it is read while holding the class lock.
        return objInUse;
    }

    public static synchronized int checkPoolSize()
    {
        return objectPool.size();
    }
}
