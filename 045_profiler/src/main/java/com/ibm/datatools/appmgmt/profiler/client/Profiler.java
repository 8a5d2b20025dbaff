/*
 * Receives calls placed in profiled code and turns SQL call start and end events into entry and
 * exit records for one shared static ProfileWriter. setWriter must run before sqlStart or sqlEnd,
 * since both call the writer directly and a null writer throws NullPointerException.
 */
package com.ibm.datatools.appmgmt.profiler.client;

import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.ProfileWriter;
import com.ibm.datatools.appmgmt.profiler.client.writer.SourceObject;
import com.ibm.datatools.appmgmt.profiler.client.writer.TargetMethod;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class Profiler {

    private static ProfileWriter writer = null;

    public static void setWriter(ProfileWriter writer) {
        Profiler.writer = writer;
    }

    /**
     * Like endWait, unwind, alloc and invokeInterface, this hook returns at once and records
     * nothing.
     */
    public static void beginWait(String className, String methodName) {
        return;
    }

    public static void endWait(String className, String methodName) {
        return;
    }

    public static void unwind(String className, String methodName, String exception) {
        return;
    }

    public static void alloc(String className) {
        return;
    }
    
    /**
     * Element 0 of targetMethodParms is the owner object, identified only by its identity hash
     * code, and the rest are the call's arguments, e.g. {stmt, "a", 5} gives parameters {"a", 5};
     * an empty array throws because the list capacity would be -1.
     */
    public static void sqlStart(Object[] targetMethodParms, String sourceClassName, String sourceMethodName, String sourceMethodDescriptor, String sourceFile, int lineNumber, String targetMethodClass, String targetMethodName, String targetMethodSignature) {
        SourceObject sourceObject = new SourceObject(sourceClassName, sourceMethodName, sourceMethodDescriptor, sourceFile, lineNumber);
        Object targetMethodOwner = targetMethodParms[0];
        ArrayList<Object> parms = new ArrayList<Object>(targetMethodParms.length-1);
        for (int i=1; i<targetMethodParms.length; i++){
            parms.add(targetMethodParms[i]);
        }
        Object[] methodParameters = parms.toArray(new Object[parms.size()]);
        int ownerObjectId = System.identityHashCode(targetMethodOwner);
        
        TargetMethod targetMethod = new TargetMethod(targetMethodClass, targetMethodName, targetMethodSignature, ownerObjectId, methodParameters);
        writer.addRecord(new MethodEntryRecord(Thread.currentThread().getId(), sourceObject, targetMethod));
        
        return;
    }

    public static void sqlEnd(Object returnedObject, String className, String methodName, String owner, String name) {
        // Only the calling thread id and the returned object are recorded; that thread id is the
        // only shown link to the matching entry record.
        writer.addRecord(new MethodExitRecord(Thread.currentThread().getId(), returnedObject));
        return;
    }

    public static void invokeInterface(Object parms) {
        return;
    }
}
