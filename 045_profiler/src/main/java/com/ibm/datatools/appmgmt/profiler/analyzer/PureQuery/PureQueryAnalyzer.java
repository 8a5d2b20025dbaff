/*
 * Pairs method entry and exit events into SQLProfileRecord objects, one thread at a time.
 * visitMethodEntry builds a record from the entry's source and target info and pushes it onto that
 * thread's stack in openMaps. visitMethodExit pops the thread's latest open record, adds the exit
 * data, and hands it to the abstract addRecord together with the stack depth measured before the
 * pop. Nested calls on one thread are therefore closed innermost first. Subclasses supply
 * addRecord and visitEnd.
 */
package com.ibm.datatools.appmgmt.profiler.analyzer.PureQuery;

import com.ibm.datatools.appmgmt.profiler.analyzer.DefaultProfileAnalyzer;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

import java.util.Hashtable;
import java.util.Stack;

public abstract class PureQueryAnalyzer extends DefaultProfileAnalyzer{
	
	public PureQueryAnalyzer(){
		openMaps = new Hashtable<Long, Stack<SQLProfileRecord>>();
	}

	public void visitMethodEntry(MethodEntryRecord me) {		
		SQLProfileRecord record = new SQLProfileRecord();
		record.setThreadId(me.getThreadId());
		record.setSql("");
		record.setLineNumber(me.getSourceInfo().getLineNumber());
		record.setEntryTime(me.getTimestamp());
		record.setClassName(me.getSourceInfo().getClassName());
		record.setSourceFile(me.getSourceInfo().getSourceFile());
		// SQL text and hash are set to the placeholders "" and 0, and they are not changed before
		// addRecord.
		record.setSQLHash(0);
		record.setSourceObject(me.getSourceInfo());
		record.setTargetMethod(me.getTargetMethodInfo());
		push(me.getThreadId(), record);
	}

	public void visitMethodExit(MethodExitRecord mx) {
		try{
		// Read before the pop: a call nested inside one other call on the same thread sees depth
		// 2, and the outermost call sees 1.
		int nestingLevel = nestingLevel(mx.getThreadId());
		SQLProfileRecord record = pop(mx.getThreadId());		
		if( record == null){
			return;
		}
		record.setExitTime(mx.getTimestamp());
		record.setReturnObjectId(mx.getReturnedObjectId());	
		record.setReturnObjectIdPresent(mx.hasReturnedObjectId());
		addRecord(record, nestingLevel);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	protected abstract void addRecord(SQLProfileRecord record, int nestingLevel) throws Exception;

	/**
	 * A hook to do the cleanup work, just like flushing / committing, etc.
	 */
	public abstract void visitEnd();

	/**
	 * The stack for a thread is created on its first entry.
	 */
	private void push(long threadId, SQLProfileRecord record) {
		Stack<SQLProfileRecord> stack = openMaps.get(threadId);
		if( stack == null){
			stack =  new Stack<SQLProfileRecord>();
			openMaps.put(threadId, stack);
		}		
		stack.push(record);		
	}

	private SQLProfileRecord pop(long threadId) {
		Stack<SQLProfileRecord> stack = openMaps.get(threadId);
		if(stack == null){
			throw new RuntimeException("pop on an empty stack");
		}
		SQLProfileRecord record = stack.pop();
		// Removing an emptied stack keeps the map limited to threads with open calls, and
		// nestingLevel then reports -1 for that thread.
		if(stack.size() == 0){ 
			openMaps.remove(Long.valueOf(threadId));
		}
		return record;
	}
	
	private int nestingLevel(long threadId){
		Stack<SQLProfileRecord> stack = openMaps.get(threadId);
		return (stack == null) ? -1 : stack.size();
	}
	/**
	 * Keyed by thread id. Each stack holds that thread's entries not yet matched by an exit,
	 * innermost on top.
	 */
	private Hashtable<Long, Stack<SQLProfileRecord>> openMaps;
}
