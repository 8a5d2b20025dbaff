package com.ibm.datatools.sqlj.core.exec;

import com.ibm.datatools.sqlj.core.utils.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.StringTokenizer;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaModel;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;

/**
 * Utility class for resolving the minimized classpath for a Java project.
 */
public 
class ClasspathResolver {

    public static final String copyright = "(c) Copyright IBM Corporation 2003.";

    /** 
     * Include java ext dirs in the classpath.
     */
    public static final boolean INCLUDE_EXT_DIRS = true;
    
    /** 
     * Exclude java ext dirs from the classpath.
     */
    public static final boolean EXCLUDE_EXT_DIRS = false;

    /** 
     * The full paths to the jars that we do not allow, if any.
     */
    private String []_extdirs ;

    /** 
     * buffer to hold the classpath being built. 
     */
    private StringBuffer _buffer; 

    /** 
     * Flag that indicates whether one or more entries have been added 
     *            to _buffer
     */
    private boolean _hasEntries;

    /** 
     * Set of entries (folder or jar) that have been added to the classpath.
     */
    private HashSet _seenPaths;

    /** 
     * Set of projects that we processed. 
     */
    private HashSet _seenProjects;

    /** 
     * Projects that we need to process; we use a LinkedList for the queue
     * needed in the loop in {@link #getClasspath(IProject)}
     */
    private LinkedList _todo;

    /** 
     * The top level Java model. 
     */
    private IJavaModel _javaModel;

    /**
     * @param includeExtDirs if false, entries in the java ext dirs are
     *          left out of the classpath
     */
    public
    ClasspathResolver( boolean includeExtDirs ) {
        // true passes null, which means an empty exclusion list; false excludes everything under
        // Environment.getJavaExtDirs().
        this( includeExtDirs ? null : Environment.getJavaExtDirs() );
    }

    /**
     * @param excludeDirs path-separated list of directories whose entries
     *          are left out of the classpath; may be null or empty
     */
    public
    ClasspathResolver( String excludeDirs ) {
        // If null or empty remember that as an array of length zero...
        if ( excludeDirs == null || excludeDirs.length() <= 0 )
            _extdirs = new String[0];
        // otherwise break the string into a list since it may contain
        // multiple entries like C:\1;C:\2...
        else  {
            ArrayList array = new ArrayList();
            // The string is split on File.pathSeparator, e.g. "C:\1;C:\2" on Windows gives two
            // entries; empty tokens are skipped.
            StringTokenizer strtok = new StringTokenizer( excludeDirs,  File.pathSeparator );
            while ( strtok.hasMoreTokens() ) array.add( strtok.nextToken() );
            _extdirs = (String []) array.toArray( new String[ array.size() ] );
        }
    }


    /**
     * Breadth-first walk: all entries of the given project, then only the exported entries of
     * referenced projects. Returns "" if nothing was added.
     */
    public String 
    getClasspath( IProject project )
    throws JavaModelException 
    {

        // State is reset on each call, so one resolver can be reused for several projects.
        initialize();

        addEntries( project, true );    

        // _todo is used as a FIFO queue; projects are processed in the order they were discovered.
        while ( _todo.size() > 0 ) {

            project = (IProject) _todo.removeFirst();

            addEntries( project, false );
        }

        return _buffer.toString();
    }


    /** 
     * Initializes the state so {@link #getClasspath(IProject)} can be called.
     */
    private void initialize(){   
        _buffer= new StringBuffer(); 
        _hasEntries=false;
        _seenPaths= new HashSet();
        _seenProjects= new HashSet();
        _todo= new LinkedList();
    }


    /**
     * Adds the entries applicable for the passed in IProject. Additional
     * referenced IProjects are remembered in _todo, if not yet processed.
     * 
     * @param addAllEntries Indicates whether to add all entries; otherwise
     *           only add those 'exported'. 
     */
    private 
    void addEntries( IProject project,
                     boolean addAllEntries
                   ) throws JavaModelException 
    {
        // Marking the project as seen before reading its entries stops reference cycles from
        // looping forever.
        _seenProjects.add( project );

        // Add the projects output location...
        addPathElement( PathUtil.getOSOutputDirectory( project ) );

        // With true, entries that cannot be resolved are left out instead of causing an error.
        IClasspathEntry[] entries = JavaCore.create( project ).    
        getResolvedClasspath( true );

        for (int i=0; i < entries.length; i++) {

            // The else belongs to the inner if; in referenced projects, entries that are not
            // exported are skipped entirely.
            if ( addAllEntries || entries[i].isExported() )
                if ( entries[i].getEntryKind() == IClasspathEntry.CPE_PROJECT ) {

                    IProject p= getProjectFromEntry( entries[i] );

                    /* 
                     * Todo layer...will be examined once the
                     * current iteration has finished.
                     */ 
                    if ( !_seenProjects.contains( p ) ) {
                        // A project can be queued twice before it is processed; the duplicate
                        // paths are still dropped by _seenPaths.
                        _todo.add( p );
                    }  

                } // end if we have a CPE_PROJECT
                else {
                    // makeOSAbsolute returns "" when the path cannot be resolved, and
                    // addPathElement drops empty paths.
                    addPathElement( PathUtil.makeOSAbsolute
                                         ( project, entries[i].getPath() ) );
                } 
        } // end for loop cycling through entries                       
    } 


    /** 
     * Add a classpath entry (folder or jar) if not a duplicate...nor
     * in a java extension directory location.
     * 
     * @param path Is already converted to OS form. i.e. is a valid
     *                path on the operating system.
     */
    private void 
    addPathElement( String path ) {
        
        // Duplicate checks use the unquoted path, while the buffer may hold the quoted form.
        if ( path == null 
             || path.trim().length() <= 0
             || _seenPaths.contains( path ) 
             || isInExtDir( path ) )
            return;
 
        if ( _hasEntries ) 
            _buffer.append( File.pathSeparator ); 
        else 
            _hasEntries= true;

        _buffer.append( PathUtil.encloseInQuotes( path ) ); 
        _seenPaths.add( path );
    }


    /** 
     * Retrieves a Java project for a specific classpath entry, which must
     * have an entry type of CPE_PROJECT.
     *  
     * @param entry a Project entry. 
     * @return the project 
     */
    private IProject 
    getProjectFromEntry( IClasspathEntry entry ) {
        // The referenced project is found by the last segment of the entry path, which is its
        // name.
        String name= entry.getPath().lastSegment();
        IJavaProject p= getJavaModel().getJavaProject( name );
        return p.getProject();
    }


    /** 
     * @return the project model. First use creates it.
     */
    private IJavaModel
    getJavaModel(){
        if ( _javaModel == null )
            _javaModel =
                JavaCore.create
                    ( ResourcesPlugin.getWorkspace().getRoot() );
        return _javaModel;
    }


    /**
     * @return true if the passed in jar is found in a java
     * ext dir we do not allow.
     */
    private boolean 
    isInExtDir( String jar ) {
        for ( int i = 0; i < _extdirs.length; i++ ) {
            // A plain, case-sensitive string prefix test, so "C:\ext" also matches
            // "C:\extra\a.jar".
            if ( jar.startsWith( _extdirs[i] ) )
                return true;
        }

        return false; 
    }

}
