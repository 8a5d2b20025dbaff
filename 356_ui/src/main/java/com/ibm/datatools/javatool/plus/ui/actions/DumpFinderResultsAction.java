/*
 * Writes the profile view's cached method calls to a new temporary text file for diagnosis and
 * prints the file's path to standard output. run writes the cache twice under two headings, each
 * time through dump, which prints the method calls and then the SQLInfo objects built from them.
 * Without a profile view, the file holds only a note saying so.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.appmgmt.metadata.finder.MethodCall;
import com.ibm.datatools.appmgmt.metadata.finder.SQLFinderUtilities;
import com.ibm.datatools.appmgmt.metadata.finder.SQLInfo;
import com.ibm.datatools.appmgmt.util.DumpUtilities;
import com.ibm.datatools.javatool.plus.ui.profile.ProfileView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Collection;

import org.eclipse.jface.action.Action;

public class DumpFinderResultsAction extends Action {
    
    private ProfileView profileView;
    
    public  DumpFinderResultsAction(ProfileView view) {
        
        super("Dump Finder Results");
        this.profileView = view ;
    }
    
    @SuppressWarnings("resource")
    public void run() {
        
        File traceData = null;
        PrintStream ps = null;
        
        try {
            // createTempFile gives a new unique file on each run, and nothing here deletes it.
            traceData = File.createTempFile("dsdFinder", ".txt");
            FileOutputStream os = new FileOutputStream(traceData);
            ps = new PrintStream(os);
            
            if (profileView != null) {
                ps.println("-------------- Java tab method calls:");
                Collection<MethodCall> methodCalls = profileView.getCache();
                dump(methodCalls, ps);
                
                ps.println("");
                ps.println("-------------  db/package tab method calls:");
                // The same getCache call as the first section, so both sections are dumped from
                // the same source.
                methodCalls = profileView.getCache();
                dump(methodCalls, ps);
            }
            else {
                ps.println("No profile view");
            }
        }
        catch (Exception e) {
            // Exceptions are written into the dump file itself; if opening the file failed, ps is
            // still null here and the trace goes to standard error.
            e.printStackTrace(ps != null ? ps : System.err);
        }
        finally {
            if (ps != null) {
                ps.close();
            }
            if (traceData != null) {
                // The path is printed even if writing failed partway, as long as the temp file was
                // created.
                System.out.println("Finder trace at " + traceData.getAbsolutePath());
            }
        }
    }
    
    private void dump(Collection<MethodCall> methodCalls, PrintStream ps) {

        if (methodCalls != null) {
            DumpUtilities.dumpMethodCalls(methodCalls, ps);

            // The calls are regrouped into SQLInfo objects through
            // SQLFinderUtilities.organizeBySQL and dumped after the raw calls.
            Collection< SQLInfo> sqlInfos =  SQLFinderUtilities.organizeBySQL(methodCalls);
            ps.println("---SQLInfos from methodCalls: ");
            try {
                DumpUtilities.dump(sqlInfos, ps);
            }
            catch (IOException e) {
                // This trace goes to standard error, not into the dump file; the file still
                // receives the closing blank line.
                e.printStackTrace();
            }
        }
        else {
            ps.println("Null methodCalls collection");
        }

        ps.println("");
    }
}
