/*
 * Renders profiler method entry and exit records as text, one record per line, in visit order. The
 * text collects in the StringBuffer the caller passed in, which the caller still holds.
 */
package com.ibm.datatools.javatool.plus.ui.editors.performanceDatafile;

import com.ibm.datatools.appmgmt.profiler.analyzer.ProfileDataVisitor;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodEntryRecord;
import com.ibm.datatools.appmgmt.profiler.client.writer.MethodExitRecord;

// writes each visited profiler record as a line of text into the buffer
public class ProfileDataAnalyzer implements ProfileDataVisitor
{
    /**
     * The constructor stores this reference without copying it, so every append lands in the
     * caller's buffer.
     */
    StringBuffer buffer;
    public ProfileDataAnalyzer(StringBuffer buffer)
    {
        this.buffer=buffer;
    }

    public void visitEnd()
    {
        // nothing to do
    }

    public void visitMethodEntry(MethodEntryRecord me)
    {
        buffer.append(me.toString());
        // The separator comes from the running platform, so line endings differ by operating
        // system.
        buffer.append(System.getProperty ("line.separator"));
    }

    public void visitMethodExit(MethodExitRecord mx)
    {
        buffer.append(mx.toString());
        buffer.append(System.getProperty ("line.separator"));
    }

}
